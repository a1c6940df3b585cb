/*
 * Holds the add-money flow's shared data in PaymentState and describes each screen's arguments in
 * the ScreenState subtypes, which can be written to and rebuilt from an Android Parcel. Each type
 * writes its fields in a fixed order in writeToParcel, and its CREATOR reads them back in that
 * same order, so both sides must change together. Each ScreenState subtype also gives a fixed
 * string key through toScreenKey.
 */
package de.lanrovo.payment.v2.addmoney.navigation

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.payment.publicapi.v2.addmoney.bankaccount.BankTransferArgs
import de.lanrovo.payment.publicapi.v2.domain.models.CustomerData
import de.lanrovo.payment.publicapi.v2.domain.models.PaymentFlowParams
import de.lanrovo.payment.publicapi.v2.domain.models.PaymentMethod
import de.lanrovo.payment.v2.addmoney.domain.models.CreditCardInput
import de.lanrovo.payment.v2.addmoney.domain.models.SelectedPaymentCredentials
import de.lanrovo.payment.v2.addmoney.presentation.amount.amount.AmountScreenParams
import de.lanrovo.payment.v2.addmoney.presentation.overview.OverviewParams
import java.math.BigDecimal

/**
 * Every field is nullable and defaults to null, so PaymentState() with no arguments is a valid
 * state, and createFromParcel rebuilds it without null checks.
 */
data class PaymentState(
    val params: PaymentFlowParams? = null,
    val selectedPaymentCredentials: SelectedPaymentCredentials? = null,
    val termsOfServiceLink: String? = null,
    val limits: PaymentMethod.Limits? = null,
    val amount: BigDecimal? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is params, credentials, link, limits, amount, and it must match
     * createFromParcel below. Any added field has to go at the same place on both sides, or every
     * later read gets the wrong bytes. amount goes through writeSerializable because BigDecimal is
     * Serializable, and a null amount is written as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(params, flags)
        parcel.writeParcelable(selectedPaymentCredentials, flags)
        parcel.writeString(termsOfServiceLink)
        parcel.writeParcelable(limits, flags)
        parcel.writeSerializable(amount)
    }

    /**
     * Sealed, so a when over ScreenState must handle all five subtypes. The keys from toScreenKey
     * are all different: paymentMethods, amount, overview, creditCardInfo and bankTransfer.
     */
    sealed class ScreenState : Parcelable, ScreenKeyProvider {

        data class PaymentMethodsScreen(
            val params: PaymentFlowParams,
            val forResult: Boolean,
        ) : ScreenState() {

            override fun describeContents(): Int {
                return 0
            }

            override fun toScreenKey(): String {
                return "paymentMethods"
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(params, flags)
                // The Boolean is stored as an Int, 1 or 0. The reader treats any nonzero value as
                // true.
                parcel.writeInt(if (forResult) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<PaymentMethodsScreen> {
                /**
                 * The !! throws if params reads back as null. writeToParcel never writes null
                 * here, because params is non-null.
                 */
                override fun createFromParcel(parcel: Parcel) = PaymentMethodsScreen(
                    parcel.readParcelable(PaymentMethodsScreen::class.java.classLoader)!!,
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<PaymentMethodsScreen>(size)
            }
        }


        data class AmountScreen(val amountScreenParams: AmountScreenParams) : ScreenState() {

            override fun describeContents(): Int {
                return 0
            }

            override fun toScreenKey(): String {
                return "amount"
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The params write their fields straight into this parcel, with no class-name
                // header, so they must be read back through AmountScreenParams.CREATOR and not
                // through readParcelable.
                amountScreenParams.writeToParcel(parcel, flags)
            }

            companion object CREATOR : Parcelable.Creator<AmountScreen> {
                override fun createFromParcel(parcel: Parcel) = AmountScreen(AmountScreenParams.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int) = arrayOfNulls<AmountScreen>(size)
            }
        }

        data class OverviewScreen(val overviewParams: OverviewParams) : ScreenState() {

            override fun describeContents(): Int {
                return 0
            }

            override fun toScreenKey(): String {
                return "overview"
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Uses the same inline layout as AmountScreen, so the reader calls
                // OverviewParams.CREATOR directly.
                overviewParams.writeToParcel(parcel, flags)
            }

            companion object CREATOR : Parcelable.Creator<OverviewScreen> {
                override fun createFromParcel(parcel: Parcel) = OverviewScreen(OverviewParams.CREATOR.createFromParcel(parcel))

                override fun newArray(size: Int) = arrayOfNulls<OverviewScreen>(size)
            }
        }

        data class CreditCardInfoScreen(
            val customerData: CustomerData,
            val termsOfServiceLink: String?,
            val limits: PaymentMethod.Limits,
            val newCreditCardInput: CreditCardInput?,
            val forResult: Boolean,
            val isModal: Boolean,
        ) : ScreenState() {

            override fun describeContents(): Int {
                return 0
            }

            override fun toScreenKey(): String {
                return "creditCardInfo"
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(customerData, flags)
                parcel.writeString(termsOfServiceLink)
                parcel.writeParcelable(limits, flags)
                // A presence flag comes before the optional input. 0 means absent. 1 means the
                // input's own fields follow. The reader checks this flag before it calls
                // CreditCardInput.CREATOR, so a null input costs only one Int.
                if (newCreditCardInput == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    newCreditCardInput.writeToParcel(parcel, flags)
                }
                parcel.writeInt(if (forResult) 1 else 0)
                parcel.writeInt(if (isModal) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<CreditCardInfoScreen> {
                /**
                 * Reads in write order: customerData, link, limits, flag with optional input,
                 * forResult, then isModal. If forResult and isModal were swapped on one side, each
                 * Boolean would end up in the other's field.
                 */
                override fun createFromParcel(parcel: Parcel) = CreditCardInfoScreen(
                    customerData = parcel.readParcelable(CreditCardInfoScreen::class.java.classLoader)!!,
                    termsOfServiceLink = parcel.readString(),
                    limits = parcel.readParcelable(CreditCardInfoScreen::class.java.classLoader)!!,
                    newCreditCardInput = if (parcel.readInt() == 0) null else CreditCardInput.CREATOR.createFromParcel(parcel),
                    forResult = parcel.readInt() != 0,
                    isModal = parcel.readInt() != 0,
                )

                override fun newArray(size: Int) = arrayOfNulls<CreditCardInfoScreen>(size)
            }
        }

        data class BankTransferScreen(val bankTransferArgs: BankTransferArgs) : ScreenState() {

            override fun describeContents(): Int {
                return 0
            }

            override fun toScreenKey(): String {
                return "bankTransfer"
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // writeParcelable writes the class name too, so reading back needs a class loader
                // that can find BankTransferArgs.
                parcel.writeParcelable(bankTransferArgs, flags)
            }

            companion object CREATOR : Parcelable.Creator<BankTransferScreen> {
                override fun createFromParcel(parcel: Parcel) = BankTransferScreen(parcel.readParcelable(BankTransferScreen::class.java.classLoader)!!)

                override fun newArray(size: Int) = arrayOfNulls<BankTransferScreen>(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<PaymentState> {

        /**
         * Each readParcelable uses PaymentState's class loader to find the stored class. The cast
         * to BigDecimal? lets a null amount pass through unchanged.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentState(
            params = parcel.readParcelable(PaymentState::class.java.classLoader),
            selectedPaymentCredentials = parcel.readParcelable(PaymentState::class.java.classLoader),
            termsOfServiceLink = parcel.readString(),
            limits = parcel.readParcelable(PaymentState::class.java.classLoader),
            amount = parcel.readSerializable() as BigDecimal?
        )

        override fun newArray(size: Int) = arrayOfNulls<PaymentState>(size)
    }
}
