/*
 * Carries a list of Parcelable items as one Parcelable value. Writing stores the item count and
 * then each item; CREATOR reads the count first and rebuilds the list in the same order.
 */
package com.calnobex.document.tools

import android.os.Parcel
import android.os.Parcelable

data class Medium<T : Parcelable>(
    val data: List<T>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must come first because createFromParcel reads it to know how many items
        // follow.
        parcel.writeInt(data.size)
        data.forEach {
            parcel.writeParcelable(it, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Medium<Parcelable>> {
        override fun createFromParcel(parcel: Parcel): Medium<Parcelable> {
            val size = parcel.readInt()
            val list = ArrayList<Parcelable?>(size)
            repeat(size) {
                list.add(
                    parcel.readParcelable<Parcelable>(
                        Medium::class.java.classLoader
                    )
                )
            }
            return Medium(list as List<Parcelable>)
        }

        override fun newArray(size: Int): Array<Medium<Parcelable>?> {
            return arrayOfNulls(size)
        }
    }

}
