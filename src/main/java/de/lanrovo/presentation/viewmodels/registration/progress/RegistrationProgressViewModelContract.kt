/*
 * Defines how a registration progress screen and its view model talk to each other. The view calls
 * the Input methods for user actions and subscribes to the Output streams for loading state,
 * navigation, errors, the continue-later notice and reminder dates. ProgressState lists three
 * parcelable checkpoints, each a singleton with its own creator. NextScreen names the navigation
 * target, and only the personal checkpoint carries extra data.
 */
package de.lanrovo.presentation.viewmodels.registration.progress

import android.os.Parcel
import android.os.Parcelable
import com.gojuno.koptional.None
import de.lanrovo.common.feature.domain.error.ErrorDialogType
import de.lanrovo.common.tooling.rx.Consumable
import de.lanrovo.coreandroid.ui.Text
import io.reactivex.rxjava3.core.Observable
import java.util.Date

interface RegistrationProgressViewModelContract {
    val output: Output
    val input: Input

    interface Input {
        fun showNextScreenClicked()
        fun scheduleReminderForToday()
        fun scheduleReminderForSunday()
        fun continueLaterClicked()
    }

    interface Output {
        val getTrackingName: String
        val inProgress: Observable<Boolean>
        /**
         * Navigation and error events arrive wrapped in Consumable rather than as bare values.
         */
        val showNextScreen: Observable<Consumable<NextScreen>>
        val showError: Observable<Consumable<ErrorDialogType>>
        /**
         * Only the emission itself carries meaning, because the value is always None.
         */
        val continueLaterInfo: Observable<None>
        val scheduleReminder: Observable<Date>
    }

    /**
     * The id values 0, 1 and 2 are kept in memory only and are never written to a parcel, so
     * restoring a state relies on the creator that is picked, not on the id.
     */
    sealed class ProgressState private constructor(val id: Int) : Parcelable {
        object CheckpointAccount : ProgressState(0) {
            override fun describeContents(): Int {
                return 0
            }

            // Only a presence marker is written; the singleton is restored from it.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            class Creator : Parcelable.Creator<CheckpointAccount?> {
                /**
                 * This reads back the single int that writeToParcel wrote. Writing 1 and then
                 * reading it returns the singleton; reading a 0 returns null, which is why the
                 * creator types are nullable.
                 */
                override fun createFromParcel(source: Parcel): CheckpointAccount? {
                    val present = source.readInt()
                    if (present == 0) return null
                    return CheckpointAccount
                }

                override fun newArray(size: Int): Array<CheckpointAccount?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<CheckpointAccount?> = Creator()
        }

        object CheckpointPersonal : ProgressState(1) {
            override fun describeContents(): Int {
                return 0
            }

            // Only a presence marker is written; the singleton is restored from it.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            class Creator : Parcelable.Creator<CheckpointPersonal?> {
                override fun createFromParcel(source: Parcel): CheckpointPersonal? {
                    val present = source.readInt()
                    if (present == 0) return null
                    return CheckpointPersonal
                }

                override fun newArray(size: Int): Array<CheckpointPersonal?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<CheckpointPersonal?> = Creator()
        }

        object CheckpointKyc : ProgressState(2) {
            override fun describeContents(): Int {
                return 0
            }

            // Only a presence marker is written; the singleton is restored from it.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            class Creator : Parcelable.Creator<CheckpointKyc?> {
                override fun createFromParcel(source: Parcel): CheckpointKyc? {
                    val present = source.readInt()
                    if (present == 0) return null
                    return CheckpointKyc
                }

                override fun newArray(size: Int): Array<CheckpointKyc?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val CREATOR: Parcelable.Creator<CheckpointKyc?> = Creator()
        }
    }

    /**
     * Lists the navigation targets. The account and KYC targets are stateless singletons, while
     * the personal target carries data and compares by value.
     */
    sealed class NextScreen {

        object CheckpointAccount : NextScreen()
        class CheckpointPersonal(
            val kycType: KycType,
            val tncLink: Text,
            val verificationInProcess: Boolean
        ) : NextScreen() {

            enum class KycType {
                WEB_ID,
                FOURTHLINE
            }

            /**
             * Two instances are equal when the KYC type, the terms link and the verification flag
             * all match, even if they are different objects.
             */
            override fun equals(o: Any?): Boolean {
                if (this === o) return true
                if (o !is CheckpointPersonal) return false
                val that = o
                return (kycType == that.kycType && tncLink == that.tncLink &&
                        verificationInProcess == that.verificationInProcess)
            }

            /**
             * This uses the same three fields as equals, so equal instances hash alike. For
             * example, with verificationInProcess true the result is (31 * kycHash + linkHash) *
             * 31 + 1.
             */
            override fun hashCode(): Int {
                var result = kycType.hashCode()
                result = 31 * result + tncLink.hashCode()
                result = 31 * result + if (verificationInProcess) 1 else 0
                return result
            }

            /**
             * The output follows a data-class style and prints all three fields in declaration
             * order.
             */
            override fun toString(): String {
                return ("CheckpointPersonal(kycType=" + kycType + ", tncLink=" + tncLink +
                        ", verificationInProcess=" + verificationInProcess + ")")
            }
        }

        object CheckpointKyc : NextScreen()
    }
}
