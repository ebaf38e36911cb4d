/*
 * Shows a list of cards as a two-column RecyclerView page reached through an ARouter route.
 * onCreate inflates the binding, then sets up the grid, wires the listeners and starts loading, in
 * that order. The view model's card-list LiveData drives the loading, empty and content states. A
 * non-empty result is wrapped into an image header, a title row and one grid item per goods entry
 * before it goes to the adapter.
 */
package com.bradafen.mall.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseActivity
import com.bradafen.common.model.GoodsBean
import com.bradafen.mall.adapter.ProviderMcdonaldAdapter
import com.bradafen.mall.databinding.MallActivityCardExchangeBinding
import com.bradafen.mall.model.IGoodsMcdonaldType
import com.bradafen.mall.model.McdonaldGirdModel
import com.bradafen.mall.model.McdonaldImgModel
import com.bradafen.mall.model.McdonaldTitleModel
import com.bradafen.mall.viewmodel.MdViewModel
import com.bradafen.mall.widget.MdListDecoration
import com.bradafen.ui.title.OnTitleBarListener
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/goods/card_exchange")
class CardExchangeListActivity : BaseActivity() {

    private lateinit var mBinding: MallActivityCardExchangeBinding

    private val mViewModel: MdViewModel by viewModel()

    private lateinit var mAdapter: ProviderMcdonaldAdapter

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        mBinding = MallActivityCardExchangeBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .titleBar(mBinding.titleBar)
            .init()

        // initView must run before initData, because the list observer writes to the lateinit
        // mAdapter and would throw if it were not yet set.
        initView()

        initListener()

        initData()
    }

    private fun initView() {
        mAdapter = ProviderMcdonaldAdapter()
        val gridLayoutManager = GridLayoutManager(this, 2)
        mBinding.rvList.layoutManager = gridLayoutManager
        mBinding.rvList.addItemDecoration(MdListDecoration(16f))
        // Grid items (type 3) take one column, everything else spans the full row
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions past the end of the adapter's data fall through to a full row of 2
                // spans.
                if (position < mAdapter.data.size) {
                    val data = mAdapter.data[position]
                    // With 2 columns, two consecutive type 3 items each return 1 and share a row,
                    // while any other type returns 2 and fills the row alone.
                    return if (data.getItemType() == 3) {
                        1
                    } else {
                        2
                    }
                }
                return 2
            }
        }

        mBinding.rvList.adapter = mAdapter
    }

    private fun initListener() {
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(leftView: View?) {
                finish()
            }

            override fun onTitleClick(titleView: View?) {

            }

            override fun onRightClick(rightView: View?) {

            }
        })

        // Each error the view model emits switches the page to the base class's error state.
        mViewModel.errorLiveData.observe(this) {
            showError(it)
        }
    }

    private fun initData() {
        // Registers rvList with the load-state layer so showLoading, showEmpty and showContent act
        // on it.
        setLoadSir(mBinding.rvList)
        showLoading()
        mViewModel.getCardList().observe(this) {
            // Content is shown first, then replaced by the empty state when the list has no items.
            showContent()
            if (it.isNotEmpty()) {
                handCardListData(it)
            } else {
                showEmpty()
            }
        }
    }

    private fun handCardListData(list: List<GoodsBean>) {
        val data = mutableListOf<IGoodsMcdonaldType>()

        // The image header is always the first row, at position 0, ahead of the title and goods
        // rows.
        data.add(McdonaldImgModel("", 2))

        if (list.isNotEmpty()) {
            data.add(McdonaldTitleModel("热销推荐", 2))
            for (item in list) {
                data.add(McdonaldGirdModel(item, 2))
            }
        }
        mAdapter.setNewData(data)
    }

    /**
     * initData calls showLoading itself and subscribes to getCardList again.
     */
    override fun onReloadData() {
        super.onReloadData()
        showLoading()
        initData()
    }

}
