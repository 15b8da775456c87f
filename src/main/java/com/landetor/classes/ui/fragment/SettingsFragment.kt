/*
 * Runs the settings screen: it builds a cache-size view model, binds it to the layout, and wires
 * the switches and rows to listeners for theme, language, cache, rating, sharing, legal pages,
 * more apps and consent. setupFragment fills the tracker, cache manager, media utils and
 * remote-config store from the application entry point. setupViewModel then copies the cache
 * manager and utils into the view model, so setupFragment has to run before onViewCreated.
 * onViewCreated also posts a default ad request and observes the global cache state and the theme
 * selection for as long as the view lives. Whether the consent row shows depends on a cached
 * remote-config flag and on a consent form being present.
 */
package com.landetor.classes.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.i0_2
import androidx.fragment.app.j1_2
import app.events.AdEventBus
import ads.AdRequest
import app.analytics.AnalyticsTracker
import app.analytics.ScreenName
import app.fragment.ActivityBindingFragment
import cache.CacheManager
import app.config.RemoteConfigStore
import app.ui.binding.SettingsBinding
import app.di.factory.AppDependencies
import app.di.factory.SingletonComponentImpl
import dagger.hilt.EntryPoints
import app.events.AppEventBus
import extensions.FragmentExtensions
import app.notify.ResultObserver
import ringtones.ui.callbacks.ViewModelStoreProvider as LazyOwnerProducer
import app.permission.CreationExtrasLambda as CreationExtrasProducer
import app.permission.DefaultExtrasLambda
import app.permission.ViewModelFactoryLambda as FactoryProducer
import app.permission.ViewModelStoreLambda as ViewModelStoreProducer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfigSource
import app.entry.NotificationsCheckListener
import app.entry.RefreshClearCacheLabelFunction
import app.entry.SettingsClickListener
import theme.ThemeUtils
import app.deeplink.MediaUtils
import app.offers.CacheSizeViewModel
import com.landetor.classes.BaseApplication
import com.animalsounds.natureringtoneapp.R

class SettingsFragment : ActivityBindingFragment<SettingsBinding, CacheSizeViewModel>(R.layout.fragment_settings) {

    /**
     * Clears the companion flag firstResume, which every instance of this fragment shares.
     */
    override fun onPause() {
        super.onPause()
        firstResume = false
    }

    lateinit var appEventsHelper: AnalyticsTracker

    lateinit var userSettings: CacheManager

    lateinit var utils: MediaUtils

    lateinit var remoteConfigHelper: RemoteConfigStore

    /**
     * Resolved lazily, so nothing is created until its value is first read.
     */
    val appEventBus = FragmentExtensions.createViewModelLazy(
        this,
        AppEventBus::class,
        j1_2(13, this),
        DefaultExtrasLambda(this, 2),
        j1_2(14, this)
    )

    override fun setupFragment() {
        // Cast to the concrete component to read its provider fields; it throws if another type
        // comes back.
        val oComponent = EntryPoints.get(requireActivity().application, AppDependencies::class.java) as SingletonComponentImpl
        userSettings = oComponent.userSettingsProvider.get() as CacheManager
        appEventsHelper = oComponent.appEventsHelper()
        utils = oComponent.utils()
        remoteConfigHelper = oComponent.remoteConfigHelper()

    }
    fun setupViewModel() {

        // The owner is produced lazily and shared by the store, creation-extras and factory
        // producers, so the view model is scoped to that single owner.
        val ownerProducer = j1_2(12, this)
        val owner = lazy(LazyThreadSafetyMode.NONE, LazyOwnerProducer(7, ownerProducer))
        val viewModelLazy = FragmentExtensions.createViewModelLazy(this, CacheSizeViewModel::class,
            ViewModelStoreProducer(owner, 6),
            CreationExtrasProducer(owner, 6),
            FactoryProducer(this, owner, 6)
        )
        val cacheSizeViewModel = viewModelLazy.value as CacheSizeViewModel
        val currentSettings = userSettings
        val appUtils = utils
        cacheSizeViewModel.userSettings = currentSettings
        cacheSizeViewModel.utils = appUtils
        // Points the view model's field at the cache manager's themeSelection object, so the
        // setValue in onViewCreated acts on that same object.
        cacheSizeViewModel.userThemeSelection = currentSettings.themeSelection
        setViewModel(viewModelLazy.value as CacheSizeViewModel)
        // Setting the binding's settings variable lets layout expressions read from the view
        // model.
        getViewBinding().apply { settings = getViewModel() }
    }
    override fun onResume() {
        super.onResume()
        appEventsHelper.logScreenView(ScreenName.Settings_Scr)
    }
    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Must come first, because every getViewModel call below needs the view model already set.
        setupViewModel()

        // postValue hands the request to the main thread; if an earlier value is still pending,
        // this one replaces it.
        AdEventBus.events.postValue(AdRequest.DEFAULT)

        getViewModel().userThemeSelection.setValue(ThemeUtils.getSelectedTheme(requireContext()))
        getViewBinding().backButton.setOnClickListener(SettingsClickListener(this, 0))

        // The switch defaults to on when "NOTIFS_ON_KEY" was never stored. It is set before the
        // listener is attached, so this initial value does not trigger the listener.
        getViewBinding().notifSwitch.isChecked = getViewModel().userSettings.prefsManager.preferences.getBoolean("NOTIFS_ON_KEY", true)
        getViewBinding().notifSwitch.setOnCheckedChangeListener(NotificationsCheckListener(this))

        // Tied to viewLifecycleOwner, so updates to the cache label stop once the view is
        // destroyed.
        FragmentExtensions.observeLiveData(viewLifecycleOwner, CacheManager.cacheState, RefreshClearCacheLabelFunction(this))

        // Registered after the setValue above, so the observer receives that current value once
        // the view is at least started.
        getViewModel().userThemeSelection.observe(viewLifecycleOwner, ResultObserver(this, 1))

        getViewBinding().themeWrap.setOnClickListener(SettingsClickListener(this, 3))
        getViewBinding().languageWrap.setOnClickListener(SettingsClickListener(this, 4))
        getViewBinding().languageChoice.setText(resources.getString(R.string.settings_language_current_choise))
        // Computed once here; later changes reach the label through the cacheState observer.
        getViewBinding().cacheLabel.setText(CacheSizeViewModel.formatCacheSize(requireContext()))
        getViewBinding().cacheWrap.setOnClickListener(SettingsClickListener(this, 5))
        getViewBinding().appVersionText.setText("1.2.2")
        getViewBinding().rateWrap.setOnClickListener(SettingsClickListener(this, 6))
        getViewBinding().shareWrap.setOnClickListener(SettingsClickListener(this, 7))
        getViewBinding().privacyWrap.setOnClickListener(SettingsClickListener(this, 8))
        getViewBinding().termsOfUseWrap.setOnClickListener(SettingsClickListener(this, 9))
        getViewBinding().moreAppsWrap.setOnClickListener(SettingsClickListener(this, 1))
        getViewBinding().manageConsentWrap.setOnClickListener(SettingsClickListener(this, 2))

        updateNotificationVisibility()

        val backPressedCallback = i0_2(this, 4)
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    companion object { @JvmField var firstResume = false }
    /**
     * Shows or hides the manage-consent row. Example: the cached flag is null and remote config
     * returns false, so false is cached and the row is GONE whether or not a consent form exists.
     */
    fun updateNotificationVisibility() {
        val helper = remoteConfigHelper
        // The remote-config flag is read once and then cached on the helper
        val cached = helper.cachedOtherFlag
        val showManageConsent: Boolean
        if (cached != null) {
            showManageConsent = cached
        } else {
            val remoteConfig = RemoteConfigSource.getInstance()
            val value = remoteConfig.getBoolean(helper.config.revokeConsentRequired.parametarKey)
            helper.cachedOtherFlag = value
            showManageConsent = value!!
        }
        // Both conditions must hold; a null consentForm hides the row even when the flag is true.
        if (BaseApplication.consentForm != null && showManageConsent) {
            getViewBinding().manageConsentWrap.visibility = View.VISIBLE
        } else {
            getViewBinding().manageConsentWrap.visibility = View.GONE
        }
    }
}
