/*
 * Defines the destinations a statements flow can navigate to, split into full-screen Linear
 * targets and Modal targets, and makes each one Parcelable by hand. Singleton targets write one
 * marker int and always restore the same object instance. Data-class targets write their fields in
 * a fixed order, and their creator reads them back in that same order. Each Creator is exposed as
 * a static CREATOR field through @JvmField, which is where Android looks it up when unparcelling.
 */
package de.lanrovo.profile.statements.navigation

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import de.lanrovo.coreandroid.ui.Text
import de.lanrovo.coreandroid.webview.DocumentType

public sealed class StatementsFlowTarget : Parcelable {
  public sealed class Linear : StatementsFlowTarget() {
    /**
     * Linear.MainScreen and Modal.MainScreen both print as "MainScreen", so only the type, not
     * toString, tells them apart.
     */
    public data object MainScreen : Linear() {
      override fun toString(): String =
          "MainScreen"

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The object has no state, so a single marker int is written. The matching creator must
        // consume exactly one int to keep the parcel position aligned for any data that follows.
        parcel.writeInt(1)
      }

      override fun describeContents(): Int = 0

      @JvmField
      public val CREATOR: Creator<MainScreen> = LinearMainScreenCreator()

      public class LinearMainScreenCreator : Creator<MainScreen> {
        override fun createFromParcel(parcel: Parcel): MainScreen {
          // The marker value is read and discarded, and the existing singleton is returned, so
          // identity comparisons on the target still work after a round trip.
          parcel.readInt()
          return MainScreen
        }

        override fun newArray(size: Int): Array<MainScreen?> = arrayOfNulls(size)
      }
    }

    public data object PortfolioStatements : Linear() {
      override fun toString(): String =
          "PortfolioStatements"

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
      }

      override fun describeContents(): Int = 0

      @JvmField
      public val CREATOR: Creator<PortfolioStatements> = LinearPortfolioStatementsCreator()

      public class LinearPortfolioStatementsCreator : Creator<PortfolioStatements> {
        override fun createFromParcel(parcel: Parcel): PortfolioStatements {
          parcel.readInt()
          return PortfolioStatements
        }

        override fun newArray(size: Int): Array<PortfolioStatements?> = arrayOfNulls(size)
      }
    }
  }

  public sealed class Modal : StatementsFlowTarget() {
    public data object MainScreen : Modal() {
      override fun toString(): String =
          "MainScreen"

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
      }

      override fun describeContents(): Int = 0

      @JvmField
      public val CREATOR: Creator<MainScreen> = ModalMainScreenCreator()

      public class ModalMainScreenCreator : Creator<MainScreen> {
        override fun createFromParcel(parcel: Parcel): MainScreen {
          parcel.readInt()
          return MainScreen
        }

        override fun newArray(size: Int): Array<MainScreen?> = arrayOfNulls(size)
      }
    }

    public data object AccountStatements : Modal() {
      override fun toString(): String =
          "AccountStatements"

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
      }

      override fun describeContents(): Int = 0

      @JvmField
      public val CREATOR: Creator<AccountStatements> = ModalAccountStatementsCreator()

      public class ModalAccountStatementsCreator : Creator<AccountStatements> {
        override fun createFromParcel(parcel: Parcel): AccountStatements {
          parcel.readInt()
          return AccountStatements
        }

        override fun newArray(size: Int): Array<AccountStatements?> = arrayOfNulls(size)
      }
    }

    /**
     * Carries the StatementsDatePickerType to open the picker with; that type must itself be
     * Parcelable, since it is written with writeParcelable.
     */
    public data class PortfolioStatementDataPicker(
      public val type: StatementsDatePickerType,
    ) : Modal() {
      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(type, flags)
      }

      override fun describeContents(): Int = 0

      public companion object {
        @JvmField
        public val CREATOR: Creator<PortfolioStatementDataPicker> =
            PortfolioStatementDataPickerCreator()
      }

      public class PortfolioStatementDataPickerCreator : Creator<PortfolioStatementDataPicker> {
        override fun createFromParcel(parcel: Parcel): PortfolioStatementDataPicker {
          // The class loader of PortfolioStatementDataPicker is passed so the nested Parcelable
          // can be resolved. The !! throws NullPointerException if the parcel holds a null in this
          // slot.
          val type =
              parcel.readParcelable<StatementsDatePickerType>(
                  PortfolioStatementDataPicker::class.java.classLoader,
              )!!
          return PortfolioStatementDataPicker(type)
        }

        override fun newArray(size: Int): Array<PortfolioStatementDataPicker?> = arrayOfNulls(size)
      }
    }

    public data class PDFReaderScreen(
      public val title: Text,
      public val url: Text,
      public val share: Text,
      public val authorised: Boolean,
      public val documentType: DocumentType,
    ) : Modal() {
      /**
       * Write order is title, url, share, authorised, documentType; PDFReaderScreenCreator reads
       * in exactly this order, so reordering one side without the other corrupts every field after
       * the change.
       */
      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(url, flags)
        parcel.writeParcelable(share, flags)
        // Parcel has no boolean primitive here, so true is stored as 1 and false as 0.
        parcel.writeInt(if (authorised) 1 else 0)
        parcel.writeParcelable(documentType, flags)
      }

      override fun describeContents(): Int = 0

      public companion object {
        @JvmField
        public val CREATOR: Creator<PDFReaderScreen> = PDFReaderScreenCreator()
      }

      public class PDFReaderScreenCreator : Creator<PDFReaderScreen> {
        override fun createFromParcel(parcel: Parcel): PDFReaderScreen {
          val title =
              parcel.readParcelable<Text>(PDFReaderScreen::class.java.classLoader)!!
          val url =
              parcel.readParcelable<Text>(PDFReaderScreen::class.java.classLoader)!!
          val share =
              parcel.readParcelable<Text>(PDFReaderScreen::class.java.classLoader)!!
          // Any nonzero value decodes as true, so 1 gives true and 0 gives false.
          val authorised = parcel.readInt() != 0
          val documentType =
              parcel.readParcelable<DocumentType>(PDFReaderScreen::class.java.classLoader)!!
          return PDFReaderScreen(title, url, share, authorised, documentType)
        }

        override fun newArray(size: Int): Array<PDFReaderScreen?> = arrayOfNulls(size)
      }
    }
  }
}
