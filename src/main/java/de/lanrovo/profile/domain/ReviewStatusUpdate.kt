package de.lanrovo.profile.domain

/**
 * What the document verification step does with the change request's review state: set it, or
 * leave it as it is.
 */
sealed class ReviewStatusUpdate {

    data class Set(val status: InReviewStatus) : ReviewStatusUpdate()

    data object Keep : ReviewStatusUpdate()
}
