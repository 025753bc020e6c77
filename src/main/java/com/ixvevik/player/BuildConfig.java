package com.ixvevik.player;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final boolean isRelease = true;
    public static final String APPLICATION_ID = "com.ixvevik.player";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "phone";
    public static final int VERSION_CODE = 0;
    public static final String VERSION_NAME = "v8.8.2";
    public static final String PLATFORM_ENV = "phone";
    public static final String CODEC_VERSION = "2.0.0";
    public static final boolean LITE_ENABLED = true;
    public static final boolean MGDRM_ENABLED = true;
    public static final boolean CDRM_ENABLED = false;
    public static final boolean OPENSSL_ENABLED = false;
    public static final boolean MGMETADATA_ENABLED = false;
    public static final boolean ANALITICS_ENABLED = false;
    public static final boolean DOLBY_ENABLED = false;
    public static final boolean PW_ENABLED = false;
    public static final boolean OPENH264_ENABLED = false;
    public static final boolean SOUNDTOUCH_ENABLED = false;
    public static final int MG_FEATURELIST_CONFIG_DOLBY = 1;
    public static final int MG_FEATURELIST_CONFIG_PW = 2;
    public static final int MG_FEATURELIST_CONFIG_OPENH264 = 4;
    public static final int MG_FEATURELIST_CONFIG_CHINA_DRM = 8;
    public static final int MG_FEATURELIST_CONFIG_MG_DRM = 16;
    public static final int MG_FEATURELIST_CONFIG_ANALITICS = 32;
}
