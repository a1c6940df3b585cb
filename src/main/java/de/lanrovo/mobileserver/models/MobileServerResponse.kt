/*
 * Turns one raw text frame from the server into a typed response. Any text that does not match a
 * fixed reply is read as a subscription update, and every parse failure surfaces as
 * MobileServerResponseParseException.
 */
package de.lanrovo.mobileserver.models

sealed class MobileServerResponse {
    object Connected : MobileServerResponse()
    object Failed : MobileServerResponse()
    data class Echo(val message: String) : MobileServerResponse()
    data class Update(val update: SubscriptionUpdate) : MobileServerResponse()

    companion object {
        fun parse(message: String): MobileServerResponse {
            return try {
                when {
                    message.startsWith("echo ") -> {
                        // Drops the five-character "echo " prefix, so "echo 123" yields
                        // Echo("123").
                        Echo(message.substring(5))
                    }
                    message == "connected" -> {
                        Connected
                    }
                    // Any message that begins with failed matches, whatever text follows.
                    message.startsWith("failed") -> {
                        Failed
                    }
                    else -> {
                        Update(
                            SubscriptionUpdate.parse(message)
                        )
                    }
                }
            } catch (ex: Exception) {
                throw MobileServerResponseParseException(
                    ex.message ?: "Unknown Exception"
                )
            }
        }
    }
}
