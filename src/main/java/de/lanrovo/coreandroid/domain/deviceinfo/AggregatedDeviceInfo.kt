/*
 * Gathers device model, OS, languages, timezone, screen, core count and memory into one value;
 * @Keep stops shrinking from removing or renaming it.
 */
package de.lanrovo.coreandroid.domain.deviceinfo

import androidx.annotation.Keep

@Keep
data class AggregatedDeviceInfo(
    val model: String,
    val os: String,
    val osVersion: String,
    val preferredLanguages: List<String>,
    val timezone: String,
    val screen: String,
    val numberOfCores: Int,
    val deviceMemory: Double,
)
