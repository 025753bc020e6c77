/*
 * Serializable record of one download: the source url and optional post body, the target paths and
 * mime type, progress lengths, status, error and retry counters, and boolean flags. TaskDatabase
 * maps every field except percent to a column and back, and DownloadBroadcaster copies subsets
 * into Intent extras. Both reach the protected fields directly because they share the package. The
 * class only stores values: nothing here validates them or keeps lengths, status and percent
 * consistent, so callers update each one themselves.
 */
package com.zendarel.utils.download.task;

import java.io.Serializable;

public class DownloadTask implements Serializable {

    /**
     * Row id in the TaskDatabase table. The table assigns it on insert and the field is never
     * written there, so a new task keeps 0 until setId is called with the inserted id.
     */
    protected long id;
    protected String url;
    protected String filePath;
    protected String specifiedPath;
    protected String mimeType;
    protected int status;
    /**
     * Total and received byte counts, stored as INTEGER columns and sent in the running and error
     * broadcasts.
     */
    protected long totalLength;
    protected long currentLength;
    protected boolean visibility;
    /**
     * Optional request body stored as the post_data BLOB; the array reference is kept as passed,
     * not copied.
     */
    protected byte[] postData = null;

    /**
     * Held only in memory: TaskDatabase has no percent column, so a task read back from the
     * database has percent 0 until setPercent runs.
     */
    protected int percent;
    protected int type;
    /**
     * These flags, and visibility above, persist as 0 or 1 integers, and TaskDatabase reads only
     * the value 1 as true.
     */
    protected boolean foreground;
    protected boolean range;
    protected boolean cover;
    protected boolean view;
    protected boolean deleteDb;
    /**
     * Persisted in retry_cnt; nothing in this class increments it.
     */
    protected int retryCnt;
    protected String etag;
    protected int errorCode;
    protected String title;
    protected String additionalInfo;
    protected String fsname;

    public DownloadTask() {

    }

    /**
     * The argument order differs from the field order: type and title come before url, and
     * postData and fsname come last. TaskDatabase.readTask calls this constructor in that order,
     * so a new argument must be added in both places.
     */
    public DownloadTask(long downloadId, int type, String title, String url, String filePath, String specifiedPath, String mimeType, int status, int errorCode, long totalLength, long currentLength, boolean visibility,
                        String etag, int retryCnt, boolean foreground, boolean view, boolean range, boolean cover, boolean deleteDb, String additionalInfo, byte[] postData, String fsname) {

        this.id = downloadId;
        this.type = type;
        this.title = title;
        this.url = url;
        this.filePath = filePath;
        this.specifiedPath = specifiedPath;
        this.mimeType = mimeType;
        this.status = status;
        this.totalLength = totalLength;
        this.currentLength = currentLength;
        this.visibility = visibility;
        this.errorCode = errorCode;
        this.etag = etag;
        this.range = range;
        this.cover = cover;
        this.deleteDb = deleteDb;
        this.retryCnt = retryCnt;
        this.foreground = foreground;
        this.additionalInfo = additionalInfo;
        this.view = view;
        this.postData = postData;
        this.fsname = fsname;
    }

    /**
     * 复制构造DownloadTask（不复制specifiedPath、percent和postData）
     */
    public DownloadTask(DownloadTask task) {
        // The omitted fields keep their defaults (specifiedPath and postData null, percent 0), so
        // updating the database from a copy writes null to specified_path and post_data.
        this.id = task.getId();
        this.type = task.getType();
        this.title = task.getTitle();
        this.url = task.getUrl();
        this.filePath = task.getFilePath();
        this.mimeType = task.getMimeType();
        this.status = task.getStatus();
        this.totalLength = task.getTotalLength();
        this.currentLength = task.getCurrentLength();
        this.visibility = task.isVisibility();
        this.errorCode = task.getErrorCode();
        this.etag = task.getEtag();
        this.foreground = task.isForeground();
        this.cover = task.isCover();
        this.range = task.isRange();
        this.deleteDb = task.isDeleteDb();
        this.retryCnt = task.getRetryCnt();
        this.additionalInfo = task.getAdditionalInfo();
        this.view = task.isView();
        this.fsname = task.getFsname();
    }

    public long getCurrentLength() {
        return currentLength;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setCurrentLength(long currentLength) {
        this.currentLength = currentLength;
    }

    public void setEtag(String etag) {

        this.etag = etag;
    }

    public void setRange(boolean range) {

        this.range = range;
    }

    public void setPostData(byte[] postData) {

        this.postData = postData;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setCover(boolean cover) {

        this.cover = cover;
    }

    public void setRetryCnt(int retryCnt) {

        this.retryCnt = retryCnt;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getEtag() {

        return etag;
    }

    public void setSpecifiedPath(String specifiedPath) {
        this.specifiedPath = specifiedPath;
    }

    public void setVisibility(boolean visibility) {
        this.visibility = visibility;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFsname(String fsname) {

        this.fsname = fsname;
    }

    public void setForeground(boolean foreground) {

        this.foreground = foreground;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSpecifiedPath() {

        return specifiedPath;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setDeleteDb(boolean deleteDb) {

        this.deleteDb = deleteDb;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public long getId() {

        return id;
    }

    public void setUrl(String url) {

        this.url = url;
    }

    public void setView(boolean view) {

        this.view = view;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    public boolean isRange() {

        return range;
    }

    public void setAdditionalInfo(String additionalInfo) {

        this.additionalInfo = additionalInfo;
    }

    public boolean isCover() {
        return cover;
    }

    public int getRetryCnt() {
        return retryCnt;
    }

    public int getStatus() {
        return status;
    }

    public long getTotalLength() {
        return totalLength;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isVisibility() {
        return visibility;
    }

    public String getTitle() {
        return title;
    }

    public boolean isForeground() {
        return foreground;
    }

    public boolean isDeleteDb() {
        return deleteDb;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public boolean isView() {
        return view;
    }

    public int getPercent() {
        return percent;
    }

    public String getFsname() {
        return fsname;
    }

    /**
     * Returns the stored array itself, so changing it changes the task's body.
     */
    public byte[] getPostData() {
        return postData;
    }

}
