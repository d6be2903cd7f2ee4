/*
 * Keeps a shared set of string literals in one singleton object, so other code reads them by field
 * name instead of repeating the text. Each value is a var marked @JvmField, so Java sees a public
 * static field on AppStrings with no getter or setter. Any code can reassign a field, and the new
 * value is seen process-wide from then on. The object itself never reads, orders or checks these
 * fields.
 */
package app.strings

object AppStrings {
    @JvmField var jsBridgeMethodName = "sendMessageToNativeJs"
    @JvmField var optionsKey = "options"

    /**
     * Starts with a closing parenthesis, so the text only reads correctly when appended after text
     * that opened one.
     */
    @JvmField var copyMigrationSuffix = ") for a copy destructive migration."

    /**
     * The leading \t escape makes the stored value begin with a tab character.
     */
    @JvmField var topBottomLabel = "\t(top, bottom)"

    /**
     * Starts with a comma and a space, so it can be concatenated straight after a preceding value.
     */
    @JvmField var methodSeparator = ", method="

    /**
     * Has one %s placeholder, which String.format fills from a single argument. Calling it with no
     * argument throws.
     */
    @JvmField var unknownBackendLogFormat = "Unknown backend for %s, deleting event batch for it..."

    @JvmField var nativeMediaOrientationKey = "native_media_orientation"

    @JvmField var thumbnailImageLengthKey = "ThumbnailImageLength"

    @JvmField var getNameMethod = "getName"

    @JvmField var eventStateWhereClause = "event_state = ?"

    @JvmField var globalLabel = "Global"

    @JvmField var specialEffectsFragmentPrefix = "SpecialEffectsController: For fragment "

    /**
     * Also has a single %s placeholder, filled the same way by String.format.
     */
    @JvmField var tokenBindingUnsupportedFormat = "TokenBindingStatus %s not supported"

    @JvmField var viewModelStoresSeparator = ") ViewModelStores ("

    @JvmField var selfSuppressionMessage = "Self suppression is not allowed."

    @JvmField var forSeparator = " for "

    @JvmField var codepointsSeparator = ", codepoints:"

    @JvmField var oggAudioMimeType = "audio/ogg"

    @JvmField var adServingEnabledFlag = "gads:ad_serving:enabled"
    @JvmField var contextKey = "context"
    @JvmField var cacheValidReferrerMissingMessage = "Cache still valid but referrer not found"

    @JvmField var conditionalUserPropertiesMainThreadMessage =
        "Cannot get conditional user properties from main thread"

    @JvmField var sharedElementLastInViewsBanner = ">>>>> SharedElementLastInViews <<<<<"

    @JvmField var mainThreadFieldName = "mMainThread"
    @JvmField var obfuscatedFieldName = "zzr"

    @JvmField var mutexToStringPrefix = "Mutex@"

    @JvmField var pathSeparator = ", path="

    @JvmField var contentTypeHeader = "Content-Type"

    @JvmField var hmacSha512Algorithm = "HmacSha512"
    @JvmField var coroutineResumeBeforeInvokeMessage = "call to 'resume' before 'invoke' with coroutine"
    @JvmField var codecInfoNameKey = "codecInfo.name"
    @JvmField var uint32ListPackedLabel = "UINT32_LIST_PACKED"

    @JvmField var configAppPathPrefix = "config/app/"

    @JvmField var emptyString = ""
    @JvmField var bodyTypeKey = "bodyType"
    @JvmField var clientsideJavascriptFlagsEnabledFlag = "gads:clientside_javascript_flags:enabled"
    @JvmField var headlineKey = "headline"

    @JvmField var tlsv11Protocol = "TLSv1.1"
    @JvmField var appSessionTimeoutMsFlag = "gads:app_activity_tracker:app_session_timeout_ms"
    /**
     * The escaped quotes make this two double-quote characters, not an empty string.
     */
    @JvmField var emptyQuotedString = "\"\""

    @JvmField var defaultAppNotInitializedMessage =
        "Default FirebaseApp has not been initialized. Skip logging event to GA."
    /**
     * The \$ escape keeps the dollar sign as a literal, so the stored text is this$0.
     */
    @JvmField var outerThisFieldName = "this\$0"

    @JvmField var unexpectedActiveTransportMessage = "Unexpected non-null activeTransport"
    @JvmField var presentButNullSeparator = " is present but null: "

    @JvmField var batteryChangedAction = "android.intent.action.BATTERY_CHANGED"
    @JvmField var sequencePrefix = "Sequence "
    @JvmField var streamClosedMessage = "Stream closed"

    @JvmField var tvKey = "tv"
}
