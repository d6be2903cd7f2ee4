/*
 * Stores method names, preference keys, flag names, an SQL statement, charset and MIME names, and
 * error texts as public static String fields with no methods. Each field is non-final, so one
 * value is shared program-wide and any class can reassign it at any time. Some fields are partial
 * texts, such as labels and clauses padded with spaces, that only read correctly once joined with
 * other values.
 */
package config.messages;

public class ConfigStrings {

    public static String setUseSessionTicketsMethod = "setUseSessionTickets";
    public static String appStoreKey = "app_store";
    public static String lastDeepLinkReferrerCampaignFlag = "measurement.sdk.collection.last_deep_link_referrer_campaign2";
    public static String trueValue = "true";
    public static String emptyValue = "";
    public static String clientPurposeOneKey = "client_purpose_one";
    public static String noImplementationSignInIntentMethod = "getNoImplementationSignInIntent()";
    /**
     * This is a charset that every Java platform must support, so Charset.forName with this name
     * does not throw UnsupportedCharsetException.
     */
    public static String usAsciiCharset = "US-ASCII";
    public static String doubleClickDomain = ".doubleclick.net";
    public static String gmsVersionKey = "com.google.android.gms.version";
    /**
     * Spaces on both sides let it go between a query and a number: "SELECT * FROM t" + limitClause
     * + 10 gives "SELECT * FROM t LIMIT 10".
     */
    public static String limitClause = " LIMIT ";
    public static String callbackRequiredMessage = "Must set a callback to create the configuration.";
    /**
     * Begins with a comma and space so it can follow an earlier field in a toString-style text, as
     * in "id=3" + nameLabel + "x" giving "id=3, name=x".
     */
    public static String nameLabel = ", name=";
    public static String pathLengthKey = "path_length";
    public static String otherTagC = "zzc";
    public static String appSetIdTimeoutMessage = "The operation to get app set ID timed out. Please try again later.";
    public static String wrongTypeUrlMessage = "Wrong type URL in call to AesGcmSivProtoSerialization.parseKey";
    public static String rawOutputPrefixMessage = "Keys with output prefix type raw should not have an id requirement.";
    public static String altTagAa = "zzaa";
    public static String gotIdTokenMessage = "Got ID token.";
    public static String widthsKey = "widths";
    public static String hashSign = "#";
    /**
     * Same text as remoteCallErrorMessage in MediaMessages, but kept as a separate field, so
     * changing one does not change the other.
     */
    public static String remoteMethodErrorMessage = "#007 Could not call remote method.";
    /**
     * Opens a parenthesis that this field does not close, so the closing text has to come from
     * whatever is appended after it.
     */
    public static String plusLabel = " (plus ";
    /**
     * Matches every MIME type, because both the type and the subtype are the '*' wildcard.
     */
    public static String anyMimeType = "*/*";
    public static String invalidMessageSetItemMessage = "Found invalid MessageSet item.";
    public static String oldSkuRequiredMessage = "Please provide Old SKU purchase information(token/id) or original external transaction id, not both.";
    public static String yValue = "y";
    public static String unexpectedResponseTypePrefix = "Unexpected response type ";
    public static String tagF = "zzf";
    public static String adIdInfoEnabledFlag = "gads:signals:ad_id_info:enabled";
    public static String nullAdAdapterMessage = "Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.";
    public static String subtractOperation = "SUBTRACT";
    public static String notLicensedMessage = "The application is not licensed to the user.";
    public static String longType = "long";
    public static String attributionEligibilityStatusKey = "attribution_eligibility_status";
    public static String interstitialCallbackInterface = "com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback";
    public static String requiresDeviceIdleKey = "requires_device_idle";
    public static String viewTargetTag = "ViewTarget";
    public static String cCode = "c";
    public static String taskOnStopCallbackClass = "TaskOnStopCallback";
    public static String extensionRegistryLoaderClass = "com.google.protobuf.GeneratedExtensionRegistryLoader";
    public static String unsupportedCoreSbrIndexPrefix = "Unsupported coreSbrFrameLengthIndex ";
    public static String fitCenteringMessage = "requested target size too big for input, fit centering instead";
    /**
     * Has the same value as tagF, but the two are independent fields, so reassigning one does not
     * alter the other.
     */
    public static String altTagFAgain = "zzf";
    /**
     * IF NOT EXISTS makes the statement do nothing when the index is already present, so running
     * it again on an existing database does not fail.
     */
    public static String createDependencyIndexSql = "CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)";
    public static String fetchEligibleCampaignsTag = "FetchEligibleCampaigns";
    public static String componentActivityPendingResultKey = "KEY_COMPONENT_ACTIVITY_PENDING_RESULT";
    /**
     * Same text as stringType in LibraryMessages.
     */
    public static String stringTypeName = "STRING";
}
