/*
 * Role data that the game fills in onRefreshUserInfo and hands back with OnUserInfoGet.
 */
package com.pellalix.channelagent;

public class UserInfo {

    /**
     * Numbers start at 0 and names at the empty string, so a UserInfo the game never fills reads
     * back non-null names unless a setter stores null.
     */
    private int zoneId;
    private String zoneName = "";
    /**
     * The role id is a long, wider than the int zone id and level.
     */
    private long roleId;
    private String roleName = "";
    private int roleLevel;

    public int GetZoneId() {
        return zoneId;
    }

    public void SetZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public String GetZoneName() {
        return zoneName;
    }

    public void SetZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public long GetRoleId() {
        return roleId;
    }

    /**
     * Each setter stores its value unchecked, with no range or null test.
     */
    public void SetRoleId(long roleId) {
        this.roleId = roleId;
    }

    public String GetRoleName() {
        return roleName;
    }

    public void SetRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int GetRoleLevel() {
        return roleLevel;
    }

    public void SetRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }
}
