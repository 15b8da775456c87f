/*
 * Shows the quit-app screen as a fragment, reports the user's choice through a fragment result,
 * and places an exit ad in nativeAdWrap when config, premium status, an impression cap and a
 * minimum interval all allow it. onAttach builds a Hilt context wrapper and pulls adsManager and
 * remoteConfigHelper from the singleton component once, so both are set before onViewCreated and
 * onResume read them. onResume makes the dialog window full-size and asks adsManager to load an
 * exit ad. onViewCreated picks an ad that is already available from the banner or native ad lists
 * and moves its view into the container.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.ViewModelProvider
import app.config.RemoteConfigStore as RemoteConfigHelper
import app.deeplink.AppUtils
import app.di.factory.FragmentComponentImpl
import app.fragment.BindingFragment
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.Preconditions
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import extensions.observeLiveData
import app.ringtone.databinding.ButtonRowBinding
import util.Clock
import ads.callbacks.AppAdsLifecycleManager
import ads.callbacks.MaxImpressionsFunction
import com.animalsounds.natureringtoneapp.R
import app.ui.contract.ViewProvider as QuitAppAdInterface
import com.landetor.core.firebase.json.dataclasses.AdsCap
import dagger.hilt.android.internal.managers.FragmentComponentManager
import java.util.Date

class QuitAppDialog : BindingFragment<ButtonRowBinding, androidx.lifecycle.ViewModel>(R.layout.dialog_quit_app), GeneratedComponentManager<Any> {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var adsManager: AppAdsLifecycleManager
    lateinit var remoteConfigHelper: RemoteConfigHelper

    override fun setupFragment() {

    }

    /**
     * Both buttons publish under QUIT_DIALOG_FINISHED_RESULT_KEY with the same inner key, so a
     * listener tells them apart only by the value: 1 for rightButton and DEFAULT_FLAG (0) for
     * leftButton.
     */
    fun setupClickListeners() {
        viewBinding.rightButton.setOnClickListener { _ ->
            setFragmentResult(
                FragmentResultKeys.QUIT_DIALOG_FINISHED_RESULT_KEY,
                bundleOf(
                    Pair(FragmentResultKeys.ZERO_LONG_KEY, 1)
                )
            )
        }
        viewBinding.leftButton.setOnClickListener { _ ->
            setFragmentResult(
                FragmentResultKeys.QUIT_DIALOG_FINISHED_RESULT_KEY,
                bundleOf(
                    Pair(FragmentResultKeys.ZERO_LONG_KEY, DEFAULT_FLAG)
                )
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureContext()
        injectOnce()
    }

    /**
     * Reads adsManager and remoteConfigHelper from the singleton component reached through the
     * fragment component. The injected flag makes repeated calls no-ops, which matters because
     * both onAttach overloads call this on a single attach: AndroidX's onAttach(Context) invokes
     * onAttach(Activity) when the host is an activity.
     */
    fun injectOnce() {
        if (injected) return
        injected = true
        val fragmentComponent = generatedComponent() as FragmentComponentImpl
        val singletonComponent = fragmentComponent.singletonComponent
        adsManager = singletonComponent.adsLifecycleManagerProvider.get()
        remoteConfigHelper = singletonComponent.remoteConfigProvider.get()
    }


    override fun onResume() {
        super.onResume()
        // Clearing the background and stretching the window to MATCH_PARENT happen on every resume
        // once a dialog window exists, and the exit ad load is requested on every resume as well.
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        adsManager.loadOnExitAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupClickListeners()
        // The handlers are empty, so these observers only keep both LiveData sources observed for
        // the lifetime of the view.
        observeLiveData(viewLifecycleOwner, adsManager.interstitialStateLiveData) { }
        observeLiveData(viewLifecycleOwner, adsManager.nativeStateLiveData) { }
        // With the reward config disabled, the container is emptied and no ad is chosen; the try
        // swallows any failure from removeAllViews.
        if(!remoteConfigHelper.resolveRewardConfig().isEnabled)
        {
            val quitAdContainer = viewBinding.nativeAdWrap
            try {
                quitAdContainer.removeAllViews()
            } catch (e: Exception) {
            }
            return
        }
        // From here on, the ads manager's own config store shadows the injected field.
        val remoteConfigHelper = adsManager.remoteConfigHelper
        val maxImpressionsFunction = MaxImpressionsFunction(adsManager)
        val adsCap =
            AdsCap(AdsCap.AdCapType.EXIT_APP_DIALOG, maxImpressionsFunction, adsManager.sharedPrefsManager)
        // Any of three conditions yields no ad: the cap refuses another impression, the user is
        // premium, or too little time has passed since the last ad. For example, with frequency 30
        // the threshold is 30000, so a difference of 12000 between Clock.now() and lastAdShownTime
        // gives null.
        val impresssions_below_limit = adsCap.checkIfImpressionIsAllowed()
        val quitAd =
            if (!impresssions_below_limit || (AppUtils.isUserPremium(adsManager.appContext))
                || (Clock.now() - adsManager.lastAdShownTime) < remoteConfigHelper.resolveRewardConfig().frequency * 1000
            ) null
            else {
                // When remote is enabled, the first banner ad implementing the interface is used
                // without a readiness check; otherwise the first matching native ad is used only
                // if isReady() is true.
                if (remoteConfigHelper.isRemoteEnabled()) adsManager.bannerAdManager.ads
                    .filterIsInstance<QuitAppAdInterface>().firstOrNull()
                else {
                    adsManager.nativeAdManager.nativeAds
                        .filterIsInstance<QuitAppAdInterface>()
                        .firstOrNull()
                        ?.takeIf { it.isReady() }
                }?.also {
                    // The impression count and lastAdShownTime advance only when an ad was
                    // actually picked, so the cap and the interval count shown ads, not attempts.
                    adsCap.incrementNumberOfImpressions()
                    adsManager.lastAdShownTime = Date().time
                }
            }
        // If there is no ad or it has no bannerView, the elvis branch just empties the container.
        quitAd?.bannerView?.let { quitAdView ->
            val quitAdContainer = viewBinding.nativeAdWrap
            quitAdView.let {
                // A view can have only one parent, so the ad view is first detached from wherever
                // it was added before; when it has no parent the cast fails and the exception is
                // ignored.
                try {
                    (it.parent as ViewGroup).removeView(it)
                } catch (e: Exception) {
                }
                try {
                    quitAdContainer.removeAllViews()
                } catch (e: Exception) {
                }
                // Emptying the container first leaves the ad view as its only child.
                quitAdContainer.addView(it)
            }
        }
            ?: try {
                viewBinding.nativeAdWrap.removeAllViews()
            } catch (e: Exception) {
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    @Volatile
    var componentManager: FragmentComponentManager? = null
    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the manager
     * exists, and the second null check inside the lock keeps two threads from each creating one.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    val componentLock = Any()
    /**
     * Set only by injectOnce and never reset, so injection runs at most once per instance.
     */
    var injected = false
    /**
     * Wraps the default factory with Hilt's fragment factory, so view models requested from this
     * fragment are created through it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    var hiltContext: android.content.ContextWrapper? = null

    /**
     * Returns null when the superclass has no context and hasInjectedContext is false; otherwise
     * it returns the component wrapper, creating it on first use.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !hasInjectedContext) return null
        ensureContext()
        return hiltContext
    }

    /**
     * Creates the wrapper once around the host context. hasInjectedContext records whether the
     * get-context fix is disabled, which makes getContext keep returning the wrapper after the
     * host context is gone.
     */
    fun ensureContext() {
        if (hiltContext == null) {
            hiltContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            hasInjectedContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    var hasInjectedContext = false

    /**
     * The inflater is cloned into a component wrapper, so views inflated through this fragment get
     * a context tied to its component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapperContext = hiltContext
        // Fails when an existing wrapper belongs to a different activity, as when the same
        // instance is reattached to a new activity. On the first attach hiltContext is null and
        // the check passes.
        Preconditions.checkState(
            wrapperContext == null ||
                    FragmentComponentManager.findActivity(wrapperContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments " +
                    "should not be retained."
        )
        ensureContext()
        injectOnce()
    }


}
