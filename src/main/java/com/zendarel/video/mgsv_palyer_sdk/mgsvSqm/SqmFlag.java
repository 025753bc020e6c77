package com.zendarel.video.mgsv_palyer_sdk.mgsvSqm;

public class SqmFlag {
    private boolean enabled=true;

    public boolean getEnabled(){
        return enabled;
    }

    public void setEnabled(boolean flag){
        this.enabled = flag;
    }
}
