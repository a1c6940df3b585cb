/*
 * Encodes and decodes Base64 with Android's NO_WRAP flag, so encoded text contains no line breaks.
 */
package de.lanrovo.common.core.security

import android.util.Base64

class DefaultBase64 {

    fun encode(input: ByteArray): String {
        return Base64.encodeToString(input, Base64.NO_WRAP)
    }

    fun decode(input: String): ByteArray {
        return Base64.decode(input, Base64.NO_WRAP)
    }
}
