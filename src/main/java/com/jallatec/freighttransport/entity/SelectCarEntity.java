/*
 * Describes one selectable vehicle and its manager as plain fields behind getters and setters that
 * neither check nor convert values.
 */
package com.jallatec.freighttransport.entity;

public class SelectCarEntity {

    /**
     * isCurrent is the only int field; any int is accepted and it reads 0 until set. vanId here is
     * a String, unlike the int vanId in ProfitDetailedEntity.
     */
    private int isCurrent;
    private String managerId;  // 管理人员id
    private String managerName;// 管理人员姓名
    private String vanCode; // 车牌号
    private String vanId;   // 车辆id

    public int getIsCurrent() {
        return isCurrent;
    }

    public String getManagerId() {
        return managerId;
    }

    public String getManagerName() {
        return managerName;
    }

    public String getVanCode() {
        return vanCode;
    }

    public String getVanId() {
        return vanId;
    }

    public void setIsCurrent(int isCurrent) {
        this.isCurrent = isCurrent;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public void setVanCode(String vanCode) {
        this.vanCode = vanCode;
    }

    public void setVanId(String vanId) {
        this.vanId = vanId;
    }
}
