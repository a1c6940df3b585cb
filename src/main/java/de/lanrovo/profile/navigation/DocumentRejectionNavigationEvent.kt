package de.lanrovo.profile.navigation

/**
 * What the rejected-document screen asks its flow to do: leave, or start the change again.
 */
sealed class DocumentRejectionNavigationEvent {

    data object NavigateBack : DocumentRejectionNavigationEvent()

    data object StartOver : DocumentRejectionNavigationEvent()
}
