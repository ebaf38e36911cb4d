/*
 * Shows an attached popup that lists BillFilterBean filter options in a vertical grid of four
 * columns. The caller passes the mutable option list and a selectCallBack for a list of checked
 * options. onCreate runs the base popup setup first, then initView. initView finds the recycler in
 * the layout named by getImplLayoutId, attaches a BillFilterTypeAdapter and hands it
 * accountTransData.
 */
package com.bradafen.blockchain.popwindow

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lxj.xpopup.core.AttachPopupView
import com.bradafen.blockchain.R
import com.bradafen.blockchain.adapter.BillFilterTypeAdapter
import com.bradafen.blockchain.bean.BillFilterBean

class BillAttachPopup(context: Context, var accountTransData:MutableList<BillFilterBean>,var selectCallBack:(checkList:List<BillFilterBean>)->Unit) : AttachPopupView(context) {

    private lateinit var recycler:RecyclerView
    /**
     * Nullable until initView creates it, which is why calls on it use safe calls.
     */
    private var mAdapter: BillFilterTypeAdapter?=null

    private fun initView(){
        recycler = findViewById<RecyclerView>(R.id.recycler)
        // A span count of 4 puts ten options in three rows, as 4 + 4 + 2.
        val layoutManager = GridLayoutManager(context ,4)
        layoutManager.orientation= RecyclerView.VERTICAL
        recycler.layoutManager = layoutManager
        mAdapter = BillFilterTypeAdapter()
        mAdapter?.setOnItemClickListener { baseQuickAdapter, view, i ->

        }
        recycler.adapter = mAdapter
        mAdapter?.setNewInstance(accountTransData)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.block_layout_bill_type;
    }

    override fun onCreate() {
        super.onCreate()
        initView()
        initLintener()
    }

    private fun initLintener() {
    }
}
