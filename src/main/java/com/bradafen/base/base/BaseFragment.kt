package com.bradafen.base.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.bradafen.base.bus.EventBus
import com.bradafen.base.loadsir.EmptyCallback
import com.bradafen.base.loadsir.ErrorCallback
import com.bradafen.base.loadsir.LoadingCallback
import com.bradafen.base.loadsir.TimeoutCallback
import com.bradafen.base.utils.ToastUtil
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import java.net.SocketTimeoutException

/**
 * Fragment base: initView runs once the view exists; page states (loading, empty, error) over the
 * view given to setLoadSir, whose retry clicks call onReloadData; the host BaseActivity's loading
 * dialog; toasts.
 */
abstract class BaseFragment : Fragment() {
    var mLoadService: LoadService<*>? = null

    /** A readable name of this page. */
    abstract fun getPageName(): String

    /** Sets up the views; called from onViewCreated. */
    open fun initView() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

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

    /** Posts, on the EventBus event key, a Notice that block fills in. */
    fun <T> notify(key: String, block: EventBus.Notice<T>.() -> Unit) {
        EventBus.with<EventBus.Notice<T>>(key).post(EventBus.Notice<T>().apply(block))
    }

    fun showLoadingDialog() {
        (activity as? BaseActivity)?.showLoadingDialog()
    }

    fun dismissLoadingDialog() {
        (activity as? BaseActivity)?.dismissLoadingDialog()
    }
}
