package com.welrora.vision.document

import com.welrora.core.DocumentFileSide
import com.welrora.vision.ScannerMetadata
import java.util.Date

/**
 * Represents metadata for a document scanner step.
 *
 * @param timestamp The timestamp of the step.
 * @param location The location of the step.
 * @param fileSide The file side captured during the step.
 * @param isAngled Indicates if the step was taken with an angled document.
 */
public class DocumentScannerStepMetadata(
	/**
	 * The timestamp of the step.
	 *
	 * @return The timestamp of the step.
	 */
	override val timestamp: Date,
	/**
	 * The location of the step.
	 *
	 * @return The location of the step, or `null` if not available.
	 */
	override val location: Pair<Double, Double>?,
	/**
	 * The file side captured during the step.
	 * @return The file side captured during the step.
	 */
	val fileSide: DocumentFileSide,
	/**
	 * Indicates if the step was taken with an angled document.
	 *
	 * @return `true` if the step was taken with an angled document, otherwise `false`.
	 */
	val isAngled: Boolean,
) : ScannerMetadata(timestamp, location) {

	/**
	 * All four fields are compared, including timestamp. Two captures of the same side at
	 * different milliseconds are never equal.
	 */
	public override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DocumentScannerStepMetadata) return false

		// Date equality compares the millisecond values, not object identity.
		if (timestamp != other.timestamp) return false
		if (location != other.location) return false
		if (fileSide != other.fileSide) return false
		if (isAngled != other.isAngled) return false

		return true
	}

	public override fun hashCode(): Int {
		var result = timestamp.hashCode()
		// A missing location hashes as 0. Pair hashes combine both coordinates, so swapped
		// latitude and longitude usually differ.
		result = 31 * result + (location?.hashCode() ?: 0)
		result = 31 * result + fileSide.hashCode()
		result = 31 * result + (if (isAngled) 1 else 0)
		return result
	}

	public override fun toString(): String {
		return "DocumentScannerStepMetadata(timestamp=$timestamp, location=$location, fileSide=$fileSide, isAngled=$isAngled)"
	}
}
