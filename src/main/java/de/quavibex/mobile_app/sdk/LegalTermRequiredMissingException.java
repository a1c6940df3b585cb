/*
 * Checked SDK exception naming the legal term that was required but not selected; the identifier
 * may be null.
 */
package de.quavibex.mobile_app.sdk;

public class LegalTermRequiredMissingException
        extends WebIdMobileAppSdkException
{
    private static final long serialVersionUID = 8949245804640992828L;

    private final String identifier;

    public LegalTermRequiredMissingException()
    {
        this(null);
    }

    public String getIdentifier()
    {
        return identifier;
    }

    public LegalTermRequiredMissingException(String identifier)
    {
        // A null or blank identifier appears as "unknown" in the message, e.g. "  " gives
        // "...identifier unknown is required...", yet getIdentifier still returns the raw value.
        super(String.format("Legal term with identifier %s is required, but was not selected!",
                identifier == null || identifier.trim().isEmpty()
                        ? "unknown" : identifier));

        this.identifier = identifier;
    }
}
