/*
 * Holds a list of terms screens. Each screen has a title, a subtitle, documents, group ids, a
 * required flag and button text.
 */
package de.lanrovo.onboarding.v2.impl.terms.data.api.model

import androidx.annotation.Keep

@Keep
internal data class UnacceptedTermsApiModel(
    val terms: List<ScreenApiModel>
) {

    @Keep
    internal data class ScreenApiModel(
        val title: String,
        val subtitle: String,
        val documents: List<DocumentApiModel>,
        val groupIds: List<String>,
        val acceptance: AcceptanceApiModel?,
        val required: Boolean,
        val button: String
    ) {

        /**
         * This document's link field is named documentURL, while TermsApiModel's document calls it
         * url.
         */
        @Keep
        internal data class DocumentApiModel(
            val id: String,
            val title: String,
            val documentURL: String
        )

        @Keep
        internal data class AcceptanceApiModel(
            val title: String
        )
    }
}
