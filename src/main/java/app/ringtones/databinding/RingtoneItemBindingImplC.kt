/*
 * Keeps one ringtone row's option views in step with a RingtoneItem and a
 * RingtonePreviewViewModel. Input changes pass through dirtyFlags: setItem raises 0x1,
 * setViewModel 0x2 and invalidateAll sets 0x4, each followed by requestRebind. executeBindings
 * consumes those bits under the instance lock. It reads from the view model whether the item's
 * ringtone and wallpaper are selected or downloading, and maps each state onto a pair of views;
 * bit 0x4 alone also sets texts and listeners. Taps on the three layouts are routed back through
 * onItemClick to the view model.
 */
package app.ringtones.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ringtone.ui.RingtonePreviewViewModel
import app.ui.click.ClickHandler
import app.ui.click.PositionClickBinder
import com.animalsounds.natureringtoneapp.R
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem

/**
 * ClickHandler is implemented so the PositionClickBinder instances built with this can report
 * their ids to onItemClick.
 */
class RingtoneItemBindingImplC: RingtoneMoreOptionsBindingBase, ClickHandler {

    // bit 0x1: item changed, bit 0x2: view model changed, bit 0x4: full rebind
    @JvmField
    var dirtyFlags: Long = -1
    /**
     * On setAsNotifLayout; id 2 ends in onWallpaperUnselected for the current item.
     */
    @JvmField
    val wallpaperClickListener: View.OnClickListener
    /**
     * On optionsLayout; id 3 hands the current item to setAsSuccessLive.
     */
    @JvmField
    val optionsClickListener: View.OnClickListener
    /**
     * On setAsContactLayout; id 1 ends in clearRingtone.
     */
    @JvmField
    val ringtoneClickListener: View.OnClickListener


    constructor(view: View) : this(view,
            androidx.databinding.ViewDataBinding.mapBindings(null, view, 14, null, sViewsWithIds)
    )

    /**
     * Slots are read out of order to match the base constructor's parameters; the root at slot 0
     * only has its tag cleared below.
     */
    private constructor(view: View, bindings: Array<Any?>) : super(null, view, bindings[2] as ProgressBar, bindings[7] as ProgressBar, bindings[12] as TextView, bindings[11] as ConstraintLayout, bindings[5] as ImageView, bindings[4] as ImageView, bindings[3] as TextView, bindings[1] as ConstraintLayout, bindings[10] as ImageView, bindings[9] as ImageView, bindings[8] as TextView, bindings[6] as ConstraintLayout) {
        // Only the plain tag is cleared, so the binding stored under R.id.dataBinding just after
        // stays reachable from the root view.
        downloadProgress.setTag(null)
        setAsContactProgress.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        downloadLabel.setTag(null)
        optionsLayout.setTag(null)
        downloadIcon.setTag(null)
        downloadCheck.setTag(null)
        setAsContactLabel.setTag(null)
        setAsContactLayout.setTag(null)
        contactIcon.setTag(null)
        contactCheck.setTag(null)
        setAsNotifLabel.setTag(null)
        setAsNotifLayout.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Listeners are built before invalidateAll() flags the rebind that sets them on the layouts. The ids
        // 2, 3 and 1 are matched in onClick.
        wallpaperClickListener = PositionClickBinder(this, 2)
        optionsClickListener = PositionClickBinder(this, 3)
        ringtoneClickListener = PositionClickBinder(this, 1)
        // Swaps the initial -1 for 0x4, so the first executeBindings applies labels, listeners and
        // visibilities in one pass.
        invalidateAll()
    }
    /**
     * True whenever a bit is pending, including the starting -1 before invalidateAll() runs.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment makes 0x4 the only pending bit. That bit still triggers the
            // visibility block, so earlier 0x1 or 0x2 requests are served.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * Nothing is observed, so field changes never schedule a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override  fun setItem(item: RingtoneItem?) {
        this.mItem = item
            // ORing preserves other pending bits; with 0x4 pending from construction, the value
            // becomes 0x5.
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
        notifyPropertyChanged(8257540)
        requestRebind()
    }

    /**
     * Since all four states come from the view model, replacing it refreshes every visibility.
     */
    override   fun setViewModel(ViewModel: RingtonePreviewViewModel?) {
        this.mViewModel = ViewModel
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
        notifyPropertyChanged(9)
        requestRebind()

    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0
        // Reading and clearing together under the lock keeps a concurrent setter's bit for the
        // next pass.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val item = mItem
        val viewModel = mViewModel
        var ringtoneSelected = false
        var isRingtoneDownloading = false
        var wallpaperDynamicValue: Boolean=false
        var isWallpaperDownloading: Boolean=false
        var ringtoneSelectedViewVISIBLEViewINVISIBLE= 0
        var ringtoneDownloadingViewINVISIBLEViewVISIBLE: Int = 0
        var wallpaperDynamicValueViewVISIBLEViewINVISIBLE: Int = 0
        var wallpaperDownloadingViewINVISIBLEViewVISIBLE: Int = 0
        var isRingtoneDownloadingViewVISIBLEViewINVISIBLE: Int = 0
        var isWallpaperDownloadingViewVISIBLEViewINVISIBLE: Int = 0

        // Runs for any of 0x1, 0x2 and 0x4. A null view model leaves all four states false, which
        // hides progress bars and icons and shows both checks.
        if ((dirtyFlagsLocal and 0x7L) != 0L) {
            if (viewModel != null) {
                ringtoneSelected = viewModel.isSelectedRingtone(item)
                isRingtoneDownloading = viewModel.isRingtoneDownloading(item)
                wallpaperDynamicValue = viewModel.isSelectedWallpaper(item)
                isWallpaperDownloading = viewModel.isWallpaperDownloading(item)
            }
            if ((dirtyFlagsLocal and 0x7L) != 0L) {
            dirtyFlagsLocal = if ((ringtoneSelected)) (dirtyFlagsLocal or 0x1000L) else dirtyFlagsLocal or 0x800L
        }
            if ((dirtyFlagsLocal and 0x7L) != 0L) {
            dirtyFlagsLocal = if ((isRingtoneDownloading)) (dirtyFlagsLocal or 0x40L) else dirtyFlagsLocal or 0x20L
            }
            if ((dirtyFlagsLocal and 0x7L) != 0L) {
            dirtyFlagsLocal = if ((wallpaperDynamicValue)) (dirtyFlagsLocal or 0x10L) else dirtyFlagsLocal or 0x8L
            }
            if ((dirtyFlagsLocal and 0x7L) != 0L) {
                dirtyFlagsLocal = if ((isWallpaperDownloading)) (dirtyFlagsLocal or 0x100L) else dirtyFlagsLocal or 0x80L
            }

            // Example: selected ringtone, no downloads, wallpaper not selected gives downloadIcon,
            // downloadCheck and contactCheck VISIBLE, and contactIcon and both progress bars
            // INVISIBLE.
            ringtoneSelectedViewVISIBLEViewINVISIBLE = if ((ringtoneSelected)) View.VISIBLE else View.INVISIBLE
            // Negating the flag pairs each check with its progress bar, so exactly one of the two
            // shows.
            val ringtoneNotDownloading = !isRingtoneDownloading
            isRingtoneDownloadingViewVISIBLEViewINVISIBLE =if (isRingtoneDownloading) View.VISIBLE else View.INVISIBLE
            wallpaperDynamicValueViewVISIBLEViewINVISIBLE = if ((wallpaperDynamicValue)) View.VISIBLE else View.INVISIBLE
            isWallpaperDownloadingViewVISIBLEViewINVISIBLE = if (isWallpaperDownloading) View.VISIBLE else View.INVISIBLE
            val wallpaperNotDownloading = !isWallpaperDownloading

            if ((dirtyFlagsLocal and 0x7L) != 0L) {
            dirtyFlagsLocal = if ((ringtoneNotDownloading)) (dirtyFlagsLocal or 0x4000L) else dirtyFlagsLocal or 0x2000L
            }
            if ((dirtyFlagsLocal and 0x7L) != 0L) {
                dirtyFlagsLocal = if ((wallpaperNotDownloading)) (dirtyFlagsLocal or 0x400L) else dirtyFlagsLocal or 0x200L
            }
            ringtoneDownloadingViewINVISIBLEViewVISIBLE = if (ringtoneNotDownloading) View.VISIBLE else View.INVISIBLE
            wallpaperDownloadingViewINVISIBLEViewVISIBLE = if (wallpaperNotDownloading) View.VISIBLE else View.INVISIBLE
        }
        // Hidden views use INVISIBLE, which keeps their space, so the row does not shift as states
        // change.
        if ((dirtyFlagsLocal and 0x7L) != 0L) {

        downloadProgress.setVisibility(isRingtoneDownloadingViewVISIBLEViewINVISIBLE)
        setAsContactProgress.setVisibility(isWallpaperDownloadingViewVISIBLEViewINVISIBLE)
        downloadIcon.setVisibility(ringtoneSelectedViewVISIBLEViewINVISIBLE)
        downloadCheck.setVisibility(ringtoneDownloadingViewINVISIBLEViewVISIBLE)
        contactIcon.setVisibility(wallpaperDynamicValueViewVISIBLEViewINVISIBLE)
        contactCheck.setVisibility(wallpaperDownloadingViewINVISIBLEViewVISIBLE)
        }
        // Texts and listeners do not depend on item or view model, so only the 0x4 bit from invalidateAll()
        // applies them.
        if ((dirtyFlagsLocal and 0x4L) != 0L) {
            downloadLabel.setText(R.string.more_options)
            optionsLayout.setOnClickListener(optionsClickListener)
            setAsContactLabel.setText(R.string.set_as_ringtone)
            setAsContactLayout.setOnClickListener(ringtoneClickListener)
            setAsNotifLabel.setText(R.string.set_as_wallpaper)
            setAsNotifLayout.setOnClickListener(wallpaperClickListener)
        }

    }

    // position is the id given to PositionClickBinder
    override fun onItemClick(position: Int) {
        // State is read at tap time. A missing view model makes every id a no-op, and ids other
        // than 1 to 3 fall into the empty else.
        when(position ){
            1 -> {
            val item = mItem
            val viewModel = mViewModel
            if (viewModel != null) {
                viewModel.clearRingtone(item)
            }
            return
            }
            2 -> {
            val item = mItem
            val viewModel = mViewModel
            if (viewModel != null) {
                viewModel.onWallpaperUnselected(item)
            }
            return
            }
            3 -> {
        val item = mItem
        val viewModel = mViewModel
        if (viewModel != null) {
            viewModel.setAsSuccessLive.setValue(item)
        }
        return
        }
            else -> {}
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
                sViewsWithIds = SparseIntArray().apply {
                        // ringtone_icon is the only entry, fixed at slot 13 of the mapped array.
                        put(com.animalsounds.natureringtoneapp.ringtones.R.id.ringtone_icon, 13)
                    }

            }
    }
}
