package de.lanrovo.mainscreen.impl

import de.lanrovo.app.R

/**
 * The colour resources of the main screen's window.
 */
object MainScreenColors {
    val BACKGROUND: Int = R.color.theme_background
}
