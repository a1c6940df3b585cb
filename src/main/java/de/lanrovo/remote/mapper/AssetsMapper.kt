/*
 * Turns the remote blocker-state response into HttpResponse.BlockerState, sending both its
 * recommended and deprecated entries through mapToBlockerVersions.
 */
package de.lanrovo.remote.mapper

import de.lanrovo.data.models.HttpResponse
import de.lanrovo.remote.models.response.BlockerStateRemoteModel
import de.lanrovo.remote.models.response.BlockerVersionsRemoteModel

fun BlockerStateRemoteModel.mapToBlockerState() = HttpResponse.BlockerState(
    recommendedVersion = this.recommendedVersion.mapToBlockerVersions(),
    deprecatedVersion = this.deprecatedVersion.mapToBlockerVersions()
)

/**
 * Copies the ios and android values across field for field, unchanged.
 */
fun BlockerVersionsRemoteModel.mapToBlockerVersions() = HttpResponse.BlockerVersions(
    ios = this.ios,
    android = this.android
)
