/*
 * Creates the ATM policy sheet through an injectable factory. The factory wraps the given
 * NodeContext and UI model in an AtmPolicyNode, which draws the title and description on the theme
 * background.
 */
package de.lanrovo.atmpolicy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.lanrovo.atmpolicy.model.AtmPolicyUiModel
import de.lanrovo.designsystemmlp.foundation.TRTheme
import de.lanrovo.navigation.mlp.ModalNodeConfig
import de.lanrovo.navigation.mlp.ModalNodeSize
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * Opens the ATM policy sheet for the given texts.
 */
interface AtmPolicyNodeFactory {
    fun create(context: NodeContext, uiModel: AtmPolicyUiModel): NavNode
}

class AtmPolicyNodeFactoryImpl @Inject constructor() : AtmPolicyNodeFactory {
    /**
     * Each call builds a new node and keeps no state between calls.
     */
    override fun create(context: NodeContext, uiModel: AtmPolicyUiModel): NavNode = AtmPolicyNode(context, uiModel)
}

/**
 * A sheet that states the ATM withdrawal policy: a title over its description.
 */
internal class AtmPolicyNode(context: NodeContext, private val uiModel: AtmPolicyUiModel) : NavNode(context) {

    /**
     * With FitHeightSize the modal takes the height of its content rather than a fixed size.
     */
    override val modalNodeConfig = ModalNodeConfig(modalNodeSize = ModalNodeSize.FitHeightSize)

    @Composable
    override fun View(modifier: Modifier) {
        // The resources are read once per composition and used to resolve both texts.
        val resources = interop.resources
        Column(modifier.fillMaxWidth().background(TRTheme.colors.background).padding(24.dp)) {
            BasicText(uiModel.title.resolve(resources), style = TRTheme.title)
            // The 12dp top padding sets the gap between the title and the description.
            BasicText(uiModel.description.resolve(resources), Modifier.padding(top = 12.dp), style = TRTheme.body)
        }
    }
}
