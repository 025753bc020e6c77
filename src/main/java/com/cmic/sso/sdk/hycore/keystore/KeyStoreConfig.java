/*
 * Builds the ks directory path under an app files directory, keyed by a hash of the fixed
 * environment label. Because environment is fixed to RELEASE, the hashed segment is always
 * computed from "RELEASE".
 */
package com.cmic.sso.sdk.hycore.keystore;

import android.text.TextUtils;

import com.cmic.sso.sdk.utils.HashUtils;

import java.io.File;

public class KeyStoreConfig {

    public static final Environment2 environment = Environment2.RELEASE;

    /** 环境标识 */
    public enum Environment2 {
        RELEASE("RELEASE"),
        DEBUG("DEBUG"),
        DEVELOP("DEVELOP"),
        TEST("TEST");

        private String label = null;

        Environment2(String prefix){
            label = prefix;
        }

        @Override
        public String toString() {
            return label;
        }
    }

    private static String getEnvironmentName(){
        return environment.toString();
    }


    /**
     * 获取 ks 目录，必要时创建上级目录
     * @param ksPath /data/data/包名/files
     * @return ksPath/cmic_sso_ks/环境名哈希/ks，ksPath 为空时返回 null
     */
    public static String getKeyStorePath(String ksPath){
        if(TextUtils.isEmpty(ksPath))
            return null;

        // A trailing slash is added so "files" and "files/" give the same result.
        if(!ksPath.endsWith("/"))
            ksPath += "/";

        // The parent is created first because mkdir makes only one level, so the hashed
        // subdirectory below needs it to exist.
        File dir = new File(ksPath + "cmic_sso_ks");
        if(!dir.exists())
            dir.mkdir();

        dir = new File(ksPath + "cmic_sso_ks/"+HashUtils.hashDirName(getEnvironmentName()));
        if(!dir.exists()){
            dir.mkdir();
        }

        // The final "ks" segment is returned but not created here. The caller must create it, as
        // writeKs does with mkdirs.
        return ksPath + "cmic_sso_ks/"+HashUtils.hashDirName(getEnvironmentName())+"/ks";
    }

}
