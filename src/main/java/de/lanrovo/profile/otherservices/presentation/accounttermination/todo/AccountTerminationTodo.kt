/*
 * Renders the closure to-dos from a state handed in by the caller, with no view model and no
 * loading of its own. Each step shows its condition as the title and its progress as the subtitle,
 * and the active step is shown selected. Continue reports Reasons only when readyForClosure is
 * true. The state holds the same two values as AccountClosureProgress.
 */
package de.lanrovo.profile.otherservices.presentation.accounttermination.todo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import de.lanrovo.coreandroid.ui.FeatureButton
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.impl.R

/**
 * Fixed for the node's life, since the node keeps it as a val; a changed closure needs a new node.
 */
data class AccountTerminationTodoState(
    val steps: List<AccountTerminationStep>,
    val readyForClosure: Boolean,
)

sealed class AccountTerminationTodoEvent {
    data object Back : AccountTerminationTodoEvent()

    data object Reasons : AccountTerminationTodoEvent()
}

/**
 * What is left to do before the account can be closed; once all is done the closure goes on.
 */
class AccountTerminationTodoNode(
    context: NodeContext,
    private val state: AccountTerminationTodoState,
    private val showBackButton: Boolean,
    private val onEvent: (AccountTerminationTodoEvent) -> Unit,
) : Node(context) {

    @Composable
    override fun View(modifier: Modifier) {
        // onBack is null when showBackButton is false.
        FeatureScreen(
            title = stringResource(R.string.profile_close_account_todo_title),
            modifier = modifier,
            onBack = { onEvent(AccountTerminationTodoEvent.Back) }.takeIf { showBackButton },
        ) {
            // Steps are shown in the order given, one row each.
            state.steps.forEach { step ->
                FeatureRow(
                    title = stringResource(
                        when (step.todoItem) {
                            TodoItem.SELL_PORTFOLIO -> R.string.profile_close_account_todo_sell
                            TodoItem.WITHDRAW_CASH -> R.string.profile_close_account_todo_withdraw
                        }
                    ),
                    subtitle = stringResource(
                        when (step) {
                            is AccountTerminationStep.Completed -> R.string.profile_close_account_todo_done
                            is AccountTerminationStep.Active -> R.string.profile_close_account_todo_next
                            is AccountTerminationStep.Default -> R.string.profile_close_account_todo_open
                        }
                    ),
                    selected = step is AccountTerminationStep.Active,
                )
            }
            // Disabled unless readyForClosure. Pressing it only reports Reasons; the closure
            // itself is requested later, from the reasons screen.
            FeatureButton(stringResource(R.string.feature_continue), enabled = state.readyForClosure) {
                onEvent(AccountTerminationTodoEvent.Reasons)
            }
        }
    }
}
