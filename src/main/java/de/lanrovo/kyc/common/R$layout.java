/*
 * One integer constant naming a layout resource that code can refer to.
 */
package de.lanrovo.kyc.common;

public final class R$layout {
    public static final int kyc_intro_item = 2131558680;
}
