package com.jaltevia.wallpapers.ui

import android.os.Bundle
import bindings.ScreenBindingFactory
import app.auth.AboutUsClickListener
import app.auth.AboutUsLinkListener
import app.auth.ThemedTransitionActivity
import bindings.ActivityAboutUsBinding

/**
 * About screen: back closes it, home reopens Home, and each of the thirteen icons opens its link
 * (AboutUsLinkListener modes 0 to 12 in the order below).
 */
class AboutUsActivity : ThemedTransitionActivity(0) {

    val binding by lazy { ScreenBindingFactory(this, 4).invoke() as ActivityAboutUsBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.cardBack.setOnClickListener(AboutUsClickListener(this, 0))
        binding.cardHome.setOnClickListener(AboutUsClickListener(this, 1))
        with(binding) {
            listOf(ptJusa, ytSam, instaSam, twSam, fvJk, instaJk, twJk, webJND, instaJND, twJND, webLayout, instaJusa, xJusa)
        }.forEachIndexed { mode, view -> view.setOnClickListener(AboutUsLinkListener(this, mode)::invoke) }
    }
}
