/*
 * Turns contact-sync server responses into contact models: JSON sync results through parse,
 * plain-text Add/Replace/Delete/Equal records with embedded vCards through parseVCard, and login
 * JSON through getLoginMap. parse requires a result object. It stores the sync token on the Auth,
 * writes a counter summary, builds add, update and delete contact lists through parseJsonVCard and
 * parseJsonContact, attaches id-mapping states from parseJsonMap, then hands the summary and the
 * raw result to ContactManager. The text path matches each record with patternVCard and reads each
 * vCard line with parseContact, which maps property names and parameters to largely the same
 * numeric type codes the JSON append helpers use. getLoginMap flattens nested login JSON into the
 * static jsonMap, which every caller shares and which is replaced on each call with parseable
 * text.
 */
package com.chinamobile.icloud.im.sync.platform;

import android.content.Context;
import android.text.TextUtils;

import com.chinamobile.icloud.im.sync.data.ContactAccessor;
import com.chinamobile.icloud.im.sync.model.Auth;
import com.chinamobile.icloud.im.sync.model.EmailKind;
import com.chinamobile.icloud.im.sync.model.EventKind;
import com.chinamobile.icloud.im.sync.model.GroupMembershipKind;
import com.chinamobile.icloud.im.sync.model.ImKind;
import com.chinamobile.icloud.im.sync.model.NoteKind;
import com.chinamobile.icloud.im.sync.model.OrganizationKind;
import com.chinamobile.icloud.im.sync.model.PhoneKind;
import com.chinamobile.icloud.im.sync.model.RawContact;
import com.chinamobile.icloud.im.sync.model.RelationKind;
import com.chinamobile.icloud.im.sync.model.StructuredNameKind;
import com.chinamobile.icloud.im.sync.model.StructuredPostalKind;
import com.chinamobile.icloud.im.sync.model.SyncAction;
import com.chinamobile.icloud.im.sync.model.SyncStateInfo;
import com.chinamobile.icloud.im.sync.model.WebsiteKind;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VCardParser {
	/**
	 * Splits on a plain semicolon: it separates a property name from its parameters and separates
	 * sub-fields inside ORG and ADR values.
	 */
	private static Pattern patternSplit = Pattern.compile(";");
	/**
	 * Matches the two-character sequence backslash-slash, which separates repeated values inside
	 * one property value; for example "138\/139" splits into "138" and "139".
	 */
	private static Pattern patternSplit1 = Pattern.compile("\\\\/");
	/**
	 * Each match is one "key:value" line ending in a newline; the lazy key group stops at the
	 * first colon, so for "TEL;CELL:138\n" the key is "TEL;CELL" and the value is "138". A final
	 * line with no trailing newline is not matched.
	 */
	public static Pattern patternItem = Pattern.compile("(.*?):(.*?)\n");
	/**
	 * With (?ms), dot spans lines: group 1 is the action, group 2 the first id, group 3 an
	 * optional second id, and group 5 the text between "BEGIN:VCARD\n" and "END:VCARD", with an
	 * optional colon allowed before BEGIN. For "Replace:12:34:BEGIN:VCARD\nN:A\nEND:VCARD" the
	 * groups are Replace, 12, 34 and "N:A\n".
	 */
	private static Pattern patternVCard = Pattern
			.compile("(?ms)(Add|Replace|Delete|Equal):(\\d++):?(\\d++)?(:?BEGIN:VCARD\n(.*?)END:VCARD)?");
	static Pattern patternInfo = Pattern.compile("result:(\\d)\n"
			+ "(sync_token:(.*?)\n)?.*\n");
	static Pattern patternSession = Pattern
			.compile("(?ms)auth:ok\n"
					+ "\nBEGIN:SESSION" + "\nsession=(.*)" + "\nEND:SESSION\n"
					+ "(BEGIN:MAP\n"
					+ "(.*)END:MAP\n"
					+ "\n?)?"
					+ "BEGIN:INFO" + "\nresult:(\\d)" + "\n(sync_token:(.*?)\n)?"
					+ "(.*)" + "\nEND:INFO" + "\n\n?(.*)" );

	static Pattern patternAuth = Pattern.compile("(?ms)" + "BEGIN:AUTH"
			+ "\n(.*)" + "\nEND:AUTH\n" + "(BEGIN:MAP\n"
			+ "(.*)END:MAP\n"
			+ "\n?)?"
			+ "BEGIN:INFO" + "\n(.*)" + "\nEND:INFO" + "\n\n?(.*)");
 
	/**
	 * Written only through getLoginMap and getMap4Json; a new map replaces it on each successful
	 * parse, so callers share one instance until the next call.
	 */
	private static HashMap<String, String> jsonMap; //保存json文件信息
	/**
	 * 解析VCard 内容
	 * 
	 * @param input
	 *            需要待解析的VCard 内容，使用RFC 定义的格式
	 * @return
	 */
	public static RawContact parseContact(Context context, String input) {
		// Builds a contact one line at a time, appending to its lists; keys are compared
		// case-insensitively, and lines with any other key are ignored.
		RawContact contact = new RawContact();
		Matcher matentry = patternItem.matcher(input);
		while (matentry.find()) {
			String key = matentry.group(1);
			String value = matentry.group(2);
			// Limit 2 splits only at the first semicolon, so "TEL;CELL;WORK" gives ["TEL",
			// "CELL;WORK"]; that is why later checks compare whole strings such as "CELL;WORK".
			String[] key1 = split(patternSplit, key, 2);
			// Reset for every line; a TEL line whose parameters match none of the branches below
			// keeps type 0.
			int type = 0;
			if (key1[0].equalsIgnoreCase("N")) {
				// Limit 7 keeps any further semicolons inside the seventh field. Positions are
				// read as display, family, middle, given, nick, prefix, suffix; a value with fewer
				// than six fields throws on the first missing index, is caught below, and leaves
				// the earlier fields set. For example "A;B;C" sets display, family and middle
				// only.
				String[] names = value.split(";", 7);
				StructuredNameKind structuredName = contact.getStructuredName();
				try {
					// Unescaping replaces a doubled backslash with one, then a backslash-semicolon
					// with a semicolon; for example "Li\;Wei" becomes "Li;Wei". Every text field
					// in this parser goes through the same two steps.
					structuredName.setDisplayName(names[0].replace("\\\\", "\\")
							.replace("\\;", ";"));
					structuredName.setFamilyName(names[1].replace("\\\\", "\\")
							.replace("\\;", ";"));
					structuredName.setMiddleName(names[2].replace("\\\\", "\\")
							.replace("\\;", ";"));
					structuredName.setGivenName(names[3].replace("\\\\", "\\")
							.replace("\\;", ";"));
					structuredName.setNickName(names[4].replace("\\\\", "\\")
							.replace("\\;", ";"));
					structuredName.setPrefix(names[5].replace("\\\\", "\\")
							.replace("\\;", ";"));
					if (names.length >= 7)
						structuredName.setSuffix(names[6].replace("\\\\", "\\")
								.replace("\\;", ";"));
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (key1[0].equalsIgnoreCase("TEL")) {
				// A TEL line with no parameters gets type 0.
				if (key1.length < 2) {
					type = 0;
				} else if (key1[1].equalsIgnoreCase("VOICE")
						|| key1[1].equalsIgnoreCase("VOICE;HOME")) {
					type = 1;
				} else if (key1[1].equalsIgnoreCase("VOICE;WORK")) {
					type = 3;
				} else if (key1[1].equals("CELL")
						|| key1[1].equalsIgnoreCase("IPHONE")
						|| key1[1].equalsIgnoreCase("CELL;HOME")
						|| key1[1].equalsIgnoreCase("CELL;OTHER")) {
					type = 2;
				} else if (key1[1].equalsIgnoreCase("CAR")) {
					type = 9;
				} else if (key1[1].equalsIgnoreCase("CELL;WORK")) {
					type = 17;
				} else if (key1[1].equalsIgnoreCase("PAGER")
						|| key1[1].equalsIgnoreCase("PAGER")) {
					type = 6;
				} else if (key1[1].equalsIgnoreCase("VOICE;OTHER")) {
					type = 7;
				} else if (key1[1].equalsIgnoreCase("FAX;HOME")) {
					type = 5;
				} else if (key1[1].equalsIgnoreCase("FAX;WORK")) {
					type = 4;
				} else if (key1[1].equalsIgnoreCase("FAX;OTHER")
						|| key1[1].equals("FAX")) {
					type = 13;
				}
				// Each backslash-slash-separated number becomes its own PhoneKind with the same
				// type. An empty value still yields one entry, because Pattern.split returns the
				// whole input when nothing matches.
				String[] phoneNumbers = patternSplit1.split(value);
				for (String phoneNumber : phoneNumbers) {
					PhoneKind phone = new PhoneKind();
					phone.setValue(phoneNumber);
					phone.setType(type);
					contact.getPhones().add(phone);
				}
			} else if (key1[0].equalsIgnoreCase("EMAIL")) {
				// Only an exact HOME or WORK parameter picks codes 1 or 2; missing or any other
				// parameter falls to 3.
				if (key1.length > 1 && key1[1].equalsIgnoreCase("HOME"))
					type = 1;
				else if (key1.length > 1 && key1[1].equalsIgnoreCase("WORK"))
					type = 2;
				else
					type = 3;
				String[] mails = patternSplit1.split(value);
				for (String mail : mails) {
					EmailKind email = new EmailKind();
					email.setAddress(mail);
					email.setType(type);
					contact.getEmails().add(email);
				}
			} else if (key1[0].equalsIgnoreCase("X-GID")) {
				// Each group name is resolved to an id by ContactAccessor.ensureSampleGroupExists,
				// called with the caller's context, once per name.
				String[] groups = patternSplit1.split(value);
				for (String groupName : groups) {
					GroupMembershipKind group = new GroupMembershipKind();
					group.setValue(groupName);
					group.setGroupId(ContactAccessor.getInstance()
							.ensureSampleGroupExists(context, groupName));
					contact.getGroups().add(group);
				}
			} else if (key1[0].equalsIgnoreCase("BDAY")) {
				EventKind event = new EventKind();
				// Only the first backslash-slash-separated value is kept; any further birthdays on
				// the line are dropped.
				String[] values = patternSplit1.split(value);
				event.setValue(values[0]);
				event.setType(3);
				contact.getEvents().add(event);
			} else if (key1[0].equalsIgnoreCase("X-ANNIV")) {
				EventKind annivEvent = new EventKind();
				annivEvent.setValue(patternSplit1.split(value)[0]);
				annivEvent.setType(1);
				contact.getEvents().add(annivEvent);
			} else if (key1[0].equalsIgnoreCase("ORG")) {
				try {
					// Up to 7 organizations, each split into at most 3 semicolon fields read as
					// company, department and title at indexes 0, 1 and 2. An organization with
					// fewer than three fields throws, is caught below, and stops the remaining
					// ones, while the ones already added stay.
					String[] orgs = split(patternSplit1, value, 7);
					for (String org : orgs) {
						String[] vals = split(patternSplit, org, 3);
						OrganizationKind organization = new OrganizationKind();
						organization.setValue(vals[0].replace("\\\\", "\\")
								.replace("\\;", ";"));
						organization.setTitle(vals[2].replace("\\\\", "\\")
								.replace("\\;", ";"));
						organization.setDepartment(vals[1].replace("\\\\", "\\")
								.replace("\\;", ";"));
						contact.getOrganizations().add(organization);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (key1[0].equalsIgnoreCase("ADR")) {
				// Each address is split into at most 5 fields read in the order country, region,
				// city, street, postcode; a short address throws, is caught below, and ends the
				// loop, keeping the addresses already added.
				String[] adrs = split(patternSplit1, value, 7);
				if (key1.length > 1 && key1[1].equalsIgnoreCase("HOME"))
					type = 1;
				else if (key1.length > 1 && key1[1].equalsIgnoreCase("WORK"))
					type = 2;
				else
					type = 3;
				try {
					for (String adr : adrs) {
						String[] vals = split(patternSplit, adr, 5);
						StructuredPostalKind postKind = new StructuredPostalKind();
						postKind.setCountry(vals[0].replace("\\\\", "\\")
								.replace("\\;", ";"));
						postKind.setRegion(vals[1].replace("\\\\", "\\")
								.replace("\\;", ";"));
						postKind.setCity(vals[2].replace("\\\\", "\\").replace(
								"\\;", ";"));
						postKind.setStreet(vals[3].replace("\\\\", "\\")
								.replace("\\;", ";"));
						postKind.setPostcode(vals[4].replace("\\\\", "\\")
								.replace("\\;", ";"));
						postKind.setType(type);
						contact.getStructuredPostals().add(postKind);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (key1[0].equalsIgnoreCase("URL")) {
				// URL maps HOME to 4, WORK to 5 and anything else to 7.
				if (key1.length > 1 && key1[1].equalsIgnoreCase("HOME")) {
					type = 4;
				} else if (key1.length > 1 && key1[1].equalsIgnoreCase("WORK")) {
					type = 5;
				} else {
					type = 7;
				}
				String[] urls = split(patternSplit1, value, 7);
				for (String url : urls) {
					WebsiteKind website = new WebsiteKind();
					website.setValue(url);
					website.setType(type);
					contact.getWebsites().add(website);
				}
			} else if (key1[0].equalsIgnoreCase("NOTE")) {
				// The note is stored raw, with no unescaping and no splitting on backslash-slash.
				NoteKind note = new NoteKind();
				note.setNote(value);
				contact.getNotes().add(note);
			} else if (key1[0].equalsIgnoreCase("X-QQ")) {
				// QQ and MSN entries differ only in the protocol code set on each ImKind: 4 for
				// X-QQ and 1 for X-MSN.
				String[] qqs = patternSplit1.split(value);
				for (String qqnum : qqs) {
					ImKind im = new ImKind();
					im.setValue(qqnum);
					im.setProtocol(4);
					contact.getIms().add(im);
				}

			} else if (key1[0].equalsIgnoreCase("X-MSN")) {
				String[] msns = patternSplit1.split(value);
				for (String msnnum : msns) {
					ImKind im = new ImKind();
					im.setValue(msnnum);
					im.setProtocol(1);
					contact.getIms().add(im);
				}

			} else if (key1[0].equalsIgnoreCase("X-SPOUSE")) {
				// Relation values are stored whole; X-SPOUSE uses code 14 and X-CHILD code 3.
				RelationKind relation = new RelationKind();
				relation.setValue(value);
				relation.setType(14);
				contact.getRelations().add(relation);
			} else if (key1[0].equalsIgnoreCase("X-CHILD")) {
				RelationKind relation = new RelationKind();
				relation.setValue(value);
				relation.setType(3);
				contact.getRelations().add(relation);
			}
		}
		return contact;
	}

	public static String[] split(Pattern pattern, String tointSplit, int limit) {
		// A positive limit caps the array length and keeps trailing empty strings, so "a;b;" with
		// limit 3 gives ["a", "b", ""] and a third field is still present to read.
		return pattern.split(tointSplit, limit);
	}

	/**
	 * 获取服务器返回的状态信息
	 * 
	 * @param vCardJSON
	 * @param auth
	 * @return
	 */
	private static String parseInfo(String vCardJSON, Auth auth) {
		Matcher matentry = patternInfo.matcher(vCardJSON);
		String result = null;
		if (matentry.find()) {
			result = matentry.group(1);
			auth.setToken(matentry.group(3));
		}
		return result;
	}

	/**
	 * 解析服务器返回的同步结果，更新Token
	 * 
	 * @param vCardJSON
	 *            服务器返回的JSON数据
	 * @param auth
	 * @return
	 */
	public static VCardProperty parse(Context context, String vCardJSON,
			Auth auth, int sync_mode) throws Exception {
		// Null input returns null without touching auth.
		VCardProperty vCardProperty = null;
		if (vCardJSON != null) {
			JSONObject jsoninfo = new JSONObject(vCardJSON);
			// A "result" object marks success; otherwise an "error" object fills auth's message
			// and code; if neither is present, the whole response text becomes the exception
			// message.
			JSONObject JSONResult = getJSONObject("result", jsoninfo);
			if (JSONResult != null) {
				// Overwrites the stored token even when sync_token is absent or JSON null, in
				// which case it becomes null.
				auth.setToken(getJSONString("sync_token", JSONResult));
				StringBuffer info = new StringBuffer();
				// The summary is built from the same result object before the contact lists, and
				// it is only passed on after every parse step below has succeeded.
				parseSyncRecorder(info, JSONResult, sync_mode);
				vCardProperty = parseJsonVCard(context, JSONResult);
				// Attaches the local-to-server id states read from the four *_id_map objects.
				vCardProperty.setServerStates(parseJsonMap(JSONResult));
				// The summary text goes out together with the flag "1", then the raw result object
				// is passed on for the change log.
				ContactManager.getInstance().httpResponseText(info.toString(),
						"1");
				ContactManager.getInstance().setServiceChangeLog(JSONResult);
			} else {
				JSONObject errInfo = getJSONObject("error", jsoninfo);
				if (errInfo != null) {
					auth.setError_message(getJSONString("message", errInfo));
					// The code must be an integer string; a missing or non-numeric code throws
					// NumberFormatException out of parse.
					auth.setError_code(Integer.parseInt(getJSONString("code",
							errInfo)));
				} else {
					throw new Exception(vCardJSON);
				}
			}
		}
		return vCardProperty;
	}
   
	private static void parseSyncRecorder(StringBuffer info,
			JSONObject result, int sync_mode) throws JSONException {

		// Writes one "label:value" line per counter; a missing or null counter prints 0 through
		// getJSONInt, while a missing sync_id prints the text "null" because StringBuffer appends
		// a null string that way.
		info.append("sync_id:").append(getJSONString("sync_id", result))
				.append("\n");
		info.append("serverbefore:").append(
				getJSONInt("before_count", result)).append("\n");
		info.append("serverafter:").append(
				getJSONInt("after_count", result)).append("\n");
		info.append("serverskip:").append(getJSONInt("skip_count", result))
				.append("\n");
		info.append("serverNotSync:").append(
				getJSONInt("input_count", result)).append("\n");
		info.append("serverequal:").append(
				getJSONInt("equal_count", result)).append("\n");
		info.append("serversuccess:").append(
				getJSONInt("success_count", result)).append("\n");
		info.append("serverfail:").append(
				getJSONInt("fail_count", result)).append("\n");
		info.append("serverAddIds:").append(
				getJSONInt("add_count", result)).append("\n");
		info.append("serverUpdateIds:").append(
				getJSONInt("update_count", result)).append("\n");
		info.append("serverDeleteIds:").append(
				getJSONInt("delete_count", result)).append("\n");
		
		// sync_mode comes from the caller, not from the JSON, and sits between the client counters
		// and the server-side add, replace and delete counts.
		info.append("sync_mode:").append(sync_mode).append("\n");
		info.append("add:").append(getJSONInt("server_add_count", result))
				.append("\n");
		info.append("replace:").append(
				getJSONInt("server_update_count", result)).append("\n");
		info.append("delete:").append(
				getJSONInt("server_delete_count", result)).append("\n");
	}

	/**
	 * 解析通过json格式得到的int值
	 * 
	 * @param key
	 * @param JSONObj
	 * @return
	 */
	public static int getJSONInt(String key, JSONObject JSONObj)
			throws JSONException {
		// isNull is true for both a missing key and a JSON null, giving 0; a value that cannot be
		// read as an int throws JSONException.
		return JSONObj.isNull(key) ? 0 : JSONObj.getInt(key);
	}

	/**
	 * 解析通过json格式得到的string值
	 * 
	 * @param key
	 * @param JSONObj
	 * @return
	 */
	public static String getJSONString(String key, JSONObject JSONObj)
			throws JSONException {
		// Missing or null gives null; other value types come back in string form, so a number 42
		// yields "42".
		return JSONObj.isNull(key) ? null : JSONObj.getString(key);
	}

	/**
	 * 解析通过json格式得到的JSONObject
	 * 
	 * @param key
	 * @param JSONObj
	 * @return
	 */
	public static JSONObject getJSONObject(String key, JSONObject JSONObj)
			throws JSONException {
		// Missing or null gives null; a value that is present but not an object throws
		// JSONException.
		return JSONObj.isNull(key) ? null : JSONObj.getJSONObject(key);
	}

	/**
	 * 解析通过json格式得到的JSONArray
	 * 
	 * @param key
	 * @param JSONObj
	 * @return
	 */
	public static JSONArray getJSONArray(String key, JSONObject JSONObj)
			throws JSONException {
		// Same contract as getJSONObject, for arrays.
		return JSONObj.isNull(key) ? null : JSONObj.getJSONArray(key);
	}

	/**
	 * 解析VCard 内容
	 * 
	 * @param vCardJSON
	 *            vCard内容本文，使用RFC的格式
	 * @return
	 */
	public static VCardProperty parseVCard(Context context, String vCardJSON) {
		// Scans the whole text for records and sorts each into one of four lists by its action
		// word; only Add and Replace parse a vCard body.
		VCardProperty vCardProperty = new VCardProperty();
		ArrayList<RawContact> newContacts = new ArrayList<RawContact>();
		ArrayList<RawContact> updateContacts = new ArrayList<RawContact>();
		ArrayList<RawContact> deleteContacts = new ArrayList<RawContact>();
		ArrayList<RawContact> equalContacts = new ArrayList<RawContact>();
		Matcher matentry = patternVCard.matcher(vCardJSON);
		while (matentry.find()) {
			if (matentry.group(1).equals("Add")) {
				// Group 2 becomes the contact id; for Add, a missing or empty group 3 gives server
				// id 0.
				long contactId = Long.parseLong(matentry.group(2));
				long serverContactId = !TextUtils.isEmpty(matentry.group(3)) ? Long
						.parseLong(matentry.group(3)) : 0;
				RawContact contact = parseContact(context, matentry.group(5));
				contact.setContactId(contactId);
				contact.setServerContactId(serverContactId);
				contact.setState(SyncAction.ADD);
				newContacts.add(contact);
			} else if (matentry.group(1).equals("Replace")) {
				long contactId = Long.parseLong(matentry.group(2));
				// Replace needs both ids: without group 3, Long.parseLong gets null and throws
				// NumberFormatException out of this method.
				long serverContactId = Long.parseLong(matentry.group(3));
				RawContact contact = parseContact(context, matentry.group(5));
				contact.setContactId(contactId);
				contact.setServerContactId(serverContactId);
				contact.setState(SyncAction.REP);
				contact.setDirty(true);
				updateContacts.add(contact);
			} else if (matentry.group(1).equals("Delete")) {
				long contactId = Long.parseLong(matentry.group(2));
				long serverContactId = !TextUtils.isEmpty(matentry.group(3)) ? Long
						.parseLong(matentry.group(3)) : 0;
				// Delete records build a contact from ids and state only; any vCard body after
				// them is ignored.
				RawContact contact = new RawContact();
				contact.setContactId(contactId);
				contact.setServerContactId(serverContactId);
				contact.setState(SyncAction.DEL);
				contact.setDeleted(true);
				deleteContacts.add(contact);
			} else if (matentry.group(1).equals("Equal")) {
				long contactId = Long.parseLong(matentry.group(2));
				long serverContactId = !TextUtils.isEmpty(matentry.group(3)) ? Long
						.parseLong(matentry.group(3)) : 0;
				// Equal records likewise keep only the ids; they also set the deleted flag, like
				// Delete.
				RawContact contact = new RawContact();
				contact.setContactId(contactId);
				contact.setServerContactId(serverContactId);
				contact.setState(SyncAction.EQUAL);
				contact.setDeleted(true);
				equalContacts.add(contact);
			}
		}
		// A list is set on the result only when it has entries; otherwise that field keeps
		// whatever value VCardProperty starts with.
		if (!newContacts.isEmpty()) {
			vCardProperty.setNewContacts(newContacts);
		}
		if (!updateContacts.isEmpty()) {
			vCardProperty.setUpdateContacts(updateContacts);
		}
		if (!deleteContacts.isEmpty()) {
			vCardProperty.setDeleteContacts(deleteContacts);
		}
		if (!equalContacts.isEmpty()) {
			vCardProperty.setEqualContacts(equalContacts);
		}
		return vCardProperty;
	}

	public static VCardProperty parseJsonVCard(Context context,
			JSONObject JSONResult) throws JSONException {
		VCardProperty vCardProperty = new VCardProperty();
		ArrayList<RawContact> newContacts = new ArrayList<RawContact>();
		ArrayList<RawContact> updateContacts = new ArrayList<RawContact>();
		ArrayList<RawContact> deleteContacts = new ArrayList<RawContact>();
		ArrayList<RawContact> equalContacts = new ArrayList<RawContact>();
		// Every id in server_add_ids and every key of server_update_id_map is looked up in
		// server_items, so server_items has to be present whenever either of them is.
		JSONObject server_items = getJSONObject("server_items", JSONResult);
		JSONArray serverAddIds = getJSONArray("server_add_ids", JSONResult);
		JSONObject server_update_id_map = getJSONObject("server_update_id_map",
				JSONResult);
		JSONObject server_delete_id_map = getJSONObject("server_delete_id_map",
				JSONResult);
		JSONArray shadow_delete_ids = getJSONArray("shadow_delete_ids",
				JSONResult);
		if (serverAddIds != null) {
			for (int i = 0; i < serverAddIds.length(); i++) {
				// An id that has no object in server_items makes getJSONObject throw
				// JSONException, which ends the whole method because the lookup sits outside the
				// try.
				String id = serverAddIds.getString(i);
				JSONObject item = server_items.getJSONObject(id);
				if (item != null) {
					RawContact contact;
					try {
						// A failure while parsing one contact is printed and that contact skipped,
						// so the rest of the adds still go through.
						contact = parseJsonContact(context, item);
						contact.setState(SyncAction.ADD);
						newContacts.add(contact);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		if (server_update_id_map != null) {
			JSONArray ids = server_update_id_map.names();
			for (int i = 0; i < ids.length(); i++) {
				// Keys are the ids looked up in server_items, and values are parsed into the
				// contact id; for {"55":"1203"} the item server_items["55"] is read and gets
				// contact id 1203.
				String local_id = ids.getString(i);
				String new_server_id = getJSONString(local_id,
						server_update_id_map);
				JSONObject item = server_items.getJSONObject(local_id);
				if (item != null) {
					RawContact contact;
					try {
						contact = parseJsonContact(context, item);
						contact.setState(SyncAction.REP);
						// A non-numeric mapped value throws NumberFormatException inside the try,
						// so only this contact is dropped.
						contact.setContactId(Long.parseLong(new_server_id));
						updateContacts.add(contact);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		if (server_delete_id_map != null) {

			// Keys become server ids and values become contact ids; {"900":"17"} gives contact 17
			// with server id 900. A non-numeric entry throws out of the method, since there is no
			// try here.
			JSONArray ids = server_delete_id_map.names();
			for (int i = 0; i < ids.length(); i++) {
				String serverId = ids.getString(i);
				String contactId = server_delete_id_map.getString(serverId);
				RawContact contact = new RawContact();
				contact.setContactId(Long.parseLong(contactId));
				contact.setServerContactId(Long.parseLong(serverId));
				contact.setState(SyncAction.DEL);
				deleteContacts.add(contact);
			}
		}
		if (shadow_delete_ids != null) {
			for (int i = 0; i < shadow_delete_ids.length(); i++) {
				// Shadow deletions carry only a contact id and are appended after the mapped
				// deletions in the same list.
				String contactId = shadow_delete_ids.getString(i);
				RawContact contact = new RawContact();
				contact.setContactId(Long.parseLong(contactId));
				contact.setState(SyncAction.DEL);
				deleteContacts.add(contact);
			}
		}
		if (!newContacts.isEmpty()) {
			vCardProperty.setNewContacts(newContacts);
		}
		if (!updateContacts.isEmpty()) {
			vCardProperty.setUpdateContacts(updateContacts);
		}
		if (!deleteContacts.isEmpty()) {
			vCardProperty.setDeleteContacts(deleteContacts);
		}
		if (!equalContacts.isEmpty()) {
			vCardProperty.setEqualContacts(equalContacts);
		}
		return vCardProperty;
	}

	public static RawContact parseJsonContact(Context context,
			JSONObject contactItem) throws JSONException {
		// Reads one server contact object into a RawContact; absent or null keys leave fields null
		// or lists empty rather than failing.
		RawContact contact = new RawContact();
		// 设置联系人服务端ID
		String contact_id = getJSONString("contact_id", contactItem);
		// An absent, null or empty contact_id gives server id 0; a non-numeric one throws
		// NumberFormatException.
		contact.setServerContactId((contact_id != null && contact_id.length() > 0) ? Long
				.parseLong(contactItem.getString("contact_id")) : 0);
		// 获取联系人的群组
		JSONArray groups = getJSONArray("group_name", contactItem);
		ArrayList<GroupMembershipKind> grouplists = null;
		if (groups != null) {
			grouplists = new ArrayList<GroupMembershipKind>();
			for (int i = 0; i < groups.length(); i++) {
				GroupMembershipKind group = new GroupMembershipKind();
				// Each group name is stored as the group source and resolved to a local group id
				// through ensureSampleGroupExists.
				group.setGroupSource(groups.getString(i));
				group.setGroupId(ContactAccessor.getInstance()
						.ensureSampleGroupExists(context, groups.getString(i)));
				contact.getGroups().add(group);
			}
		}
		// 设置联系人名字
		StructuredNameKind structuredName = contact.getStructuredName();
		// Each name field may be null when its key is absent, because getJSONString returns null
		// in that case.
		structuredName.setDisplayName(getJSONString("name", contactItem));
		structuredName.setFamilyName(getJSONString("family_name", contactItem));
		structuredName.setGivenName(getJSONString("given_name", contactItem));
		structuredName.setMiddleName(getJSONString("middle_name", contactItem));
		structuredName.setNickName(getJSONString("nick_name", contactItem));
		structuredName.setPrefix(getJSONString("prefix", contactItem));
		structuredName.setSuffix(getJSONString("suffix", contactItem));
		// The order of these calls sets the order of entries within each list, such as all mobile
		// numbers before landlines.
		appendPhoneItem(contact, contactItem);
		appendEmailItem(contact, contactItem);
		// Every birthday entry becomes an event with code 3, and every anniversary one with code
		// 1; unlike parseContact, nothing past the first is dropped.
		JSONArray birthday = getJSONArray("birthday", contactItem);
		if (birthday != null) {
			for (int i = 0; i < birthday.length(); i++) {
				EventKind event = new EventKind();
				event.setValue(birthday.getString(i));
				event.setType(3);
				contact.getEvents().add(event);
			}
		}
		JSONArray anniversary = getJSONArray("anniversary", contactItem);
		if (anniversary != null) {
			for (int i = 0; i < anniversary.length(); i++) {
				EventKind anniversaryevent = new EventKind();
				anniversaryevent.setValue(anniversary.getString(i));
				anniversaryevent.setType(1);
				contact.getEvents().add(anniversaryevent);
			}
		}
		// QQ and MSN arrays use protocol codes 4 and 1, the same as X-QQ and X-MSN in
		// parseContact.
		JSONArray qq = getJSONArray("qq", contactItem);
		if (qq != null) {
			for (int i = 0; i < qq.length(); i++) {
				ImKind qqim = new ImKind();
				qqim.setValue(qq.getString(i));
				qqim.setProtocol(4);
				contact.getIms().add(qqim);
			}
		}
		JSONArray msn = getJSONArray("msn", contactItem);
		if (msn != null) {
			for (int i = 0; i < msn.length(); i++) {
				ImKind msnim = new ImKind();
				msnim.setValue(msn.getString(i));
				msnim.setProtocol(1);
				contact.getIms().add(msnim);
			}
		}
		JSONArray org = getJSONArray("org", contactItem);
		if (org != null) {
			for (int i = 0; i < org.length(); i++) {
				OrganizationKind organization = new OrganizationKind();
				// Each org element must be an object; its company, position and department keys
				// fill value, title and department.
				JSONObject orgJSON = org.getJSONObject(i);
				if (orgJSON != null) {
					organization.setValue(getJSONString("company",
							orgJSON));
					organization.setTitle(getJSONString("position",
							orgJSON));
					organization.setDepartment(getJSONString("department",
							orgJSON));
					contact.getOrganizations().add(organization);
				}
			}
		}
		// Each array entry becomes its own NoteKind, in array order.
		JSONArray note = getJSONArray("note", contactItem);
		if (note != null) {
			for (int i = 0; i < note.length(); i++) {
				NoteKind noteKind = new NoteKind();
				noteKind.setNote(note.getString(i));
				contact.getNotes().add(noteKind);
			}
		}
		appendAddressItem(contact, contactItem);
		appendWebSiteItem(contact, contactItem);
		return contact;
	}

	public static void appendPhoneItem(RawContact contact,
			JSONObject JSONResult) throws JSONException {
		// Each JSON key maps to a fixed type code matching the TEL parameters in parseContact,
		// such as CELL to 2 and CELL;WORK to 17. mobile, home_mobile, other_mobile and iphone all
		// share 2, and fax and other_fax share 13, so the source key cannot be recovered from the
		// stored type.
		appendPhoneKind(contact, getJSONArray("mobile", JSONResult), 2);
		appendPhoneKind(contact, getJSONArray("work_mobile", JSONResult), 17);
		appendPhoneKind(contact, getJSONArray("home_mobile", JSONResult), 2);
		appendPhoneKind(contact, getJSONArray("other_mobile", JSONResult), 2);
		appendPhoneKind(contact, getJSONArray("iphone", JSONResult), 2);
		appendPhoneKind(contact, getJSONArray("tel", JSONResult), 1);
		appendPhoneKind(contact, getJSONArray("work_tel", JSONResult), 3);
		appendPhoneKind(contact, getJSONArray("home_tel", JSONResult), 1);
		appendPhoneKind(contact, getJSONArray("other_tel", JSONResult), 7);
		appendPhoneKind(contact, getJSONArray("car_tel", JSONResult), 9);
		appendPhoneKind(contact, getJSONArray("pager", JSONResult), 6);
		appendPhoneKind(contact, getJSONArray("fax", JSONResult), 13);
		appendPhoneKind(contact, getJSONArray("work_fax", JSONResult), 4);
		appendPhoneKind(contact, getJSONArray("home_fax", JSONResult), 5);
		appendPhoneKind(contact, getJSONArray("other_fax", JSONResult), 13);
	}

	public static void appendAddressItem(RawContact contact,
			JSONObject JSONResult) throws JSONException {
		// address and other_address both map to 3, the same default that ADR uses in parseContact.
		appendAddressKind(contact, getJSONArray("address", JSONResult), 3);
		appendAddressKind(contact, getJSONArray("home_address", JSONResult), 1);
		appendAddressKind(contact, getJSONArray("work_address", JSONResult), 2);
		appendAddressKind(contact, getJSONArray("other_address", JSONResult), 3);

	}

	public static void appendEmailItem(RawContact contact, JSONObject JSONResult)
			throws JSONException {
		// email and other_mail both map to 3, the same default as EMAIL without a HOME or WORK
		// parameter.
		appendEmailKind(contact, getJSONArray("email", JSONResult), 3);
		appendEmailKind(contact, getJSONArray("work_mail", JSONResult), 2);
		appendEmailKind(contact, getJSONArray("home_mail", JSONResult), 1);
		appendEmailKind(contact, getJSONArray("other_mail", JSONResult), 3);
	}

	public static void appendWebSiteItem(RawContact contact,
			JSONObject JSONResult) throws JSONException {
		// The plain website key uses 1, whereas a URL line with no HOME or WORK parameter in
		// parseContact gets 7.
		appendWebSiteKind(contact, getJSONArray("website", JSONResult), 1);
		appendWebSiteKind(contact, getJSONArray("work_website", JSONResult), 5);
		appendWebSiteKind(contact, getJSONArray("home_website", JSONResult), 4);
		appendWebSiteKind(contact, getJSONArray("other_website", JSONResult), 7);

	}

	public static void appendPhoneKind(RawContact contact, JSONArray phoneArray,
			int type) throws JSONException {
		// A null array, meaning the key was absent, adds nothing; entries are read with getString,
		// so numeric entries are stored in their string form.
		if (phoneArray != null) {
			for (int i = 0; i < phoneArray.length(); i++) {
				PhoneKind phone = new PhoneKind();
				phone.setType(type);
				phone.setValue(phoneArray.getString(i));

				contact.getPhones().add(phone);
			}
		}
	}

	public static void appendAddressKind(RawContact contact,
			JSONArray addressArray, int type) throws JSONException {
		if (addressArray != null) {
			for (int i = 0; i < addressArray.length(); i++) {
				// Each element must be an object; state, area, city, street and postal_code fill
				// country, region, city, street and postcode respectively.
				JSONObject address = addressArray.getJSONObject(i);
				if (address != null) {
					StructuredPostalKind postKind = new StructuredPostalKind();
					postKind.setCountry(getJSONString("state", address));
					postKind.setRegion(getJSONString("area", address));
					postKind.setCity(getJSONString("city", address));
					postKind.setStreet(getJSONString("street", address));
					postKind.setPostcode(getJSONString("postal_code", address));
					postKind.setType(type);
					contact.getStructuredPostals().add(postKind);
				}
			}
		}

	}

	public static void appendEmailKind(RawContact contact,
			JSONArray emailArray, int type) throws JSONException {
		if (emailArray != null) {
			// One EmailKind per array entry, in array order, all with the caller's type.
			for (int i = 0; i < emailArray.length(); i++) {
				EmailKind email = new EmailKind();
				email.setAddress(emailArray.getString(i));
				email.setType(type);
				contact.getEmails().add(email);
			}
		}

	}

	public static void appendWebSiteKind(RawContact contact,
			JSONArray websiteArray, int type) throws JSONException {
		if (websiteArray != null) {
			// One WebsiteKind per array entry, in array order, all with the caller's type.
			for (int i = 0; i < websiteArray.length(); i++) {
				WebsiteKind website = new WebsiteKind();
				website.setValue(websiteArray.getString(i));
				website.setType(type);
				contact.getWebsites().add(website);
			}
		}

	}

	private static ArrayList<SyncStateInfo> parseJsonMap(JSONObject mapObj)
			throws JSONException {
		JSONObject keyObj;
		// Reads four maps in the order add, update, delete, equal, keys as local contact ids and
		// values as server ids; {"17":"900"} in add_id_map gives a SeverADD state for contact 17
		// with server id 900. Within one map the order follows JSONObject key iteration, and a
		// non-numeric key or value throws NumberFormatException up to parse.
		ArrayList<SyncStateInfo> stateRecorders = new ArrayList<SyncStateInfo>();
		keyObj = getJSONObject("add_id_map", mapObj);
		if (keyObj != null) {
			for (Iterator<String> iterator = keyObj.keys(); iterator.hasNext();) {
				String key = iterator.next();
				String value = keyObj.getString(key);
				SyncStateInfo stateRecorder = new SyncStateInfo();
				stateRecorder.setState(SyncAction.SeverADD);
				stateRecorder.setContactId(Long.parseLong(key));
				stateRecorder.setServerContactId(Long.parseLong(value));
				stateRecorders.add(stateRecorder);
			}
		}
		keyObj = getJSONObject("update_id_map", mapObj);
		if (keyObj != null) {
			for (Iterator<String> iterator = keyObj.keys(); iterator.hasNext();) {
				String key = iterator.next();
				String value = keyObj.getString(key);
				SyncStateInfo stateRecorder = new SyncStateInfo();
				stateRecorder.setState(SyncAction.SeverREP);
				stateRecorder.setContactId(Long.parseLong(key));
				stateRecorder.setServerContactId(Long.parseLong(value));
				stateRecorders.add(stateRecorder);
			}
		}

		keyObj = getJSONObject("delete_id_map", mapObj);
		if (keyObj != null) {
			for (Iterator<String> iterator = keyObj.keys(); iterator.hasNext();) {
				String key = iterator.next();
				String value = keyObj.getString(key);
				SyncStateInfo stateRecorder = new SyncStateInfo();
				stateRecorder.setState(SyncAction.ServerDEL);
				stateRecorder.setContactId(Long.parseLong(key));
				stateRecorder.setServerContactId(Long.parseLong(value));
				stateRecorders.add(stateRecorder);
			}
		}

		keyObj = getJSONObject("equal_id_map", mapObj);
		if (keyObj != null) {
			for (Iterator<String> iterator = keyObj.keys(); iterator.hasNext();) {
				String key = iterator.next();
				String value = keyObj.getString(key);
				SyncStateInfo stateRecorder = new SyncStateInfo();
				stateRecorder.setState(SyncAction.ServerEQUAL);
				stateRecorder.setContactId(Long.parseLong(key));
				stateRecorder.setServerContactId(Long.parseLong(value));
				stateRecorders.add(stateRecorder);
			}
		}
		return stateRecorders;
	}

	private static ArrayList<SyncStateInfo> parseMap(String vCardJSON) {
		if (vCardJSON == null || TextUtils.isEmpty(vCardJSON))
			return null;
		ArrayList<SyncStateInfo> stateRecorders = new ArrayList<SyncStateInfo>();
		Pattern patternSplit = Pattern.compile("\n");
		Pattern patternSplitPro = Pattern.compile(":");
		String[] lines = patternSplit.split(vCardJSON);
		for (String line : lines) {
			SyncStateInfo stateRecorder = new SyncStateInfo();
			String[] vals = patternSplitPro.split(line);
			if (vals[0].equalsIgnoreCase("ServerAdd")) {
				stateRecorder.setState(SyncAction.SeverADD);
			} else if (vals[0].equalsIgnoreCase("ServerReplace")) {
				stateRecorder.setState(SyncAction.SeverREP);
			} else if (vals[0].equalsIgnoreCase("ServerDelete")) {
				stateRecorder.setState(SyncAction.ServerDEL);
			} else if (vals[0].equalsIgnoreCase("serverEqual")) {
				stateRecorder.setState(SyncAction.ServerEQUAL);
			}
			stateRecorder.setContactId(Long.parseLong(vals[1]));
			stateRecorder.setServerContactId(Long.parseLong(vals[2]));
			stateRecorders.add(stateRecorder);
		}
		return stateRecorders;
	}

	/**
	 * 解析登录返回的json文本，展开为key和value的表
	 * 
	 * @param text
	 * @return
	 */
	public static HashMap<String, String> getLoginMap(String text) {
		// If the text is not a JSON object, the previous map is returned unchanged, which is null
		// before the first successful call.
		JSONObject loginObject = getJsonObj(text);
		if (loginObject != null) {
			jsonMap = new HashMap<String, String>();
			getMap4Json(loginObject);
		}
		return jsonMap;
	}
	
	
	/**
	 * 解析返回的json文件，包括key和value
	 * 
	 * @param json
	 */
	private static void getMap4Json(JSONObject json) {
		// Flattens recursively: a nested object contributes its own leaf keys, and its parent key
		// is not stored. For {"a":{"b":"1"},"c":"x"} the map gets b=1 and c=x. A later key with
		// the same name overwrites an earlier one. Values whose text reads as "null", including
		// JSON null, are skipped, and arrays are stored as their JSON text. An exception is
		// printed and ends the loop at that nesting level only.
		try {
			// 获取key
			Iterator<String> iter = json.keys();
			while (iter.hasNext()) {
				String key = iter.next();
				// 获取value
				Object value = json.opt(key);
				if (value != null) {
					if (!value.toString().equalsIgnoreCase("null")) {
						// A string value whose text is itself a JSON object is expanded as well,
						// not just nested objects.
						JSONObject json2 = getJsonObj(value.toString());
						// 如果不为空，后续迭代
						if (json2 != null) {
							getMap4Json(json2);
						} else {
							jsonMap.put(key, value.toString());
						}
					}
				}
			}
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
	
	/**
	 * 将文本解析为JsonObject对象，失败时返回null
	 * 
	 * @param text
	 * @return
	 */
	public static JSONObject getJsonObj(String text) {
		JSONObject object = null;
		try {
			// Any Throwable, including one from null or malformed text, is swallowed, and null is
			// returned.
			object = new JSONObject(text);
		} catch (Throwable throwable) {
		}
		return object;
	}
}
