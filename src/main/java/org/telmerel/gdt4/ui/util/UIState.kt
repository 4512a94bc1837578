/*
 * States a screen can be in: loading, success or completion with data, or an error. successData
 * returns the data of Success or Complete. errorMessage prefers the string resource formatted with
 * args, then "code: message" when code isn't 0, then the bare message.
 */
package org.telmerel.gdt4.ui.util

import android.content.Context
import androidx.annotation.StringRes

sealed class UIState<out T> {
    object Loading: UIState<Nothing>()
    data class Success<T>(val data: T): UIState<T>()
    data class Complete<T>(val data: T): UIState<T>()
    class Error(val code: Int = 0, val message: String = "", @StringRes val messageRes: Int? = null, vararg val args: Any): UIState<Nothing>()

    val successData: T? get() = when(this) {
        is Success -> data
        is Complete -> data
        else -> null
    }

    fun errorMessage(context: Context) : String? = if (this is Error) {
        messageRes?.let { context.getString(it, *args) } ?: if (code != 0) "$code: $message" else message
    } else {
        null
    }
}
