/*
 * Gathers many unrelated callbacks behind one class. Each instance holds one untyped payload and
 * an integer kind, and every interface method or helper casts that payload to the type it works
 * on, so a call only works when the instance was built with a payload of that type. The secondary
 * constructors pick the payload from the kind (a state holder for 1, a concurrent map for 19, an
 * empty list for 23, an AtomicLong for 24, a list for 27, a loader pool for 29, a hash set
 * otherwise) or from their arguments, such as a preferences store for the Context constructor.
 * State-holder instances are read through currentState and changed through updateState, which
 * retries a compare-and-set until it wins. Other members turn one input into another: window
 * insets into layout state, a byte body into JSON log fields, a type token into an object creator,
 * and a display module into a wired component.
 */
package app.adapter

// Library branches of MultiCallback (Firebase Messaging and In-App Messaging, Ads, Gson, Glide,
// Lottie, androidx CoordinatorLayout/FragmentManager/RecyclerView internals), cut from
// src/main/java/app/adapter/MultiCallback.kt, which keeps the app branches (kinds 2, 10, default).

import adapters.FailingCreator
import adapters.LoadCallback
import adsupport.AdPayload
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.os.Binder
import android.text.TextUtils
import android.util.Base64
import android.util.JsonWriter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import bindings.BindingProvider
import com.google.android.gms.internal.ads.zzdhk
import com.google.android.gms.internal.ads.zzguf
import com.google.gson.reflect.TypeToken
import compat.ContextSupport
import consent.ConsentCodes
import consent.ConsentStatus
import construction.CreatorSupport
import construction.ObjectCreator
import creators.QueueCreator
import creators.SetCreator
import creators.SortedCreator
import display.MessageDisplay
import enumcreators.EnumMapCreator
import enumcreators.EnumSetCreator
import errors.InaccessibleCreator
import events.DisplayCallbacks
import factories.TaggedFactory
import failures.UnexpectedStateException
import flow.StateHolder
import fragments.FragmentRegistry
import fragments.PendingLaunch
import functions.ValueFunction
import holders.ValueHolder
import insets.InsetsImpl
import insets.InsetsListener
import insets.ViewSupport
import insets.WindowInsetsWrapper
import instant.InstantAppCheck
import introspection.ReflectionSupport
import java.io.File
import java.io.IOException
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.HashSet
import java.util.Objects
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import jsonlog.Digests
import jsonlog.JsonLogging
import jsonlog.JsonWritable
import layout.ChildLayoutParams
import loaders.Loader
import loaders.LoaderFactory
import loaders.LoaderPool
import loaders.LoaderRegistry
import loaders.PooledLoader
import markers.NullMarker
import messaging.MessagingLog
import messaging.TimerCallback
import modules.DisplayModule
import modules.ModuleProvider
import paths.PathUtils
import providers.CachedProvider
import providers.CachedProviders
import reflection.ConstructorCreator
import results.ResultCallback
import results.ResultData
import shapes.TrimPath
import state.ClearedState
import state.FinalState
import state.InitialState
import state.PrioritizedState
import state.StateEvent
import state.StateMapper
import state.UiState
import targets.ViewAdapter
import transitions.ResultTransition
import versions.ApiLevels
import widgets.ChildCallback
import widgets.DisplayComponent

class MultiCallback(payload: Any?, @JvmField val kind: Int) : ResponseListenerBase(), StateMapper, InsetsListener,
    AsyncListener, ChildCallback, ResultTransition,
    ResultCallback, LoadCallback, TimerCallback, JsonWritable, zzguf, LoaderFactory {

    companion object {

        /**
         * Volatile so that a value written on one thread is seen by readers on other threads
         * without extra locking.
         */
        @Volatile
        @JvmField
        var instance: MultiCallback? = null

        /**
         * Only a string of exactly one character is decoded through ConsentCodes. Null, empty or
         * longer input, for example "ab", falls back to UNINITIALIZED. The result always has kind
         * 4.
         */
        @JvmStatic
        fun ofChar(str: String?): MultiCallback = MultiCallback(
            if (!TextUtils.isEmpty(str) && str!!.length <= 1) ConsentCodes.fromCode(str[0]) else ConsentStatus.UNINITIALIZED,
            4
        )

        /**
         * Interfaces are tested before abstract classes because reflection also reports interfaces
         * as abstract, so both tests would match an interface. Any concrete class gets null.
         */
        @JvmStatic
        fun describeUninstantiable(clazz: Class<*>): String? {
            val modifiers = clazz.modifiers
            return when {
                Modifier.isInterface(modifiers) ->
                    "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type." +
                            " Interface name: " + clazz.name

                Modifier.isAbstract(modifiers) ->
                    "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type." +
                            " Class name: " + clazz.name

                else -> null
            }
        }
    }

    /**
     * Chooses the payload from kind, and any kind not listed, for example 5, gets an empty
     * HashSet. Kind 23 keeps the shared immutable empty list, so adding to it throws
     * UnsupportedOperationException.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            1 -> {
                payload = StateHolder(InitialState.INSTANCE)
            }

            19 -> {
                payload = ConcurrentHashMap<Any, Any>()
                AtomicInteger(0)
            }

            23 -> {
                Collections.EMPTY_MAP
                payload = Collections.EMPTY_LIST
            }

            24 -> {
                payload = AtomicLong()
            }

            27 -> {
                payload = ArrayList<Any>()
            }

            29 -> {
                payload = LoaderPool(7)
            }

            else -> {
                payload = HashSet<Any>()
            }
        }
    }

    /**
     * The flag is never read; only kind is stored.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * Kind 13, whose payload is the app-id preferences store. Files in the no-backup directory are
     * not restored from a backup. So if the marker file is missing while the preferences still
     * hold entries, the preferences came back through a restore, and they are cleared.
     */
    constructor(context: Context) : this(null, 13) {
        val sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0)
        payload = sharedPreferences
        val file = File(ContextSupport.getNoBackupFilesDir(context), "com.google.android.gms.appid-no-backup")
        if (!file.exists()) {
            try {
                // createNewFile returns false when the file appeared in the meantime, and then
                // nothing is cleared. The emptiness check and the clear each lock this instance.
                if (file.createNewFile() && !synchronized(this) { sharedPreferences.all.isEmpty() }) {
                    Log.i("FirebaseMessaging", "App restored, clearing state")

                    synchronized(this) {
                        // commit writes synchronously, so the cleared state is on disk before the
                        // constructor returns.
                        sharedPreferences.edit().clear().commit()
                    }

                }
            } catch (e: IOException) {
                // Level 3 is DEBUG. An IO failure is only logged, and the preferences keep their
                // contents.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    /**
     * The factory argument is not kept. The transition becomes the payload that drawResult hands
     * the wrapped drawable to.
     */
    constructor(factory: TaggedFactory, transition: ResultTransition) : this(transition, 16)

    /**
     * Ignores the registry and returns a new pooled loader over the payload pool, so it needs an
     * instance built with kind 29.
     */
    override fun intercept(chain: LoaderRegistry): Loader {

        return PooledLoader(payload as LoaderPool, 1)
    }

    /**
     * Returns the current value of the holder; the payload must be a ValueHolder.
     */
    override fun zza_3(): Any? = (payload as ValueHolder).value

    /**
     * When the impression timer runs out, the impression is reported only if both a message and
     * its callbacks are still set; otherwise the call does nothing.
     */
    override fun onFinish() {
        (this.payload as MessageDisplay).run {
            if (state.message != null && state.callbacks != null) {
                MessagingLog.debug("Impression timer onFinish for: " + (state.message.metadata.campaignId as String))
                (state.callbacks as DisplayCallbacks).onImpression()
            }
        }
    }

    /**
     * Returns the same insets object it received in every case, so any change happens only through
     * side effects on the layout.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper {
        val impl: InsetsImpl = insets.impl
        (payload as CoordinatorLayout).apply {
            if (!Objects.equals(this.A, insets)) {
                this.A = insets
                // Drawing stays on when there is a top inset or a background. For example, a top
                // inset of 24 keeps drawing, while a top inset of 0 with no background makes the
                // layout skip onDraw.
                val hasTopInset = insets.systemWindowTop() > 0
                this.B = hasTopInset
                setWillNotDraw(!hasTopInset && background == null)
                if (!impl.isConsumed()) {
                    val childCount = this.childCount
                    var i = 0
                    while (true) {
                        if (i >= childCount) {
                            break
                        }
                        val childAt = getChildAt(i)
                        val viewMap = ViewSupport.viewMap
                        if (childAt.fitsSystemWindows && (childAt.layoutParams as ChildLayoutParams).behavior != null && impl.isConsumed()) {
                            break
                        }
                        i++
                    }
                }
                // A relayout is requested after every change, so children are measured and placed
                // against the new insets.
                requestLayout()
            }
        }
        return insets
    }

    /**
     * Delegates to the payload function; the payload must be a ValueFunction.
     */
    override fun resolve(event: StateEvent): Any? {
        return (payload as ValueFunction).invoke(event)
    }

    /**
     * Results are matched to launches in first-in, first-out order. The oldest pending launch is
     * taken, and its who key and request code decide which fragment gets the result.
     */
    override fun onActivityResult(result: Any) {
        val activityResult = result as ResultData
        val registry = payload as FragmentRegistry

        // An empty queue means a result arrived with no recorded launch; it is logged and dropped.
        val pendingLaunch = registry.launchedFragments.pollFirst() as PendingLaunch?
        if (pendingLaunch == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this)
            return
        }
        val who = pendingLaunch.who
        val requestCode = pendingLaunch.requestCode
        // If no fragment has that key any more, the result is logged and dropped rather than
        // delivered.
        val fragment = registry.store.findByWho(who)
        if (fragment != null) {
            fragment.deliverResult(requestCode, activityResult.resultCode, activityResult.data)
        } else {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who)
        }

    }

    /**
     * Kind 23 prints as the empty map, "{}"; every other kind uses the default text.
     */
    override fun toString(): String {
        return when (kind) {
            23 -> Collections.EMPTY_MAP.toString()
            else -> super.toString()
        }
    }

    /**
     * Writes a params object. A body under 10000 bytes goes in as Base64 text, and a larger one
     * only as an MD5 digest of that text. bodylength always carries the raw byte count, so a
     * 12000-byte body yields bodydigest and bodylength 12000 with no body field.
     */
    @Throws(IOException::class)
    override fun write(jsonWriter: JsonWriter) {
        val marker = JsonLogging.marker
        jsonWriter.name("params").beginObject()

        val body = payload as ByteArray
        val length = body.size
        // Flag 0 is Base64.DEFAULT, which breaks long output into lines.
        val encodeToString = Base64.encodeToString(body, 0)
        // The threshold is checked against the raw byte count, not the length of the encoded text.
        if (length < 10000) {
            jsonWriter.name("body").value(encodeToString)
        } else {
            val digest = Digests.hash(encodeToString, "MD5")
            // If hashing yields null, neither body nor bodydigest is written, only the length.
            if (digest != null) {
                jsonWriter.name("bodydigest").value(digest)
            }
        }
        jsonWriter.name("bodylength").value(length.toLong())
        jsonWriter.endObject()
    }

    override fun zzb(obj: Any) {
        (this.payload as zzdhk).zza(obj as AdPayload)
    }

    /**
     * Only the message text is forwarded, and it may be null for exceptions that carry no message.
     */
    override fun zza(e: Throwable) {
        (payload as zzdhk).zzb(e.message)
    }

    /**
     * Wraps the bitmap in a BitmapDrawable built with the resources of the target view, so it
     * takes their density. The result is whatever the wrapped payload transition returns for that
     * drawable.
     */
    override fun drawResult(resource: Any, adapter: ViewAdapter): Boolean {
        val resources = adapter.view.resources
        val drawable = BitmapDrawable(resources, resource as Bitmap)
        return (payload as ResultTransition).drawResult(drawable, adapter)
    }


    /**
     * Applies each visible trim to the path, walking the list from last to first and skipping null
     * or hidden entries. Start and end are percentages scaled to 0..1, and offset is degrees
     * scaled to turns: start 25, end 75 and offset 90 become 0.25, 0.75 and 0.25.
     */
    fun applyTransforms(path: Path) {

        val trims = payload as ArrayList<*>
        for (i in trims.indices.reversed()) {
            val trim = trims[i] as TrimPath?
            val matrix = PathUtils.tempMatrix
            if (trim != null && trim.hidden.not()) {
                PathUtils.applyTrim(
                    path,
                    trim.start.floatValue() / 100f,
                    trim.end.floatValue() / 100f,
                    trim.offset.floatValue() / 360f
                )
            }
        }
    }

    /**
     * Picks how to build instances of the token's type, trying each step in order: enum sets and
     * enum maps, then a no-argument constructor, then a default for collection and map types, and
     * finally a failure creator for interfaces and abstract classes or a tagged factory for
     * anything else. The first creator that is not null is returned.
     */
    fun createAdapter(token: TypeToken<*>): ObjectCreator? {
        val type = token.type
        val rawType: Class<*> = token.rawType
        val emptyMap = Collections.EMPTY_MAP

        if (emptyMap[type] != null) {
            throw ClassCastException()
        }

        if (emptyMap[rawType] != null) {
            throw ClassCastException()
        }


        // EnumSet is matched by assignability, so subclasses count, while EnumMap must match the
        // exact class.
        var creator: ObjectCreator? =
            if (EnumSet::class.java.isAssignableFrom(rawType)) EnumSetCreator(type, 21) else {
                if (rawType == EnumMap::class.java) EnumMapCreator(type, 19) else null
            }

        if (creator != null) {
            return creator
        }
        val list = Collections.EMPTY_LIST
        CreatorSupport.prepare()
        // Abstract types are skipped because their constructors cannot be invoked. A type with no
        // no-argument constructor falls through to the next step through the ignored
        // NoSuchMethodException.
        if (!Modifier.isAbstract(rawType.modifiers)) {
            try {
                val declaredConstructor = rawType.getDeclaredConstructor()
                val helper = ReflectionSupport.helper
                // When the constructor cannot be made accessible, the failure is kept as a message
                // in an InaccessibleCreator instead of being thrown here.
                val str = try {
                    declaredConstructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    StringBuilder().append("Failed making constructor '")
                        .append(ReflectionSupport.describe(declaredConstructor)).apply {
                            append("' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: ")
                            append(e.message)
                        }.toString()
                }
                creator = if (str != null) {
                    InaccessibleCreator(str)
                } else {
                    ConstructorCreator(declaredConstructor, 22)
                }
            } catch (ignored: NoSuchMethodException) {
            }
        }
        if (creator != null) {
            return creator
        }
        creator = if (Collection::class.java.isAssignableFrom(rawType)) {
            // SortedSet is tested before Set because every SortedSet is a Set. Likewise
            // ConcurrentNavigableMap is tested before ConcurrentMap, and both before SortedMap,
            // which it also extends.
            if (SortedSet::class.java.isAssignableFrom(rawType)) {
                SortedCreator(4)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                SetCreator(5)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                QueueCreator(5)
            } else {
                SortedCreator(5)
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                SetCreator(6)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                QueueCreator(6)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                SortedCreator(6)
            } else if (type is ParameterizedType && !String::class.java.isAssignableFrom(
                    TypeToken.get(type.actualTypeArguments[0]).rawType
                )
            ) {
                SetCreator(7)
            } else {
                QueueCreator(7)
            }
        } else {
            null
        }
        if (creator != null) {
            return creator
        }

        // Reached only for types that are not collections or maps and that have no usable
        // no-argument constructor.
        val describeUninstantiable = describeUninstantiable(rawType)
        return if (describeUninstantiable != null) {
            FailingCreator(describeUninstantiable, 1)
        } else {
            TaggedFactory(rawType, 17)
        }

    }

    /**
     * Builds the display component from the module held as payload; a null payload throws
     * IllegalStateException naming the module class. The config and inflater providers are cached
     * and the message provider is not. The four binding providers share all three and differ only
     * by their last argument, 0 to 3.
     */
    fun createComponents(): DisplayComponent {
        val module = (payload as DisplayModule?) ?: throw IllegalStateException(
            DisplayModule::class.java.canonicalName + " must be set"
        )
        val component = DisplayComponent()
        component.configProvider = CachedProviders.of(ModuleProvider(module, 0))
        val inflaterProvider = CachedProviders.of(ModuleProvider(module, 2))
        component.inflaterProvider = inflaterProvider
        val messageProvider = ModuleProvider(module, 1)
        component.messageProvider = messageProvider
        // The binding providers read the config, inflater and message providers back from the
        // component, so those fields must be set first or the casts fail.
        component.imageBindingProvider = CachedProviders.of(
            BindingProvider(component.configProvider as CachedProvider, inflaterProvider, messageProvider, 3)
        )
        component.modalBindingProvider = CachedProviders.of(
            BindingProvider(
                component.configProvider as CachedProvider,
                component.inflaterProvider as CachedProvider,
                component.messageProvider as ModuleProvider,
                2
            )
        )
        component.bannerBindingProvider = CachedProviders.of(
            BindingProvider(
                component.configProvider as CachedProvider,
                component.inflaterProvider as CachedProvider,
                component.messageProvider as ModuleProvider,
                0
            )
        )
        component.cardBindingProvider = CachedProviders.of(
            BindingProvider(
                component.configProvider as CachedProvider,
                component.inflaterProvider as CachedProvider,
                component.messageProvider as ModuleProvider,
                1
            )
        )
        return component

    }

    /**
     * Reads the holder slot through its atomic updater and turns the NULL marker back into null,
     * so a stored empty state reads as null.
     */
    val currentState: UiState?
        get() {
            val holder = payload as StateHolder
            var obj = StateHolder.STATE_UPDATER.get(holder)
            if (obj === NullMarker.NULL) {
                obj = null
            }
            return obj as UiState?
        }

    /**
     * Throws NameNotFoundException when the package is not installed; the payload must be a
     * Context.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppInfo(flags: Int, packageName: String): ApplicationInfo {

        return (payload as Context).packageManager.getApplicationInfo(
            packageName, flags
        )
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo2(flags: Int, packageName: String): PackageInfo {

        return (payload as Context).packageManager.getPackageInfo(
            packageName, flags
        )
    }

    /**
     * Judges the app that made the current Binder call. A call from this same uid uses the local
     * instant-app check. From Oreo on, another caller's package name is looked up and checked with
     * the package manager. Otherwise, or when the uid has no name, the answer is false.
     */
    fun isCallerInstantApp(): Boolean {

        val context = payload as Context
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return InstantAppCheck.isInstant(context)
        }
        if (ApiLevels.atLeastOreo()) {
            val nameForUid = context.packageManager.getNameForUid(Binder.getCallingUid())
            if (nameForUid != null) {
                return context.packageManager.isInstantApp(nameForUid)
            }
        }
        return false

    }

    /**
     * A child found at the index has its animation cleared before it is removed, so no animation
     * keeps running on the detached view. The view at that index is removed either way.
     */
    fun removeRecyclerChild(index: Int) {

        val viewHolder = (payload as RecyclerView).getChildAt(index)
        if (viewHolder != null) {
            (payload as RecyclerView).r(viewHolder)
            viewHolder.clearAnimation()
        }
        (payload as RecyclerView).removeViewAt(index)

    }

    /**
     * Applies newState by these rules. Over the initial state or a cleared state it is taken as
     * is. Over a prioritized state it wins only with strictly higher priority, so 3 replaces 2 but
     * 2 does not replace 2. Over a final state it is dropped. Any other current state, null
     * included, throws UnexpectedStateException(10).
     */
    fun updateState(newState: UiState) {

        val holder = payload as StateHolder
        var current: Any?
        var next: Any?
        // Retries until the compare-and-set sees no concurrent change.
        do {
            current = StateHolder.STATE_UPDATER.get(holder)
            next = NullMarker.NULL
            if (current === next) {
                current = null
            }
            var state = current as UiState?
            if (if (state is ClearedState) false else state != InitialState.INSTANCE) {
                if (state !is PrioritizedState) {
                    if (state !is FinalState) {
                        throw UnexpectedStateException(10)
                    }
                } else if (newState.priority > state.priority) {
                    state = newState
                }
            } else {
                state = newState
            }
            // A null state is stored as the NULL marker, so the compare-and-set compares against
            // the very object that was read.
            if (current == null) {
                current = NullMarker.NULL
            }
            if (state != null) {
                next = state
            }
        } while (!holder.compareAndUpdate(current, next))
    }
}
