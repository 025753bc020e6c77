package com.cmic.sso.sdk.utils.codec;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Base64 编码：每块 3 字节编为 4 个字符，每行 57 字节，行尾换行
 */
public class KeyStreamCodec extends BlockStreamCodec {
    private static final char[] TABLE =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    @Override
    protected int getBlockSize() {
        return 3;
    }

    @Override
    protected int getTotalLength() {
        return 57;
    }

    @Override
    protected void onBlockEnd(PushbackInputStream in, OutputStream out) {
        try {
            out.write('\n');
        } catch (IOException e) {
            // 内存输出流不会失败
        }
    }

    @Override
    protected void writeBlock(PushbackInputStream in, OutputStream out, int size) throws IOException {
        byte[] buf = new byte[3];
        int n = readBlock(in, buf, 0, size);
        if (n <= 0) {
            throw new CEStreamExhausted();
        }
        int b0 = buf[0] & 0xff;
        int b1 = n > 1 ? buf[1] & 0xff : 0;
        int b2 = n > 2 ? buf[2] & 0xff : 0;
        out.write(TABLE[b0 >>> 2]);
        out.write(TABLE[((b0 << 4) & 0x30) | (b1 >>> 4)]);
        out.write(n > 1 ? TABLE[((b1 << 2) & 0x3c) | (b2 >>> 6)] : '=');
        out.write(n > 2 ? TABLE[b2 & 0x3f] : '=');
        if (n < size) {
            throw new CEStreamExhausted();
        }
    }
}
