package com.jallatec.freighttransport.entity;

/**
 * An evaluation tag. statusCode is what the evaluation submits, statusName what the chip shows;
 * check is the local selection state and is not part of the server data.
 */
public class TagListEntity {

    private String statusCode;
    private String statusName;
    private boolean check;

    public boolean isCheck() {
        return check;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }
}
