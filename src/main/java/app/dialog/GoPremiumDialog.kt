package app.dialog

import android.app.Dialog
import android.os.Bundle
import app.events.AppEventBus
import com.animalsounds.natureringtoneapp.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.core.inapp.IapPlacement
import ui.events.ActivateGlobalInappOffer
import app.di.factory.AppDependencies
import com.landetor.core.ads_admob.video.RwInterstitialVideoState
import dagger.hilt.EntryPoints
import rewarded.NativeAdWrapper

/**
 * Offer to unlock a locked category: shows the "dialogLabel" argument and opens the premium screen
 * for the UNLOCK_CAT placement, or plays a loaded rewarded video. "categoryImage" is the category's picture URL.
 */
class GoPremiumDialog : BaseDialogClass() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val videoManager = EntryPoints.get(requireActivity().application, AppDependencies::class.java).adsManager
        val video = videoManager.adConfig as NativeAdWrapper?
        val builder = MaterialAlertDialogBuilder(requireContext())
            .setMessage(arguments?.getString("dialogLabel"))
            .setPositiveButton(R.string.in_app_go_premium) { _, _ ->
                AppEventBus.activateGlobalInappOffer.setValue(ActivateGlobalInappOffer(IapPlacement.UNLOCK_CAT))
            }
            .setNegativeButton(R.string.dialog_cancel, null)
        // The unlock choice (ui_unlock_content_choice): a loaded rewarded video is offered too; its
        // reward reaches the screen that opened this dialog through the video manager's state.
        if (videoManager.state == RwInterstitialVideoState.Loaded && video?.isAdReady() == true) {
            builder.setNeutralButton(R.string.rv_watch_short_ad) { _, _ -> video.showAd() }
        }
        return builder.create()
    }
}
