/*
 * Holds shared text in one singleton: keys, log tags, error messages, a SQL query and printf-style
 * format templates. Each field has @JvmField, so Java callers read it as a plain static field with
 * no getter. Each field is a var, so any reassignment is seen by every later reader.
 */
package app.strings2

object StringConstants {
    @JvmField var consentFormBaseUrlKey = "consent_form_base_url"
    @JvmField var signingInApiClientsKey = "signingInGoogleApiClients"
    @JvmField var rewardedSkuListenerInterface = "com.google.android.gms.ads.internal.reward.client.IRewardedAdSkuListener"
    @JvmField var webviewInitFailedExceptionsFlag = "gads:sample_webview_initialization_failed_exceptions:enabled"

    @JvmField var listenerKeyNullMessage = "Listener key cannot be null."
    @JvmField var typeGoawayStreamIdMessage = "TYPE_GOAWAY streamId != 0"
    @JvmField var arrayContainsAnyOp = "ARRAY_CONTAINS_ANY"
    /**
     * Ends with a space so a number can follow directly, e.g. "Index > length: 5".
     */
    @JvmField var indexOutOfBoundsPrefix = "Index > length: "
    @JvmField var mapCastErrorMessage = "null cannot be cast to non-null type kotlin.collections.Map<K of kotlin.collections.MapsKt__MapsKt.get, V of kotlin.collections.MapsKt__MapsKt.get>"
    @JvmField var connectionPrefix = "Connection{"
    @JvmField var adUnitIdEmptyMessage = "Ad unit id must be a non-empty string"
    /**
     * One positional parameter binds app_id. With '!' as the escape character, '!_%' matches a
     * literal underscore followed by anything, so a name such as "_sid" is left out while
     * "purchase" is counted.
     */
    @JvmField var eventCountQuery = "select count(1) from events where app_id=? and name not like '!_%' escape '!'"
    @JvmField var tinkTag = "TINK"
    @JvmField var workContinuationName = "WorkContinuationImpl"
    @JvmField var remoteCallFailedMessage = "#007 Could not call remote method."
    @JvmField var musicalLabel = "Musical"
    @JvmField var serviceBindingMessage = "Initiate binding to the service."
    @JvmField var oauthTokenSecretParam = "oauth_token_secret="
    @JvmField var consentDeniedSessionMessage = "Analytics storage consent denied; will not get session id"
    @JvmField var typeNameKey = "typeName"
    @JvmField var mainThreadRequiredMessage = "#008 Must be called on the main UI thread."
    @JvmField var toXSeparator = ", toX="
    /**
     * Takes four integer arguments in the order shown, e.g. 2000, 1500, 1800, 300.
     */
    @JvmField var backoffDelayFormat = "Backing off for %d ms (base delay: %d ms, delay with jitter: %d ms, last attempt: %d ms ago)"
    @JvmField var noPackageForAuthorityMessage = "No package found for authority: "
    @JvmField var invokeFirebaseMethodPrefix = "Invoke Firebase method "
    /**
     * Starts with ". " so it reads correctly only when appended after a preceding sentence.
     */
    @JvmField var lifecycleRegisterWarning = ". LifecycleOwners must call register before they are STARTED."
    @JvmField var internalTag = "zzS"
    @JvmField var productIdKey = "productId"
    @JvmField var applicationIdKey = "applicationId"
    @JvmField var jsonContentType = "application/json; charset=UTF-8"
    @JvmField var encodedBlob = "+pOuZc4XP/KXmz3ZcR0Th/zrptiqFMKeADXdr6ffDtBODTAlpCvFIUU/DK0sXoAh"
    @JvmField var http11Protocol = "HTTP_1_1"
    /**
     * %x prints its argument in hexadecimal, so 31 becomes "1f".
     */
    @JvmField var closingStreamFormat = "(%x) Closing stream client-side"
    @JvmField var mediationResponsePrefix = "Mediation Response JSON: "
    @JvmField var serviceConnectedMessage = "Connected to service"
    /**
     * %s takes the pattern text being rejected.
     */
    @JvmField var emptyPatternMessage = "The pattern may not match the empty string: %s"
    @JvmField var sessionIdKey = "_sid"
    @JvmField var primaryKeyAfterBuildMessage = "setPrimaryKeyId cannot be called after build()"
}
