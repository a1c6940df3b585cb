/*
 * Runs one-time data migrations keyed by app version code. The steps are registered in init.
 * maybeMigrate reads the last migrated version, runs each step whose version is above it in list
 * order, and then stores a version through a vetoable delegate that starts at the app's version
 * code.
 */
package de.lanrovo.data.managers.impls

import de.lanrovo.common.repository.TokenRepository
import de.lanrovo.domain.interactor.preferences.MigrationUseCase
import de.lanrovo.domain.interactor.securedata.SecurePhoneNumberUseCase
import de.lanrovo.domain.managers.MigrationManager

import javax.inject.Inject
import javax.inject.Named

import kotlin.properties.Delegates

/**
 * Contains migration steps that should be performed for
 * specific version codes to ensure certain things can be
 * handled on specific version codes onward
 */
class DefaultMigrationManager @Inject constructor(
    private val securePhoneNumberUseCase: SecurePhoneNumberUseCase,
    private val tokenRepository: TokenRepository,
    private val migrationUseCase: MigrationUseCase,
    @Named("appVersionCode") private val appVersionCode: Int
) : MigrationManager {

    private val migrationSteps = mutableListOf<Migration>()

    init {
        migrationSteps.addAll(
            listOf(
                Migration(71153, "Remove competition mode and activate waiting list") {
                    migrationUseCase.removeCompetitionModeEnabled()
                    securePhoneNumberUseCase.delete()
                    tokenRepository.removeRefreshToken()
                }
            )
        )
    }

    override fun maybeMigrate() {
        val lastMigratedVersion = migrationUseCase.getLastMigratedVersion()
        // A stored value of zero or less skips all steps and writes nothing.
        if (lastMigratedVersion > 0) {
            // The saved value ends up as the larger of currentVersion and appVersionCode. For
            // example, with app code 72000 and last migrated 70000, the 71153 step runs and
            // currentVersion becomes 71153. The assignment is then vetoed, so 72000 is saved.
            var migratedVersion: Int by Delegates.vetoable(appVersionCode) { _, oldValue, newValue ->
                newValue > oldValue
            }

            var currentVersion = lastMigratedVersion
            migrationSteps.forEach {
                // currentVersion rises as steps run, so a step whose version is not above an
                // earlier run step's version is skipped.
                if (currentVersion < it.affectedVersion) {
                    it.migrationHandler()
                    currentVersion = it.affectedVersion
                }
            }

            // only accepted if newer than the app version code
            migratedVersion = currentVersion
            migrationUseCase.setLastMigratedVersion(migratedVersion)
        }
    }

    private data class Migration(
        val affectedVersion: Int,
        val reason: String,
        val migrationHandler: () -> Unit
    )

}
