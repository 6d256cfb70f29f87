package com.jallatec.freighttransport.entity;

import java.util.List;

/**
 * One province of the bundled area.json, read with Gson; the screens use only its cities, in
 * file order.
 */
public class Data {

    private List<CityBean> cities;

    public List<CityBean> getCities() {
        return cities;
    }

    /**
     * One city of a province.
     */
    public static class CityBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
