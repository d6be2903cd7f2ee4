/*
 * Holds separators, keys, SQL statements, tags, MIME types and error texts as public static String
 * fields, with nothing else in the class. Because none of them is final, every class reads the
 * same mutable value and an assignment anywhere changes it everywhere. Many entries are pieces
 * meant for concatenation, so their leading and trailing spaces and punctuation decide how the
 * joined text reads.
 */
package library.messages;

public class LibraryMessages {

    public static String equalsSign = "=";
    public static String unknownStatus = "UNKNOWN";
    public static String fillInCategoriesMessage = "Cannot use Intent.FILL_IN_CATEGORIES unless the category is marked as mutable.";
    public static String ofKeyword = "of";
    public static String maxBoundKey = "maxBound";
    public static String seSuffix = "_se";
    public static String dropEventsTableSql = "DROP TABLE events";
    public static String phenotypeFlagTag = "PhenotypeFlag";
    public static String translateXProperty = "translateX";
    /**
     * Has the same value as sizeSuffix below. Each can be reassigned on its own, so the two may
     * drift apart.
     */
    public static String sizeSeparator = ", Size:";
    public static String triggerContentUpdateDelayKey = "trigger_content_update_delay";
    /**
     * Opens a brace that this field does not close, so the text appended after it has to supply
     * the closing brace.
     */
    public static String tagsSeparator = ", tags={ ";
    public static String privateCacheDirective = "private, ";
    public static String endHeadersFrameType = "END_HEADERS";
    public static String performRestoreOwnerMessage = "performRestore cannot be called when owner is ";
    public static String revokeAccessErrorMessage = "Unable to revoke access!";
    public static String closeBracket = "]";
    public static String advertisingIdClientTag = "AdvertisingIdClient";
    public static String idKey = "id";
    public static String stringType = "STRING";
    public static String threadLabel = ", thread: ";
    public static String previousBundleStartTimestampKey = "previous_bundle_start_timestamp_millis";
    public static String safelistedEventsKey = "safelisted_events";
    public static String heightKey = "height";
    public static String closeParen = ")";
    public static String cacheHitExpiredValue = "cache-hit-expired";
    /**
     * Starts with a semicolon and space so it can follow an earlier message and come before a list
     * of configurations.
     */
    public static String exhaustedProxyConfigsSuffix = "; exhausted proxy configurations: ";
    public static String rtypeKey = "rtype";
    /**
     * Three ? placeholders are bound by position: uid first, then path, then batch_id.
     */
    public static String deleteMutationsSql = "DELETE FROM document_mutations WHERE uid = ? AND path = ? AND batch_id = ?";
    /**
     * Same value as byteStringType in AdMessages, but a separate field.
     */
    public static String byteStringType = "BYTE_STRING";
    public static String threwLabel = " threw ";
    public static String skaTag = "Ska";
    public static String wavExtractorTag = "WavExtractor";
    public static String firstImageSizeMessage = "First image does not contain valid size information";
    public static String beginObjectToken = "BEGIN_OBJECT";
    /**
     * Begins with a tab character, so it lines up when printed under other tab-indented lines.
     */
    public static String actualSizeLabel = "\tactual  (w,h)";
    public static String impressionUrlsErrorPrefix = "Error recording impression urls: ";
    public static String circularDependencyMessage = ". This is likely due to a circular dependency.";
    public static String appVersionKey = "app_version";
    public static String recaptchaCallWrapperTag = "RecaptchaCallWrapper";
    public static String emptyText = "";
    public static String methodSuffix = "() method";
    public static String sha384Algorithm = "SHA384";
    public static String workManagerRetryMessage = "WorkManager is not initialized; requesting retry.";
    public static String fieldTagF = "zzf";
    public static String pngMimeType = "image/png";
    /**
     * The count 20 is part of the literal text, so changing a redirect limit elsewhere does not
     * change this message.
     */
    public static String tooManyRedirectsMessage = "Too many redirects (20)";
    public static String sizeSuffix = ", Size:";
    public static String registryKey = "registry";
    /**
     * Ends with a colon and space, so appending the attribute text gives a message such as "Failed
     * to parse comment attribute: x".
     */
    public static String commentAttributeErrorPrefix = "Failed to parse comment attribute: ";
    public static String viewIntentAction = "android.intent.action.VIEW";
}
