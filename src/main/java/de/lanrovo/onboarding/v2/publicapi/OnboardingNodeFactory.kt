package de.lanrovo.onboarding.v2.publicapi

import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.onboarding.v2.impl.intro.IntroNode
import javax.inject.Inject

/**
 * The onboarding's screens for the app's flows.
 */
class OnboardingNodeFactory @Inject constructor() {

    /**
     * The first screen of a signed-out app: log in, or open an account.
     */
    fun createIntro(context: NodeContext, onLogin: () -> Unit, onCreateAccount: () -> Unit): NavNode =
        IntroNode(context, onLogin, onCreateAccount)
}
