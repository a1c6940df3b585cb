package com.welrora.kyc

/**
 * The [Provider] defines all the properties related to a provider.
 *
 * Every property in [Provider] must be non-blank to pass [validate].
 *
 * @property name Provider name
 * @property clientNumber the Provider's client number
 */
data class Provider(
    val name: String? = null,
    val clientNumber: String? = null
){
    private val isClientNumberValid get() = !clientNumber.isNullOrBlank()
    private val isNameValid get() = !name.isNullOrBlank()

    /**
     * An empty list means valid. Null, empty and whitespace-only values all fail, and errors keep
     * the order name, then client number.
     */
    fun validate(): List<ProviderValidationError>{
        val validationErrors = mutableListOf<ProviderValidationError>()
        if(!isNameValid){
            validationErrors.add(ProviderValidationError.INVALID_NAME)
        }
        if(!isClientNumberValid){
            validationErrors.add(ProviderValidationError.INVALID_CLIENT_NUMBER)
        }

        return validationErrors
    }
}
