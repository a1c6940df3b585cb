package com.welrora.kyc

/**
 * How the person is reached: an email address and a mobile or fixed phone number.
 */
data class Contacts(
    val email: String? = null,
    val mobile: String? = null,
    val phone: String? = null,
) {
    fun validate(): List<ContactsValidationError> {
        val errors = mutableListOf<ContactsValidationError>()
        if (email != null && !EMAIL.matches(email)) errors += ContactsValidationError.INVALID_EMAIL
        if (phone != null && !PHONE.matches(phone)) errors += ContactsValidationError.INVALID_PHONE
        if (mobile != null && !PHONE.matches(mobile)) errors += ContactsValidationError.INVALID_MOBILE
        return errors
    }

    private companion object {
        val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        val PHONE = Regex("\\+?[0-9 ]{5,}")
    }
}
