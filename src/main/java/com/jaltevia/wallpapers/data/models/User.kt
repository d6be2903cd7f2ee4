package com.jaltevia.wallpapers.data.models

import com.google.gson.Gson

/** id is the backend's numeric profile id, userId the sign-in uid; 0 and "0" mean signed out. */
data class User(
    val id: Int = 0,
    val userId: String = "0",
    val name: String = "",
    val email: String = "",
    val photo: String = "",
    var isUpgraded: Boolean = false
) {
    companion object {
        fun convertJsonToUser(json: String): User = Gson().fromJson(json, User::class.java)
    }
}
