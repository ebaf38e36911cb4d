// Stand-in for the shape drawable builder of the ShapeView library (JitPack only, no registry serves
// it): collects fill, stroke and corner radii and draws them as the view's GradientDrawable background.
package com.hjq.shape.builder

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView

class ShapeDrawableBuilder(private val view: View) {

    // The fill starts from the colour the view's background already has, if any.
    private var solidColor = when (val background = view.background) {
        is ColorDrawable -> background.color
        is GradientDrawable -> background.color?.defaultColor ?: Color.TRANSPARENT
        else -> Color.TRANSPARENT
    }
    private var strokeWidth = 0

    // Top left, top right, bottom right, bottom left.
    private val radii = FloatArray(4)

    fun setSolidColor(color: Int) = apply { solidColor = color }

    /**
     * Stroke width in px; a text view's stroke takes its current text colour.
     */
    fun setStrokeWidth(width: Int) = apply { strokeWidth = width }

    fun setBottomLeftRadius(radius: Float) = apply { radii[3] = radius }

    fun setBottomRightRadius(radius: Float) = apply { radii[2] = radius }

    /**
     * Sets the drawable built from the values so far as the view's background.
     */
    fun intoBackground() {
        val drawable = GradientDrawable()
        drawable.setColor(solidColor)
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, (view as? TextView)?.currentTextColor ?: Color.BLACK)
        }
        drawable.cornerRadii = floatArrayOf(radii[0], radii[0], radii[1], radii[1], radii[2], radii[2], radii[3], radii[3])
        view.background = drawable
    }
}
