/*
 * Block-stream encoder base class for this package. It has the same contract as the codec base
 * class. Subclasses supply the block size, the total length per round and writeBlock. encodeStream
 * splits each round into full blocks plus a remainder, calls onBlockEnd after each round and ends
 * when CEStreamExhausted is thrown. encodeString feeds a string through that loop into a byte
 * array.
 */
package com.valrerex.analitics.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

public abstract class StreamBlockEncoder {

    /**
     * 按块编码输入流，直到流读完
     */
    public void encodeStream(InputStream in, OutputStream out) throws IOException {
        PushbackInputStream inStream = new PushbackInputStream(in);
        onStreamStart(inStream,out);

        try {
            while (true) {
                int blockLength, total = 0, length;
                length = readTotalLength(inStream, out);
                // blockLength is the end offset the next full block would reach. The loop writes
                // full blocks while that stays below length. For example, with block size 4 and
                // length 10, it writes 4 and 4 (total 8), then 12 ≠ 10 leaves a final block of 2.
                while ( ( blockLength = total + getBlockSize() ) < length) {
                    writeBlock(inStream, out, getBlockSize());
                    total += getBlockSize();
                }

                // An exact fit, such as length 8, writes the last block at full size. A length of
                // 0 would pass 0 - 0 = 0 to writeBlock, so subclasses must accept a zero size.
                if ( blockLength == length ) {
                    writeBlock(inStream, out, getBlockSize());
                } else {
                    writeBlock(inStream, out, length-total);
                }

                onBlockEnd(inStream,out);
            }
        } catch ( CEStreamExhausted e ) {
            // Any other IOException skips onStreamEnd and propagates to the caller.
            onStreamEnd(inStream, out);
        }
    }

    public byte[] encodeString(String in) throws IOException {
        byte[] byteIn = new byte[in.length()];

        // Each char is truncated to its low byte, so text outside Latin-1 is not preserved.
        in.getBytes(0, in.length(), byteIn, 0);
        InputStream bais = new ByteArrayInputStream(byteIn);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        encodeStream(bais, baos);

        return baos.toByteArray();
    }

    protected void onStreamStart( PushbackInputStream in, OutputStream out ) {
        /* default null */
    }

    protected void onStreamEnd( PushbackInputStream in,OutputStream out ) {
        /* default null */
    }

    protected void onBlockEnd( PushbackInputStream in, OutputStream out ) {
        /* default null */
    }

    abstract protected int getBlockSize();

    protected int readTotalLength(PushbackInputStream inStream, OutputStream outStream) {
        return getTotalLength();
    }

    abstract protected int getTotalLength();

    protected int readBlock(InputStream in, byte[] buffer, int offset, int size)
            throws IOException {

        for ( int i = 0; i < size; i++ ) {
            int integer = in.read();
            if ( integer == -1 ) {
                // This distinguishes "nothing left" (-1) from a partial final block, for example 2
                // bytes when 4 were requested.
                return ( ( i == 0 ) ? -1 : i );
            }

            buffer[offset+i] = (byte)integer;
        }

        return size;
    }

    abstract protected void writeBlock(PushbackInputStream in, OutputStream out, int size) throws IOException;
}
