package de.evvono.mobile_app.sdk.internal;

/**
 * Id Document Page. Front or back
 */
public enum EIdDocPage {
    /**
     * Page numbers start at one: FRONT is 1, BACK is 2.
     */
    FRONT(1),
    BACK(2);

    private final Integer page;

    EIdDocPage(final Integer page) {
        this.page = page;
    }

    public Integer getPage() {
        return this.page;
    }
}
