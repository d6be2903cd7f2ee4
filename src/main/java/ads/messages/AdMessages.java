/*
 * Gathers log texts, error-message prefixes, bundle and flag keys, type labels and class or
 * interface names as public static String fields, with no methods or logic of their own. Because
 * no field is final, each holds one shared value per class loader that any code may reassign, and
 * every later read sees the new text. Prefix fields end in a colon and space so that callers can
 * append a value directly after them.
 */
package ads.messages;

public class AdMessages {

    /**
     * Ends with a colon and space, so appending a status code gives text such as "Received error
     * HTTP response code: 404".
     */
    public static String httpErrorCodePrefix = "Received error HTTP response code: ";
    public static String httpAssetsCacheTimeoutFlag = "gads:http_assets_cache:time_out";
    public static String noTransformDirective = "no-transform";
    public static String changeBoundsClipTransition = "android:changeBounds:clip";
    public static String autoValue = "auto";
    public static String checkFailedMessage = "Check failed.";
    public static String int64ListType = "INT64_LIST";
    public static String nullOutputStreamExpr = "ByteStreams.nullOutputStream()";
    public static String tagSeparator = " tag=";
    public static String loggingEventMessage = "Logging event";
    /**
     * The trailing space lets the caller append the context's description right after the colon.
     */
    public static String missingJobContextMessage = "Current context doesn't contain Job in it: ";
    public static String deviceKey = "device";
    public static String rpcTag = "Rpc";
    public static String deniedStatus = "DENIED";
    public static String decisionAndIndexSuffix = "_decisionAndIndex";
    /**
     * Holds the same two characters as commaSpace further down. The fields are separate, so
     * reassigning one leaves the other unchanged, and code that joins with both can end up with
     * different separators.
     */
    public static String commaSeparator = ", ";
    public static String diskLruCacheClass = "libcore.io.DiskLruCache";
    public static String androidOffplayEnvironment = "ANDROID_OFFPLAY";
    public static String locationServicesApiName = "LocationServices.API";
    public static String syncContextUncaughtMessage = "Uncaught exception in the SynchronizationContext. Re-thrown.";
    public static String gmsAdsPackageName = "com.google.android.gms.ads";
    public static String interstitialType = "interstitial";
    public static String mCode = "M";
    public static String offlineUtilsInterface = "com.google.android.gms.ads.internal.offline.IOfflineUtils";
    public static String uploadMaxBundlesFlag = "measurement.upload.max_bundles";
    public static String offlineSignalDatabaseErrorPrefix = "Error executing function on offline signal database: ";
    public static String recyclerViewTag = "RecyclerView";
    /**
     * Example: "Length too large: " + 70000 reads "Length too large: 70000".
     */
    public static String lengthTooLargePrefix = "Length too large: ";
    public static String firestoreTag = "Firestore";
    /**
     * Format string with one %s slot. String.format(alreadyListeningQueryFormat, q) puts q's
     * toString() where %s stands, and a null q prints as "null".
     */
    public static String alreadyListeningQueryFormat = "We already listen to query: %s";
    public static String looseRequestMessage = "Request on the loose";
    public static String int32Type = "INT32";
    public static String amCommand = "am";
    public static String removedTaskReason = "REMOVED_TASK";
    public static String missingAppIdMessage = "Failed to load the ad because app ID is missing.";
    public static String pokeByteMethod = "pokeByte";
    public static String closeSquareBracket = "]";
    public static String sfixed64Type = "SFIXED64";
    public static String deviceOrientationListenerInterface = "com.google.android.gms.location.IDeviceOrientationListener";
    public static String itemCategoryKey = "item_category";
    public static String mediaPlayerErrorPrefix = "AdMediaPlayerView MediaPlayer error: ";
    public static String byteStringType = "BYTE_STRING";
    public static String commaSpace = ", ";
    /**
     * Three %d slots are filled in order, so String.format with 10, 3 and 4 yields "buffer
     * length=10, index=3, size=4". A non-integer argument throws IllegalFormatConversionException.
     */
    public static String bufferFormatMessage = "buffer length=%d, index=%d, size=%d";
    public static String floatListPackedType = "FLOAT_LIST_PACKED";
    public static String clockwiseCode = "CW";
    public static String cmpSuffix = "_cmp";
    /**
     * Spaces on both sides let it sit between two appended values, as in a + withExecutorLabel +
     * e.
     */
    public static String withExecutorLabel = " with executor ";
}
