package de.quavibex.mobile_app.sdk.internal;

import de.quavibex.mobile_app.sdk.domain.NamedLink;

import java.io.Serializable;
import java.util.List;

/**
 * Data-protection-notices a user-action determines.
 */
public class LegalNotice implements Serializable {

	/** Generated serial ID. */
	private static final long serialVersionUID = -3133762980898181184L;
	
	private String textLocalized;
    private List<NamedLink> links;
	
    /**
     * Instantiates a new data protection notice information for the current user-action.
     * @param textLocalized        The legal notice.
     * @param links                The links.
     */
    public LegalNotice(
    		String textLocalized, 
    		List<NamedLink> links) {
    	this.textLocalized = textLocalized;
    	this.links = links;
	}
	
    public List<NamedLink> getLinks() {
		return links;
	}

	public String getTextLocalized() {
		return textLocalized;
	}
}
