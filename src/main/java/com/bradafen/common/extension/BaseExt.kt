/*
 * Runs a request for a BaseViewModel in one of three shapes: a suspend call, a Flow collected in
 * viewModelScope, or a Flow exposed as LiveData. Each shape posts true to loadingLiveData before
 * the work and false after it when showLoading is set. On failure each calls the error callback,
 * then can show a toast of it.msg and post the throwable to errorLiveData. The short
 * requestAsLiveData overload passes only the request and the loading flag to the long one.
 */
package com.bradafen.common.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bradafen.base.base.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 在viewModelScope中执行挂起请求，回调success或error
 */
fun <T> BaseViewModel.request(
    request: suspend () -> T,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {},
    showLoading: Boolean = false,
    pageError: Boolean = false,
    toastError: Boolean = true
): Job {
    return viewModelScope.launch {
        // runCatching also catches CancellationException; onFailure rethrows it so cancelling
        // the returned Job is not reported as an error.
        runCatching {
            if (showLoading) {
                loadingLiveData.postValue(true)
            }
            request()
        }.onSuccess {
            if (showLoading) {
                loadingLiveData.postValue(false)
            }
            // success runs outside runCatching, so an exception it throws goes to viewModelScope
            // rather than to error.
            success(it)
        }.onFailure {
            if (it is CancellationException) {
                if (showLoading) {
                    loadingLiveData.postValue(false)
                }
                throw it
            }
            // error is called before the loading flag is cleared and before the toast or
            // page-error post.
            error(it)
            if (showLoading) {
                loadingLiveData.postValue(false)
            }
            if (toastError) {
                showToast(it.msg)
            }
            if (pageError) {
                errorLiveData.postValue(it)
            }
        }
    }
}


/**
 * 链式调用，返回LiveData
 */
fun <T> BaseViewModel.requestAsLiveData(
    request: () -> Flow<T>,
    error: ((Throwable) -> Unit)? = null,
    showLoading: Boolean = false,
    pageError: Boolean = false,
    toastError: Boolean = true
) = request()
    .onStart {
        // asLiveData restarts collection when the LiveData becomes active again after being
        // stopped, so onStart can post true more than once.
        if (showLoading) {
            loadingLiveData.postValue(true)
        }
    }
    .catch {
        // catch only sees upstream failures and then ends the flow normally, so onCompletion still
        // runs and loading false is posted twice on failure.
        error?.invoke(it)
        if (showLoading) {
            loadingLiveData.postValue(false)
        }
        if (toastError) {
            showToast(it.msg)
        }
        if (pageError) {
            errorLiveData.postValue(it)
        }
    }
    .onCompletion {
        // onCompletion runs on normal end, on failure and on cancellation, so the flag is cleared
        // in all three cases.
        if (showLoading) {
            loadingLiveData.postValue(false)
        }
    }
    .asLiveData()


/**
 * 在viewModelScope中收集Flow请求，每个结果回调success
 */
fun <T> BaseViewModel.requestWithFlow(
    request: () -> Flow<T>,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {},
    showLoading: Boolean = false,
    pageError: Boolean = false,
    toastError: Boolean = true
): Job {
    return viewModelScope.launch {
        // Unlike requestAsLiveData, which calls request() at once, this builds the flow only
        // inside the launched coroutine.
        request()
            .onStart {
                if (showLoading) {
                    loadingLiveData.postValue(true)
                }
            }
            .catch {
                error(it)
                if (showLoading) {
                    loadingLiveData.postValue(false)
                }
                if (toastError) {
                    showToast(it.msg)
                }
                if (pageError) {
                    errorLiveData.postValue(it)
                }
            }
            .onCompletion {
                if (showLoading) {
                    loadingLiveData.postValue(false)
                }
            }
            .collectLatest {
                success(it)
            }
    }
}

/**
 * 链式调用，返回LiveData：the request comes last, so it can follow as a trailing lambda. needLoading
 * shows the loading state while it runs; needCache marks read queries.
 */
fun <T> BaseViewModel.requestAsLiveData(
    needCache: Boolean = false,
    needLoading: Boolean = false,
    request: () -> Flow<T>
): LiveData<T> = requestAsLiveData(request, showLoading = needLoading)
