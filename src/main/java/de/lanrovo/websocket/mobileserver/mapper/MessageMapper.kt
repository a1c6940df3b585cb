package de.lanrovo.websocket.mobileserver.mapper

import de.lanrovo.mobileserver.models.SubscriptionUpdateType
import de.lanrovo.mobileserver.util.diffMatchPatchLite
import de.lanrovo.websocket.api.mobileserver.MobileServerClientError
import de.lanrovo.websocket.mobileserver.models.ServerMessage

/**
 * Turns one response of a request into its value: an answer gives its payload, a delta the last
 * value (ref) with the delta applied, complete ends the request; an error response, a missing
 * payload or a delta without a value to apply it to fail.
 */
class MessageMapper {

    operator fun invoke(ref: String?, response: ServerMessage.Response): Result<MappedResponse> = runCatching {
        val update = response.update
        when (update.type) {
            SubscriptionUpdateType.Answer -> MappedResponse.Value(requireNotNull(update.payload) { "Answer payload cannot be null" })
            SubscriptionUpdateType.Delta -> MappedResponse.Value(
                requireNotNull(ref) { "No answer to apply the delta to" }
                    .diffMatchPatchLite(requireNotNull(update.payload) { "Delta payload cannot be null" })
            )
            SubscriptionUpdateType.Error -> throw MobileServerClientError(update.payload ?: "Unknown Error")
            SubscriptionUpdateType.Complete -> MappedResponse.Complete
        }
    }

    sealed class MappedResponse {
        object Complete : MappedResponse()
        data class Value(val result: String) : MappedResponse()
    }
}
