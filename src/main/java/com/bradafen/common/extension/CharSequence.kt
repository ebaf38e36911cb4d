/*
 * Extensions that style price text with spans and show a toast through the app-wide context.
 */
package com.bradafen.common.extension

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.Toast
import com.bradafen.base.utils.AppGlobals

/** The same money style, called as a function. */
@JvmName("changeMoneyStyleOf")
fun changeMoneyStyle(text: CharSequence): SpannableString = text.changeMoneyStyle()

/**
 * 处理金钱在页面中的样式
 */
fun CharSequence.changeMoneyStyle():SpannableString{
    // Spans use the first occurrence of each marker. For example, "¥12.50" shrinks "¥" to 0.7 size
    // and bolds it, then shrinks ".50" from the dot to the end.
    val ss = SpannableString(this)
    if(this.contains("¥")){
        ss.setSpan(RelativeSizeSpan(0.7f),indexOf("¥"),indexOf("¥")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(StyleSpan(Typeface.BOLD),indexOf("¥"),indexOf("¥")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    if(this.contains(".")){
        ss.setSpan(RelativeSizeSpan(0.7f),indexOf("."),this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }else{
        // These markers are only styled when there is no dot; for example, "100积分" shrinks its
        // last two characters.
        if(this.contains("/")){
            ss.setSpan(RelativeSizeSpan(0.7f),indexOf("/"),indexOf("/")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if(this.contains("起")){
            ss.setSpan(RelativeSizeSpan(0.7f),indexOf("起"),indexOf("起")+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if(this.contains("积分")){
            ss.setSpan(RelativeSizeSpan(0.7f),indexOf("积分"),indexOf("积分")+2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    return ss
}

/**
 * 统一toast样式
 */
fun CharSequence.showToast(duration:Int = Toast.LENGTH_SHORT){
    // Shows the receiver text itself, using the context from AppGlobals.get().
    Toast.makeText(AppGlobals.get(),this,duration).show()
}
