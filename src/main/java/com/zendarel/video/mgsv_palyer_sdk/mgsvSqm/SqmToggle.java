package com.zendarel.video.mgsv_palyer_sdk.mgsvSqm;

public class SqmToggle {
    private boolean enabled;

    public boolean getEnabled(){
        return enabled;
    }

    public void setEnabled(boolean flag){
        this.enabled = flag;
    }
}
