/*
 * Keeps a map of contacts keyed by a number taken from a mobile string, and persists it as one
 * serialized object through FlowUtils at ApiConfig.dataPath plus the tag. getInstance reloads that
 * object from storage into the static mInstance. The instance methods read and write mInstance's
 * map, not their own, so getInstance must run before any of them.
 */
package com.belvazo.hyh.entity;

import android.util.Log;

import com.belvazo.hyh.engine.ApiConfig;
import com.belvazo.hyh.utils.FlowUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class FriendList implements Serializable,Cloneable {
	public static FriendList mInstance;
	private static final long serialVersionUID = 1L;
	private HashMap<Integer, FriendItem> friends = new HashMap<Integer, FriendItem>();
	public static final String TAG = "FriendList";
	private long lastUpdate;
	
	private FriendList(){
		super();
		lastUpdate = new Date().getTime();
	}

	public void printAllData(){
		Log.e("contact","本地数据数: " + mInstance.friends.size());
		for(Map.Entry<Integer, FriendItem> entry: mInstance.friends.entrySet()){
			 Log.e("contact","uid: " + entry.getKey() + " --- value: " + entry.getValue().getName() +" " + entry.getValue().getTelnum());
		}
	}
	
	public void save(){
		lastUpdate = new Date().getTime();
		FlowUtils.saveObject(ApiConfig.dataPath + FriendList.TAG,mInstance);
	}

	public long getLastUpdate() {
		return lastUpdate;
	}

	public void setLastUpdate(long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}
	
	/**
	 * Reads storage on every call and replaces mInstance each time, so unsaved changes made
	 * through an earlier instance are lost. If nothing could be read, a new empty list is used.
	 */
	public static FriendList getInstance(){
		mInstance = (FriendList)FlowUtils.readObject(ApiConfig.dataPath + FriendList.TAG);
		if (mInstance == null) {
			Log.e("hk", "restore fail");
			mInstance = new FriendList();
		}
		return mInstance;
	}
	
	public boolean containItem(String mobile,FriendItem friend){
		int tmpKey = 0;
		try{
			// The key is the first nine characters parsed as an int. For example, "13912345678"
			// becomes 139123456. Nine digits always fit in an int, but two mobiles that share
			// those nine digits map to the same entry.
			if (mobile.length() > 9) {
				mobile =  mobile.substring(0,9);
			}
			tmpKey = (Integer.valueOf(mobile)).intValue();
		} catch(Exception e){
			// A non-numeric or null mobile reports true, as if the item were already stored.
			return true;
		}
		return mInstance.friends.get(tmpKey) == null ?
				false : mInstance.friends.get(tmpKey).compareTo(friend);
	}
	
	public void updateItemByUID(String mobile, FriendItem item){
		int tmpKey = 0;
		try{
			if (mobile.length() > 9) {
				mobile =  mobile.substring(0,9);
			}
			tmpKey = Integer.valueOf(mobile).intValue();
		} catch(Exception e){
			// Non-numeric mobiles are dropped without logging. put replaces any earlier item under
			// the same key.
			return;
		}
		Log.e("contact","本地增加数据，updateItem uid: " + tmpKey +" name: " + item.getName());
		mInstance.friends.put(tmpKey, item);
	}
	
	public int printSize(){
		return mInstance.friends.size();
	}
}
