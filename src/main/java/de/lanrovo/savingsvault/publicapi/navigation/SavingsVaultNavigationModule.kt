/*
 * Binds the savings vault node factory for injection, and each create call builds a new root node
 * whose modal stack starts at the vault selector and is restored from the given context's saved
 * state.
 */
package de.lanrovo.savingsvault.publicapi.navigation

import dagger.Binds
import dagger.Module
import de.lanrovo.navigation.core.impl.modalstack.ModalStack
import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext
import de.lanrovo.savingsvault.presentation.SavingsVaultRootNode
import javax.inject.Inject

internal class SavingsVaultNodeFactoryImpl @Inject constructor() : SavingsVaultNodeFactory {
    override fun create(modalContext: NodeContext): NavNode =
        SavingsVaultRootNode(modalContext, ModalStack(SavingsVaultRootNode.Target.Selector, modalContext.savedState))
}

@Module
internal abstract class SavingsVaultNavigationModule {
    @Binds
    abstract fun bindSavingsVaultNodeFactory(factory: SavingsVaultNodeFactoryImpl): SavingsVaultNodeFactory
}
