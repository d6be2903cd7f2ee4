/*
 * Collects status codes, preference and bundle keys, MIME types, flag names and user-facing error
 * texts as public static String fields with no behaviour. None of these fields is final, so each
 * value is shared by every class that reads it, and any assignment replaces it for all of them.
 * Several fields are fragments, such as separators and braces, that only read correctly once
 * concatenated into larger messages.
 */
package app.strings;

public class AppMessages {

    public static String omidSkipMessage = "Omid display and video webview are null. Skipping initialization.";
    /**
     * Begins with a space so that a number can precede it: 1500 + uptimeMillisSuffix gives "1500
     * uptimeMillis".
     */
    public static String uptimeMillisSuffix = " uptimeMillis";
    public static String smallTemplateKey = "small_template";
    public static String unavailableStatus = "UNAVAILABLE";
    public static String failedResultMessage = "Failed result must not be success";
    public static String appInstanceIdTtlFlag = "measurement.redaction.app_instance_id.ttl";
    public static String creationTimestampKey = "creation_timestamp";
    public static String invalidPackageNameMessage = "Request package name invalid.";
    /**
     * Stored as text, so comparing it with an int status code needs a conversion first. For
     * example, "200".equals(200) is false, while okCode.equals(String.valueOf(200)) is true.
     */
    public static String okCode = "200";
    public static String xResolutionKey = "XResolution";
    public static String firstVisitTimeKey = "first_visit_time";
    public static String baselineProfileMessage = "Requires new Baseline Profile Metadata. Please rebuild the APK with Android Gradle Plugin 7.2 Canary 7 or higher";
    /**
     * Starts with a space and ends with '=', so appending a bound of 10 yields " upper=10".
     */
    public static String upperSeparator = " upper=";
    /**
     * Has one %s slot, which String.format fills with the status value's toString().
     */
    public static String tokenBindingUnsupportedFormat = "TokenBindingStatus %s not supported";
    public static String serviceUnavailableStatus = "SERVICE_NOT_AVAILABLE";
    public static String vectorViewportMessage = "<vector> tag requires viewportWidth > 0";
    /**
     * Differs from closeBraceSemicolon only by that field's trailing semicolon.
     */
    public static String closeBrace = "}";
    public static String instantiateFailurePrefix = "Could not instantiate ";
    public static String layoutInflaterService = "layout_inflater";
    public static String attemptNumberKey = "attemptNumber";
    public static String wildcard = "*";
    public static String webmMimeType = "video/webm";
    public static String creativePreviewLabel = "Creative preview (enabled)";
    public static String wallpaperResponseKey = "wallpaperResponse";
    public static String startIndexMessage = "start index";
    public static String nativeViewabilityAssetKey = "native_required_asset_viewability";
    public static String closeBraceSemicolon = "};";
    /**
     * Two %s slots are filled in argument order. String.format with 5 and 2 gives "valueFrom(5)
     * must be smaller than valueTo(2)".
     */
    public static String valueRangeErrorFormat = "valueFrom(%s) must be smaller than valueTo(%s)";
    public static String ackStatus = "ACK";
    public static String resolvingErrorKey = "resolving_error";
    public static String legacyTag = "zzj";
    public static String id3MimeType = "application/id3";
    public static String dateTimeFormat = "EEE, dd-MM-yyyy HH:mm:ss z";
    public static String fragmentManagerTag = "FragmentManager";
    public static String brokerServiceErrorPrefix = "Failed to get service from broker. ";
    public static String linkToDeathMethod = "linkToDeath";
    public static String emptyString = "";
    public static String nullProviderIdMessage = "Null providerId";
    public static String alphaProperty = "alpha";
    public static String httpGetMethod = "GET";
    public static String serviceUpdatingMessage = "Service updating";
    public static String verbKey = "verb";
    public static String packageInfoTag = "FBA-PackageInfo";
}
