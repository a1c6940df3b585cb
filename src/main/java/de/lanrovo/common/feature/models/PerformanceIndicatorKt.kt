/*
 * isPositive is false only for Downward, so Unknown counts as positive.
 */
@file:JvmName("PerformanceIndicatorKt")

package de.lanrovo.common.feature.models

fun PerformanceIndicator.isPositive() = this == PerformanceIndicator.Upward || this == PerformanceIndicator.Unknown
