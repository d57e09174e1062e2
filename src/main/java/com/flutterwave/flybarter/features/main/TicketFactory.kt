/*
 * Zero-argument function object that builds a fresh TicketFragment on each call.
 */
package com.flutterwave.flybarter.features.main

import com.flutterwave.flybarter.features.ticket.TicketFragment

internal object TicketFactory: () -> TicketFragment {
    override fun invoke(): TicketFragment = TicketFragment()
}
