/*
 * Holds an operation's UI state as LiveData. performAction starts the work only from an empty or
 * error state, success stores the result, complete marks it consumed, and reset clears it.
 */
package org.telmerel.gdt4.ui.util

import androidx.lifecycle.LiveData

class UIStateLiveData<T : Any> : LiveData<UIState<T>>() {
    lateinit var data: T
        private set

    fun performAction(action: () -> Unit) {
        // A finished result is replayed as Success without rerunning the action, and a call made
        // while Loading is dropped.
        when (value) {
            is UIState.Success<T>,
            is UIState.Complete<T> -> value = UIState.Success(data)
            is UIState.Loading -> return
            else -> {
                value = UIState.Loading
                action()
            }
        }
    }

    fun success(data: T) {
        this.data = data
        value = UIState.Success(data)
    }

    fun error(code: Int = 0, message: String) {
        value = UIState.Error(code = code, message = message)
    }

    fun error(resId: Int, vararg args: Any) {
        value = UIState.Error(messageRes = resId, args = *args)
    }

    fun complete() {
        // Only a Success moves to Complete, so repeat calls change nothing.
        if (value is UIState.Success<T>) {
            value = UIState.Complete(data)
        }
    }

    fun completeWithoutSuccess(data: T) {
        value = UIState.Complete(data)
    }

    fun reset() {
        value = null
    }
}
