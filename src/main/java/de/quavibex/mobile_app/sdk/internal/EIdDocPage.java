package de.quavibex.mobile_app.sdk.internal;

/**
 * EIdDocPage enum for defining the type of the uploaded document page.
 */
public enum EIdDocPage {

    /** The frontpage of the document. */
    FRONT(1),

    /** The backpage of the document. */
    BACK(2);

    private final Integer page;

    private EIdDocPage(final Integer val) {
        this.page = val;
    }

    public Integer getPage() {
        return this.page;
    }
}
