/*
 * Signals that a required legal term was not selected, optionally naming the term's identifier.
 */
package de.evvono.mobile_app.sdk;

public class LegalTermRequiredMissingException extends WebIdMobileAppSdkException {

    private final String identifier;

    public LegalTermRequiredMissingException(){
        this(null);
    }

    public LegalTermRequiredMissingException(String identifier){
        // Null or blank identifiers show as "unknown" in the message, while getIdentifier still
        // returns the raw value.
        super(String.format("Legal term with identifier %s is required, but was not selected!",
                (identifier == null || identifier.trim().isEmpty() ? "unknown" : identifier)));
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }
}
