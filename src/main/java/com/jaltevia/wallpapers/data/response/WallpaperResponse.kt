package com.jaltevia.wallpapers.data.response

import com.google.gson.Gson
import com.jaltevia.wallpapers.data.models.Wallpaper

/** A page of wallpapers; nextPageUrl is null on the last page. */
data class WallpaperResponse(
    val data: List<Wallpaper> = emptyList(),
    val nextPageUrl: String? = null
) {
    companion object {
        fun convertJsonToWallpaperResponse(json: String): WallpaperResponse =
            Gson().fromJson(json, WallpaperResponse::class.java)
    }
}
