/*
 * Experience for each asset class; every class is nullable, so any of them may be missing from the
 * response.
 */
package de.lanrovo.remote.models.response

import androidx.annotation.Keep

@Keep
data class ExperienceResponse(
    val stock: ExperienceDetailsApiModel?,
    val fund: ExperienceDetailsApiModel?,
    val derivative: ExperienceDetailsApiModel?,
    val crypto: ExperienceDetailsApiModel?,
    val bond: ExperienceDetailsApiModel?
)
