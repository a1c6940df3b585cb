package de.lanrovo.mainscreen.navigation

import de.lanrovo.data.managers.AppStateManager
import de.lanrovo.mainscreen.presentation.rootnode.NextGenFlowNode.NextGenFlowTarget
import de.lanrovo.mainscreen.tabs.MainTab
import javax.inject.Inject

/**
 * The first screen of the main flow, from the app's login state: the intro when logged out, the
 * lock background when locked, the main screen when logged in.
 */
class InitialTargetResolver @Inject constructor(private val appStateManager: AppStateManager) {

    fun resolve(): NextGenFlowTarget = when (appStateManager.stateObservable().blockingFirst()) {
        AppStateManager.State.LoggedIn -> NextGenFlowTarget.Main(MainTab.HOME)
        AppStateManager.State.Locked -> NextGenFlowTarget.LockBackground
        else -> NextGenFlowTarget.Intro
    }
}
