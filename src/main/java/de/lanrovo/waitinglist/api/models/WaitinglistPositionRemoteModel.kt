/*
 * Position payload as received, turned into WaitinglistPositionApiModel by
 * mapToWaitinglistPosition.
 */
package de.lanrovo.waitinglist.api.models

data class WaitinglistPositionRemoteModel(
    val position: Int?,
    val shareLink: String,
    val shareToken: String ,
    val country: String
)
