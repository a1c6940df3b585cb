/*
 * Pairs a process identifier with a countdown measured in whole seconds.
 */
package de.lanrovo.domain.model.user

data class ExemptionOrderResult(
    val processId: String,
    val countdownInSeconds: Int
)
