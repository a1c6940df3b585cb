/*
 * Sync status of the tax exemption: synchronised, pending with an amount as text, or failed with
 * an error code.
 */
package de.lanrovo.presentation.viewmodels.settings.taxexemption

import de.lanrovo.common.feature.settings.domain.ErrorCode

sealed class StatusViewState {
    object Synchronised : StatusViewState()
    data class Pending(val pendingAmount: String) : StatusViewState()
    data class Error(val errorCode: ErrorCode) : StatusViewState()
}
