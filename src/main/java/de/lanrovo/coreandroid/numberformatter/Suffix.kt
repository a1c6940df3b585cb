/*
 * Suffix options for SimpleNumberFormatter: none, euro, percentage, or a custom text.
 */
package de.lanrovo.coreandroid.numberformatter

sealed class Suffix {
    object None : Suffix()
    object Euro : Suffix()
    object Percentage : Suffix()
    data class Custom(val value: String) : Suffix()
}
