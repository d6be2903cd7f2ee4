/*
 * Keeps intent extras, key names, type labels, MIME-related texts and error messages as public
 * static String fields that carry no logic. The fields are not final, so the class acts as shared
 * mutable state: a new value assigned by any code is what every later reader gets. Prefix and
 * label fields are shaped for concatenation with a value that the caller supplies.
 */
package media.messages;

public class MediaMessages {

    public static String exifInterfaceTag = "ExifInterface";
    public static String processTextReadonlyExtra = "android.intent.extra.PROCESS_TEXT_READONLY";
    /**
     * Starts with a quote and a comma, so it closes a quoted value opened earlier in the text
     * before the clients are appended.
     */
    public static String clientsLabel = "', mClients=";
    public static String actionSelect = "ACTION_SELECT";
    public static String sfixed32ListType = "SFIXED32_LIST";
    public static String altTag = "zzc";
    public static String backoffPolicy = "backoff";
    /**
     * Example: "Certificate chain too long: " + 12 gives "Certificate chain too long: 12".
     */
    public static String certChainTooLongPrefix = "Certificate chain too long: ";
    public static String drawableLeftAttr = "drawableLeft";
    public static String frmaAtomMissingMessage = "frma atom is mandatory";
    public static String biddingDataKey = "bidding_data";
    public static String otherTag = "zzg";
    public static String tagSizeTooBigMessage = "tag size too big";
    public static String loadCallbackErrorMessage = "You can't start or clear loads in RequestListener or Target callbacks. If you're trying to start a fallback request when a load fails, use RequestBuilder#error(RequestBuilder). Otherwise consider posting your into() or clear() calls to the main thread using a Handler instead.";
    public static String sdkVersionKey = "sdk-version";
    public static String piiKey = "pii";
    public static String actionTypeKey = "action_type";
    /**
     * Opens a parenthesis that this field does not close, so whatever follows has to supply it.
     */
    public static String openParen = "(";
    public static String externalSurroundSoundFlag = "external_surround_sound_enabled";
    public static String sha1CertKey = "sha1Cert";
    public static String rewardedInterstitialKey = "is_rewarded_interstitial";
    public static String noClickUrlsMessage = "No click urls were passed to recordClick";
    public static String callJsPromiseMessage = "callJs > getEngine: Promise fulfilled";
    public static String singletonMapPlaceholder = "singletonMap(...)";
    /**
     * Appending an encoding value of 7 yields "Invalid PCM encoding: 7".
     */
    public static String invalidPcmEncodingPrefix = "Invalid PCM encoding: ";
    public static String wakefulIntentCompletedMessage = "Completed wakeful intent.";
    public static String menuTag = "menu";
    public static String triggerEventNameKey = "trigger_event_name";
    public static String secondaryOffloadMessage = "Secondary offload attribute fields are true but primary isFormatSupported is false";
    public static String outerInstanceField = "this$0";
    public static String cachedLongTestFlag = "measurement.test.cached_long_flag";
    public static String nullInterfaceMessage = "Null interface";
    public static String productIdKey = "productId";
    public static String messageTypeKey = "message_type";
    public static String initialDirContextClass = "javax.naming.directory.InitialDirContext";
    public static String networkErrorMarker = "<<Network Error>>";
    public static String sslDheRsaCipher = "SSL_DHE_RSA_WITH_DES_CBC_SHA";
    public static String enumType = "ENUM";
    /**
     * Same text as remoteMethodErrorMessage in ConfigStrings, but each field is assigned on its
     * own.
     */
    public static String remoteCallErrorMessage = "#007 Could not call remote method.";
}
