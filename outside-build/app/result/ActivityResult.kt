/*
 * Carries an activity's result code and optional data intent through a Parcel. writeToParcel
 * writes the code, then a presence flag, then the intent's fields only when it exists, so a reader
 * must take them in that order. CREATOR hands reading to the shared ParcelableCreator.
 */
package app.result

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelableCreator

/**
 * Container for the result code and the result data returned by an Activity.
 */
class ActivityResult(
    /** The intent data or `null` */
    @JvmField val data: Intent?,
    /** The result code. */
    @JvmField val resultCode: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // The flag tells a reader whether intent fields follow: null data writes only resultCode
        // and 0.
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }

    override fun toString(): String {
        val sb = StringBuilder("ActivityResult{resultCode=")
        // Known codes print by name, others as numbers: RESULT_OK gives resultCode=RESULT_OK, 5
        // gives resultCode=5.
        when (resultCode) {
            Activity.RESULT_CANCELED -> sb.append("RESULT_CANCELED")
            Activity.RESULT_OK -> sb.append("RESULT_OK")
            else -> sb.append(resultCode)
        }
        sb.append(", data=").append(data)
        sb.append('}')
        return sb.toString()
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityResult> =
            ParcelableCreator(5) as Parcelable.Creator<ActivityResult>
    }
}
