/*
 * Defines the request topics the savings plan repository sends. Each is a PrivilegedTopic whose
 * type string names the operation and whose other properties carry that operation's data.
 */
package de.lanrovo.common.feature.savingsplan.api.topic

import de.lanrovo.common.core.network.PrivilegedTopic
import de.lanrovo.common.feature.savingsplan.api.SavingsPlanModel

interface SavingsPlanTopic {

    data class SavingsPlansParameters(val instrumentId: String) : PrivilegedTopic {
        override val type: String = "savingsPlanParameters"
    }

    /**
     * Unlike the other topics, type is a constructor parameter with a default, so it can be
     * overridden and takes part in equals and hashCode.
     */
    data class SavingsPlans(
        override val type: String = "savingsPlans"
    ) : PrivilegedTopic

    data class CreateSavingsPlan(
        val parameters: SavingsPlanModel.SavingsPlanConfig,
        val warningsShown: List<String>,
    ) : PrivilegedTopic {
        override val type: String = "createSavingsPlan"
    }

    data class ChangeSavingsPlan(
        val id: String,
        val warningsShown: List<String>,
        val parameters: SavingsPlanModel.SavingsPlanConfig
    ) : PrivilegedTopic {
        override val type: String = "changeSavingsPlan"
    }

    data class CancelSavingsPlan(
        val id: String,
    ): PrivilegedTopic{
        override val type: String = "cancelSavingsPlan"
    }

}
