/*
 * Receives a derivative product group type choice and discards it, so invoking it has no effect.
 */
package de.lanrovo.app.ui.instrument.controller

import de.lanrovo.domain.model.instrument.DerivativeInfo

private object DerivativeOptionCallback : (DerivativeInfo.ProductGroupType) -> Unit {

    override fun invoke(choice: DerivativeInfo.ProductGroupType) {
        // No-op.
    }
}
