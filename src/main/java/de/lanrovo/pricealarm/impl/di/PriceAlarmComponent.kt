package de.lanrovo.pricealarm.impl.di

import dagger.BindsInstance
import dagger.Subcomponent
import de.lanrovo.pricealarm.impl.common.presentation.navigation.PriceAlarmNodeRoot
import javax.inject.Named

/**
 * The price alarm flow's graph, made for one instrument.
 */
@Subcomponent
internal interface PriceAlarmComponent {
    fun inject(node: PriceAlarmNodeRoot)

    @Subcomponent.Factory
    interface Factory {
        fun create(@BindsInstance @Named(INSTRUMENT_ID) instrumentId: String): PriceAlarmComponent
    }

    interface PriceAlarmDiComponent {
        val priceAlarmComponentFactory: Factory
    }

    companion object {
        const val INSTRUMENT_ID = "priceAlarmInstrumentId"
    }
}
