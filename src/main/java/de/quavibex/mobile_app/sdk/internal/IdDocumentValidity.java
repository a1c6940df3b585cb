/*
 * Bundles the per-check outcomes of an ID document verification into an immutable object. Each
 * check is a Boolean that may be null, which differs from false, so callers must test for null
 * before unboxing.
 */
package de.quavibex.mobile_app.sdk.internal;

import java.io.Serializable;

/**
 * All the results of the steps of the id-document-verification.
 */
public final class IdDocumentValidity implements Serializable {

    /** Generated serial ID. */
    private static final long serialVersionUID = 3183666738985254649L;

    /**
     * valid is stored as given and is not derived here from the other flags.
     */
    private final Boolean valid;
    private final Boolean mrzValid;
    private final Boolean dateOfBirthValid;
    private final Boolean dateOfExpiryValid;
    private final Boolean hologramValid;
    private final Boolean lastNameValid;
    private final Boolean documentNumberValid;
    /**
     * Overall hologram outcome as an enum, kept apart from the hologramValid flag; it may also be
     * null.
     */
    private final EOverallHologramResult overallHologramResult;

    /**
     * Builds an instance with all eight results null by delegating to the full constructor.
     */
    public IdDocumentValidity() {
        this(null, null, null, null, null, null, null, null);
    }

    public Boolean getDateOfBirthValid() {
        return dateOfBirthValid;
    }

    public Boolean getDateOfExpiryValid() {
        return dateOfExpiryValid;
    }

    public Boolean getDocumentNumberValid() {
        return documentNumberValid;
    }

    public Boolean getHologramValid() {
        return hologramValid;
    }

    public Boolean getLastNameValid() {
        return lastNameValid;
    }

    public Boolean getMrzValid() {
        return mrzValid;
    }

    public EOverallHologramResult getOverallHologramResult() {
        return overallHologramResult;
    }

    public Boolean getValid() {
        return valid;
    }

    /**
     * Stores every argument unchecked; the seven Boolean parameters share one type, so passing two
     * in swapped order still compiles and silently mislabels the results.
     */
    public IdDocumentValidity(
            Boolean valid,
            Boolean mrzValid,
            Boolean dateOfBirthValid,
            Boolean dateOfExpiryValid,
            Boolean hologramValid,
            Boolean lastNameValid,
            Boolean documentNumberValid,
            EOverallHologramResult overallHologramResult) {
        this.valid = valid;
        this.mrzValid = mrzValid;
        this.dateOfBirthValid = dateOfBirthValid;
        this.dateOfExpiryValid = dateOfExpiryValid;
        this.hologramValid = hologramValid;
        this.lastNameValid = lastNameValid;
        this.documentNumberValid = documentNumberValid;
        this.overallHologramResult = overallHologramResult;
    }

}
