package app.billing

/**
 * Receives the billing results of a [BillingManager].
 */
interface BillingListener {
    fun onBillingReady()
    fun onBillingError(responseCode: Int, t: Throwable?)
    fun onProductPurchased(productId: String)
}
