/*
 * Pairs a title with a nested screen response, so screens can nest.
 */
package de.lanrovo.customersupport.api.models

data class CustomerSupportItemResponse(
    val title: String,
    val action: CustomerSupportScreenResponse
)
