package de.lanrovo.navigation.core.plugin

/**
 * A child node that wants to know when the user dismisses its modal entry (back, a tap outside,
 * a swipe down). It is told before the entry is popped, and also when its entry is
 * non-dismissible and stays.
 */
interface DismissablePlugin {
    fun onDismiss()
}

typealias DismissPlugin = DismissablePlugin
typealias OnDismissPlugin = DismissablePlugin
typealias ModalNodePlugin = DismissablePlugin
