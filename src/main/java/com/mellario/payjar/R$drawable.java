/*
 * Fixed int ids for drawable names, one per field, with no behaviour of their own.
 */
package com.mellario.payjar;

public final class R$drawable {
    /**
     * All values share the 0x7f02 prefix. The low bytes cover 0x01 to 0x0c with no gap or repeat,
     * so no two of the 12 names collide, though the order here is not numeric.
     */
    public static final int sm_pay_comfirm_normal = 0x7f02000a;
    public static final int sm_auth_button = 0x7f020004;
    public static final int sm_auth_btn_bg_normal = 0x7f020002;
    public static final int sm_close_btn = 0x7f020005;
    public static final int sm_close_btn_normal = 0x7f020006;
    public static final int sm_auth_btn_bg_select = 0x7f020003;
    public static final int sm_pay_bg = 0x7f020008;
    public static final int sm_pay_comfirm_selected = 0x7f02000b;
    public static final int sm_close_btn_select = 0x7f020007;
    public static final int sm_auth_btn_bg_gray = 0x7f020001;
    public static final int sm_pay_comfirm_button = 0x7f020009;
    public static final int sm_phone = 0x7f02000c;
}
