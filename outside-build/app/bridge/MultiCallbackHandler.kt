/*
 * Collects unrelated callbacks behind one class. target holds the one object a call works on and
 * kind tells instances apart, and each method casts target to what it needs, so calls must be
 * paired with an instance whose target matches. The only state shared between calls is the target
 * itself, such as the change map that mergeChange fills or the content builder that the set
 * methods fill before build. The longer paths handle a deferred deep-link response, fold document
 * changes per key, compare items for a list diff, load an animation composition from a stream with
 * optional caching, and back off token refreshes after network failures.
 */
package app.bridge

// Library branches of MultiCallbackHandler (Lottie network fetch, Glide, Gson, Firestore, Firebase
// Analytics and token refresh, Ads, Play update-manager factory, androidx ContentInfo/RecyclerView
// internals), cut from src/main/java/app/bridge/MultiCallbackHandler.kt, which keeps the app
// branches (onResponse/onError kind 2, onSuccess kinds 9, 11 and default).

import android.app.BroadcastOptions
import android.app.PendingIntent
import android.content.ClipData
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.view.ContentInfo
import android.view.View

import animlog.AnimLogger

import appupdate.ContextHolder
import appupdate.UpdateChecks
import appupdate.UpdateManagerImpl

import assertions.Checks

import auth.TokenRefresher


import changes.ChangeType
import changes.DocumentViewChange

import com.google.android.gms.internal.ads.zzbhu
import com.google.android.gms.internal.ads.zzbim
import com.google.android.gms.tasks.OnFailureListener

import compat.BroadcastCompat

import components.AdMediaContent
import components.ServiceComponent

import composition.CompositionFactory
import composition.LoadResult

import construct.ObjectFactory

import content.ContentApi
import content.ContentBuilder
import content.ContentPayload

import db.DocumentKey

import drawable.LazyDrawableResource

import engine.JobListener
import engine.LoadJob
import engine.ResourceHolder

import errors.NetworkException

import executor.TaskExecutor

import fetch.CompositionFetcher

import host.Host


import adsinternal.JobFactorySpec
import adsinternal.MediaContentImpl

import adslog.AdsLog

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.EnumMap
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.ZipInputStream

import json.JsonFailure

import measurement.DiffTask
import measurement.MeasurementService
import measurement.NetworkCallback


import options.DecodeOptions

import org.json.JSONException
import org.json.JSONObject

import pager.PageListener

import platform.PlatformContent

import pool.ObjectPool

import pools.PoolFactory

import providers.InstanceProvider

import recycler.BoundsCallback
import recycler.ItemDiffCallback
import recycler.ItemLayoutParams
import recycler.LayoutManagerBase
import recycler.ListDiffer


import suppliers.ContextSupplier

import tasks.RefreshHandle

import transcode.Transcoder

open class MultiCallbackHandler(var target: Any?, val kind: Int) :
    ParsedListener, Transcoder, NetworkCallback, zzbhu, BoundsCallback, ResponseCallback, OnSuccessListener<Any>,
    InstanceProvider, OnFailureListener, PageListener, ObjectFactory, PoolFactory, ContentBuilder {

    /**
     * The fetcher is not kept. The cache becomes the target that fetchComposition writes temp
     * files into and renames them in.
     */
    constructor(cache: CompositionCache, fetcher: CompositionFetcher) : this(cache, 0)
    /**
     * Starts a content builder from the clip and its source. setLinkUri, setFlags and setExtras
     * fill it, and build produces the payload.
     */
    constructor(data: ClipData, source: Int) : this(ContentApi.newBuilder(data, source), 22)

    /**
     * Kind 13 starts with no target. Every other kind gets an empty HashMap, which is the shape
     * mergeChange casts to.
     */
    constructor(kind: Int) : this(
        when (kind) {
            13 -> null
            else -> HashMap<Any, Any>()
        },
        kind
    )

    /**
     * Frame and page events are accepted and ignored.
     */
    override fun onFrameChanged(value: Int) {

    }

    override fun onPageChanged(position: Int) {

    }

    override fun onPageScrolled(position: Int, offset: Float) {

    }


    /**
     * Outer top edge of the item: its top minus the decoration inset and the top margin. A top of
     * 100, an inset of 8 and a margin of 4 give 88.
     */
    override fun getTopWithMargin(backgroundView: View): Int {

        val params = backgroundView.getLayoutParams() as ItemLayoutParams
        return backgroundView.top -
                params.decorInsets.top -
                params.topMargin
    }

    /**
     * Mirror of the top edge: bottom plus the bottom decoration inset plus the bottom margin, so a
     * bottom of 200, an inset of 8 and a margin of 4 give 212.
     */
    override fun getBottomWithMargin(backgroundView: View): Int {

        val params = backgroundView.getLayoutParams() as ItemLayoutParams

        return (backgroundView.bottom + params.decorInsets.bottom
                + params.bottomMargin)
    }



    override fun getItemCount(): Int {
        return   (target as LayoutManagerBase).topPadding()
    }

    /**
     * The end edge is the height less the bottom padding, so 800 and 16 give 784.
     */
    override fun getParentEnd(): Int {
        val manager = target as LayoutManagerBase
        return manager.height - manager.bottomPadding()
    }

    override fun findViewByPosition(position: Int): View? {
        return (target as LayoutManagerBase).childAt(position)
    }

    // The key class is only known at runtime; the type argument is erased.
    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {
        // The target must be a parameterized type whose first type argument is a plain class.
        // Anything else, such as a raw EnumMap or a wildcard key, throws JsonFailure. The map is
        // built with that runtime key class.
        val type = target as Type
        if (type !is ParameterizedType) {
            throw JsonFailure("Invalid EnumMap type: " + type.toString(), 5)
        }
        val keyType = type.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw JsonFailure("Invalid EnumMap type: " + type.toString(), 5)
        }
        return EnumMap<TimeUnit, Any>(keyType as Class<TimeUnit>)
    }

    override fun setLinkUri(uri: Uri) {
        ContentApi.applyLinkUri(target as ContentInfo.Builder, uri)
    }

    /**
     * Builds a load job from the executors, listeners and pool held in the spec; each cast fails
     * if the field in the spec has another type.
     */
    override fun create(): Any {
        val spec = target as JobFactorySpec
        return LoadJob(
            spec.diskCacheExecutor as TaskExecutor,
            spec.sourceExecutor as TaskExecutor,
            spec.sourceUnlimitedExecutor as TaskExecutor,
            spec.animationExecutor as TaskExecutor,
            spec.jobListener as JobListener,
            spec.resourceListener as JobListener,
            spec.pool as ObjectPool
        )
    }

    override fun build(): ContentPayload {
        return ContentPayload(PlatformContent((target as ContentInfo.Builder).build()))
    }


    /**
     * Only 200, 204 and 304 count as success. A successful, error-free, non-empty body is parsed
     * as JSON. A deep link that some activity can open is logged as a campaign event, saved to
     * preferences and announced by broadcast. Every other outcome ends in a log line.
     */
    override fun onResponse(status: Int, error: Throwable?, body: ByteArray?) {
        val service = target as MeasurementService
        val log = service.log
        if (status != 200 && status != 204 && status != 304) {
            MeasurementService.ensureActive(log)
            log.warning.logStatus(status, "Network Request for Deferred Deep Link failed. response, exception", error)
            return
        }
        if (error == null) {
            val prefs = service.prefs
            MeasurementService.ensureCreated(prefs)
            // The fetched flag is set once the request succeeds, before the body is checked, so an
            // empty or unparsable body still leaves it set.
            prefs.deepLinkFetched.set(true)
            if (body != null && body.size != 0) {
                val text = String(body)
                try {
                    val json = JSONObject(text)
                    val deepLink = json.optString("deeplink", "")
                    if (TextUtils.isEmpty(deepLink)) {
                        MeasurementService.ensureActive(log)
                        log.debug.log("Deferred Deep Link is empty.")
                        return
                    }
                    val gclid = json.optString("gclid", "")
                    val gbraid = json.optString("gbraid", "")
                    val adSource = json.optString("gad_source", "")
                    // A missing timestamp reads as 0.0.
                    val timestamp = json.optDouble("timestamp", 0.0)
                    val bundle = Bundle()
                    val component: ServiceComponent = service.component
                    MeasurementService.ensureCreated(component)
                    val owner = component.service as MeasurementService
                    if (!TextUtils.isEmpty(deepLink)) {
                        val context = owner.context
                        // The link counts as valid only if at least one activity resolves a VIEW
                        // intent for it.
                        val matches: List<ResolveInfo>? = context.packageManager
                            .queryIntentActivities(Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0)
                        if (matches != null && !matches.isEmpty()) {
                            if (!TextUtils.isEmpty(gbraid)) {
                                bundle.putString("gbraid", gbraid)
                            }
                            if (!TextUtils.isEmpty(adSource)) {
                                bundle.putString("gad_source", adSource)
                            }
                            // gclid is always put, even when empty, while gbraid and gad_source
                            // are put only when they are not empty.
                            bundle.putString("gclid", gclid)
                            bundle.putString("_cis", "ddp")
                            service.events.logEvent("auto", "_cmp", bundle)
                            if (TextUtils.isEmpty(deepLink)) {
                                return
                            }
                            try {
                                val editor: SharedPreferences.Editor = context
                                    .getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit()
                                editor.putString("deeplink", deepLink)
                                // Preferences have no double type, so the timestamp is stored as
                                // its raw bits in a long, and readers must convert it back with
                                // longBitsToDouble.
                                editor.putLong("timestamp", java.lang.Double.doubleToRawLongBits(timestamp))
                                // When the commit fails, no broadcast is sent.
                                if (!editor.commit()) {
                                    return
                                }
                            } catch (e: RuntimeException) {
                                val ownerLog = (component.service as MeasurementService).log
                                MeasurementService.ensureActive(ownerLog)
                                ownerLog.error.logArg("Failed to persist Deferred Deep Link. exception", e)
                                return
                            }
                            val intent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
                            val broadcastContext = owner.context
                            // Below API 34 the broadcast is sent plainly; from 34 on it is sent
                            // with basic broadcast options.
                            if (Build.VERSION.SDK_INT < 34) {
                                broadcastContext.sendBroadcast(intent)
                                return
                            }
                            BroadcastCompat.send(
                                broadcastContext,
                                intent,
                                BroadcastCompat.prepare(BroadcastOptions.makeBasic()).toBundle()
                            )
                            return
                        }
                    }
                    MeasurementService.ensureActive(log)
                    log.warning.logArgs("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink)
                    return
                } catch (e: JSONException) {
                    MeasurementService.ensureActive(log)
                    log.error.logArg("Failed to parse the Deferred Deep Link response. exception", e)
                }
                return
            }
            MeasurementService.ensureActive(log)
            log.debug.log("Deferred Deep Link response empty.")
            return
        }
        // Reached when the status is a success code but an exception was also supplied.
        MeasurementService.ensureActive(log)
        log.warning.logStatus(status, "Network Request for Deferred Deep Link failed. response, exception", error)
    }

    /**
     * Null input yields null. Any other resource is wrapped lazily with the target resources, with
     * no decode work done here.
     */
    override fun transcode(resource: ResourceHolder?, options: DecodeOptions?): ResourceHolder? {
        val resources = target as Resources
        if (resource == null) {
            return null
        }
        return LazyDrawableResource(resources, resource)
    }

    /**
     * Only media content built by this library is passed on, unwrapped to its delegate. Null
     * clears it, and any other kind of content only logs a warning. The call does nothing when the
     * delegate read from the target is null, and a RemoteException is logged, not thrown.
     */
    override fun zza(content: AdMediaContent?) {
        val loRa = target as com.google.android.gms.ads.nativead.i_2
        val delegate: zzbim = loRa.b ?: return
        try {
            if (content is MediaContentImpl) {
                delegate.zzdI(content.delegate)
                return
            }
            if (content == null) {
                delegate.zzdI(null)
                return
            }
            AdsLog.warn("Use MediaContent provided by NativeAd.getMediaContent")
        } catch (e: RemoteException) {
            AdsLog.error("Unable to call setMediaContent on delegate", e)
        }
    }

    /**
     * Folds a new change into the one already kept for the same document key, so each key holds at
     * most one net change. ADDED then MODIFIED stays ADDED with the new document. ADDED then
     * REMOVED cancels out and the key is dropped. REMOVED then ADDED becomes MODIFIED. MODIFIED
     * then REMOVED becomes REMOVED and keeps the older document.
     */
    fun mergeChange(i: DocumentViewChange) {
        val adEntry = i.document
        val key = adEntry.key
        @Suppress("UNCHECKED_CAST")
        val changes = target as HashMap<DocumentKey, DocumentViewChange>
        val existingChange = changes[key]
        if (existingChange == null) {
            changes[key] = i
            return
        }

        val oldChangeKind = existingChange.type
        val newChangeKind = i.type


        // Branch order matters. An old METADATA change is replaced outright by any new change
        // except ADDED. A new METADATA change keeps the old kind but takes the new document,
        // unless the old change was REMOVED.
        when {



            newChangeKind != ChangeType.ADDED && oldChangeKind == ChangeType.METADATA -> changes[key] = i
            newChangeKind == ChangeType.METADATA && oldChangeKind != ChangeType.REMOVED -> changes[key] =
                DocumentViewChange(oldChangeKind, adEntry)
            newChangeKind == ChangeType.MODIFIED && oldChangeKind == ChangeType.MODIFIED -> changes[key] =
                DocumentViewChange(ChangeType.MODIFIED, adEntry)
            newChangeKind == ChangeType.MODIFIED && oldChangeKind == ChangeType.ADDED -> changes[key] =
                DocumentViewChange(ChangeType.ADDED, adEntry)
            newChangeKind == ChangeType.REMOVED && oldChangeKind == ChangeType.ADDED -> changes.remove(key)
            newChangeKind == ChangeType.REMOVED && oldChangeKind == ChangeType.MODIFIED -> changes[key] =
                DocumentViewChange(ChangeType.REMOVED, existingChange.document)
            newChangeKind == ChangeType.ADDED && oldChangeKind == ChangeType.REMOVED -> changes[key] =
                DocumentViewChange(ChangeType.MODIFIED, adEntry)
            else -> {
                // Pairs no branch accepts, such as ADDED after ADDED or METADATA after REMOVED,
                // are reported through Checks.fail.
                Checks.fail("Unsupported combination of changes %s after %s", newChangeKind, oldChangeKind)
                throw NullPointerException()
            }
        }
    }
     /**
      * Two null items count as the same item, and non-null pairs go to the item callback of the
      * differ. A null paired with a non-null item throws AssertionError.
      */
     fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val pair : DiffTask = (target as DiffTask)
        val oldItem: Any? = (pair.oldList as List<*>)[oldItemPosition]
        val newItem: Any? = (pair.newList as List<*>)[newItemPosition]
        if (oldItem != null && newItem != null) {

                val callback = (pair.differ as ListDiffer).config.itemCallback as ItemDiffCallback
                return callback!!.areItemsTheSame(oldItem, newItem)

        } else if (oldItem == null && newItem == null) {
            return true
        } else {
            throw AssertionError()
        }
    }

     /**
      * Unlike areItemsTheSame, a null paired with a non-null item gives false instead of throwing.
      */
     fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val pair : DiffTask = (target as DiffTask)
        val oldItem: Any? = (pair.oldList as List<*>)[oldItemPosition]
        val newItem: Any? = (pair.newList as List<*>)[newItemPosition]
        if (oldItem != null && newItem != null) {
                val callback = (pair.differ as ListDiffer).config.itemCallback as ItemDiffCallback
                return callback!!.areContentsTheSame(oldItem, newItem)
        } else {
            return oldItem == null && newItem == null
        }
    }

     /**
      * Only checks that both positions hold non-null items, throwing AssertionError otherwise.
      */
     fun validateItemPair(
        oldItemPosition: Int,
        newItemPosition: Int
    ) {
        val pair : DiffTask = (target as DiffTask)
        val oldItem = (pair.oldList as List<*>)[oldItemPosition]
        val newItem = (pair.newList as List<*>)[newItemPosition]
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
        // the callback is read but no payload is produced
        val callback = (pair.differ as ListDiffer).config.itemCallback

    }


     fun release() {
       (target as Host).delegate.release()
    }

     /**
      * Picks the format from the content type, or from the URL path before any query. Zip types or
      * a .lottie ending read as zip, and gzip types or a .tgs ending read as gzipped JSON.
      * Anything else, including a null content type, reads as plain JSON. With a file extension
      * the stream is first written to a temp cache file and parsed from there; without one it is
      * parsed straight from the stream.
      */
     @Throws(IOException::class)
     fun fetchComposition(
        context: Context, url: String, inputStream: InputStream, contentType: String?, fileExtension: String?
    ): LoadResult {
        var composition: LoadResult? = null
        var type = contentType
        if (type == null) {
            type = "application/json"
        }
        val fileType: CompositionFileType
        // The URL is split at the first question mark, so a path ending in .lottie followed by
        // ?v=2 still matches the extension.
        if (type.contains("application/zip") || type.contains("application/x-zip") || type.contains(
                "application/x-zip-compressed"
            ) || url.split("\\?".toRegex())
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
                .endsWith(".lottie")
        ) {
            AnimLogger.trace()
            fileType = CompositionFileType.ZIP
            if (fileExtension != null) {
                val file = (target as CompositionCache).writeTempFile(url, inputStream, fileType)
                composition =
                    CompositionFactory.fromZipStream(context, ZipInputStream(FileInputStream(file)), url)
            } else {
                composition = CompositionFactory.fromZipStream(context, ZipInputStream(inputStream), null)
            }
        } else if (type.contains("application/gzip") || type.contains("application/x-gzip") || url.split(
                "\\?".toRegex()
            )
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()[0]
                .endsWith(".tgs")
        ) {
            AnimLogger.trace()
            fileType = CompositionFileType.GZIP
            if (fileExtension != null) {
                val file = (target as CompositionCache).writeTempFile(url, inputStream, fileType)
                composition =
                    CompositionFactory.fromJsonStream(GZIPInputStream(FileInputStream(file)), url)
            } else {
                composition = CompositionFactory.fromJsonStream(
                    GZIPInputStream(inputStream),
                    null
                )
            }
        } else {
            AnimLogger.trace()
            fileType = CompositionFileType.JSON
            if (fileExtension != null) {
                val file = (target as CompositionCache).writeTempFile(url, inputStream, fileType)
                composition = CompositionFactory.fromJsonStream(FileInputStream(file.absolutePath), url)
            } else {
                composition = CompositionFactory.fromJsonStream(inputStream, null)
            }
        }
        // Only a parse that produced a value promotes the temp file, by renaming it to the cache
        // name with the .temp marker removed. A failed rename is only logged, and the composition
        // is still returned.
        if (fileExtension != null && composition!!.value != null) {
            val file: File =
                File((target as CompositionCache).cacheDir(), CompositionCache.cacheFileName(url, fileType, true))
            val rename = file.absolutePath.replace(".temp", "")
            val renamed = File(rename)
            val renamedOk = file.renameTo(renamed)
            renamed.toString()
            AnimLogger.trace()
            if (!renamedOk) {
                AnimLogger.warning(
                    "Unable to rename cache file " + file.absolutePath + " to " + renamed.absolutePath + "."
                )
            }
        }
        return composition!!
    }
    override fun setFlags(flags: Int) {
       ContentApi.applyFlags(target as ContentInfo.Builder, flags)
    }

    override fun setExtras(bundle: Bundle?) {
        ContentApi.applyExtras(target as ContentInfo.Builder, bundle)
    }

     /**
      * Only a NetworkException reschedules; other failures do nothing. The delay doubles while it
      * is 30 to 480 seconds, stays at 960 once it gets there, and any other value resets it to 30,
      * giving 30, 60, 120, 240, 480, 960, 960 and so on.
      */
     override fun onFailure(e: Exception) {
        if (e is NetworkException) {
            val log = TokenRefresher.logger
            log.debug("Failure to refresh token; scheduling refresh after failure")
            val tokenRefresher = (target as RefreshHandle).refresher as TokenRefresher
            val seconds = tokenRefresher.retrySeconds.toInt()
            when (seconds) {
                30, 60, 120, 240, 480 -> tokenRefresher.retrySeconds = 2L * tokenRefresher.retrySeconds
                960 -> tokenRefresher.retrySeconds = 960L
                else -> tokenRefresher.retrySeconds = 30.toLong()
            }
            // The next refresh time is now plus the delay in milliseconds, so a delay of 120
            // seconds gives now plus 120000.
            tokenRefresher.nextRefreshTime = System.currentTimeMillis() + tokenRefresher.retrySeconds * 1000

            log.debug("Scheduling refresh for " + tokenRefresher.nextRefreshTime)
            tokenRefresher.handler.postDelayed(tokenRefresher.refreshTask, tokenRefresher.retrySeconds * 1000)
        }
    }

    /**
     * Builds a new update manager on each call, from the context held behind the supplier.
     */
    override fun createUpdateManager(): Any {
        val context = ((target as ContextSupplier).holder as ContextHolder).context
        return UpdateManagerImpl(context)
    }
}
