/*
 * Implements many single-method callback interfaces in one class, and kind chooses what each call
 * does. The methods share no state except kind and the static registrar read for kind 19, and none
 * of them calls another. c builds objects from a container: installations, ABT, a shared registrar
 * or scheduled executors. apply encodes an event into bytes. g sets the bottom padding from window
 * insets. onSuccess and then handle task results.
 */
package app.listeners

// Library branches of CallbackDispatcher (Firebase component registrars, event encoder, In-App
// Messaging, Firestore task continuation, androidx window insets), cut from
// src/main/java/app/listeners/CallbackDispatcher.kt, which keeps the app branches (onComplete,
// onFailure).

import android.content.Context
import android.provider.Settings
import android.view.View
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import g9.b0_2
import gc.s_2
import hb.u_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.ScheduledExecutorService
import na.p_2
import nd.n1_2
import nd.o1_2
import q2.m_2
import r0.n_2
import r0.q1_2
import ya.o_2

class CallbackDispatcher(val kind: Int) : na.d_2, b0_2, OnSuccessListener<Any?>, Continuation<Any?, Any?>,
    n5.e_2, OnCompleteListener<Any?>, OnFailureListener, n_2, ld.b_2, zb.a_2, q2.l_2 {
    override fun a(handler: q2.j, entry: m_2) {
        when (kind) {
            28 -> handler.b(entry)
            else -> handler.e(entry)
        }
    }

    override fun apply(o: Any?): Any? {
        val event = o as hc.e_2
        val encoder = s_2.a
        val stream = ByteArrayOutputStream()
        try {
            // An IOException from the encoder is swallowed, so the result holds only the bytes
            // written before the failure and may be empty.
            encoder.n(event, stream)
        } catch (e: IOException) {
        }
        return stream.toByteArray()
    }

    override fun b(): Boolean {
        when (kind) {
            15 -> return true
        }
        return false
    }

    override fun c(container: cd.n_2): Any? {
        when (kind) {
            0 -> return FirebaseInstallationsRegistrar.a(container)
            5 -> return AbtRegistrar.a(container)
            19 -> {
                val versions = container.g(p_2.a(ic.a_2::class.java))
                // Lazily created shared registrar (double-checked locking)
                var registrar = ic.c_2.c
                if (registrar == null) {
                    synchronized(ic.c_2::class.java) {
                        // The first read, outside the lock, skips locking once the registrar
                        // exists. This second read, inside the lock, stops two threads from both
                        // creating one, so every kind-19 call shares a single instance.
                        registrar = ic.c_2.c
                        if (registrar == null) {
                            registrar = ic.c_2(0)
                            ic.c_2.c = registrar
                        }
                    }
                }
                return ic.b_2(versions, registrar)
            }
            24 -> return ExecutorsRegistrar.a.get() as ScheduledExecutorService
            25 -> return ExecutorsRegistrar.c.get() as ScheduledExecutorService
            26 -> return ExecutorsRegistrar.b.get() as ScheduledExecutorService
        }
        // Kinds not listed here return the shared oa.k.INSTANCE instead of failing.
        return oa.k.INSTANCE
    }

    override fun e(b: zb.b_2) {
    }

    override fun g(view: View, q1: q1_2): q1_2 {
        val context: Context = view.context
        // Gesture navigation: leave the padding unchanged
        if (Settings.Secure.getInt(context.contentResolver, "navigation_mode", 0) == 2) {
            return q1
        }
        // Only the d value of the insets read with f(2) becomes the bottom padding, and the other
        // three paddings are kept. The insets come back unchanged on both paths.
        val insets = q1.a.f(2)
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.d)
        return q1
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            7 -> (result as nd.f_2).b()
            else -> com.bumptech.glide.d_2.v("Starting InAppMessaging runtime with Installation ID " + (result as String))
        }
    }

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // Kinds 8 and 9 return fixed values without looking at the task.
            8 -> return 403
            9 -> return -1
        }
        if (task.isSuccessful) {
            // A successful task's result is cast to Void?, so only a null or Void result passes.
            return task.result as Void?
        }
        // Status exceptions are converted through u_2.f; anything else is wrapped with code UNKNOWN
        var exception: Exception? = task.exception
        if (exception is n1_2) {
            exception = u_2.f(exception.a)
        } else if (exception is o1_2) {
            exception = u_2.f(exception.a)
        }

        if (exception is o_2) {
            // An o_2, whether thrown by the task or made by u_2.f, is rethrown as it is.
            throw exception
        }

        // A failed task with no exception makes exception!! throw a NullPointerException.
        throw o_2(exception!!.message, ya.n_2.UNKNOWN, exception)
    }
}
