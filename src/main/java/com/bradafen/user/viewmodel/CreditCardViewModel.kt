package com.bradafen.user.viewmodel

import androidx.lifecycle.LiveData
import com.bradafen.common.extension.requestAsLiveData
import com.bradafen.common.viewmodel.CommonViewModel
import com.bradafen.user.model.ApplyCardBean
import com.bradafen.user.model.CreditCardBean
import com.bradafen.user.repo.CreditCardRepository

class CreditCardViewModel(private val repository: CreditCardRepository) : CommonViewModel() {
    /**
     * Only the bank list passes pageError = true. The apply-URL request keeps the default failure
     * handling of requestAsLiveData.
     */
    fun productGroupByBank(): LiveData<ArrayList<CreditCardBean>> =
        requestAsLiveData({
            repository.productGroupByBank()
        }, pageError = true)

    fun getCardApplyUrl(bankId: String, cardType: String): LiveData<ApplyCardBean> =
        requestAsLiveData({
            repository.getCardApplyUrl(bankId, cardType)
        })
}
