package com.bradafen.common.filter

import android.text.InputFilter
import android.text.Spanned

/** An input filter that drops emoji (surrogate pairs and symbol characters) from typed text. */
class EmojiExcludeFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        var changed = false
        for (i in start until end) {
            val c = source[i]
            val type = Character.getType(c)
            if (Character.isSurrogate(c) || type == Character.OTHER_SYMBOL.toInt()) {
                changed = true
            } else {
                kept.append(c)
            }
        }
        return if (changed) kept else null
    }
}
