/*
 * Prompting is wanted only when biometrics are enrolled and the activation use case reports true;
 * the activation check is skipped when nothing is enrolled.
 */
package de.lanrovo.coreandroid.biometrics

import de.lanrovo.common.core.biometrics.BiometricsActivatedUseCase
import javax.inject.Inject

class ShouldPromptForBiometricsUseCase @Inject constructor(
    private val biometricsActivatedUseCase: BiometricsActivatedUseCase,
    private val biometricsHelper: BiometricsHelper
) {
    operator fun invoke(): Boolean {
        return biometricsHelper.isBiometricsEnrolled() && biometricsActivatedUseCase.isActivated()
    }
}
