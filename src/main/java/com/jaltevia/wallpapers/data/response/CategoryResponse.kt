package com.jaltevia.wallpapers.data.response

import com.google.gson.Gson
import com.jaltevia.wallpapers.data.models.Category

/** A page of categories; nextPageUrl is null on the last page. */
data class CategoryResponse(
    val data: List<Category> = emptyList(),
    val nextPageUrl: String? = null
) {
    companion object {
        fun convertJsonToCategoryResponse(json: String): CategoryResponse =
            Gson().fromJson(json, CategoryResponse::class.java)
    }
}
