/*
 * Mutable holder for account, role and server fields passed to SDK calls, plus a lazily created
 * map of extra string fields that logs every read and write.
 */
package com.melvetro.unisdk.data;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class UniGameData {
	private final static String TAG = "UniGameData";
	private String accountId;
	private String roleId;
	private String roleName;
	private String roleLevel;
	private String serverId;
	private String serverName;
	private String loginData;

	/**
	 * Raw map that only setData writes, so its values are Strings, which getData casts back.
	 */
	private Map extraData;

	public String getAccountId() {
		return accountId;
	}

	public String getData(String key) {
		if (extraData == null) {
			// This case and a missing key both return "0", so callers cannot tell an absent field
			// from a stored "0".
			return "0";
		}
		// Uses containsKey rather than a null check, so a key stored with a null value returns
		// null, not "0".
		if (extraData.containsKey(key)) {
			Log.i(TAG, "getData key: " + key + " value: " + extraData.get(key));
			return (String)extraData.get(key);
		}
		Log.i(TAG, "getData key: " + key + " value: not found");
		return "0";
	}


	public String getLoginData() {
		return loginData;
	}

	public String getRoleId() {
		return roleId;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public String getRoleName() {
		return roleName;
	}

	public String getServerId() {
		return serverId;
	}

	public String getServerName() {
		return serverName;
	}


	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setData(String key, String value) {
		if(extraData == null) {
			extraData = new HashMap();
		}
		Log.i(TAG, "setData key: " + key + " value: " + value);
		// A repeated key replaces its earlier value.
		extraData.put(key, value);
	}

	public void setLoginData(String loginData) {
		this.loginData = loginData;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}
	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}
}
