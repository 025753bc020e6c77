package com.chinamobile.icloud.im.sync.platform;

import com.chinamobile.icloud.im.sync.model.RawContact;
import com.chinamobile.icloud.im.sync.model.SyncStateInfo;

import java.util.ArrayList;

/**
 * 服务端同步结果：要在本机新增、更新、删除的联系人与服务端的映射状态
 */
public class VCardProperty {
    private ArrayList<RawContact> newContacts;
    private ArrayList<RawContact> updateContacts;
    private ArrayList<RawContact> deleteContacts;
    private ArrayList<RawContact> equalContacts;
    private ArrayList<SyncStateInfo> serverStates;

    public ArrayList<RawContact> getNewContacts() {
        return newContacts;
    }

    public void setNewContacts(ArrayList<RawContact> newContacts) {
        this.newContacts = newContacts;
    }

    public ArrayList<RawContact> getUpdateContacts() {
        return updateContacts;
    }

    public void setUpdateContacts(ArrayList<RawContact> updateContacts) {
        this.updateContacts = updateContacts;
    }

    public ArrayList<RawContact> getDeleteContacts() {
        return deleteContacts;
    }

    public void setDeleteContacts(ArrayList<RawContact> deleteContacts) {
        this.deleteContacts = deleteContacts;
    }

    public ArrayList<RawContact> getEqualContacts() {
        return equalContacts;
    }

    public void setEqualContacts(ArrayList<RawContact> equalContacts) {
        this.equalContacts = equalContacts;
    }

    public ArrayList<SyncStateInfo> getServerStates() {
        return serverStates;
    }

    public void setServerStates(ArrayList<SyncStateInfo> serverStates) {
        this.serverStates = serverStates;
    }

    public void clear() {
        for (ArrayList<?> list : new ArrayList<?>[]{newContacts, updateContacts, deleteContacts, equalContacts, serverStates}) {
            if (list != null) {
                list.clear();
            }
        }
    }
}
