/*
 * Defines the contract between the KYC intro screen and its view model. The screen calls Input
 * methods on user actions and subscribes to Output streams for loading, errors, working hours, the
 * call address and information to show. The sealed state classes model each request as Loading,
 * Success, or Failure with a backend error.
 */
package de.lanrovo.kyc.webid.intro

import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.feature.domain.error.ResponseError
import de.lanrovo.domain.model.user.KycState
import de.lanrovo.domain.model.user.KycWorkingHours

import io.reactivex.rxjava3.core.Observable

interface KycIntroViewModelContract {

    val input: Input
    val output: Output

    data class KycInformation(
        val title: String,
        val description: String,
        val actionId: String,
    )

    sealed class StartKycState {
        data class Success(
            val kycState: KycState,
            val workingHours: KycWorkingHours,
        ) : StartKycState()
        data class Failure(val error: ResponseError.BackendError) : StartKycState()
        object Loading : StartKycState()
    }


    /**
     * closeTime is private, so outside code can read only openTime, though both still take part in
     * equality and toString.
     */
    data class WorkingHours(val openTime: String?, private val closeTime: String)

    sealed class CallAddressState {
        data class Success(val actionId: String, val callAddress: String): CallAddressState()
        data class Failure(val error: ResponseError.BackendError): CallAddressState()
        object Loading : CallAddressState()
    }

    interface Input {
        fun infoTextClicked()
        fun startKycProcess()
        fun startKycProcess(actionId: String)
    }

    interface Output {
        fun showLoading(): Observable<Boolean>
        fun showErrorDialog(): Observable<ErrorDialogType>
        fun showKycWorkingHoursInfo(): Observable<WorkingHours>
        /**
         * Emits only the Success variant, so subscribers never see Loading or Failure from this
         * stream.
         */
        fun kycCallAddress(): Observable<CallAddressState.Success>
        fun showInformation(): Observable<KycInformation>
        fun showInfo(): Observable<Unit>
    }
}
