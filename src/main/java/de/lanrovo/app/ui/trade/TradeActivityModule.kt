/*
 * Dagger module for the trade screens. It binds TradeManagerImpl as the activity-scoped
 * TradeManager and registers seven price, mode and overview view models in the ViewModel map,
 * keyed by class. It also provides a random UUID string named "uuid". The class is abstract, so
 * the @Binds methods need no bodies. The single @Provides method needs a body, so it lives in the
 * companion object.
 */
package de.lanrovo.app.ui.trade

import androidx.lifecycle.ViewModel
import de.lanrovo.coreandroid.di.ActivityScope
import de.lanrovo.coreandroid.di.ViewModelKey
import de.lanrovo.presentation.viewmodels.trade.limitprice.LimitBuyPriceViewModel
import de.lanrovo.presentation.viewmodels.trade.limitprice.LimitSellPriceViewModel
import de.lanrovo.presentation.viewmodels.trade.limitprice.StopBuyPriceViewModel
import de.lanrovo.presentation.viewmodels.trade.limitprice.StopSellPriceViewModel
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManager
import de.lanrovo.presentation.viewmodels.trade.manager.TradeManagerImpl
import de.lanrovo.presentation.viewmodels.trade.ordermodeselection.OrderModeSelectionViewModel
import de.lanrovo.presentation.viewmodels.trade.overview.TradeBuyOverviewViewModel
import de.lanrovo.presentation.viewmodels.trade.overview.TradeSellOverviewViewModel
import java.util.UUID
import javax.inject.Named
import dagger.Binds
import dagger.Provides
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class TradeActivityModule {

    /**
     * One TradeManager per trade screen: the activity sets the instrument on it, its fragments' view models read it.
     */
    @Binds
    @ActivityScope
    abstract fun bindTradeManager(tradeManager: TradeManagerImpl): TradeManager

    @Binds
    @IntoMap
    @ViewModelKey(LimitBuyPriceViewModel::class)
    abstract fun bindLimitBuyPriceViewModel(viewModel: LimitBuyPriceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LimitSellPriceViewModel::class)
    abstract fun bindLimitSellPriceViewModel(viewModel: LimitSellPriceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StopBuyPriceViewModel::class)
    abstract fun bindStopBuyPriceViewModel(viewModel: StopBuyPriceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(StopSellPriceViewModel::class)
    abstract fun bindStopSellPriceViewModel(viewModel: StopSellPriceViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(OrderModeSelectionViewModel::class)
    abstract fun bindOrderModeSelectionViewModel(viewModel: OrderModeSelectionViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(TradeBuyOverviewViewModel::class)
    abstract fun bindTradeBuyOverviewViewModel(viewModel: TradeBuyOverviewViewModel): ViewModel

    /**
     * This binding has internal visibility, but it joins the same map as the public bindings
     * above.
     */
    @Binds
    @IntoMap
    @ViewModelKey(TradeSellOverviewViewModel::class)
    internal abstract fun bindTradeSellOverviewViewModel(viewModel: TradeSellOverviewViewModel): ViewModel

    companion object {
        @Provides
        @Named("uuid")
        fun uuid(): String = UUID.randomUUID().toString()
    }
}
