// Data of the AMap stand-ins: the places in stubs/amap/places.txt (system property amap.places names another file) and the device position (amap.location, "lat,lng"; default the first place).
package com.amap.api.services.core;

import com.amap.api.services.poisearch.SubPoiItem;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceData {

    public static final class Place {
        public final String id, parent, name, type, province, city, cityCode, district, adCode, township, address;
        public final double latitude, longitude;

        Place(String[] f) {
            id = f[0];
            parent = "-".equals(f[1]) ? "" : f[1];
            name = f[2];
            type = f[3];
            latitude = Double.parseDouble(f[4]);
            longitude = Double.parseDouble(f[5]);
            province = f[6];
            city = f[7];
            cityCode = f[8];
            district = f[9];
            adCode = f[10];
            township = f[11];
            address = f[12];
        }

        public double distanceTo(double lat, double lng) {
            return distance(latitude, longitude, lat, lng);
        }

        /** Name, address or type contains the keyword, ignoring case. */
        public boolean matches(String keyword) {
            String k = keyword.toLowerCase();
            return name.toLowerCase().contains(k) || address.toLowerCase().contains(k) || type.contains(k);
        }

        /** An empty city matches every place; otherwise the city's name, city code or area code. */
        public boolean inCity(String c) {
            return c == null || c.isEmpty() || city.startsWith(c) || c.startsWith(city)
                    || c.equals(cityCode) || c.equals(adCode);
        }

        public PoiItem toPoiItem() {
            PoiItem item = new PoiItem(id, new LatLonPoint(latitude, longitude), name, address);
            item.provinceName = province;
            item.cityName = city;
            item.cityCode = cityCode;
            item.adName = district;
            item.adCode = adCode;
            for (Place p : all()) {
                if (p.parent.equals(id)) {
                    item.subPois.add(new SubPoiItem(new LatLonPoint(p.latitude, p.longitude), p.name));
                }
            }
            return item;
        }
    }

    private static List<Place> places = Collections.emptyList();
    private static String loadedFrom;

    private PlaceData() {
    }

    /** The places in file order; none when the file can't be read. */
    public static synchronized List<Place> all() {
        String path = System.getProperty("amap.places", "stubs/amap/places.txt");
        if (!path.equals(loadedFrom)) {
            List<Place> list = new ArrayList<>();
            try {
                for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
                    String[] f = line.split("\t");
                    if (!line.startsWith("#") && f.length >= 13) {
                        list.add(new Place(f));
                    }
                }
            } catch (IOException | RuntimeException e) {
                list.clear();
            }
            places = Collections.unmodifiableList(list);
            loadedFrom = path;
        }
        return places;
    }

    /** {latitude, longitude} from amap.location, else the first place, else null. */
    public static double[] deviceLocation() {
        String setting = System.getProperty("amap.location");
        if (setting != null) {
            String[] f = setting.split(",");
            try {
                return new double[]{Double.parseDouble(f[0].trim()), Double.parseDouble(f[1].trim())};
            } catch (RuntimeException e) {
                return null;
            }
        }
        List<Place> list = all();
        return list.isEmpty() ? null : new double[]{list.get(0).latitude, list.get(0).longitude};
    }

    /** Top-level places (not inside another) within radius metres, nearest first. */
    public static List<Place> nearby(double lat, double lng, double radius) {
        List<Place> list = new ArrayList<>();
        for (Place p : all()) {
            if (p.parent.isEmpty() && p.distanceTo(lat, lng) <= radius) {
                list.add(p);
            }
        }
        list.sort(Comparator.comparingDouble(p -> p.distanceTo(lat, lng)));
        return list;
    }

    /** The nearest top-level place at any distance, or null without data. */
    public static Place nearest(double lat, double lng) {
        List<Place> list = nearby(lat, lng, Double.MAX_VALUE);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
