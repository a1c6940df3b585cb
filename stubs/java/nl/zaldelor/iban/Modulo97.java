// Stand-in for the Modulo97 class of the IBAN library nl.zaldelor.iban, which no registry here serves (its two
// exception classes stand in src/main/java): the member that the app calls, written from its caller. The ISO 7064
// mod 97-10 check of an IBAN's check digits.
package nl.zaldelor.iban;

public final class Modulo97 {

    private Modulo97() {}

    /**
     * True when the IBAN's check digits are right: with its first four characters moved to the end and each
     * letter read as a number (A = 10 ... Z = 35), the number leaves 1 when divided by 97. Throws
     * IBANParseException (an IllegalArgumentException) for input that is not made of digits and capital
     * letters, or is shorter than five characters.
     */
    public static boolean verifyCheckDigits(CharSequence iban) {
        if (iban == null || iban.length() < 5) {
            throw new IBANParseException("Too short to be an IBAN", iban);
        }
        int length = iban.length();
        int remainder = 0;
        for (int i = 0; i < length; i++) {
            char c = iban.charAt((i + 4) % length);
            if (c >= '0' && c <= '9') {
                remainder = (remainder * 10 + (c - '0')) % 97;
            } else if (c >= 'A' && c <= 'Z') {
                remainder = (remainder * 100 + (c - 'A' + 10)) % 97;
            } else {
                throw new IBANParseException("Invalid character '" + c + "'", iban);
            }
        }
        return remainder == 1;
    }
}
