/*
 * Extends FileProvider. The authority is the package name plus a fixed suffix, and it must match
 * the declared authority.
 */
package com.zendarel.mgsv.sdk.download.tools;

import android.content.Context;

import androidx.core.content.FileProvider;

public class MGSVDownloadFileProvider extends FileProvider {

    public static String getFileProviderAuthority(Context mContext) {
        return mContext.getApplicationInfo().packageName + ".mgsv.download.sdk.fileprovider";
    }
}
