/*
 * Describes one upload of a data segment with its file name, MIME type, device id, operation type,
 * line position and record total, plus a sign code and uuid. A static helper builds the common
 * single-segment plain-text case. Otherwise callers fill fields through setters that return this,
 * and getters read them back.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

import android.content.Context;

import com.belvazo.hyhcore.util.DeviceUtils;

public class FileUploadRequest {
    /**
     * Paired with recordtotal. The helper sets both to 1, and no setter checks that curline stays
     * within 1..recordtotal.
     */
    int curline;
    String datasegment;
    String filename;
    String imei;
    String mimetype;
    int operatetype;
    int recordtotal;
    String signcode;
    String uuid;

    /**
     * Fills a single-segment text/plain request. For example, operateType 2, file "a.log" and
     * segment "abc" give curline 1 of recordtotal 1, with the device id as imei. signcode and uuid
     * are left null, so a caller that needs them must set them on the returned object.
     */
    public static FileUploadRequest getDefaultLogUploadRequest(Context context, int operateType, String fileName, String dataSeg) {
        // The imei comes from DeviceUtils.getDeviceId, which is why this helper takes a Context.
        FileUploadRequest request = new FileUploadRequest().setOperatetype(operateType)
                .setMimetype("text/plain").setImei(DeviceUtils.getDeviceId(context))
                .setCurline(1).setDatasegment(dataSeg).setRecordtotal(1)
                .setFilename(fileName);
        return request;
    }

    public int getCurline() {
        return curline;
    }

    public String getDatasegment() {
        return datasegment;
    }

    public String getFilename() {
        return filename;
    }

    public String getImei() {
        return imei;
    }

    public String getMimetype() {
        return mimetype;
    }

    public int getOperatetype() {
        return operatetype;
    }

    public int getRecordtotal() {
        return recordtotal;
    }

    public String getSigncode() {
        return signcode;
    }

    public String getUuid() {
        return uuid;
    }

    public FileUploadRequest setCurline(int curline) {
        this.curline = curline;
        return this;
    }

    public FileUploadRequest setDatasegment(String datasegment) {
        this.datasegment = datasegment;
        return this;
    }

    public FileUploadRequest setFilename(String filename) {
        this.filename = filename;
        return this;
    }

    public FileUploadRequest setImei(String imei) {
        this.imei = imei;
        return this;
    }

    public FileUploadRequest setMimetype(String mimetype) {
        this.mimetype = mimetype;
        return this;
    }

    public FileUploadRequest setOperatetype(int operatetype) {
        this.operatetype = operatetype;
        return this;
    }



    public FileUploadRequest setRecordtotal(int recordtotal) {
        this.recordtotal = recordtotal;
        return this;
    }

    public FileUploadRequest setSigncode(String signcode) {
        this.signcode = signcode;
        return this;
    }

    public FileUploadRequest setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }
}
