package com.bradafen.blockchain.bean

/**
 * 钱包账单-bean
 */
class WalletBillBean {

}
