/*
 * Channel ID shared by every notification, plus the codes put in the "type" extra of tapped
 * notifications.
 */
package com.flutterwave.flybarter.utilities.push

val CHANNEL_ID = "barter channel 1"
val TRANSFER_TYPE = 444
val CARD_TYPE = 445
val GENERAL_TYPE = 446
