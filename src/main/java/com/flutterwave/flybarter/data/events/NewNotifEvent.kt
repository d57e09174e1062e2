/*
 * Event with no payload; receivers tell it apart by its type alone.
 */
package com.flutterwave.flybarter.data.events

class NewNotifEvent {
}
