/*
 * Tests evenness by remainder; negatives work too, since -3 % 2 is -1, not 0.
 */
package com.flutterwave.flybarter.utilities.numbers

fun Int.isEven(): Boolean = this % 2 == 0
