/*
 * Keeps five summary values: a corporate name, a creator id and username, a summed driver fee and
 * a task count, each with a plain getter and setter. driverFeeSum is a double and taskCount an
 * int, so an unset record reads 0.0 and 0. Nothing here recomputes the sum or the count from
 * individual rows.
 */
package com.jallatec.freighttransport.entity;

public class CashOutApplyEntity2 {

    private String corporateName;
    private int createUserid;
    private String createUsername;
    private double driverFeeSum;
    private int taskCount;

    public String getCorporateName() {
        return this.corporateName;
    }

    public int getCreateUserid() {
        return this.createUserid;
    }

    public String getCreateUsername() {
        return this.createUsername;
    }

    public double getDriverFeeSum() {
        return this.driverFeeSum;
    }

    public int getTaskCount() {
        return this.taskCount;
    }

    public void setCorporateName(String corporateName) {
        this.corporateName = corporateName;
    }

    public void setCreateUserid(int createUserid) {
        this.createUserid = createUserid;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public void setDriverFeeSum(double driverFeeSum) {
        this.driverFeeSum = driverFeeSum;
    }

    public void setTaskCount(int taskCount) {
        this.taskCount = taskCount;
    }
}
