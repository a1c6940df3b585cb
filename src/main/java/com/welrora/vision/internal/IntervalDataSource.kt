package com.welrora.vision.internal

internal class IntervalDataSource(
    private val metadataSource: CallbackSource<List<LongValueHolder>>
) : CallbackSource<List<Pair<Long, Long>>> {

    override val value: List<Pair<Long, Long>>
        get() {
            val list = metadataSource.value
            // A missing start or stop event throws LogicFailure.
            val startTimestamp = list.find { it is OnStartEvent }?.value ?: throw ScanFailure.LogicFailure

            val endTimestamp = list.find { it is OnStopEvent }?.value ?: throw ScanFailure.LogicFailure
            val duration = endTimestamp - startTimestamp

            // Clip from one second before the earliest step result, capped by the stop event
            var startMarker = (list.minTimestamp() - startTimestamp - 1000).takeIf { it > 0 } ?: 0L
            // Markers are relative to the start event. Example: start 1000, earliest step 5000,
            // stop 20000 gives startMarker 3000 and endMarker 12900.
            var endMarker = (startMarker + MIN_VIDEO_DURATION)
                .takeIf { it <= duration } ?: duration

            return listOf(startMarker to endMarker)
        }

    @Throws(ScanFailure.LogicFailure::class)
    private fun List<LongValueHolder>.minTimestamp(): Long {
        // Walks the list backwards; the items are not used
        val iterator = listIterator(size)
        while (iterator.hasPrevious()) {
            iterator.previous()
        }

        val stepResultsList = filterIsInstance<OnStepResultsEvent>()
            .map { item -> item.value }

        // A list without step results throws LogicFailure.
        return stepResultsList.minByOrNull { it } ?: throw ScanFailure.LogicFailure
    }

    private companion object {
        private const val MIN_VIDEO_DURATION = 9900L
    }
}
