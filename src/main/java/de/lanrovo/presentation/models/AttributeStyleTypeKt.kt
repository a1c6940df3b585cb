/*
 * Converts the domain attribute style into the presentation model, copying all four fields.
 */
package de.lanrovo.presentation.models

fun de.lanrovo.domain.model.profile.AttributeStyle.toAttributeStyle() =
    AttributeStyle(location, length, type, action)
