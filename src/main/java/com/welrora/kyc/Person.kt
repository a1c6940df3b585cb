package com.welrora.kyc

import com.welrora.core.Gender
import java.util.Calendar
import java.util.Date

/**
 * The [Person] defines all the properties related to a human.
 *
 * Every property in [Person] is nullable; [validate] reports the ones that are missing or malformed.
 *
 * @property firstName it must contain only letters and spaces
 * @property middleName the person's middle name
 * @property lastName it must contain only letters and spaces
 * @property gender any of the [Gender]
 * @property nationalityCode any of the [getSupportedCountryCodes]
 * @property birthCountryCode the country code of the birth country
 * @property birthPlace any non-blank place name
 * @property birthDate any [Date] before today
 */
data class Person(
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val gender: Gender? = null,
    val nationalityCode: String? = null,
    val birthCountryCode: String? = null,
    val birthPlace: String? = null,
    val birthDate: Date? = null,
) {
    /**
     * Fixed once at construction, so a Person kept past midnight still compares birth dates
     * against the day it was created.
     */
    private val todayMidnight: Date

    init {
        Calendar.getInstance().let {
            it[Calendar.HOUR_OF_DAY] = 0
            it[Calendar.MINUTE] = 0
            it[Calendar.SECOND] = 0
            it[Calendar.MILLISECOND] = 0
            todayMidnight = it.time
        }
    }

    /**
     * A null birth date fails, and so does today's date, since it must fall strictly before local
     * midnight today.
     */
    private val isBirthDateBeforeToday: Boolean
        get() = birthDate != null && birthDate.before(todayMidnight)

    /**
     * Null passes; only a value that is present but blank is rejected.
     */
    private val isBirthPlaceValid: Boolean
        get() = birthPlace == null || birthPlace.isNotBlank()

    /**
     * The blank check is needed because all() is true for an empty string, and isAlphabetic
     * accepts a spaces-only string.
     */
    private val isFirstNameValid: Boolean
        get() = firstName != null && firstName.isNotBlank() && isAlphabetic(firstName)

    private val isLastNameValid: Boolean
        get() = lastName != null && lastName.isNotBlank() && isAlphabetic(lastName)

    /**
     * Null passes; a present code must be in getSupportedCountryCodes().
     */
    private val isNationalityCodeValid: Boolean
        get() = nationalityCode == null || nationalityCode in getSupportedCountryCodes()

    /**
     * An empty list means valid. middleName, gender and birthCountryCode are never checked.
     */
    fun validate(): List<PersonValidationError> {
        val validationErrors = mutableListOf<PersonValidationError>()

        if (!isFirstNameValid) {
            validationErrors.add(PersonValidationError.INVALID_FIRST_NAME)
        }
        if (!isLastNameValid) {
            validationErrors.add(PersonValidationError.INVALID_LAST_NAME)
        }
        if (!isNationalityCodeValid) {
            validationErrors.add(PersonValidationError.INVALID_NATIONALITY_CODE)
        }
        if (!isBirthPlaceValid) {
            validationErrors.add(PersonValidationError.INVALID_BIRTH_PLACE)
        }
        if (!isBirthDateBeforeToday) {
            validationErrors.add(PersonValidationError.INVALID_BIRTH_DATE)
        }

        return validationErrors
    }

    private fun isAlphabetic(str: String): Boolean {
        // isLetter() accepts any Unicode letter, so accented names pass, but hyphens and
        // apostrophes fail.
        return str.all { it.isLetter() || it == ' ' }
    }
}
