package de.evvono.mobile_app.sdk.internal.generated.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of the terms request: the legal terms the end user is to accept, in order.
 */
public class GetUserActionTermsResult {
    @SerializedName("legalTerms")
    private List<LegalTerm> legalTerms;

    public List<LegalTerm> getLegalTerms() {
        return legalTerms;
    }
}
