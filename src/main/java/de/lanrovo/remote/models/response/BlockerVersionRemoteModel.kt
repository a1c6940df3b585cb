/*
 * Carries one version string per platform, ios and android.
 */
package de.lanrovo.remote.models.response

import androidx.annotation.Keep

@Keep
data class BlockerVersionRemoteModel(
    val ios: String,
    val android: String
)
