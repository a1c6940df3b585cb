package de.lanrovo.kyc.fourthline.v2.publicapi

import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext

/**
 * The KYC module's entry for other flows: a Fourthline re-authentication, which calls
 * [navigateNext] when it is done and [onBackClicked] when the customer leaves it.
 */
public interface KycFourthlineNodeFactory {
    public fun createReAuth(
        context: NodeContext,
        args: FourthlineArgs,
        navigateNext: () -> Unit,
        onBackClicked: () -> Unit,
    ): NavNode
}

/** The same factory, under the name the phone number reset uses. */
public typealias FourthlineNodeFactory = KycFourthlineNodeFactory
