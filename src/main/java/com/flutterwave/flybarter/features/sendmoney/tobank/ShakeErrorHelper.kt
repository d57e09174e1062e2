/*
 * Marks a TextInputLayout as invalid by playing the shake animation and setting its error text.
 * The extension function passes its arguments straight to the helper.
 */
package com.flutterwave.flybarter.features.sendmoney.tobank

import android.view.View
import android.view.animation.AnimationUtils
import com.flutterwave.flybarter.R
import com.google.android.material.textfield.TextInputLayout

object ShakeErrorHelper {
    fun showShakingError(layout: TextInputLayout, message: String?, showLayoutIfAnimating: Boolean = true) {
        // When the flag is false, visibility is left as it was, so a hidden layout shakes unseen.
        if (showLayoutIfAnimating) layout.visibility = View.VISIBLE
        val shake = AnimationUtils.loadAnimation(layout.context, R.anim.shake)
        layout.startAnimation(shake)
        layout.error = message
    }
}

fun TextInputLayout.showShakingError(message: String?, showLayoutIfAnimating: Boolean = true) = ShakeErrorHelper.showShakingError(this, message, showLayoutIfAnimating)
