/*
 * Converts between the presentation's PerformanceTimeType and the domain's PerformanceTagType in
 * both directions. Each of the four cases maps to the case of the same name.
 */
package de.lanrovo.presentation.mapper

import de.lanrovo.domain.model.quotes.PerformanceTagType
import de.lanrovo.presentation.models.PerformanceTimeType

/**
 * The when has no else branch, so a new case breaks compilation here. Keep this mapping and the
 * reverse one in step, so that a round trip returns the same case.
 */
fun PerformanceTimeType.mapToPerformanceTagType(): PerformanceTagType =
    when(this) {
        is PerformanceTimeType.DailyRelative -> PerformanceTagType.DailyRelative
        is PerformanceTimeType.DailyAbsolute -> PerformanceTagType.DailyAbsolute
        is PerformanceTimeType.SinceBuyRelative -> PerformanceTagType.SinceBuyRelative
        is PerformanceTimeType.SinceBuyAbsolute -> PerformanceTagType.SinceBuyAbsolute
    }


/**
 * This is the inverse of mapToPerformanceTagType for every case.
 */
fun PerformanceTagType.mapToPerformanceTimeType(): PerformanceTimeType =
    when(this) {
        is PerformanceTagType.DailyRelative -> PerformanceTimeType.DailyRelative
        is PerformanceTagType.DailyAbsolute -> PerformanceTimeType.DailyAbsolute
        is PerformanceTagType.SinceBuyRelative -> PerformanceTimeType.SinceBuyRelative
        is PerformanceTagType.SinceBuyAbsolute -> PerformanceTimeType.SinceBuyAbsolute
    }
