/*
 * Builds a two-column goods list. The view model's goods are fetched, turned into banner,
 * section-title, list and grid rows, and handed to ProviderMcdonaldAdapter. onCreate inflates the
 * binding before the status bar setup, which reads its title bar. initView must run before
 * initData, because the span lookup and handMdListData both read mAdapter, which initView creates.
 * onReloadData repeats the fetch. The lifecycle and input overrides only add NBS instrumentation
 * calls beside the framework calls.
 */
package com.bradafen.mall.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.bradafen.base.base.BaseActivity
import com.bradafen.common.model.GoodsBean
import com.bradafen.mall.adapter.ProviderMcdonaldAdapter
import com.bradafen.mall.databinding.MallActivityMcdonaldBinding
import com.bradafen.mall.model.IGoodsMcdonaldType
import com.bradafen.mall.model.McdonaldGirdModel
import com.bradafen.mall.model.McdonaldImgModel
import com.bradafen.mall.model.McdonaldListModel
import com.bradafen.mall.model.McdonaldTitleModel
import com.bradafen.mall.viewmodel.MdViewModel
import com.bradafen.mall.widget.MdListDecoration
import com.bradafen.ui.title.OnTitleBarListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @Description: 麦当劳优惠列表
 */
@Deprecated("H5实现")
@Route(path = "/goods/mc")
@NBSInstrumented
class McdonaldListActivity : BaseActivity() {

    private val mViewModel : MdViewModel by viewModel()

    private lateinit var mAdapter: ProviderMcdonaldAdapter

    private lateinit var mBinding : MallActivityMcdonaldBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        mBinding = MallActivityMcdonaldBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        initImmersionBar()

        initView()
        initListener()
        initData()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Switches to loading and fetches again through initData, which also points the load-state
     * handling at the list again.
     */
    override fun onReloadData() {
        super.onReloadData()
        showLoading()
        initData()
    }

    /**
     * Sets dark status bar text, and passes the title bar so the library can keep it clear of the
     * status bar.
     */
    private fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(mBinding.titleBar)
            .init()
    }

    private fun initView() {
        mAdapter = ProviderMcdonaldAdapter()
        // Each row has two spans; the lookup below decides how many spans each row takes.
        val gridLayoutManger = GridLayoutManager(this,2)
        mBinding.rvList.layoutManager = gridLayoutManger
        mBinding.rvList.addItemDecoration(MdListDecoration(16.0f))
        gridLayoutManger.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                //条目类型为3（宫格）时占1份，其余条目占满2份
                if (position < mAdapter.data.size) {
                    // Type 3 rows take one span, so two of them sit side by side. For example,
                    // three grid items fill one full row and half of the next.
                    if (mAdapter.data[position].getItemType() == 3) {
                        return 1
                    }
                }
                return 2
            }
        }

        mBinding.rvList.adapter = mAdapter
    }

    private fun initListener() {

        // Only the left button does anything; it closes the screen.
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }

            override fun onTitleClick(view: View?) {}

            override fun onRightClick(view: View?) {}
        })

        // Errors from the view model switch the page to its error state.
        mViewModel.errorLiveData.observe(this) {
            showError(it)
        }
    }

    private fun initData() {
        setLoadSir(mBinding.rvList)
        showLoading()
        // Each call observes the LiveData returned by getMdList. showContent runs first, so an
        // empty result can still switch to the empty state afterwards.
        mViewModel.getMdList().observe(this) {
            showContent()
            if (it.isNotEmpty()) {
                handMdListData(it)
            } else {
               showEmpty()
            }
        }
    }

    /**
     * Flattens goods into rows: a banner, then a "特惠专区" title with up to two list rows, then, only
     * when there are more than two goods, a "更多优惠" title and one grid row per remaining good. For
     * 5 goods this gives banner, title, list(0), list(1), title, grid(2), grid(3), grid(4), which
     * is 8 rows; for 1 good it gives 3 rows.
     */
    private fun handMdListData(goodsList: List<GoodsBean>) {
        val list = arrayListOf<IGoodsMcdonaldType>()
        //banner
        list.add(McdonaldImgModel("", 1))
        if (goodsList.isNotEmpty()) {
            //特惠专区
            list.add(McdonaldTitleModel("特惠专区", 1))
            list.add(McdonaldListModel(goodsList[0]))
            if (goodsList.size > 1) {
                list.add(McdonaldListModel(goodsList[1]))
            }
        }
        // Goods from index 2 onward go to the grid section, so 2 or fewer goods leave that section
        // out entirely.
        if (goodsList.size > 2) {
            //更多优惠
            list.add(McdonaldTitleModel("更多优惠", 1))
            for (i in 2 until goodsList.size) {
                list.add(McdonaldGirdModel(goodsList[i],1))
            }
        }
        // Replaces the adapter's whole data set; the span lookup then reads this new list.
        mAdapter.setNewData(list)

    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
