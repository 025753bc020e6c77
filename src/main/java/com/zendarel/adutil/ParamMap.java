/*
 * Wraps a HashMap of named parameters with typed accessors. Puts skip empty keys and null values,
 * and copies share the stored value objects.
 */
package com.zendarel.adutil;

import android.text.TextUtils;

import java.util.HashMap;

public class ParamMap {

    HashMap<String, Object> values = new HashMap<String, Object>();

    public int getInt(String key)
    {
        // A missing key reads as 0. A key that holds a non-Integer value throws
        // ClassCastException.
        if(values.get(key) == null)
            return 0;
        return (Integer) values.get(key);
    }

    public void putInt(String key, int value)
    {
        put(key, value, true);
    }

    /**
     * 浅克隆（只克隆Map，不克隆map内容）
     * @return
     */
    public ParamMap copy()
    {
        ParamMap newObj = new ParamMap();
        // Only the map is cloned, so both copies point to the same value objects.
        newObj.values = (HashMap<String, Object>) values.clone();
        return newObj;
    }

    /**
     * 浅克隆（只克隆Map，不克隆map内容）
     * @return
     */
    public Object clone()
    {
        return copy();
    }

    /**
     * 在put参数时，如果存在相同的key值，isReplace：true则覆盖，false则不覆盖
     * @param key
     * @param paramsObj
     * @param isReplace
     */
    public void put(String key, Object paramsObj, boolean isReplace) {
        // Empty keys and null values are ignored, so a null can never overwrite an entry.
        if(TextUtils.isEmpty(key)) return;
        if(paramsObj == null) return;
        if(!isReplace && values.containsKey(key)) return;
        values.put(key, paramsObj);
    }
    //put参数，如果存在相同的key值，则覆盖
    public void putString(String key, String value) {
        put(key, value, true);
    }


    public String getString(String key)
    {
        return (String) values.get(key);
    }


    public boolean containsKey(String key){
        return values.containsKey(key);
    }

    /**
     * Returns the removed value cast to String, so call it only for string entries.
     */
    public String remove(String key){
        return (String)values.remove(key);
    }
}
