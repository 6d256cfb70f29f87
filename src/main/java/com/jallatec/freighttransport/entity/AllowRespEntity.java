/*
 * Holds one row of the allow-order data: ids, shipper and fleet captain details, a selection flag
 * and a pre-built SpannableString for display. Getters and setters only read and write fields,
 * with no checks.
 */
package com.jallatec.freighttransport.entity;

import android.text.SpannableString;

/**
 * 允许接单
 */
public class AllowRespEntity {
    private boolean isCheck;
    private String vanCode;
    private int payeeId;
    /**
     * An int, while AffiliationCompanyEntity keeps shipperId as a String.
     */
    private int shipperId;
    private String shipperName;
    private int vanId;

    public int getPayeeId() {
        return payeeId;
    }

    public int getShipperId() {
        return shipperId;
    }

    /**
     * These fields are declared after some methods. Field order in the class body has no effect on
     * initialisation, and both fields start as null.
     */
    private String fleetCaptainCard;
    private String fleetCaptainName;

    public String getFleetCaptainCard() {
        return fleetCaptainCard;
    }

    public String getFleetCaptainName() {
        return fleetCaptainName;
    }

    public String getShipperName() {
        return shipperName;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public String getVanCode() {
        return vanCode;
    }

    public int getVanId() {
        return vanId;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setFleetCaptainCard(String fleetCaptainCard) {
        this.fleetCaptainCard = fleetCaptainCard;
    }

    public void setFleetCaptainName(String fleetCaptainName) {
        this.fleetCaptainName = fleetCaptainName;
    }

    public void setPayeeId(int payeeId) {
        this.payeeId = payeeId;
    }

    public void setShipperId(int shipperId) {
        this.shipperId = shipperId;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public void setVanCode(String vanCode) {
        this.vanCode = vanCode;
    }

    public void setVanId(int vanId) {
        this.vanId = vanId;
    }


    /**
     * Uses Android's SpannableString, so this class needs the Android framework classes to load.
     * The styled text is built elsewhere and only stored here.
     */
    private SpannableString spannableString;

    public SpannableString getSpannableString() {
        return spannableString;
    }

    /**
     * Stores the reference it is given. Later changes made through that same SpannableString
     * object show up in getSpannableString.
     */
    public void setSpannableString(SpannableString spannableString) {
        this.spannableString = spannableString;
    }



}
