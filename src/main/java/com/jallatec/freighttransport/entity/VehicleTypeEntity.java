/*
 * Pairs a vehicle type name with a checked flag, so the item can be ticked or unticked through
 * setChecked while its name stays as given.
 */
package com.jallatec.freighttransport.entity;

public class VehicleTypeEntity {
    private boolean checked;
    private String VehicleTypeName;

    /**
     * The only constructor, so every instance is built with both values; Java adds no no-argument
     * constructor here.
     */
    public VehicleTypeEntity(boolean checked, String vehicleTypeName) {
        this.checked = checked;
        VehicleTypeName = vehicleTypeName;
    }

    public String getVehicleTypeName() {
        return VehicleTypeName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        VehicleTypeName = vehicleTypeName;
    }
}
