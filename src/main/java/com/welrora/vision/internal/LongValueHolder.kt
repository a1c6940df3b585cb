package com.welrora.vision.internal

/**
 * A scanner event and the time it happened. Abstract rather than sealed, because the events that extend it
 * (OnStartEvent, OnStopEvent, OnStepResultsEvent) are Java classes.
 */
internal abstract class LongValueHolder(open val value: Long) {
    abstract val timestamp: Long
}
