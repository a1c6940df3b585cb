/*
 * Pairs recommended and deprecated version sets, each a BlockerVersionsRemoteModel.
 */
package de.lanrovo.remote.models.response

data class BlockerStateRemoteModel(
    val recommendedVersion: BlockerVersionsRemoteModel,
    val deprecatedVersion: BlockerVersionsRemoteModel
)
