/*
 * Holds a list of document models; @Keep stops code shrinking from removing it.
 */
package de.lanrovo.profile.documents.data.remote.models

import androidx.annotation.Keep

@Keep
data class DocumentCenterApiModel(
    val documents: List<DocumentCenterDocumentApiModel>,
)
