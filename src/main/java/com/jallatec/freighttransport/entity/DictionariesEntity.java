/*
 * Defines three kinds of dictionary entry: vehicle colors, vehicle types and fuel types, each a
 * static nested class that a picker from the com.contrarywind library can display through
 * IPickerViewData. Each entry pairs a code with a readable name, and getPickerViewText returns
 * only the name, so the picker shows text while the chosen object still carries its code. Every
 * field starts null and stays null until its setter runs.
 */
package com.jallatec.freighttransport.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class DictionariesEntity {

    /**
     * Holds one color entry: vanCode is the value the rest of the app works with, and vanColorName
     * is the text a user sees.
     */
    public static class VehicleColors implements IPickerViewData {

        private String vanCode;//代码
        private String vanColorName;//颜色名称

        public String getVanCode() {
            return vanCode;
        }

        public void setVanCode(String vanCode) {
            this.vanCode = vanCode;
        }

        public String getVanColorName() {
            return vanColorName;
        }

        public void setVanColorName(String vanColorName) {
            this.vanColorName = vanColorName;
        }

        /**
         * The picker label is the color name, not the code, so the label is null until
         * setVanColorName has been called.
         */
        @Override
        public String getPickerViewText() {
            return vanColorName;
        }
    }

    /**
     * Holds one vehicle type as three strings, but only vehicleTypeName reaches the picker; the
     * alias is kept for callers that read it directly.
     */
    public static class VehicleTypes implements IPickerViewData {

        private String vehicleType;   //   车辆类型ID
        private String vehicleTypeAlias;//     别名
        private String vehicleTypeName;//   名称

        public String getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        public String getVehicleTypeAlias() {
            return vehicleTypeAlias;
        }

        public void setVehicleTypeAlias(String vehicleTypeAlias) {
            this.vehicleTypeAlias = vehicleTypeAlias;
        }

        public String getVehicleTypeName() {
            return vehicleTypeName;
        }

        public void setVehicleTypeName(String vehicleTypeName) {
            this.vehicleTypeName = vehicleTypeName;
        }

        /**
         * The label comes from vehicleTypeName and never from the alias.
         */
        @Override
        public String getPickerViewText() {
            return vehicleTypeName;
        }
    }


    /**
     * Pairs a fuel type code with its display name, in the same pattern as the two classes above.
     */
    public static class FuelType implements IPickerViewData {
        private String fuelType;
        private String fuelTypeName;

        public String getFuelType() {
            return fuelType;
        }

        public void setFuelType(String fuelType) {
            this.fuelType = fuelType;
        }

        public String getFuelTypeName() {
            return fuelTypeName;
        }

        public void setFuelTypeName(String fuelTypeName) {
            this.fuelTypeName = fuelTypeName;
        }

        /**
         * Shows fuelTypeName, so two entries with the same name look the same in the picker even
         * if their codes differ.
         */
        @Override
        public String getPickerViewText() {
            return fuelTypeName;
        }
    }
}
