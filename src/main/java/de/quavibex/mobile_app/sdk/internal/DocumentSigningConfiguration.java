/*
 * Immutable settings for the signing step. They cover whether reading the unsigned document must
 * be checked, the download policy, the masked mobile number, and a delay in seconds before a
 * resend area appears. The download policy and the masked number must be non-null, which is what
 * backs @NonNull on the number's getter.
 */
package de.quavibex.mobile_app.sdk.internal;

import androidx.annotation.NonNull;

import de.quavibex.mobile_app.sdk.AssertNotNullArgumentException;

import java.io.Serializable;

public class DocumentSigningConfiguration implements Serializable {

    private static final long serialVersionUID = -8673611198984030135L;

    private final boolean checkWhetherUnsignedDocumentWasRead;
    private final EDownloadPolicy downloadPolicy;
    private final String mobileNumberMasked;
    /**
     * This value is not range-checked, so zero or negative values are stored as given.
     */
    private final int secondsAfterResendAreaShouldBeShown;

    public DocumentSigningConfiguration(final boolean checkWhetherUnsignedDocumentWasRead, final EDownloadPolicy downloadPolicy, final String mobileNumberMasked, final int secondsAfterResendAreaShouldBeShown) {
        // Null checks run before any assignment, so a rejected call leaves no partly built object
        // behind.
        if (downloadPolicy == null)
            throw new AssertNotNullArgumentException("downloadPolicy");
        // An empty string passes this check, and only null is refused.
        if (mobileNumberMasked == null)
            throw new AssertNotNullArgumentException("mobileNumberMasked");
        this.checkWhetherUnsignedDocumentWasRead = checkWhetherUnsignedDocumentWasRead;
        this.downloadPolicy = downloadPolicy;
        this.mobileNumberMasked = mobileNumberMasked;
        this.secondsAfterResendAreaShouldBeShown = secondsAfterResendAreaShouldBeShown;
    }

    public boolean getCheckWhetherUnsignedDocumentWasRead() {
        return checkWhetherUnsignedDocumentWasRead;
    }

    public EDownloadPolicy getDownloadPolicy() {
        return downloadPolicy;
    }

    @NonNull
    public String getMobileNumberMasked() {
        return mobileNumberMasked;
    }

    public int getSecondsAfterResendAreaShouldBeShown() {
        return secondsAfterResendAreaShouldBeShown;
    }
}
