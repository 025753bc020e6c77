/*
 * Compresses a byte array with GZIP and then XORs every output byte with 5, so a reader must XOR
 * each byte with 5 again before decompressing.
 */
package com.zendarel.adutil;

import android.os.Build;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public class GzipUtils {
    public static byte[] compress(byte[] data) {
        // A null input, or an IOException during compression, yields null.
        if (data == null) return null;
        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        GZIPOutputStream gos = null;
        byte[] dataTo = null;
        try {
            gos = new GZIPOutputStream(bas);
            gos.write(data);
            gos.finish();
            // The extra flush after finish runs only below API level 19 (KitKat).
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                gos.flush();
            }
            dataTo = bas.toByteArray();
            for (int i = 0; i < dataTo.length; i++) {
                // Example: the GZIP magic byte 0x1f becomes 0x1a. Applying XOR 5 twice restores
                // the original byte.
                dataTo[i] = (byte) (dataTo[i] ^ 5);
            }
        } catch (IOException e) {
            LogReporter.logCacheError(1,e.getMessage(),null);
            e.printStackTrace();
        } finally {
            try {
                if (gos != null) {
                    gos.close();
                }
                bas.close();
            } catch (IOException e) {
                LogReporter.logCacheError(1,e.getMessage(),null);
                e.printStackTrace();
            }
        }
        return dataTo;
    }


}
