package com.jallatec.freighttransport.entity;

/**
 * Event posted when the network comes back; the MQTT service then checks its connection.
 */
public class EventEntity2 {
    private int type;

    public EventEntity2(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
