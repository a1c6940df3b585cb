/*
 * Thirteen int constants, each naming a layout resource that a screen or list item can be built
 * from. As static final literals they are compile-time constants, so callers compile in the number
 * itself rather than a link to this field.
 */
package de.lanrovo.kyc.fourthline;

public final class R$layout {
    public static final int activity_generic_fragment = 2131558436;
    public static final int fourthline_document_base_overlay = 2131558493;
    public static final int fourthline_overlay_document = 2131558494;
    public static final int fourthline_overlay_selfie = 2131558495;
    public static final int fourthline_selfie_base_overlay = 2131558496;
    public static final int fragment_check = 2131558502;
    public static final int fragment_document_selection = 2131558509;
    public static final int fragment_document_upload = 2131558510;
    public static final int fragment_document_validation = 2131558511;
    public static final int fragment_fourthline_intro = 2131558512;
    public static final int fragment_issuing_country = 2131558514;
    public static final int fragment_permission = 2131558520;
    public static final int item_document = 2131558589;
}
