package de.lanrovo.presentation.viewmodels.instrument.entities

/**
 * Defaults let an entry be created with no arguments.
 */
data class NewsEntry(
    val provider: String = "",
    val createdAt: Long = 0,
    val headline: String = "",
    val url: String = "",
)
