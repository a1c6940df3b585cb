package de.lanrovo.kyccommon.publicapi

import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext

/**
 * Makes the KYC flow of the first of [KycArgs.providers]: [next] when the identification is done, [back] when the
 * customer leaves it, [finishFlow] when the flow ends the whole journey.
 */
interface KycNodeFactory {
    fun create(
        context: NodeContext,
        args: KycArgs,
        next: () -> Unit,
        back: () -> Unit,
        finishFlow: () -> Unit,
    ): Node
}
