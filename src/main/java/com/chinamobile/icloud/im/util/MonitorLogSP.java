/*
 * Gives one shared SPBase instance whose stored values go to a preferences file named
 * MonitorLogSP.
 */
package com.chinamobile.icloud.im.util;

public class MonitorLogSP extends SPBase
{
    private static MonitorLogSP instance_ = null;

    private MonitorLogSP() { }
    
    public static MonitorLogSP getInstance() 
    {
        // Created lazily on the first call.
        if (instance_ == null)
        {
            instance_ = new MonitorLogSP();
            instance_.setPREFERENCE_NAME("MonitorLogSP");
        }
        return instance_;
    }
}
