/*
 * Pairs an expiry type with a value that may be null.
 */
package de.lanrovo.domain.model

data class Expiry(val type: String, val value: String?)
