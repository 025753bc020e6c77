package app.state;

/**
 * 服务端按运营商下发的认证方式开关：wap 网关取号(认证方式 3)、sms 短信验证码(2)、upSms 上行短信(1)
 */
public class CarrierSwitches {
    public static boolean cmccWap = true;
    public static boolean cmccSms = true;
    public static boolean cmccUpSms = false;
    public static boolean cuccWap = false;
    public static boolean cuccSms = false;
    public static boolean cuccUpSms = false;
    public static boolean ctccWap = false;
    public static boolean ctccSms = false;
    public static boolean ctccUpSms = false;

    /** 打开的认证方式，如 "32" */
    public static String getSupportedAuthTypes() {
        StringBuilder types = new StringBuilder();
        if (cmccWap || cuccWap || ctccWap) {
            types.append('3');
        }
        if (cmccSms || cuccSms || ctccSms) {
            types.append('2');
        }
        if (cmccUpSms || cuccUpSms || ctccUpSms) {
            types.append('1');
        }
        return types.toString();
    }
}
