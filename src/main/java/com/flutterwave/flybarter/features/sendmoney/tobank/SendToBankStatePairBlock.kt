package com.flutterwave.flybarter.features.sendmoney.tobank

// Pairs the two values combined into the send-to-bank view state
internal suspend inline fun String.createPair(other: String?): Pair<String, String?> = Pair(this, other)
