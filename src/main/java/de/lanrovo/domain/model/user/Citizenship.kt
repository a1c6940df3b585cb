/*
 * Pairs a Region with a flag marking whether this citizenship is the primary one.
 */
package de.lanrovo.domain.model.user

import de.lanrovo.common.feature.models.Region

data class Citizenship(
    val region: Region,
    val isPrimary: Boolean
)
