package de.lanrovo.kyc.fourthline.v2.publicapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defines the upload type for Fourthline steps.
 *
 * This sealed class represents different methods for uploading data to Fourthline.
 * It can either be a Zip upload or a Zipless upload of a specific [step].
 *
 */
public sealed class FourthlineUploadMethod : Parcelable {

	/**
	 * Uploads data to the Fourthline API without generating ZIP files.
	 */
	@Parcelize
	public data class Zipless(
		/**
		 * The step for which data will be uploaded without creating a ZIP file.
		 */
		public val step: FourthlineUploadStep,
	) : FourthlineUploadMethod()

	/**
	 * Uploads data as a single ZIP file to the Fourthline API.
	 */
	@Parcelize
	public data object Zip : FourthlineUploadMethod()
}
