/*
 * Exception with a fixed message for deep link handling that ran too long.
 */
package de.lanrovo.errormonitoring.error

class DeepLinkTookToLongError : Exception("Deeplink took too long to process! It may be an infinite processing issue.")
