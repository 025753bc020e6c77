/*
 * Writes an HTTP download into a temporary file and renames it when the transfer completes,
 * reporting progress and status to a TaskCallback. start or resume works out the save directory
 * and passes the URL to a ChunkDownloader bound to this worker. prepare then derives a file name
 * and extension from the headers and URL, checks free space, and opens a ".tmp" file in append
 * mode. writeData appends bytes and throttles progress reports, and finish renames the temporary
 * file to its final name. writeData needs the stream that prepare opens, and finish needs the
 * tempPath that prepare sets, so the calls must come in that order. Once cancel sets the cancelled
 * flag, most calls return -2 or skip listener notifications.
 */
package com.zendarel.utils.download.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.webkit.MimeTypeMap;

import com.zendarel.adutil.LogReporter;
import com.zendarel.utils.download.callback.TaskCallback;
import com.zendarel.utils.download.task2.DownloadListener2;
import com.zendarel.utils.download.helper.storage.StorageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpDownloadWorker implements DownloadWorker, DownloadListener2 {

    static {
        new Random(SystemClock.uptimeMillis());
    }

    @SuppressLint("DefaultLocale")
    private static String mimeToExtension(String mimeType, boolean needDefault) {
        String extension = null;
        if (mimeType != null) {
            extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            if (extension != null) {
                extension = "." + extension;
            }
        }
        if (extension == null) {
            if (mimeType != null && mimeType.toLowerCase().startsWith("text/")) {
                if (mimeType.equalsIgnoreCase("text/html")) {
                    extension = ".html";
                } else if (needDefault) {
                    extension = ".txt";
                }
            } else if (needDefault) {
                extension = ".bin";
            }
        }

        return extension;
    }

    /**
     * Only a quoted filename in an "attachment" header matches, e.g. attachment;
     * filename="a/b.zip" yields "a/b.zip". Unquoted names or inline dispositions return null, and
     * the match is case-sensitive.
     */
    private static String parseDispositionName(final String contentDisposition) {
        try {
            Matcher m = CONTENT_DISPOSITION_PATTERN.matcher(contentDisposition);
            if (m.find()) {
                return m.group(1);
            }
        } catch (IllegalStateException ex) {
            // This function is defined as returning null when it can't parse the header
            LogReporter.logCacheError(1, "HttpDownload" + ex.getMessage(), null);
        }
        return null;
    }

    private static String resolveFileName(final String url, final String contentDisposition,
            final String contentLocation) {
        String filename = null;

        /*
         * 生成文件名时，最优先使用contentDisposition里包含的文件名（不能信任后缀）,
         * 其次尝试contentLocation里，
         * 如果还是没有，就从url里找，
         * 最后使用默认文件名。
         */

        // 如果contentDisposition里有filename， 最优先用，但注意有可能里面也包含路径
        if (contentDisposition != null) {
            filename = parseDispositionName(contentDisposition);
            if (filename != null) {
                // lastIndexOf('/') + 1 is 0 when there is no slash, so the name is cut only when a
                // path is present.
                int index = filename.lastIndexOf('/') + 1;
                if (index > 0) {
                    filename = filename.substring(index);
                }
            }
        }

        // 如果没有，就尝试contentLocation，也注意可能带路径
        if (filename == null && contentLocation != null) {
            filename = Uri.decode(contentLocation);
            // A location that ends in "/" or carries a query is dropped entirely, so the URL is
            // tried next.
            if (filename != null && !filename.endsWith("/") && filename.indexOf('?') < 0) {
                int index = filename.lastIndexOf('/') + 1;
                if (index > 0) {
                    filename = filename.substring(index);
                } else {
                    filename = filename;
                }
            } else {
                filename = null;
            }
        }

        // 还是没找到就从url里找
        if (filename == null) {
            filename = Uri.decode(url);
            if (filename != null && !filename.endsWith("/")) {
                int index = filename.lastIndexOf('/') + 1;
                if (index > 0) {
                    filename = filename.substring(index);
                }

                index = filename.lastIndexOf('?');
                if (index > 0) {
                    filename = filename.substring(0, index);
                }
            } else {
                filename = null;
            }

        }

        // 还是没找到则使用默认文件名
        if (filename == null) {
            filename = "downloadfile";
        }
        // 过滤一些不符的字符
        return filename.replaceAll("[^a-zA-Z0-9\\.\\-_]+", "_");
    }

    /**
     * dotIndex is the index of the last dot. If the name's own extension maps to mimeType, the
     * name's extension from dotIndex is kept. Otherwise the MIME-derived one wins, e.g. "a.dat" served as
     * image/png gives ".png", falling back to the name's own when MIME yields none.
     */
    private static String resolveExtension(final String mimeType, final String fileName, final int dotIndex) {
        String mimeExtension = null;
        // With no mimeType the name's own suffix is always used.
        if (mimeType != null) {
            int j = fileName.lastIndexOf('.');
            String fileMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(j + 1));
            if (fileMimeType != null && fileMimeType.equalsIgnoreCase(mimeType)) {
                mimeExtension = null;
            } else {
                // needDefault is false here, so an unmapped non-text type yields null and the
                // name's suffix survives instead of becoming ".bin".
                mimeExtension = mimeToExtension(mimeType, false);
            }
        }
        String extension = mimeExtension;

        if (extension == null) {
            extension = fileName.substring(dotIndex);
        }

        return extension;
    }

    /**
     * Returns {directory plus base name without extension, extension}, e.g. "/sdcard/dl" with
     * "report.pdf" and a null type gives {"/sdcard/dl/report", ".pdf"}. The extension is never
     * null, so finish can append it safely.
     */
    private static String[] resolveTargetPath(final String path, final String url,
            final String contentDisposition, final String contentLocation, final String mimeType,
            final String defaultExt) {

        // 得到合适的文件名
        final String cleanFileName = resolveFileName(url, contentDisposition, contentLocation);

        String fileName = cleanFileName;
        final int dotIndex = cleanFileName.lastIndexOf('.');
        String extension = null;
        // A name without a dot takes its extension from the MIME type with defaults, e.g.
        // "downloadfile" with a null type gets ".bin".
        if (dotIndex < 0) {
            extension = mimeToExtension(mimeType, true);
        } else {
            extension = resolveExtension(mimeType, cleanFileName, dotIndex);
            fileName = cleanFileName.substring(0, dotIndex);
        }
        // A separator is added only when the directory lacks one, so none is doubled.
        String filePath = (!path.endsWith(File.separator) ? path + File.separator : path) + fileName;

        return new String[] { filePath, extension };
    }

    private ChunkDownloader engine;
    private Context context;
    private long taskId;

    /**
     * Starts at 0 on start and at the partial file's length on resume, so the space check and
     * progress both count bytes already on disk.
     */
    private long downloadedBytes;
    private long totalBytes;
    private FileOutputStream outputStream;
    /**
     * The caller's path as given; finish uses it as the final name when directRename is set.
     */
    private String targetPath;
    /**
     * "<dir>/<name>.tmp", set by prepare unless resume already pointed it at an existing partial
     * file; closeStream clears it.
     */
    private String tempPath;
    private String saveDir;
    private String extension;
    /**
     * Nothing in this class clears the flag, so a worker stays cancelled after cancel.
     */
    private boolean cancelled;
    private TaskCallback listener;
    /**
     * One percent of totalBytes; below 100 bytes it is 0, so only the time gate limits reports.
     */
    private long progressStep;
    private long lastProgressTime;
    private long lastReportedBytes;
    private String errorMessage;
    private boolean directRename;
    private int type;
    private static final Pattern CONTENT_DISPOSITION_PATTERN = Pattern.compile("attachment;\\s*filename\\s*=\\s*\"([^\"]*)\"");

    /**
     * The ChunkDownloader is given this worker as its callback target.
     */
    public HttpDownloadWorker(long taskId, int type, Context context) {
        this.taskId = taskId;
        this.type = type;
        this.context = context;
        this.engine = new ChunkDownloader(context, this);
    }

    /**
     * Also clears tempPath, so finish computes the final name before calling this.
     */
    private void closeStream() {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException e) {
                LogReporter.logCacheError(1, "HttpDownload" + e.getMessage(), null);
            }
            outputStream = null;
        }
        tempPath = null;

    }

    @Override
    public synchronized void cancel() {
        // The flag is set before the engine is told to stop, so writeData and prepare calls
        // already in progress see it and return -2.
        cancelled = true;
        engine.cancel();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // A cancelled task gets no error callback, but the stream is closed either way.
        if (!cancelled && listener != null) {
            listener.onStatusChanged(errorCode, errorMsg, this);
        }
        closeStream();
    }

    @Override
    public int writeData(byte[] data, int size) {
        if (cancelled) {
            return -2;
        }
        try {
            outputStream.write(data, 0, size);
            if (cancelled) {
                return -2;
            }
            outputStream.flush();
            if (cancelled) {
                return -2;
            }
            downloadedBytes += size;
            // calculate current progress
            if (listener != null && downloadedBytes - lastReportedBytes >= progressStep) {
                long t = SystemClock.elapsedRealtime();
                if (t - lastProgressTime >= 40) {
                    // An unknown or zero total reports 0 percent rather than dividing by zero.
                    int progress = totalBytes > 0 ? (int) (downloadedBytes * 100 / totalBytes) : 0;
                    listener.onProgress(downloadedBytes, progress, this);
                    lastReportedBytes = downloadedBytes;
                    lastProgressTime = t;
                }
            }
        } catch (IOException e) {
            LogReporter.logCacheError(1, "HttpDownload" + e.getMessage(), null);
            errorMessage = e.getMessage();
            return 801815;
        }
        return 0;
    }

    @Override
    public long getTaskId() {
        return taskId;
    }

    @Override
    public void finish() {
        String fileName = null;
        if (directRename) {
            fileName = targetPath;
        } else {
            // Replaces the text after the last dot, e.g. "/sdcard/dl/report.tmp" with ".pdf"
            // becomes "/sdcard/dl/report.pdf".
            fileName = tempPath.substring(0, tempPath.lastIndexOf('.')) + extension;
        }

        File target = new File(fileName);
        // Any existing file at the final name is deleted first, so the downloaded file replaces
        // it.
        if (target.exists()) {
            target.delete();
        }
        new File(tempPath).renameTo(target);

        if (!cancelled && listener != null) {
            // Gives the listener the final path after the rename.
            listener.onNameChanged(fileName, this);
        }

        closeStream();

    }

    @Override
    public void setListener(TaskCallback listener) {
        this.listener = listener;
    }

    @Override
    public int getType() {

        return type;
    }

    @Override
    public void start(String url, byte[] postBody, String path, boolean directRename) {
        errorMessage = null;
        tempPath = null;

        this.targetPath = path;

        File dfile = new File(path);
        if (dfile.exists()) {
            if (dfile.isDirectory()) {
                // do nothing
            } else {
                path = dfile.getParentFile().getAbsolutePath();
            }
        } else {
            if (!path.endsWith(File.separator)) {
                path = path.substring(0, path.lastIndexOf(File.separator));
            }
        }
        saveDir = path;
        this.directRename = directRename;
        downloadedBytes = 0;

        engine.start(url, postBody, 4096);
    }

    @Override
    public int prepare(long contentLength, String mimeType, String url, String method, String contentDisposition,
            String contentLocation) {
        if (cancelled) {
            return -2;
        }
        final String[] paths = resolveTargetPath(saveDir, url, contentDisposition, contentLocation, mimeType, ".tmp");

        // A tempPath set by resume is kept, so the existing partial file is reused.
        if (tempPath == null) {
            tempPath = paths[0];
            if (tempPath == null) {
                errorMessage = "file name is null";
                return 801816;
            }
            tempPath += ".tmp";

        }
        this.extension = paths[1];

        // 判断剩余空间是否足够
        long availableStore = 0;
        // Measures external storage when it is mounted, otherwise the app's internal files
        // directory.
        if (StorageUtils.isExternalStorageMounted()) {
            availableStore = StorageUtils
                    .getAvailableStorageSize(StorageUtils.getExternalStoragePath());
        } else {
            availableStore = StorageUtils.getAvailableStorageSize(context.getFilesDir().getPath());
        }
        // Only the remaining bytes must fit: 10 MB content with 4 MB already downloaded needs 6
        // MB. A negative content length always passes.
        long leftSize = contentLength - downloadedBytes;
        if (availableStore < (contentLength - downloadedBytes)) {
            errorMessage = "availableSpace is " + availableStore + ", while left size is " + leftSize;
            return 801802;
        }

        File dfile = new File(saveDir);
        dfile.getAbsolutePath();
        if (!dfile.exists()) {
            dfile.mkdirs();
        }
        if (cancelled) {
            return -2;
        }

        try {
            totalBytes = contentLength;
            progressStep = totalBytes / 100;
            lastProgressTime = SystemClock.elapsedRealtime();
            lastReportedBytes = 0;
            File file = new File(tempPath);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    LogReporter.logCacheError(1, "HttpDownload" + e.getMessage(), null);
                    errorMessage = e.getMessage();
                    return 801803;
                }
            }

            // Append mode makes a resumed file continue at its current length instead of being
            // truncated.
            outputStream = new FileOutputStream(file, true);
            if (cancelled) {
                return -2;
            }
        } catch (FileNotFoundException e) {
            LogReporter.logCacheError(1, "HttpDownload" + e.getMessage(), null);
            errorMessage = e.getMessage();
            return 801803;
        }

        if (listener != null) {
            // Once the file is open, the listener receives the length, type and temporary path.
            listener.onFinished(contentLength, mimeType, tempPath, method, this);
        }

        return 0;
    }

    @Override
    public void close() {
        closeStream();
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void resume(String url, String restoreFilePath, String path, boolean directRename, String dstFileName) {
        errorMessage = null;
        tempPath = null;

        long continuePos = 0L;
        this.targetPath = path;
        path = restoreFilePath == null ? path : restoreFilePath;
        File dfile = new File(path);
        if (dfile.exists()) {
            if (dfile.isDirectory()) {
                saveDir = path;
            } else {
                saveDir = dfile.getParentFile().getAbsolutePath();

                if (restoreFilePath != null) {
                    continuePos = dfile.length();
                    tempPath = path;
                }
            }
        } else {
            if (!path.endsWith(File.separator)) {
                saveDir = path.substring(0, path.lastIndexOf(File.separator));
            } else {
                saveDir = path;
            }
        }

        this.directRename = directRename;
        downloadedBytes = continuePos;
        engine.resume(url, continuePos, dstFileName, 4096);
    }
}
