package de.lanrovo.designsystem.common.foundation

import de.lanrovo.coreandroid.ui.Text

/**
 * The design system's names for a text that is resolved against Resources when shown; all stand
 * for [Text].
 */
typealias UiText = Text

typealias TextData = Text

typealias TextResource = Text

typealias StringSource = Text
