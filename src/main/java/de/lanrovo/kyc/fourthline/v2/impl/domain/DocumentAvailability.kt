package de.lanrovo.kyc.fourthline.v2.impl.domain

/** Whether a document of a country can be used for the identification. */
enum class DocumentAvailability {
    AVAILABLE,
    UNAVAILABLE,
}
