// Stands in for Baidu map SDK's SuggestionResult: the suggested places of one request.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * Each entry carries only key, city, district, address, uid and point, which is fewer fields than
 * the SDK's entries hold.
 */
public class SuggestionResult {
    private final List<SuggestionInfo> suggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {
        final String key;
        final String city;
        final String district;
        final String address;
        final String uid;
        final LatLng pt;

        SuggestionInfo(String key, String city, String district, String address, String uid, LatLng pt) {
            this.key = key;
            this.city = city;
            this.district = district;
            this.address = address;
            this.uid = uid;
            this.pt = pt;
        }

        public String getKey() {
            return key;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public String getUid() {
            return uid;
        }

        public LatLng getPt() {
            return pt;
        }
    }
}
