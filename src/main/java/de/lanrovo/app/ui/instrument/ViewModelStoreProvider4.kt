/*
 * Supplier that calls the owner producer on each invocation and returns that owner's
 * ViewModelStore.
 */
package de.lanrovo.app.ui.instrument

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider4(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
