/*
 * Each of the three nested levels carries the same region_id and region_name pair. The fields have
 * only getters, so they are filled by whatever builds these objects from data, not set here.
 */
package com.bralatec.lib_base.bean.address;

import java.util.List;

/**
 * One province of the region list, with its cities and each city's areas (the "dict" list).
 */
public class ProvinceEntity {
    private String region_id;
    private String region_name;
    private List<CityBean> city;

    public String getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    /**
     * Returns the held list itself, not a copy, so changes through it change this province.
     */
    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private String region_id;
        private String region_name;
        private List<AreaBean> dict;

        public String getRegion_id() {
            return region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        /**
         * Also returns the held list of areas, not a copy.
         */
        public List<AreaBean> getDict() {
            return dict;
        }

        public static class AreaBean {
            private String region_id;
            private String region_name;

            public String getRegion_id() {
                return region_id;
            }

            public String getRegion_name() {
                return region_name;
            }
        }
    }
}
