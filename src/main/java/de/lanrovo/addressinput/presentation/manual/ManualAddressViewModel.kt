/*
 * Keeps the manual address form in one BehaviorSubject. Each edit, a prefill through setAddress,
 * or a picked suggestion goes through update, which also clears failed. onSubmit takes the
 * completed address from UiModel and hands it to the subclass's submit. On success the address
 * goes out through submitted; on failure failed is set and the form is kept.
 */
package de.lanrovo.addressinput.presentation.manual

import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The manual address form: every part must be filled in before it can be submitted; each flow
 * sends the address its own way.
 */
abstract class ManualAddressViewModel : BaseViewModel() {

    data class UiModel(
        val street: String = "",
        val houseNumber: String = "",
        val postalCode: String = "",
        val city: String = "",
        val country: Region? = null,
        val submitting: Boolean = false,
        val failed: Boolean = false,
    ) {
        /**
         * The result is null while the country is missing or any text part is blank, and otherwise
         * holds the trimmed parts. A house number of "  " gives null; a street " Main St " with
         * house number "5" gives "Main St".
         */
        val address: UserAddress?
            get() = country?.takeIf { listOf(street, houseNumber, postalCode, city).none(String::isBlank) }
                ?.let { UserAddress(street.trim(), houseNumber.trim(), postalCode.trim(), city.trim(), it) }
    }

    private val state = BehaviorSubject.createDefault(UiModel())
    private val submittedSubject = PublishSubject.create<Consumable<UserAddress>>()

    val uiModel: Observable<UiModel> = state
    val submitted: Observable<Consumable<UserAddress>> = submittedSubject

    protected abstract fun submit(address: UserAddress): Completable

    /**
     * Every change clears failed, so an error message disappears at the next edit.
     */
    private fun update(change: UiModel.() -> UiModel) = state.onNext(state.value!!.change().copy(failed = false))

    /**
     * Fills the form with [address], unless the user has typed into it already.
     */
    fun setAddress(address: UserAddress?) {
        // The state is compared with a fresh UiModel, so any typed text, chosen country or running
        // submit prevents the prefill.
        if (address != null && state.value == UiModel()) {
            // The positional copy fills street, houseNumber, postalCode, city and country in
            // UiModel's declared order; reordering those fields would misplace the values.
            update { copy(address.street, address.houseNumber, address.postalCode, address.city, address.country) }
        }
    }

    fun onStreetChanged(value: String) = update { copy(street = value) }
    fun onHouseNumberChanged(value: String) = update { copy(houseNumber = value) }
    fun onPostalCodeChanged(value: String) = update { copy(postalCode = value) }
    fun onCityChanged(value: String) = update { copy(city = value) }
    fun onCountrySelected(region: Region) = update { copy(country = region) }

    /**
     * A picked suggestion replaces the form; its empty parts stay for the user to fill in.
     */
    fun onAddressPicked(address: UserAddress) =
        update { copy(address.street, address.houseNumber, address.postalCode, address.city, address.country) }

    fun onSubmit() {
        val address = state.value!!.address ?: return
        // update also clears failed left over from an earlier attempt.
        update { copy(submitting = true) }
        // The address taken before the call is what gets emitted, so edits made during the request
        // do not change it.
        submit(address).observe(
            { state.onNext(state.value!!.copy(submitting = false)); submittedSubject.onNext(Consumable(address)) },
            { state.onNext(state.value!!.copy(submitting = false, failed = true)) },
        )
    }
}
