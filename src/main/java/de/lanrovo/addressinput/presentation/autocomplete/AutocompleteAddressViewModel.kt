package de.lanrovo.addressinput.presentation.autocomplete

import de.lanrovo.addressinput.data.AddressInputRepository
import de.lanrovo.addressinput.data.AddressSuggestion
import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.common.feature.models.Region
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.base.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * Searches addresses (or cities) as the text changes, within the given country; a picked
 * suggestion is resolved to its full address.
 */
class AutocompleteAddressViewModel @Inject constructor(
    private val addressInputRepository: AddressInputRepository,
) : BaseViewModel() {

    data class UiModel(val query: String = "", val suggestions: List<AddressSuggestion> = emptyList(), val failed: Boolean = false)

    private val query = BehaviorSubject.createDefault("")
    private val state = BehaviorSubject.createDefault(UiModel())
    private val pickedSubject = PublishSubject.create<Consumable<UserAddress>>()
    private var region: Region? = null

    val uiModel: Observable<UiModel> = state
    val picked: Observable<Consumable<UserAddress>> = pickedSubject

    init {
        query.switchMapSingle { text ->
            if (text.isBlank()) {
                Single.just(UiModel(text))
            } else {
                addressInputRepository.autocomplete(text, region)
                    .map { UiModel(text, it) }
                    .onErrorReturn { UiModel(text, failed = true) }
            }
        }.bind(state)
    }

    /**
     * Starts the search with what was entered before, in [region].
     */
    fun start(initialText: String?, region: Region?) {
        this.region = region
        if (query.value.isNullOrEmpty() && !initialText.isNullOrBlank()) query.onNext(initialText)
    }

    fun onQueryChanged(text: String) = query.onNext(text)

    fun onSuggestionPicked(suggestion: AddressSuggestion) {
        addressInputRepository.getAddress(suggestion.placeId).observe(
            { pickedSubject.onNext(Consumable(it)) },
            { state.onNext(state.value!!.copy(failed = true)) },
        )
    }
}
