/*
 * Holds the accepted terms as a list of strings, compared by value as a data class.
 */
package de.lanrovo.remote.models.request

data class AcceptedTermsRequest(
    val acceptedTerms: List<String>
)
