/*
 * Turns typed text into address suggestions, and a picked suggestion into a UserAddress. Every
 * query runs through one switchMap pipeline bound to state. Subclasses supply search and resolve,
 * one for street addresses and one for birthplace cities. A resolved address is emitted through
 * picked, while a failed resolve only sets failed.
 */
package de.lanrovo.addressinput.presentation.autocomplete

import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import de.lanrovo.domain.interactor.registration.address.GetAddressByIdUseCase
import de.lanrovo.domain.interactor.registration.address.GetAutocompleteAddressUseCase
import de.lanrovo.domain.interactor.registration.birthplace.GetAutocompleteBirthplaceUseCase
import de.lanrovo.domain.interactor.registration.birthplace.GetBirthplaceByIdUseCase
import de.lanrovo.domain.model.user.AutocompleteAddress
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * A search as the text changes; a picked suggestion is resolved to its full address. Addresses and
 * cities (birthplaces) are searched each in their own way.
 */
abstract class AutocompleteAddressViewModel : BaseViewModel() {

    /**
     * A failed search or a failed resolve sets failed; the next finished search or blank query
     * replaces it with false.
     */
    data class UiModel(val query: String = "", val suggestions: List<AutocompleteAddress> = emptyList(), val failed: Boolean = false)

    /**
     * Holds the raw text; start reads it to tell whether anything has been entered.
     */
    private val query = BehaviorSubject.createDefault("")
    private val state = BehaviorSubject.createDefault(UiModel())
    private val pickedSubject = PublishSubject.create<Consumable<UserAddress>>()

    val uiModel: Observable<UiModel> = state
    val picked: Observable<Consumable<UserAddress>> = pickedSubject

    protected abstract fun search(query: String): Single<List<AutocompleteAddress>>

    protected abstract fun resolve(placeId: String): Single<UserAddress>

    init {
        // For each text, the previous state with the new query is shown at once, keeping the old
        // suggestions until new ones arrive. switchMap drops the running search when newer text
        // comes, so a slow answer for "Ber" cannot overwrite the list for "Berl".
        query.switchMap { text ->
            (if (text.isBlank()) {
                // Blank text clears the suggestions and failed without calling search.
                Single.just(UiModel(text))
            } else {
                // A failed search becomes an empty list with failed set, so the pipeline stays
                // alive for the next query.
                search(text).map { UiModel(text, it) }.onErrorReturn { UiModel(text, failed = true) }
            }).toObservable().startWithItem(state.value!!.copy(query = text))
        }.bind(state)
    }

    /**
     * Starts the search with what was entered before.
     */
    fun start(initialText: String?) {
        // Only an empty query takes the initial text, so text typed into a kept view model
        // survives. A field the user emptied counts as empty too. A null or blank initial text is
        // ignored.
        if (query.value.isNullOrEmpty() && !initialText.isNullOrBlank()) query.onNext(initialText)
    }

    fun onQueryChanged(text: String) = query.onNext(text)

    fun onSuggestionPicked(suggestion: AutocompleteAddress) {
        // A failed resolve sets failed on the current state; the suggestions and query stay.
        resolve(suggestion.placeId).observe({ pickedSubject.onNext(Consumable(it)) }, { state.onNext(state.value!!.copy(failed = true)) })
    }
}

/**
 * Addresses, by the app's address search; parts a place lacks stay empty for the user to fill in.
 */
class AddressAutocompleteViewModel @Inject constructor(
    private val getAutocompleteAddressUseCase: GetAutocompleteAddressUseCase,
    private val getAddressByIdUseCase: GetAddressByIdUseCase,
) : AutocompleteAddressViewModel() {

    override fun search(query: String): Single<List<AutocompleteAddress>> = getAutocompleteAddressUseCase(query)

    override fun resolve(placeId: String): Single<UserAddress> = getAddressByIdUseCase(placeId).map {
        // A place without a country code still yields a non-null Region, built from an empty
        // string.
        UserAddress(it.street, it.houseNo, it.zip, it.city, it.countryCode ?: Region(""))
    }
}

/**
 * Cities, by the app's birthplace search; the address holds only the city and its country.
 */
class BirthplaceAutocompleteViewModel @Inject constructor(
    private val getAutocompleteBirthplaceUseCase: GetAutocompleteBirthplaceUseCase,
    private val getBirthplaceByIdUseCase: GetBirthplaceByIdUseCase,
) : AutocompleteAddressViewModel() {

    override fun search(query: String): Single<List<AutocompleteAddress>> = getAutocompleteBirthplaceUseCase(query)

    override fun resolve(placeId: String): Single<UserAddress> = getBirthplaceByIdUseCase(placeId).map {
        // Only the city and region are kept; street, house number and postal code are empty
        // strings.
        UserAddress("", "", "", it.city, it.region)
    }
}
