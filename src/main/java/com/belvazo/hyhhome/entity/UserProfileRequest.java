/*
 * A request body carrying one boolean flag, which Gson writes under the key forceupdate.
 */
package com.belvazo.hyhhome.entity;

import com.google.gson.annotations.SerializedName;

public class UserProfileRequest {
    @SerializedName("forceupdate")
    private boolean forceupdate;

    public boolean isForceupdate() {
        return forceupdate;
    }

    public void setForceupdate(boolean forceupdate) {
        this.forceupdate = forceupdate;
    }
}
