/*
 * Wraps two UserRepository point queries as LiveData built by requestAsLiveData: the balance, and
 * a paged detail list selected by an int type.
 */
package com.bradafen.user.viewmodel

import androidx.lifecycle.LiveData
import com.bradafen.common.extension.requestAsLiveData
import com.bradafen.common.model.PageBean
import com.bradafen.common.viewmodel.CommonViewModel
import com.bradafen.user.model.IntegralDetailBean
import com.bradafen.user.model.MyIntegralBean
import com.bradafen.user.repo.UserRepository

/**
 * 积分
 */
class IntegralViewModel(private val repository: UserRepository) : CommonViewModel() {
    /**
     * Both point queries pass pageError = true and send their arguments to the repository unchanged.
     */
    fun getIntegralBalanceQuery(): LiveData<MyIntegralBean> = requestAsLiveData({
        repository.getIntegralBalanceQuery()
    }, pageError = true)

    /**
     * Each page comes back as its own PageBean LiveData, and no earlier page is kept in this
     * class.
     */
    fun getIntegralDetail(type: Int, page: Int): LiveData<PageBean<IntegralDetailBean>> = requestAsLiveData({
        repository.getIntegralDetail(type, page)
    }, pageError = true)
}
