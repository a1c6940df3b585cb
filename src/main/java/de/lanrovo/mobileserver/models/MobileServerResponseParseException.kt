/*
 * Carries only the message text of the underlying parse failure.
 */
package de.lanrovo.mobileserver.models

class MobileServerResponseParseException(
    message: String
) : Exception(message)
