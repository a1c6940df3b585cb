/*
 * Streams the open orders of one instrument, identified by an injected ISIN, and exposes that
 * instrument's name. getOpenOrders takes each order-overview emission from the repository, keeps
 * orders whose instrumentId equals the ISIN, sorts them and wraps each in an OrderEntry. Each
 * entry's cell view model comes from the injected ViewModelProvider, which hands back the cached
 * instance for a key, so repeated emissions reuse the same cell per order.
 */
package de.lanrovo.presentation.viewmodels.orders.instrument

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import de.lanrovo.common.tooling.rx.filterList
import de.lanrovo.domain.interactor.instrument.GetInstrumentNameUseCase
import de.lanrovo.domain.model.orders.SingleOrder
import de.lanrovo.domain.repository.instrument.OrderRepository
import de.lanrovo.presentation.viewmodels.instrument.util.InstrumentOpenOrdersSorter
import de.lanrovo.presentation.viewmodels.orders.OrderEntry
import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderCellContract
import de.lanrovo.presentation.viewmodels.orders.open.OpenOrderCellViewModel

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject
import javax.inject.Named

class InstrumentOpenOrdersViewModel @Inject constructor(
        @Named("instrumentOpenOrdersIsin")
        private val instrumentIsin: String,
        private val instrumentNameUseCase: GetInstrumentNameUseCase,
        private val orderRepository: OrderRepository,
        @Named("openOrdersEntryViewModelProvider")
        private val orderManagerEntryViewModelProvider: ViewModelProvider
) : ViewModel(), InstrumentOpenOrdersViewModelContract, InstrumentOpenOrdersViewModelContract.Output {

    /**
     * The view model acts as its own Output, so callers read every stream from this same instance.
     */
    override fun getOutput(): InstrumentOpenOrdersViewModelContract.Output = this

    /**
     * The ISIN is emitted first, so the view has text to show before the use case delivers the
     * name.
     */
    override fun getInstrumentName(): Observable<String> =
            instrumentNameUseCase.invoke(instrumentIsin)
                                 .startWithItem(instrumentIsin)

    private val instrumentOpenOrdersSorter = InstrumentOpenOrdersSorter()

    /**
     * A null orders list becomes an empty list, so an overview without orders yields an empty
     * result. Every overview emission rebuilds the whole entry list.
     */
    override fun getOpenOrders(): Observable<List<OrderEntry>> = orderRepository.subscribeOrdersOverview()
            .map { it.orders.orEmpty() }
            .filterList { it.instrumentId == instrumentIsin }
            .map(instrumentOpenOrdersSorter::sort)
            .map { singleOrders ->
                singleOrders.map { singleOrder -> mapToOpenOrderViewModel(singleOrder) }
            }

    private fun mapToOpenOrderViewModel(singleOrder: SingleOrder): OrderEntry {
        val contract: OpenOrderCellContract = openOrderViewModel(singleOrder)
        return OrderEntry(singleOrder.id, contract)
    }

    private fun openOrderViewModel(singleOrderEntry: SingleOrder): OpenOrderCellContract {
        val viewModel = viewModel(singleOrderEntry)
        // configure runs on every emission, cached cells included, so each cell reflects the
        // latest order data, titled by order type.
        viewModel.input.configure(singleOrderEntry, OpenOrderCellContract.TitleType.ORDER_TYPE)
        return viewModel
    }

    // One cell view model per order, keyed by the order id
    private fun viewModel(singleOrderEntry: SingleOrder) = orderManagerEntryViewModelProvider
            .get(
                    "openOrderEntry${singleOrderEntry.id}",
                    OpenOrderCellViewModel::class.java
            )
}
