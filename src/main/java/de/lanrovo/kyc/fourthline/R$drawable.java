/*
 * Five integer constants naming drawable resources, so code can reference each image through a
 * named constant.
 */
package de.lanrovo.kyc.fourthline;

public final class R$drawable {
    public static final int ic_camera = 2131231020;
    public static final int ic_dialog_cross = 2131231031;
    public static final int ic_dialog_warning = 2131231036;
    public static final int ic_location = 2131231055;
    public static final int ic_upload = 2131231101;
}
