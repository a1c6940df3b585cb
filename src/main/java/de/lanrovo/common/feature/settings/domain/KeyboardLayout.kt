package de.lanrovo.common.feature.settings.domain

/**
 * The keyboard to show for entering a tax id.
 */
enum class KeyboardLayout {
    NUMERICAL,
    ALPHANUMERICAL
}
