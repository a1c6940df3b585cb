/*
 * Carries the legal texts that belong together: standard terms and custom terms as LegalTerm
 * lists, and legal notices as a LegalNotice list.
 */
package de.quavibex.mobile_app.sdk.internal;

import java.io.Serializable;
import java.util.List;

public final class LegalTerms implements Serializable {

    private static final long serialVersionUID = 2175910844300879508L;

    private List<LegalTerm> standardTermsList;

    private List<LegalTerm> customTermsList;

    private List<LegalNotice> legalNoticeList;

    public LegalTerms(
            List<LegalTerm> standardTermsList,
            List<LegalTerm> customTermsList,
            List<LegalNotice> legalNoticeList) {

        // The lists are kept as passed, with no copy or null check, so later changes a caller
        // makes to them show through the getters.
        this.standardTermsList = standardTermsList;
        this.customTermsList = customTermsList;
        this.legalNoticeList = legalNoticeList;
    }

    public List<LegalTerm> getCustomTermsList() {
        return customTermsList;
    }

    public List<LegalNotice> getLegalNoticeList() {
        return legalNoticeList;
    }

    public List<LegalTerm> getStandardTermsList() {
        return standardTermsList;
    }
}
