package com.zendarel.video.mgsv_palyer_sdk.mgad;

import androidx.core.content.FileProvider;

public class MGSVADFileProvider extends FileProvider {

    public MGSVADFileProvider() {
        super();
    }

}
