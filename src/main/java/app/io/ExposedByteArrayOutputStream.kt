package app.io

import java.io.ByteArrayOutputStream

/**
 * ByteArrayOutputStream that exposes its internal byte array.
 */
class ExposedByteArrayOutputStream(
    size: Int
) : ByteArrayOutputStream(size) {
    /**
     * Returns the live backing array, not a copy; only the first size() bytes are valid.
     */
    val buffer: ByteArray
        get() = buf
}
