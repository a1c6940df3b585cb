/*
 * Sealed base for table values, so a Kotlin when over its subclasses can be exhaustive.
 */
package de.lanrovo.domain.model.profile

sealed class TableDataDetail
