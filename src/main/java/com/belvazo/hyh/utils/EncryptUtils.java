/*
 * Frames network payloads with an 8-byte CRC32 header around the native Encrypt call. Encryption
 * runs Encrypt, then a.a.a, then prepends the checksum. Decryption checks the checksum, runs
 * a.a.b, then calls Encrypt again. Both directions pick the user ID and mode flag from the request
 * id and User.INSTANCE login state, so a response must be handled with the same id as its request.
 */
package com.belvazo.hyh.utils;

import android.util.Log;

import com.belvazo.hyh.engine.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

/**
 * 网络请求加密和解密，数据前附带8字节CRC校验
 *
 */

public class EncryptUtils {
    static {
        // Runs before either native method can be used; if the library cannot load, class
        // initialization fails.
        System.loadLibrary("GetKey");
    }

    public static native byte[] Encrypt(byte[] srcBuf, int charset, byte[] pubKey, byte[] springSec,
                                        byte[] userId, int isMiMa);

    // 这些接口不使用用户ID加密
    private static List<String> specialIds = new ArrayList<>(Arrays.asList("9001", "2",
            "9002", "10001", "90001",
            "10002", "10005", "90005",
            "10007", "90007", "10004", "90004", "10101", "10019"));

    public static byte[] encryptWithChecksum(byte[] los, String id) {
        if (los == null) {
            return null;
        }
        // Zero bytes, not '0' characters, pad the hex checksum when it has fewer than 8 digits.
        byte[] crcBytes = {0, 0, 0, 0, 0, 0, 0, 0};
        String userId = "0";
        int isMiMa = 0;
        // Ids in specialIds always send user ID "0" with mode 1. Other ids send the second ID with
        // mode 0 when logged in, and otherwise "0" with mode 0.
        if (specialIds.contains(id)) {
            isMiMa = 1;
        } else if (User.INSTANCE.isLogin()) {
            isMiMa = 0;
            userId = String.valueOf(User.INSTANCE.getSecondId());
        }
        try {
            byte[] encryptedBytes = Encrypt(los, 0, KeyProvider.getPubKey().getBytes("UTF-8"), String
                    .valueOf(FlowUtils.getSecret()).getBytes("UTF-8"), userId.getBytes("UTF-8"), isMiMa);
            // The checksum covers the output of a.a.a, which is the form the receiving side
            // checks.
            encryptedBytes = org.apache.commons.codec.a.a.a(encryptedBytes);
            CRC32 crc32 = new CRC32();
            crc32.update(encryptedBytes);
            long value = crc32.getValue();
            String s = Long.toHexString(value);
            byte[] bytes = s.getBytes("UTF-8");
            // Long.toHexString drops leading zeros, so the digits are right-aligned: CRC 0x1a2b3c
            // gives "1a2b3c", stored in bytes 2..7, with bytes 0..1 left as 0.
            System.arraycopy(bytes, 0, crcBytes, crcBytes.length - bytes.length, bytes.length);
            byte[] res = new byte[encryptedBytes.length + 8];
            System.arraycopy(crcBytes, 0, res, 0, 8);
            System.arraycopy(encryptedBytes, 0, res, crcBytes.length, encryptedBytes.length);
            return res;
        } catch (Exception e) {
            // Any exception is logged and gives null, the same result as null input.
            Log.e("en", Log.getStackTraceString(e));
            return null;
        }
    }

    public static byte[] decryptWithChecksum(byte[] los, String id) {
        // At least one payload byte must follow the 8-byte header.
        if (los == null || los.length <= 8) {
            return null;
        }
        try {
            byte[] crcBytes = new byte[8];
            byte[] signBytes = new byte[los.length - 8];
            System.arraycopy(los, 0, crcBytes, 0, crcBytes.length);
            System.arraycopy(los, 8, signBytes, 0, signBytes.length);
            CRC32 crc32 = new CRC32();
            crc32.update(signBytes);
            long value = crc32.getValue();
            String s = Long.toHexString(value);
            byte[] expectedCRC = s.getBytes("UTF-8");
            byte[] reallyCRC = {0, 0, 0, 0, 0, 0, 0, 0};
            // The header is rebuilt exactly as in encryptWithChecksum, so the padded forms compare
            // byte for byte.
            System.arraycopy(expectedCRC, 0, reallyCRC, reallyCRC.length - expectedCRC.length,
                    expectedCRC.length);
            if (Arrays.equals(reallyCRC, crcBytes)) {
                // a.a.b runs only once the checksum matches, mirroring the a.a.a step in
                // encryptWithChecksum.
                signBytes = org.apache.commons.codec.a.a.b(signBytes);
                String userId;
                int isMimi;
                if (specialIds.contains(id)) {
                    userId = "0";
                    isMimi = 1;
                } else if (User.INSTANCE.isLogin()) {
                    userId = String.valueOf(User.INSTANCE.getSecondId());
                    isMimi = 0;
                } else {
                    userId = "0";
                    isMimi = 0;
                }
                // Decryption also goes through native Encrypt, with 1 in the argument where
                // encryptWithChecksum passes 0.
                return Encrypt(signBytes, 1, KeyProvider.getPubKey().getBytes("UTF-8"), String
                        .valueOf(FlowUtils.getSecret()).getBytes("UTF-8"), userId.getBytes("UTF-8"), isMimi);
            } else {
                Log.e("en", "crc 校验失败");
                return null;
            }
        } catch (Exception e) {
            // Exceptions here are not logged, so callers get null just as for a checksum mismatch.
            return null;
        }
    }
}
