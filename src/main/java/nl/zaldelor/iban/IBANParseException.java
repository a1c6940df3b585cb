package nl.zaldelor.iban;

/**
 * An exception signalling that an IBAN could not be parsed.
 */
public class IBANParseException extends IBANException {

  /**
   * Package-private, so only this package throws it. Callers can still catch it as an unchecked
   * IllegalArgumentException.
   */
  IBANParseException (String message, CharSequence iban) {
    super (message, iban);
  }

}
