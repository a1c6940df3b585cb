/*
 * Request body naming one document to accept; @Keep stops shrinking from removing it.
 */
package de.lanrovo.remote.models.request

import androidx.annotation.Keep

@Keep
data class AcceptDocumentRequest(val document: String)
