package com.jaltevia.wallpapers.ui

import android.os.Bundle
import bindings.ScreenBindingFactory
import app.auth.ThemedTransitionActivity
import bindings.ActionBinding

/**
 * Shows its message (error) and its button (addApp); nothing starts this screen or wires the button.
 */
class PirateActivity : ThemedTransitionActivity(0) {

    val binding by lazy { ScreenBindingFactory(this, 8).invoke() as ActionBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
