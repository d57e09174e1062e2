/*
 * Rounds a bitmap by drawing it through a clamped shader as a rounded rectangle into a new
 * ARGB_8888 bitmap of the same size, so the margin band and the corners stay transparent.
 */
package com.flutterwave.flybarter.uihelpers

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

/**
 * Picasso transformation that rounds the image corners by radius pixels, inset by margin pixels on
 * every side.
 */
class RoundedTransformation(private val radius: Int, private val margin: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        val rect = RectF(margin.toFloat(), margin.toFloat(), (source.width - margin).toFloat(), (source.height - margin).toFloat())
        Canvas(output).drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        // Picasso expects a transformation that returns a new bitmap to recycle its input.
        if (source != output) source.recycle()
        return output
    }

    /**
     * The key includes both values, so different radius or margin settings are cached separately.
     */
    override fun key() = "rounded(radius=$radius, margin=$margin)"
}
