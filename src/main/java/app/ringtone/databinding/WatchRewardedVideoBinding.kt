/*
 * Binds a rewarded-video offer screen to the data model held by its base binding, with three
 * variant blocks included as child bindings. Pending work is kept as bits in mDirtyFlags.
 * onFieldChange sets one bit per observed field, and invalidateAll resets the flags to the
 * static-text bit. executeBindings takes and clears the bits under a lock, then updates only the
 * views whose bits are set. Each pass also flushes the three children, and hasPendingBindings and
 * setLifecycleOwner forward to them as well.
 */
package app.ringtone.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import androidx.databinding.adapters.TextViewBindingAdapter
import app.image.PicassoImageLoader
import app.io.Closeables as WatchVideoVariantState

class WatchRewardedVideoBinding private constructor(
    root: View,
    bindings: Array<out Any?>
) : PremiumOfferBaseBinding(
    null,
    root,
    bindings[4] as ConstraintLayout?,
    bindings[17] as Button?,
    bindings[8] as Button?,
    bindings[1] as ImageView?,
    bindings[5] as ConstraintLayout?,
    bindings[7] as ConstraintLayout?,
    bindings[6] as TextView?,
    bindings[2] as TextView?,
    bindings[9] as ActionButtonBindingBase?,
    bindings[10] as SecondaryButtonBindingBase?,
    bindings[11] as TextButtonBindingBase?,
    bindings[3] as TextView?
) {

    /**
     * Bit set of pending work: 0x1 to 0x8 come from onFieldChange and 0x20 from invalidateAll. The
     * starting -1 is replaced with 0x20 by the invalidateAll call in init.
     */
    @JvmField
    var mDirtyFlags = -1L

    // The generated names of views and the model that the base binding holds.
    private val variantsContainer get() = rootLayout
    private val mboundView1 get() = secondaryButton
    private val offerIcon get() = iconView
    private val mDataModel get() = dataModel

    /**
     * mapBindings walks the root into 0x12 (18) slots using INCLUDES and VIEWS_WITH_IDS. The
     * private constructor then casts each slot by index into the base binding's fields.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 0x12, INCLUDES, VIEWS_WITH_IDS))

    /**
     * Clearing the tags drops the layout's binding markers from the bound views. Tagging the root
     * with this binding lets it be found from its view, setContainedBinding links the three
     * children, and invalidateAll schedules the first full bind.
     */
    init {
        variantsContainer.setTag(null)
        mboundView1.setTag(null)
        offerIcon.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        standardLayout.setTag(null)
        specialLayout.setTag(null)
        titleText.setTag(null)
        subtitleText.setTag(null)
        setContainedBinding(standardPriceBlock)
        setContainedBinding(specialPriceBlock)
        setContainedBinding(goProBlock)
        percentOffText.setTag(null)
        root.setTag(com.animalsounds.natureringtoneapp.R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * No layout variables are bound here, so every id is refused.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Reading and zeroing the flags in one locked step keeps a change flagged during this pass
        // for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val dataModel = mDataModel
        var watchShortAdText = 0
        var orLabelText = 0
        var goPremiumText = 0
        // Only bit 0x20, set by invalidateAll, selects the static string resources.
        if ((dirtyFlags and 0x20L) != 0L) {
            watchShortAdText = com.animalsounds.natureringtoneapp.R.string.rv_watch_short_ad
            orLabelText = com.animalsounds.natureringtoneapp.R.string.or_label
            goPremiumText = com.animalsounds.natureringtoneapp.R.string.in_app_go_premium
        }
        var subtitle: String? = null
        var title: String? = null
        var watchVideoVariantState: WatchVideoVariantState? = null
        var percentOffVisibility = 0
        var videoAvailable: Boolean? = null
        // The 0x30 test covers the model fields, and 0x38 adds the LiveData bit 0x8. Since 0x20
        // passes both, a full invalidation reruns everything. When only the LiveData changes the
        // flags are 0x8, so the model fields are skipped and only videoAvailable is read again.
        if ((dirtyFlags and 0x38L) != 0L) {
            if ((dirtyFlags and 0x30L) != 0L) {
                if (dataModel != null) {
                    subtitle = dataModel.subtitle
                    title = dataModel.title
                    watchVideoVariantState = dataModel.session
                }
                if ((dirtyFlags and 0x30L) != 0L) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                if ((dirtyFlags and 0x30L) != 0L) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                percentOffVisibility = View.INVISIBLE
            }
            val videoAvailableLiveData = dataModel?.eventQueue
            // Registering the LiveData under local id 3 makes its changes reach onFieldChange,
            // which sets bit 0x8.
            updateLiveDataRegistration(3, videoAvailableLiveData)
            if (videoAvailableLiveData != null) {
                videoAvailable = videoAvailableLiveData.value as Boolean?
            }
        }
        // The placeholder is only resolved on passes that also load the icon.
        val placeholder = if ((dirtyFlags and 0x30L) != 0L) com.animalsounds.natureringtoneapp.R.drawable.category_wallpapers_placeholder else 0
        if ((dirtyFlags and 0x20L) != 0L) {
            this.mboundView1.setText(goPremiumText)
            this.titleText.setText(orLabelText)
            this.percentOffText.setText(watchShortAdText)
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            PicassoImageLoader.loadImage(this.offerIcon, subtitle, placeholder)
            this.standardLayout.visibility = View.VISIBLE
            this.specialLayout.visibility = View.VISIBLE
            TextViewBindingAdapter.setText(this.subtitleText, title)
            // Each included binding is marked dirty and notified of the new variant state
            val standardBlockImpl = this.standardPriceBlock as OfferButtonBinding
            synchronized(standardBlockImpl) {
                standardBlockImpl.mDirtyFlags = standardBlockImpl.mDirtyFlags or 1L
            }
            standardBlockImpl.notifyPropertyChanged(10)
            standardBlockImpl.executePendingBindings()
            val specialBlockImpl = this.specialPriceBlock as SecondaryOfferButtonBinding
            synchronized(specialBlockImpl) {
                specialBlockImpl.mDirtyFlags = specialBlockImpl.mDirtyFlags or 1L
            }
            specialBlockImpl.notifyPropertyChanged(10)
            specialBlockImpl.executePendingBindings()
            val goProBlockImpl = this.goProBlock as TextButtonBinding
            // The goPro block gets the variant state before it is marked dirty, so its own rebind
            // reads the new value.
            goProBlockImpl.purchaseOffer = watchVideoVariantState
            synchronized(goProBlockImpl) {
                goProBlockImpl.mDirtyFlags = goProBlockImpl.mDirtyFlags or 1L
            }
            goProBlockImpl.notifyPropertyChanged(10)
            goProBlockImpl.executePendingBindings()
            this.percentOffText.visibility = percentOffVisibility
        }
        // videoAvailable stays null when the model or its LiveData is null, and that null is
        // passed to all three blocks.
        if ((dirtyFlags and 0x38L) != 0L) {
            this.standardPriceBlock.setFree(videoAvailable)
            this.specialPriceBlock.setFree(videoAvailable)
            this.goProBlock.setFree(videoAvailable)
        }
        // The children are flushed on every pass, whatever the parent's bits, so their own pending
        // changes are applied with the parent's.
        this.standardPriceBlock.executePendingBindings()

        this.specialPriceBlock.executePendingBindings()

        this.goProBlock.executePendingBindings()
    }

    /**
     * The parent's own bits are checked under its lock first. After that, any child with work
     * makes the whole binding report pending.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (this.standardPriceBlock.hasPendingBindings()) {
            return true
        }
        if (this.specialPriceBlock.hasPendingBindings()) {
            return true
        }
        if (this.goProBlock.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 0x20 instead of adding it drops the other pending bits, which is enough
            // because 0x20 passes every test in executeBindings.
            mDirtyFlags = 0x20L
        }
        this.standardPriceBlock.invalidateAll()
        this.specialPriceBlock.invalidateAll()
        this.goProBlock.invalidateAll()
        requestRebind()
    }

    /**
     * Each local id from 0 to 3 maps to bit 1 shl id, so id 3 sets 0x8. Only fieldId 0, a change
     * of the whole observed object, marks the binding dirty and returns true to request a rebind.
     * Unknown ids return false.
     */
    override fun onFieldChange(
        localFieldId: Int,
        value: Any?,
        fieldId: Int
    ): Boolean {
        var z = false
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    z = true
                }
                return z
            }
            1 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    z = true
                }
                return z
            }
            2 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    z = true
                }
                return z
            }
            3 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x8L
                    }
                    z = true
                }
                return z
            }
        }
        return false
    }

    /**
     * Passing the owner down lets the children's LiveData observe the same lifecycle as the
     * parent.
     */
    override fun setLifecycleOwner(
        lifecycleOwner: LifecycleOwner?
    ) {
        super.setLifecycleOwner(lifecycleOwner)
        this.standardPriceBlock.setLifecycleOwner(lifecycleOwner)
        this.specialPriceBlock.setLifecycleOwner(lifecycleOwner)
        this.goProBlock.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        /**
         * Sized for the same 18 slots that mapBindings fills.
         */
        private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(0x12)

        @JvmField
        val VIEWS_WITH_IDS: SparseIntArray

        /**
         * The variant layouts take slots 9, 10 and 11, the same slots the constructor casts to the
         * three button binding bases.
         */
        init {
            // The three rewarded video variants are included into the view at index 4
            INCLUDES.setIncludes(0x4,
                arrayOf<String>(
                    "view_watch_rewarded_video_var_1",
                    "view_watch_rewarded_video_var_2",
                    "view_watch_rewarded_video_var_3"
                )
            ,
                intArrayOf(9, 10, 11),
                intArrayOf(
                    com.animalsounds.natureringtoneapp.R.layout.view_watch_rewarded_video_var_1,
                    com.animalsounds.natureringtoneapp.R.layout.view_watch_rewarded_video_var_2,
                    com.animalsounds.natureringtoneapp.R.layout.view_watch_rewarded_video_var_3
                ))
            // Maps view ids to slots 12 to 17. Only slot 17 (back_btn) is passed to the base
            // binding as a Button, and slots 12 to 16 are looked up but not used by this class.
            VIEWS_WITH_IDS = SparseIntArray()
            VIEWS_WITH_IDS.put(com.animalsounds.natureringtoneapp.R.id.constraintLayout5, 0xc)
            VIEWS_WITH_IDS.put(com.animalsounds.natureringtoneapp.R.id.imageView7, 0xd)
            VIEWS_WITH_IDS.put(com.animalsounds.natureringtoneapp.R.id.category_content, 0xe)
            VIEWS_WITH_IDS.put(com.animalsounds.natureringtoneapp.R.id.wtch_ad_label_wrap, 0xf)
            VIEWS_WITH_IDS.put(com.animalsounds.natureringtoneapp.R.id.constraintLayout3, 0x10)
            VIEWS_WITH_IDS.put(com.animalsounds.natureringtoneapp.R.id.back_btn, 0x11)
        }
    }
}
