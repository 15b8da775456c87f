package com.landetor.classes

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import app.activity.ActivityHolder
import androidx.fragment.app.DialogFragment
import app.dialog.FragmentResultKeys
import cache.CacheManager
import com.landetor.common.ui.base.BaseDialogClass
import ads.callbacks.AppAdsLifecycleManager
import app.analytics.AnalyticsTracker
import app.config.RemoteConfigStore
import app.deeplink.InstallCampaignStore
import app.dispatch2.SwitchingLambda
import com.animalsounds.natureringtoneapp.BuildConfig
import app.deeplink.MediaUtils
import app.files.LocalFileData
import app.di.factory.HiltBaseActivity
import app.iap.BillingManager
import app.main.ui.AppRatingHelper
import app.main.ui.DeepLinkShowListener
import app.main.ui.DialogEventObserver
import app.main.ui.DialogHost
import app.main.ui.MainActivityHolder
import app.main.ui.MainActivityWrapper
import app.main.ui.MenuClickListener
import app.main.ui.ModuleNavigator
import app.main.ui.NavigationController
import app.main.ui.RemoteConfigLambda
import app.notify.NotificationScheduler
import app.player.PlaybackController
import app.prefs.SharedPrefsHolder
import app.ui.binding.HomeBinding
import com.animalsounds.natureringtoneapp.R
import permissions.PermissionsManager
import app.events.AppEventBus
import app.events.AdEventBus
import com.landetor.core.navigation.UserInteractionEnabledState
import livedata.AdManager
import app.notify.ResultObserver
import com.landetor.core.inapp.IapPlacement
import ui.events.ActivateGlobalInappOffer
import ui.events.ActivateGlobalInappOfferFromBottom
import app.main.ui.IapPlacementClickListener
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import ui.events.PremiumDialogAction
import ui.events.HomeNavigationEvent

/**
 * The launcher (HiltBaseActivity kind 2, which injects the fields below). Its layout is
 * activity_main: the top bar over the nav host, whose graph starts at the splash
 * (EntryActivityFragment) and goes on to the ringtones module once the splash is done.
 */
class MainActivity : HiltBaseActivity(2) {
    lateinit var binding: HomeBinding
    lateinit var appEventsHelper: AnalyticsTracker
    lateinit var utilsSubscriptions: SharedPrefsHolder
    lateinit var remoteConfigHelper: RemoteConfigStore
    lateinit var utils: MediaUtils
    lateinit var adsManager: AppAdsLifecycleManager
    lateinit var inAppHelper: BillingManager
    lateinit var musicServiceConnection: PlaybackController
    lateinit var subsStateUtils: DialogHost
    lateinit var dynamicModulesNavigator: ModuleNavigator
    lateinit var appDialogsNavigator: AppRatingHelper
    lateinit var notificationManager: NotificationScheduler
    lateinit var navigationController: NavigationController
    lateinit var languageContextSetter: ActivityHolder
    lateinit var mainActCustomViewsController: MainActivityWrapper
    lateinit var mainActivityHolder: MainActivityHolder
    lateinit var exitDialog: PermissionsManager
    lateinit var delegateFactory: InstallCampaignStore

    /** The activity-scoped bus the screens post their navigation and dialog events to. */
    private val eventBus: AppEventBus by viewModels()

    fun notificationHelper(): NotificationScheduler = notificationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity in front, for the singletons (ads, billing) that must show a screen.
        languageContextSetter.activity = this
        binding = DataBindingUtil.setContentView<HomeBinding>(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        binding.settingsButton.setOnClickListener(MenuClickListener(navigationController, 0))
        binding.menuButton.setOnClickListener(MenuClickListener(navigationController, 1))
        dynamicModulesNavigator.updateTitle()

        // The splash ends one of four ways: revealed without a continue button, its offer flow
        // finished, the launch ad shown, or none to show; each goes on to the ringtones module once
        // (RemoteConfigLambda kind 1: the splash's cache bypass taken back, a pending link offered,
        // the one-time special offer started, then the ringtones graph).
        val toRingtones = RemoteConfigLambda(dynamicModulesNavigator, 1)
        val onSplashDone = Observer<Boolean?> { done ->
            if (done == true && isOnSplash()) toRingtones(done)
        }
        AppEventBus.splashRevealed.observe(this, onSplashDone)
        AppEventBus.offerFlowFinished.observe(this, onSplashDone)
        AppEventBus.startAdShown.observe(this, onSplashDone)
        // No launch ad to show (none loaded, or a premium user): the entry ad sequence ends at once.
        adsManager.adState.observe(this, onSplashDone)
        // Interstitials and rewards (AdEventBus) turn navigation off and on again.
        AdEventBus.userInteractionState.observe(this) { if (it is UserInteractionEnabledState) navigationController.onUserInteractionStateChanged(it) }
        // Home navigation events, the splash's no-internet one among them, open their dialogs.
        eventBus.homeNavigationEvent.observe(this, DialogEventObserver(appDialogsNavigator, 1))
        eventBus.noInternetEvent.observe(this, DialogEventObserver(appDialogsNavigator, 1))
        eventBus.uiEvents.observe(this, DialogEventObserver(appDialogsNavigator, 1))
        eventBus.dialogEvents.observe(this, DialogEventObserver(appDialogsNavigator, 1))
        eventBus.rwiVideoDialogEvent.observe(this, DialogEventObserver(appDialogsNavigator, 1))
        // Connectivity: back online closes the no-internet dialog and runs its action.
        AdManager(this).observe(this, DialogEventObserver(appDialogsNavigator, 0))
        // The global in-app offer opens the go-pro screen; a tapped notification's premium
        // request (NotificationScheduler.handleIntent) asks for the same offer.
        AppEventBus.activateGlobalInappOffer.observe(this, ResultObserver(dynamicModulesNavigator, 2))
        // Offers asked from the bottom (the home's X button, the pager's no-ads) come on the
        // app-wide events stream and open the same screen.
        AppEventBus.events.observe(this) { if (it is ActivateGlobalInappOfferFromBottom) ResultObserver(dynamicModulesNavigator, 2).onChanged(it) }
        // The loading screen's data-error and no-internet events come on the same stream.
        AppEventBus.events.observe(this) { if (it is ui.events.HomeNavigationEventType) DialogEventObserver(appDialogsNavigator, 1).onChanged(it) }
        // The header's go-pro button (IapPlacementClickListener kind 0: the HEADER placement)
        // shows while the user owns no purchase.
        binding.goProButton.setOnClickListener(IapPlacementClickListener(0))
        inAppHelper.purchasesFlow.observe(this) { binding.goProButton.isVisible = it != true }
        AppEventBus.navEvents.observe(this) {
            if (it == PremiumDialogAction) AppEventBus.activateGlobalInappOffer.value = ActivateGlobalInappOffer(IapPlacement.defaultPlacement)
            // Back at the home screen's root (BackPressCallback) asks to quit: kind 4 opens QuitAppDialog.
            // Taken once: a recreated activity (theme, language) doesn't ask again.
            else if (it == HomeNavigationEvent.BACK) { AppEventBus.navEvents.value = Unit; DialogEventObserver(appDialogsNavigator, 4).onChanged(true) }
        }
        // The quit dialog's answer (QuitAppDialog: 1 quit, 0 stay) closes it, and a quit ends the app.
        supportFragmentManager.setFragmentResultListener(FragmentResultKeys.QUIT_DIALOG_FINISHED_RESULT_KEY, this) { _, result ->
            (supportFragmentManager.findFragmentByTag(BaseDialogClass.Companion.DialogTags.QuitApp.toString()) as? DialogFragment)?.dismiss()
            if (result.getInt(FragmentResultKeys.ZERO_LONG_KEY) == 1) finish()
        }
        // A language other than the stored one (languages screen, ViewClickListener kind 0)
        // restarts the screens, which then read the new choice.
        CacheManager.stateFlag.observe(this) {
            if (it) { CacheManager.stateFlag.value = false; recreate() }
        }
        // The popup menu's settings item (PopUpMenuClickListener 2) opens settings, once per tap
        // (the flag is taken back so a recreated activity doesn't open it again).
        AppEventBus.closeFavorites.observe(this) {
            if (it) { AppEventBus.closeFavorites.value = false; navigationController.onSettingsClickedFromPopUpMenu(it) }
        }
        // A notification permission request (PermissionsManager.checkNotificationPermission) opens
        // the pre-permission dialog (DialogEventObserver's else kind), one at a time.
        exitDialog.notificationPermissionRequest.observe(this) {
            if (supportFragmentManager.findFragmentByTag(BaseDialogClass.Companion.DialogTags.NotifStandardPrePermission.toString()) == null) DialogEventObserver(appDialogsNavigator, 7).onChanged(it)
        }
        // A set-as's message (MoreOptionsFragmentRT, the pager) shows as a snackbar, once.
        AppEventBus.snackbarMessage.observe(this) { Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show() }
        handlePendingLink()
        openExternalSound(intent)
        // The weekly reminders, and what a tapped notification asks for (the premium dialog for a
        // non-premium user).
        notificationManager.scheduleFriday()
        notificationManager.scheduleSaturday(this)
        notificationManager.handleIntent(intent)
        // The remote config is fetched at start (RemoteConfigCallback's chain ends in configReady);
        // once it is ready the LTV alarm is set and the ads start (SwitchingLambda kind 6).
        remoteConfigHelper.configReady.observe(this) { SwitchingLambda(this, 6)(it) }
        remoteConfigHelper.refreshCampaignConfig(BuildConfig.DEBUG)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        notificationManager.handleIntent(intent)
        openExternalSound(intent)
    }

    /** A sound shared to the app (ExternalProcessorActivity saved it) opens in the external-sound dialog (DialogEventObserver kind 3), once. */
    private fun openExternalSound(intent: Intent?) {
        val path = intent?.getStringExtra(EXTERNAL_SOUND_PATH) ?: return
        intent.removeExtra(EXTERNAL_SOUND_PATH)
        DialogEventObserver(appDialogsNavigator, 3).onChanged(LocalFileData(path, intent.getStringExtra(EXTERNAL_SOUND_NAME).toString()))
    }

    companion object {
        const val EXTERNAL_SOUND_PATH = "ringtone_file_address"
        const val EXTERNAL_SOUND_NAME = "ringtone_file_name"
    }

    private fun isOnSplash(): Boolean =
        Navigation.findNavController(this, R.id.nav_host_fragment).currentDestination?.id == R.id.entryActivityFragment

    /** A link that opened the app is offered in the deep-link dialog, once. */
    fun handlePendingLink() {
        val link = intent?.data?.toString() ?: return
        intent.data = null
        val dialog = AlertDialog.Builder(this)
            .setMessage(link)
            .setPositiveButton(android.R.string.ok, null)
            .setNegativeButton(android.R.string.cancel, null)
            .create()
        subsStateUtils.deepLinkDialog = dialog
        dialog.setOnShowListener(DeepLinkShowListener(subsStateUtils, this, link))
        dialog.show()
    }
}
