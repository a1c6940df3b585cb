package de.lanrovo.coreandroid.ui

/** This string as a Text that resolves to itself. */
fun String.toText(): Text = Text.string(this)
