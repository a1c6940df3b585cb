/*
 * Models the profile destinations a caller can ask to open as a sealed Parcelable hierarchy.
 * Nested sealed interfaces group tax, statements, personal data, phone-number change and other
 * services, and standalone screens sit at the top level. Every leaf writes and reads its own
 * parcel by hand. Singletons without arguments write one int and return the same object on read.
 * Leaves with data write their fields and rebuild them in the same order. Because the hierarchy is
 * sealed, a `when` over a ProfileTargetFlow can cover every destination without an else branch.
 */
package de.lanrovo.profile.navigation

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.addressinput.presentation.UserAddress
import de.lanrovo.common.feature.models.Region
import de.lanrovo.profile.personaldata.phone.navigation.args.ChangePhoneNumberArgs
import de.lanrovo.tax.presentation.information.TaxInformationArgs

/**
 * The interface adds nothing beyond Parcelable; it gives every destination one common type that
 * can be put into a Bundle or Intent extra.
 */
sealed interface ProfileTargetFlow : Parcelable {

    /**
     * Base interface for all tax related screens.
     */
    sealed interface Tax : ProfileTargetFlow {

        /**
         * Main tax menu screen.
         */
        data object Main : Tax {
            /**
             * None of these destinations carries a file descriptor, so describeContents reports 0
             * everywhere and never sets CONTENTS_FILE_DESCRIPTOR.
             */
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The value 1 has no meaning of its own; it is a payload that createFromParcel
                // reads back, so writer and reader advance the parcel by the same four bytes.
                parcel.writeInt(1)
            }

                @JvmField
                val CREATOR: Parcelable.Creator<Main> = object : Parcelable.Creator<Main> {
                    override fun createFromParcel(parcel: Parcel): Main {
                        // The marker is read and discarded; without this read the four bytes
                        // written above would stay unconsumed and shift every later value read
                        // from the same parcel.
                        parcel.readInt()
                        // Returning the singleton instead of building a new instance keeps
                        // identity, so `==`, `is` and `when` branches still match after a round
                        // trip.
                        return Main
                    }

                    // newArray only allocates a null-filled array of the requested length, for
                    // when the platform reads a typed array of these objects.
                    override fun newArray(size: Int) = arrayOfNulls<Main>(size)
                }
        }

        /**
         * Screen to manage tax identification numbers.
         */
        data class TaxIdentification(
            val args: TaxInformationArgs,
        ) : Tax {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // args writes itself inline, with no class name or null marker in front, so the
                // reader must already know the concrete type; because args is non-null, this
                // layout never has to encode a missing value.
                args.writeToParcel(parcel, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<TaxIdentification> = object : Parcelable.Creator<TaxIdentification> {
                    // parcelableCreator looks up the CREATOR of TaxInformationArgs, so the bytes
                    // are read with exactly the inline layout that args.writeToParcel produced;
                    // readParcelable would expect a class name first and misread them.
                    override fun createFromParcel(parcel: Parcel) = TaxIdentification(
                        args = parcelableCreator<TaxInformationArgs>().createFromParcel(parcel),
                    )

                    override fun newArray(size: Int) = arrayOfNulls<TaxIdentification>(size)
                }
            }
        }

        /**
         * Screen to show user's tax information overview.
         */
        data object TaxOverview : Tax {
            /**
             * TaxOverview writes the same single marker as Tax.Main, so the payload cannot tell
             * the two apart; only the creator the reader picks decides which object comes back.
             */
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

                @JvmField
                val CREATOR: Parcelable.Creator<TaxOverview> = object : Parcelable.Creator<TaxOverview> {
                    override fun createFromParcel(parcel: Parcel): TaxOverview {
                        parcel.readInt()
                        return TaxOverview
                    }

                    override fun newArray(size: Int) = arrayOfNulls<TaxOverview>(size)
                }
        }
    }

    /**
     * Base interface for all statements related screens.
     */
    sealed interface Statements : ProfileTargetFlow {
        /**
         * Screen to show and manage user's account statements.
         */
        data object Account : Statements {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

                @JvmField
                val CREATOR: Parcelable.Creator<Account> = object : Parcelable.Creator<Account> {
                    // Account is the only Statements destination, so a `when` over Statements
                    // needs just this one branch.
                    override fun createFromParcel(parcel: Parcel): Account {
                        parcel.readInt()
                        return Account
                    }

                    override fun newArray(size: Int) = arrayOfNulls<Account>(size)
                }
        }
    }

    /**
     * Base interface for personal data submenu screens.
     */
    sealed interface PersonalData : ProfileTargetFlow {

        /**
         * Main personal data menu screen.
         */
        data object Main : PersonalData {
            /**
             * This Main is a separate type from Tax.Main, OtherServices.Main and the top-level
             * Main, each with its own CREATOR, so code must qualify it with PersonalData.
             */
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

                @JvmField
                val CREATOR: Parcelable.Creator<Main> = object : Parcelable.Creator<Main> {
                    override fun createFromParcel(parcel: Parcel): Main {
                        parcel.readInt()
                        return Main
                    }

                    override fun newArray(size: Int) = arrayOfNulls<Main>(size)
                }
        }

        /**
         * Screen to change user's first and last name.
         */
        data object ChangeName : PersonalData {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

                @JvmField
                val CREATOR: Parcelable.Creator<ChangeName> = object : Parcelable.Creator<ChangeName> {
                    override fun createFromParcel(parcel: Parcel): ChangeName {
                        parcel.readInt()
                        return ChangeName
                    }

                    override fun newArray(size: Int) = arrayOfNulls<ChangeName>(size)
                }
        }

        /**
         * Screen to change current user address.
         */
        data class ChangeAddress(
            val address: UserAddress,
        ) : PersonalData {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // writeParcelable stores the class name of address before its contents, unlike the
                // inline writes of TaxIdentification, which is why the reader can use
                // readParcelable with a class loader.
                parcel.writeParcelable(address, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ChangeAddress> = object : Parcelable.Creator<ChangeAddress> {
                    // ChangeAddress's class loader resolves the written address class. Because
                    // address is never null when written, a null result means the parcel does not
                    // hold this layout, and the !! then throws a NullPointerException.
                    override fun createFromParcel(parcel: Parcel) = ChangeAddress(
                        parcel.readParcelable(ChangeAddress::class.java.classLoader)!!,
                    )

                    override fun newArray(size: Int) = arrayOfNulls<ChangeAddress>(size)
                }
            }
        }

        /**
         * Screen to change user citizenship.
         */
        data class ChangeCitizenship(
            val citizenships: List<Region>,
        ) : PersonalData {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The count goes first so the reader knows how many entries follow. Two regions
                // write 2 and then two class-name-plus-content blocks; an empty list writes only 0
                // and reads back as an empty list.
                parcel.writeInt(citizenships.size)
                // Each element goes through writeParcelable and so carries its own class name;
                // list order is kept, so citizenships come back in the same sequence.
                citizenships.forEach { citizenship -> parcel.writeParcelable(citizenship, flags) }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ChangeCitizenship> = object : Parcelable.Creator<ChangeCitizenship> {
                    // The suppression covers the cast below, which turns the list of nullable
                    // readParcelable results into List<Region> without checking any element.
                    @Suppress("UNCHECKED_CAST")
                    override fun createFromParcel(parcel: Parcel): ChangeCitizenship {
                        // The size must be read before any element, mirroring the order in
                        // writeToParcel.
                        val size = parcel.readInt()
                        return ChangeCitizenship(
                            citizenships = (0 until size).map {
                                // Each call consumes exactly one element written by the loop in
                                // writeToParcel. The class loader of ChangeCitizenship resolves
                                // the Region class named in the parcel.
                                parcel.readParcelable<Region>(ChangeCitizenship::class.java.classLoader)
                            } as List<Region>,
                        )
                    }
                    override fun newArray(size: Int) = arrayOfNulls<ChangeCitizenship>(size)
                }
            }
        }

        /**
         * Screen to change current user email.
         */
        data class ChangeEmail(val email: String) : PersonalData {
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // email is a non-null String, so writeString always stores an actual value here
                // and never the null form.
                parcel.writeString(email)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ChangeEmail> = object : Parcelable.Creator<ChangeEmail> {
                    override fun createFromParcel(parcel: Parcel): ChangeEmail {
                        // readString is typed as nullable. The !! asserts the non-null value that
                        // writeToParcel always stores, and throws only if the parcel holds a null
                        // string at this position.
                        val email = parcel.readString()!!
                        return ChangeEmail(email)
                    }

                    override fun newArray(size: Int): Array<ChangeEmail?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Screen to request email verification.
         */
        data class RequestEmailVerification(val email: String) : PersonalData {
            /**
             * RequestEmailVerification has the same one-string layout as ChangeEmail, so the bytes
             * alone do not identify the screen; the creator chosen by the reader does.
             */
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(email)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<RequestEmailVerification> = object : Parcelable.Creator<RequestEmailVerification> {
                    override fun createFromParcel(parcel: Parcel): RequestEmailVerification {
                        val email = parcel.readString()!!
                        return RequestEmailVerification(email)
                    }

                    override fun newArray(size: Int): Array<RequestEmailVerification?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Base interface for all phone number change screens.
         */
        sealed interface ChangePhoneNumber : PersonalData {

            /**
             * Redirect to PIN screen to unlock phone change feature.
             */
            data object PinRequired : ChangePhoneNumber {
                /**
                 * PinRequired carries no data and uses the single-marker layout. Its sibling
                 * PinUnlocked is the only phone-change destination that carries arguments.
                 */
                override fun describeContents(): Int = 0
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeInt(1)
                }

                    @JvmField
                    val CREATOR: Parcelable.Creator<PinRequired> =
                        object : Parcelable.Creator<PinRequired> {
                            override fun createFromParcel(parcel: Parcel): PinRequired {
                                parcel.readInt()
                                return PinRequired
                            }
                            override fun newArray(size: Int) = arrayOfNulls<PinRequired>(size)
                        }
            }

            /**
             * Continue on the main change phone flow.
             */
            data class PinUnlocked(val args: ChangePhoneNumberArgs) : ChangePhoneNumber {
                override fun describeContents(): Int = 0
                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    // The layout matches TaxIdentification: args is written inline with no type
                    // header, so it can only be read back by a creator for ChangePhoneNumberArgs.
                    args.writeToParcel(parcel, flags)
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<PinUnlocked> =
                        object : Parcelable.Creator<PinUnlocked> {
                            // This calls ChangePhoneNumberArgs.CREATOR directly, consuming the
                            // bytes exactly as args.writeToParcel laid them out; no class loader
                            // is needed because the type is fixed here.
                            override fun createFromParcel(parcel: Parcel) = PinUnlocked(
                                args = ChangePhoneNumberArgs.CREATOR.createFromParcel(parcel),
                            )
                            override fun newArray(size: Int) = arrayOfNulls<PinUnlocked>(size)
                        }
                }
            }
        }
    }

    /**
     * Screen to manage documents.
     */
    data object Documents : ProfileTargetFlow {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

            @JvmField
            val CREATOR: Parcelable.Creator<Documents> =
                object : Parcelable.Creator<Documents> {
                    override fun createFromParcel(parcel: Parcel): Documents {
                        parcel.readInt()
                        return Documents
                    }
                    override fun newArray(size: Int) = arrayOfNulls<Documents>(size)
                }
    }

    /**
     * Main profile screen with optional params.
     */
    data class Main(val params: ProfileScreenParams? = null) : ProfileTargetFlow {

        /**
         * A plain 0 here, as in the other destinations; params does not contribute any file
         * descriptor flag.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // params may be null. For null, writeParcelable writes a null marker instead of a
            // class name, and readParcelable then returns null, so Main() round-trips to
            // Main(null).
            parcel.writeParcelable(params, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Main> = object : Parcelable.Creator<Main> {
                // The suppression covers readParcelable with only a ClassLoader, which newer API
                // levels deprecate in favour of the overload that also takes the expected class.
                @Suppress("DEPRECATION")
                override fun createFromParcel(parcel: Parcel): Main {
                    // No !! follows this read because null is a valid params value. Main's class
                    // loader resolves whichever ProfileScreenParams class was written.
                    return Main(
                        params = parcel.readParcelable(Main::class.java.classLoader),
                    )
                }

                override fun newArray(size: Int): Array<Main?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Notification center screen.
     */
    data object NotificationCenter : ProfileTargetFlow {
        /**
         * Same single-marker layout as the other argument-free destinations; the value read back
         * is ignored and the singleton is returned.
         */
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

            @JvmField
            val CREATOR: Parcelable.Creator<NotificationCenter> =
                object : Parcelable.Creator<NotificationCenter> {
                    override fun createFromParcel(parcel: Parcel): NotificationCenter {
                        parcel.readInt()
                        return NotificationCenter
                    }
                    override fun newArray(size: Int) = arrayOfNulls<NotificationCenter>(size)
                }
    }

    /**
     * Appearance takes no arguments, so its parcel holds only the marker and reading it always
     * yields this one object.
     */
    data object Appearance : ProfileTargetFlow {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

            @JvmField
            val CREATOR: Parcelable.Creator<Appearance> =
                object : Parcelable.Creator<Appearance> {
                    // Reading the marker keeps the parcel position aligned with the write, even
                    // though its value plays no part in the result.
                    override fun createFromParcel(parcel: Parcel): Appearance {
                        parcel.readInt()
                        return Appearance
                    }
                    override fun newArray(size: Int) = arrayOfNulls<Appearance>(size)
                }
    }

    /**
     * SecurityAndPrivacy is another argument-free top-level destination with the single-marker
     * layout.
     */
    data object SecurityAndPrivacy : ProfileTargetFlow {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

            @JvmField
            val CREATOR: Parcelable.Creator<SecurityAndPrivacy> =
                object : Parcelable.Creator<SecurityAndPrivacy> {
                    override fun createFromParcel(parcel: Parcel): SecurityAndPrivacy {
                        parcel.readInt()
                        return SecurityAndPrivacy
                    }
                    override fun newArray(size: Int) = arrayOfNulls<SecurityAndPrivacy>(size)
                }
    }

    /**
     * Base interface for other services screens.
     */
    sealed interface OtherServices : ProfileTargetFlow {
        /**
         * Main other services menu screen.
         */
        data object Main : OtherServices {
            /**
             * OtherServices.Main is distinct from the other Main types in this hierarchy; a `when`
             * branch must name it through OtherServices.
             */
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
                @JvmField
                val CREATOR: Parcelable.Creator<Main> =
                    object : Parcelable.Creator<Main> {
                        override fun createFromParcel(parcel: Parcel): Main {
                            parcel.readInt()
                            return Main
                        }
                        override fun newArray(size: Int) = arrayOfNulls<Main>(size)
                    }
        }

        /**
         * Start the transfer of securities feature.
         */
        data object TransferSecurities : OtherServices {
            /**
             * TransferSecurities holds no data; opening it needs only the type, so its parcel
             * carries nothing but the marker.
             */
            override fun describeContents(): Int = 0
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }
                @JvmField
                val CREATOR: Parcelable.Creator<TransferSecurities> =
                    object : Parcelable.Creator<TransferSecurities> {
                        override fun createFromParcel(parcel: Parcel): TransferSecurities {
                            // The marker is consumed here so that values following this object in
                            // a shared parcel are read from the right position.
                            parcel.readInt()
                            return TransferSecurities
                        }
                        override fun newArray(size: Int) = arrayOfNulls<TransferSecurities>(size)
                    }
        }
    }
}
