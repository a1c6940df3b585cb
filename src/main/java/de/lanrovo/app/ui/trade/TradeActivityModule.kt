package de.lanrovo.app.ui.trade

import java.util.UUID
import javax.inject.Named

abstract class TradeActivityModule {
    companion object {
        /**
         * Each call returns a new random UUID string.
         */
        @Named("uuid")
        fun uuid(): String = UUID.randomUUID().toString()
    }
}
