/*
 * Callbacks for a download sink: prepare opens the destination from response headers, writeData
 * appends chunks, finish or onError ends the transfer, and close releases the stream.
 */
package com.zendarel.utils.download.http;

public interface DownloadWorker {
    int writeData(byte[] data, int size);

    int prepare(long contentLength, String mimeType, String url, String method, String contentDisposition,
            String contentLocation);

    void finish();

    void close();

    void onError(int errorID, String errorMsg);

    String getErrorMessage();
}
