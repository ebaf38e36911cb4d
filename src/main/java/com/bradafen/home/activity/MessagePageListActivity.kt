/*
 * Shows a paged list of messages for one category, whose type and name arrive as intent extras set
 * by the companion's start helper. onCreate reads those extras, then builds the title bar,
 * empty-state view and list adapter, wires refresh and load-more, and fetches the first page.
 * Every fetch goes through the view model with the shared page counter, and the observer either
 * replaces the list on page 1 or appends to it, showing the empty state or a no-more-data marker
 * when a page comes back empty. The touch, key and lifecycle overrides after initView wrap the
 * base calls with instrumentation hooks.
 */
package com.bradafen.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.loadsir.EmptyCallback
import com.bradafen.home.adapter.MessagePageAdapter
import com.bradafen.home.databinding.HomeActivityMessagePageListBinding
import com.bradafen.home.model.request.MessagePageReq
import com.bradafen.home.viewmodel.HomeViewModel
import com.bradafen.ui.title.OnTitleBarListener
import org.koin.androidx.viewmodel.ext.android.viewModel

@NBSInstrumented
class MessagePageListActivity : BaseActivity() {

    companion object {
        const val KEY_CATEGORY_TYPE = "categoryType"
        const val KEY_CATEGORY_NAME = "categoryName"

        /**
         * Extras are stored under the keys above because onCreate reads them back; a missing type
         * becomes 0 there.
         */
        fun start(context: Context, categoryType: Int, categoryName: String) {
            val intent = Intent(context, MessagePageListActivity::class.java)
            intent.putExtra(KEY_CATEGORY_TYPE, categoryType)
            intent.putExtra(KEY_CATEGORY_NAME, categoryName)
            context.startActivity(intent)
        }
    }

    private lateinit var mBinding: HomeActivityMessagePageListBinding

    private val mViewModel by viewModel<HomeViewModel>()

    private var messagePageAdapter: MessagePageAdapter? = null
    /**
     * One-based page number shared by initData and both refresh listeners; 1 means replace the
     * list, any higher value means append.
     */
    private var page = 1

    var categoryType = 0
    var categoryName: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this);
        super.onCreate(savedInstanceState)
        mBinding = HomeActivityMessagePageListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).apply {
            titleBar(mBinding.titleBar)
        }.init()
        // Extras are read before initView and initData, which use categoryType and categoryName.
        categoryType = intent.getIntExtra(KEY_CATEGORY_TYPE, 0)
        // May be null when the extra is absent; initView then falls back to a default title.
        categoryName = intent.getStringExtra(KEY_CATEGORY_NAME)
        initView()
        initListener()
        initData()

        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Refetches with the current page value, which is not reset here.
     */
    override fun onReloadData() {
        super.onReloadData()
        initData()
    }

    /**
     * Each call asks the view model for the current page and observes the returned LiveData for
     * this activity's lifecycle.
     */
    private fun initData() {
        val messagePageList =
            mViewModel.getMessagePageList(page, MessagePageReq(categoryType))
        messagePageList.observe(this) {
            // Both indicators are stopped whichever gesture started the load.
            mBinding.refreshView.finishRefresh()
            mBinding.refreshView.finishLoadMore()
            showContent()
            // Example: a refresh (page 1) with no items shows the empty state, while a load-more
            // to page 3 with no items marks no more data and keeps the rows already shown.
            if (it.items.isNullOrEmpty()) {
                if (page == 1) {
                    showEmpty()
                } else {
                    mBinding.refreshView.setNoMoreData(true)
                }
            } else {
                if (page == 1) {
                    messagePageAdapter?.setNewInstance(it.items)
                } else {
                    // The null case went to the branch above, so items is non-null here.
                    messagePageAdapter?.addData(it.items!!)
                }
            }
        }
    }

    private fun initListener() {
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View?) {
                finish()
            }

            override fun onTitleClick(v: View?) {}
            override fun onRightClick(v: View?) {}
        })
        mBinding.refreshView.setOnRefreshListener {
            // Reset to 1 so the observer replaces the list instead of appending.
            page = 1
            initData()
        }
        mBinding.refreshView.setOnLoadMoreListener {
            // Incremented before fetching, so after page 2 is shown the next load asks for page 3.
            page++
            initData()
        }
    }

    private fun initView() {
        mBinding.titleBar.setTitle(categoryName ?: "消息中心")
        // Must run before mLoadService is used below.
        setLoadSir(mBinding.refreshView)
        // Sets the image and text on the EmptyCallback view that showEmpty displays.
        mLoadService?.setCallBack(EmptyCallback::class.java) { context, view ->
            val tvEmpty = view.findViewById<TextView>(com.bradafen.common.R.id.tv_empty)
            val ivEmpty = view.findViewById<ImageView>(com.bradafen.common.R.id.iv_empty)
            ivEmpty.setImageResource(com.bradafen.home.R.mipmap.home_img_message_empty)
            tvEmpty.text = "暂无消息通知～"
        }
        // Starts without data; the first page result fills it through setNewInstance.
        messagePageAdapter = MessagePageAdapter(null)
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = messagePageAdapter
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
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
        NBSAppInstrumentation.activityStop(this);
        super.onStop()
    }

}
