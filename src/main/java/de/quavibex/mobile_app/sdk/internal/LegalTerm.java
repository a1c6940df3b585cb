package de.quavibex.mobile_app.sdk.internal;

import de.quavibex.mobile_app.sdk.AssertNotEmptyArgumentException;
import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;
import de.quavibex.mobile_app.sdk.domain.NamedLink;

import java.io.Serializable;
import java.util.List;

/**
 * Legal terms or privacy policies the end-user has to accept.
 */
public final class LegalTerm implements Serializable {

	/** Generated serial ID. */
	private static final long serialVersionUID = 3323924327088902479L;
	
	private final String identifier;
	private final boolean mandatory;
	private final String textLocalized;
	private final List<NamedLink> links;
	private Boolean selected;
	
	public LegalTerm(
			String identifier, 
			boolean mandatory,
			String textLocalized,
			List<NamedLink> links,
			Boolean selected) {
        // The identifier must be non-null but may be empty. textLocalized must contain
        // non-whitespace text, since "  " fails after trim().
        if(identifier == null) {
            throw new AssertNotNullArgumentException("identifier");
        }
        if(textLocalized == null) {
            throw new AssertNotNullArgumentException("textLocalized");
        }
        if(textLocalized.trim().isEmpty()) {
            throw new AssertNotEmptyArgumentException("textLocalized");
        }
        this.identifier = identifier;
		this.mandatory = mandatory;
		this.textLocalized = textLocalized;
		// links is not checked and may be null. It is stored by reference, not copied.
		this.links = links;
		this.selected = selected;
	}

    public String getIdentifier() {
        return identifier;
    }
    
    /**
	 * @return
	 * <table>
	 * 	<tr><td> "links": [{ </td></tr>
	 *  <tr><td>					"name": "Example1", </td></tr>
	 *  <tr><td>					"url": "http://example.com/page" </td></tr>
	 *  <tr><td>				}] </td></tr>
	 * </table>
	 */
	public List<NamedLink> getLinks() {
		return links;
	}

	/**
	 * Specifies if the legal term has been selected to be agreed to or not.
	 * @return if the legal term has been selected to be agreed to or not.
	 */
	public Boolean getSelected() {
		// This may return null if the constructor received null. Once setSelected has been called,
		// it never returns null again.
		return selected;
	}
	
	/**
	 * @return eg. {@code "textLocalized": "Geschäftsbedingungen Variante 2"}
	 */
	public String getTextLocalized() {
		return textLocalized;
	}

	/**
	 * @return eg. {@code "mandatory": false}
	 */
	public boolean isMandatory() {
		return mandatory;
	}

	/**
	 * This takes a primitive, so it can set true or false but can never reset the value back to
	 * null.
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
