/*
 * Holds integer option lists for buying and selling; both default to empty lists.
 */
package de.lanrovo.common.feature.remoteconfig.configs

import androidx.annotation.Keep

@Keep
data class QuickActionsOptionsData(
    val buyOptions: List<Int> = emptyList(),
    val sellOptions: List<Int> = emptyList(),
)
