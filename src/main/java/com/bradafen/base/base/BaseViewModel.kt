package com.bradafen.base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bradafen.base.utils.ToastUtil

/**
 * ViewModel base: loadingLiveData asks the page for its loading dialog (true shows, false hides),
 * errorLiveData hands a failure to the page for its error state.
 */
open class BaseViewModel : ViewModel() {
    val loadingLiveData = MutableLiveData<Boolean>()

    val errorLiveData = MutableLiveData<Throwable>()

    @JvmName("loadingLiveDataOf")
    fun getLoadingLiveData(): MutableLiveData<Boolean> = loadingLiveData

    @JvmName("errorLiveDataOf")
    fun getErrorLiveData(): MutableLiveData<Throwable> = errorLiveData

    fun showToast(msg: String?) {
        ToastUtil.show(msg)
    }
}
