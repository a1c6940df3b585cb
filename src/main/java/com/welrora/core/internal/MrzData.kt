package com.welrora.core.internal

/**
 * The fields that a parser reads from MRZ text, before they are validated and mapped to an MrzInfo.
 */
sealed class MrzData

typealias ParsedMrz = MrzData

/**
 * A machine readable travel document (TD1, TD2, TD3). The parsers fill it by position; the names
 * say which MRZ field each position holds.
 */
internal data class MrtdMrz(
    val documentType: String,
    val issuingState: String,
    val secondaryField: String,
    val documentNumber: String,
    val surnames: List<String>,
    val givenNames: List<String>,
    val dateOfBirth: String,
    val expiryDate: String,
    val sex: String,
    val birthDateCheckDigit: String,
    val expirationDateCheckDigit: String,
    val documentNumberCheckDigit: String,
    val totalCheckDigit: String,
    val totalChecksumData: String,
) : MrzData() {
    val documentCode: String get() = documentType
    val issuingCountry: String get() = issuingState
    val nationality: String get() = secondaryField
    val lastNames: List<String> get() = surnames
    val firstNames: List<String> get() = givenNames
    val birthDate: String get() = dateOfBirth
    val expirationDate: String get() = expiryDate
    val gender: String get() = sex
}

/**
 * The single-row MRZ of an identity card or driving licence: its type letter, configuration, check
 * digit and the data the check digit covers.
 */
internal data class IdCardMrz(
    val documentType: String,
    val configuration: String,
    val totalCheckDigit: String,
    val totalChecksumData: String,
) : MrzData()
