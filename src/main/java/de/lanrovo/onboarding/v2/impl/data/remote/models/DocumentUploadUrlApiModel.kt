/*
 * Wraps one uploadUrl string; @Keep stops code shrinking from removing or renaming the class.
 */
package de.lanrovo.onboarding.v2.impl.data.remote.models

import androidx.annotation.Keep

@Keep
data class DocumentUploadUrlApiModel(
    val uploadUrl: String
)
