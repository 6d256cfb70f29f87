/*
 * Holds one account-detail row: two fee amounts as doubles, a task number, and a num string that
 * does not appear in the Javadoc sample. Accessors store and return values unchanged.
 */
package com.jallatec.freighttransport.entity;

public class AccountDetailsListEntity {

    /**
     * driverCostFee : 200
     * driverCostOilFee : 100
     * taskNo : ZY2345
     */

    private double driverCostFee;
    private double driverCostOilFee;
    private String taskNo;
    /**
     * Kept as a String, not a number, so any text fits here.
     */
    private String num;

    public double getDriverCostFee() {
        return driverCostFee;
    }

    public void setDriverCostFee(double driverCostFee) {
        this.driverCostFee = driverCostFee;
    }

    public double getDriverCostOilFee() {
        return driverCostOilFee;
    }

    public void setDriverCostOilFee(double driverCostOilFee) {
        this.driverCostOilFee = driverCostOilFee;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTaskNo() {
        return taskNo;
    }

    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }
}
