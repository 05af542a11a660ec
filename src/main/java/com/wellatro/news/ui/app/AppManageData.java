/*
 * Item of the app management grid: a group, whether it is an ordinary entry or the add tile, and a
 * new-item count. createNewGroupEvent builds a NORMAL entry with count 1, the type
 * APPManageActivity.addNewGroup receives from EventBus.
 */
package com.wellatro.news.ui.app;

import com.wellatro.news.data.Group;

/**
 * APP管理页面数据定义
 */
public class AppManageData {
	public Group group;
	public enum Type {
		NORMAL,
		ADDITION;
	}

	public Type type;
	/**
	 * Stays 0 with the two-argument constructor; APPManageActivity sets it to 0 or 1.
	 */
	public int numOfNew;

	public AppManageData(Group group, Type type) {
		this.group = group;
		this.type = type;
	}

	public AppManageData(Group group, Type type, int num) {
		this.group = group;
		this.type = type;
		this.numOfNew = num;
	}

	public static AppManageData createNewGroupEvent(Group group) {
		AppManageData instance = new AppManageData(group, Type.NORMAL, 1);
		return instance;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Requires the exact class, so subclass instances never compare equal.
		if (o == null || AppManageData.class != o.getClass()) return false;

		AppManageData data = (AppManageData) o;

		if (numOfNew != data.numOfNew) return false;
		if (group != null ? !group.equals(data.group) : data.group != null) return false;
		return type == data.type;
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals, so equal items hash alike; changing a public field
		// changes the hash.
		int result = group != null ? group.hashCode() : 0;
		result = 31 * result + (type != null ? type.hashCode() : 0);
		result = 31 * result + numOfNew;
		return result;
	}
}
