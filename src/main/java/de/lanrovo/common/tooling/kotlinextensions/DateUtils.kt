/*
 * Converts epoch milliseconds to local wall-clock time in a given zone; the Clock overload uses
 * only the clock's zone, never its current instant.
 */
package de.lanrovo.common.tooling.kotlinextensions

import java.time.Clock
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

object DateUtils {

    fun timestampToLocalDateTime(timestamp: Long, zoneId: ZoneId): LocalDateTime =
        Instant.ofEpochMilli(timestamp).atZone(zoneId).toLocalDateTime()

    fun timestampToLocalDateTime(timestamp: Long, clock: Clock): LocalDateTime =
        timestampToLocalDateTime(timestamp, clock.zone)

}
