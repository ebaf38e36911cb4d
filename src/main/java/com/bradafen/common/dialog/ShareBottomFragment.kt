/*
 * Shows a bottom sheet with three share targets in a three-column grid and routes each tap to a
 * share call or a link copy. The caller passes a string map through setParams, which is read only
 * at tap time: it is handed to ShareHelper.share for the first two targets, or searched for a
 * "url" entry for the third. Each tap closes the sheet first, and share outcomes come back as
 * toasts.
 */
package com.bradafen.common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.bradafen.base.utils.ToastUtil
import com.bradafen.common.R
import com.bradafen.common.utils.AppUtils
import share.ShareHelper

class ShareBottomFragment : BottomSheetDialogFragment() {

    /**
     * May stay null; then the share calls receive null and copying does nothing.
     */
    private var params: MutableMap<String, String>? = null

    inner class ShareBean(var name: String, var imgId: Int)

    /**
     * The order is the contract with the click handler: positions 0 and 1 share, and any other
     * position copies the link.
     */
    private fun getShareList(): MutableList<ShareBean> {
        val shareList = ArrayList<ShareBean>()
        shareList.add(ShareBean("微信好友", R.mipmap.icon_share_wechat))
        shareList.add(ShareBean("朋友圈", R.mipmap.icon_share_wechat_cirle))
        shareList.add(ShareBean("复制链接", R.mipmap.icon_share_copy_link))
        return shareList
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, hence it is called in onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogBg)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.common_bottom_sheet_dialog, container, false)
        initView(view)
        return view
    }

    private fun initView(dialogView: View) {
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.sheet_recyclerview)

        // Three columns put the three entries in one row.
        recyclerView.layoutManager = GridLayoutManager(context, 3)

        val adapter = ShareAdapter(R.layout.common_bottom_sheet_dialog_item, getShareList())
        // One listener serves both share targets; it only maps each outcome to a toast.
        val umShareListener = object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA?) {

            }

            /*分享结果的回调*/
            override fun onResult(platform: SHARE_MEDIA?) {
                ToastUtil.show("分享成功")
            }

            /*分享失败的回调*/
            override fun onError(platform: SHARE_MEDIA?, throwable: Throwable?) {
                ToastUtil.show("分享失败")
            }

            override fun onCancel(platform: SHARE_MEDIA?) {
                ToastUtil.show("取消分享")
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> {
                    // Closing first means the sheet is gone whatever the share result.
                    dismissAllowingStateLoss()
                    val shareMedia = SHARE_MEDIA.WEIXIN
                    ShareHelper.share(shareMedia, params, context, umShareListener)
                }
                1 -> {
                    dismissAllowingStateLoss()
                    val shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE
                    ShareHelper.share(shareMedia, params, context, umShareListener)
                }
                else->{ // 复制链接
                    dismissAllowingStateLoss()
                    // Without a "url" key the tap only closes the sheet.
                    params?.get("url")?.let {
                        AppUtils.toCopyContent(it)
                    }


                }
            }
        }
        recyclerView.adapter = adapter

        val tvCancel = dialogView.findViewById<View>(R.id.sheet_bottom_cancel_tv)
        // Cancel only closes the sheet; item taps use dismissAllowingStateLoss instead.
        tvCancel.setOnClickListener { dismiss() }
    }

    inner class ShareAdapter
        (layoutResId: Int, data: List<ShareBean>?)
        : BaseQuickAdapter<ShareBean?, BaseViewHolder>(layoutResId, data as MutableList<ShareBean?>?) {
        override fun convert(helper: BaseViewHolder, item: ShareBean?) {
            helper.setText(R.id.sheet_dialog_item_tv, item!!.name)

            helper.setImageResource(R.id.sheet_dialog_item_img, item.imgId)
        }
    }

    /**
     * Must be set before an item is tapped, since the map is read at that moment and is not
     * copied.
     */
    fun setParams(map: MutableMap<String, String>?) {
        params = map

    }
}
