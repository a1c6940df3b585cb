package de.lanrovo.common.tooling.kotlinextensions

/**
 * Removes all usual spaces from the string
 */
fun String.removeSpaces() = this.trim().replace(" ", "")
