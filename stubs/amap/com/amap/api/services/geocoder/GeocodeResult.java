// Stands in for AMap's GeocodeResult, the forward-geocoding answer (the stand-in only reverse-geocodes).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
