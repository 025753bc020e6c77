package com.chinamobile.icloud.im.sync.model;

/**
 * 单位：公司、职位、部门
 */
public class OrganizationKind {
    private String value;
    private String title;
    private String department;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }
}
