/*
 * Immutable company record whose description and IPO date may be null.
 */
package de.lanrovo.domain.model.instrument

data class Company(
    val name: String,
    val description: String?,
    val ipoDate: Long?,
)
