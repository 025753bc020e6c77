/*
 * Keeps HTTP cookies per URI string in memory and mirrors them into a private SharedPreferences
 * file under three kinds of key. "WTOptimizeCookieURIs" holds the colon-joined Base64 list of
 * URIs. Each plain URI key holds that URI's colon-joined Base64 cookie names, and "WTCookiePrefix"
 * + uri + name holds one cookie as the JSON from SerializableCookie.toString. The constructor
 * reloads all three levels and then drops expired cookies. addCookie writes all levels back, while
 * getCookies reads memory only; both are synchronized on the store.
 */
package com.calnenix.mobile.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;
import java.net.URI;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

class WTPersistentCookieStore {

  /**
   * In-memory cookies per URI string; the only source getCookies reads.
   */
  private ConcurrentHashMap<String, List<SerializableCookie>> cookiesByUri = null;
  /**
   * Names per URI kept alongside cookiesByUri; this list is what gets encoded back into the URI's
   * preference key.
   */
  private ConcurrentHashMap<String, List<String>> cookieNamesByUri = null;
  private SharedPreferences prefs = null;
  /**
   * Known URIs in insertion order; re-encoded whole when addCookie sees a new URI.
   */
  private List<String> uriList = null;
  private String encodedUris = null;

  protected WTPersistentCookieStore(Context context) {
    String COOKIE_PREFS = "WTOptimizeCookieStore";
    String COOKIE_URIS = "WTOptimizeCookieURIs";
    String COOKIE_PREFIX = "WTCookiePrefix";
    String URI_INFO;

    prefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);

    cookiesByUri = new ConcurrentHashMap<String, List<SerializableCookie>>();
    cookieNamesByUri = new ConcurrentHashMap<String, List<String>>();
    uriList = new ArrayList<String>();

    // When the URI list key is absent or empty, the store starts empty and no expiry pass runs.
    encodedUris = prefs.getString(COOKIE_URIS, null);
    if (!StringUtils.isEmpty(encodedUris)) {
      // Base64 output contains no colon, so ":" cannot occur inside an entry. The trailing colon
      // from encodeNames leaves an empty last piece, which decodes to an empty string and is
      // skipped.
      String[] encodedArray = TextUtils.split(encodedUris, ":");
      for (String encodedStr : encodedArray) {
        String uri = new String(Base64.decode(encodedStr.getBytes(), Base64.DEFAULT));
        if (!StringUtils.isEmpty(uri)) {
          // A URI listed twice is loaded once.
          if (!uriList.contains(uri)) {
            uriList.add(uri);

            // cookie names are stored under the plain URI
            String encodedNames = prefs.getString(uri, null);
            if (!StringUtils.isEmpty(encodedNames)) {
              // Reassigning this variable does not disturb the outer loop, which keeps its own
              // reference to the first array.
              encodedArray = TextUtils.split(encodedNames, ":");
              List<String> cookieNames = new ArrayList<String>();

              for (String encodedName : encodedArray) {
                if (!StringUtils.isEmpty(encodedName)) {
                  String cookieName = new String(Base64.decode(encodedName.getBytes(), Base64.DEFAULT));
                  if (!cookieNames.contains(cookieName)) {
                    cookieNames.add(cookieName);
                  }
                }
              }
              cookieNamesByUri.put(uri, cookieNames);

              List<SerializableCookie> serializableCookies = new ArrayList<SerializableCookie>();
              for (String cookieName : cookieNames) {
                // Same key layout addCookie uses when writing, so a name with no matching entry
                // here is simply not loaded.
                URI_INFO = COOKIE_PREFIX + uri + cookieName;
                if (!StringUtils.isEmpty(URI_INFO)) {
                  String encodedCookie = prefs.getString(URI_INFO, null);
                  if (!StringUtils.isEmpty(encodedCookie)) {
                    SerializableCookie cookie = deserializeCookie(encodedCookie);
                    if (cookie != null) {
                      serializableCookies.add(cookie);
                    }
                  }
                }
              }
              // A URI with no stored names gets no entry in either map.
              cookiesByUri.put(uri, serializableCookies);
            }
          }
        }
      }

      removeExpiredCookies(new Date());

    }
  }


  private SerializableCookie deserializeCookie(String encodedCookie) {
    return new SerializableCookie(encodedCookie);
  }

  /**
   * Returns the cookie's JSON, or null when toString fails.
   */
  private String encodeCookie(SerializableCookie cookie) {
    if (cookie == null)
      return null;

    return cookie.toString();
  }


  /**
   * Each name is encoded with Base64.DEFAULT, which adds a newline, then followed by ":":
   * ["a","b"] gives "YQ==\n:Yg==\n:". An empty list gives "", which removeExpiredCookies takes as
   * a reason to delete the key. The same encoding is used for the URI list.
   */
  private String encodeNames(List<String> cookieNames) {
    String encodedNames = "";
    for (String name : cookieNames) {
      encodedNames = encodedNames + new String(Base64.encode(name.getBytes(), Base64.DEFAULT)) + ":";
    }
    return encodedNames;
  }

  /**
   * Removes cookies that have expired or whose expiry time lies before the given date.
   *
   * @param now
   * @return true if any cookie was removed
   */
  private boolean removeExpiredCookies(Date now) {
    // One editor gathers every removal and commits once after the loop.
    SharedPreferences.Editor editor = prefs.edit();
    String COOKIE_PREFIX = "WTCookiePrefix";
    String cookieKeyPrefix;
    boolean dodCleanup = false;

    for (Map.Entry<String, List<SerializableCookie>> entry : cookiesByUri.entrySet()) {
      String uri = entry.getKey();
      List<SerializableCookie> cookies = (List<SerializableCookie>) entry.getValue();
      List<String> cookieNames = cookieNamesByUri.get(uri);

      Iterator<SerializableCookie> iterator = cookies.iterator();
      while (iterator.hasNext()) {
        SerializableCookie serializableCookie = iterator.next();
        // hasExpired measures maxAge from when the HttpCookie object was built, which for a loaded
        // cookie is load time. The second test therefore checks the stored absolute expiryTime; a
        // cookie whose expiryTime is still -1 is below now and is removed.
        if (serializableCookie.getHttpCookie().hasExpired()) {
          iterator.remove();
          cookieNames.remove(serializableCookie.getName());
          cookieKeyPrefix = COOKIE_PREFIX + uri + serializableCookie.getName();
          editor.remove(cookieKeyPrefix);
          dodCleanup = true;
        } else if (serializableCookie.expiryTime < now.getTime()) {
          iterator.remove();
          cookieNames.remove(serializableCookie.getName());
          cookieKeyPrefix = COOKIE_PREFIX + uri + serializableCookie.getName();
          editor.remove(cookieKeyPrefix);
          dodCleanup = true;
        }
      }

      // The flag is not reset per URI, so once one removal has happened, every URI visited
      // afterwards also has its name list rewritten.
      if (dodCleanup) {
        String encodedNames = encodeNames(cookieNames);
        if (StringUtils.isEmpty(encodedNames)) {
          editor.remove(uri);
        } else {
          editor.putString(uri, encodedNames);
        }
      }
    }
    // commit writes synchronously and blocks until the preferences are saved.
    editor.commit();
    return dodCleanup;
  }

  /**
   * Adds a cookie for the given URI, replacing a stored cookie of the same name,
   * and persists it.
   *
   * @param uri
   * @param cookie
   */

  protected synchronized void addCookie(URI uri, SerializableCookie cookie) {
    String uriStr = uri.toString();
    String COOKIE_PREFIX = "WTCookiePrefix";
    String cookieKey;
    String encodedNames;

    List<SerializableCookie> uriCookies = null;
    SharedPreferences.Editor editor = prefs.edit();
    boolean found = false;

    // For a known URI, a cookie with the same name is swapped out and the new one goes to the end
    // of the list. The break stops the for-each right after the list is changed.
    if (cookiesByUri.containsKey(uriStr)) {
      uriCookies = cookiesByUri.get(uriStr);
      for (SerializableCookie serializableCookie : uriCookies) {
        if (serializableCookie.getName().equals(cookie.getName())) {
          uriCookies.remove(serializableCookie);
          uriCookies.add(cookie);
          found = true;
          break;
        }
      }

      // A new name for a known URI is appended, and the URI's stored name list is rewritten.
      if (!found) {
        List<String> cookieNames = cookieNamesByUri.get(uriStr);
        cookieNames.add(cookie.getName());
        encodedNames = encodeNames(cookieNames);
        editor.putString(uriStr, encodedNames);
        uriCookies.add(cookie);
      }
    } else {
      // A new URI is registered in all three in-memory structures, and both the URI list key and
      // its name key are written.
      uriCookies = new ArrayList<SerializableCookie>();
      uriCookies.add(cookie);
      cookiesByUri.put(uriStr, uriCookies);

      List<String> cookieNames = new ArrayList<String>();
      cookieNames.add(cookie.getName());

      uriList.add(uriStr);
      cookieNamesByUri.put(uriStr, cookieNames);

      encodedUris = encodeNames(uriList);
      editor.putString("WTOptimizeCookieURIs", encodedUris);

      encodedNames = encodeNames(cookieNames);
      editor.putString(uriStr, encodedNames);
    }
    // The cookie's JSON is written in every branch, overwriting any earlier cookie stored under
    // the same name. URIs are keyed by toString, so two spellings of one address are stored apart.
    cookieKey = COOKIE_PREFIX + uriStr + cookie.getName();
    String encodedCookie = encodeCookie(cookie);
    editor.putString(cookieKey, encodedCookie);
    editor.commit();
  }


  /**
   * Returns the cookies stored for the given URI, or null if the URI is null
   * or has no cookies.
   *
   * @param uri
   * @return
   */

  protected synchronized List<SerializableCookie> getCookies(URI uri) {
    // The list returned is the one held in cookiesByUri, so changes made by the caller change the
    // store's memory but not the preferences.
    if (uri == null)
      return null;

    String uriStr = uri.toString();
    List<SerializableCookie> serializableCookieList = cookiesByUri.get(uriStr);
    return (serializableCookieList);
  }

  /**
   * Wraps an HttpCookie together with an absolute expiryTime in epoch milliseconds, -1 meaning
   * unset. It has two serial forms: Java serialization through readObject and writeObject, and
   * JSON through toString and the String constructor, which is the form the store persists.
   */
  protected class SerializableCookie implements Serializable {
    private HttpCookie cookie = null;
    private long expiryTime = -1;

    protected SerializableCookie(HttpCookie cookie) {
      this.cookie = cookie;
    }

    /**
     * Must read fields in exactly the order and types writeObject writes them; changing one side
     * alone breaks every stream written before.
     */
    private void readObject(ObjectInputStream inputStream) throws IOException,
        ClassNotFoundException {

      String name = (String) inputStream.readObject();
      String value = (String) inputStream.readObject();
      this.cookie = new HttpCookie(name, value);
      this.cookie.setComment((String) inputStream.readObject());
      this.cookie.setCommentURL((String) inputStream.readObject());
      this.cookie.setDiscard(inputStream.readBoolean());
      this.cookie.setDomain((String) inputStream.readObject());
      this.cookie.setMaxAge(inputStream.readLong());
      this.cookie.setPath((String) inputStream.readObject());
      this.cookie.setPortlist((String) inputStream.readObject());
      this.cookie.setSecure(inputStream.readBoolean());
      this.cookie.setVersion(inputStream.readInt());
      this.expiryTime = inputStream.readLong();
    }

    private void writeObject(ObjectOutputStream outputStream)
        throws IOException {
      if (this.cookie == null) {
        Log2.error("Serialize cookie exception: cookie is null");
        throw new IOException("The cookie is null!");
      }

      outputStream.writeObject(this.cookie.getName());
      outputStream.writeObject(this.cookie.getValue());
      outputStream.writeObject(this.cookie.getComment());
      outputStream.writeObject(this.cookie.getCommentURL());
      outputStream.writeBoolean(this.cookie.getDiscard());
      outputStream.writeObject(this.cookie.getDomain());
      outputStream.writeLong(this.cookie.getMaxAge());
      outputStream.writeObject(this.cookie.getPath());
      outputStream.writeObject(this.cookie.getPortlist());
      outputStream.writeBoolean(this.cookie.getSecure());
      outputStream.writeInt(this.cookie.getVersion());
      outputStream.writeLong(this.expiryTime);
    }

    protected HttpCookie getHttpCookie() {
      return this.cookie;
    }

    protected boolean isDiscard() {
      return this.cookie.getDiscard();
    }

    protected String getName() {
      return this.cookie.getName();
    }

    protected String getValue() {
      return this.cookie.getValue();
    }

    protected void setDiscard(boolean discard) {
      this.cookie.setDiscard(discard);
    }

    protected void setDomain(String domain) {
      this.cookie.setDomain(domain);
    }

    /**
     * maxAge is whole seconds from now: date = now + 90,000 ms gives 90. A past date gives a
     * negative maxAge, which hasExpired does not count as expired, so removeExpiredCookies relies
     * on expiryTime for it.
     */
    protected void setExpiry(long date) {
      this.expiryTime = date;
      Date now = new Date();
      long diff = (date - now.getTime()) / 1000;
      this.cookie.setMaxAge(diff);
    }

    protected void setPath(String path) {
      this.cookie.setPath(path);
    }

    /**
     * Serializes the cookie as a JSON string.
     *
     * @return the JSON string, or null on failure
     */

    @Override
    public String toString() {
      // JSONObject.put with a null value leaves the key out, so unset fields such as the comment
      // are absent from the output.
      JSONObject cookieInfo = new JSONObject();

      try {
        cookieInfo.put("name", this.cookie.getName());
        cookieInfo.put("value", this.cookie.getValue());
        cookieInfo.put("comment", this.cookie.getComment());
        cookieInfo.put("commentURL", this.cookie.getCommentURL());
        cookieInfo.put("discard", this.cookie.getDiscard());
        cookieInfo.put("domain", this.cookie.getDomain());
        cookieInfo.put("maxAge", this.cookie.getMaxAge());
        cookieInfo.put("path", this.cookie.getPath());
        cookieInfo.put("portList", this.cookie.getPortlist());
        cookieInfo.put("secure", this.cookie.getSecure());
        cookieInfo.put("version", this.cookie.getVersion());
        cookieInfo.put("expire", this.expiryTime);
        return cookieInfo.toString();
      } catch (JSONException e) {
        Log2.error("SerializableCookie.toString exception:" + e.getMessage());
        return null;
      }
    }

    /**
     * Restores a cookie from the JSON string produced by toString().
     *
     * @param encodedCookie
     */

    protected SerializableCookie(String encodedCookie) {
      try {
        // Input that is not JSON fails here, leaving cookie null and expiryTime at -1. optString
        // without a default gives an empty string when name or value is missing.
        JSONObject cookieInfo = new JSONObject(encodedCookie);
        String name = cookieInfo.optString("name");
        String value = cookieInfo.optString("value");

        this.cookie = new HttpCookie(name, value);
        // Keys that toString may leave out are read with optString and default to null. A get call
        // throws when its key is absent. The catch then leaves every later field unset and
        // expiryTime at -1.
        this.cookie.setComment(cookieInfo.optString("comment", null));
        this.cookie.setCommentURL(cookieInfo.optString("commentURL", null));
        this.cookie.setDiscard(cookieInfo.getBoolean("discard"));
        this.cookie.setDomain(cookieInfo.optString("domain", null));
        this.cookie.setMaxAge(cookieInfo.getLong("maxAge"));
        this.cookie.setPath(cookieInfo.optString("path", null));
        this.cookie.setPortlist(cookieInfo.optString("portList", null));
        this.cookie.setSecure( cookieInfo.getBoolean("secure"));
        this.cookie.setVersion((cookieInfo.getInt("version")));
        this.expiryTime = cookieInfo.getLong("expire");
      } catch (JSONException e) {
        Log2.error("SerializableCookie exception:" + e.getMessage());
      }
    }
  }
}
