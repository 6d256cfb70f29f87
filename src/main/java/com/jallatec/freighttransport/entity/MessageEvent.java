/*
 * Carries one notification: an int type, counts of in-transit, returned and pending items, a size,
 * and an optional message text. There are three constructors, which set type only, type and size,
 * or nothing. Every other field stays 0 or null until its setter runs, so a receiver should read
 * only the fields the sender set for that type.
 */
package com.jallatec.freighttransport.entity;

public class MessageEvent {
    private int type;
    private String message;//消息
    private int transitCount;
    private int backCount;//新退单
    private int pendingCount;//待执行
    private int size;//数量

    /**
     * Sets only type and size; all three counts stay 0, so a receiver cannot tell "none" from "not
     * sent".
     */
    public MessageEvent(int type, int size) {
        this.type = type;
        this.size = size;
    }

    public int getBackCount() {
        return backCount;
    }

    public String getMessage() {
        return message;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public int getSize() {
        return size;
    }

    public int getTransitCount() {
        return transitCount;
    }

    public int getType() {
        return type;
    }

    public void setBackCount(int backCount) {
        this.backCount = backCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTransitCount(int transitCount) {
        this.transitCount = transitCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent() {

    }
}
