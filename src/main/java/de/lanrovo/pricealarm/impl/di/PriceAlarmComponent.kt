/*
 * Dagger subcomponent that fills the @Inject fields of the price alarm nodes, for the Rx and the
 * coroutine variants alike, and is bound to one instrument id. Its factory binds that id under the
 * name INSTRUMENT_ID, so classes in the graph can inject it. priceAlarmComponent finds the parent
 * that exposes the factory in DiComponentRegistry and builds a new graph on each call.
 */
package de.lanrovo.pricealarm.impl.di

import dagger.BindsInstance
import dagger.Subcomponent
import de.lanrovo.pricealarm.impl.common.presentation.navigation.PriceAlarmNodeRoot
import de.lanrovo.pricealarm.impl.coroutines.presentation.list.CoroutinesAlarmsListNode
import de.lanrovo.pricealarm.impl.coroutines.presentation.priceinput.CoroutinesPriceInputNode
import de.lanrovo.pricealarm.impl.rx.presentation.list.RxAlarmsListNode
import de.lanrovo.pricealarm.impl.rx.presentation.priceinput.RxPriceInputNode
import de.lanrovo.coreandroid.di.DiComponentRegistry
import javax.inject.Named

/**
 * The price alarm flow's graph, made for one instrument.
 */
@Subcomponent
internal interface PriceAlarmComponent {
    /**
     * Each node calls its overload in onCreate, before super.onCreate.
     */
    fun inject(node: PriceAlarmNodeRoot)
    fun inject(node: RxAlarmsListNode)
    fun inject(node: RxPriceInputNode)
    fun inject(node: CoroutinesAlarmsListNode)
    fun inject(node: CoroutinesPriceInputNode)

    @Subcomponent.Factory
    interface Factory {
        // @BindsInstance puts the given id into this graph as a String named by INSTRUMENT_ID.
        fun create(@BindsInstance @Named(INSTRUMENT_ID) instrumentId: String): PriceAlarmComponent
    }

    /**
     * The parent graph implements this to hand out the factory.
     */
    interface PriceAlarmDiComponent {
        val priceAlarmComponentFactory: Factory
    }

    companion object {
        const val INSTRUMENT_ID = "priceAlarmInstrumentId"
    }
}

/** The flow's graph for [instrumentId], from the application's graph in the registry. */
internal fun priceAlarmComponent(instrumentId: String): PriceAlarmComponent =
    DiComponentRegistry.components.filterIsInstance<PriceAlarmComponent.PriceAlarmDiComponent>().single()
        .priceAlarmComponentFactory.create(instrumentId)
