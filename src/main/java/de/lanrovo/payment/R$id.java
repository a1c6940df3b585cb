/*
 * Integer view IDs that the payment layouts use for view lookups.
 */
package de.lanrovo.payment;

public final class R$id {
    public static final int app_bar = 2131361880;
    public static final int frameFragment = 2131362241;
    public static final int paymentListMessage = 2131362500;
}
