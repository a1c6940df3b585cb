package com.welrora.vision.document

import com.welrora.core.DocumentFileSide

/**
 * Represents a step in the document scanning process.
 *
 * @property fileSide The file side associated with the document step.
 * @property isAngled Indicates whether the document step is associated with an angled scan.
 * @property isAutoDetectAvailable Indicates whether automatic document detection is available for the current step.
 */
public class DocumentScannerStep(
	public val fileSide: DocumentFileSide,
	public val isAngled: Boolean,
	public val isAutoDetectAvailable: Boolean,
) {
	/**
	 * Compares the [DocumentScannerStep] object with another object for equality.
	 *
	 * @param other The object to compare for equality.
	 * @return `true` if the objects are equal, `false` otherwise.
	 */
	public override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DocumentScannerStep) return false

		// All three fields take part in equality. A field added here must also be added to
		// hashCode.
		if (fileSide != other.fileSide) return false
		if (isAngled != other.isAngled) return false
		if (isAutoDetectAvailable != other.isAutoDetectAvailable) return false

		return true
	}

	/**
	 * Computes the hash code for the [DocumentScannerStep] object.
	 *
	 * @return The hash code of the object.
	 */
	public override fun hashCode(): Int {
		var result = fileSide.hashCode()
		// Booleans fold in as 1 or 0. With fileSide hash h, angled and no auto-detect gives
		// (31h+1)*31+0 = 961h+31. Int overflow wraps silently.
		result = 31 * result + (if (isAngled) 1 else 0)
		result = 31 * result + (if (isAutoDetectAvailable) 1 else 0)
		return result
	}

	/**
	 * Returns a string representation of the [DocumentScannerStep] object.
	 *
	 * @return The string representation of the object.
	 */
	public override fun toString(): String {
		return "DocumentScannerStep(fileSide=$fileSide, isAngled=$isAngled, isAutoDetectAvailable=$isAutoDetectAvailable)"
	}
}
