package de.lanrovo.mainscreen.presentation.rootnode

import de.lanrovo.mainscreen.presentation.rootnode.NextGenFlowNode.NextGenFlowTarget
import de.lanrovo.navigation.core.impl.backstack.BackStack

/**
 * Moves the main flow's back stack from outside the flow node (a logout brings back the intro).
 */
class MainScreenFlowManager {

    private var backStack: BackStack<NextGenFlowTarget>? = null

    fun setBackStack(backStack: BackStack<NextGenFlowTarget>) {
        this.backStack = backStack
    }

    fun pushIntro() {
        backStack?.push(NextGenFlowTarget.Intro)
    }
}
