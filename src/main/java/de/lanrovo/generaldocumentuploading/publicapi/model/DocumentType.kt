package de.lanrovo.generaldocumentuploading.publicapi.model

/**
 * The kind of document uploaded; sent to the backend by its name. An ID card is uploaded as two
 * documents, front side then back side.
 */
enum class DocumentType {
    ID_CARD_FRONT_SIDE,
    ID_CARD_BACK_SIDE,
    PASSPORT,
    MARRIAGE_CERTIFICATE,
    NAME_CHANGE_CERTIFICATE,
    NATURALISATION_CERTIFICATE,
    RENOUNCEMENT_OLD_CITIZENSHIP,
    OTHER,
}
