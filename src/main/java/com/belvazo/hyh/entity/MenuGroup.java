/*
 * Holds one page of a menu group with its paging numbers and an expiry value, and stores the menus
 * as a JSON string built with fastjson. That string has no setter, so it is fixed when the object
 * is constructed.
 */
package com.belvazo.hyh.entity;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;
import java.util.List;

public class MenuGroup implements Serializable {
	private static final long serialVersionUID = 1L;
	private int id; // id
	private String enName; // 英文名字
	private int pageNo; // 分页信息
	private int expiredTime; // 过期时间
	private int totalPage; //总页数
	private String menuListJsonString; // 菜单对象数组 json字符串

	public MenuGroup(int id, String enName, int pageNo, int totalPage,int expiredTime, List<Menu> menuList) {
		this.id = id;
		this.enName = enName;
		this.totalPage = totalPage;
		this.pageNo = pageNo;
		this.expiredTime = expiredTime;
		// The list is converted only here, so later changes to the passed list are not reflected.
		// In the argument list, totalPage comes before expiredTime, which differs from the field
		// order.
		this.menuListJsonString = JSON.toJSONString(menuList);
	}

	public String getEnName() {
		return enName;
	}

	public void setEnName(String enName) {
		this.enName = enName;
	}

	public int getExpiredTime() {
		return expiredTime;
	}

	public void setExpiredTime(int expiredTime) {
		this.expiredTime = expiredTime;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public String getMenuListJsonString() {
		return menuListJsonString;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

}
