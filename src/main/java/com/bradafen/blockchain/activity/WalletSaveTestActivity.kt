/*
 * Test screen that round-trips a freshly created wallet private key through two encryption layers
 * and back. The save handler creates a key and encrypts it with a password-derived key. It then
 * encrypts that result again through the keystore layer, stores it under two fixed arguments and
 * shows all three stages. The get handler reverses the steps: it reads the stored value, removes
 * the keystore layer and then the password layer, showing each stage. Both handlers need a
 * non-empty password field.
 */
package com.bradafen.blockchain.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.gyf.immersionbar.ImmersionBar
import com.bradafen.base.base.BaseViewModel
import com.bradafen.base.base.BaseVmActivity
import com.bradafen.base.extension.click
import com.bradafen.base.utils.ToastUtil
import com.bradafen.blockchain.databinding.BlockActivityTestWalletBinding
import com.bradafen.common.utils.blocksave.AndroidKeyStoreUtils
import com.bradafen.common.utils.blocksave.DerivedKeyEncUtils
import com.bradafen.common.utils.blocksave.EncryptedSPUtils
import com.bradafen.common.utils.blocksave.KeySecurityException
import com.bradafen.common.utils.blocksave.WalletKeyManager

import java.security.InvalidKeyException

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

class WalletSaveTestActivity : BaseVmActivity<BlockActivityTestWalletBinding, BaseViewModel>() {


    companion object {
        fun start(context: Context) {
            val starter = Intent(context, WalletSaveTestActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(mBinding.titleBar)
            .statusBarDarkFont(true)
            .init()
        mBinding.titleBar.setOnTitleBarListener {
            finish()
        }

        // Reads with the same two literal arguments that the save handler passes to savePriKey,
        // then decrypts in the reverse order of the save steps.
        mBinding.tvGet.click {
            // Whitespace-only input passes, because the check looks only at length; an empty field
            // shows a toast and returns from this click lambda alone.
            if (TextUtils.isEmpty(mBinding.etPwd.text.toString())) {
                ToastUtil.show("请输入密码")
                return@click
            }
            try {
                val firstEnc = EncryptedSPUtils.retrieveWalletKey(this, "555", "222")
                // The outer keystore layer comes off first, because keyStoreEnc was the last step
                // applied when saving.
                val firstDec = AndroidKeyStoreUtils.safeDecrypt(firstEnc)
                // The password layer comes off last, and this is where the typed password is used.
                val byte = DerivedKeyEncUtils.decryptPrivateKey(mBinding.etPwd.text.toString(), firstDec)
                val base64String = WalletKeyManager.byteArrayToBase64String(byte)
                mBinding.tvGetContent.setText(
                    "获取存储值：${firstEnc}\n\n" +
                            "第一次解密：${firstDec}\n\n" +
                            "第二次解密：${base64String}"
                )
            } catch (e: InvalidKeyException) {
                // InvalidKeyException, BadPaddingException and IllegalBlockSizeException all lead
                // to the same toast.
                ToastUtil.show("密码错误")
            } catch (e: BadPaddingException) {
                ToastUtil.show("密码错误")
            } catch (e: IllegalBlockSizeException) {
                ToastUtil.show("密码错误")
            } catch (e: KeySecurityException) {
                // A KeySecurityException caused by one of those three exceptions shows the same
                // toast. Any other cause gets the generic read-failure toast and a printed stack
                // trace.
                if (e.cause is InvalidKeyException || e.cause is BadPaddingException || e.cause is IllegalBlockSizeException) {
                    ToastUtil.show("密码错误")
                } else {
                    ToastUtil.show("获取存储值失败")
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                // Kept last because catch clauses are tried in order; placed earlier, it would
                // catch the specific cases above first.
                ToastUtil.show("获取存储值失败")
                e.printStackTrace()
            }
        }
        mBinding.tvSave.click {
            if (TextUtils.isEmpty(mBinding.etPwd.text.toString())) {
                ToastUtil.show("请输入密码")
                return@click
            }
            try {
                // A new key is generated on every tap, and its Base64 form is shown only so it can
                // be compared with the get result.
                val ecPriKey = WalletKeyManager.createWallet()
                val originPriKeyString = WalletKeyManager.byteArrayToBase64String(ecPriKey)
                // The password layer goes on the inside and the keystore layer on the outside,
                // matching the get handler's keystore-then-password decryption.
                val firstEncOriginPri =
                    WalletKeyManager.derivedKeyEnc(mBinding.etPwd.text.toString(), ecPriKey)
                val secondEncOriginPri =
                    WalletKeyManager.keyStoreEnc(firstEncOriginPri)
                EncryptedSPUtils.savePriKey(this, "555", "222", secondEncOriginPri)
                mBinding.tvSaveContent.setText(
                    "原始私钥：${originPriKeyString}\n\n" +
                            "第一次加密：${firstEncOriginPri}\n\n" +
                            "第二次加密：${secondEncOriginPri}"
                )
            }catch (e:Exception){
                // Any failure in creating the key, in either encryption step or in saving lands
                // here, and the text view keeps its previous content.
                ToastUtil.show("创建钱包失败")
                e.printStackTrace()
            }
        }
    }
}
