/*
 * Integer layout resource IDs for the payment screens.
 */
package de.lanrovo.payment;

public final class R$layout {
    public static final int activity_generic_fragment = 2131558436;
    public static final int fragment_payments_list = 2131558517;
}
