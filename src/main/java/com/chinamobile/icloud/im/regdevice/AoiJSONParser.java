/*
 * Turns a JSON-RPC style AOI response string into an AoiMessage. parserResult walks the top-level
 * keys, copies known string fields and turns "result" into an int. It hands the "params" and
 * "error" values, as JSON text, to parserParams and parseError, which parse them again as nested
 * objects and fill further fields. Unknown keys are ignored. Parse failures leave the affected
 * fields at their AoiMessage defaults instead of raising, so a caller always gets a message
 * object.
 */
package com.chinamobile.icloud.im.regdevice;

import android.text.TextUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AoiJSONParser {

    /**
     * Fills errorCode and errorMessage from the nested error object. Missing keys keep the
     * AoiMessage defaults of -1 and the default timeout text.
     */
    private static void parseError(String error, AoiMessage aoiMessage) {
        try {
            if (TextUtils.isEmpty(error)) {
                return;
            }
            JSONObject object = new JSONObject(error);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equals(AoiMessage.CODE)) {
                    String errorCode = object.optString(key);
                    try {
                        // A JSON null comes back from optString as the text "null"; it and an
                        // empty string both set code 0. Non-numeric text such as "E1" makes
                        // parseInt throw, which leaves errorCode unchanged.
                        if (errorCode.equals("null") || errorCode.equals("")) {
                            aoiMessage.setErrorCode(0);
                        } else {
                            int code = Integer.parseInt(errorCode);
                            aoiMessage.setErrorCode(code);
                        }
                    } catch (Exception e) {
                    }
                } else if (key.equals(AoiMessage.MESSAGE)) {
                    // Replaces the default error text only when the error object has a message
                    // key.
                    aoiMessage.setErrorMessage(object.optString(key));
                }
            }
        } catch (JSONException e) {
            // Both catches only print, so fields set before the failure stay set.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the sync-related fields from the nested params object; keys other than the six matched
     * here are skipped.
     */
    private static void parserParams(String params, AoiMessage aoiMessage) {
        try {
            if (TextUtils.isEmpty(params)) {
                return;
            }
            JSONObject object = new JSONObject(params);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equals(AoiMessage.CONTACTUSERID)) {
                    aoiMessage.setContactUserId(object.optString(key));
                } else if (key.equals(AoiMessage.SYNCSN)) {
                    aoiMessage.setSyncSn(object.optString(key));
                } else if (key.equals(AoiMessage.SYNCBATCHNUMBER)) {
                    aoiMessage.setSyncBatchNumber(object.optString(key));
                } else if (key.equals(AoiMessage.HASCONFIRM)) {
                    String hasConfirm = object.optString(key);
                    // Only the exact text "false" gives false. "true", "0", "null" or any other
                    // value give true. If the key is absent, hasConfirm keeps its default of
                    // false.
                    if (hasConfirm.equals("false")) {
                        aoiMessage.setHasConfirm(false);
                    } else {
                        aoiMessage.setHasConfirm(true);
                    }
                } else if (key.equals(AoiMessage.CONFIRMTEXT)) {
                    aoiMessage.setConfirmText(object.optString(key));
                } else if (key.equals(AoiMessage.UPDATETIME)) {
                    aoiMessage.setUpdateTime(object.optString(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析AOI返回来的数据
     *
     * @param aoiJson
     * @return
     */
    public static AoiMessage parserResult(String aoiJson) {
        // A fresh message is returned even for null or empty input, so callers never get null;
        // resultCode then stays 0.
        AoiMessage aoiMessage = new AoiMessage();
        if (TextUtils.isEmpty(aoiJson)) {
            return aoiMessage;
        }
        try {
            JSONObject object = new JSONObject(aoiJson);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equals(AoiMessage.RESULT)) {
                    // 无法解析时结果码为0
                    int res = 0;
                    try {
                        // Example: "result":1 reads as "1" and gives 1. "result":"ok" fails
                        // parseInt and gives 0, the same as a missing key.
                        res = Integer.parseInt(object.optString(key));
                    } catch (Exception e) {
                    }
                    aoiMessage.setResultCode(res);
                } else if (key.equals(AoiMessage.ISBIND)) {
                    String bind = object.optString(key);
                    aoiMessage.setIsBind(bind);
                } else if (key.equals(AoiMessage.METHOD)) {
                    String method = object.optString(key);
                    aoiMessage.setAoiMethod(method);
                } else if (key.equals(AoiMessage.SYNCSN)) {
                    String aoiSyncSn = object.optString(key);
                    aoiMessage.setSyncSn(aoiSyncSn);
                } else if (key.equals(AoiMessage.BIND_CCID)) {
                    String bindCCid = object.optString(key);
                    aoiMessage.setBind_ccId(bindCCid);
                } else if (key.equals(AoiMessage.BIND_MOBILE)) {
                    String bindMobile = object.optString(key);
                    aoiMessage.setBind_mobile(bindMobile);
                } else if (key.equals(AoiMessage.JSONRPC)) {
                    String jsonrpc = object.optString(key);
                    aoiMessage.setJsonrpc(jsonrpc);
                } else if (key.equals(AoiMessage.PARAMS)) {
                    String params = object.optString(key);
                    // optString yields the nested object's JSON text, which parserParams parses a
                    // second time.
                    parserParams(params, aoiMessage);
                } else if (key.equals(AoiMessage.ERROR)) {
                    String error = object.optString(key);
                    parseError(error, aoiMessage);
                }
            }
        } catch (Exception e) {
        }
        // A malformed top-level document still returns the message with whatever fields were
        // filled before the exception.
        return aoiMessage;
    }


}
