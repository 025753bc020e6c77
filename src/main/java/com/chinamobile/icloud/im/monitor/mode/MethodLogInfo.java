package com.chinamobile.icloud.im.monitor.mode;

/**
 * 监控日志中一次接口调用：名称、行为、起止时间与耗时
 */
public class MethodLogInfo {
    private String interfaceName;
    private String interfaceBehavior;
    private String interfaceStartTime;
    private String interfaceEndTime;
    private String interfaceCost;

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public void setInterfaceBehavior(String interfaceBehavior) {
        this.interfaceBehavior = interfaceBehavior;
    }

    public void setInterfaceStartTime(String interfaceStartTime) {
        this.interfaceStartTime = interfaceStartTime;
    }

    public void setInterfaceEndTime(String interfaceEndTime) {
        this.interfaceEndTime = interfaceEndTime;
    }

    public void setInterfaceCost(String interfaceCost) {
        this.interfaceCost = interfaceCost;
    }
}
