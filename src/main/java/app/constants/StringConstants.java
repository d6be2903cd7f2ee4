/*
 * Holds shared string literals as public static fields of one class, so other code can refer to
 * them by name. They cover keys, error and log messages, MIME types, class and component names,
 * and punctuation fragments used when building text. No field has behaviour or depends on another.
 */
package app.constants;

public class StringConstants {
    public static String profileInstalledKey = "profileInstalled";

    public static String unimplementedCode = "UNIMPLEMENTED";

    public static String remoteFailureResultMessage = "RemoteException when sending failure result.";

    public static String videoPath = "/video";

    public static String eac3JocMimeType = "audio/eac3-joc";

    public static String fragmentPrefix = "fragment_";

    /**
     * The "#008" prefix is part of the stored text, so code that matches this message must include
     * it.
     */
    public static String mainThreadRequiredMessage = "#008 Must be called on the main UI thread.";

    public static String hardwareConfigDisallowedMessage = "Hardware config disallowed by app state";

    public static String unterminatedStringMessage = "Unterminated string";

    public static String experimentsPsErKey =
            "gads:msa:experiments:ps:er";

    /**
     * The value opens a single quote that is not closed here; the caller must append the character
     * and the closing text itself.
     */
    public static String withPadCharPrefix = ".withPadChar('";

    public static String requesterType2Key = "requester_type_2";

    public static String closeBracket = "]";

    public static String invalidUtf8Message = "Protocol message had invalid UTF-8.";

    public static String errSuffix = "_err";

    public static String dvbSubsMimeType = "application/dvbsubs";

    public static String thirdPartyRendererAppOpenInterstitial =
            "ThirdPartyRendererAppOpenInterstitial";

    /**
     * Spaces on both sides let it join two values without extra spacing.
     */
    public static String toSeparator = " to ";

    public static String messageInfoErrorPrefix = "Unable to get message info for ";

    public static String closeBrace = "}";

    /**
     * The text states the rejected condition, a maxSize of zero or less.
     */
    public static String maxSizeNotPositiveMessage = "maxSize <= 0";

    public static String networkErrorCode = "NETWORK_ERROR";

    public static String firstPartyApiName = "1P_API";

    public static String kmsAeadKeyParseErrorPrefix = "Parsing KmsAeadKey failed: ";

    public static String appUpdateName = "app_update";

    public static String onlyVersionZeroKeysMessage = "Only version 0 keys are accepted";

    public static String devKeysTag = "dev-keys";

    public static String scrollDeltaBeforeStartMessage =
            "Cannot compute scroll delta before calling start()";

    public static String forInVariableMessage = "Variable name in FOR_IN must be a string";

    public static String viewUtilsName = "ViewUtils";

    public static String modelName = "Model";

    public static String retryCountKey = "retry_count";

    public static String systemFgServiceName = "SystemFgService";

    public static String generatedMessageClassName =
            "com.google.protobuf.GeneratedMessage";

    public static String constraintOverrideName = "ConstraintOverride";

    public static String classLookupName = "zzc";

    /**
     * The source has two backslashes, so the stored value is a backslash followed by the letter v,
     * not a vertical tab character.
     */
    public static String verticalTabEscape = "\\v";

    public static String timeToLiveMillisKey = "timeToLiveMillis";

    /**
     * The leading semicolon and surrounding spaces let it sit directly between a message and the
     * path that follows.
     */
    public static String atPathSeparator = "; at path ";

    public static String safelistedEventsKey =
            "analytics.safelisted_events";

    public static String exifReadErrorMessage = "Can't read exif";

    public static String resettingAnalyticsMessage = "Resetting analytics data (FE)";

    public static String contactsPackageName = "com.android.contacts";
}
