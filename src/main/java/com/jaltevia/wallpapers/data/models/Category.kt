/*
 * A category model carried between screens as a Parcelable: writeToParcel writes its six fields in
 * declaration order, with each boolean as 1 or 0, and CREATOR reads them back in exactly that
 * order, so the two must always change together.
 */
package com.jaltevia.wallpapers.data.models

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val id: Int = 0,
    val name: String = "",
    val image: String = "",
    val premiumCode: String = "",
    val isPremium: Boolean = false,
    val isPurchased: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id); dest.writeString(name); dest.writeString(image); dest.writeString(premiumCode)
        dest.writeInt(if (isPremium) 1 else 0); dest.writeInt(if (isPurchased) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Category> {
            // The reads must match writeToParcel's order field for field; a single mismatch shifts
            // every later value into the wrong field.
            override fun createFromParcel(p: Parcel) = Category(
                p.readInt(), p.readString()!!, p.readString()!!, p.readString()!!, p.readInt() == 1, p.readInt() == 1
            )

            override fun newArray(size: Int) = arrayOfNulls<Category>(size)
        }

        /** Placeholders (id 0) shown until the categories arrive. */
        fun getDemoCategories(): ArrayList<Category> = arrayListOf(Category(), Category(), Category())
    }
}
