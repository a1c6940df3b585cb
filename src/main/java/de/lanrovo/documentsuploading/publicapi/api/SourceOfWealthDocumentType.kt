package de.lanrovo.documentsuploading.publicapi.api

/**
 * Documents asked for in a source-of-wealth check; serializedName is the backend's value.
 */
enum class SourceOfWealthDocumentType(val serializedName: String) {
    SALARY_SLIP("salarySlip"),
    TAX_RETURN("taxReturn"),
    BANK_STATEMENT("bankStatement"),
    SALE_CONTRACT("saleContract"),
    INHERITANCE_CERTIFICATE("inheritanceCertificate"),
    OTHER("other"),
}
