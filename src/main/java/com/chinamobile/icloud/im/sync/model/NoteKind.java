package com.chinamobile.icloud.im.sync.model;

/**
 * 备注
 */
public class NoteKind {
    private String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
