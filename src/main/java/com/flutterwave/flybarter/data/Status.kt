/*
 * States a Resource can carry; none of Resource's factories produces FAILURE.
 */
package com.flutterwave.flybarter.data

enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    FAILURE
}
