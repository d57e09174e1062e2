/*
 * Lists three states an application moves through; ordinals follow declaration order.
 */
package com.flutterwave.flybarter.data.enums

enum class ApplicationState {
    CREATED, HOMED, CANCELLED
}
