/*
 * Wraps a call's outcome as either its data or an error code and message.
 */
package org.telmerel.gdt4.data.model

sealed class DataResponse<out T> {
    data class Success<out T>(val data: T) : DataResponse<T>()
    data class Error(val code: Int = 0, val message: String = "") : DataResponse<Nothing>()
}
