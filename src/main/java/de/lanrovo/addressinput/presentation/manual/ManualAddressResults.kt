package de.lanrovo.addressinput.presentation.manual

import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.countrysearch.v2.domain.CountryModel
import de.lanrovo.navigation.node.result.NodeResultListener

/**
 * The results the manual address screen reads: an address picked in the address search, and a
 * country picked in the country search.
 */
object ManualAddressResults {
    data object ManualAddressSubmit : NodeResultListener<UserAddress>

    data object CountrySearchResult : NodeResultListener<CountryModel.CountryModelItem>
}

/**
 * The country search result under the name the card order's address screen reads it by.
 */
object ManualAddressResult {
    data object CountrySelection : NodeResultListener<CountryModel.CountryModelItem>
}

/**
 * The results the birthplace screen reads: a city picked in the city search, and a country.
 */
object CountrySearchType {
    data object Autocomplete : NodeResultListener<UserAddress>

    data object CountrySearch : NodeResultListener<CountryModel.CountryModelItem>
}
