/*
 * Holds one non-null version string each for ios and android.
 */
package de.lanrovo.remote.models.response

data class BlockerVersionsRemoteModel(
    val ios: String,
    val android: String
)
