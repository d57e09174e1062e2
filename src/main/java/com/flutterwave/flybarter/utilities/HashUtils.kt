/*
 * Hashes a string with a named MessageDigest algorithm and returns the digest as uppercase hex,
 * two characters per byte.
 */
package com.flutterwave.flybarter.utilities

import java.security.MessageDigest

class HashUtils {

    companion object {

        private fun digest(algorithm: String, input: String) : String {
            // Throws NoSuchAlgorithmException when the platform lacks the named algorithm.
            val messageDigest = MessageDigest.getInstance(algorithm)
            // The input is encoded as UTF-8, Kotlin's default charset for toByteArray.
            val byteArray = messageDigest.digest(input.toByteArray())
            return StringBuilder(byteArray.size * 2).run {
                val hexCode = "0123456789ABCDEF"
                byteArray.forEach { byte ->
                    val i = byte.toInt()
                    // Masking undoes sign extension. Byte -1 gives i = -1, which is shifted and
                    // masked to 15, so it prints "FF".
                    append(hexCode[i shr 4 and 0x0f])
                    append(hexCode[i and 0x0f])
                }
                toString()
            }
        }

        fun hash(input: String, type: String): String {
            return digest(type, input)
        }
    }
}
