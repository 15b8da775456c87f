/*
 * Routes a one-argument call on SwitchingLambda to one of many small actions chosen by its kind
 * number. invokeLibrary casts the argument p1, and where needed the lambda's stored target, to the
 * types that kind expects and passes them to an extension helper. Shared helpers such as
 * onCompletion, onToggleLibrary, notifyVariableChanged and setTextValue then switch on kind a
 * second time. Most kinds act only for their side effects and return Unit, while a few return a
 * Boolean, a new EntryHolder or a joined collection. The error overlay controller keeps its model
 * and views between calls, so each call compares against the one before.
 */
package app.dispatch2

import adevents.NativeAdEvent
import adtypes.EntryScreenAd
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.applovin.mediation.nativeAds.a_2
import com.landetor.classes.ConsentActivity
import com.landetor.classes.MainActivity
import com.landetor.classes.notifications.NotificationType
import com.landetor.classes.notifications.receivers.UserOverAllReceiver
import com.landetor.classes.ui.fragment.EntryActivityFragment
import com.landetor.common.ui.custom.views.GoProemiumListButton
import com.landetor.core.ads.nativeads.NativeAdState
import com.yandex.mobile.ads.R
import drawables.ScalingBitmapDrawable
import errors.ErrorCollectors
import errors.ErrorDetailsView
import errors.ErrorModel
import errors.ErrorOverlayBinder
import errors.ErrorOverlayController
import errors.OverlayAction
import evaluation.ExpressionCache
import app.events.AppEventBus
import events.ReloadRequested
import expressions.Variable
import host.EntryHolder
import host.EntryHost
import java.util.Calendar
import jobs.CompletableTask
import jobs.TaskJob
import keyboard.KeyboardHelper
import kotlin.jvm.internal.Lambda
import launch.CoroutineLauncher
import listops.ListOps
import observers.ObserverListIterator
import observers.Subscription
import offers.OfferState
import offers.SpecialOfferController as SpecialOfferTimer
import paths.StatePath
import app.config.RemoteConfigStore
import rewarded.RewardedAdEvent
import rewarded.RewardedAdLoaded
import rewardhost.RewardedAdsHelper
import rewardloader.RewardedAdLoader
import runtime.BindingInfo
import runtime.ClosingAction
import runtime.CompositeLogId
import runtime.LogScheduler
import scale.ImageScale
import scopes.LifecycleScopes
import screens.ActivityCloser
import screens.LoadingScreenHandler
import screens.ReloadBlock
import stack.StackEntry
import tags.CardTag
import touch.InterceptTouchListener
import units.DisplayUnits
import variables.VariableController
import variables.VariableSource
import views.GridContainerView
import views.InputView
import views.PathHolderView
import views.SwipeContainerView
import viewtree.ViewTree
import widgets.CounterContainer
import widgets.EllipsizingTextView
import zoom.ScalableImageView

// The library branches of SwitchingLambda: DataStore (kind 0), kotlinx jobs (3, 4), DivKit (1, 2, 13 and up),
// and the app kinds 7, 8, 9, 10 and 11, whose ad/screen types (or GoProemiumListButton's offer views) exist nowhere. Left out of the build (listed in
// sources-pending.txt); nothing constructs these kinds.
@Suppress("UNCHECKED_CAST")
internal fun SwitchingLambda.invokeLibrary(p1: Any?): Any? = when (kind) {
        // Each branch casts p1 and the target to the types its kind expects, and a mismatched type
        // throws ClassCastException. Branches that only act end in Unit, so every kind yields a
        // value.
        0 -> { onCompletion(p1 as Throwable?); Unit }
        // Returns the target collection followed by every descendant of the view stored as the
        // entry's value.
        1 -> withDescendants(p1 as Map.Entry<*, *>, target as Collection<*>)
        // Each call builds a new holder that pairs the host with the stack entry.
        2 -> createEntryHolder(p1 as StackEntry, target as EntryHost)
        3 -> { onCompletion(p1 as Throwable?); Unit }
        4 -> { onCompletion(p1 as Throwable?); Unit }
        7 -> { onNativeAdEvent(p1 as NativeAdEvent); Unit }
        8 -> { onToggleLibrary(p1 as Boolean); Unit }
        9 -> { onToggleLibrary(p1 as Boolean); Unit }
        10 -> { handleGOPEvent(p1 as OfferState, target as GoProemiumListButton); Unit }
        11 -> isRewardedAdReady(p1 as RewardedAdEvent, target as RewardedAdsHelper)
        // Adds the lambda's own target to the list passed in as p1, so p1 is the receiver here
        // rather than the target.
        13 -> { (p1 as MutableList<Any>).add(target); Unit }
        14 -> {
            // Invalidates every cached expression that depends on the changed variable. For
            // example, if the variable's name maps to [e1, e2], both cached values are dropped and
            // the observers of e1 and then of e2 run.
            val key = p1 as Variable
            val cache = target as ExpressionCache
            // If no expression depends on the name, names is null and nothing happens. The loop
            // walks the result of ListOps.snapshot rather than the stored dependency list itself.
            val names = cache.dependencies[key.variableName()]?.let { ListOps.snapshot(it) }
            if (names != null) {
                for (expressionKey in names) {
                    // The cached value is removed before the observers run, so an observer that
                    // reads the expression again gets a fresh result instead of the stale one.
                    cache.cachedValues.remove(expressionKey)
                    cache.observers[expressionKey]?.let { state ->
                        val iterator = ObserverListIterator(state)
                        while (iterator.hasNext()) {
                            iterator.next().invoke()
                        }
                    }
                }
            }
            Unit
        }
        15 -> { notifyVariableChanged(p1 as String); Unit }
        16 -> { notifyVariableChanged(p1 as String); Unit }
        // Acts as a predicate: it is true only when the log id's dataTag equals the card tag's id.
        17 -> (p1 as CompositeLogId).dataTag == (target as CardTag).id
        18 -> { removeScheduledLogs(p1 as Map<*, *>, target as LogScheduler); Unit }
        19 -> collectPath(p1 as View, target as MutableMap<StatePath, View>)
        20 -> { applyBitmap(p1 as Bitmap, target as ScalingBitmapDrawable); Unit }
        // Any Number is widened to Long first, so applyColumnCount clamps both integer and
        // fractional inputs.
        21 -> { applyColumnCount((p1 as Number).toLong(), target as GridContainerView); Unit }
        22 -> { onToggleLibrary(p1 as Boolean); Unit }
        23 -> { setTextValue(p1 as CharSequence); Unit }
        24 -> { setTextValue(p1 as CharSequence); Unit }
        25 -> { onToggleLibrary(p1 as Boolean); Unit }
        26 -> { applyScale(p1 as ImageScale, target as ScalableImageView); Unit }
        27 -> { onToggleLibrary(p1 as Boolean); Unit }
        // Kinds 5, 6, 12 and any kind from 29 upward reach the else branch and bind errors.
        28 -> { handleFrontDrawView(p1 as ErrorModel, target as ErrorOverlayController); Unit }
        else -> { bindErrors(p1 as BindingInfo, target as ErrorOverlayBinder); Unit }
    }

    internal fun SwitchingLambda.setTextValue(text: CharSequence) {
        when (kind) {
            // Kind 23 sets the ellipsis string on the ellipsizing view, while kind 24 replaces the
            // text of a plain TextView.
            23 -> (target as EllipsizingTextView).setEllipsis(text)
            else -> (target as TextView).setText(text, TextView.BufferType.NORMAL)
        }
    }

    internal fun SwitchingLambda.notifyVariableChanged(variableName: String) {
        when (kind) {
            // Kind 15 notifies the controller's changeListeners, and the other kind notifies the
            // source's listeners, each with the same variable name.
            15 -> for (listener in (target as VariableController).changeListeners) {
                listener.invoke(variableName)
            }
            else -> for (listener in (target as VariableSource).listeners) {
                listener.invoke(variableName)
            }
        }
    }

    internal fun SwitchingLambda.onCompletion(error: Throwable?) {
        when (kind) {
            // A null error means normal completion, and then only the path is removed. A non-null
            // error is first recorded in the store's state as a StoreFailure.
            0 -> {
                if (error != null) {
                    (target as FileStore).state.update(StoreFailure(error))
                }
                val store = target as FileStore
                // The shared activeFiles set is changed only under the class-wide lock, so
                // removals from different threads don't interleave.
                synchronized(FileStore.activeFilesLock) {
                    FileStore.activeFiles.remove(store.storeFile().absolutePath)
                }
            }
            // Kind 3 completes a TaskJob and kind 4 completes a CompletableTask, both with a null
            // result.
            3 -> (target as TaskJob).complete(null)
            else -> (target as CompletableTask).complete(null)
        }
    }

    internal fun SwitchingLambda.onToggleLibrary(enabled: Boolean) {
        when (kind) {
            8 -> {
                val closer = target as ActivityCloser
                // When the flag is true the activity is recreated first, and onBackPressed is then
                // called whatever the flag is.
                if (enabled) {
                    closer.activity.recreate()
                }
                closer.activity.onBackPressed()
            }
            9 -> {
                val handler = target as LoadingScreenHandler
                // Ignores the flag. It shows the progress overlay, posts ReloadRequested on the
                // app-wide bus and launches ReloadBlock in the fragment's lifecycle scope.
                handler.fragment.requireBinding().progressOverlay.visibility = View.VISIBLE
                AppEventBus.events.postValue(ReloadRequested)
                CoroutineLauncher.launch(
                    LifecycleScopes.scopeOf(handler.fragment),
                    null,
                    0,
                    ReloadBlock(handler, null),
                    3
                )
            }
            22 -> {
                // When disabling, the keyboard is hidden first, and only if the input has focus.
                // Enabling never touches the keyboard.
                if (!enabled) {
                    val tap = target as InputView
                    if (tap.isFocused) {
                        KeyboardHelper.hide(tap)
                    }
                }
                (target as InputView).`setEnabled$div_release`(enabled)
            }
            25 -> {
                // Nothing to do for this kind.
            }
            else -> (target as SwipeContainerView).setOnInterceptTouchEventListener(
                if (enabled) InterceptTouchListener.DEFAULT else null
            )
        }
    }

    internal fun SwitchingLambda.applyBitmap(bitmap: Bitmap, target: ScalingBitmapDrawable) {
        target.bitmap = bitmap
        // The render cache is cleared and the drawable flagged before invalidateSelf, so the
        // redraw that follows is built from the new bitmap.
        target.renderCache = null
        target.needsUpdate = true
        target.invalidateSelf()
    }

    internal fun SwitchingLambda.applyColumnCount(value: Long, target: GridContainerView) {
        // Clamps the value to the Int range.
        val high = value shr 31
        // Shifting right by 31 leaves 0 for 0..Int.MAX_VALUE and -1 for Int.MIN_VALUE..-1, and
        // anything else is out of range. For example, 3_000_000_000 gives 1 and becomes
        // Int.MAX_VALUE, -3_000_000_000 gives -2 and becomes Int.MIN_VALUE, and 5 gives 0 and
        // stays 5.
        val columns = if (high != 0L && high != -1L) {
            if (value > 0L) Int.MAX_VALUE else Int.MIN_VALUE
        } else {
            value.toInt()
        }

        target.setColumnCount(columns)
    }

    internal fun SwitchingLambda.createEntryHolder(entry: StackEntry, target: EntryHost): Any {
        return EntryHolder(target, entry)
    }

    internal fun SwitchingLambda.removeScheduledLogs(token: Map<*, *>, target: LogScheduler) {
        // Drops every pending callback and message on the scheduler's handler whose token is this
        // map object.
        target.handler.removeCallbacksAndMessages(token)
    }

    internal fun SwitchingLambda.onNativeAdEvent(state: NativeAdEvent) {
        // Sets up the start offers only when an EntryScreenAd reaches LOADED and ignores every
        // other event.
        if (state.ad !is EntryScreenAd || state.state != NativeAdState.LOADED) return

        (target as EntryActivityFragment).setupOnStartOffers()
    }

    /**
     * Shows either the error details panel or the error counter badge for the given model.
     */
    internal fun SwitchingLambda.handleFrontDrawView(model: ErrorModel?, target: ErrorOverlayController) {
        val previous = target.currentModel
        val root = target.root
        // When either model is null or the showDetails mode changes, both overlay views are
        // removed, so the new mode starts from scratch. In the same mode the existing views are
        // kept and only updated.
        if (previous == null || model == null || previous.showDetails != model.showDetails) {
            target.counterView?.let { root.removeView(it) }
            target.counterView = null

            target.detailsView?.let { root.removeView(it) }
            target.detailsView = null
        }

        // A null model leaves both views removed and only stores null.
        if (model != null) {
            val warningCount = model.warningCount
            val errorCount = model.errorCount
            if (model.showDetails) {
                // The details panel is created once and fills the root. Later calls with details
                // still shown only replace its message.
                if (target.detailsView == null) {
                    val details = ErrorDetailsView(
                        root.context,
                        OverlayAction(target, 0),
                        OverlayAction(target, 1)
                    )
                    root.addView(
                        details,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    target.detailsView = details
                }
                target.detailsView?.let { details ->
                    val text = when {
                        // Both counts positive joins the errors and the warnings with a blank line
                        // between them. For example, 3 errors and 0 warnings shows errorsText
                        // alone, and 0 errors and 2 warnings shows warningsText.
                        errorCount > 0 && warningCount > 0 -> "${model.errorsText}\n\n${model.warningsText}"
                        warningCount <= 0 -> model.errorsText
                        else -> model.warningsText
                    }
                    details.messageView.text = text
                }
            } else {
                // An empty counter text removes the badge. A non-empty one builds it once, a 24dp
                // square with 8dp margins inside its own container.
                if (model.counterText().isNotEmpty()) {
                    if (target.counterView == null) {
                        val counter = AppCompatTextView(root.context, null)
                        counter.setBackgroundResource(R.drawable.error_counter_background)
                        counter.textSize = 12.0f
                        counter.setTextColor(-16777216)
                        counter.gravity = 17
                        counter.elevation = counter.resources.getDimension(R.dimen.div_shadow_elevation)
                        counter.setOnClickListener(a_2(target, 13))
                        val displayMetrics = root.context.resources.displayMetrics
                        val size = DisplayUnits.dpToPx(24, displayMetrics)
                        val params = ViewGroup.MarginLayoutParams(size, size)
                        val margin = DisplayUnits.dpToPx(8, displayMetrics)
                        params.topMargin = margin
                        params.leftMargin = margin
                        params.rightMargin = margin
                        params.bottomMargin = margin
                        val container = CounterContainer(root.context)
                        container.addView(counter, params)
                        root.addView(container, -1, -1)
                        target.counterView = container
                    }
                } else {
                    target.counterView?.let { root.removeView(it) }
                    target.counterView = null
                }

                // The badge text view is the container's first child. Its background follows the
                // counts, so 1 warning and 0 errors picks warning_counter_background.
                val counter = target.counterView?.getChildAt(0) as? AppCompatTextView
                if (counter != null) {
                    counter.text = model.counterText()
                    val resource = when {
                        warningCount > 0 && errorCount > 0 -> R.drawable.warning_error_counter_background
                        warningCount > 0 -> R.drawable.warning_counter_background
                        else -> R.drawable.error_counter_background
                    }
                    counter.setBackgroundResource(resource)
                }
            }
        }

        // Stored so that the next call can compare its showDetails flag against this model.
        target.currentModel = model
    }

    internal fun SwitchingLambda.collectPath(view: View, target: MutableMap<StatePath, View>): Boolean {
        // Views that are not PathHolderView give true. A PathHolderView always gives false, and
        // when its path is set it is stored under that path, replacing any earlier view with an
        // equal path.
        if (view !is PathHolderView) return true

        view.path?.let { path -> target[path] = view }
        return false
    }

    /**
     * Applies the new scale to the view.
     */
    internal fun SwitchingLambda.applyScale(scale: ImageScale, target: ScalableImageView) {
        target.setScale(scale)
    }

    @Suppress("UNCHECKED_CAST")
    internal fun SwitchingLambda.bindErrors(binding: BindingInfo, target: ErrorOverlayBinder) {
        // The value kept in the holder from the previous call is closed before a new one is
        // stored, so repeated bindings don't leave the observer registered twice.
        val holder = target.subscriptionHolder
        val subscription = holder.f as Subscription?
        subscription?.close()
        val collector = (holder.a as ErrorCollectors).getOrCreate(binding.tag, binding.data)
        val observer = holder.g as (Any?, Any?) -> Any?
        collector.observers.add(observer)
        collector.refresh()
        // The observer is called at once with the current errors and warnings, so it doesn't wait
        // for the next change.
        observer.invoke(collector.errors, collector.warnings)
        // Storing this ClosingAction lets the next bindErrors call close the current registration.
        holder.f = ClosingAction(1, collector, observer)
    }

    internal fun SwitchingLambda.isRewardedAdReady(state: RewardedAdEvent, target: RewardedAdsHelper): Boolean {
        // For any event other than RewardedAdLoaded the expression short-circuits to false without
        // reading the loader. For that event the result is whatever the loader's isAdAvailable
        // returns.
        val response = state == RewardedAdLoaded &&
            (target.rewardedVideoManager.adLoader as RewardedAdLoader?)?.isAdAvailable()!!
        return response
    }

    internal fun SwitchingLambda.withDescendants(entry: Map.Entry<*, *>, target: Collection<*>): Any? {
        // The entry's value must be a View, or the cast throws.
        val value = entry.value as View
        return ListOps.concat(target, ViewTree.descendants(value))
    }

    /**
     * Handles different offer's state changes.
     * @param state: The offer's state.
     */
    internal fun SwitchingLambda.handleGOPEvent(state: OfferState, target: GoProemiumListButton) {
        // Every call resets the labels first. IN_PROGRESS then turns the special offer on and
        // shows the offer label and timer, and any other state turns it off and shows only the
        // regular label.
        target.binding.offerLabel.visibility = View.GONE
        target.binding.regularLabel.visibility = View.GONE
        target.binding.regularLabel.visibility = View.GONE

        if (state == OfferState.IN_PROGRESS) {
            target.setSpecialOfferActive(true)
            target.binding.offerLabel.visibility = View.VISIBLE
            target.binding.offerTimer.visibility = View.VISIBLE
        } else {
            target.setSpecialOfferActive(false)
            target.binding.regularLabel.visibility = View.VISIBLE
            target.binding.offerLabel.visibility = View.GONE
            target.binding.regularLabel.visibility = View.VISIBLE
            target.binding.offerTimer.visibility = View.GONE
        }
    }

