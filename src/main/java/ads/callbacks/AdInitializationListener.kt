/*
 * Supplies the ad SDK initialization completion callback; its empty body means no startup step
 * waits on or inspects the returned status.
 */
package ads.callbacks

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Ignores the initialization result.
 */
class AdInitializationListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {}
}
