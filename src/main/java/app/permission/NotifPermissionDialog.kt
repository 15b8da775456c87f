/*
 * Shows a non-cancelable, full-width pre-permission dialog for notifications, backed by a
 * NotifPermissionViewModel. Dependencies arrive in setupFragment from a Hilt entry point, and
 * onViewCreated relies on them: it builds the ViewModel, records a pre_permission step event and
 * wires the allow button. The ViewModel comes from createViewModelLazy with store, extras and
 * factory producers that share one lazily resolved owner, so the owner is looked up once per
 * setupViewModel call.
 */
package app.permission

import java.util.List as AnalyticsProvider
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.j1_2
import com.animalsounds.natureringtoneapp.R
import app.analytics.AnalyticsTracker as AppEventsHelper
import app.ui.binding.NotifPermissionBaseBinding
import app.di.factory.AppDependencies
import app.analytics.AnalyticsTracker
import app.analytics.ParameterObject
import app.fragment.BindingFragment
import dagger.hilt.EntryPoints
import ringtones.ui.callbacks.ViewModelStoreProvider as OwnerProducerLambda
import permissions.PermissionsManager
import viewmodel.NotifPermissionViewModel

class NotifPermissionDialog : BindingFragment<androidx.databinding.ViewDataBinding, androidx.lifecycle.ViewModel>(R.layout.dialog_notif_standard_prepermission) {
    /**
     * Both are lateinit: setupFragment must assign them before onViewCreated reads
     * appEventsHelper, or UninitializedPropertyAccessException is thrown.
     */
    lateinit var appSettings: PermissionsManager
    lateinit var appEventsHelper: AnalyticsTracker

    companion object {
        @JvmField
        val DEFAULT_ID = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // setStyle has to run here, before the dialog is created, for the full-width theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.Theme_FreeRingtonesForAndroid_FullWidthDialogWithMargins)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = this.dialog
        if (dialog != null) {
            val window: Window? = dialog.window
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window spans the screen width
                // and its height fits the content; this runs in onStart, once the dialog and its
                // window exist.
                window.setLayout(-1, -2)
            }
            val window2: Window? = dialog.window
            if (window2 != null) {
                window2.setDimAmount(0.9f)
            }
        }
        // Back press and outside touches no longer dismiss the dialog, so it closes only when
        // dismissed from code.
        isCancelable = false
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        setupViewModel()
        // Passes a single-element list, so the event is logged for the Firebase type alone, with
        // steps set to pre_permission.
        appEventsHelper.logEvent2(AnalyticsProvider.of(AppEventsHelper.AnalyticsType.Firebase), false, "notif_permission", ParameterObject("steps", "pre_permission"))
        val allowButton = (viewBinding as NotifPermissionBaseBinding).allowNotifPermissionBtn
        allowButton.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 1))
    }

    override fun setupFragment() {
        // The entry point is taken from the application, and requireActivity throws if the
        // fragment is not yet attached.
        val dependencies = EntryPoints.get(requireActivity().application, AppDependencies::class.java) as AppDependencies
        val permissionsManager = dependencies.permissionsManager()
        appSettings = permissionsManager
        val analyticsTracker = dependencies.analyticsTracker()
        appEventsHelper = analyticsTracker
    }

    fun setupViewModel() {
        val ownerProducer = j1_2(1, this)
        // NONE skips synchronization, so the three producers below must all run on one thread;
        // passing this same Lazy to each makes them agree on a single owner.
        val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, OwnerProducerLambda(1, ownerProducer))
        // Reading value creates or fetches the ViewModel at once rather than on first use, so the
        // owner must already be usable here.
        val value = createViewModelLazy(
            NotifPermissionViewModel::class,
            ViewModelStoreLambda(viewModelLazy, 0),
            CreationExtrasLambda(viewModelLazy, 0),
            ViewModelFactoryLambda(this, viewModelLazy, 0)
        ).value
        viewModel = value
        // The cast throws ClassCastException if the layout's binding is not a
        // NotifPermissionBaseBinding.
        val notifPermissionBaseBinding = viewBinding as NotifPermissionBaseBinding
        val notifViewModel = viewModel as NotifPermissionViewModel
        notifPermissionBaseBinding.javaClass
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
