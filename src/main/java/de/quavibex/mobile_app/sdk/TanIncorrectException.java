/*
 * Subtype of TanVerificationException with no members of its own, told apart from
 * TanIllegalStateException only by its type.
 */
package de.quavibex.mobile_app.sdk;

public class TanIncorrectException
        extends TanVerificationException
{
    private static final long serialVersionUID = -7480707793891744874L;
}
