package de.lanrovo.common.feature.models

/**
 * The model representing an expiry.
 *
 * @property type The naming of the expiry.
 * @property value The expiry value.
 *
 */
data class Expiry(
    val type: String,
    val value: String?,
)
