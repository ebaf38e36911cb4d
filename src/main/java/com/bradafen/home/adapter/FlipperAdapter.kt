/*
 * Supplies single-line text rows for a flipping list of hot words. setHotList stores the words,
 * and getView builds a new 14sp gray TextView for each position. Clicking a row passes that row's
 * word to the registered OnItemClickListener. setTextViewGravity picks the alignment, and
 * getCurrentItem returns the word of the view built most recently.
 */
package com.bradafen.home.adapter

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.bradafen.base.utils.ResUtil
import com.bradafen.common.R

/**
 * 循环播放适配器
 *
 */
class FlipperAdapter(var context: Context) : BaseAdapter() {
    /**
     * Held by reference rather than copied, so later changes the caller makes to the passed list
     * show up in later getView calls.
     */
    private var hotList: List<String> = ArrayList()
    private var currentItem: String = ""
    private var onItemClickListener: OnItemClickListener? = null
    private var textViewGravity = 0

    interface OnItemClickListener {
        fun onItemClick(hotWord: String)
    }

    override fun getCount(): Int {
        return hotList.size
    }

    override fun getItem(position: Int): Any {
        return hotList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val textView = TextView(context)
        textView.textSize = 14f
        textView.setTextColor(ResUtil.getColor(R.color.common_text_gray))
        textView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        textView.setOnClickListener{
            onItemClickListener?.onItemClick(hotList[position])
        }
        // Overwritten on every getView call, so building position 0 and then position 1 leaves the
        // word at 1.
        currentItem = hotList[position]
        textView.text = hotList[position]
        textView.maxLines = 1
        textView.ellipsize = TextUtils.TruncateAt.END
        // Only the value 2 centers the text; the default 0 or any other value aligns it to the
        // start.
        if (textViewGravity == 2) {
            textView.gravity = Gravity.CENTER
        } else {
            textView.gravity = Gravity.START
        }
        return textView
    }

    fun getCurrentItem(): String {
        return currentItem
    }

    fun setHotList(list: MutableList<String>) {
        hotList = list
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    fun setTextViewGravity(gravity: Int) {
        textViewGravity = gravity
    }
}
