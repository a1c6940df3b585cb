/*
 * Holds a terms response: text, its linked documents (id, title, url) and group ids, kept from
 * shrinking by @Keep.
 */
package de.lanrovo.onboarding.v2.impl.terms.data.api.model

import androidx.annotation.Keep

@Keep
internal data class TermsApiModel(
    val text: String,
    val documents: List<DocumentApiModel>,
    val groupIds: List<String>
) {

    @Keep
    internal data class DocumentApiModel(
        val id: String,
        val title: String,
        val url: String
    )
}
