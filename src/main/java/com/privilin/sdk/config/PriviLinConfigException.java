/*
 * Maps a numeric error code to a short message in Chinese or English, chosen by
 * SDKSettings.isChinese, and stores both. Despite its name it does not extend Throwable, so it is
 * passed around as a value rather than thrown. The int constructor and setCode both set the code
 * and the message together through getMessage(int). Codes are grouped by their leading digit:
 * 1xxxx for connection and GATT service setup, 2xxxx for writing and the passkey, 3xxxx for device
 * type and reading, 4xxxx for lookup, parsing and empty input, and 5xxxx for LED changes.
 */
package com.privilin.sdk.config;

import com.privilin.sdk.locate.SDKSettings;

/**
 * 设备配置的错误异常类
 *
 */
public class PriviLinConfigException {
    // 错误码
    private int code = 0;
    // 错误信息
    private String message = "";

    /**
     * Leaves code 0 and an empty message; 0 matches no case in getMessage(int), so setCode(0)
     * gives the same state.
     */
    public PriviLinConfigException() {

    }

    public PriviLinConfigException(int code) {
        this.code = code;
        this.message = getMessage(code);
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns the text fixed when the code was set; a later change of SDKSettings.isChinese does
     * not alter it until setCode is called again.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Looks the code up without touching the fields, so it can be called for any code; the
     * language flag is read again on each call.
     */
    public String getMessage(int code) {
        String errorStr = "";
        switch (code) {
            // 连接设备失败
            case 10000:
                errorStr = SDKSettings.isChinese ? "连接设备失败" : "Connect Device Failed.";
                break;

            // 连接设备超时
            case 10001:
                errorStr = SDKSettings.isChinese ? "连接设备超时" : "Connect Device Timeout.";
                break;

            // 获取GATT Service失败
            case 10002:
                errorStr = SDKSettings.isChinese ? "获取GATT Service失败" : "Get GATT Service Failed.";
                break;

            // 获取GATT Service超时
            case 10003:
                errorStr = SDKSettings.isChinese ? "获取GATT Service超时" : "Get GATT Service Timeout.";
                break;

            // 连接验证失败
            case 20001:
                errorStr = SDKSettings.isChinese ? "连接验证失败" : "Connection Verification Failed.";
                break;

            // 写入失败
            case 20002:
            // Cases without a break fall through, so 20002, 20003 and 20004 all yield the same
            // write-failure text.
            case 20003:
            case 20004:
                errorStr = SDKSettings.isChinese ? "写入失败" : "Write Failed.";
                break;

            // 写入错误
            case 20005:
            case 20006:
                errorStr = SDKSettings.isChinese ? "写入错误" : "Write False.";
                break;

            // 防篡改密钥错误
            case 20007:
                errorStr = SDKSettings.isChinese ? "防篡改密钥错误" : "Passkey False.";
                break;

            // 写Characteristic失败
            case 20008:
                errorStr = SDKSettings.isChinese ? "写Characteristic失败" : "Write Characteristic Failed.";
                break;

            // 开启防篡改模式请填写防篡改密钥
            case 20009:
                errorStr = SDKSettings.isChinese ? "开启防篡改模式请填写防篡改密钥" : "Please Fill in Passkey First.";
                break;

            // 设备当前已经处于防篡改模式下
            case 20010:
                errorStr = SDKSettings.isChinese ? "AcmeTag当前已经处于防篡改模式下" : "At Present Already in Passkey Mode.";
                break;

            // 设备类型不符
            case 30001:
                errorStr = SDKSettings.isChinese ? "非AcmeTag" : "Is't AcmeTag, can' config!";
                break;

            // 读取信息失败
            case 30002:
            // The six codes 30002 to 30007 share one read-failure text through fall-through.
            case 30003:
            case 30004:
            case 30005:
            case 30006:
            case 30007:
                errorStr = SDKSettings.isChinese ? "读取信息失败" : "Read Datas Failed.";
                break;

            // 写Characteristic失败
            case 30008:
                // 30008 gives the same text as 20008, though it sits in the 3xxxx group.
                errorStr = SDKSettings.isChinese ? "写Characteristic失败" : "Write Characteristic Failed.";
                break;

            // Gatt Service没有找到
            case 40001:
                errorStr = SDKSettings.isChinese ? "Gatt Service没有找到" : "Can not found Gatt Service.";
                break;

            // Characteristic没有找到
            case 40002:
                errorStr = SDKSettings.isChinese ? "Characteristic没有找到" : "Can not found Characteristic.";
                break;

            // 读取的数据解析失败
            case 40003:
                errorStr = SDKSettings.isChinese ? "读取的数据解析失败" : "Analyze Read Datas Failed.";
                break;

            // 输入的数据为空
            case 40006:
                errorStr = SDKSettings.isChinese ? "输入的数据为空" : "Input Datas Empty.";
                break;

            // 改变led状态失败，iBeacon版本不支持
            case 50001:
                errorStr = SDKSettings.isChinese ? "改变led状态失败，iBeacon版本不支持" : "Change Led Status Failed, this Version is not Supported";
                break;

            // 改变led状态失败，设置的值有错
            case 50002:
                errorStr = SDKSettings.isChinese ? "改变led状态失败，设置的值有错" : "Change Led Status Failed, Setting Value Error.";
                break;

            // Any code not listed, such as 40004, 40005 or 50003, returns no text and raises no
            // error.
            default:
                break;
        }

        return errorStr;
    }

    /**
     * Recomputes the message along with the code, so getCode and getMessage always describe the
     * same error.
     */
    public void setCode(int code) {
        this.code = code;
        this.message = getMessage(code);
    }
}
