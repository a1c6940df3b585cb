/*
 * Use case exposing the repository's environment through invoke, delegating on every call without
 * caching.
 */
package de.lanrovo.common.feature.domain.environment

class GetEnvironmentUseCase(
    private val environmentRepository: EnvironmentRepository,
) {
    /*
     * Returns the stored environment.
     */
    operator fun invoke(): Environment = environmentRepository.getEnvironment()
}
