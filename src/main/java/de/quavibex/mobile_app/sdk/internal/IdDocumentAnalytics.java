/*
 * Records scan timings for an ID document. The timestamp and first-page duration are required at
 * construction and final, while the second-page and hologram durations are filled in later through
 * setters and stay null until then. Both setters reject a value equal to zero but accept null,
 * which clears the stored duration.
 */
package de.quavibex.mobile_app.sdk.internal;

import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;

import java.io.Serializable;
import java.math.BigDecimal;

import org.threeten.bp.OffsetDateTime;

/**
 * Analytic data of the pass document which belongs to the selected user action.
 */
public class IdDocumentAnalytics implements Serializable {

	/** Generated serial ID. */
	private static final long serialVersionUID = 590109148366287521L;

	private final OffsetDateTime timestamp;
	private final BigDecimal firstPageScanDurationInSecs;
	/**
	 * Non-final because these two are set after construction; null means not yet recorded.
	 */
	private BigDecimal secondPageScanDurationInSecs;
	private BigDecimal hologramDetectionDurationInSecs;

	public IdDocumentAnalytics(OffsetDateTime timestamp, BigDecimal firstPageScanDurationInSecs) {
		if(timestamp == null) {
			throw new AssertNotNullArgumentException("timestamp");
		}
		if(firstPageScanDurationInSecs == null) {
			throw new AssertNotNullArgumentException("firstPageScanDurationInSecs");
		}
		this.timestamp = timestamp;
		this.firstPageScanDurationInSecs = firstPageScanDurationInSecs;
	}

	public BigDecimal getFirstPageScanDurationInSecs() {
		return firstPageScanDurationInSecs;
	}

	public BigDecimal getHologramDetectionDurationInSecs() {
		return hologramDetectionDurationInSecs;
	}

	public BigDecimal getSecondPageScanDurationInSecs() {
		return secondPageScanDurationInSecs;
	}

	public OffsetDateTime getTimestamp() {
		return timestamp;
	}

	public void setHologramDetectionDurationInSecs(BigDecimal hologramDetectionDurationInSecs) {
		// compareTo ignores scale, so new BigDecimal("0.00") compares equal to ZERO and throws,
		// whereas equals would treat it as different from 0 and let it through.
		if(hologramDetectionDurationInSecs != null && hologramDetectionDurationInSecs.compareTo(BigDecimal.ZERO) == 0) {
			throw new IllegalArgumentException("hologramDetectionDurationInSecs must be greater than 0 (zero)!");
		}
		this.hologramDetectionDurationInSecs = hologramDetectionDurationInSecs;
	}

	public void setSecondPageScanDurationInSecs(BigDecimal secondPageScanDurationInSecs) {
		// Same zero rule as the hologram setter; null passes and resets the duration.
		if(secondPageScanDurationInSecs != null && secondPageScanDurationInSecs.compareTo(BigDecimal.ZERO) == 0) {
			throw new IllegalArgumentException("secondPageScanDurationInSecs must be greater than 0 (zero)!");
		}
		this.secondPageScanDurationInSecs = secondPageScanDurationInSecs;
	}
}
