package de.lanrovo.featurestories.publicapi

/**
 * Where a story page places its text; parcelled by name.
 */
enum class ContentAlignment {
    TOP,
    CENTER,
    BOTTOM,
}
