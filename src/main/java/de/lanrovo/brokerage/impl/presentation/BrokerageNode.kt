/*
 * Lists brokerage positions as instrument id and net size. The node injects itself from the
 * brokerage subcomponent, then keeps its positions state updated from the compact portfolio
 * stream.
 */
package de.lanrovo.brokerage.impl.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import de.lanrovo.app.R
import de.lanrovo.brokerage.impl.di.BrokerageComponent
import de.lanrovo.coreandroid.di.AppDiHolder
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.designsystemmlp.component.list.ListItem
import de.lanrovo.designsystemmlp.component.list.ListScreen
import de.lanrovo.domain.model.portfolio.PortfolioCompactPosition
import de.lanrovo.domain.repository.portfolio.PortfolioRepository
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import javax.inject.Inject

/**
 * The brokerage portfolio: each position's instrument and size, from the compact portfolio.
 */
class BrokerageNode(context: NodeContext) : NavNode(context) {

    @Inject
    lateinit var portfolioRepository: PortfolioRepository

    /**
     * Held as Compose state, so each update from the stream recomposes the list.
     */
    private var positions by mutableStateOf<List<PortfolioCompactPosition>>(emptyList())

    override fun onCreate() {
        // Expects exactly one registered holder, because single() throws on none or several. The
        // parent must be a BrokerageRootNode, or the cast fails.
        AppDiHolder.components.filterIsInstance<BrokerageComponent.BrokerageComponentHolder>().single()
            .brokerageComponentFactory.create(parent as BrokerageRootNode)
            .inject(this)
        // Injection comes first because portfolioRepository is lateinit; reading it on the next
        // line before injection would throw.
        super.onCreate()
        // Each emission replaces the whole positions list.
        observe(portfolioRepository.subscribePortfolioCompactOverview()) { positions = it.positions }
    }

    @Composable
    override fun View(modifier: Modifier) {
        ListScreen(
            title = Text.string(R.string.multi_portfolio_brokerage),
            items = positions.map { ListItem.Detail(Text.string(it.instrumentId), Text.string(it.netSize.toPlainString())) },
            modifier = modifier,
        )
    }
}
