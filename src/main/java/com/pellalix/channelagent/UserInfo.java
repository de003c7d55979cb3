/*
 * Role and zone values the game reports to the channel. Numbers default to 0 and names to empty
 * strings, so a fresh instance reads as role 0 with no name, and zone 0 with no name.
 */
package com.pellalix.channelagent;

/**
 * 游戏角色信息
 */
public class UserInfo
{
	private long roleId;
	private String roleName = "";
	private int roleLevel;
	private int zoneId;
	private String zoneName = "";

	public long GetRoleId(){ return roleId; }
	public void SetRoleId(long id){ roleId = id; }

	public String GetRoleName(){ return roleName; }
	public void SetRoleName(String name){ roleName = name; }

	public int GetRoleLevel(){ return roleLevel; }
	public void SetRoleLevel(int level){ roleLevel = level; }

	public int GetZoneId(){ return zoneId; }
	public void SetZoneId(int id){ zoneId = id; }

	public String GetZoneName(){ return zoneName; }
	public void SetZoneName(String name){ zoneName = name; }
}
