/*
 * Full-screen dialog that loads the URL passed as the wikipediaLink argument into a WebView.
 * Tapping the dimmed background or the back button closes it through WikiDialogClickListener.
 */
package app.permission

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import app.fragment.BaseLayoutFragment
import com.animalsounds.natureringtoneapp.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WikipediaDialog : BaseLayoutFragment(R.layout.dialog_wikipedia_external_data) {
    companion object {
        const val wiki = 0
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val background_dim = view.findViewById<View>(R.id.background_dim)
        val back_button = view.findViewById<View>(R.id.back_button)
        background_dim.setOnClickListener(WikiDialogClickListener(this, 0))
        back_button.setOnClickListener(WikiDialogClickListener(this, 1))
        val webView = view.findViewById<View>(R.id.webview) as WebView
        val latestWikipediaLink = (arguments)?.getString("wikipediaLink").toString()
        webView.loadUrl(latestWikipediaLink)
        // Stops parent views from taking the gesture, so the page scrolls inside the WebView;
        // returning false leaves normal touch handling to the WebView.
        webView.setOnTouchListener { v, _ ->
            v.parent?.requestDisallowInterceptTouchEvent(true)
            false
        }
        webView.webViewClient = WikipediaWebViewClient()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_FreeRingtonesForAndroid_FullscreenPlayerDialog)
    }

    override fun onStart() {
        super.onStart()
        // Removing the window background and filling both dimensions lets the layout's own dim
        // view cover the screen.
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }
}
