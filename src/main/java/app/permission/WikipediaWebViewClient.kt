package app.permission

import android.webkit.WebViewClient

/** Keeps the Wikipedia page and the links tapped in it inside the dialog's WebView. */
class WikipediaWebViewClient : WebViewClient()
