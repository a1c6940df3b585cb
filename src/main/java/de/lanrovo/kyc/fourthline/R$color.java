/*
 * Five integer constants naming color resources. They are compile-time constants, so their values
 * are copied into every class that reads them.
 */
package de.lanrovo.kyc.fourthline;

public final class R$color {
    public static final int fourthline_document_preview_background = 2131099780;
    public static final int fourthline_error_state = 2131099781;
    public static final int fourthline_initial_state = 2131099782;
    public static final int fourthline_overlay_background = 2131099784;
    public static final int fourthline_success_state = 2131099786;
}
