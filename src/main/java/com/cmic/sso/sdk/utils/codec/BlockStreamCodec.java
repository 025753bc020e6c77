/*
 * An abstract block encoder. encodeStream repeatedly asks the subclass for a total length and
 * writes it out in getBlockSize() chunks through writeBlock, with optional hooks at stream start,
 * block end and stream end. The only normal exit is a CEStreamExhausted thrown from the subclass
 * calls, which triggers onStreamEnd.
 */
package com.cmic.sso.sdk.utils.codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;

public abstract class BlockStreamCodec {

	/**
	 * 按块编码输入流，直到流读完
	 */
	public void encodeStream(InputStream in, OutputStream out) throws IOException {
		PushbackInputStream inStream = new PushbackInputStream(in);
		onStreamStart(inStream, out);

		try {
			while (true) {
				int blockLength, total = 0, length;
				length = readTotalLength(inStream, out);
				// With block size 3 and length 8, two full blocks are written (total 6), then 9 ≠
				// 8 sends the remaining 2. With length 6, the loop writes one block and the
				// equality branch writes the second full block.
				while ((blockLength = total + getBlockSize()) < length) {
					writeBlock(inStream, out, getBlockSize());
					total += getBlockSize();
				}

				if (blockLength == length) {
					writeBlock(inStream, out, getBlockSize());
				} else {
					writeBlock(inStream, out, length - total);
				}

				onBlockEnd(inStream, out);
			}
		} catch (CEStreamExhausted e) {
			onStreamEnd(inStream, out);
		}
	}

	/**
	 * 编码字符串并返回byte形式
	 */
	public byte[] encodeString(String in) throws IOException {
		// The deprecated getBytes keeps only the low 8 bits of each char, so the input length
		// equals the char count.
		byte[] byteIn = new byte[in.length()];

		in.getBytes(0, in.length(), byteIn, 0);
		InputStream bais = new ByteArrayInputStream(byteIn);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		encodeStream(bais, baos);
		return baos.toByteArray();
	}

	protected void onStreamStart(PushbackInputStream in, OutputStream out) {
		/* default null */
	}

	protected void onStreamEnd(PushbackInputStream in, OutputStream out) {
		/* default null */
	}

	protected void onBlockEnd(PushbackInputStream in, OutputStream out) {
		/* default null */
	}

	abstract protected int getBlockSize();


	protected int readTotalLength(PushbackInputStream inStream, OutputStream outStream) {
		return getTotalLength();
	}

	abstract protected int getTotalLength();

	protected int readBlock(InputStream in, byte[] buffer, int offset, int size) throws IOException {
		int i;
		for (i = 0; i < size; i++) {
			int integer = in.read();
			if (integer == -1) {
				// This returns -1 only when end of stream comes before any byte. A short read
				// returns the count read, and a full read returns size.
				return ((i == 0) ? -1 : i);
			}

			buffer[offset + i] = (byte) integer;
		}

		return size;
	}

	abstract protected void writeBlock(PushbackInputStream in, OutputStream out, int size) throws IOException;
}
