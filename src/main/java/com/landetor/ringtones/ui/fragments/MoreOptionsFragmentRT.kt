/*
 * Shows a bottom sheet of set-as options (ringtone, alarm, notification, contact) for one ringtone
 * passed in navigation arguments, and updates its buttons as the set-as job progresses. A button
 * click ends in setRingtoneAndType, which stores the ringtone and SetAsType in
 * SingleRingtoneFragmentViewPager's shared fields before any job starts. handleSetAsEvent,
 * showSetAsSnackbar and onActivityResult read those fields back, so that call must come first. The
 * view model's downloadState drives handleSetAsEvent, which swaps icons for spinners, logs
 * analytics, posts ad events and returns the state to idle. Dependencies arrive in onAttach, ads
 * are prepared in onStart, and observers and listeners are attached in onViewCreated.
 */
package com.landetor.ringtones.ui.fragments

import rewarded.NativeAdWrapper as ActiveAdController
import app.events.AdEventBus
import com.landetor.core.navigation.UserInteractionDisabled as AdEventInterstitial
import com.landetor.core.navigation.AdEventRewarded
import ads.callbacks.AppAdsLifecycleManager
import livedata.AdManager
import app.analytics.AnalyticsTracker
import app.analytics.ParameterObject
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.events.AppEventBus
import app.ringtones.databinding.RingtoneItemBinding
import com.landetor.common.ui.base.BaseDialogClass
import com.landetor.core.ads.interstitial.InterstitialHelper
import com.landetor.core.download.SetAsType
import com.landetor.core.dynamic_features.ringtones.ui.data.CategoryRTItem
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import app.analytics.AnalyticsTracker as AppEventsHelper
import com.landetor.ringtones.ui.fragments.viewpager.SingleRingtoneFragmentViewPager
import dagger.hilt.EntryPoints
import app.di.factory.AppDependencies
import ui.events.ErrorGettingDataEvent
import ui.events.NoInternetConnectionEvent
// The set-as states by what they mean; RingtoneDownloader posts them under the ringtone package's names.
import ringtone.IdleState as DownloadError
import ringtone.LoadingState.INSTANCE as DownloadIdle
import ringtone.ErrorState as DownloadInProgress
import ringtone.DownloadSoundState as DownloadState
import ringtone.DownloadInProgress as DownloadSuccess
import extensions.observeLiveData
import extensions.attachCallback as registerResultListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialog.GoPremiumDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.config.RemoteConfigStore
import ringtones.ui.callbacks.AutoSetResultListener
import ringtones.ui.callbacks.BottomSheetOnShowListener
import ringtones.ui.callbacks.FragmentFunctionReference as FragmentCallbackBridge
import ringtones.ui.callbacks.FragmentEventRouter as FragmentEventObserver
import ringtones.ui.callbacks.FragmentLiveDataObserver as FragmentObserver
import ringtones.ui.callbacks.MoreOptionsAdDelayCoroutine
import ringtones.ui.callbacks.MoreOptionsClickListener
import ringtones.ui.callbacks.MoreOptionsFragmentRTArgs as MoreOptionsFragmentArgs
import ringtones.ui.callbacks.SetAsSuspendLambda
import setas.SetAsEventHub
import app.ringtone.ui.RingtonePreviewViewModel

class MoreOptionsFragmentRT : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; reading it before then, as in a call to handleSetAsEvent, throws
     * because it is lateinit.
     */
    lateinit var viewBinding: RingtoneItemBinding
    /**
     * Assigned in onViewCreated, so setRingtoneAndType and onActivityResult need the view to exist
     * first.
     */
    lateinit var viewModel: RingtonePreviewViewModel

    /**
     * These three are filled in onAttach, which runs before onStart and onViewCreated read them.
     */
    lateinit var adsManager: AppAdsLifecycleManager
    lateinit var appEventsHelper: AnalyticsTracker
    lateinit var remoteConfigHelper: RemoteConfigStore

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }

    /**
     * Read lazily from the fragment's arguments Bundle on first access; navArgs throws if no
     * arguments were supplied.
     */
    private val args: MoreOptionsFragmentArgs by navArgs()

    /**
     * Scoped to the host activity, so dialog events posted here reach whatever activity-level
     * observer shows them.
     */
    private val bus: AppEventBus by activityViewModels()

    // When false, the no-internet dialog is shown instead of starting the set-as job
    @JvmField
    var useCoroutines = true

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Pulls dependencies from the application's Hilt entry point rather than by field
        // injection, so they exist before any later lifecycle callback.
        val appDependencies =
            EntryPoints.get(requireActivity().application, AppDependencies::class.java)
        appEventsHelper = appDependencies.appEventsHelper()
        adsManager = appDependencies.adsManager()
        remoteConfigHelper = appDependencies.remoteConfigHelper()

        appDependencies.downloadHelper()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through DataBindingUtil so the layout's ringtoneItem variable can be bound in
        // onViewCreated.
        val binding: RingtoneItemBinding = DataBindingUtil.inflate(
            inflater,
            com.animalsounds.natureringtoneapp.ringtones.R.layout.bottom_sheet_more_options_rt,
            container,
            false
        )
        viewBinding = binding

        // Ties binding updates to the view's lifecycle, so LiveData-backed expressions stop
        // updating once the view is destroyed.
        viewBinding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The placement is set before updateAds and syncAds so that those calls work with the
        // set-as placement; the rewarded handle is then cast and loaded, and a null handle skips
        // loading while a handle of another type throws.
        adsManager.interstitialHelper.setPlacement(InterstitialHelper.InterstitialAdPlacement.ON_SET_AS)
        adsManager.updateAds()
        adsManager.syncAds()
        (adsManager.rewardedVideoManager.adHandle as ActiveAdController?)?.loadAd()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // viewModels scopes the view model to this fragment, so the same instance comes back after
        // a view recreation and initialize runs again each time.
        viewModel = viewModels<RingtonePreviewViewModel>().value.apply {
            initialize(requireActivity().application)
        }

        // executePendingBindings applies the ringtone to the views at once instead of on the next
        // frame.
        viewBinding.setRingtoneItem(getNavArgs().ringtone)
        viewBinding.executePendingBindings()

        AdManager(requireActivity()).observe(viewLifecycleOwner, FragmentObserver(2, this))

        // Observed with the view lifecycle so the handler stops when the view is destroyed and
        // never touches a stale viewBinding.
        observeLiveData(viewLifecycleOwner, viewModel.downloadState) {
            handleSetAsEvent(it)
        }

        observeLiveData(viewLifecycleOwner, SetAsEventHub.resultEvents, FragmentEventObserver(this, 19))

        dialog?.setOnShowListener(
            BottomSheetOnShowListener(0)
        )

        registerResultListener(
            this,
            AutoSetResultListener(
                0,
                this
            )
        )

        // Each option button gets the same listener class with its own index, 0 to 3.
        viewBinding.ringtoneButton.setOnClickListener(MoreOptionsClickListener(this, 0))

        viewBinding.alarmButton.setOnClickListener(MoreOptionsClickListener(this, 1))

        viewBinding.notificationButton.setOnClickListener(MoreOptionsClickListener(this, 2))

        viewBinding.contactButton.setOnClickListener(MoreOptionsClickListener(this, 3))
    }

    /**
     * Drives the option buttons from one downloadState value; whatever the branch, typeOfSetAsType
     * is reset to NONE at the end.
     */
    private fun handleSetAsEvent(event: DownloadState) {
        when (event) {
            is DownloadInProgress -> {
                AdEventBus.adEvents.postValue(AdEventInterstitial)
                // In progress, the chosen option's spinner replaces its icon and label; RINGTONE
                // has no spinner here and falls to the empty branch.
                SetAsEventHub.setAsStarted.setValue(true)

                // Show the progress of the chosen option
                when (SingleRingtoneFragmentViewPager.lastSetAsType) {
                    SetAsType.NOTIFICATION -> {
                        viewBinding.notificationProgress.visibility = View.VISIBLE
                        viewBinding.notificationIcon.visibility = View.INVISIBLE
                        viewBinding.notificationLabel.visibility = View.INVISIBLE
                    }

                    SetAsType.CONTACT -> {
                        viewBinding.contactProgress.visibility = View.VISIBLE
                        viewBinding.contactIcon.visibility = View.INVISIBLE
                        viewBinding.contactLabel.visibility = View.INVISIBLE
                    }

                    SetAsType.ALARM -> {
                        viewBinding.alarmProgress.visibility = View.VISIBLE
                        viewBinding.alarmIcon.visibility = View.INVISIBLE
                        viewBinding.alarmLabel.visibility = View.INVISIBLE
                    }

                    SetAsType.DOWNLOAD -> {
                        viewBinding.downloadProgress.visibility = View.VISIBLE
                        viewBinding.downloadIcon.visibility = View.INVISIBLE
                        viewBinding.downloadLabel.visibility = View.INVISIBLE
                    }

                    else -> {
                    }
                }
            }

            is DownloadSuccess -> {
                // On success the chosen option's icon and label come back and the outcome is
                // logged; for RINGTONE only the log happens.
                when (SingleRingtoneFragmentViewPager.lastSetAsType) {
                    SetAsType.RINGTONE -> {
                        trackSetAsEvent("ringtone", true)
                    }

                    SetAsType.NOTIFICATION -> {
                        viewBinding.notificationProgress.visibility = View.INVISIBLE
                        viewBinding.notificationIcon.visibility = View.VISIBLE
                        viewBinding.notificationLabel.visibility = View.VISIBLE
                        trackSetAsEvent("notification", true)
                    }

                    SetAsType.CONTACT -> {
                        viewBinding.contactProgress.visibility = View.INVISIBLE
                        viewBinding.contactIcon.visibility = View.VISIBLE
                        viewBinding.contactLabel.visibility = View.VISIBLE
                        trackSetAsEvent("contact", true)
                    }

                    SetAsType.ALARM -> {
                        viewBinding.alarmProgress.visibility = View.INVISIBLE
                        viewBinding.alarmIcon.visibility = View.VISIBLE
                        viewBinding.alarmLabel.visibility = View.VISIBLE
                        trackSetAsEvent("alarm", true)
                    }

                    SetAsType.DOWNLOAD -> {
                        viewBinding.downloadProgress.visibility = View.INVISIBLE
                        viewBinding.downloadIcon.visibility = View.VISIBLE
                        viewBinding.downloadLabel.visibility = View.VISIBLE
                        trackSetAsEvent("download", true)
                    }

                    else -> {
                    }
                }
                // Returning to the idle value lets the next set-as start from a clean state;
                // downloadState observers, this handler included, receive it.
                viewModel.downloadState.setValue(DownloadIdle)

                AdEventBus.adEvents.postValue(AdEventRewarded)

                // CONTACT and DOWNLOAD skip the snackbar and delayed ad here; for CONTACT,
                // onActivityResult with request code 3000 shows the snackbar after a contact is
                // picked.
                if (SingleRingtoneFragmentViewPager.lastSetAsType != SetAsType.CONTACT &&
                    SingleRingtoneFragmentViewPager.lastSetAsType != SetAsType.DOWNLOAD
                ) {
                    showSetAsSnackbar()
                    // Runs on the view lifecycle scope, so it is cancelled if the view goes away
                    // first.
                    viewLifecycleOwner.lifecycleScope.launch { MoreOptionsAdDelayCoroutine(this@MoreOptionsFragmentRT).run() }
                }
            }

            is DownloadError -> {
                // The error branch does not rely on lastSetAsType: it restores all four spinners,
                // icons and labels.
                viewBinding.downloadProgress.visibility = View.INVISIBLE
                viewBinding.contactProgress.visibility = View.INVISIBLE
                viewBinding.alarmProgress.visibility = View.INVISIBLE
                viewBinding.notificationProgress.visibility = View.INVISIBLE
                viewBinding.downloadIcon.visibility = View.VISIBLE
                viewBinding.contactIcon.visibility = View.VISIBLE
                viewBinding.alarmIcon.visibility = View.VISIBLE
                viewBinding.notificationIcon.visibility = View.VISIBLE
                viewBinding.downloadLabel.visibility = View.VISIBLE
                viewBinding.contactLabel.visibility = View.VISIBLE
                viewBinding.alarmLabel.visibility = View.VISIBLE
                viewBinding.notificationLabel.visibility = View.VISIBLE

                viewModel.downloadState.setValue(DownloadIdle)
                AdEventBus.adEvents.postValue(AdEventRewarded)
                // Two callbacks into this fragment and a true flag go into the error dialog event,
                // which the activity-scoped bus hands on.
                bus.dialogEvents.setValue(
                    ErrorGettingDataEvent(
                        FragmentCallbackBridge(this, 8),
                        FragmentCallbackBridge(this, 9),
                        true
                    )
                )
            }

            else -> {
            }
        }
        viewModel.typeOfSetAsType.setValue(SetAsType.NONE)
    }

    /**
     * Only request code 3000 is handled; the ad delay runs whether or not a contact was chosen.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //Detection of contact change
        if (requestCode == 3000) {
            if (resultCode == Activity.RESULT_OK) {
                val uri = data?.data

                // The lookup key is the last path segment of the returned URI; with no data both
                // key and URI stay null and are passed on as null.
                val lookupKey = uri?.lastPathSegment
                val ringtoneItem = SingleRingtoneFragmentViewPager.lastRingtoneUsed
                // Requires lastRingtoneUsed to have been stored by setRingtoneAndType; if it is
                // still null the non-null assertion throws.
                viewModel.setContactRingtone(lookupKey, ringtoneItem!!, uri)
                showSetAsSnackbar()
            }
            viewLifecycleOwner.lifecycleScope.launch { MoreOptionsAdDelayCoroutine(this@MoreOptionsFragmentRT).run() }
        }
    }

    /**
     * Builds a GoPremiumDialog for a locked category and hosts it in the child fragment manager,
     * so it is tied to this bottom sheet.
     */
    fun showUnlockDialog(categoryFullData: CategoryRTItem) {
        val categoryName = categoryFullData.name.toString()
        val categoryImage = categoryFullData.image_url
        val itemNumber = categoryFullData.number_of_ringtones.toString()

        val dialog = GoPremiumDialog()
        val args = Bundle()

        val unlock_all_ringtones_label =
            resources.getString(com.animalsounds.natureringtoneapp.R.string.unlock_all_ringtones_label)
        // Fills both placeholders in the label; with a label like "Unlock {ITEM_NUMBER} in
        // {CATEGORY_NAME}", 12 ringtones and "Birds", the result is "Unlock 12 in Birds".
        var dialogText = unlock_all_ringtones_label
            .replace("{ITEM_NUMBER}", itemNumber, false)
            .replace("{CATEGORY_NAME}", categoryName, false)

        // When the remote promo settings allow unlocking for free, a separate string replaces the
        // filled label entirely.
        if (remoteConfigHelper.getPromoSettings().unlockForFree) {
            dialogText =
                resources.getString(com.animalsounds.natureringtoneapp.R.string.promo_notif_unlock_for_free)
        }

        // The dialog reads its text and image from these two argument keys, so renaming either
        // breaks the dialog.
        args.putString("dialogLabel", dialogText)
        args.putString("categoryImage", categoryImage)
        dialog.arguments = args

        dialog.show(childFragmentManager, BaseDialogClass.Companion.DialogTags.GoPremium.toString())
    }

    /**
     * Picks a message by lastSetAsType and puts the ringtone name into its {{RINGTONE_NAME}}
     * placeholder; for NONE or any other type the message stays empty and is still posted.
     */
    fun showSetAsSnackbar() {
        val ringtoneName = getNavArgs().ringtone.name
        var message = ""

        when (SingleRingtoneFragmentViewPager.lastSetAsType) {
            SetAsType.RINGTONE -> {
                val string =
                    getString(com.animalsounds.natureringtoneapp.R.string.snackbar_sat_as_ringtone)
                message =
                    string.replace("{{RINGTONE_NAME}}", ringtoneName.toString(), false)
            }

            SetAsType.NOTIFICATION -> {
                val string =
                    getString(com.animalsounds.natureringtoneapp.R.string.snackbar_sat_as_notification)
                message =
                    string.replace("{{RINGTONE_NAME}}", ringtoneName.toString(), false)
            }

            SetAsType.CONTACT -> {
                val string =
                    getString(com.animalsounds.natureringtoneapp.R.string.snackbar_sat_as_contact)
                message =
                    string.replace("{{RINGTONE_NAME}}", ringtoneName.toString(), false)
            }

            SetAsType.ALARM -> {
                val string =
                    getString(com.animalsounds.natureringtoneapp.R.string.snackbar_sat_as_alarm)
                message =
                    string.replace("{{RINGTONE_NAME}}", ringtoneName.toString(), false)
            }

            SetAsType.DOWNLOAD -> {
                val string =
                    getString(com.animalsounds.natureringtoneapp.R.string.snackbar_download)
                message =
                    string.replace("{{RINGTONE_NAME}}", ringtoneName.toString(), false)
            }

            else -> {}
        }
        // postValue hands the message to the shared snackbar LiveData, which delivers it on the
        // main thread.
        AppEventBus.snackbarMessage.postValue(message)
    }

    /**
     * Logs only when SingleRingtoneFragment.currentCW() returns an item; otherwise nothing is
     * recorded.
     */
    fun trackSetAsEvent(ringtoneWasSetAs: String, ringtoneSetSuccessfully: Boolean) {
        val ringtoneItem = SingleRingtoneFragment.currentCW()
        if (ringtoneItem != null) {
            val p0 = listOf(AppEventsHelper.AnalyticsType.Firebase)
            val p1 = false
            val p2 = "ui_single_item_cl"
            val p3 = ParameterObject("item_id", ringtoneItem.id)
            val p4 = ParameterObject("cat_id", ringtoneItem.categoryID)
            val p5 = ParameterObject("set_as_cl", ringtoneWasSetAs)
            val p6 = ParameterObject("set_as_completed", ringtoneSetSuccessfully)
            val p7 = ParameterObject("module_name", "ringtones")
            val p8 = ParameterObject("item_favorite", SingleRingtoneFragmentViewPager.isFavorite)
            // The item and category ids, the chosen option, the success flag, the module name and
            // the favorite flag all go out as parameters of one event.
            appEventsHelper.logEvent2(
                p0,
                p1,
                p2,
                p3,
                p4,
                p5,
                p6,
                p7,
                p8
            )
        }
    }

    /**
     * Stores the ringtone and type first, because every later event, snackbar and contact result
     * reads these shared fields.
     */
    fun setRingtoneAndType(ringtoneItem: RingtoneItem, setAsType: SetAsType) {
        //Keep the current ringtone & current type
        SingleRingtoneFragmentViewPager.lastRingtoneUsed = ringtoneItem
        SingleRingtoneFragmentViewPager.lastSetAsType = setAsType

        // With useCoroutines false the job never starts; the dialog gets three callbacks into this
        // fragment instead.
        if (!useCoroutines) {
            bus.dialogEvents.setValue(
                NoInternetConnectionEvent(
                    FragmentCallbackBridge(this, 10),
                    FragmentCallbackBridge(this, 11),
                    FragmentCallbackBridge(this, 12),
                    true
                )
            )
        } else {
            // Uses the fragment's lifecycleScope rather than the view's, so the job outlives a
            // view recreation but stops when the fragment is destroyed.
            lifecycleScope.launch(Dispatchers.Main) { SetAsSuspendLambda(this@MoreOptionsFragmentRT, ringtoneItem).invokeSuspend() }
        }
    }

    /**
     * Exposes the private delegated args, so callers outside this class read the same lazily
     * loaded arguments.
     */
    fun getNavArgs(): MoreOptionsFragmentArgs = args
}
