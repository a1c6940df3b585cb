/*
 * Offset and length marking a matched substring within an address string.
 */
package de.lanrovo.remote.models.response

data class MatchedAddressSubstringsRemoteModel(
    val offset: Int,
    val length: Int
)
