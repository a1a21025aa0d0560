/*
 * Five fixed int ids for dimension names, all under the 0x7f06 prefix, with low bytes 0x00 through
 * 0x04.
 */
package com.mellario.payjar;

public final class R$dimen {
    public static final int bottom_tab_padding_up = 0x7f060002;
    public static final int button_height = 0x7f060000;
    public static final int switch_logo_bottom_padding = 0x7f060004;
    public static final int bottom_tab_padding_drawable = 0x7f060003;
    public static final int bottom_tab_font_size = 0x7f060001;
}
