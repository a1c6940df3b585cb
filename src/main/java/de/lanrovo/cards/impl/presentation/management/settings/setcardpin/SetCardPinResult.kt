/*
 * The outcome of setting a card PIN, Confirmed or Dismissed, with SetCardPinResult as the
 * NodeResultListener typed to these values.
 */
package de.lanrovo.cards.impl.presentation.management.settings.setcardpin

import de.lanrovo.navigation.node.result.NodeResultListener

/**
 * How setting a card PIN ended.
 */
sealed interface ResultValue {
    data object Confirmed : ResultValue

    data object Dismissed : ResultValue
}

object SetCardPinResult : NodeResultListener<ResultValue>
