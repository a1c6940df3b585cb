package com.welrora.vision.document

import com.welrora.vision.ScannerImage

/**
 * The `DocumentScannerStepResult` class represents the result of a document scanner step.
 *
 * @property image The scanner image for the step result.
 * @property metadata The metadata for the step result.
 */
public class DocumentScannerStepResult(
	/**
	 * The scanner image for the step result.
	 *
	 * @return The scanner image for the step result.
	 */
	val image: ScannerImage,
	/**
	 * The metadata for the step result.
	 *
	 * @return The metadata for the step result.
	 */
	val metadata: DocumentScannerStepMetadata,
) {

	public override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DocumentScannerStepResult) return false

		// Equality relies on ScannerImage's own equals. If that is identity-based, two results are
		// equal only when they share the image instance.
		if (image != other.image) return false
		if (metadata != other.metadata) return false

		return true
	}

	public override fun hashCode(): Int {
		var result = image.hashCode()
		// Mirrors equals: image first, then metadata, combined with the multiplier 31.
		result = 31 * result + metadata.hashCode()
		return result
	}

	public override fun toString(): String {
		return "DocumentScannerStepResult(image=$image, metadata=$metadata)"
	}
}
