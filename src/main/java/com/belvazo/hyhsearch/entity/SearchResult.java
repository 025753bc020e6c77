/*
 * Gson maps the JSON key result onto a list of SearchEntryGroup entries. The constructor and the
 * setter can also replace that list directly.
 */
package com.belvazo.hyhsearch.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchResult {

    @SerializedName("result")
    private List<SearchEntryGroup> result;

    public List<SearchEntryGroup> getResult() {
        return result;
    }

    public void setResult(List<SearchEntryGroup> result) {
        this.result = result;
    }

    public SearchResult(List<SearchEntryGroup> result) {
        this.result = result;
    }

}
