package com.ixvevik.player.misc;

import java.io.IOException;

/** Media bytes supplied by the app instead of a url: read at a position, size, close. */
public interface IMediaDataSource {
    int readAt(long position, byte[] buffer, int offset, int size) throws IOException;

    long getSize() throws IOException;

    void close() throws IOException;
}
