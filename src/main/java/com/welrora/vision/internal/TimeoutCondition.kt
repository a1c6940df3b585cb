/*
 * Throws a TIMEOUT CodedException once the time since start exceeds the limit; timestamps are
 * compared against toMillis, so they must be in milliseconds.
 */
package com.welrora.vision.internal

import com.welrora.core.internal.TimestampProvider
import java.util.concurrent.TimeUnit

internal open class TimeoutCondition(
    open val timestampProvider: TimestampProvider,
    open val timeout: Long,
    open val timeUnit: TimeUnit
) : ScannerStepHandler<Unit> {

    private var startTimestamp: Long = Long.MAX_VALUE

    override fun reset() {
        startTimestamp = Long.MAX_VALUE
    }

    override fun start() {
        startTimestamp = timestampProvider.currentTimestamp
    }

    @Throws(ScannerException::class)
    override suspend fun execute(data: Unit) {
        // With a timeout of 5 SECONDS the limit is 5000: if start ran at 1000, a timestamp of 6000
        // passes and 6001 throws.
        if (timestampProvider.currentTimestamp - startTimestamp > timeUnit.toMillis(timeout))
            throw ScannerException.CodedException(ScannerError.TIMEOUT)
    }
}
