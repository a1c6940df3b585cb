package com.welrora.vision.document

import com.welrora.core.mrz.MrzInfo
import java.net.URI

/**
 * Represents the result of a document scanning process.
 *
 * @property videoUrl The URI of the video recording of the scanning process.
 * @property mrzInfo The information extracted from the MRZ (Machine-Readable Zone) of the document.
 */
public class DocumentScannerResult(
	public val videoUrl: URI? = null,
	public val mrzInfo: MrzInfo? = null,
) {

	/**
	 * Compares the [DocumentScannerResult] object with another object for equality.
	 *
	 * @param other The object to compare for equality.
	 * @return `true` if the objects are equal, `false` otherwise.
	 */
	public override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DocumentScannerResult) return false

		// Equality compares both fields by value. Two results with the same URI and MRZ info are
		// equal, and hashCode must stay consistent with this.
		if (videoUrl != other.videoUrl) return false
		if (mrzInfo != other.mrzInfo) return false

		return true
	}

	/**
	 * Computes the hash code for the [DocumentScannerResult] object.
	 *
	 * @return The hash code of the object.
	 */
	public override fun hashCode(): Int {
		// A null field hashes as 0. For field hashes 2 and 3 this gives 2*31+3 = 65, and swapped
		// it gives 96.
		var result = videoUrl?.hashCode() ?: 0
		result = 31 * result + (mrzInfo?.hashCode() ?: 0)
		return result
	}

	/**
	 * Returns a string representation of the [DocumentScannerResult] object.
	 *
	 * @return The string representation of the object.
	 */
	public override fun toString(): String {
		return "DocumentScannerResult(videoUrl=$videoUrl, mrzInfo=$mrzInfo)"
	}
}
