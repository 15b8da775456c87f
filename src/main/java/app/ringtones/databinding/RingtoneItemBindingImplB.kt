/*
 * Drives the options panel of a ringtone row from two inputs, a RingtoneItem and a
 * RingtonePreviewViewModel. Each setter records its input, marks a bit in dirtyFlags and schedules
 * a rebind. executeBindings then snapshots and resets those bits under the instance lock; when any
 * of bits 0x1 to 0x4 is set, it derives six visibilities from four view model queries on the item.
 * Bit 0x4, set by invalidateAll, also applies the three label texts and click listeners.
 * onItemClick turns a tap's id into one of three view model calls.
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

class RingtoneItemBindingImplB : RingtoneMoreOptionsBindingBase,  ClickHandler {

    // bit 0x1: item changed, bit 0x2: view model changed, bit 0x4: full rebind
    @JvmField
    var dirtyFlags: Long = -1
    /**
     * Set on setAsContactLayout; a tap arrives in onItemClick as id 1 and calls clearRingtone.
     */
    @JvmField
    val ringtoneClickListener: View.OnClickListener
    @JvmField
    val wallpaperClickListener: View.OnClickListener
    /**
     * Set on optionsLayout; id 3 publishes the current item through setAsSuccessLive.
     */
    @JvmField
    val optionsClickListener: View.OnClickListener
    /**
     * The array has 14 slots, with ringtone_icon placed at 13 through sViewsWithIds; no binding
     * component is passed.
     */
    constructor(view: View) : this(view,
            androidx.databinding.ViewDataBinding.mapBindings(null, view, 14, null, sViewsWithIds)
    )

    private constructor(view: View, bindings: Array<Any?>) : super(null, view, bindings[2] as ProgressBar, bindings[7] as ProgressBar, bindings[12] as TextView, bindings[11] as ConstraintLayout, bindings[5] as ImageView, bindings[4] as ImageView, bindings[3] as TextView, bindings[1] as ConstraintLayout, bindings[10] as ImageView, bindings[9] as ImageView, bindings[8] as TextView, bindings[6] as ConstraintLayout) {
        // Plain tags are cleared on each bound view. The binding is kept under the keyed tag
        // R.id.dataBinding, which clearing the plain tag does not touch.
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
        // All three listeners exist before invalidateAll() asks for the rebind that attaches them. Their ids
        // 1, 2 and 3 select the branch in onClick.
        ringtoneClickListener = PositionClickBinder(this, 1)
        wallpaperClickListener = PositionClickBinder(this, 2)
        optionsClickListener = PositionClickBinder(this, 3)
        // The first pass therefore carries 0x4 and sets everything. With no item or view model
        // yet, both progress bars, downloadIcon and contactIcon turn INVISIBLE and both check
        // marks VISIBLE.
        invalidateAll()
    }


    /**
     * Reports any pending bit, including the initial -1 before invalidateAll() has run.
     */
    override fun hasPendingBindings(): Boolean {
        // Held under the same lock as every write, so it sees each setter's update as a whole.
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing; any pending 0x1 or 0x2 is still served, because 0x4
            // also satisfies the 0x7 mask.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Accepts a null item: the view model queries receive null, and onItemClick later passes it
     * on.
     */
    override  fun setItem(Item: RingtoneItem?) {
        this.mItem = Item

            synchronized(this) {
                // OR, not assignment: a 0x2 pending from setViewModel stays, e.g. 0x2 | 0x1 = 0x3.
                dirtyFlags = dirtyFlags or 0x1L
            }

        notifyPropertyChanged(8257540)
        requestRebind()

    }

    override   fun setViewModel( ViewModel: RingtonePreviewViewModel?) {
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
        // Snapshot and reset happen together, so a bit raised during this method survives for the
        // following pass.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val item = mItem
        val viewModel = mViewModel
        var ringtoneSelected = false
        var isRingtoneDownloading = false
        var wallpaperDynamicValue = false
        var ringtoneDownloadingViewINVISIBLEViewVISIBLE = 0
        var ringtoneSelectedViewVISIBLEViewINVISIBLE = 0
        var wallpaperDynamicValueViewVISIBLEViewINVISIBLE = 0
        var wallpaperDownloadingViewINVISIBLEViewVISIBLE = 0
        var isWallpaperDownloading = false
        var isRingtoneDownloadingViewVISIBLEViewINVISIBLE = 0
        var isWallpaperDownloadingViewVISIBLEViewINVISIBLE = 0
        // Mask 0x7 covers item, view model and full rebind alike, so one changed input recomputes
        // all visibilities.
        if ((dirtyFlagsLocal and 0x7L) != 0L) {
            // Without a view model the four states keep their false defaults.
            if (viewModel != null) {
                ringtoneSelected = ((viewModel).isSelectedRingtone(item))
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
            ringtoneSelectedViewVISIBLEViewINVISIBLE = if ((ringtoneSelected)) View.VISIBLE else View.INVISIBLE
            val ringtoneNotDownloading = !isRingtoneDownloading
            isRingtoneDownloadingViewVISIBLEViewINVISIBLE = if (isRingtoneDownloading) View.VISIBLE else View.INVISIBLE
            wallpaperDynamicValueViewVISIBLEViewINVISIBLE = if ((wallpaperDynamicValue)) View.VISIBLE else View.INVISIBLE
            // Example: a wallpaper download in progress gives setAsContactProgress VISIBLE and
            // contactCheck INVISIBLE; when it ends, both flip.
            isWallpaperDownloadingViewVISIBLEViewINVISIBLE = if (isWallpaperDownloading) View.VISIBLE else View.INVISIBLE
            val wallpaperNotDownloading = !isWallpaperDownloading
            if ((dirtyFlagsLocal and 0x7L) != 0L) {
                dirtyFlagsLocal = if ((ringtoneNotDownloading)) dirtyFlagsLocal or 0x4000L else dirtyFlagsLocal or 0x2000L
            }
            if ((dirtyFlagsLocal and 0x7L) != 0L) {
                dirtyFlagsLocal = if ((wallpaperNotDownloading)) dirtyFlagsLocal or 0x400L else dirtyFlagsLocal or 0x200L
            }
            // Negated flags drive the check marks, so a progress bar and its check are never shown
            // together and never hidden together.
            ringtoneDownloadingViewINVISIBLEViewVISIBLE = if (ringtoneNotDownloading) View.VISIBLE else View.INVISIBLE
            wallpaperDownloadingViewINVISIBLEViewVISIBLE = if (wallpaperNotDownloading) View.VISIBLE else View.INVISIBLE
        }
        // INVISIBLE, not GONE, keeps hidden views' space, so the row does not reflow.
        if ((dirtyFlagsLocal and 0x7L) != 0L) {
            downloadProgress.setVisibility(isRingtoneDownloadingViewVISIBLEViewINVISIBLE)
            setAsContactProgress.setVisibility(isWallpaperDownloadingViewVISIBLEViewINVISIBLE)
            downloadIcon.setVisibility(ringtoneSelectedViewVISIBLEViewINVISIBLE)
            downloadCheck.setVisibility(ringtoneDownloadingViewINVISIBLEViewVISIBLE)
            contactIcon.setVisibility(wallpaperDynamicValueViewVISIBLEViewINVISIBLE)
            contactCheck.setVisibility(wallpaperDownloadingViewINVISIBLEViewVISIBLE)
        }
        // Texts and listeners depend on neither input, so a pass raised only by setItem or
        // setViewModel skips them.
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
        // Reads mItem and mViewModel when tapped, not when bound. Without a view model, or for any
        // id besides 1, 2 and 3, nothing happens.
        when(position) {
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
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
                // The map holds only ringtone_icon, at slot 13.
                sViewsWithIds = SparseIntArray().apply {
                    put(com.animalsounds.natureringtoneapp.ringtones.R.id.ringtone_icon, 13)
                }
            }
        }
}
