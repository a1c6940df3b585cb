/*
 * Person's name held as separate first and last name strings.
 */
package de.lanrovo.presentation.models

data class FullName(val firstName: String, val lastName: String)
