/*
 * Bundles the parts of a KYC submission and reduces their own validation results to one error code
 * per failing part.
 */
package com.welrora.kyc

data class KycInfo(
    var provider: Provider = Provider(),
    var person: Person = Person(),
    var address: Address? = null,
    var contacts: Contacts? = null,
    var selfie: Attachment.Selfie? = null,
    var document: Document? = null,
    val secondaryDocument: SecondaryDocument? = null,
    private val profession: Profession? = null,
    var metadata: DeviceMetadata? = null
) {

    /**
     * Provider and person are always checked; other sections are checked only when present, so a
     * null address or document adds no error. Profession and metadata are never checked.
     * Sub-errors are not passed on, only the fact that the part failed.
     */
    fun validate(): List<KycInfoValidationError> {
        val errors = mutableListOf<KycInfoValidationError>()
        if (provider.validate().isNotEmpty()) errors += KycInfoValidationError.INVALID_PROVIDER
        if (person.validate().isNotEmpty()) errors += KycInfoValidationError.INVALID_PERSON
        if (address?.validate()?.isNotEmpty() == true) errors += KycInfoValidationError.INVALID_ADDRESS
        if (contacts?.validate()?.isNotEmpty() == true) errors += KycInfoValidationError.INVALID_CONTACTS
        if (selfie?.validate()?.isNotEmpty() == true) errors += KycInfoValidationError.INVALID_SELFIE
        if (document?.validate()?.isNotEmpty() == true) errors += KycInfoValidationError.INVALID_DOCUMENT
        if (secondaryDocument?.validate()?.isNotEmpty() == true) errors += KycInfoValidationError.INVALID_SECONDARY_DOCUMENT
        return errors
    }
}
