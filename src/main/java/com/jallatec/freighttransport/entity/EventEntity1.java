/*
 * Carries one event as three values, an int type code, a boolean flag and a message string, all
 * set by the constructor and changeable afterwards through setters.
 */
package com.jallatec.freighttransport.entity;

public class EventEntity1 {
    private int type;
    private boolean bl;
    private String message;

    public EventEntity1(int type, boolean bl, String message) {
        this.type = type;
        this.bl = bl;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public boolean isBl() {
        return bl;
    }

    public void setBl(boolean bl) {
        this.bl = bl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }
}
