/*
 * Shows only a loading indicator while it asks AccountTerminationViewModel where the closure
 * stands. It then passes the resulting event to onEvent, so the caller can pick the next screen.
 */
package de.lanrovo.profile.otherservices.presentation.accounttermination.status

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.navigation.node.Node
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.profile.di.profileComponent
import de.lanrovo.profile.otherservices.presentation.accounttermination.AccountTerminationViewModel
import javax.inject.Inject

/**
 * Finds out where the account closure stands and hands the flow on.
 */
class AccountTerminationStatusNode(
    private val onEvent: (AccountTerminationStatusEvent) -> Unit,
    context: NodeContext,
) : Node(context) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory)[AccountTerminationViewModel::class.java] }

    override fun onCreate() {
        profileComponent().inject(this)
        super.onCreate()
        // Subscribes before loadStatus, because the status stream keeps no events and one emitted
        // earlier would be lost.
        viewModel.status.consume(onEvent)
        viewModel.loadStatus()
    }

    @Composable
    override fun View(modifier: Modifier) {
        FeatureLoading(modifier)
    }
}
