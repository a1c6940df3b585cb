/*
 * Sealed base for detail sections, so a when over its subclasses can be checked as exhaustive.
 */
package de.lanrovo.domain.model.profile

sealed class TimelineDetailSections
