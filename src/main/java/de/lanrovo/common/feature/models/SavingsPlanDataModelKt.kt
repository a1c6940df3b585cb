/*
 * Shared constant keys for returning savings plan data or signalling a canceled creation flow.
 */
@file:JvmName("SavingsPlanDataModelKt")

package de.lanrovo.common.feature.models

const val EXTRA_RETURN_VALUE_SAVINGS_PLAN_DATA = "extra.string.return_savings_plan_data"
const val CREATION_FLOW_CANCELED = "EXTRA.BOOLEAN.CREATION_FLOW_CANCEL"
