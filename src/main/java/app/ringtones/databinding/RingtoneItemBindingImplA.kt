/*
 * Binds the options panel of one ringtone row to a RingtoneItem and a RingtonePreviewViewModel.
 * setItem and setViewModel store their value, OR a bit into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, asks the view model
 * four yes/no questions about the item and turns each answer into a visibility. Texts and click
 * listeners are applied only in a pass carrying bit 0x4. Taps on the three layouts come back
 * through onItemClick and are forwarded to the view model with the current item.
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

class RingtoneItemBindingImplA : RingtoneMoreOptionsBindingBase,  ClickHandler {

    // bit 0x1: item changed, bit 0x2: view model changed, bit 0x4: full rebind
    @JvmField
    var dirtyFlags: Long = -1
    /**
     * Attached to optionsLayout; its id 3 makes onItemClick write the current item into
     * setAsSuccessLive.
     */
    @JvmField
    val optionsClickListener: View.OnClickListener
    /**
     * Attached to setAsContactLayout; id 1 leads to clearRingtone.
     */
    @JvmField
    val ringtoneClickListener: View.OnClickListener
    /**
     * Attached to setAsNotifLayout; id 2 leads to onWallpaperUnselected.
     */
    @JvmField
    val wallpaperClickListener: View.OnClickListener

    constructor(view: View) : this(view,
            androidx.databinding.ViewDataBinding.mapBindings(null, view, 14, null, sViewsWithIds)
    )

    /**
     * Each slot is cast to the type its position in the base constructor expects, and that order
     * differs from slot order. A layout with another view type at a slot fails here with
     * ClassCastException.
     */
    private constructor(view: View, bindings: Array<Any?>) : super(null, view, bindings[2] as ProgressBar, bindings[7] as ProgressBar, bindings[12] as TextView, bindings[11] as ConstraintLayout, bindings[5] as ImageView, bindings[4] as ImageView, bindings[3] as TextView, bindings[1] as ConstraintLayout, bindings[10] as ImageView, bindings[9] as ImageView, bindings[8] as TextView, bindings[6] as ConstraintLayout) {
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
        // Listeners are assigned before invalidateAll() requests the full rebind that attaches them. The ids
        // 1, 2 and 3 are what onClick switches on.
        optionsClickListener = PositionClickBinder(this, 3)
        ringtoneClickListener = PositionClickBinder(this, 1)
        wallpaperClickListener = PositionClickBinder(this, 2)
        // Replaces the starting -1 with 0x4, so the first pass sets texts, listeners and
        // visibilities before any item or view model arrives. With both still null, progress bars
        // and icons become INVISIBLE and both checks VISIBLE.
        invalidateAll()
    }
    /**
     * True while any bit is pending, including the -1 the field starts with before invalidateAll() runs.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any pending 0x1 or 0x2 bit. Nothing is lost,
                // because 0x4 alone passes the 0x7 test that recomputes every visibility.
                dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setItem(Item: RingtoneItem?) {
        // The item is stored before the bit is raised, so a pass that sees 0x1 also reads this
        // item. Null is kept and handed as is to the view model queries.
        this.mItem = Item
            synchronized(this) {
                // OR keeps bits already pending: 0x4 then 0x1 gives 0x5, and that pass runs both
                // the visibility block and the label block.
                dirtyFlags = dirtyFlags or 0x1L
            }
        notifyPropertyChanged(8257540)
        requestRebind()
    }
    override fun setViewModel(ViewModel: RingtonePreviewViewModel?) {
        // A new view model recomputes all six visibilities, since every state comes from it.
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
        // Copying and zeroing under one lock means a setter running while views update raises its
        // bit for the next pass instead of having it erased.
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
        // Any of the three bits recomputes all six visibilities; with a null view model all four
        // states stay false.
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

            // Example: a ringtone that is not selected but is downloading, with the wallpaper
            // selected and idle, gives downloadProgress VISIBLE, downloadCheck and downloadIcon
            // INVISIBLE, contactIcon and contactCheck VISIBLE, and setAsContactProgress INVISIBLE.
            ringtoneSelectedViewVISIBLEViewINVISIBLE = if ((ringtoneSelected)) View.VISIBLE else View.INVISIBLE
            // Checks use the negated downloading flag, so of each progress bar and its check
            // exactly one is VISIBLE.
            val ringtoneNotDownloading = !isRingtoneDownloading
            isRingtoneDownloadingViewVISIBLEViewINVISIBLE = if ((isRingtoneDownloading)) View.VISIBLE else View.INVISIBLE
            wallpaperDynamicValueViewVISIBLEViewINVISIBLE = if ((wallpaperDynamicValue)) View.VISIBLE else View.INVISIBLE
            isWallpaperDownloadingViewVISIBLEViewINVISIBLE = if ((isWallpaperDownloading)) View.VISIBLE else View.INVISIBLE
            val wallpaperNotDownloading = !isWallpaperDownloading

            if ((dirtyFlagsLocal and 0x7L) != 0L) {
                dirtyFlagsLocal = if ((ringtoneNotDownloading)) (dirtyFlagsLocal or 0x4000L) else dirtyFlagsLocal or 0x2000L
            }
            if ((dirtyFlagsLocal and 0x7L) != 0L) {
                dirtyFlagsLocal = if ((wallpaperNotDownloading)) (dirtyFlagsLocal or 0x400L) else dirtyFlagsLocal or 0x200L
            }
            ringtoneDownloadingViewINVISIBLEViewVISIBLE = if ((ringtoneNotDownloading)) View.VISIBLE else View.INVISIBLE
            wallpaperDownloadingViewINVISIBLEViewVISIBLE = if ((wallpaperNotDownloading)) View.VISIBLE else View.INVISIBLE
        }
        if ((dirtyFlagsLocal and 0x7L) != 0L) {
        downloadProgress.setVisibility(isRingtoneDownloadingViewVISIBLEViewINVISIBLE)
        setAsContactProgress.setVisibility(isWallpaperDownloadingViewVISIBLEViewINVISIBLE)
        downloadIcon.setVisibility(ringtoneSelectedViewVISIBLEViewINVISIBLE)
        downloadCheck.setVisibility(ringtoneDownloadingViewINVISIBLEViewVISIBLE)
        contactIcon.setVisibility(wallpaperDynamicValueViewVISIBLEViewINVISIBLE)
        contactCheck.setVisibility(wallpaperDownloadingViewINVISIBLEViewVISIBLE)
        }
        // Labels and click listeners depend on neither item nor view model, so only the full
        // rebind from invalidateAll() sets them.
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
        // Item and view model are read at click time, so a tap right after setItem acts on the new
        // item before any rebind. A null view model, or an id outside 1 to 3, makes the tap do
        // nothing.
        when (position) {
            1 -> {
            val item = mItem
            val viewModel = mViewModel
            if (viewModel != null) {
                viewModel.clearRingtone(item)
            }
            }
            2 -> {
            val item = mItem
            val viewModel = mViewModel
            if (viewModel != null) {
                viewModel.onWallpaperUnselected(item)
            }
            }
            3 -> {
            val item = mItem
            val viewModel = mViewModel
            if (viewModel != null) {
                viewModel.setAsSuccessLive.setValue(item)
            }
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray
        init {
            // Only ringtone_icon is listed; it gets slot 13 of the 14-slot array from mapBindings.
            sViewsWithIds = SparseIntArray().apply {
                put(com.animalsounds.natureringtoneapp.ringtones.R.id.ringtone_icon, 13)

            }
        }

    }
}
