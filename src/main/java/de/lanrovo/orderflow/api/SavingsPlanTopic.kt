/*
 * Defines the privileged request topics for listing savings plans, getting an overview, creating,
 * changing or cancelling a plan, and fetching an instrument's plan parameters, each marked by a
 * fixed type string.
 */
package de.lanrovo.orderflow.api

import androidx.annotation.Keep
import de.lanrovo.orderflow.api.model.CreateEditSavingsPlanConfigApiModel
import de.lanrovo.remote.models.request.topic.PrivilegedTopic

class SavingsPlanTopic {

    /**
     * Here type is a constructor parameter with a default, so a caller can pass another value, and
     * it counts in equals and copy.
     */
    @Keep
    data class SavingsPlans(override val type: String = "savingsPlans") : PrivilegedTopic

    @Keep
    data class SavingsPlansOverview(override val type: String = "savingsPlansOverview") : PrivilegedTopic

    @Keep
    data class CreateSavingsPlan(
        val parameters: CreateEditSavingsPlanConfigApiModel,
        val warningsShown: List<String>,
    ) : PrivilegedTopic {
        /**
         * Declared in the body, type cannot be set by callers and is left out of the generated
         * equals, hashCode, copy and toString.
         */
        override val type: String = "createSavingsPlan"
    }

    @Keep
    data class ChangeSavingsPlan(
        val id: String,
        val warningsShown: List<String>,
        val parameters: CreateEditSavingsPlanConfigApiModel,
    ) : PrivilegedTopic {
        override val type: String = "changeSavingsPlan"
    }

    @Keep
    data class CancelSavingsPlan(
        val id: String,
    ) : PrivilegedTopic {
        override val type: String = "cancelSavingsPlan"
    }

    @Keep
    data class SavingsPlansParameters(
        val instrumentId: String,
    ) : PrivilegedTopic {
        override val type: String = "savingsPlanParameters"
    }
}
