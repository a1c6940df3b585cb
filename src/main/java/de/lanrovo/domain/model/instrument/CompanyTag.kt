/*
 * Immutable tag holding a name, a type and an id, all as plain strings.
 */
package de.lanrovo.domain.model.instrument

data class CompanyTag (
    val name: String,
    val type: String,
    val id: String
) {
    /**
     * Known type values; since the field is a String, other values are accepted too.
     */
    companion object {
        const val COMPANY_TAG_TYPE_COUNTRY = "country"
        const val COMPANY_TAG_TYPE_INDEX = "index"
        const val COMPANY_TAG_TYPE_SECTOR = "sector"
        const val COMPANY_TAG_TYPE_ATTRIBUTE = "attribute"
    }
}
