/*
 * Stores one task message: a row key, message and task ids, the goods name, the text, a new flag,
 * a date, the owning user and a type string. The ten-argument constructor copies each parameter
 * into the field of the same name. The empty constructor leaves strings and _id null and isNew
 * false, so the object can be built first and then filled by setters.
 */
package com.jallatec.freighttransport.entity;

public class MessageEntity {
    /**
     * A boxed Long, so it can be null before the record has a key; its accessors are get_id and
     * set_id.
     */
    private Long _id;
    private String messageId;
    private String taskId;                       //任务号
    private String goodsName;                           //货物名称
    private String taskNo;
    private String message;
    /**
     * A primitive boolean, so it defaults to false; its getter is named getIsNew.
     */
    private boolean isNew;//  是否新的
    /**
     * The date is kept as a string, so sorting messages by it depends on the format being sortable
     * as text.
     */
    private String date;
    private String userId;
    private String type;
    /**
     * Four consecutive parameters, taskId, goodsName, taskNo and message, are all Strings, so a
     * call that swaps two of them still compiles and quietly stores each value in the other field.
     */
    public MessageEntity(Long _id, String messageId, String taskId,
            String goodsName, String taskNo, String message, boolean isNew,
            String date, String userId, String type) {
        this._id = _id;
        this.messageId = messageId;
        this.taskId = taskId;
        this.goodsName = goodsName;
        this.taskNo = taskNo;
        this.message = message;
        this.isNew = isNew;
        this.date = date;
        this.userId = userId;
        this.type = type;
    }
    /**
     * Leaves every field at its default, so each one must be set before use.
     */
    public MessageEntity() {
    }
    public String getDate() {
        return this.date;
    }
    public void setDate(String date) {
        this.date = date;
    }
    public String getGoodsName() {
        return this.goodsName;
    }
    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
    public boolean getIsNew() {
        return this.isNew;
    }
    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }
    public String getMessage() {
        return this.message;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public String getMessageId() {
        return this.messageId;
    }
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }
    public String getTaskId() {
        return this.taskId;
    }
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
    public String getTaskNo() {
        return this.taskNo;
    }
    public void setTaskNo(String taskNo) {
        this.taskNo = taskNo;
    }
    public String getType() {
        return this.type;
    }
    public void setType(String type) {
        this.type = type;
    }
    public String getUserId() {
        return this.userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public Long get_id() {
        return this._id;
    }
    public void set_id(Long _id) {
        this._id = _id;
    }
}
