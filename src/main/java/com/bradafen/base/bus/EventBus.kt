package com.bradafen.base.bus

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.ConcurrentHashMap

/**
 * In-process events by name, delivered through LiveData on the main thread. A value sent with
 * post reaches only observers already registered; one sent with postStickyData also reaches
 * observers that register later, until the next value replaces it.
 */
object EventBus {
    private val events = ConcurrentHashMap<String, Event<*>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> with(key: String): Event<T> = events.getOrPut(key) { Event<T>() } as Event<T>

    /** An event value carrying a payload and/or a Bundle of arguments. */
    class Notice<T> {
        var data: T? = null
        var arguments: Bundle? = null
    }

    class Event<T> internal constructor() : MutableLiveData<T>() {
        private val mainHandler = Handler(Looper.getMainLooper())
        /** Counts the values sent; set only on the main thread. */
        private var version = 0
        private var lastSticky = false

        fun post(value: T) = send(value, false)

        fun postStickyData(value: T) = send(value, true)

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            super.observe(owner, wrap(observer))
        }

        /** Like observe, but a sticky value sent before registration is not passed on. */
        fun observeNew(owner: LifecycleOwner, observer: Observer<in T>) {
            val startVersion = version
            super.observe(owner, Observer { value -> if (version > startVersion) observer.onChanged(value) })
        }

        /** Receives values even while owner is in the background; stops when owner is destroyed. */
        fun observeForever(owner: LifecycleOwner, observer: Observer<in T>) {
            val wrapper = wrap(observer)
            super.observeForever(wrapper)
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) removeObserver(wrapper)
            })
        }

        private fun send(value: T, sticky: Boolean) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                lastSticky = sticky
                version++
                setValue(value)
            } else {
                mainHandler.post { send(value, sticky) }
            }
        }

        /** Passes on only values sent after registration, plus the current one if it was sticky. */
        private fun wrap(observer: Observer<in T>): Observer<T> {
            val startVersion = if (lastSticky) version - 1 else version
            return Observer { value -> if (version > startVersion) observer.onChanged(value) }
        }
    }
}
