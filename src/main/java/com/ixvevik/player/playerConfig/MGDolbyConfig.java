package com.ixvevik.player.playerConfig;

/** Dolby audio settings taken from the cloud config. */
public class MGDolbyConfig {
    public int mDolbyDapOnOff;
    public int mDolbyDialogEnhancementGain;
    public int mDolbyEndPoint;
    public int mDolbyMainIndex;

    @Override
    public String toString() {
        return "MGDolbyConfig{dapOnOff=" + mDolbyDapOnOff + ", dialogEnhancementGain=" + mDolbyDialogEnhancementGain
                + ", endPoint=" + mDolbyEndPoint + ", mainIndex=" + mDolbyMainIndex + "}";
    }
}
