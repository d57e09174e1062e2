/*
 * Fixed-message exception for a picker shown with no items.
 */
package com.flutterwave.flybarter.utilities.bubblepicker.exception

class EmptyPickerException : Exception("Picker must have at least one item when it becomes visible")
