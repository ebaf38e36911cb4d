/*
 * Shows a pull-to-refresh list of e-cards filtered by the "singleCardStatus" argument, and lets
 * each row open details, give, bind, receive-and-bind, or unbind/delete the card. Data goes from
 * SingleCardViewModel LiveData into SingleCardListAdapter. loadData is the one refresh path,
 * called on lazy load, pull-to-refresh, reload, a bind result and the "add_single_card_success"
 * bus event. loadData and the observers use mBinding and mAdapter, which are set in onCreateView
 * and initView, so both must run first.
 */
package com.bradafen.user.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradafen.base.base.LazyFragment
import com.bradafen.base.bus.EventBus
import com.bradafen.base.loadsir.EmptyCallback
import com.bradafen.base.utils.DateUtil
import com.bradafen.common.dialog.ConfirmOrCancelDialog
import com.bradafen.common.model.CardBindStatus
import com.bradafen.common.model.DigitalCardStatus
import com.bradafen.common.model.SingleCardBean
import com.bradafen.user.R
import com.bradafen.user.activity.GiveCardActivity
import com.bradafen.user.activity.SingleCardDetailActivity
import com.bradafen.user.adapter.SingleCardListAdapter
import com.bradafen.user.databinding.UserFragmentMysingleCardListBinding
import com.bradafen.user.model.requset.AddSingleCardReqBean
import com.bradafen.user.viewmodel.SingleCardViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我的e卡列表，按参数 singleCardStatus 加载对应状态的卡
 */
@StabilityInferred(parameters = 0)
class SingleCardFragment : LazyFragment() {
    /**
     * Starts at 1, but initView overwrites it with arguments?.getInt("singleCardStatus"). That
     * gives null when there are no arguments and 0 when the bundle lacks the key; loadData falls
     * back to 1 only for null.
     */
    var status: Int? = 1
    private lateinit var mBinding: UserFragmentMysingleCardListBinding

    private val mViewModel: SingleCardViewModel by viewModel()
    private lateinit var mAdapter: SingleCardListAdapter

    private fun initBus() {
        // Registered with the fragment itself as owner, so it follows the fragment's lifecycle
        // rather than its view's; each event reloads the whole list.
        EventBus.with<String>("add_single_card_success").observe(this, { //添加成功后刷新e卡列表
            loadData()
        })
    }

    companion object {


        const val PAGE_NAME = "我的星河e卡列表"
    }

    private fun initListener() {
        // loadData's observer calls finishRefresh, which ends the refresh indicator once a result
        // arrives.
        mBinding.cardbagSmartrefreshlayout.setOnRefreshListener {//刷新
            loadData()
        }
        // Errors are tied to the view lifecycle, while the loading dialog below is tied to the
        // fragment lifecycle.
        mViewModel.errorLiveData.observe(viewLifecycleOwner,{
            showError(it)
        })

        mViewModel.loadingLiveData.observe(this, {
            if (it) {
                showLoadingDialog()
            }else{
                dismissLoadingDialog()
            }
        })
    }

    private fun loadData() {

        // A non-empty result replaces the adapter data with a mutable copy and shows content. An
        // empty result only switches to the empty state and leaves the adapter's previous rows in
        // place.
        mViewModel.getSingleCardList(status?:1).observe(this,{list ->
            mBinding.cardbagSmartrefreshlayout.finishRefresh()
            if(list.isNotEmpty()){
                mAdapter.setNewInstance(list.toMutableList())
                showContent()
            }else{
                showEmpty()
            }

        })
    }

    private fun showBindCardTipDialog(cardNo:String) {
        ConfirmOrCancelDialog
            .Build(requireActivity())
            .setTip("确认要绑定到当前账号？")
            .setContent("绑卡到当前账号后，卡片仅能在该账号下使用，无法再赠送他人")
            .setLeft("再想想")
            .setRight("确定绑卡")
            .setLeftOnClickListener { }
            .setRightOnClickListener {
                //绑卡
                val bindCardReqBean = AddSingleCardReqBean(cardNo)

                // Success reloads the full list instead of patching the row, so the bound card's
                // new state comes from the server.
                val bindLiveData = mViewModel.singleCardBindCard(bindCardReqBean)
                bindLiveData.observe(this,singleCardBindObserver(this))

            }
            .createDialog()
            .show()
    }


    private fun showDeleteCardTipDialog(cardInfo: SingleCardBean) {
        val currentDate = DateUtil.getDate(System.currentTimeMillis(),"yyyyMMdd")
        // The wording depends on whether the card counts as dead: unusable, zero balance, or
        // expired. Today is formatted as yyyyMMdd, where string order matches calendar order, for
        // example "20231231" sorts before "20240101".
        val content = if (DigitalCardStatus.UNUSABLE.code == cardInfo.cardStatus
            || cardInfo.cardBalance.toDouble() ==0.00
            || cardInfo.cardExpiryDate < currentDate
        ) {
            "确认要删除当前星河e卡？删除成功后的卡将无法再次绑定，请您确认！"
        } else {
            "确认要解除绑定当前星河e卡？"
        }
        ConfirmOrCancelDialog
            .Build(requireActivity())
            .setContent(content)
            .setLeft("再想想")
            .setRight("确定删除")
            .setLeftOnClickListener {

            }
            .setRightOnClickListener {
                //删除卡调用解绑的接口
                val unbindLimeData = mViewModel.unbindSingleCard(cardInfo.cardNo)
                // Both delete and unbind go through the unbind request; unbindObserver decides how
                // the row changes.
                unbindLimeData.observe(this, unbindObserver(this,cardInfo))
            }
            .createDialog()
            .show()
    }

    /**
     * e卡解绑监听
     */
    private fun unbindObserver(context: LifecycleOwner, cardInfo: SingleCardBean) = Observer<String> {
        // Unusable or zero-balance rows are removed. Any other row stays, is marked UNBINDING and
        // is redrawn in place.
        if (cardInfo.cardStatus == DigitalCardStatus.UNUSABLE.code || cardInfo.cardBalance.toDouble() ==0.00) {
            mAdapter.remove(cardInfo)
        }else{
            showToast("解绑成功")
            cardInfo.cardBindStatus = CardBindStatus.UNBINDING.code
            mAdapter.notifyDataSetChanged()
        }
        // The empty Bundle carries no data; it only signals observers of the balance-refresh
        // event.
        EventBus.with<Any>(SingleCardViewModel.SINGLE_CARD_BALANCE_REFRESH_EVENT).post(Bundle())
    }

    /**
     * e卡绑定监听
     */
    private fun singleCardBindObserver(context: LifecycleOwner) = Observer<String>{
        loadData()
    }

    /**
     * e卡领取监听
     */
    private fun receiveBindObserver( context: LifecycleOwner, cardInfo: SingleCardBean) = Observer<String> {
        // The row is removed locally without reloading, then the balance-refresh event is posted.
        showToast("星河e卡领取成功")
        mAdapter.remove(cardInfo)
        EventBus.with<Any>(SingleCardViewModel.SINGLE_CARD_BALANCE_REFRESH_EVENT).post(Bundle())
    }


    override fun getPageName(): String = PAGE_NAME


    @RequiresApi(Build.VERSION_CODES.N)
    override fun initView() {
        setLoadSir(mBinding.cardbagSmartrefreshlayout)
        // Replaces the shared empty-state image and text with e-card-specific ones.
        mLoadService?.setCallBack(EmptyCallback::class.java, { _, view ->
            view.findViewById<TextView>(com.bradafen.common.R.id.tv_empty).apply {
                view.findViewById<ImageView>(R.id.iv_empty).setImageResource(R.mipmap.user_icon_single_card_empty_bg)
                this.text = "您暂无可使用的星河e卡～"
            }
        })
        // LoadSir must wrap the refresh layout first, because showLoading acts on that load
        // service.
        showLoading()
        this@SingleCardFragment.status = arguments?.getInt("singleCardStatus")

        val layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerView.layoutManager = layoutManager
        mAdapter =  SingleCardListAdapter()
        // position indexes the adapter's current data, so a click always opens the card shown at
        // that row.
        mAdapter.setOnItemClickListener { _, _, position ->
            SingleCardDetailActivity.start(requireActivity(), mAdapter.data[position] as SingleCardBean)
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val itemData = mAdapter.data[position] as SingleCardBean

            // Child clicks are dispatched by view id; ids not listed here do nothing.
            when (view.id) {
                R.id.tv_give_card -> {//赠送e卡
                    GiveCardActivity.start(requireActivity(),itemData.cardNo,itemData.cardBalance)
                }
                R.id.tv_bind_card -> {//绑卡
                    showBindCardTipDialog(itemData.cardNo)
                }
                R.id.tv_receive_bind_card -> {//领卡并绑定
                    // Unlike binding, receive-and-bind starts immediately with no confirmation
                    // dialog.
                    val liveData = mViewModel.receiveBindSingleCard(itemData.cardNo,itemData.cardBalance)
                    liveData.observe(this@SingleCardFragment,receiveBindObserver(this@SingleCardFragment, itemData))
                }
                R.id.tv_delete_card -> {//删除卡
                    showDeleteCardTipDialog(itemData)
                }
            }
        }
        mBinding.recyclerView.adapter = mAdapter

        // Paging is off; loadData fetches the whole list in one call.
        mBinding.cardbagSmartrefreshlayout.setEnableLoadMore(false)

        initListener()
        initBus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = UserFragmentMysingleCardListBinding.inflate(layoutInflater, container, false)
        return mBinding.root
    }

    /**
     * Used when retrying from an error or empty state: it shows the loading state again before
     * fetching.
     */
    override fun onReloadData() {
        super.onReloadData()
        showLoading()
        loadData()
    }

    /**
     * The first load waits until the fragment becomes visible.
     */
    override fun lazyLoadData() {
        loadData()
    }

}
