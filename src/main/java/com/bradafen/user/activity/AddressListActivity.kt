/*
 * Lists the user's saved delivery addresses in a RecyclerView and lets them add, edit, delete or,
 * in picking mode, choose one. onCreate builds the views and adapter first, then wires listeners,
 * then observes the view model's address list, then subscribes to bus events. Each of the three
 * address events calls initData again, so the adapter is refilled after an add, edit or delete.
 * The "type" extra decides whether tapping a row only sits there (0) or sends the address back to
 * an order screen and closes (1).
 */
package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.base.loadsir.EmptyCallback
import com.bradafen.base.utils.DisplayUtil
import com.bradafen.common.dialog.ConfirmOrCancelDialog
import com.bradafen.common.model.AddressBean
import com.bradafen.ui.decoration.AddressListSpacesItemDecoration
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.R
import com.bradafen.user.adapter.AddressListAdapter
import com.bradafen.user.databinding.UserActivityAddressManagerBinding
import com.bradafen.user.viewmodel.AddressViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Reachable through the router path below or through the companion starter; neither path needs the
 * "type" extra, which defaults to 0.
 */
@NBSInstrumented
@Route(path = "/user/AddressManager")
class AddressListActivity : BaseActivity() {

    private lateinit var mBinding:UserActivityAddressManagerBinding
    private val mViewModel:AddressViewModel by viewModel()
    lateinit var mAdapter: AddressListAdapter
    /**
     * Read from the launching intent in onCreate; 1 turns row taps into address selection, any
     * other value leaves row taps without effect.
     */
    var type = 0

    companion object{
        /**
         * Puts no "type" extra, so an activity opened this way stays in management mode.
         */
        fun startAddressManagerActivity(context: Context){
            context.startActivity(Intent(context,AddressListActivity::class.java))
        }
    }

    /**
     * The event payloads (an AddressBean or a Long id) are ignored; any of the three events just
     * re-runs initData, tied to this activity's lifecycle.
     */
    private fun initBus() {
        EventBus.with<AddressBean>("address_refresh_event").observe(this, Observer {
            initData()
        })
        EventBus.with<AddressBean>("address_add_event").observe(this, Observer {
            initData()

        })
        EventBus.with<Long>("delete_address_event").observe(this, Observer {
            initData()
        })
    }

    /**
     * 获取地址列表
     */
    private fun initData() {
        // The loading view shown in initView stays until this observer delivers a value.
        mViewModel.addressList.observe(this) {
            // A null or empty list switches the load service to EmptyCallback, whose image and
            // text initView customised.
            if (it.isNullOrEmpty()) {
                showEmpty()
            } else {
                showContent()
                // Replaces the adapter's whole data set rather than appending, so repeated
                // deliveries do not duplicate rows.
                mAdapter.setNewInstance(it as MutableList<AddressBean>)
            }
        }
    }

    private fun initListener() {
        // Whole-row clicks are handled through the child click listener below on
        // rl_itemview_address.
        mAdapter.setOnItemClickListener { _, _, _ ->
            //在OnItemChildClick中处理
        }
        // Long press asks for confirmation; only the dialog's right button deletes.
        mAdapter.setOnItemLongClickListener { _, _, position ->
            val createDialog = ConfirmOrCancelDialog.Build(this).setTip("删除地址").setRightOnClickListener(View.OnClickListener {
                //删除地址
                mAdapter.data.let {
                    // Uses the position captured at long-press time to pick the id sent to the
                    // view model.
                    mViewModel.delAddressList(it[position].id)
                }
            }).createDialog()
            createDialog.show()
            // Returning true consumes the long press so it is not also treated as a click.
            true
        }

        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.rl_itemview_address){
                mAdapter.data[position].let {
                    // In picking mode the chosen address is posted as sticky data, so the order
                    // screen receives it even if it starts observing after this activity has
                    // finished.
                    if (type == 1){
                        EventBus.with<AddressBean>("order_address_update_event").postStickyData(it)
                        finish()
                    }
                }
            }else if (view.id == R.id.iv_edit_address){
                // Passing the row's bean opens the add screen in edit mode, prefilled with that
                // address.
                AddAddressActivity.startAddAddressActivity(this, mAdapter.data[position])
            }
        }

        mBinding.llBtnAdd.click {
            // Called without a bean, so the same screen opens empty for a new address.
            AddAddressActivity.startAddAddressActivity(this)
        }
    }

    private fun initView() {
        // Wraps the list so loading, empty and content states replace the RecyclerView area.
        setLoadSir(mBinding.rvList)
        mLoadService?.setCallBack(EmptyCallback::class.java) { _, view ->
            val tvEmpty = view.findViewById<TextView>(com.bradafen.common.R.id.tv_empty)
            view.findViewById<ImageView>(R.id.iv_empty).setImageResource(com.bradafen.common.R.mipmap.common_img_address_empty)
            tvEmpty.text = "您还没有收货地址哦～"
        }
        showLoading()

        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                finish()
            }

            override fun onTitleClick(v: View?) {
            }

            override fun onRightClick(v: View?) {
            }

        })

        val linearLayoutManager = LinearLayoutManager(baseContext)
        mBinding.rvList.layoutManager = linearLayoutManager
        mBinding.rvList.addItemDecoration(AddressListSpacesItemDecoration(DisplayUtil.dp2px(8f)))
        // The adapter is created here, so initView must run before initListener and initData,
        // which both use the lateinit mAdapter.
        mAdapter = AddressListAdapter()
        mBinding.rvList.adapter = mAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState)
        mBinding = UserActivityAddressManagerBinding.inflate(layoutInflater)
        // Injects router-supplied fields; intent extras are still read directly below.
        ARouter.getInstance().inject(this)
        setContentView(mBinding.root)
        ImmersionBar.with(this).titleBar(mBinding.titleBar).statusBarDarkFont(true).init()
        // Read before initListener so the row-click handler sees the final mode.
        type = intent.getIntExtra("type", 0)
        initView()
        initListener()
        initData()
        initBus()
        NBSAppInstrumentation.activityCreateEndIns();
    }
    /**
     * These overrides only bracket the framework call with the performance agent's hooks and
     * otherwise keep the default behaviour.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }
    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this);
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns();
    }
    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this);
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns();
    }
    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this);
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns();
    }
    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

}
