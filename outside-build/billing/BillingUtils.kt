/*
 * Static helpers for several unrelated jobs: loading Glide modules and building proxies by
 * reflection, probing image headers, reading a stream into one byte array, checking purchase
 * signatures, resolving colors and view state, and converting zzahy responses into q_2 objects.
 * The header probes share one pattern: each parser in the list gets the same stream or buffer,
 * rewound after every attempt, and the first known result wins. readAllBytes fills chunks strictly
 * in order and hands them to assembleBytes, which relies on that order. toPurchaseList builds on
 * toPurchase. State is kept only in view tags and in the maps and objects passed in.
 */
package billing

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.View
import c9.m_2
import c9.j
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.module.GlideModule
import com.google.android.gms.common.internal.h0_2
import com.google.android.gms.internal.firebase_auth_api.zzahy
import com.jaltevia.wallpapers.R
import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.ArrayDeque
import java.util.Arrays
import la.q_2
import la.v_2
import r0.n0_2
import r4.f_2
import r7.c_2
import x4.y_2

object BillingUtils {

    @JvmStatic
    fun loadGlideModule(className: String): GlideModule {
        val clazz: Class<*>
        try {
            clazz = Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }

        var module: Any?
        try {
            module = clazz.getDeclaredConstructor().newInstance()
        } catch (e: InstantiationException) {
            throwGlideModuleError(clazz, e)
        } catch (e: IllegalAccessException) {
            throwGlideModuleError(clazz, e)
        } catch (e: NoSuchMethodException) {
            throwGlideModuleError(clazz, e)
        } catch (e: InvocationTargetException) {
            throwGlideModuleError(clazz, e)
        }

        // An instantiated class that is not a GlideModule is rejected.
        if (module is GlideModule) return module
        throw RuntimeException("Expected instanceof GlideModule, but found: $module")
    }

    @JvmStatic
    fun throwGlideModuleError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
        throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
    }

    @JvmStatic
    fun createProxy(interfaceClass: Class<*>, invocationHandler: InvocationHandler?): Any? {
        // A null handler gives null, not a proxy. The proxy uses this object's class loader, and
        // cast checks that the result implements interfaceClass.
        if (invocationHandler == null) return null
        return interfaceClass.cast(Proxy.newProxyInstance(BillingUtils::class.java.classLoader, arrayOf<Class<*>>(interfaceClass), invocationHandler))
    }

    @JvmStatic
    fun isAsciiOrLeadByte(b: Byte): Boolean {
        return b > -65
    }

    @JvmStatic
    fun attachPoolingContainerListener(view: View) {
        // Walks the view and all of its descendants.
        val descendants = of.e_2()
        descendants.d = com.bumptech.glide.d_2.d(n0_2(view, null), descendants, descendants)
        while (descendants.hasNext()) {
            val childView = descendants.next() as View
            var listenerHolder = childView.getTag(R.id.pooling_container_listener_holder_tag) as x0.a_2?
            if (listenerHolder == null) {
                listenerHolder = x0.a_2()
                childView.setTag(R.id.pooling_container_listener_holder_tag, listenerHolder)
            }
            val listeners = listenerHolder.a
            val lastIndex = com.bumptech.glide.e_2.l(listeners)
            // Only a holder whose listener list reports a last index of 0 or more reaches the
            // throw.
            if (-1 < lastIndex) {
                throw d.n_2.f(listeners, lastIndex)
            }
        }
    }

    @JvmStatic
    fun applyAlphaToColor(alpha: Float, red: Int, green: Int): Int {
        return i0.b_2.f(i0.b_2.h(green, Math.round(Color.alpha(green) * alpha)), red)
    }

    @JvmStatic
    fun toPorterDuffMode(i: Int): PorterDuff.Mode? = if (i == 0) null else when (w.e_2.d(i)) {
        0 -> PorterDuff.Mode.CLEAR
        1 -> PorterDuff.Mode.SRC
        2 -> PorterDuff.Mode.DST
        3 -> PorterDuff.Mode.SRC_OVER
        4 -> PorterDuff.Mode.DST_OVER
        5 -> PorterDuff.Mode.SRC_IN
        6 -> PorterDuff.Mode.DST_IN
        7 -> PorterDuff.Mode.SRC_OUT
        8 -> PorterDuff.Mode.DST_OUT
        9 -> PorterDuff.Mode.SRC_ATOP
        10 -> PorterDuff.Mode.DST_ATOP
        11 -> PorterDuff.Mode.XOR
        12 -> PorterDuff.Mode.ADD
        13 -> PorterDuff.Mode.MULTIPLY
        14 -> PorterDuff.Mode.SCREEN
        15 -> PorterDuff.Mode.OVERLAY
        16 -> PorterDuff.Mode.DARKEN
        17 -> PorterDuff.Mode.LIGHTEN
        else -> null
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getOrientation(
        parsers: List<o4.e_2>,
        inputStream: InputStream?,
        byteArrayPool: f_2
    ): Int {
        // A null stream gives -1, the same value as "no parser found an orientation".
        if (inputStream == null) return -1
        // Parsers need mark/reset, so a stream without it is wrapped in y_2 with the pool. The
        // mark limit of 5242880 bytes bounds how far a parser can read and still rewind.
        val bufferedInput = if (!inputStream.markSupported()) y_2(inputStream, byteArrayPool) else inputStream
        bufferedInput.mark(5242880)
        for (parser in parsers) {
            val orientation = try {
                parser.c(bufferedInput, byteArrayPool)
            } finally {
                // Resets in finally, so the next parser starts at the marked point even when this
                // one throws.
                bufferedInput.reset()
            }
            if (orientation != -1) return orientation
        }
        return -1
    }

    @JvmStatic
    fun getDecoderFor(decodeFormat: Int): da.b_2 = when (decodeFormat) {
        1 -> c9.e_2()
        else -> m_2()
    }

    @JvmStatic
    fun assembleBytes(totalLength: Int, chunks: ArrayDeque<ByteArray>): ByteArray {
        var result: ByteArray
        if (chunks.isEmpty()) return ByteArray(0)
        val firstChunk = chunks.removeFirst()
        if (firstChunk.size == totalLength) return firstChunk
        var remaining = totalLength - firstChunk.size
        // copyOf pads or truncates to totalLength. A first chunk longer than totalLength leaves
        // remaining negative, so the loop exits at once.
        val copy = firstChunk.copyOf(totalLength)
        while (true) {
            result = copy
            if (remaining <= 0) {
                break
            }
            val chunk = chunks.removeFirst()
            val min = Math.min(remaining, chunk.size)
            // Writes each next chunk at the next free offset. With totalLength 300 and chunks of
            // 128 and 512, 128 bytes come first, then min(172, 512) = 172 bytes are written at
            // offset 128.
            System.arraycopy(chunk, 0, result, totalLength - remaining, min)
            remaining -= min
        }
        return copy
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readAllBytes(input: gc.d_2): ByteArray {
        val chunks = ArrayDeque<ByteArray>(20)
        // highestOneBit(0) is 0, so this is min(8192, max(128, 0)) = 128.
        var bufLen = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
        var totalLength = 0
        // Total size is capped at Integer.MAX_VALUE - 8 bytes.
        while (totalLength < Integer.MAX_VALUE - 8) {
            val chunkSize = Math.min(bufLen, Integer.MAX_VALUE - 8 - totalLength)
            val chunk = ByteArray(chunkSize)
            chunks.add(chunk)
            var offset = 0
            while (offset < chunkSize) {
                val read = input.read(chunk, offset, chunkSize - offset)
                if (read == -1) {
                    return assembleBytes(totalLength, chunks)
                }
                offset += read
                totalLength += read
            }
            // Grow the next chunk, saturating at the Int range.
            val grown = bufLen.toLong() * (if (bufLen < 4096) 4 else 2)
            bufLen = when {
                grown > Int.MAX_VALUE.toLong() -> Int.MAX_VALUE
                grown < Int.MIN_VALUE.toLong() -> Int.MIN_VALUE
                else -> grown.toInt()
            }
        }
        // Once the cap is reached, one extra byte still available means the data cannot fit, so
        // OutOfMemoryError is thrown.
        if (input.read() != -1) {
            throw OutOfMemoryError("input is too large to fit in a byte array")
        }
        return assembleBytes(Integer.MAX_VALUE - 8, chunks)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getImageTypeFromBuffer(parsers: List<o4.e_2>, byteBuffer: ByteBuffer?): ImageHeaderParser.ImageType {
        if (byteBuffer == null) return ImageHeaderParser.ImageType.UNKNOWN
        for (parser in parsers) {
            val type = try {
                parser.a(byteBuffer)
            } finally {
                (byteBuffer as Buffer).position(0)
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) return type
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getImageType(
        parsers: List<o4.e_2>,
        inputStream: InputStream?,
        byteArrayPool: f_2
    ): ImageHeaderParser.ImageType {
        // Same as getOrientation, but each parser's d result is used and UNKNOWN means "not
        // recognised".
        if (inputStream == null) return ImageHeaderParser.ImageType.UNKNOWN
        val bufferedInput = if (!inputStream.markSupported()) y_2(inputStream, byteArrayPool) else inputStream
        bufferedInput.mark(5242880)
        for (parser in parsers) {
            val type = try {
                parser.d(bufferedInput)
            } finally {
                bufferedInput.reset()
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) return type
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    @JvmStatic
    fun verifyPurchase(productId: String, signedData: String?, signature: String?): Boolean {
        // No public key is set, so only the static test products pass.
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(null) || TextUtils.isEmpty(signature)) {
            if (productId == "android.test.purchased" ||
                productId == "android.test.canceled" ||
                productId == "android.test.refunded" ||
                productId == "android.test.item_unavailable") {
                return true
            } else {
                Log.e("IABUtil/Security", "Purchase verification failed: missing data.")
                return false
            }
        }

        // Decodes an X.509 key and builds an RSA public key. A missing algorithm is rethrown as
        // RuntimeException, while a bad spec or Base64 error is logged and rethrown, unlike the
        // verify step below.
        val key: PublicKey = when {
            else -> try {
                val decodedKey = Base64.decode(null as String?, Base64.DEFAULT)
                val keyFactory = KeyFactory.getInstance("RSA")
                keyFactory.generatePublic(X509EncodedKeySpec(decodedKey))
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException(e)
            } catch (e: InvalidKeySpecException) {
                Log.e("IABUtil/Security", "Invalid key specification.")
                throw IllegalArgumentException(e)
            } catch (e: IllegalArgumentException) {
                Log.e("IABUtil/Security", "Base64 decoding failed.")
                throw e
            }
        }

        return try {
            // Checks the Base64-decoded signature over signedData's bytes with SHA1withRSA. Every
            // exception caught below is logged and turned into false.
            val sig = Signature.getInstance("SHA1withRSA")
            sig.initVerify(key)
            sig.update(signedData?.toByteArray())

            if (!sig.verify(Base64.decode(signature, Base64.DEFAULT))) {
                Log.e("IABUtil/Security", "Signature verification failed.")
                return false
            }
            true
        } catch (e: NoSuchAlgorithmException) {
            Log.e("IABUtil/Security", "NoSuchAlgorithmException.")
            false
        } catch (e: InvalidKeyException) {
            Log.e("IABUtil/Security", "Invalid key specification.")
            false
        } catch (e: SignatureException) {
            Log.e("IABUtil/Security", "Signature exception.")
            false
        } catch (e: IllegalArgumentException) {
            Log.e("IABUtil/Security", "Base64 decoding failed.")
            false
        }
    }




    @JvmStatic
    fun updateShadowElevation(view: View, shapeableDelegate: j) {

            val configuration = shapeableDelegate.b
            if (configuration.c != null && configuration.c!!.a) {
                var parentElevation = 0f
                var parent = view.parent
                while (parent is View) {
                    parentElevation += (parent as View).elevation
                    parent = parent.parent
                }
                // C() is called only when the sum changed, so repeated calls with the same
                // hierarchy do nothing more.
                if (shapeableDelegate.b.m != parentElevation) {
                    shapeableDelegate.b.m = parentElevation
                    shapeableDelegate.C()
                }
            }
    }
    @JvmStatic
    fun resolveColor(context: Context?, attr: Int, defaultValue: Int): Int {
        val typedValue: TypedValue? = c_2.s(context!!, attr)
        var colorInt: Int? = null
        if (typedValue != null) {
            val resourceId = typedValue.resourceId
            colorInt = if (resourceId != 0) {
                g0.c_2.getColor(context, resourceId)
            } else {
                typedValue.data
            }
        }
        return colorInt ?: defaultValue
    }
    @JvmStatic
    fun resolveViewColor(view: View, attr: Int): Int {

        val context = view.context
        val typedValue=c_2.x(view.context,view.javaClass.canonicalName,attr)
        val resourceId = typedValue.resourceId
        if (resourceId != 0) {
            return g0.c_2.getColor(context, resourceId)
        }
        return typedValue.data
    }
    @JvmStatic
    fun tintDrawable(drawable: Drawable, tint: Int) {
        drawable.setTint(tint)
    }
    @JvmStatic
    fun addSuppressed(e: Throwable, exception: Throwable) {
        if (e != exception) {
            val api = df.a_2.a
            if (api != null && api < 19) {
                val suppressed = cf.a_2.a
                if (suppressed != null) {
                    suppressed.invoke(e, exception)
                    return
                }
                return
            }
            e.addSuppressed(exception)
        }
    }
    @JvmStatic
    fun getValueOrDefault(preferences: e1.b_2, key: e1.e_2, defaultValue: Serializable?): Any? {
        var value = preferences.a[key]
        if (value is ByteArray) {
            val source = value
            value = Arrays.copyOf(source, source.size)
        }
        return value ?: defaultValue
    }

    @JvmStatic
    fun toPurchase(startupResponse: zzahy?): q_2? {
        if (startupResponse == null) return null
        return if (!TextUtils.isEmpty(startupResponse.zze())) {
            val id = startupResponse.zzd()
            val name = startupResponse.zzc()
            val timestamp = startupResponse.zza()
            val phoneInfo = startupResponse.zze()
            h0_2.e(phoneInfo)
            v_2(timestamp, id, name, phoneInfo)
        } else if (startupResponse.zzb() != null) {
            val id = startupResponse.zzd()
            val name = startupResponse.zzc()
            val timestamp = startupResponse.zza()
            val totpInfo = startupResponse.zzb()
            h0_2.i(totpInfo, "totpInfo cannot be null.")
            la.y_2(id, name, timestamp, totpInfo)
        } else null
    }


    @JvmStatic
    fun toPurchaseList(responses: List<zzahy>?): ArrayList<q_2> {
        val result = ArrayList<q_2>()
        if (responses == null || responses.isEmpty()) {
            return result
        }

        for (startupResponse in responses) {
            toPurchase(startupResponse)?.let { result.add(it) }
        }

        return result
    }
}
