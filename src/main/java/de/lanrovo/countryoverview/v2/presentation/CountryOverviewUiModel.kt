package de.lanrovo.countryoverview.v2.presentation

/**
 * The countries chosen so far, whether they may be submitted, and the page that tells more about them, if any.
 */
data class CountryOverviewUiModel(
    val countries: Countries,
    val submitEnabled: Boolean,
    val learnMoreLink: String?,
) {
    data class Countries(val items: List<Country>) {
        /** One chosen country; the node's CountryItem shows it. */
        class Country
    }
}
