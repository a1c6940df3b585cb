package de.lanrovo.navigationdeeplinks.data

/**
 * A command that a deep link hands to its navigation target.
 */
interface DeeplinkCommand
