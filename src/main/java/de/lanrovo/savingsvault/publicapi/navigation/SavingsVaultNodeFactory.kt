package de.lanrovo.savingsvault.publicapi.navigation

import de.lanrovo.navigation.node.NavNode
import de.lanrovo.navigation.node.NodeContext

/**
 * Opens the savings vault flow at the vault selector.
 */
interface SavingsVaultNodeFactory {
    fun create(modalContext: NodeContext): NavNode
}
