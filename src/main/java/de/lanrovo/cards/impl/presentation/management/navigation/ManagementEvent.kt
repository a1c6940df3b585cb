/*
 * Each member is one request the card management screen sends through its onEvent callback.
 * ChatBot carries a context category and parameters, and PushProvisioning carries the wallet flow
 * to start.
 */
package de.lanrovo.cards.impl.presentation.management.navigation

import de.lanrovo.cards.impl.presentation.management.pushprovisioning.PushProvisioningHandler

/**
 * What the card management screen asks its root to do.
 */
sealed interface ManagementEvent {
    data object OpenSettings : ManagementEvent

    data object Close : ManagementEvent

    data class TransactionDetails(val transactionId: String) : ManagementEvent

    data object TerminateCard : ManagementEvent

    data object VirtualUpgrade : ManagementEvent

    data class ChatBot(val contextCategory: String, val contextParams: Map<String, Any>) : ManagementEvent

    data class PushProvisioning(val flow: PushProvisioningHandler.Flow) : ManagementEvent
}
