/*
 * A wallpaper model parcelled field by field between screens, plus formatting for its byte size
 * and for counts. writeToParcel and CREATOR share one fourteen-field order. tags is the only field
 * read back without !!, so it alone may be null.
 */
package com.jaltevia.wallpapers.data.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

data class Wallpaper(
    val id: Int = 0,
    val title: String = "",
    val number: Int = 0,
    val categoryId: Int = 0,
    val categoryName: String = "",
    val resolution: String = "",
    val size: Long = 0,
    val likes: Int = 0,
    val image: String = "",
    val thumbnail: String = "",
    val background: String = "",
    val colors: List<String> = emptyList(),
    val tags: String? = null,
    val isPremium: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id); dest.writeString(title); dest.writeInt(number); dest.writeInt(categoryId)
        dest.writeString(categoryName); dest.writeString(resolution); dest.writeLong(size); dest.writeInt(likes)
        dest.writeString(image); dest.writeString(thumbnail); dest.writeString(background)
        // colors is written with writeStringList and read back through createStringArrayList as an
        // ArrayList; tags is written and read as a nullable string.
        dest.writeStringList(colors); dest.writeString(tags); dest.writeInt(if (isPremium) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Wallpaper> {
            override fun createFromParcel(p: Parcel) = Wallpaper(
                p.readInt(), p.readString()!!, p.readInt(), p.readInt(), p.readString()!!, p.readString()!!,
                p.readLong(), p.readInt(), p.readString()!!, p.readString()!!, p.readString()!!,
                p.createStringArrayList()!!, p.readString(), p.readInt() == 1
            )

            override fun newArray(size: Int) = arrayOfNulls<Wallpaper>(size)
        }

        /** Placeholders (id 0) shown until the related wallpapers arrive. */
        fun getDemoWallpapers(): List<Wallpaper> = List(3) { Wallpaper() }

        /** Bytes as "2.3 MB". */
        fun formatSize(size: Long): String {
            // Below 1024 the raw byte count is shown without decimals; for example, 512 gives "512
            // B".
            if (size < 1024) return "$size B"
            val units = arrayOf("KB", "MB", "GB")
            var value = size / 1024.0
            var unit = 0
            // Divides by 1024 until the value is under 1024 or the unit is GB, the last one. For
            // example, 2,411,724 bytes is 2355.2 KB, then 2.3 MB; anything larger still stays in
            // GB.
            while (value >= 1024 && unit < units.size - 1) { value /= 1024; unit++ }
            return String.format(Locale.US, "%.1f %s", value, units[unit])
        }

        /** Counts as "950", "1.2K", "3.4M". */
        fun formatCount(count: Int): String = when {
            // Locale.US keeps the decimal point a dot. 1,234,567 gives "1.2M", while 999,999 takes
            // the K branch and prints "1000.0K".
            count >= 1_000_000 -> String.format(Locale.US, "%.1fM", count / 1_000_000.0)
            count >= 1_000 -> String.format(Locale.US, "%.1fK", count / 1_000.0)
            else -> count.toString()
        }
    }
}
