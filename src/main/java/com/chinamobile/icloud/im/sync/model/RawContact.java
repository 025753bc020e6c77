package com.chinamobile.icloud.im.sync.model;

import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Im;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 一个联系人：本机 id(RawContacts._ID)、服务端 id、同步状态与各项数据。toJSONObject 为上传到服务端的
 * 格式，与 VCardParser.parseJsonContact 读取的格式相同。
 */
public class RawContact {
    private long contactId;
    private long serverContactId;
    private int state;
    private boolean deleted;
    private boolean dirty;
    private final StructuredNameKind structuredName = new StructuredNameKind();
    private final ArrayList<PhoneKind> phones = new ArrayList<>();
    private final ArrayList<EmailKind> emails = new ArrayList<>();
    private final ArrayList<EventKind> events = new ArrayList<>();
    private final ArrayList<ImKind> ims = new ArrayList<>();
    private final ArrayList<OrganizationKind> organizations = new ArrayList<>();
    private final ArrayList<NoteKind> notes = new ArrayList<>();
    private final ArrayList<StructuredPostalKind> structuredPostals = new ArrayList<>();
    private final ArrayList<WebsiteKind> websites = new ArrayList<>();
    private final ArrayList<RelationKind> relations = new ArrayList<>();
    private final ArrayList<GroupMembershipKind> groups = new ArrayList<>();

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public long getServerContactId() {
        return serverContactId;
    }

    public void setServerContactId(long serverContactId) {
        this.serverContactId = serverContactId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public StructuredNameKind getStructuredName() {
        return structuredName;
    }

    public ArrayList<PhoneKind> getPhones() {
        return phones;
    }

    public ArrayList<EmailKind> getEmails() {
        return emails;
    }

    public ArrayList<EventKind> getEvents() {
        return events;
    }

    public ArrayList<ImKind> getIms() {
        return ims;
    }

    public ArrayList<OrganizationKind> getOrganizations() {
        return organizations;
    }

    public ArrayList<NoteKind> getNotes() {
        return notes;
    }

    public ArrayList<StructuredPostalKind> getStructuredPostals() {
        return structuredPostals;
    }

    public ArrayList<WebsiteKind> getWebsites() {
        return websites;
    }

    public ArrayList<RelationKind> getRelations() {
        return relations;
    }

    public ArrayList<GroupMembershipKind> getGroups() {
        return groups;
    }

    /** 映射项：key 本机 id，value 服务端 id */
    public JSONObject getJsonMapItem() {
        JSONObject item = new JSONObject();
        try {
            item.put("key", Long.toString(contactId));
            item.put("value", Long.toString(serverContactId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }

    /** MAP 块中的一行：本机 id:服务端 id */
    public String getMApItem() {
        return contactId + ":" + serverContactId + "\n";
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("contact_id", Long.toString(serverContactId));
        json.put("name", structuredName.getDisplayName());
        json.put("family_name", structuredName.getFamilyName());
        json.put("given_name", structuredName.getGivenName());
        json.put("middle_name", structuredName.getMiddleName());
        json.put("nick_name", structuredName.getNickName());
        json.put("prefix", structuredName.getPrefix());
        json.put("suffix", structuredName.getSuffix());
        for (PhoneKind phone : phones) {
            json.accumulate(phoneKey(phone.getType()), phone.getValue());
        }
        for (EmailKind email : emails) {
            json.accumulate(email.getType() == Email.TYPE_WORK ? "work_mail" : email.getType() == Email.TYPE_HOME ? "home_mail" : "email", email.getAddress());
        }
        for (EventKind event : events) {
            json.accumulate(event.getType() == Event.TYPE_BIRTHDAY ? "birthday" : "anniversary", event.getValue());
        }
        for (ImKind im : ims) {
            if (im.getProtocol() == Im.PROTOCOL_QQ || im.getProtocol() == Im.PROTOCOL_MSN) {
                json.accumulate(im.getProtocol() == Im.PROTOCOL_QQ ? "qq" : "msn", im.getValue());
            }
        }
        for (OrganizationKind org : organizations) {
            json.accumulate("org", new JSONObject().put("company", org.getValue())
                    .put("position", org.getTitle()).put("department", org.getDepartment()));
        }
        for (NoteKind note : notes) {
            json.accumulate("note", note.getNote());
        }
        for (StructuredPostalKind post : structuredPostals) {
            json.accumulate(post.getType() == StructuredPostal.TYPE_HOME ? "home_address" : post.getType() == StructuredPostal.TYPE_WORK ? "work_address" : "address",
                    new JSONObject().put("state", post.getCountry()).put("area", post.getRegion())
                            .put("city", post.getCity()).put("street", post.getStreet())
                            .put("postal_code", post.getPostcode()));
        }
        for (WebsiteKind site : websites) {
            String key = site.getType() == Website.TYPE_WORK ? "work_website" : site.getType() == Website.TYPE_HOME ? "home_website"
                    : site.getType() == Website.TYPE_OTHER ? "other_website" : "website";
            json.accumulate(key, site.getValue());
        }
        for (GroupMembershipKind group : groups) {
            json.accumulate("group_name", group.getGroupSource());
        }
        // accumulate 只有一项时不成数组：统一为数组
        for (String key : new String[]{"mobile", "work_mobile", "tel", "work_tel", "other_tel", "car_tel", "pager",
                "fax", "work_fax", "home_fax", "email", "work_mail", "home_mail", "birthday", "anniversary", "qq",
                "msn", "org", "note", "address", "home_address", "work_address", "website", "work_website",
                "home_website", "other_website", "group_name"}) {
            Object value = json.opt(key);
            if (value != null && !(value instanceof JSONArray)) {
                json.put(key, new JSONArray().put(value));
            }
        }
        return json;
    }

    private static String phoneKey(int type) {
        switch (type) {
            case Phone.TYPE_MOBILE:
                return "mobile";
            case Phone.TYPE_WORK_MOBILE:
                return "work_mobile";
            case Phone.TYPE_HOME:
                return "tel";
            case Phone.TYPE_WORK:
                return "work_tel";
            case Phone.TYPE_CAR:
                return "car_tel";
            case Phone.TYPE_PAGER:
                return "pager";
            case Phone.TYPE_OTHER_FAX:
                return "fax";
            case Phone.TYPE_FAX_WORK:
                return "work_fax";
            case Phone.TYPE_FAX_HOME:
                return "home_fax";
            default:
                return "other_tel";
        }
    }

    /** vCard 文本 */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BEGIN:VCARD\n");
        sb.append("N:").append(nz(structuredName.getDisplayName())).append(';').append(nz(structuredName.getFamilyName()))
                .append(';').append(nz(structuredName.getMiddleName())).append(';').append(nz(structuredName.getGivenName()))
                .append(';').append(nz(structuredName.getNickName())).append(';').append(nz(structuredName.getPrefix()))
                .append(';').append(nz(structuredName.getSuffix())).append('\n');
        for (PhoneKind phone : phones) {
            sb.append(phone.getType() == Phone.TYPE_MOBILE ? "TEL;CELL:" : "TEL;VOICE:").append(phone.getValue()).append('\n');
        }
        for (EmailKind email : emails) {
            sb.append("EMAIL;INTERNET:").append(email.getAddress()).append('\n');
        }
        return sb.append("END:VCARD\n").toString();
    }

    private static String nz(String s) {
        return s == null ? "" : s.replace("\\", "\\\\").replace(";", "\\;");
    }
}
