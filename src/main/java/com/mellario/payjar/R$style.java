/*
 * Five style ids under the 0x7f08 prefix, low bytes 0x00 to 0x04. back_button_normal here holds a
 * different value from the color field of the same name.
 */
package com.mellario.payjar;

public final class R$style {
    public static final int PopupAnimation = 0x7f080002;
    public static final int mytheme = 0x7f080000;
    public static final int dialog = 0x7f080003;
    public static final int transparent = 0x7f080001;
    public static final int back_button_normal = 0x7f080004;
}
