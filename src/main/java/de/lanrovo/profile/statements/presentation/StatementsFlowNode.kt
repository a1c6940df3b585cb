/*
 * Builds the statements flow as a stack of modal screens. The ModalStack starts at MainScreen and
 * is given the node's saved state; resolve turns the target on top of the stack into a node, and
 * View draws the stack through ModalElements. Screens that move on receive the stack's push, so
 * the date picker pushes a PDFReaderScreen over itself. The web view receives pop as its back
 * action, which returns to the picker.
 */
package de.lanrovo.profile.statements.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.mlp.ModalElements
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NavigationNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.statements.navigation.StatementsFlowTarget
import de.lanrovo.profile.statements.presentation.account.AccountStatementsRootNode
import de.lanrovo.profile.statements.presentation.portfolio.PortfolioStatementRootNode
import de.lanrovo.profile.statements.presentation.portfolio.date.PortfolioStatementDatePickerNode
import de.lanrovo.webview.WebViewNode

/**
 * The statements: the kinds of statement (PortfolioStatementRootNode) as the main screen, and over it the modals they
 * open: the account statements, the day of a securities or crypto statement, and the statement's PDF.
 */
class StatementsFlowNode(
    context: NodeContext,
    private val jumpToParent: () -> Unit,
    private val modalStack: ModalStack<StatementsFlowTarget.Modal> = ModalStack(StatementsFlowTarget.Modal.MainScreen, context.savedState),
) : NavigationNode<StatementsFlowTarget.Modal>(context, modalStack) {

    /**
     * The when has no else branch, so each new Modal type needs a branch here before this
     * compiles.
     */
    override fun resolve(target: StatementsFlowTarget.Modal, context: NodeContext): NavNode = when (target) {
        // Only the main screen receives jumpToParent, and only it and the date picker can push
        // further modals.
        StatementsFlowTarget.Modal.MainScreen -> PortfolioStatementRootNode(context, navigateToModal = modalStack::push, jumpToParent = jumpToParent)
        StatementsFlowTarget.Modal.AccountStatements -> AccountStatementsRootNode(context)
        is StatementsFlowTarget.Modal.PortfolioStatementDataPicker -> PortfolioStatementDatePickerNode(context, target.type, modalStack::push)
        is StatementsFlowTarget.Modal.PDFReaderScreen -> WebViewNode(
            context = context,
            url = target.url,
            title = target.title,
            shareText = target.share,
            onBackClick = modalStack::pop,
            isAuthorised = target.authorised,
            documentType = target.documentType,
        )
    }

    @Composable
    override fun View(modifier: Modifier) = ModalElements(modalStack, modifier)
}
