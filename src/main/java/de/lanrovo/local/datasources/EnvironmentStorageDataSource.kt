/*
 * Stores the selected backend environment in preferences as an integer id and maps the id back to
 * Environment on read. On construction it writes the build-type default, PRODUCTION, but only when
 * no environment is stored yet.
 */
package de.lanrovo.local.datasources

import de.lanrovo.common.feature.domain.environment.Environment
import de.lanrovo.data.datasources.user.EnvironmentDataSource
import de.lanrovo.data.managers.PreferenceManager
import javax.inject.Inject

/**
 * Implementation of the [EnvironmentDataSource].
 */
class EnvironmentStorageDataSource @Inject constructor(
    private val preferenceManager: PreferenceManager
) : EnvironmentDataSource {

    init {
        maybeSetEnvironment(environmentForBuildType())
    }

    /**
     * Passes the default's id, 0, to getEnvironmentId and maps the returned id; any id other than
     * 0, 1 or 2 throws a RuntimeException.
     */
    override fun getEnvironment(): Environment =
        preferenceManager.getEnvironmentId(environmentForBuildType().toId()).mapToEnvironment()

    fun setEnvironment(environment: Environment) {
        preferenceManager.setEnvironmentId(environment.toId())
    }

    /**
     * Leaves an environment that is already stored untouched, so a choice saved earlier survives a
     * new instance.
     */
    fun maybeSetEnvironment(environment: Environment) {
        if (!preferenceManager.hasLanroVoEnvironment()) {
            setEnvironment(environment)
        }
    }

    private fun environmentForBuildType(): Environment =
        Environment.PRODUCTION

    private fun Int.mapToEnvironment(): Environment =
        when (this) {
            0 -> Environment.PRODUCTION
            1 -> Environment.STAGING
            2 -> Environment.DEV
            else -> throw java.lang.RuntimeException("No Environment mapped to id $this")
        }

    private fun Environment.toId(): Int =
        when (this) {
            Environment.PRODUCTION -> 0
            Environment.STAGING -> 1
            Environment.DEV -> 2
        }
}
