package com.bradafen.home.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.home.adapter.GroupMessageAdapter
import com.bradafen.home.databinding.HomeActivityMessageListBinding
import com.bradafen.home.viewmodel.HomeViewModel
import com.bradafen.ui.title.OnTitleBarListener
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 消息中心: the user's message categories with their newest message and unread badge. Opening a
 * category marks it read and lists its messages.
 */
@Route(path = "/home/message_list")
class MessageListActivity : BaseActivity() {

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MessageListActivity::class.java))
        }
    }

    private lateinit var mBinding: HomeActivityMessageListBinding

    private val mViewModel by viewModel<HomeViewModel>()

    private val mAdapter = GroupMessageAdapter(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = HomeActivityMessageListBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mBinding.titleBar).init()
        mBinding.titleBar.setTitle("消息中心")
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View) {
                finish()
            }
        })
        mBinding.rvList.layoutManager = LinearLayoutManager(this)
        mBinding.rvList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val category = mAdapter.data[position]
            mViewModel.messageRead(category.categoryType).observe(this) {
                EventBus.with<String>("update_message_count").post("")
            }
            MessagePageListActivity.start(this, category.categoryType, category.categoryName ?: "")
        }
        setLoadSir(mBinding.rvList)
        loadData()
    }

    /** Coming back from a category shows its badge cleared. */
    override fun onRestart() {
        super.onRestart()
        loadData()
    }

    override fun onReloadData() {
        super.onReloadData()
        loadData()
    }

    private fun loadData() {
        mViewModel.getGroupUserMessage().observe(this) {
            if (it.categoryMessages.isNullOrEmpty()) {
                showEmpty()
            } else {
                showContent()
                mAdapter.setNewInstance(it.categoryMessages)
            }
        }
    }
}
