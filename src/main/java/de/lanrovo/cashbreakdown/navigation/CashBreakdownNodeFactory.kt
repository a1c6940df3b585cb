/*
 * Provides the cash breakdown screen through a factory that Dagger binds. The implementation takes
 * the portfolio repository's cash stream and hands it to a private node that renders it. The node
 * shows a loading indicator until the stream first emits. After that it shows one row per Cash
 * entry, with the amount rounded to two places and its currency code.
 */
package de.lanrovo.cashbreakdown.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import dagger.Binds
import dagger.Module
import de.lanrovo.app.R
import de.lanrovo.coreandroid.ui.FeatureLoading
import de.lanrovo.coreandroid.ui.FeatureRow
import de.lanrovo.coreandroid.ui.FeatureScreen
import de.lanrovo.coreandroid.ui.subscribeAsState
import de.lanrovo.domain.model.profile.Cash
import de.lanrovo.domain.repository.portfolio.PortfolioRepository
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import io.reactivex.rxjava3.core.Observable
import java.math.RoundingMode
import javax.inject.Inject

/** Opens the breakdown of the customer's cash, as a child of the calling flow. */
interface CashBreakdownNodeFactory {
    fun create(context: NodeContext): NavNode
}

class CashBreakdownNodeFactoryImpl @Inject constructor(private val portfolioRepository: PortfolioRepository) : CashBreakdownNodeFactory {
    /**
     * subscribeCash() is called once for each node created, and that node keeps the stream for its
     * whole life.
     */
    override fun create(context: NodeContext): NavNode = CashBreakdownNode(context, portfolioRepository.subscribeCash())
}

/** The customer's cash, by currency, as the portfolio's cash topic holds it. Back leaves it. */
private class CashBreakdownNode(context: NodeContext, private val cash: Observable<List<Cash>>) : NavNode(context) {
    @Composable
    override fun View(modifier: Modifier) {
        // null means nothing has arrived yet. An empty list therefore shows an empty screen, not
        // the spinner.
        val items by cash.subscribeAsState(null)
        val list = items
        if (list == null) {
            FeatureLoading(modifier)
            return
        }
        FeatureScreen(stringResource(R.string.savings_vault_cash_breakdown), modifier, onBack = { finish() }) {
            // The amount is rounded half up to two places, so 12.345 in EUR shows as "12.35 EUR".
            list.forEach { FeatureRow(it.amount.setScale(2, RoundingMode.HALF_UP).toPlainString() + " " + it.currency.currencyCode) }
        }
    }
}

@Module
abstract class CashBreakdownNavigationModule {
    @Binds
    abstract fun bindCashBreakdownNodeFactory(factory: CashBreakdownNodeFactoryImpl): CashBreakdownNodeFactory
}
