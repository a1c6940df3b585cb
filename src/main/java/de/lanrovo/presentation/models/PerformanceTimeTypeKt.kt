/*
 * Predicates that classify a PerformanceTimeType as relative or daily, plus RxJava operators
 * mapping a stream of modes to Boolean streams.
 */
@file:JvmName("PerformanceTimeTypeKt")

package de.lanrovo.presentation.models

import io.reactivex.rxjava3.core.Observable

fun PerformanceTimeType.isTypeRelative(): Boolean =
    this == PerformanceTimeType.DailyRelative ||
        this == PerformanceTimeType.SinceBuyRelative

fun PerformanceTimeType.isTypeDaily(): Boolean =
    (
        this == PerformanceTimeType.DailyRelative ||
            this == PerformanceTimeType.DailyAbsolute
    )

fun Observable<PerformanceTimeType>.isPerformanceTypeDaily(): Observable<Boolean> =
    map { it.isTypeDaily() }

/**
 * Since-buy is taken as anything not daily, so it matches exactly the two SinceBuy modes.
 */
fun Observable<PerformanceTimeType>.isPerformanceTypeSinceBuy(): Observable<Boolean> =
    map { !it.isTypeDaily() }
