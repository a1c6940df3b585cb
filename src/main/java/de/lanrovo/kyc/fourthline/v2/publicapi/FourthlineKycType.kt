package de.lanrovo.kyc.fourthline.v2.publicapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Represents the different types of KYC (Know Your Customer) processes.
 */
public sealed interface FourthlineKycType : Parcelable {
	/**
	 * Initial KYC process associated with registration.
	 */
	@Parcelize
	public data object RegistrationKyc: FourthlineKycType

	/**
	 * KYC process used for updating one's own KYC information.
	 */
	@Parcelize
	public data object ReKyc: FourthlineKycType

	/**
	 * KYC process associated with re-authentication.
	 */
	public sealed interface ReAuth : FourthlineKycType {
		/**
		 * Resetting the user's PIN.
		 */
		@Parcelize
		public data object ResetPin: ReAuth

		/**
		 * Resetting the user's phone number.
		 */
		@Parcelize
		public data object ResetPhoneNumber: ReAuth
	}
}
