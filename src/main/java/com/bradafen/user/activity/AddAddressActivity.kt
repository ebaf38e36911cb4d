package com.bradafen.user.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseActivity
import com.bradafen.base.bus.EventBus
import com.bradafen.base.extension.click
import com.bradafen.common.model.AddressBean
import com.bradafen.ui.title.OnTitleBarListener
import com.bradafen.user.R
import com.bradafen.user.databinding.UserActivityAddAddressBinding
import com.bradafen.user.dialog.CitySelectorDialog
import com.bradafen.user.model.ProvinceModel
import com.bradafen.user.viewmodel.AddressViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Adds an address, or edits the one passed under "address": contact, mobile, region (chosen level by
 * level in CitySelectorDialog), street detail, a label and whether it is the default. Saving posts
 * "address_add_event" (new) or "address_refresh_event" (edited) and closes.
 */
@Route(path = "/user/addAddress")
class AddAddressActivity : BaseActivity() {
    lateinit var mBinding: UserActivityAddAddressBinding
    private val mViewModel: AddressViewModel by viewModel()
    var mAddress = AddressBean()
    private val mLabels = mutableListOf("家", "公司", "学校")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = UserActivityAddAddressBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mBinding.titleBar).init()
        (intent.getSerializableExtra(KEY_ADDRESS) as? AddressBean)?.let { mAddress = it.copy() }
        mBinding.titleBar.setTitle(if (mAddress.id == null) "新增收货地址" else "编辑收货地址")
        mBinding.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(view: View?) {
                finish()
            }
        })
        mBinding.etUserName.setText(mAddress.contacts)
        mBinding.etUserMobile.setText(mAddress.contactMobile)
        mBinding.etAddressDetail.setText(mAddress.detail)
        mBinding.switchDefault.isChecked = mAddress.ifDefault == 1
        showRegion()
        val labelAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.user_item_address_tag, mLabels) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(R.id.tv_address_flag_title, item)
                holder.itemView.isSelected = item == mAddress.label
            }
        }
        labelAdapter.setOnItemClickListener { _, _, position ->
            mAddress.label = if (mAddress.label == mLabels[position]) null else mLabels[position]
            labelAdapter.notifyDataSetChanged()
        }
        mBinding.tlAddressTag.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.tlAddressTag.adapter = labelAdapter
        mBinding.tvUserAddress.click { chooseRegion() }
        mBinding.tvAddAddress.click { save() }
    }

    private fun chooseRegion() {
        val dialog = CitySelectorDialog.newInstance(null, emptyList())
        dialog.setCitySelectListener(object : CitySelectorDialog.CitySelectListener {
            override fun onCitySelect(province: ProvinceModel) {
                mAddress.firstName = province.name
                mAddress.secondName = province.selectCity?.name
                mAddress.thirdName = province.selectDistrict?.name
                mAddress.fourthName = province.selectStreet?.name
                showRegion()
            }
        })
        dialog.show(supportFragmentManager, "city_selector")
    }

    private fun showRegion() {
        mBinding.tvUserAddress.text = listOfNotNull(mAddress.firstName, mAddress.secondName, mAddress.thirdName, mAddress.fourthName).joinToString("")
    }

    private fun save() {
        mAddress.contacts = mBinding.etUserName.text.toString().trim()
        mAddress.contactMobile = mBinding.etUserMobile.text.toString().trim()
        mAddress.detail = mBinding.etAddressDetail.text.toString().trim()
        mAddress.ifDefault = if (mBinding.switchDefault.isChecked) 1 else 0
        val problem = checkAddress(mAddress)
        if (problem != null) {
            showToast(problem)
            return
        }
        val isNew = mAddress.id == null
        mViewModel.savaAddress(mAddress).observe(this) {
            EventBus.with<AddressBean>(if (isNew) "address_add_event" else "address_refresh_event").post(it)
            finish()
        }
    }

    companion object {
        private const val KEY_ADDRESS = "address"

        fun startAddAddressActivity(context: Context, address: AddressBean? = null) {
            context.startActivity(Intent(context, AddAddressActivity::class.java).putExtra(KEY_ADDRESS, address))
        }

        /** What keeps the address from being saved, or null when it can be. */
        fun checkAddress(address: AddressBean): String? = when {
            address.contacts.isNullOrBlank() -> "请填写收货人"
            !Regex("^1\\d{10}$").matches(address.contactMobile.orEmpty()) -> "请填写正确的手机号"
            address.firstName.isNullOrEmpty() || address.secondName.isNullOrEmpty() -> "请选择所在地区"
            address.detail.isNullOrBlank() -> "请填写详细地址"
            else -> null
        }
    }
}
