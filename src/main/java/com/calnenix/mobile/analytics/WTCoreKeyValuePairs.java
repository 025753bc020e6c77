/*
 * Holds event parameters as a string-keyed map whose put never overwrites an existing key, so the
 * first value stored for a key wins. Query strings are parsed into the map one pair at a time and
 * the map can be written back out as a URL-encoded query string. putAll sends every entry through
 * put, but first rewrites certain values whose key contains "mob". Lookups convert their key
 * argument with toString, and put turns a value carrying all three "_WT" markers into a
 * JSONObject.
 */
package com.calnenix.mobile.analytics;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class WTCoreKeyValuePairs extends HashMap<String, Object> {

    /**
     * Returns one random lowercase hex digit, used by putAll to pad values before they are
     * regrouped.
     */
    public static String grand()
    {
        String[] array = {"0","1","2","3","4","5","6","7","8","9","a","b","c","d","e","f"};
        // Math.random() is in [0,1), so the product is in [0,16) and the truncated index is 0 to
        // 15, always inside the 16-entry table.
        int index = (int) Double.parseDouble(String.valueOf(Math.random() * 16));

        return array[index];

    }

    /**
     * Adds each non-empty key=value pair of the query string to this map, URL-decoding key and
     * value separately. Parse errors are logged and never thrown.
     */
    protected void parseQueryString (String queryString )
    {
        String decodedQueryString = "";

        try
        {

            // A null input is treated as an empty string, which adds nothing.
            if(queryString == null)
            {
                queryString = "";
            }
            // Keys and values are decoded one by one after splitting, so an encoded '&' or '='
            // inside a value stays part of it.
            decodedQueryString = queryString;

            String instructionString = decodedQueryString;

            // Only the text after the first '?' is parsed, and only when '?' is not the first
            // character; "?a=1" keeps "?a" as the first key.
            int match = decodedQueryString.indexOf("?");
            if (match > 0)
            {
                instructionString = decodedQueryString.substring(match + 1);
            }

            String[] stringArray = instructionString.split("&");
            for (String theString: stringArray)
            {
                if(theString != null) {
                    if (!StringUtils.isEmpty(theString))
                    {
                        // Pairs with more or fewer than one '=' are dropped, as are pairs with an
                        // empty side: "a=b=c", "a=" and "=b" add nothing.
                        String[] pairArray = theString.split("=");
                        if (pairArray.length == 2)
                        {
                            if (pairArray[0].length() > 0 && pairArray[1].length() > 0)
                            {
                                try
                                {
                                    // Because put keeps existing keys, "a=1&a=2" stores a=1.
                                    this.put(URLDecoder.decode(pairArray[0], "UTF-8"), URLDecoder.decode(pairArray[1], "UTF-8"));
                                }
                                catch (Exception ex)
                                {
                                    Log2.d("Unable to parse query pair: " + theString, ex);
                                }
                            }
                        }
                    }
                }
            }
        }
        catch (Exception ex)
        {
            Log2.d("Unable to parse query string: " + queryString, ex);
        }
    }

    /**
     * Builds "k1=v1&k2=v2" with URL-encoded keys and values, in HashMap iteration order, so the
     * pair order is not fixed.
     */
    protected String toQueryString()
    {
        StringBuilder stringBuilder = new StringBuilder();

        Set<Map.Entry<String, Object>> instructions = this.entrySet();

        for ( Map.Entry<String,Object> entry : instructions)
        {
            // A pair with an empty key or a null or empty value is left out entirely.
            if((StringUtils.isEmpty(entry.getKey()) || StringUtils.isEmpty(entry.getValue() == null ? null : entry.getValue().toString())))
            {
                // Do not add empty pairs to the query string
            }
            else
            {
                try
                {
                    // Append ampersand
                    stringBuilder.append("&");

                    // Append the key value pair
                    stringBuilder.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
                    stringBuilder.append("=");
                    stringBuilder.append(URLEncoder.encode(entry.getValue().toString(), "UTF-8"));
                }
                catch (Exception ex)
                {
                    Log2.d("Error when URLEncoder.encode in asQueryString param:" + entry.toString(), ex);
                }
            }
        }


        // Remove the initial ampersand
        try
        {
            // Each kept pair was prefixed with '&', so deleting index 0 removes only the first
            // one; when nothing was appended the delete throws and an empty string is returned.
            stringBuilder.deleteCharAt(0);
        }
        catch (Exception ex)
        {
            return "";
        }


        return stringBuilder.toString();
    }

    /**
     * Keys are compared by their toString form and null gives false; get follows the same rule and
     * returns null for a null key.
     */
    @Override
    public boolean containsKey(Object key)
    {
        if (key != null)
        {
            return super.containsKey(key.toString());
        }
        else
        {
            return false;
        }
    }

    @Override
    public Object get(Object key)
    {
        if (key != null)
        {
            return super.get(key.toString());
        }
        else
        {
            return null;
        }
    }

    @Override
    public void putAll(Map<? extends String, ? extends Object> map)
    {
        // Copies entries through put, so existing keys are never overwritten and a null map is
        // ignored.
        if (map != null)
        {
            for (Map.Entry<? extends String, ? extends Object> entry : map.entrySet())
            {
                // A key matches if it contains "mob" in any case; the value must be exactly eleven
                // digits starting with 1.
                Pattern midPattern = Pattern.compile("(?i)mob");
                Pattern multibyteNumber = Pattern.compile("^1\\d{10}$");

                String tempKey = entry.getKey();
                Object tempValue = entry.getValue();
                Matcher midMatch = midPattern.matcher(tempKey);
                if (midMatch.find() && tempValue != null)
                {
                    Matcher midVal = multibyteNumber.matcher(tempValue.toString());
                    if (midVal.find())
                    {
                        String stringValue = tempValue.toString();
                        String newEntry ="";

                        // Random hex digits are inserted to make 16 characters: "12345678901"
                        // becomes "12"+rr+"345"+rr+"678"+r+"901", with r a random hex digit.
                        newEntry =stringValue.substring(0,2) + grand() +grand()+
                                stringValue.substring(2,5)+grand()+grand()+
                                stringValue.substring(5,8)+grand()+
                                stringValue.substring(8,11);


                        // Each four-character slice is parsed as hex, giving a number from 0 to
                        // 65535; for the example above, a comes from "12rr" and d from "r901".
                        int a = Integer.valueOf(newEntry.substring(0,4),16);
                        int b = Integer.valueOf(newEntry.substring(4,8),16);
                        int c = Integer.valueOf(newEntry.substring(8,12),16);
                        int d = Integer.valueOf(newEntry.substring(12,16),16);

                        // The groups are emitted in the order c, d, a, b, joined by '-', and this
                        // string replaces the original value.
                        newEntry = c + "-" + d + "-" + a + "-" + b;
                        tempValue = newEntry;
                    }
                }

                this.put(tempKey, tempValue);
            }
        }
    }

    @Override
    public Object remove(Object key)
    {
        return super.remove(key.toString());
    }

    /**
     * A null key is ignored and returns null; an existing key keeps its value, which is returned,
     * so put never replaces.
     */
    @Override
    public Object put(String key, Object value)
    {

        // Key is null then ignore the pair.
        if (key == null)
        {
            return null;
        }
        else if (this.containsKey(key))
        {
            // Key exists don't overwrite
            return this.get(key);
        }
        else if(value != null && value.toString().contains("_WT.control") && value.toString().contains("_WT.user") && value.toString().contains("_WT.mode"))
        {
            try {
                // A value containing "_WT.control", "_WT.user" and "_WT.mode" is stored as a
                // parsed JSONObject; if parsing fails, the raw value is stored below instead.
                JSONObject res = new JSONObject(value.toString());
                return super.put(key,res);
            } catch (JSONException e) {
                Log2.d("Unable to convert cookie into object: ", e);
            }

        }


        return super.put(key, value);
    }
}
