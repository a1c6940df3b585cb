/*
 * Represents one term offered to the user: an identifier, a mandatory flag, localized text, an
 * optional link and a selection state. Construction rejects a missing identifier or missing text.
 * The selection is the only value that can change afterwards.
 */
package de.evvono.mobile_app.sdk.internal;

import de.evvono.mobile_app.sdk.AssertNotEmptyArgumentException;
import de.evvono.mobile_app.sdk.AssertNotNullArgumentException;
import de.evvono.mobile_app.sdk.domain.NamedLink;

public final class LegalTerm {
    private final String identifier;
    private final boolean mandatory;
    private final String textLocalized;
    private final NamedLink link;
    private Boolean selected;

    public LegalTerm(final String identifier, final boolean mandatory, final String textLocalized, NamedLink link, Boolean selected) {
        if (identifier == null) {
            throw new AssertNotNullArgumentException("identifier");
        }
        if (textLocalized == null) {
            throw new AssertNotNullArgumentException("textLocalized");
        }
        // Whitespace-only text such as "  " trims to empty and is rejected, but the untrimmed
        // original is what gets stored.
        if (textLocalized.trim().isEmpty()) {
            throw new AssertNotEmptyArgumentException("textLocalized");
        }
        this.identifier = identifier;
        this.mandatory = mandatory;
        this.textLocalized = textLocalized;
        this.link = link;
        this.selected = selected;
    }

    public String getIdentifier() {
        return identifier;
    }

    public boolean isMandatory() { return mandatory; }
    public String getTextLocalized() {
        return textLocalized;
    }

    public NamedLink getLink() {
        return link;
    }

    /**
     * Returns null if the term was built with a null selection and setSelected has not run since.
     * After any setSelected call it holds true or false.
     */
    public Boolean getSelected() {
        return selected;
    }
    public void setSelected(final boolean selected) { this.selected = selected; }

}
