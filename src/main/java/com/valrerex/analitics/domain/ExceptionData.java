/*
 * Exception record with a name, a timestamp string and the exception text, each filled in through
 * a setter.
 */
package com.valrerex.analitics.domain;

import com.valrerex.analitics.common.DeviceInfo;

/**
 * Desc: exception data
 */
public class ExceptionData implements AnalyticsPayload{
    public String getException() {
        return exception;
    }

    public String getName() {
        return name;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    /**
     * Stores the result of DeviceInfo.urlEncode instead of the raw text, so getException and
     * toString both give the encoded form. Encoding the text again before passing it in would
     * apply the encoding twice.
     */
    public void setException(String exception) {
        this.exception = DeviceInfo.urlEncode(exception);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    private String name;
    private String timeStamp;
    private String exception;

    @Override
    public String toString() {
        return "ExceptionData{" +
                "name='" + name + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", exception='" + exception + '\'' +
                '}';
    }
}
