package com.jaltevia.wallpapers.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.adapter.MultiCallback
import app.network.LoggingResponseCallback
import callbacks.ResponseCallback
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.jaltevia.wallpapers.data.models.User
import com.jaltevia.wallpapers.data.response.CategoryResponse

/**
 * Launcher: loads the categories for the stored user, caches them under "categoryResponse"
 * (MultiCallback's default branch) and opens the home screen, which it also does on error.
 */
class SplashAPIActivity : AppCompatActivity(), ResponseCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = getSharedPreferences("PREFERENCE_LUMINA", Context.MODE_PRIVATE)
        val user = User.convertJsonToUser(prefs.getString("user", Gson().toJson(User()))!!)
        AndroidNetworking.get("https://api.example/app/api/categories")
            .addQueryParameter("profile_id", user.id.toString())
            .addQueryParameter("type", "mobile")
            .addQueryParameter("isCollection", "1")
            .build()
            .getAsObject(CategoryResponse::class.java, LoggingResponseCallback(this, 0))
    }

    override fun onSuccess(result: Any) {
        MultiCallback(this, 0).onSuccess(result)
        openHome()
    }

    override fun onError(anError: ANError) {
        openHome()
    }

    private fun openHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }
}
