/*
 * Fixed int ids for view names, one constant per field, used only as values.
 */
package com.mellario.payjar;

public final class R$id {
    /**
     * All 20 values share the 0x7f09 prefix, with low bytes 0x00 to 0x13 and none repeated. A new
     * id must avoid every one of these, and the listing is not in numeric order.
     */
    public static final int main_sky_pay_button_rl = 0x7f090011;
    public static final int main_sky_pay_inside_ll = 0x7f090003;
    public static final int pay_progressBar = 0x7f09000d;
    public static final int auth_btn = 0x7f090005;
    public static final int tv_hint = 0x7f09000f;
    public static final int main_sky_pay_ll = 0x7f090001;
    public static final int main_sky_pay_middle_rl = 0x7f090009;
    public static final int main_sky_pay_middle_inside_rl = 0x7f09000c;
    public static final int comfirm_btn = 0x7f090013;
    public static final int cancel_btn = 0x7f090008;
    public static final int main_sky_pay_top_rl = 0x7f090004;
    public static final int iv_user_phone = 0x7f090006;
    public static final int main_sm_sky_pay_fl = 0x7f090000;
    public static final int main_sky_pay_rl = 0x7f090002;
    public static final int tv_cp_hint = 0x7f09000e;
    public static final int main_sky_pay_sv_ll = 0x7f09000b;
    public static final int main_sky_pay_sv = 0x7f09000a;
    public static final int main_sky_pay_button_ll = 0x7f090012;
    public static final int tv_user_phone = 0x7f090007;
    public static final int hint_progressBar = 0x7f090010;
}
