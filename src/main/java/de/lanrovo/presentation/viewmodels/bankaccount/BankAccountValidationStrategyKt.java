/*
 * Checks an IBAN's mod-97 check digits and returns false when the library throws
 * IllegalArgumentException.
 */
package de.lanrovo.presentation.viewmodels.bankaccount;

import nl.zaldelor.iban.Modulo97;

public final class BankAccountValidationStrategyKt {
    static final boolean mod97Check(String iban) {
        try {
            return Modulo97.verifyCheckDigits(iban);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
