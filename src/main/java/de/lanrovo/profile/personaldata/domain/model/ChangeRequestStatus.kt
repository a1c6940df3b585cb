package de.lanrovo.profile.personaldata.domain.model

/**
 * Life cycle of a change request: created with its documents still missing, then set ready for
 * review by the app, reviewed, and approved or rejected by the backend.
 */
enum class ChangeRequestStatus {
    CREATED,
    READY_FOR_REVIEW,
    UNDER_REVIEW,
    APPROVED,
    REJECTED,
    CANCELLED,
}
