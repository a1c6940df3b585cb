package de.lanrovo.common.managers

/**
 * The app's login state (logged out, logged in, locked) and its transitions.
 */
typealias AppStateManager = de.lanrovo.data.managers.AppStateManager
