package de.lanrovo.coreandroid.inAppReview

import androidx.annotation.Keep

import de.lanrovo.coreandroid.tracking.TrackingEvent

/**
 * Data class representing the data required to request the in-app review dialog.
 */
@Keep
data class InAppReviewRequest(val type: ReviewType, val event: TrackingEvent?)
