/*
 * Builds two install broadcast actions from the package name that is read once when the class
 * loads.
 */
package com.zendarel.utils.download.app;

public class InstallActions {

    public static final String installStartAction = AppPackage.getPackageName() + ".action.install_start";
    public static final String installCompleteAction = AppPackage.getPackageName() + ".install_complete";

}
