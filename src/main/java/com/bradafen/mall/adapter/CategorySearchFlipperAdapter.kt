/*
 * Supplies single-line TextViews for a vertically flipping list of hot search words taken from
 * hotList. getView creates a view on first use. On each call it fills the view with the word,
 * applies the configured alignment and records that word as currentItem. Clicks pass the view's
 * current text to onItemClickListener.
 */
package com.bradafen.mall.adapter

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.utils.ResUtil
import com.bradafen.common.R

/**
 * Description: 搜索不停向上滚动的字 adapter
 */
@NBSInstrumented
class CategorySearchFlipperAdapter(context: Context) : BaseAdapter() {

    /**
     * Updated on every getView call, so it holds the word of the position most recently passed to
     * getView. It is an empty string before the first call.
     */
    private var mCurrentItem: String = ""
    /**
     * 滚动条adapter上下文
     */
    var context: Context = context

    /**
     * 标题内容的对齐方式，2居中，其余左对齐
     */
    var textViewGravity = 0

    /**
     * 搜索推荐列表
     */
    var hotList: MutableList<String> = java.util.ArrayList()

    val currentItem: String
        get() = mCurrentItem
    override fun getCount(): Int {
        return hotList.size
    }

    override fun getItem(position: Int): Any {
        return hotList[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * 填充
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var holder: TextView? = null
        if (convertView == null) {
            holder = TextView(context)
            holder.textSize = 14f
            holder.setTextColor(ResUtil.getColor(R.color.common_text_gray))
            holder.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The listener is attached only when a view is first created. It reads the clicked
            // view's text and the listener field at click time, so recycled views report their
            // current word and a listener set later still takes effect.
            holder.setOnClickListener {

                if (onItemClickListener != null) {
                    onItemClickListener!!.onItemClickListener((it as TextView).text.toString())
                }
            }

        } else {
            holder = convertView as TextView?
        }
        holder!!.text = hotList[position]
        holder!!.maxLines = 1
        holder!!.ellipsize = TextUtils.TruncateAt.END
        // Only the value 2 centers the text; the default 0 or any other value aligns it to the
        // start.
        if (textViewGravity == 2) {
            holder!!.gravity = Gravity.CENTER
        } else {
            holder!!.gravity = Gravity.START
        }


        //当前项
        mCurrentItem = hotList[position]

        return holder
    }

    var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {

        fun onItemClickListener(content: String)
    }
}
