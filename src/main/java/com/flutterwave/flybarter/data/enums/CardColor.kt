/*
 * Six card colour choices, with STANDARD declared first at ordinal zero.
 */
package com.flutterwave.flybarter.data.enums

enum class CardColor {
    STANDARD,
    CORAL,
    NATUREGREEN,
    WILDPURPLE,
    BLUELAGOON,
    LIME
}
