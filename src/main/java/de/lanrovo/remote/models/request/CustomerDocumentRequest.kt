/*
 * Holds a type string and a nullable dateOfIssue, which has no default and must be passed
 * explicitly.
 */
package de.lanrovo.remote.models.request

data class CustomerDocumentRequest(
    val type: String,
    val dateOfIssue: String?
)
