/*
 * Address suggestion keyed by placeId; secondaryText may be null and the matched-substring list
 * may be empty.
 */
package de.lanrovo.domain.model.user

data class AutocompleteAddress(
    val placeId: String,
    val mainText: String,
    val secondaryText: String?,
    val mainTextMatchedSubstrings: List<MatchedAddressSubstrings>
)
