package de.lanrovo.savingsvault.di

import dagger.Subcomponent
import de.lanrovo.savingsvault.presentation.SavingsVaultRootNode

/**
 * The savings vault flow's graph. The application graph implements [Holder].
 */
@Subcomponent
interface SavingsVaultRootComponent {
    fun inject(node: SavingsVaultRootNode)

    @Subcomponent.Factory
    interface Factory {
        fun create(): SavingsVaultRootComponent
    }

    interface Holder {
        val savingsVaultRootComponentFactory: Factory
    }
}
