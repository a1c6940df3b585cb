/*
 * Checks typed phone numbers against their region with libphonenumber and turns the result into a
 * ValidationState; a submitted number is rewritten into E.164 form. The public validate wraps the
 * input in an Observable and hands the private validate to validateOrSubmit. It then replaces the
 * PhoneNumber in any Submit state with its E.164 string and passes other states through. The
 * private check runs in a fixed order: an empty submit, then library validity, then mobile type.
 * Every parse uses the region's rawValue as the default region for numbers written without a
 * country prefix.
 */
package de.lanrovo.presentation.viewmodels.phonenumber

import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.models.ValidationInput
import de.lanrovo.common.models.ValidationState
import de.lanrovo.common.models.validateOrSubmit
import de.lanrovo.common.tooling.rx.SchedulerProvider

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType

import javax.inject.Inject

class PhoneNumberValidator @Inject constructor(
    private val phoneNumberUtil: PhoneNumberUtil,
    private val schedulerProvider: SchedulerProvider
) {

    fun validate(validationInput: ValidationInput<PhoneNumberViewModelContract.PhoneNumber>): Observable<ValidationState> =
        Observable.just(validationInput)
            .validateOrSubmit(::validate, delayScheduler = schedulerProvider.computation())
            .flatMap {
                // Only Submit states are reshaped. Their PhoneNumber data becomes a String, so
                // subscribers get the formatted number rather than the raw text. Every other state
                // is re-emitted unchanged.
                when (it) {
                    is ValidationState.Submit<*> ->
                        Observable.just(it)
                            .ofType<ValidationState.Submit<PhoneNumberViewModelContract.PhoneNumber>>()
                            .map { submitState ->
                                ValidationState.Submit(submitState.data.toE164Format())
                            }

                    else -> Observable.just(it)
                }
            }

    private fun validate(
        number: PhoneNumberViewModelContract.PhoneNumber,
        isSubmit: Boolean
    ): ValidationState {

        // Branch order decides the result. An empty submit yields GenericHint before any parsing.
        // The mobile check only runs on numbers the library already deems valid, so
        // NoMobilePhoneNumber always means a valid, non-mobile number.
        val validationState = when {
            isSubmit && number.rawPhoneNumber.isEmpty() -> ValidationState.GenericHint
            !isValidPhoneNumber(number) -> ValidationState.Invalid(PhoneNumberViewModelContract.ValidationError.InvalidPhoneNumber)
            !isMobileNumber(number) -> ValidationState.Invalid(PhoneNumberViewModelContract.ValidationError.NoMobilePhoneNumber)
            else -> ValidationState.Valid(number)
        }
        // ignore all invalid results if user hasn't typen enough digits yet
        if (validationState is ValidationState.Invalid && userHasNotTypedEnoughDigits(number.rawPhoneNumber)) {
            // Only Invalid results are softened. For example, an Invalid for "0151" (4 characters,
            // below 7) becomes Unchecked. An empty entry while typing ends here too. Length counts
            // characters, so spaces and a leading "+" count toward the 7.
            return ValidationState.Unchecked
        }

        return validationState
    }

    // the user has not typed enough digits to consider validating the input, even so the lib might consider something valid
    private fun userHasNotTypedEnoughDigits(s: String): Boolean = s.length < 7

    /**
     * A parse failure counts as not valid instead of propagating.
     */
    private fun isValidPhoneNumber(number: PhoneNumberViewModelContract.PhoneNumber): Boolean {
        return try {
            val phoneNumberProto = phoneNumberUtil
                .parse(number.rawPhoneNumber, number.region.rawValue)
            phoneNumberUtil.isValidNumber(phoneNumberProto)
        } catch (e: NumberParseException) {
            false
        }
    }

    private fun isMobileNumber(number: PhoneNumberViewModelContract.PhoneNumber): Boolean {
        return try {
            val phoneNumberProto = phoneNumberUtil
                .parse(number.rawPhoneNumber, number.region.rawValue)
            val numberType = phoneNumberUtil.getNumberType(phoneNumberProto)
            when (numberType) {
                // FIXED_LINE_OR_MOBILE is accepted too, so numbers the library cannot place in one
                // of the two types still pass.
                PhoneNumberUtil.PhoneNumberType.MOBILE, PhoneNumberUtil.PhoneNumberType.FIXED_LINE_OR_MOBILE -> true
                else -> false
            }
        } catch (e: NumberParseException) {
            false
        }
    }

    /**
     * There is no try/catch here, so a NumberParseException propagates to the caller.
     */
    internal fun PhoneNumberViewModelContract.PhoneNumber.toE164Format(): String {
        val phoneNumberProto = phoneNumberUtil
            .parse(rawPhoneNumber, region.rawValue)
        return phoneNumberUtil.format(phoneNumberProto, PhoneNumberUtil.PhoneNumberFormat.E164)
    }

    /**
     * libphonenumber returns 0 for a region code it does not know.
     */
    fun getCountryCodeForRegion(region: Region): Int {
        return phoneNumberUtil.getCountryCodeForRegion(region.rawValue)
    }
}
