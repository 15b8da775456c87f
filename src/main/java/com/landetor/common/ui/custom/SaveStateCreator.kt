/*
 * Rebuilds a SaveState from a Parcel in the order it was written; SaveState's class loader is
 * passed so the nested Parcelable's class can be resolved.
 */
package com.landetor.common.ui.custom

import android.os.Parcel
import android.os.Parcelable

internal class SaveStateCreator : Parcelable.Creator<SaveState> {
    override fun createFromParcel(parcel: Parcel): SaveState {
        return SaveState(
            parcel.readParcelable<Parcelable>(SaveState::class.java.classLoader),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readFloat()
        )
    }

    override fun newArray(size: Int): Array<SaveState?> {
        return arrayOfNulls(size)
    }
}
