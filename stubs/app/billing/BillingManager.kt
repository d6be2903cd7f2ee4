// Stand-in for the app's billing class (Play Billing is not served here). It answers unpaid:
// nothing is owned, and a launched purchase ends as canceled by the user. Only a test's own call
// to recordPurchaseForTest records a purchase.
package app.billing

import android.app.Activity
import android.content.Context
import android.os.Handler

class BillingManager(context: Context, private val listener: BillingListener) {

    private val owned = HashSet<String>()
    private val mainHandler = Handler(context.mainLooper)

    /** What is owned: only products recorded by [recordPurchaseForTest]. */
    val purchaseCache = PurchaseCache(owned)

    init {
        mainHandler.post { listener.onBillingReady() }
    }

    /** The purchase flow ends unpaid: the listener hears [BILLING_RESPONSE_USER_CANCELED]. */
    fun launchPurchase(activity: Activity, productId: String?) {
        mainHandler.post { listener.onBillingError(BILLING_RESPONSE_USER_CANCELED, null) }
    }

    /** For tests only: records [productId] as owned and reports it as purchased. */
    fun recordPurchaseForTest(productId: String) {
        owned.add(productId)
        listener.onProductPurchased(productId)
    }

    class PurchaseCache internal constructor(private val owned: Set<String>) {
        fun isPurchased(productId: String?): Boolean = productId != null && productId in owned
    }

    companion object {
        const val BILLING_RESPONSE_USER_CANCELED = 1
    }
}
