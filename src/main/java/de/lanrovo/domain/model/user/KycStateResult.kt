/*
 * Sealed set of three singleton results, so a `when` over them can be exhaustive without an else
 * branch.
 */
package de.lanrovo.domain.model.user

sealed class KycStateResult {
    object KycWaitForResult : KycStateResult()
    object KycFailed : KycStateResult()
    object KycSuccess : KycStateResult()
}
