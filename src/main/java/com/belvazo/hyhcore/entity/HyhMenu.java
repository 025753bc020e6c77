package com.belvazo.hyhcore.entity;

import com.google.gson.annotations.SerializedName;
import com.belvazo.hyhcommon.action.HyhAction;
import com.belvazo.hyhcommon.action.params.RouteParam;
import com.belvazo.hyhcommon.action.params.WebViewParam;
import com.belvazo.hyhcommon.utils.JsonUtils;

import java.util.List;

public class HyhMenu {

    int id;
    @SerializedName("menuid")
    Long menuId;
    @SerializedName("needusercheck")
    boolean needUserCheck;
    @SerializedName("menuenname")
    String enName;

    int menuorder;
    @SerializedName("menupid")
    Long pid;
    @SerializedName("menuimg")
    String img;
    @SerializedName("menuiftitle")
    String title;
    @SerializedName("menuifdesc")
    String description;
    @SerializedName("menuiflink")
    String link;
    List<HyhMenu> menutuples;
    private int resourceId;
    @SerializedName("menustate")
    private boolean state;
    private String groupEnName;
    private int groupPageNo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getResourceId() {
        return resourceId;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public Long getMenuId() {
        return menuId;
    }

    public void setMenuId(Long menuId) {
        this.menuId = menuId;
    }

    public boolean isNeedUserCheck() {
        return needUserCheck;
    }

    public void setNeedUserCheck(boolean mNeedUserCheck) {
        this.needUserCheck = mNeedUserCheck;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String mEnName) {
        this.enName = mEnName;
    }

    public int getMenuorder() {
        return menuorder;
    }

    public void setMenuorder(int menuorder) {
        this.menuorder = menuorder;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long mPid) {
        this.pid = mPid;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String mImg) {
        this.img = mImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String mTitle) {
        this.title = mTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String mDescribe) {
        this.description = mDescribe;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String mLink) {
        this.link = mLink;
    }

    public List<HyhMenu> getMenutuples() {
        return menutuples;
    }

    public void setMenutuples(List<HyhMenu> menutuples) {
        this.menutuples = menutuples;
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean mState) {
        this.state = mState;
    }

    public String getGroupEnName() {
        return groupEnName;
    }

    public void setGroupEnName(String groupEnName) {
        this.groupEnName = groupEnName;
    }

    public int getGroupPageNo() {
        return groupPageNo;
    }

    public void setGroupPageNo(int groupPageNo) {
        this.groupPageNo = groupPageNo;
    }

    /**
     * Returns null only when link is null. Otherwise every branch below yields an action.
     */
    public HyhAction getAction() {
        if (link != null) {
            // The link is first tried as a serialized HyhAction. Only a null result falls through
            // to the prefix checks, so a link holding action JSON wins over both fallbacks.
            HyhAction action = JsonUtils.parseJsonSafely(link, HyhAction.class);
            if (action != null) {
                return action;
            } else if (link.startsWith("hyh://")) {
                RouteParam param = new RouteParam();
                param.setPath(link);

                HyhAction routeAction = new HyhAction("route");
                routeAction.setParams(param);
                return routeAction;
            } else {
                // Every remaining link, including text that is not a URL, is wrapped as an h5
                // action with the link as its WebViewParam url.
                WebViewParam param = new WebViewParam();
                param.setUrl(link);

                HyhAction webAction = new HyhAction("h5");
                webAction.setParams(param);
                return webAction;
            }
        }
        return null;
    }
}
