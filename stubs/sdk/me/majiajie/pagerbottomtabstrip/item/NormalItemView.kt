// Stand-in for the icon-and-title tab item of the PagerBottomTabStrip library, which no registry
// serves: the checked state swaps the icon and the title colour.
package me.majiajie.pagerbottomtabstrip.item

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class NormalItemView(context: Context) : BaseTabItem(context) {

    private val icon = ImageView(context)
    private val title = TextView(context)
    private var iconRes = 0
    private var checkedIconRes = 0
    private var textDefaultColor = Color.GRAY
    private var textCheckedColor = Color.BLACK
    private var checked = false

    init {
        val density = resources.displayMetrics.density
        val column = LinearLayout(context)
        column.orientation = LinearLayout.VERTICAL
        column.gravity = Gravity.CENTER
        column.addView(icon, LinearLayout.LayoutParams((24 * density).toInt(), (24 * density).toInt()))
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        title.gravity = Gravity.CENTER
        column.addView(title, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }

    fun initialize(drawableRes: Int, checkedDrawableRes: Int, title: String) {
        iconRes = drawableRes
        checkedIconRes = checkedDrawableRes
        this.title.text = title
        setChecked(checked)
    }

    fun setTextDefaultColor(color: Int) {
        textDefaultColor = color
        setChecked(checked)
    }

    fun setTextCheckedColor(color: Int) {
        textCheckedColor = color
        setChecked(checked)
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        icon.setImageResource(if (checked) checkedIconRes else iconRes)
        title.setTextColor(if (checked) textCheckedColor else textDefaultColor)
    }
}
