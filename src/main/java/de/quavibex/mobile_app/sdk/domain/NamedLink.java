package de.quavibex.mobile_app.sdk.domain;

import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;

import java.io.Serializable;
import java.net.URI;

/**
 * Contains an URL's value as {@link URI}. 
 * Optionally, the URL may have a localized label. 
 * The use of the label is implementation defined (if at all).
 */
public final class NamedLink implements Serializable {

	private static final long serialVersionUID = 5965699382062803005L;
	
	private final URI link;

	private final String labelLocalized;

	/**
	 * The placeholder is not validated and may be null, empty or blank.
	 */
	private final String placeholder;
		
	/**
	 * Constructor
	 * @param link the link to hold
	 * @param labelLocalized label for the link, maybe <code>null</code>
	 * @param placeholder placeholder INFO when country is unsupported
	 */
	public NamedLink(URI link, String labelLocalized, String placeholder) {
		super();
		if (link == null) {
			throw new AssertNotNullArgumentException("link");
		}
		// A null label means "no label". A blank label such as "  " is rejected, so null stays the
		// only absent case. A non-blank label is stored untrimmed.
		if (labelLocalized != null && labelLocalized.trim().isEmpty()) {
			throw new IllegalArgumentException("labelLocalized cannot be empty, but null!");
		}
		this.link = link;
		this.labelLocalized = labelLocalized;
		this.placeholder = placeholder;
	}
	
	
	/**
	 * @return The label to use for this link, or <code>null</code> if voted on implementation or no label is available at all
	 */
	public String getLabelLocalized() {
		return labelLocalized;
	}
	
	/**
	 * @return The URL to link to
	 */
	public URI getLink() {
		return link;
	}


	/**
	 * @return Country is not supported INFO message
	 */
	public String getPlaceholder() {
		return placeholder;
	}
	
	
}
