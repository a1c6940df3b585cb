package de.lanrovo.profile.personaldata.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.navigation.ProfileTargetFlow

/**
 * The profile's personal data: its menu ([ProfileTargetFlow.PersonalData.Main]) and the screens that it opens, starting
 * on [target]. [navigateBack] ends it.
 */
class PersonalDataRootNode(
    context: NodeContext,
    private val target: ProfileTargetFlow.PersonalData,
    private val navigateBack: () -> Unit,
) : NavNode(context) {
    @Composable
    override fun View(modifier: Modifier) {
        Box(modifier.fillMaxSize())
    }
}
