/*
 * Bundles an IntentSender with an optional fill-in intent and a flag mask and values so the group
 * can pass through a Parcel. writeToParcel writes the sender, the fill-in intent and then both
 * ints. The reader behind CREATOR must use that same order.
 */
package app.result

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import parcel.ParcelableCreator

/**
 * Typed wrapper for an [IntentSender] together with its fill-in intent and flags.
 */
class IntentSenderRequest(
    @JvmField val intentSender: IntentSender,
    @JvmField val fillInIntent: Intent?,
    @JvmField val flagsMask: Int,
    @JvmField val flagsValues: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intentSender, flags)
        // writeParcelable accepts null, so an absent fill-in intent still takes its slot.
        dest.writeParcelable(fillInIntent, flags)
        dest.writeInt(flagsMask)
        dest.writeInt(flagsValues)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntentSenderRequest> =
            ParcelableCreator(6) as Parcelable.Creator<IntentSenderRequest>
    }
}
