/*
 * Sealed marker type for timeline items, so a when over its subtypes can be checked for
 * exhaustiveness.
 */
package de.lanrovo.domain.model.profile

sealed interface TimelineEventType {}
