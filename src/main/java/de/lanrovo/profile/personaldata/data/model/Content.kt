/*
 * Sealed set of content shapes for name, citizenship and tax ID, so a `when` over Content covers
 * exactly these three cases.
 */
package de.lanrovo.profile.personaldata.data.model

import androidx.annotation.Keep

sealed class Content {

    @Keep
    data class NameContent(
        val firstName: String,
        val lastName: String
    ) : Content()

    @Keep
    data class CitizenshipContent(
        val countryCode: String
    ) : Content()

    /**
     * currentContent nests another TaxIdContent and stays null unless a caller passes one.
     */
    @Keep
    data class TaxIdContent(
        val tin: String,
        val countryCode: String,
        val currentContent: TaxIdContent? = null
    ) : Content()
}
