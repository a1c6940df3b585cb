/*
 * Exception with a fixed message for a request that took too long to load.
 */
package de.lanrovo.errormonitoring.error

class RequestTookTooLongError : Exception("Request took too long to load! It may be an infinite loading issue.")
