package de.lanrovo.coreandroid.inAppReview

/**
 * The kind of in-app review that an [InAppReviewRequest] asks for.
 */
enum class ReviewType
