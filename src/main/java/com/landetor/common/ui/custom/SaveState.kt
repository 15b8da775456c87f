/*
 * Carries a nested Parcelable state, two integer states and a progress value through a Parcel.
 * SaveStateCreator rebuilds it by reading the fields back in the order writeToParcel writes them.
 */
package com.landetor.common.ui.custom

import android.os.Parcel
import android.os.Parcelable

internal class SaveState : Parcelable {
    val superState: Parcelable?
    val currentState: Int
    val startState: Int
    val progress: Float

    constructor(superState: Parcelable?, currentState: Int, startState: Int, progress: Float) {
        this.superState = superState
        this.currentState = currentState
        this.startState = startState
        this.progress = progress
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Changing this order needs the same change in createFromParcel, or fields are read into the
     * wrong slots.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(superState, flags)
        out.writeInt(currentState)
        out.writeInt(startState)
        out.writeFloat(progress)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SaveState> = SaveStateCreator()
    }
}
