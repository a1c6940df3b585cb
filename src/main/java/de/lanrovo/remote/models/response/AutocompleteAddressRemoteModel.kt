/*
 * Holds an autocomplete suggestion: place id, texts and matched mainText substrings.
 */
package de.lanrovo.remote.models.response

data class AutocompleteAddressRemoteModel(
    val placeId: String,
    val mainText: String,
    val secondaryText: String?,
    val mainTextMatchedSubstrings: List<MatchedAddressSubstringsRemoteModel>
)
