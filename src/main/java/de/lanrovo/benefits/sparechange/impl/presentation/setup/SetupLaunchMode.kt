package de.lanrovo.benefits.sparechange.impl.presentation.setup

/**
 * Whether the round-up setup creates a new round-up or edits the existing one.
 */
enum class SetupLaunchMode {
    CREATE,
    EDIT
}
