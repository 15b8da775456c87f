/*
 * Full-screen dialog that counts down before a rewarded interstitial appears. The countdown starts
 * from the remote config opt-out seconds and lives in remainingMillis, which a
 * RewardedCountDownTimer started in onResume updates on each tick; when that timer finishes, it
 * shows the ad. The timer is cancelled on pause and recreated on resume from the stored time, and
 * that time is also saved across recreation. The rewarded manager is a lateinit set in
 * injectDependencies through the Hilt entry point, so it must be set before onCreate reads it.
 */
package app.permission

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.RewardAdBinding
import dagger.hilt.EntryPoints
import app.di.factory.SingletonComponentImpl
import app.fragment.BindingFragment
import app.events.AppEventBus as MainViewModel
import ads.rewarded.RewardedInterstitialManager
import app.offers.CategoryModel
import app.di.factory.AppDependencies
import com.animalsounds.natureringtoneapp.R

class RewardedInterstitialDialog : BindingFragment<RewardAdBinding, CategoryModel>(R.layout.dialog_rwi) {
    companion object {
        const val requestKey = 0
    }

    private val remainingTimeBundleKey = "remaningOptutTimeBundleKey"

    private val mainViewModel: MainViewModel by activityViewModels()
    lateinit var rewardedHelper: RewardedInterstitialManager
    private var cdt: RewardedCountDownTimer? = null
    var remainingMillis: Long = 3000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Theme_FreeRingtonesForAndroid_FullscreenDialog)

        if (savedInstanceState != null) {
            // The config value is in seconds, so 5 becomes 5000 ms, and a saved value takes
            // precedence when present.
            remainingMillis = savedInstanceState.getLong(remainingTimeBundleKey, rewardedHelper.remoteConfig.resolveNativeConfig().rwiOptOutTime * 1000L)
        } else {
            remainingMillis = rewardedHelper.remoteConfig.resolveNativeConfig().rwiOptOutTime * 1000L
        }
    }


    override fun onResume() {
        super.onResume()
        // Creating the timer only when none exists avoids running two; onPause clears it, so each
        // resume restarts from the last ticked remaining time.
        if (cdt == null) {
            cdt = RewardedCountDownTimer(this, remainingMillis, 0).also { it.start() }
        }
    }

    override fun onPause() {
        super.onPause()
        cdt?.cancel()
        cdt = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(remainingTimeBundleKey, remainingMillis)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        // Back presses and outside taps cannot dismiss it; only the cancel button or the finished
        // timer do.
        isCancelable = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setUpViewModel()
        val cancelButton = viewBinding.cancelButton

        // A missing argument becomes the text "null" through toString.
        val unlockToTime = this.arguments?.getString("unlockLabel").toString()
        val image = this.arguments?.getString("categoryImage").toString()

        cancelButton.setOnClickListener {
            dismiss()
        }
        viewModel.titleText = unlockToTime
        viewModel.categoryImage = image

    }

    override fun injectDependencies() {
        val dependencies = EntryPoints.get(requireActivity().application, AppDependencies::class.java)
        ((dependencies as SingletonComponentImpl).rewardedInterstitialHelperProvider.get() as RewardedInterstitialManager).let {
            rewardedHelper = it
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    fun setUpViewModel() {
        // Fragment-scoped view model, assigned before onViewCreated writes the title and image
        // into it.
        val categoryModel: CategoryModel by viewModels()
        viewModel = categoryModel
        viewBinding.category = viewModel

    }

}
