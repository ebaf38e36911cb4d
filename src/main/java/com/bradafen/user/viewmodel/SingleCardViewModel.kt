/*
 * Each method forwards its arguments unchanged to the UserRepository method of the same name
 * inside requestAsLiveData and returns what that call produces. getDigitalCardTrans is the only
 * one that passes its block as the first positional argument, followed by the named pageError =
 * true, instead of as a trailing lambda.
 */
package com.bradafen.user.viewmodel

import com.bradafen.common.extension.requestAsLiveData
import com.bradafen.common.model.PageBean
import com.bradafen.common.model.QuickCardBean
import com.bradafen.common.model.SingleCardBean
import com.bradafen.common.viewmodel.CommonViewModel
import com.bradafen.user.model.DigitalCardTransModel
import com.bradafen.user.model.requset.AddSingleCardReqBean
import com.bradafen.user.repo.UserRepository

/**
 * Every card action here passes needLoading = true. The list query omits it and passes
 * needCache = true instead; the transaction query posts its failures to errorLiveData.
 */
class SingleCardViewModel(private val repository: UserRepository) : CommonViewModel() {
    companion object {
        /** Posted when a card leaves or joins the list, so balances shown elsewhere reload. */
        const val SINGLE_CARD_BALANCE_REFRESH_EVENT = "single_card_balance_refresh_event"
    }

    fun singleCardBindCard(addSingleCardReqBean: AddSingleCardReqBean) =
            requestAsLiveData<String>(needLoading = true) {
                repository.singleCardBindCard(addSingleCardReqBean)
            }

    /**
     * This is the only method that passes both needLoading and needCache.
     */
    fun getQuickBindCardInfo(token: String) =
            requestAsLiveData<QuickCardBean>(needLoading = true, needCache = true) {
                repository.getQuickBindCardInfo(token)
            }

    /**
     * All three strings reach the repository in the order cardNo, cardFace, doneMobile.
     */
    fun shareSingleCard(cardNo: String, cardFace: String, doneMobile: String) =
            requestAsLiveData<String>(needLoading = true) {
                repository.shareSingleCard(cardNo, cardFace, doneMobile)
            }

    /**
     * Only the card number is needed to unbind.
     */
    fun unbindSingleCard(cardNo: String) =
            requestAsLiveData<String>(needLoading = true) {
                repository.unbindSingleCard(cardNo)
            }


    /**
     * The type value is passed through without checks.
     */
    fun getSingleCardList(type: Int) =
            requestAsLiveData<List<SingleCardBean>>(needCache = true) {
                repository.getSingleCardList(type)
            }

    /**
     * Page and card number are forwarded in that order.
     */
    fun getDigitalCardTrans(
            page: Int,
            cardNo: String
    ) =
            requestAsLiveData<PageBean<DigitalCardTransModel>>({
                repository.getDigitalCardTrans(page, cardNo)
            }, pageError = true)

    /**
     * Sends cardNo and cardFace just as shareSingleCard does, but without a mobile number.
     */
    fun receiveBindSingleCard(cardNo: String, cardFace: String) =
            requestAsLiveData<String>(needLoading = true) {
                repository.receiveBindSingleCard(cardNo, cardFace)
            }

}
