/*
 * Classifies a PerformanceTimeType as daily or since-buy and as relative or absolute, and applies
 * the daily check to RxJava streams by mapping each emitted mode.
 */
@file:JvmName("PerformanceTimeTypeKt")

package de.lanrovo.common.feature.models

import io.reactivex.rxjava3.core.Observable

fun Observable<PerformanceTimeType>.isPerformanceTypeDaily(): Observable<Boolean> =
    this.map { it.isTypeDaily() }

/**
 * Any mode that is not daily counts as since-buy.
 */
fun Observable<PerformanceTimeType>.isPerformanceTypeSinceBuy(): Observable<Boolean> =
    this.map { !it.isTypeDaily() }

fun PerformanceTimeType.isTypeDaily(): Boolean =
    this == PerformanceTimeType.DailyRelative || this == PerformanceTimeType.DailyAbsolute

fun PerformanceTimeType.isTypeRelative(): Boolean =
    this == PerformanceTimeType.DailyRelative || this == PerformanceTimeType.SinceBuyRelative
