/*
 * Invoking runs MigrationManager.maybeMigrate and returns whatever that call returns, adding no
 * logic.
 */
package de.lanrovo.domain.interactor.preferences

import de.lanrovo.domain.managers.MigrationManager
import javax.inject.Inject

class MaybeMigrateUseCase @Inject constructor(private val migrationManager: MigrationManager) {
    operator fun invoke() = migrationManager.maybeMigrate()
}
