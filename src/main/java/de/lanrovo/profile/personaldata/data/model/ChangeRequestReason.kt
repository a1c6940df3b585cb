package de.lanrovo.profile.personaldata.data.model

/**
 * Why the backend rejected a change request; each reason has its own explanation on the rejection
 * screen.
 */
enum class ChangeRequestReason {
    DOCUMENT_UNREADABLE,
    DOCUMENT_EXPIRED,
    DOCUMENT_MISMATCH,
    DOCUMENT_MISSING,
    OTHER,
}
