package com.bradafen.main.widget

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * The main screen's root: draws its whole content through a saturation filter, so that the front
 * config can turn the app grey.
 */
class GrayLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * @param saturation 0f draws everything grey, 1f in its own colours
     */
    fun setLayerGrayType(saturation: Float) {
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(saturation) })
        setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
