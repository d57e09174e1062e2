/*
 * Wraps a result with its Status, optional data and message; the factories set status and message
 * and leave code at 0.
 */
package com.flutterwave.flybarter.data

data class Resource<T>(
    val status: Status,
    val data: T?,
    val message: String?,
    val code: Int = 0
) {
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * Keeps data, so a failed load can still carry content.
         */
        fun <T> error(msg: String, data: T?): Resource<T> {
            return Resource(Status.ERROR, data, msg)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }
    }
}
