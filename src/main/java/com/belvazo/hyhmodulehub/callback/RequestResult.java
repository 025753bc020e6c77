/*
 * Holder for one request result. Title, subtitle, icon URL and count are set once in the
 * constructor and are only read through getters afterwards. UpdateModuleApi.createFragment takes
 * it, with a message, to build a dialog.
 */
package com.belvazo.hyhmodulehub.callback;

public class RequestResult {

    private CharSequence title;

    private CharSequence subtitle;

    private String iconUrl;

    private int count;

    public RequestResult(CharSequence title, CharSequence subtitle, String iconUrl, int count) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconUrl = iconUrl;
        this.count = count;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public int getCount() {
        return count;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public CharSequence getTitle() {
        return title;
    }
}
