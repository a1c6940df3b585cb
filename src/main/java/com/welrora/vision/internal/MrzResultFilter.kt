package com.welrora.vision.internal

import com.welrora.core.internal.TimestampProvider
import com.welrora.core.mrz.IdlMrzInfoValidationError
import com.welrora.core.mrz.MrtdMrzInfoValidationError
import com.welrora.core.mrz.MrzInfo
import com.welrora.vision.document.MrzValidationPolicy

/**
 * Holds back an MRZ result that has errors for up to 500 ms, waiting for one with fewer errors. An
 * error-free result is emitted at once. Input passes through unchanged only when nothing is
 * pending and it holds no MRZ result.
 */
internal class MrzResultFilter(
    private val mrzValidationPolicy: MrzValidationPolicy,
    private val timestampProvider: TimestampProvider,
) : SuspendTransformer<List<RecognitionResult>, List<RecognitionResult>> {

    /**
     * Both fields are set and cleared together, and their state carries over between calls to
     * process.
     */
    private var firstSeenMillis: Long? = null
    private var pendingResult: RecognitionResult.MrzResult<MrzInfo>? = null

    /*
     * Determines whether a given MRZ parse result should be included,
     * based on the currently active validation policy and number of validation errors.
     *
     * @return true if the result is acceptable and should be considered a valid hit.
     */
    private fun isAcceptable(mrzParseResult: MrzInfo): Boolean {
        return when (mrzValidationPolicy) {
            // Counts are taken after the total-checksum exclusion. Under NORMAL, a
            // total checksum error plus one other error counts as 1 and is accepted.
            MrzValidationPolicy.STRONG -> countErrors(mrzParseResult) == 0
            MrzValidationPolicy.NORMAL -> countErrors(mrzParseResult) < 2
            MrzValidationPolicy.WEAK -> countErrors(mrzParseResult) < 4
        }
    }

    /**
     * Returns the number of validation errors for the given MRZ parse result,
     * after applying any policy-based exclusions.
     */
    private fun countErrors(mrzParseResult: MrzInfo): Int {
        return mrzParseResult.validationErrors.filter {
            when (mrzValidationPolicy) {
                MrzValidationPolicy.NORMAL,
                MrzValidationPolicy.WEAK -> {
                    // Ignore the "total checksum" error if the validation policy allows it.
                    val isTotalCheckSumError = it == MrtdMrzInfoValidationError.INVALID_TOTAL_CHECKSUM ||
                            it == IdlMrzInfoValidationError.INVALID_TOTAL_CHECKSUM
                    // Both the MRTD and the IDL total checksum errors are dropped from the count.
                    !isTotalCheckSumError
                }
                MrzValidationPolicy.STRONG -> true
            }
        }.size
    }

    /**
     * Returns the expiry timestamp (in millis) for when we must emit a pending result.
     */
    private fun getExpiryMillis(): Long {
        // With a first-seen time of 1000, the result is due at 1500. With nothing pending, the
        // expiry is Long.MAX_VALUE, so nothing is ever due.
        return firstSeenMillis?.plus(500) ?: Long.MAX_VALUE
    }

    /**
     * Determines if the cached result has expired and should now be emitted.
     */
    private fun isExpired(): Boolean {
        val now = timestampProvider.currentTimestamp
        // This is only checked when process is called, so a due result goes out with the next
        // frame, not exactly at the deadline.
        return now >= getExpiryMillis()
    }

    /**
     * Caches the given MRZ result and stores the time the first valid result was observed.
     */
    private fun rememberCandidate(
        firstSeen: Long?,
        candidate: RecognitionResult.MrzResult<MrzInfo>
    ): List<RecognitionResult> {
        firstSeenMillis = firstSeen
        pendingResult = candidate
        return emptyList() // suppress until timeout is reached
    }

    /**
     * Clears any cached result and its associated timestamp.
     */
    private fun clearPending() {
        firstSeenMillis = null
        pendingResult = null
    }

    /**
     * Emits the cached result (if present) and clears the cache.
     * Only called once the timeout of 500 millis has been reached.
     */
    private fun takePending(): List<RecognitionResult> {
        // The cache is cleared before returning, so the same result is never emitted twice.
        return pendingResult?.let {
            clearPending()
            listOf(it)
        } ?: emptyList()
    }

    /**
     * Returns true if the given result has no counted validation errors.
     */
    private fun hasNoErrors(result: MrzInfo): Boolean {
        return countErrors(result) == 0
    }

    /**
     * Handles a newly observed result while another result is pending.
     *
     * - A new result without errors is emitted immediately and the cache is cleared.
     * - A new result with strictly fewer validation errors replaces the pending one,
     *   keeping the original first-seen time.
     * - Once the timeout is reached, the pending result is emitted; until then nothing is emitted.
     */
    private fun chooseResult(
        pendingResult: RecognitionResult.MrzResult<MrzInfo>,
        newResult: RecognitionResult.MrzResult<MrzInfo>?,
    ): List<RecognitionResult> {
        return if (newResult != null) {
            when {
                // Return a new result with no errors at all.
                hasNoErrors(newResult.mrz) -> {
                    // Clearing here stops later frames from being compared with a stale candidate.
                    clearPending() // cleanup
                    listOf(newResult)
                }
                // Keep the best match (the one with less errors),
                // but, if still within 500 millis, do NOT
                // emit anything. Just wait for better results.
                countErrors(newResult.mrz) < countErrors(pendingResult.mrz) -> {
                    rememberCandidate(
                        firstSeen = firstSeenMillis, // time never changes!
                        candidate = newResult
                    ).run {
                        // A better result that arrives after the deadline is emitted right away.
                        if (isExpired()) takePending() else emptyList()
                    }
                }
                else -> {
                    // If the timeout is reached, take the best result we have.
                    // Otherwise keep the pending result and DO NOT EMIT anything yet!
                    if (isExpired()) takePending() else emptyList()
                }
            }
        } else {
            // Frames without an MRZ result still let a due result out. Any non-MRZ items in them
            // are dropped.
            if (isExpired()) takePending() else emptyList()
        }
    }

    /**
     * Handles filtering when no pending result is already cached.
     * If no error is present, emits the new result immediately and clears the cache.
     * Otherwise, validates and caches the result for possible improvement.
     */
    private fun filterSingle(result: RecognitionResult.MrzResult<MrzInfo>): List<RecognitionResult> {
        return if (hasNoErrors(result.mrz)) {
            // Return a new result with no errors at all.
            clearPending() // cleanup
            listOf(result)
        } else {
            // check if the result is acceptable
            if (isAcceptable(result.mrz)) {
                rememberCandidate( // keep it
                    firstSeen = timestampProvider.currentTimestamp,
                    candidate = result
                )
            } else emptyList()
        }
    }

    override suspend fun process(
        input: List<RecognitionResult>
    ): List<RecognitionResult> {
        // Only the first MRZ result in a frame is considered; any others are discarded.
        val newResult = input.filterIsInstance<RecognitionResult.MrzResult<MrzInfo>>().firstOrNull()

        // A pending result takes priority over starting a new window.
        return pendingResult?.let {
            chooseResult(pendingResult = it, newResult = newResult)
        } ?: newResult?.let {
            filterSingle(result = it)
        } ?: input
    }
}
