/*
 * Describes the outcome shown on a result screen: a success flag, a hint, a list of title/content
 * rows, and next and back uris. Most setters return this so calls can be chained. addContentItem
 * appends one row to the list, which starts empty rather than null.
 */
package com.belvazo.hyhcore.entity;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 会跳界面的返回结果
 */
public class ResultInfo {
    private boolean isSuccessful;
    private String hint;
    /**
     * Starts as an empty list, so addContentItem works without setContent; if setContent stores
     * null, a later addContentItem throws NullPointerException.
     */
    private List<ResultContentBean> content = new ArrayList<>();
    private String nextUri;
    private String backUri;

    public ResultInfo() {
        super();
    }

    public ResultInfo(boolean isSuccessful) {
        this();
        this.isSuccessful = isSuccessful;
    }

    public boolean isSuccessful() {
        return isSuccessful;
    }

    public ResultInfo setSuccessful(boolean successful) {
        isSuccessful = successful;
        return this;
    }

    public String getHint() {
        return hint;
    }

    public ResultInfo setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public List<ResultContentBean> getContent() {
        return content;
    }

    /**
     * Unlike the other setters it returns void, so it cannot be used in a chain.
     */
    public void setContent(List<ResultContentBean> content) {
        this.content = content;
    }

    public String getNextUri() {
        return nextUri;
    }

    public ResultInfo setNextUri(String nextUri) {
        this.nextUri = nextUri;
        return this;
    }

    public String getBackUri() {
        return backUri;
    }

    public ResultInfo setBackUri(String backUri) {
        this.backUri = backUri;
        return this;
    }

    /**
     * 添加一条内容并返回当前ResultInfo
     * @param title 标题
     * @param content 内容
     * @return 当前对象
     */
    public ResultInfo addContentItem(String title, String content) {
        ResultContentBean rcb = new ResultContentBean();
        rcb.setTitle(title);
        rcb.setContent(content);

        this.content.add(rcb);
        return this;
    }

    /**
     * This is a non-static inner class, so each row holds a reference to its ResultInfo and can
     * only be created through an instance of it, as addContentItem does.
     */
    public class ResultContentBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
