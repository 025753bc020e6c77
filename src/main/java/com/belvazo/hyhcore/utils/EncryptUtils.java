/*
 * Wraps the native Encrypt routine for request and response bodies. encryptWithCrc encrypts,
 * Base64-encodes and prepends an 8-byte checksum, and decryptWithCrc checks that checksum, decodes
 * and decrypts. Both choose the cipher type and key from appcode in the same way and pass the
 * device id and IV seed as further key material, so both sides must agree on those values.
 */
package com.belvazo.hyhcore.utils;

import android.util.Log;

import com.belvazo.hyhlibrary.util.Logger;

import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

import org.apache.commons.codec.binary.Base64;

public class EncryptUtils {

    /**
     * An appcode in this list forces type 1 and key "0", overriding the caller's encType and key.
     */
    private static List<String> typeOneCodes = Arrays.asList(
            "9001", "2", "9002", "10001", "90001"
            , "10002", "10005", "90005", "10004", "90004"
            , "10101", "10019", "10021", "10020", "90020", "90021");
    /**
     * Same override with type 2; codes in neither list keep the caller's values.
     */
    private static List<String> typeTwoCodes = Arrays.asList("10007", "90007");


    /**
     * encryptWithCrc passes 0 as the second argument, and decryptWithCrc passes 1.
     */
    public static native byte[] Encrypt(byte[] srcbyte, int srcByteLen, byte[] imeiKey, byte[] ivKey, byte[] appKey, int encType);

    /**
     * Encrypts and Base64-encodes the data, then prefixes the 8-byte hex CRC32 of the encoded body.
     */
    public static byte[] encryptWithCrc(byte[] srcbyte, String appcode, String key, int encType) {

        if (srcbyte == null) return null;
        int type = encType;
        String appUsed = key;

        if (typeOneCodes.contains(appcode)) {
            type = 1;
            appUsed = "0";
        } else if (typeTwoCodes.contains(appcode)) {
            type = 2;
            appUsed = "0";
        }

        try {
            byte[] encrypt = Encrypt(srcbyte, 0, DeviceUtils.getDeviceId().getBytes("UTF-8"), String.valueOf(DeviceUtils.getIvSeed()).getBytes("UTF-8"), appUsed.getBytes("UTF-8"), type);
            encrypt = Base64.encodeBase64(encrypt);
            CRC32 crc32 = new CRC32();
            crc32.update(encrypt);
            // Long.toHexString drops leading zeros: a CRC of 0x00ab12cd gives the 6 bytes
            // "ab12cd", which are copied into positions 2 to 7, so positions 0 and 1 stay 0x00
            // bytes rather than the character '0'.
            byte[] crcbyte = Long.toHexString(crc32.getValue()).getBytes("UTF-8");
            byte[] descrc = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
            System.arraycopy(crcbyte, 0, descrc, descrc.length - crcbyte.length, crcbyte.length);
            byte[] des = new byte[descrc.length + encrypt.length];
            System.arraycopy(descrc, 0, des, 0, descrc.length);
            System.arraycopy(encrypt, 0, des, descrc.length, encrypt.length);
            return des;
        } catch (Exception e) {
            // Any failure, including encoding or native errors, is logged and yields null.
            Logger.logException("en", e);
        }
        return null;
    }

    /**
     * Checks the 8-byte hex CRC32 prefix, then Base64-decodes and decrypts the rest.
     */
    public static byte[] decryptWithCrc(byte[] srcbyte, String appcode, String key, int encType) {

        byte[] result = null;
        // At least one byte must follow the 8-byte checksum.
        if (srcbyte == null || srcbyte.length <= 8) {
            Logger.e("httpcall", "srcbyte == null");
            return null;
        }
        try {
            byte[] crcbyte = new byte[8];
            byte[] otherbyte = new byte[srcbyte.length - 8];
            System.arraycopy(srcbyte, 0, crcbyte, 0, crcbyte.length);
            System.arraycopy(srcbyte, 8, otherbyte, 0, srcbyte.length - 8);
            CRC32 crc32 = new CRC32();
            // The checksum covers the Base64 text, so it is checked before decoding and padded
            // exactly as in encryptWithCrc.
            crc32.update(otherbyte);
            byte[] pascrcbyte = Long.toHexString(crc32.getValue()).getBytes("UTF-8");
            byte[] nosrccrc = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
            System.arraycopy(pascrcbyte, 0, nosrccrc, nosrccrc.length - pascrcbyte.length, pascrcbyte.length);
            try {
                if (!Arrays.equals(nosrccrc, crcbyte)) {
                    Logger.e("httpcall", "crc 校验失败");
                    return null;
                }
                otherbyte = Base64.decodeBase64(otherbyte);
                int type = encType;
                String appUsed = key;
                if (typeOneCodes.contains(appcode)) {
                    type = 1;
                    appUsed = "0";
                } else if (typeTwoCodes.contains(appcode)) {
                    type = 2;
                    appUsed = "0";
                }

                result = Encrypt(otherbyte, 1, DeviceUtils.getDeviceId().getBytes("UTF-8"), String.valueOf(DeviceUtils.getIvSeed()).getBytes("UTF-8")
                        , appUsed.getBytes("UTF-8"), type);
                return result;

            } catch (Exception e) {
                Logger.e("httpcall", "EncryptUtils: getBytesException + " + Log.getStackTraceString(e));
            }
        } catch (Exception e) {
            Logger.e("httpcall", "EncryptUtils: getBytesException + " + Log.getStackTraceString(e));
        }
        // Reached only after a caught exception, when result is still null.
        return result;
    }


    static {
        // Loads the native library that provides Encrypt when the class is first initialized.
        System.loadLibrary("GetKey");
    }
}
