package de.lanrovo.payment.v2.transfer.presentation.overview

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.common.tooling.rx.OneShotEvent
import de.lanrovo.login.LockRequestResult
import de.lanrovo.navigation.node.lifecycle.LifecycleCallbacks
import de.lanrovo.payment.v2.transfer.navigation.NavigationEvent
import io.reactivex.rxjava3.core.Observable as u

interface TransferOverviewViewModelContract : LifecycleCallbacks {

    /** Input boundary: Use this interface to notify the ViewModel about Events that took place within its View */
    val input: Input

    /** Output boundary: Use this interface to observe the ViewModel in your View */
    val output: Output

    interface Input {
        /**
         * Notifies the ViewModel that the table item was clicked for to see additional information
         * @param clickType Click type enum represents the item that was clicked
         */
        fun onTableItemClicked(clickType: TableItemClickType)

        /**
         * Notifies the ViewModel that the reference text was changed
         * @param value New reference text
         */
        fun onNoteValueChange(value: String)

        /**
         * Notifies the ViewModel that the user clicked the send button
         */
        fun onSendClicked()

        /**
         * Notifies the ViewModel that the back button was clicked
         */
        fun onBackClicked()

        /**
         * Notifies the ViewModel that user returned from biometric login screen
         * @param isAuthenticated State, whether the user was authenticated or not
         */
        fun onReturnFromLockScreen(isAuthenticated: Boolean)
    }

    interface Output {
        /** Represents the component state.*/
        val uiModel: u<UiModel>

        val triggerBottomSheet: u<OneShotEvent<BottomSheetModel>>

        val navigationEvent: u<OneShotEvent<NavigationEvent>>

        /**
         * The outcome of this authentication comes back through Input.onReturnFromLockScreen.
         */
        val showBiometricAuthentication: u<OneShotEvent<Unit>>
    }

    /**
     * Stateless singleton. Unparcelling always returns this same object, so identity comparisons
     * against it still hold after a round trip.
     */
    object TransferLockScreenResult : LockRequestResult, Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Placeholder value. createFromParcel reads it and discards it, so writing and reading
            // consume the same amount of data.
            parcel.writeInt(1)
        }

        class ResultCreator : Parcelable.Creator<TransferLockScreenResult> {

            override fun createFromParcel(parcel: Parcel): TransferLockScreenResult {
                parcel.readInt()
                return TransferLockScreenResult
            }

            override fun newArray(size: Int): Array<TransferLockScreenResult?> {
                return arrayOfNulls(size)
            }
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TransferLockScreenResult> = ResultCreator()
    }
}
