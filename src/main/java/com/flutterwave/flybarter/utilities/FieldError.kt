/*
 * Pairs a field type with an error message, with value equality from the data class.
 */
package com.flutterwave.flybarter.utilities

data class FieldError(val fieldType: String, val message: String) {
}
