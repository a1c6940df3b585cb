/*
 * Carries nullable Boolean flags, one overall and five for individual checks, fixed at
 * construction and read through getters. No flag is derived from another. The overall flag is
 * stored as passed, so it is not computed from the per-field ones.
 */
package de.evvono.mobile_app.sdk.internal;

public final class IdDocumentValidity {

    // constructor
    public IdDocumentValidity(
                  Boolean valid,
                  Boolean mrzValid,

                  Boolean dateOfBirthValid,
                  Boolean dateOfExpiryValid,

                  Boolean lastNameValid,
                  Boolean documentNumberValid

    ) {
        this.valid = valid;
        this.mrzValid = mrzValid;
        this.dateOfBirthValid = dateOfBirthValid;
        this.dateOfExpiryValid = dateOfExpiryValid;
        this.lastNameValid = lastNameValid;
        this.documentNumberValid = documentNumberValid;
    }

    /**
     * Produces a result where every flag is null, which callers can tell apart from an explicit
     * false.
     */
    public IdDocumentValidity() {
        this(null, null, null, null, null, null);
    }

    private final Boolean valid;
    private final Boolean mrzValid;
    private final Boolean dateOfBirthValid;
    private final Boolean dateOfExpiryValid;

    private final Boolean lastNameValid;
    private final Boolean documentNumberValid;

    public Boolean getValid() { return valid;}

    public Boolean getMrzValid() { return mrzValid;}

    public Boolean getDateOfBirthValid () { return dateOfBirthValid;}
    public Boolean getDateOfExpiryValid () { return dateOfExpiryValid;}
    public Boolean getLastNameValid () { return lastNameValid;}
    public Boolean getDocumentNumberValid () { return documentNumberValid;}

}
