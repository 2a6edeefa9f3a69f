/*
 * Wraps one shared Gson for converting objects to JSON and back. Missing or malformed input
 * becomes null or an empty list, so callers need not catch parse errors.
 */
package com.bralatec.lib_base.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class JsonUtil {
    /**
     * Gson is thread-safe, so one instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * null for null or malformed json.
     */
    public static <T> T toObj(String json, Class<T> clazz) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            return null;
        }
    }

    /**
     * An empty list for null or malformed json.
     */
    public static <T> List<T> toList(String json, Class<T> clazz) {
        if (json == null) {
            return new ArrayList<>();
        }
        try {
            // getParameterized builds the List<clazz> type at runtime, since erasure rules out
            // List<T>.class; without it the elements would not be instances of clazz.
            List<T> list = GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
            // Gson returns null for empty input or the literal null, so this keeps the never-null
            // contract.
            return list == null ? new ArrayList<>() : list;
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }
}
