/*
 * Maps domain timeline events to TimelineActionItem values, one at a time or per list an
 * Observable emits.
 */
@file:JvmName("TimelineActionItemKt")

package de.lanrovo.presentation.viewmodels.profile.entities

import de.lanrovo.common.tooling.rx.mapList
import de.lanrovo.domain.model.profile.TimelineEvent
import de.lanrovo.presentation.models.toAttributeStyle

import io.reactivex.rxjava3.core.Observable

/**
 * Integer-divides dueDate by 1000, so 1999 becomes 1; null attributes and a null dueDate stay
 * null.
 */
fun TimelineEvent.toTimelineActionItem() =
    TimelineActionItem(
        id,
        timestamp,
        title,
        action,
        attributes?.map { it.toAttributeStyle() },
        body,
        cashBalance,
        dueDate?.let { it / 1000 },
        icon,
        coloredTag
    )

fun Observable<List<TimelineEvent>>.toTimelineActionItemList() =
    this.mapList { it.toTimelineActionItem() }
