/*
 * Validates a manually entered address field by field and merges the per-field results into one
 * ValidationState for the whole address. The validate and submit methods push each field into its
 * own subject; each subject feeds a stream that applies that field's check and is shared between
 * validationState() and the per-field invalid flags. Subscribers must attach before validate or
 * submit is called, because values pushed with no subscriber are lost.
 */
package de.lanrovo.presentation.viewmodels.manualaddress

import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.models.ValidationInput
import de.lanrovo.common.models.ValidationInput.Submit
import de.lanrovo.common.models.ValidationInput.ValidationOnly
import de.lanrovo.common.models.ValidationState
import de.lanrovo.common.models.ValidationState.GenericHint
import de.lanrovo.common.models.ValidationState.Invalid
import de.lanrovo.common.models.ValidationState.Valid
import de.lanrovo.common.models.validateOrSubmit
import de.lanrovo.common.tooling.rx.SchedulerProvider
import de.lanrovo.presentation.viewmodels.manualaddress.ManualAddressViewModelContract.RegistrationAddress
import de.lanrovo.presentation.viewmodels.manualaddress.ManualAddressViewModelContract.ValidationError
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

class AddressValidator @Inject constructor(
    schedulerProvider: SchedulerProvider
) {

    /**
     * Each PublishSubject keeps no value, so a field value pushed before any subscription is never
     * checked.
     */
    private val streetSubject = PublishSubject.create<ValidationInput<String>>()
    private val streetNumberSubject = PublishSubject.create<ValidationInput<String>>()
    private val zipCodeSubject = PublishSubject.create<ValidationInput<ZipCode>>()
    private val citySubject = PublishSubject.create<ValidationInput<String>>()

    /**
     * distinctUntilChanged drops a push that equals the previous one. share() lets the combined
     * state and invalidStreet reuse one upstream subscription.
     */
    private val streetValidationObservable = streetSubject.distinctUntilChanged().validateOrSubmit(
        condition = ::streetValidation,
        delayScheduler = schedulerProvider.computation()
    ).share()

    private val streetNumberValidationObservable = streetNumberSubject.distinctUntilChanged().validateOrSubmit(
        condition = ::streetNumberValidation,
        delayScheduler = schedulerProvider.computation()
    ).share()

    private val zipCodeValidationObservable = zipCodeSubject.distinctUntilChanged().validateOrSubmit(
        condition = ::zipCodeValidation,
        delayScheduler = schedulerProvider.computation()
    ).share()

    private val cityValidationObservable = citySubject.distinctUntilChanged().validateOrSubmit(
        condition = ::cityValidation,
        delayScheduler = schedulerProvider.computation()
    ).share()

    /**
     * Pushes all four fields, so the combineLatest in validationState emits after a single call.
     */
    fun validate(address: RegistrationAddress, region: Region) {
        streetSubject.onNext(ValidationOnly(address.street))
        streetNumberSubject.onNext(ValidationOnly(address.streetNumber))
        zipCodeSubject.onNext(ValidationOnly(ZipCode(address.postalCode, region)))
        citySubject.onNext(ValidationOnly(address.city))
    }

    /**
     * Same as validate but wraps each field in Submit, so empty fields yield GenericHint instead
     * of passing silently.
     */
    fun submit(address: RegistrationAddress, region: Region) {
        streetSubject.onNext(Submit(address.street))
        streetNumberSubject.onNext(Submit(address.streetNumber))
        zipCodeSubject.onNext(Submit(ZipCode(address.postalCode, region)))
        citySubject.onNext(Submit(address.city))
    }

    /**
     * combineLatest stays silent until every field stream has emitted once, then re-evaluates on
     * each new field state.
     */
    fun validationState(): Observable<ValidationState> {
        return Observable.combineLatest(
            streetValidationObservable,
            streetNumberValidationObservable,
            zipCodeValidationObservable,
            cityValidationObservable
        ) { streetValidationState, streetNumberValidationState, zipCodeValidationState, cityValidationState ->
            when {
                // Submit is only produced when every field is in Submit. If fields are mixed, for
                // example one Submit and three Valid, no branch matches and the result falls
                // through to Unchecked.
                streetValidationState is ValidationState.Submit<*> &&
                    streetNumberValidationState is ValidationState.Submit<*> &&
                    zipCodeValidationState is ValidationState.Submit<*> &&
                    cityValidationState is ValidationState.Submit<*> -> {
                    // The region is dropped here; only the zip code string goes into the address.
                    ValidationState.Submit(
                        RegistrationAddress(
                            street = streetValidationState.data as String,
                            streetNumber = streetNumberValidationState.data as String,
                            postalCode = (zipCodeValidationState.data as ZipCode).code,
                            city = cityValidationState.data as String
                        )
                    )
                }
                streetValidationState is ValidationState.Valid<*> &&
                    streetNumberValidationState is ValidationState.Valid<*> &&
                    zipCodeValidationState is ValidationState.Valid<*> &&
                    cityValidationState is ValidationState.Valid<*> -> {
                    ValidationState.Valid(
                        RegistrationAddress(
                            street = streetValidationState.data as String,
                            streetNumber = streetNumberValidationState.data as String,
                            postalCode = (zipCodeValidationState.data as ZipCode).code,
                            city = cityValidationState.data as String
                        )
                    )
                }
                // Any missing field on submit outranks every field-specific error.
                streetValidationState is ValidationState.GenericHint ||
                    streetNumberValidationState is ValidationState.GenericHint ||
                    zipCodeValidationState is ValidationState.GenericHint ||
                    cityValidationState is ValidationState.GenericHint -> ValidationState.GenericHint
                // When several fields are invalid, only one error is reported, by priority: city,
                // then zip code, then street number, then street. For example, if street and city
                // are both invalid, the city error is shown.
                cityValidationState is ValidationState.Invalid -> cityValidationState
                zipCodeValidationState is ValidationState.Invalid -> zipCodeValidationState
                streetNumberValidationState is ValidationState.Invalid -> streetNumberValidationState
                streetValidationState is ValidationState.Invalid -> streetValidationState
                else -> ValidationState.Unchecked
            }
        }
    }

    /**
     * For example, "Ab#" fails the pattern but has only 3 characters, so it becomes Unchecked,
     * while "Ab#c" is reported as Invalid.
     */
    private fun streetValidation(validatee: String, submit: Boolean) =
        when {
            submit && validatee.isEmpty() -> GenericHint
            !isValidStreet(validatee) -> Invalid(ValidationError.StreetInvalid)
            else -> Valid(validatee)
        }.let { validationState ->
            // Only report an error once at least 4 symbols are typed
            if (validationState is Invalid && validatee.length < 4) ValidationState.Unchecked
            else validationState
        }

    /**
     * An empty string fails the pattern because a leading digit is required. Outside submit, that
     * Invalid is then turned into Unchecked by the length-below-1 rule.
     */
    private fun streetNumberValidation(validatee: String, submit: Boolean) =
        when {
            submit && validatee.isEmpty() -> GenericHint
            !isValidStreetNumber(validatee) -> Invalid(ValidationError.StreetNumberInvalid)
            else -> Valid(validatee)
        }.let { validationState ->
            // Only report an error once at least 1 symbol is typed
            if (validationState is Invalid && validatee.length < 1) ValidationState.Unchecked
            else validationState
        }

    /**
     * For example, "1" under Region.DE fails the pattern but is shorter than 2, so it yields
     * Unchecked instead of an error.
     */
    private fun zipCodeValidation(validatee: ZipCode, submit: Boolean) =
        when {
            submit && validatee.code.isEmpty() -> GenericHint
            !isValidZipCode(validatee) -> Invalid(ValidationError.PostalCodeInvalid)
            else -> Valid(validatee)
        }.let { validationState ->
            // Only report an error once at least 2 symbols are typed
            if (validationState is Invalid && validatee.code.length < 2) ValidationState.Unchecked
            else validationState
        }

    private fun cityValidation(validatee: String, submit: Boolean) =
        when {
            submit && validatee.isEmpty() -> GenericHint
            !isValidCity(validatee) -> Invalid(ValidationError.CityInvalid)
            else -> Valid(validatee)
        }.let { validationState ->
            // Only report an error once at least 2 symbols are typed
            if (validationState is Invalid && validatee.length < 2) ValidationState.Unchecked
            else validationState
        }

    /**
     * Emits true for Invalid or GenericHint; Unchecked, Valid and Submit all map to false.
     */
    fun invalidStreet(): Observable<Boolean> = streetValidationObservable
        .map { validationState -> validationState is ValidationState.Invalid || validationState is ValidationState.GenericHint }

    fun invalidStreetNumber(): Observable<Boolean> = streetNumberValidationObservable
        .map { validationState -> validationState is ValidationState.Invalid || validationState is ValidationState.GenericHint }

    fun invalidZipCode(): Observable<Boolean> = zipCodeValidationObservable
        .map { validationState -> validationState is ValidationState.Invalid || validationState is ValidationState.GenericHint }

    fun invalidCity(): Observable<Boolean> = cityValidationObservable
        .map { validationState -> validationState is ValidationState.Invalid || validationState is ValidationState.GenericHint }

    /**
     * The lookahead rejects × and ÷, which otherwise fall inside the À-ÿ range.
     */
    private fun isValidStreet(street: String) =
        street.matches(Regex("^(?!.*[×÷])[0-9a-zA-ZÀ-ÿ&'(),-./: ]+\$"))

    /**
     * The value must start with a digit, followed by letters, digits, slash, space or hyphen. For
     * example, "12a" and "3/1" pass, "a12" fails.
     */
    private fun isValidStreetNumber(streetNumber: String) =
        streetNumber.matches(Regex("^[0-9][0-9A-Za-z/ -]*\$"))

    private fun isValidZipCode(zipCode: ZipCode) =
        zipCode.code.let { code ->
            when (zipCode.region) {
                // Exactly five digits with a nonzero value in the first two. For example, "01067"
                // passes, "00123" fails.
                Region.DE -> code.matches(Regex("^([0]{1}[1-9]{1}|[1-9]{1}[0-9]{1})[0-9]{3}\$"))
                // Exactly four digits not starting with 0. For example, "1010" passes, "0123"
                // fails. Other regions accept any non-empty code.
                Region.AT -> code.matches(Regex("^[1-9][0-9]{3}\$"))
                else -> code.isNotEmpty()
            }
        }

    /**
     * Same as the street pattern, plus the extra letters Š Œ Ž š œ ž Ÿ.
     */
    private fun isValidCity(city: String) =
        city.matches(Regex("^(?!.*[×÷])[0-9a-zA-ZÀ-ÿŠŒŽšœžŸ&'(),-./: ]+\$"))

    /**
     * Pairs the code with its region so the zip check can pick a region-specific pattern.
     */
    data class ZipCode(val code: String, val region: Region)
}
