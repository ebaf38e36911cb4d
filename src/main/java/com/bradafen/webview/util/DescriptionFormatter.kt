package com.bradafen.webview.util

import android.text.Html
import android.text.Spanned

/**
 * Turns the server's HTML-marked description strings (e.g. coloured &lt;font&gt; runs) into text
 * for a TextView.
 */
object DescriptionFormatter {

    @JvmStatic
    fun fromHtml(html: String?): Spanned = Html.fromHtml(html ?: "", Html.FROM_HTML_MODE_LEGACY)

    /**
     * Like [fromHtml], keeping the description's own line breaks.
     */
    @JvmStatic
    fun format(description: String?): Spanned = fromHtml(description?.replace("\n", "<br>"))
}
