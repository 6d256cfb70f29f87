package com.jallatec.freighttransport.entity;

/**
 * A loading or unloading node of a waybill, parsed from the waybill's task-node JSON string,
 * with up to three receipt image URLs.
 */
public class TaskNodeEntity {

    private String imgUrl1;
    private String imgUrl2;
    private String imgUrl3;
    private String taskNodeId;

    public String getImgUrl1() {
        return imgUrl1;
    }

    public String getImgUrl2() {
        return imgUrl2;
    }

    public String getImgUrl3() {
        return imgUrl3;
    }

    public String getTaskNodeId() {
        return taskNodeId;
    }

    public void setImgUrl1(String imgUrl1) {
        this.imgUrl1 = imgUrl1;
    }

    public void setImgUrl2(String imgUrl2) {
        this.imgUrl2 = imgUrl2;
    }

    public void setImgUrl3(String imgUrl3) {
        this.imgUrl3 = imgUrl3;
    }

    public void setTaskNodeId(String taskNodeId) {
        this.taskNodeId = taskNodeId;
    }
}
