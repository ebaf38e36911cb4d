package com.bradafen.base.base

import android.app.Dialog
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.bradafen.base.loadsir.EmptyCallback
import com.bradafen.base.loadsir.ErrorCallback
import com.bradafen.base.loadsir.LoadingCallback
import com.bradafen.base.loadsir.TimeoutCallback
import com.bradafen.base.utils.ToastUtil
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import java.net.SocketTimeoutException

/**
 * Activity base: page states (loading, empty, error) over the view given to setLoadSir, whose
 * retry clicks call onReloadData, plus a loading dialog and toasts.
 */
open class BaseActivity : AppCompatActivity() {
    var mLoadService: LoadService<*>? = null

    private var mLoadingDialog: Dialog? = null

    /** Puts view under LoadSir's page states; call it before showLoading and the other show calls. */
    fun setLoadSir(view: View) {
        mLoadService = LoadSir.getDefault().register(view) { onReloadData() }
    }

    /** Called when the error, timeout or empty state is clicked. */
    open fun onReloadData() {}

    fun showLoading() {
        mLoadService?.showCallback(LoadingCallback::class.java)
    }

    fun showContent() {
        mLoadService?.showSuccess()
    }

    fun showEmpty() {
        mLoadService?.showCallback(EmptyCallback::class.java)
    }

    /** The timeout state for a timed-out request, the error state otherwise. */
    fun showError(throwable: Throwable?) {
        val state = if (throwable is SocketTimeoutException) TimeoutCallback::class.java else ErrorCallback::class.java
        mLoadService?.showCallback(state)
    }

    fun showToast(msg: String?) {
        ToastUtil.show(msg)
    }

    fun showLoadingDialog() {
        if (isFinishing) return
        val dialog = mLoadingDialog ?: Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        mLoadingDialog = dialog
        if (!dialog.isShowing) dialog.show()
    }

    fun dismissLoadingDialog() {
        mLoadingDialog?.takeIf { it.isShowing }?.dismiss()
    }

    override fun onDestroy() {
        dismissLoadingDialog()
        super.onDestroy()
    }
}
