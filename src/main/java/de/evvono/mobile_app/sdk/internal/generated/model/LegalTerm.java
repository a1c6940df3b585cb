package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

/**
 * One legal term with its localized text, an optional link and whether it is selected.
 */
public class LegalTerm {
    /**
     * A labelled link to the full text of a term.
     */
    public static class Link {
        @SerializedName("url")
        private String url;
        @SerializedName("label")
        private String label;

        public String getUrl() {
            return url;
        }

        public String getLabel() {
            return label;
        }
    }

    @SerializedName("identifier")
    private String identifier;
    @SerializedName("mandatory")
    private Boolean mandatory;
    @SerializedName("textLocalized")
    private String textLocalized;
    @SerializedName("link")
    private Link link;
    @SerializedName("selected")
    private Boolean selected;

    public String getIdentifier() {
        return identifier;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    public String getTextLocalized() {
        return textLocalized;
    }

    public Link getLink() {
        return link;
    }

    public Boolean getSelected() {
        return selected;
    }
}
