package com.jallatec.freighttransport.entity;

/**
 * Event posted between the waybill screens: a numeric type and a message whose meaning depends
 * on the type (a JSON array of image paths, a list position, or empty).
 */
public class EventEntity {
    private int type;
    private String message;

    public EventEntity(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }
}
