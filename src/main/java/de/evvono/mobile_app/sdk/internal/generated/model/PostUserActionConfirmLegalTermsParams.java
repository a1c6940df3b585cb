package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

/**
 * One term in the body of the confirm-terms request, with whether it was accepted.
 */
public class PostUserActionConfirmLegalTermsParams {
    @SerializedName("identifier")
    private String identifier;
    @SerializedName("selected")
    private Boolean selected;

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
