/*
 * Shows a shimmering loading screen while a fragment-scoped LoadingViewModel loads ringtones, and
 * passes its finished result to a CallbackLambda. The lateinit fields are filled in setupFragment
 * from the application's AppDependencies entry point, and onViewCreated depends on them:
 * setupViewModel hands the data processor and repository to the view model before fetchRingtones
 * starts the load. The screen also posts a DisplayAd event, observes an AdManager, logs a screen
 * view on each resume and swallows back presses while its view exists.
 */
package com.landetor.ringtones.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import livedata.AdManager
import app.analytics.AnalyticsTracker
import app.analytics.ScreenName
import app.fragment.ActivityBindingFragment
import com.animalsounds.natureringtoneapp.ringtones.R
import com.landetor.core.dynamic_features.ringtones.database.repository.RingtonesRepository
import com.landetor.core.dynamic_features.ringtones.network.RingtonesDataProcessor
import app.config.RemoteConfigStore
import dagger.hilt.EntryPoints
import app.ringtones.databinding.ShimmerBinding
import app.di.factory.AppDependencies
import app.events.AdEventBus
import events.DisplayAd
import rewards.storage.CategoryRewardStore
import app.events.AppEventBus
import extensions.collectFlow
import app.ringtone.ui.LoadingViewModel
import ringtones.ui.callbacks.CallbackLambda
import ringtones.ui.callbacks.FragmentLiveDataObserver
import ringtones.ui.callbacks.NotifPredialogUnlocker

class LoadingFragment : ActivityBindingFragment<androidx.databinding.ViewDataBinding, androidx.lifecycle.ViewModel>(R.layout.fragment_loading) {
    lateinit var remoteConfigHelper: RemoteConfigStore
    lateinit var appEventsHelper: AnalyticsTracker
    lateinit var remoteConfig: CategoryRewardStore
    private lateinit var ringtonesDataProcessor: RingtonesDataProcessor
    private lateinit var ringtonesRepository: RingtonesRepository
    lateinit var notifPredialogUnlocker: NotifPredialogUnlocker

    var shouldFetchData = true
    var shouldShowShimmer = true
    /**
     * Shared at activity scope, unlike the LoadingViewModel created in setupViewModel, which is
     * scoped to this fragment.
     */
    val loadingViewModel: AppEventBus by activityViewModels()

    companion object {
        const val defaultValue = 0
    }

    override fun setupFragment() {
        // These fields are set only here, so reading any of them before setupFragment runs throws
        // UninitializedPropertyAccessException.
        val appDependencies = EntryPoints.get(requireActivity().application, AppDependencies::class.java)
        appDependencies.apply {
            this@LoadingFragment.remoteConfigHelper = getAudioDatabase()
            this@LoadingFragment.ringtonesDataProcessor = getRingtonesDataProcessor()
            appEventsHelper = getPlayerPrefs()
            this@LoadingFragment.ringtonesRepository = getRingtonesRepository()
            this@LoadingFragment.remoteConfig = getRemoteConfig()
            notifPredialogUnlocker = NotifPredialogUnlocker(getPrefsManager())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs another view.
        appEventsHelper.logScreenView(ScreenName.Ringtones_Loading_Scr)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        firebaseInterstitialAd()
        // The state flow is collected with an empty handler, so emitted states change nothing on
        // this screen.
        collectFlow(viewLifecycleOwner, (getViewModel() as LoadingViewModel).state) { }
        (getViewModel() as LoadingViewModel).ringtonesFinished.observe(viewLifecycleOwner) { CallbackLambda(this, 0).invoke(it) }
        fetchRingtones()
        // Intercepts back presses while this screen is shown
        val callback = object : OnBackPressedCallback(true) {
            // The body is empty, so back presses do nothing while this callback is registered.
            // Tying it to viewLifecycleOwner removes it when the view is destroyed.
            override fun handleOnBackPressed() {
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    private fun firebaseInterstitialAd() {
        AdEventBus.logEvent(DisplayAd)
        AdManager(requireContext()).observe(viewLifecycleOwner, FragmentLiveDataObserver(1, this))
    }

    fun fetchRingtones() {
        setLoadingState(show = true)
        (getViewModel() as LoadingViewModel).onRingtonesHandle()
    }

    /**
     * Always hides and stops the shimmer first. A false argument leaves it invisible and stopped,
     * and true restarts it from that stopped state.
     */
    fun setLoadingState(show: Boolean) {
        (getViewBinding() as ShimmerBinding).shimmerLayout.visibility = View.INVISIBLE
        (getViewBinding() as ShimmerBinding).shimmerLayout.stopShimmer()
        if (show) {
            (getViewBinding() as ShimmerBinding).shimmerLayout.visibility = View.VISIBLE
            (getViewBinding() as ShimmerBinding).shimmerLayout.startShimmer()
        }
    }

    private fun setupViewModel() {
        val packageLiveData: LoadingViewModel by viewModels()
        setViewModel(packageLiveData)
        // This must follow setupFragment, because it reads the processor and repository fields
        // that setupFragment assigns.
        packageLiveData.initialize(ringtonesDataProcessor, ringtonesRepository)
        (getViewBinding() as ShimmerBinding).viewModel = packageLiveData
    }
}
