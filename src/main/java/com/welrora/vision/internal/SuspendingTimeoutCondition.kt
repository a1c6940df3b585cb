/*
 * Runs the base timeout check and replaces any throwable it raises with the shared
 * TimeoutException object, so callers always get the same instance carrying the TIMEOUT code.
 */
package com.welrora.vision.internal

import com.welrora.core.internal.TimestampProvider
import java.util.concurrent.TimeUnit

internal class SuspendingTimeoutCondition(
    override val timestampProvider: TimestampProvider,
    override val timeout: Long,
    override val timeUnit: TimeUnit
) : TimeoutCondition(timestampProvider, timeout, timeUnit) {
    @Throws(ScannerException::class)
    override suspend fun execute(data: Unit) {
        try {
            super.execute(data)
        } catch (e: Throwable) {
            throw ScannerException.TimeoutException
        }
    }
}
