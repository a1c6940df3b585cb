package de.lanrovo.app.ui.trade

import java.util.UUID
import javax.inject.Named
import dagger.Provides
import dagger.Module

@Module
abstract class TradeActivityModule {
    companion object {
        /**
         * Each call returns a new random UUID string.
         */
        @Provides
        @Named("uuid")
        fun uuid(): String = UUID.randomUUID().toString()
    }
}
