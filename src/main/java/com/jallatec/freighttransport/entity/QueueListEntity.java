/*
 * Carries four queue values, all as Strings, through plain getters and setters with no checks or
 * conversion. waitSeq and waitDurationView stay text, so sorting them gives string order, where
 * "10" comes before "9".
 */
package com.jallatec.freighttransport.entity;

public class QueueListEntity {

    private String certId;
    private String selfId;
    private String waitDurationView;
    private String waitSeq;

    public String getCertId() {
        return certId;
    }

    public String getSelfId() {
        return selfId;
    }

    public String getWaitDurationView() {
        return waitDurationView;
    }

    public String getWaitSeq() {
        return waitSeq;
    }

    public void setCertId(String certId) {
        this.certId = certId;
    }

    public void setSelfId(String selfId) {
        this.selfId = selfId;
    }

    public void setWaitDurationView(String waitDurationView) {
        this.waitDurationView = waitDurationView;
    }

    public void setWaitSeq(String waitSeq) {
        this.waitSeq = waitSeq;
    }
}
