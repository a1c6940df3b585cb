/*
 * Two fixed integer IDs that let code refer to these views by constant.
 */
package de.lanrovo.kyc.common;

public final class R$id {
    public static final int iconType = 2131362311;
    public static final int textDescription = 2131362801;
}
