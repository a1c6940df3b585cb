package de.lanrovo.designsystemmlp.utils

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * Tags an element so that UI tests can find it.
 */
fun Modifier.uiTestTag(tag: String): Modifier = testTag(tag)
