package de.lanrovo.navigation.node

/** How a target enters its back stack: sliding in or fading in. */
enum class TransitionType {
    SLIDE,
    FADE,
}
