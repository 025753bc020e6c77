package com.valrerex.analitics.common;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PushbackInputStream;

/**
 * Base64 text to bytes, four characters to three bytes, 72 characters a line. Line breaks and
 * other characters outside the alphabet are skipped; '=' ends a block early.
 */
public class DefaultStreamBlockEncoder extends StreamBlockEncoder {
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    @Override
    protected int getBlockSize() {
        return 4;
    }

    @Override
    protected int getTotalLength() {
        return 72;
    }

    @Override
    protected void writeBlock(PushbackInputStream in, OutputStream out, int size) throws IOException {
        int[] sextets = new int[4];
        int count = 0;
        while (count < 4) {
            int c = in.read();
            if (c == -1) {
                if (count == 0) {
                    throw new CEStreamExhausted();
                }
                break;
            }
            if (c == '=') {
                break;
            }
            int v = ALPHABET.indexOf(c);
            if (v >= 0) {
                sextets[count++] = v;
            }
        }
        if (count >= 2) {
            out.write((sextets[0] << 2) | (sextets[1] >> 4));
        }
        if (count >= 3) {
            out.write(((sextets[1] & 0xf) << 4) | (sextets[2] >> 2));
        }
        if (count == 4) {
            out.write(((sextets[2] & 0x3) << 6) | sextets[3]);
        }
    }
}
