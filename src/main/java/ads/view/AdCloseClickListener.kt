/*
 * Runs the close callback of a FullScreenAdView when a view is tapped; both variant branches make
 * the same call.
 */
package ads.view

import android.view.View

class AdCloseClickListener(private val adView: FullScreenAdView, private val variant: Int): View.OnClickListener {

  override fun onClick(view: View?) {
    // Failures of the close callback are ignored.
    when (variant) {
      0 -> {
        // Reading the callback before it has been assigned also throws, and that exception is
        // caught here too.
        try {
          adView.adClosedCallback.invoke()
        } catch (e: Exception) {
        }
      } // tap_to_continue_button
      else -> {
        try {
          adView.adClosedCallback.invoke()
        } catch (e: Exception) {
        }
      }
    }
  }
}
