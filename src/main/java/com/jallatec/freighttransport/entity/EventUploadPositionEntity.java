/*
 * Pairs an int upload kind with the waybill it refers to, as one event object. The waybill is
 * stored by reference, so later changes to that WayBillListEntity show through
 * getWayBillListEntity.
 */
package com.jallatec.freighttransport.entity;

public class EventUploadPositionEntity {
    private int uploadType;
    private WayBillListEntity wayBillListEntity;

    public EventUploadPositionEntity(int uploadType, WayBillListEntity wayBillListEntity) {
        this.uploadType = uploadType;
        this.wayBillListEntity = wayBillListEntity;
    }

    public int getUploadType() {
        return uploadType;
    }

    public WayBillListEntity getWayBillListEntity() {
        return wayBillListEntity;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public void setWayBillListEntity(WayBillListEntity wayBillListEntity) {
        this.wayBillListEntity = wayBillListEntity;
    }
}
