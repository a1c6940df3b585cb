/*
 * Supplies a ViewModelStore by calling the owner producer on each invoke and returning that
 * owner's store.
 */
package de.lanrovo.app.ui.home.portfolio

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
