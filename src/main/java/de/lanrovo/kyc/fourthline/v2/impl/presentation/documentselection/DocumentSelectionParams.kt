package de.lanrovo.kyc.fourthline.v2.impl.presentation.documentselection

import android.os.Parcel
import android.os.Parcelable
import de.lanrovo.kyc.fourthline.v2.impl.domain.SuggestedDocument

/**
 * Params required to decide how to present document selection options.
 */
public data class DocumentSelectionParams(
	/**
	 * List of suggested documents that are presented to the user.
	 */
	val documents: List<SuggestedDocument>,

	/**
	 * If _another document_ option should be presented to the user.
	 */
	val isAnotherDocumentSelectionEnabled: Boolean = true,
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			// The count goes first so createFromParcel knows how many documents to read; write
			// order here must match read order exactly.
			writeInt(documents.size)
			for (document in documents) {
				document.writeToParcel(this, flags)
			}
			// The flag is written as 1 or 0; any non-zero int reads back as true.
			writeInt(if (isAnotherDocumentSelectionEnabled) 1 else 0)
		}
	}

	public companion object CREATOR : Parcelable.Creator<DocumentSelectionParams> {
		override fun createFromParcel(parcel: Parcel): DocumentSelectionParams {
			return parcel.run {
				val documentsCount = readInt()
				// A count of zero gives an empty list rather than null.
				val documents = ArrayList<SuggestedDocument>(documentsCount)
				repeat(documentsCount) {
					documents.add(SuggestedDocument.CREATOR.createFromParcel(parcel))
				}
				val isAnotherDocumentSelectionEnabled = 0 != readInt()
				DocumentSelectionParams(documents, isAnotherDocumentSelectionEnabled)
			}
		}

		override fun newArray(size: Int): Array<DocumentSelectionParams?> = arrayOfNulls(size)
	}
}
