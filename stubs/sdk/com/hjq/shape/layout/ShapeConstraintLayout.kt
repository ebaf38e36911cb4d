// Stand-in for the ShapeView library's ShapeConstraintLayout (JitPack only, no registry serves it): a ConstraintLayout whose
// background is drawn by its shape drawable builder.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.hjq.shape.builder.ShapeDrawableBuilder

class ShapeConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    val shapeDrawableBuilder: ShapeDrawableBuilder by lazy { ShapeDrawableBuilder(this) }
}
