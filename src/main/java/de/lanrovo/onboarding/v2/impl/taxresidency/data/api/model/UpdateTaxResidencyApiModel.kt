/*
 * Carries only a tin that may be null, for updating a tax residency.
 */
package de.lanrovo.onboarding.v2.impl.taxresidency.data.api.model

import androidx.annotation.Keep

@Keep
internal data class UpdateTaxResidencyApiModel(
    val tin: String?
)
