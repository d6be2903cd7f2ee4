/*
 * Hosts the billing flow that the app's screens extend: it creates the billing manager at the end
 * of onCreate and then reacts to its ready, error and purchase callbacks. On billing ready and on
 * each purchase it writes per-product and per-category unlock flags into UserPreferences, and may
 * post the purchase to the backend for a stored user. onCreate also asks for notification
 * permission, counts launches to decide when to request a review, and starts an update check. The
 * cached user and category data are read from the "PREFERENCE_LUMINA" preferences as JSON on each
 * use, so each callback sees whatever was stored last.
 */
package app.auth

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.billing.BillingListener
import app.billing.BillingManager
import com.google.gson.Gson
import com.androidnetworking.AndroidNetworking
import app.network.ResponseCallback
import id.UserPreferences
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.review.ReviewManager
import app.update.InAppUpdateManager
import app.wallpaper.WallpaperHelper
import app.bridge.MultiCallbackHandler
import com.androidnetworking.common.Priority
import com.jaltevia.wallpapers.data.models.Category
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.response.CategoryResponse
import com.jaltevia.wallpapers.data.response.WallpaperResponse

/**
 * Subclasses inherit the billing callbacks, so bp and preference must be assigned in onCreate
 * before any callback can arrive.
 */
abstract class BillingBaseActivity : ThemedTransitionActivity(0), BillingListener {

companion object {
        @JvmStatic
        fun launchLifetimePurchase(activity: BillingBaseActivity, code: Int) {
            activity.pendingCategory = null
            activity.bp.launchPurchase(activity, "lifetime")
        }
    }
    /**
     * Category whose premiumCode is being bought; onProductPurchased unlocks it only when its
     * premiumCode equals the purchased product id.
     */
    var pendingCategory: Category? = null


    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ReviewRequestListener(this)
    )

    lateinit var preference: UserPreferences
    lateinit var reviewManager: ReviewManager
    lateinit var bp: BillingManager
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preference = UserPreferences(this)

        // Only Android 13 and later prompt; the SDK check keeps older devices from launching the
        // request.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }

        // The counter defaults to 1 and is stored incremented, so launches read 1, 2, 3, 4, 5; the
        // fifth reads 5 and prompts, then the tenth, and so on.
        val cnt = preference.sharedPreferences.getInt("ratingCount", 1)

        preference.sharedPreferences.edit().putInt("ratingCount", cnt + 1).apply()

        // Ask for a review on every fifth launch
        if(cnt % 5 == 0) {
            // reviewManager is assigned only on prompting launches, so anything reading it must
            // run after this branch.
            reviewManager = ReviewManagerFactory.create(applicationContext ?: this)
            val reviewInfoTask = reviewManager.requestReviewFlow()
            reviewInfoTask.addOnCompleteListener(ReviewRequestListener(this))
        }

        val updateManager = InAppUpdateManager.getInstance(this)
        Log.d("InAppUpdateManager", "Set update mode to : FLEXIBLE")

        updateManager.checkForUpdate()

        val sharedPreferences = getSharedPreferences("PREFERENCE_LUMINA", MODE_PRIVATE)
        ArrayList<Any>()
        Category.getDemoCategories()
        WallpaperResponse()
        CategoryResponse()
        // With no stored user, a default User is serialized and parsed back, so a User object is
        // always produced.
        val user: User = User.convertJsonToUser(sharedPreferences
            .getString("user", Gson().toJson(User()))!!)

        Log.i("AFN","User is pro? "+user.isUpgraded)


        // Created last, after preference is set, because onBillingReady and onProductPurchased
        // write through preference.
        bp = BillingManager(
            context = this,
            listener = this
        )
    }

    /**
     * Rewrites every unlock flag from the purchase cache, so a flag set earlier becomes false
     * again if the cache no longer reports that product.
     */
    override fun onBillingReady() {
        preference.saveCollectionFlag("lifetime", bp.purchaseCache.isPurchased("lifetime"))
        preference.saveCollectionFlag("premium", bp.purchaseCache.isPurchased("premium"))

        val sharedPreferences = getSharedPreferences("PREFERENCE_LUMINA", MODE_PRIVATE)
        Category.getDemoCategories()
        WallpaperResponse()
        val defaultResponse = CategoryResponse()
        User()
        // Uses the cached "categoryResponse" JSON, or a default CategoryResponse when none is
        // stored, so only categories known from the last fetch get flags.
        val categories = CategoryResponse.convertJsonToCategoryResponse(sharedPreferences
            .getString("categoryResponse", Gson().toJson(defaultResponse))!!).data

        for (category in categories) {
            val premiumCode = category.premiumCode
            // Flags are keyed by the category id as text but looked up in the cache by the
            // category's premiumCode.
            preference.saveCollectionFlag(category.id.toString(), bp.purchaseCache.isPurchased(premiumCode))

        }


        if (bp.purchaseCache.isPurchased("premium")) {
            val sharedPreferences = getSharedPreferences("PREFERENCE_LUMINA", MODE_PRIVATE)
            Category.getDemoCategories()
            WallpaperResponse()
            CategoryResponse()
            val user: User = User.convertJsonToUser(sharedPreferences
                .getString("user", Gson().toJson(User()))!!)

            // The backend post is skipped when the stored userId is "0".
            if (user.userId != "0") {

                val userId = user.id.toString()
                // A premium purchase is reported with the fixed category_id "17"; the response
                // goes to ResponseCallback(1).
                AndroidNetworking.post("https://backend.example/api/purchases").apply {
                    setTag("PUR")
                    addBodyParameter("profile_id", userId)
                    addBodyParameter("category_id", "17")
                    setPriority(Priority.HIGH)
                }
                    .build()
                    .getAsString(ResponseCallback(1))


            }
        }

        if (bp.purchaseCache.isPurchased("lifetime")) {
            // Runs only while the lifetime product is cached as purchased, so isUpgraded is always
            // saved as true from here.
            saveUpgradedUser()
        }
    }

    override fun onBillingError(responseCode: Int, t: Throwable?) {
        Log.i("IAP", "Error code: " +responseCode+ "Exception: "+t.toString())
    }

    /**
     * A lifetime purchase sets its flag and upgrades the user; any other product id is flagged
     * under its own id.
     */
    override fun onProductPurchased(productId: String) {
        if (productId == "lifetime") {
            preference.saveCollectionFlag("lifetime", true)

            saveUpgradedUser()

        } else {
            preference.saveCollectionFlag(productId, true)

            val sharedPreferences = getSharedPreferences("PREFERENCE_LUMINA", MODE_PRIVATE)
            Category.getDemoCategories()
            WallpaperResponse()
            CategoryResponse()
            val user: User = User.convertJsonToUser(sharedPreferences
                .getString("user", Gson().toJson(User()))!!)

            val category = pendingCategory
            // The category unlock and backend post happen only when pendingCategory was set by a
            // category purchase with the same premiumCode.
            if(category != null && category.premiumCode == productId){
                preference.saveCollectionFlag(category.id.toString(), true)

                // Here the check is on user.id being 0, a different field from the userId test in
                // onBillingReady.
                if(user.id != 0) {

                    val userId = user.id.toString()
                    val catId = category.id.toString()
                    AndroidNetworking.post("https://backend.example/api/purchases").apply {
                        setTag("PUR")
                        addBodyParameter("profile_id", userId)
                        addBodyParameter("category_id", catId)
                        setPriority(Priority.HIGH)
                    }
                        .build()
                        .getAsString(ResponseCallback(1))

                }
            }

        }
        // Shown after every purchase callback, including ones where no category matched.
        Toast.makeText(this, "Congratulations! You are now upgraded \uD83C\uDF89", Toast.LENGTH_SHORT).show()

    }

    /**
     * Reads the stored user, returns early when userId is "0", sets isUpgraded from the cached
     * lifetime purchase, then hands it to WallpaperHelper.saveUser with MultiCallbackHandler(this,
     * 11).
     */
    fun saveUpgradedUser(){

        val sharedPreferences = getSharedPreferences("PREFERENCE_LUMINA", MODE_PRIVATE)
        ArrayList<Any>()
        Category.getDemoCategories()
        WallpaperResponse()
        CategoryResponse()
        val user: User = User.convertJsonToUser(sharedPreferences
            .getString("user", Gson().toJson(User()))!!)

        if (user.userId == "0") return
        user.isUpgraded = bp.purchaseCache.isPurchased("lifetime")

        WallpaperHelper.saveUser(user, MultiCallbackHandler(this, 11))
    }
}
