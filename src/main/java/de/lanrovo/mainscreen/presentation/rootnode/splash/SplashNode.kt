/*
 * A node that fills its whole space with the theme's background color and has no content or
 * children of its own.
 */
package de.lanrovo.mainscreen.presentation.rootnode.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.designsystemmlp.foundation.TRTheme
import de.lanrovo.mainscreen.navigation.MainScreenNavigator
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.navigationdeeplinks.navigators.DeepLinkNavigator

/**
 * The plain background the main flow shows while the app is locked, under the lock screen.
 */
class SplashNode(
    context: NodeContext,
    private val mainScreenNavigator: MainScreenNavigator,
    private val deepLinkNavigator: DeepLinkNavigator,
) : NavNode(context) {

    @Composable
    override fun View(modifier: Modifier) {
        // fillMaxSize comes before background, so the color covers the full area instead of a
        // zero-size box.
        Box(modifier.fillMaxSize().background(TRTheme.colors.background))
    }
}
