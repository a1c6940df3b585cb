package com.welrora.core.mrz

import com.welrora.core.Gender
import com.welrora.core.internal.MrzParser

/**
 * The information read from a machine readable zone, with the rules it broke.
 */
sealed class MrzInfo {
    abstract val rawMrz: String
    abstract val validationErrors: List<ValidationError>

    companion object {
        /** Reads MRZ text; null when it is no MRZ of a known format. */
        @JvmStatic
        fun create(mrz: String): MrzInfo? = MrzParser.parseMrz(mrz)
    }
}

data class MrtdMrzInfo(
    val documentType: String,
    val issuingCountry: String,
    val nationality: String,
    val documentNumber: String,
    val firstNames: List<String>,
    val lastNames: List<String>,
    val birthDate: String,
    val expirationDate: String,
    val gender: Gender,
    override val rawMrz: String,
    override val validationErrors: List<ValidationError>,
) : MrzInfo()

data class IdlMrzInfo(
    override val rawMrz: String,
    override val validationErrors: List<ValidationError>,
) : MrzInfo()
