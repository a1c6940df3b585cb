/*
 * Each member is one request the card settings screen can send to its root. The objects carry no
 * data, while the two public-target classes carry the PublicTarget to open.
 */
package de.lanrovo.cards.impl.presentation.management.settings.navigation

import de.lanrovo.navigation.node.compsitresolvers.PublicTarget

/**
 * What the card settings screen asks its root to do.
 */
sealed interface SettingsEvent {
    data object Back : SettingsEvent

    data class OpenPublicTarget(val launchMode: PublicTarget) : SettingsEvent

    data class OpenPublicTargetOther(val launchMode: PublicTarget) : SettingsEvent

    data object AtmPolicy : SettingsEvent

    data object OpenDebugTransactions : SettingsEvent

    data object TerminateCard : SettingsEvent

    data object SetCardPin : SettingsEvent

    data object SpendingLimits : SettingsEvent

    data object UnlockSpendingLimit : SettingsEvent

    data object ReplaceCard : SettingsEvent
}
