/*
 * Screen kinds the deserializer can produce: a list of titled items, articles, contact, or an
 * unknown fallback.
 */
package de.lanrovo.customersupport.api.models

sealed class CustomerSupportScreenResponse {
    data class CustomerSupportListResponse(
        val header: String,
        val subHeader: String,
        val items: List<CustomerSupportItemResponse>
    ) : CustomerSupportScreenResponse()

    data class CustomerSupportArticlesResponse(
        val categorization: String,
        val tags: List<String>,
        val priority: Int
    ) : CustomerSupportScreenResponse()

    data class CustomerSupportContactResponse(
        val categorization: String
    ) : CustomerSupportScreenResponse()

    /**
     * Singleton returned for missing, null or unsupported types, so exhaustive when checks must
     * handle it.
     */
    object CustomerSupportUnknownResponse : CustomerSupportScreenResponse()
}
