package de.lanrovo.customersupport.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Parcelable description of the conversation to open.
 */
sealed class ConversationTarget : Parcelable {

    /**
     * Targets an existing conversation.
     * @property conversationId id of the conversation to load.
     */
    @Parcelize
    data class LoadConversationTarget(val conversationId: String) : ConversationTarget()

    /**
     * Targets a new conversation.
     */
    @Parcelize
    object CreateConversationTarget : ConversationTarget()

    /**
     * Targets a new conversation created with context data.
     * @property contextCategory Context category of the conversation.
     * @property contextParams Context parameters, written to the parcel as raw values.
     */
    @Parcelize
    data class CreateConversationWithDataTarget(
        val contextCategory: String,
        val contextParams: Map<String, @RawValue Any?>,
    ) : ConversationTarget()
}
