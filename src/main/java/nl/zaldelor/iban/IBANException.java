/*
 * Unchecked base for IBAN errors that keeps the rejected input as text.
 */
package nl.zaldelor.iban;

/**
 * Base class for IBAN-related exceptions.
 */
public abstract class IBANException extends IllegalArgumentException {

  private final String iban;

  IBANException (String message, CharSequence iban) {
    super (message);
    // Null input is stored as null.
    this.iban = iban != null ? iban.toString() : null;
  }

}
