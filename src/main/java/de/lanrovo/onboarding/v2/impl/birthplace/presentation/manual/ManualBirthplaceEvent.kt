package de.lanrovo.onboarding.v2.impl.birthplace.presentation.manual

import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.common.feature.models.Region

sealed class ManualBirthplaceEvent {
    data object NextClicked : ManualBirthplaceEvent()

    data object BackClicked : ManualBirthplaceEvent()

    /** Search for the city; [city] is what was entered so far. */
    data class CityClicked(val city: UserAddress?) : ManualBirthplaceEvent()

    data class CountryClicked(val selectedCountry: Region) : ManualBirthplaceEvent()
}
