/*
 * Binds one ringtone options row. An item and a preview view model arrive through setItem and
 * setViewModel; each setter sets its own dirty bit and requests a rebind. On a bind pass the view
 * model is asked whether the item is the selected ringtone or wallpaper and whether either one is
 * downloading. Those answers swap a progress bar with its set-as icon and show or hide the
 * selected marks. Fixed labels and the three row listeners are applied only after invalidateAll,
 * and clicks return through onItemClick by source id.
 */
package app.ringtones.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.ui.click.ClickHandler
import app.ui.click.PositionClickBinder
import com.landetor.core.dynamic_features.ringtones.ui.data.RingtoneItem
import app.ringtone.ui.RingtonePreviewViewModel

/**
 * Binding for the ringtone options item; shows download progress and selection state
 * and forwards clicks to the view model.
 */
class RingtoneItemBinding2 private constructor(
	root: View,
	bindings: Array<Any?>
	) : RingtoneMoreOptionsBindingBase(
	null,
	root,
	bindings[2] as ProgressBar,
	bindings[7] as ProgressBar,
	bindings[12] as TextView,
	bindings[11] as ConstraintLayout,
	bindings[5] as ImageView,
	bindings[4] as ImageView,
	bindings[3] as TextView,
	bindings[1] as ConstraintLayout,
	bindings[10] as ImageView,
	bindings[9] as ImageView,
	bindings[8] as TextView,
	bindings[6] as ConstraintLayout
	), ClickHandler {
	/**
	 * Listener on the set-as-ringtone row: source id 1, which onItemClick sends to clearRingtone.
	 */
	val mCallback6: View.OnClickListener
	/**
	 * Listener on the more-options row: source id 3, which posts the item to setAsSuccessLive.
	 */
	val mCallback4: View.OnClickListener
	/**
	 * Listener on the set-as-wallpaper row: source id 2, which calls onWallpaperUnselected.
	 */
	val mCallback5: View.OnClickListener
	/**
	 * Bit 0x1 means the item changed, 0x2 the view model changed and 0x4 a full invalidation. The
	 * mask is guarded by synchronized(this).
	 */
	var mDirtyFlags: Long = -1

	/**
	 * Maps 14 slots. Only slot 13 is found by id, and slot 0, the row root, is not passed to the
	 * base class.
	 */
	constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds))

	init {
		ringtoneProgress.setTag(null)
		wallpaperProgress.setTag(null)
		(bindings[0] as ConstraintLayout).setTag(null)
		moreOptionsLabel.setTag(null)
		moreOptionsLayout.setTag(null)
		ringtoneSelectedIcon.setTag(null)
		setAsRingtoneIcon.setTag(null)
		setAsRingtoneLabel.setTag(null)
		setAsRingtoneLayout.setTag(null)
		wallpaperSelectedIcon.setTag(null)
		setAsWallpaperIcon.setTag(null)
		setAsWallpaperLabel.setTag(null)
		setAsWallpaperLayout.setTag(null)
		root.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this)
		mCallback6 = PositionClickBinder(this, 1)
		mCallback4 = PositionClickBinder(this, 3)
		mCallback5 = PositionClickBinder(this, 2)
		invalidateAll()
	}

	override fun onItemClick(sourceId: Int) {
		// Both are read once, so a click uses one consistent pair even if a setter runs meanwhile.
		// With no view model, every branch does nothing.
		val item = mItem
		val viewModel = mViewModel
		when (sourceId) {
			1 -> {
				viewModel?.clearRingtone(item)
			}
			2 -> {
				viewModel?.onWallpaperUnselected(item)
			}
			3 -> {
				if (viewModel != null) {
					// the item must be set before its options are opened
					val ringtoneItem: RingtoneItem = item
					viewModel.setAsSuccessLive.setValue(ringtoneItem)
				}
			}
		}
	}

	override fun setVariable(variableId: Int, variable: Any?): Boolean = false

	override fun executeBindings() {
		var dirtyFlags: Long = 0
		synchronized(this) {
			dirtyFlags = mDirtyFlags
			mDirtyFlags = 0
		}
		val item = mItem
		val viewModel = mViewModel
		// Any of the three low bits means the item, the view model or everything changed, so all
		// six visibilities are recomputed.
		val changedFlags = dirtyFlags and 0x7L
		val ringtoneProgressVisibility: Int
		val ringtoneSelectedVisibility: Int
		val wallpaperSelectedVisibility: Int
		val wallpaperProgressVisibility: Int
		val ringtoneIconVisibility: Int
		val wallpaperIconVisibility: Int
		if (changedFlags != 0L) {
			val viewModelIsSelectedRingtone: Boolean
			val viewModelIsRingtoneDownloading: Boolean
			val viewModelIsSelectedWallpaper: Boolean
			val viewModelIsWallpaperDownloading: Boolean
			// Without a view model every state counts as false: both set-as icons show, and the
			// progress bars and selected marks are hidden.
			if (viewModel != null) {
				viewModelIsSelectedRingtone = viewModel.isSelectedRingtone(item)
				viewModelIsRingtoneDownloading = viewModel.isRingtoneDownloading(item)
				viewModelIsSelectedWallpaper = viewModel.isSelectedWallpaper(item)
				viewModelIsWallpaperDownloading = viewModel.isWallpaperDownloading(item)
			} else {
				viewModelIsWallpaperDownloading = false
				viewModelIsSelectedRingtone = false
				viewModelIsRingtoneDownloading = false
				viewModelIsSelectedWallpaper = false
			}
			if (changedFlags != 0L) {
				// The higher bits record which branch each state took. The view updates below test
				// only the low three bits.
				dirtyFlags = dirtyFlags or if (viewModelIsSelectedRingtone) 0x1000L else 0x800L
			}
			if ((dirtyFlags and 0x7L) != 0L) {
				dirtyFlags = dirtyFlags or if (viewModelIsRingtoneDownloading) 0x40L else 0x20L
			}
			if ((dirtyFlags and 0x7L) != 0L) {
				dirtyFlags = dirtyFlags or if (viewModelIsSelectedWallpaper) 0x10L else 0x8L
			}
			if ((dirtyFlags and 0x7L) != 0L) {
				dirtyFlags = dirtyFlags or if (viewModelIsWallpaperDownloading) 0x100L else 0x80L
			}
			// INVISIBLE rather than GONE keeps each hidden view's space. Example: the ringtone is
			// downloading and not selected, so the progress bar is VISIBLE, the set-as icon
			// INVISIBLE and the selected mark INVISIBLE.
			ringtoneSelectedVisibility = if (viewModelIsSelectedRingtone) View.VISIBLE else View.INVISIBLE
			val ringtoneNotDownloading = !viewModelIsRingtoneDownloading
			ringtoneProgressVisibility = if (viewModelIsRingtoneDownloading) View.VISIBLE else View.INVISIBLE
			wallpaperSelectedVisibility = if (viewModelIsSelectedWallpaper) View.VISIBLE else View.INVISIBLE
			wallpaperProgressVisibility = if (viewModelIsWallpaperDownloading) View.VISIBLE else View.INVISIBLE
			val wallpaperNotDownloading = !viewModelIsWallpaperDownloading
			if ((dirtyFlags and 0x7L) != 0L) {
				dirtyFlags = dirtyFlags or if (ringtoneNotDownloading) 0x4000L else 0x2000L
			}
			if ((dirtyFlags and 0x7L) != 0L) {
				dirtyFlags = dirtyFlags or if (wallpaperNotDownloading) 0x400L else 0x200L
			}
			ringtoneIconVisibility = if (ringtoneNotDownloading) View.VISIBLE else View.INVISIBLE
			wallpaperIconVisibility = if (wallpaperNotDownloading) View.VISIBLE else View.INVISIBLE
		} else {
			// These zeros never reach the views. This branch runs only when the low three bits are
			// clear, and the block that applies visibilities tests those same bits.
			wallpaperIconVisibility = 0
			ringtoneProgressVisibility = 0
			ringtoneSelectedVisibility = 0
			ringtoneIconVisibility = 0
			wallpaperSelectedVisibility = 0
			wallpaperProgressVisibility = 0
		}
		if ((dirtyFlags and 0x7L) != 0L) {
			ringtoneProgress.setVisibility(ringtoneProgressVisibility)
			wallpaperProgress.setVisibility(wallpaperProgressVisibility)
			ringtoneSelectedIcon.setVisibility(ringtoneSelectedVisibility)
			setAsRingtoneIcon.setVisibility(ringtoneIconVisibility)
			wallpaperSelectedIcon.setVisibility(wallpaperSelectedVisibility)
			setAsWallpaperIcon.setVisibility(wallpaperIconVisibility)
		}
		// Only a full invalidation rebinds labels and listeners, because setting the item or view
		// model changes neither.
		if ((dirtyFlags and 0x4L) != 0L) {
			moreOptionsLabel.setText(com.animalsounds.natureringtoneapp.R.string.more_options)
			moreOptionsLayout.setOnClickListener(mCallback4)
			setAsRingtoneLabel.setText(com.animalsounds.natureringtoneapp.R.string.set_as_ringtone)
			setAsRingtoneLayout.setOnClickListener(mCallback6)
			setAsWallpaperLabel.setText(com.animalsounds.natureringtoneapp.R.string.set_as_wallpaper)
			setAsWallpaperLayout.setOnClickListener(mCallback5)
		}
	}

	override fun setItem(item: RingtoneItem?) {
		// The field is written before the bit is set, so the scheduled pass reads the new item.
		this.mItem = item
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x1L
		}
		notifyPropertyChanged(8257540)
		requestRebind()
	}

	override fun setViewModel(viewModel: RingtonePreviewViewModel?) {
		this.mViewModel = viewModel
		synchronized(this) {
			mDirtyFlags = mDirtyFlags or 0x2L
		}
		notifyPropertyChanged(9)
		requestRebind()
	}

	/**
	 * Invalidates the view forcing a binding on the next frame.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			// Replaces the mask with 0x4 alone. Because 0x4 is also one of the low three bits, one
			// pass redoes both the visibilities and the static block.
			mDirtyFlags = 0x4L
		}
		requestRebind()
	}

	/**
	 * Nothing observable is registered, so this never triggers a rebind.
	 */
	override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
		return false
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return mDirtyFlags != 0L
		}
	}

	companion object {
		@JvmField
		val sViewsWithIds = SparseIntArray()

		init {
			// The ringtone icon goes to slot 13 by id; the constructor never hands that slot to
			// the base class.
			sViewsWithIds.put(com.animalsounds.natureringtoneapp.ringtones.R.id.ringtone_icon, 13)
		}
	}
}
