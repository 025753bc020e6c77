/*
 * Holds one contact's name, id and list of phone numbers, and compares two contacts by content. It
 * is Serializable so it can be stored inside the persisted contact map.
 */
package com.belvazo.hyh.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class FriendItem implements Serializable,Cloneable {
	private static final long serialVersionUID = 1L;
	private ArrayList<String> telnum; // 电话号码
	private String name; // 联系人姓名
	private String id; // 联系人id
	
	public ArrayList<String> getTelnum() {
		return telnum;
	}
	public void setTelnum(ArrayList<String> telnum) {
		this.telnum = telnum;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	
	public FriendItem(ArrayList<String> telnum, String name, String id) {
		this.telnum = telnum;
		this.name = name;
		this.id = id;
	}
	
	/**
	 * Returns true only when the name, the id and every phone number match, with the numbers in
	 * the same order. Lists of different lengths return false before any number is compared. A
	 * null name, id or number list on this side throws instead of returning false.
	 */
	public boolean compareTo(FriendItem item){
		if (this.name.equals(item.getName()) && this.id.equals(item.getId()) && this.telnum.size() == item.getTelnum().size()) {
			for (int i = 0;i < this.telnum.size(); i++) {
				if (!this.telnum.get(i).equals(item.getTelnum().get(i))) {
					return false;
				}
			}
		} else {
			return false;
		}
		return true;
	}
}
