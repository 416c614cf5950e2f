/*
 * Converts between JSON and objects with one shared Gson instance. Parsing a list builds the
 * List-of-class type at runtime, and malformed input yields null instead of an exception.
 */
package com.leon.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON to objects and back. A string that does not parse gives null.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static String objectToString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T stringToObject(String json, Class<T> cls) {
        try {
            return gson.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static <T> List<T> stringToListObject(String json, Class<T> cls) {
        try {
            // getParameterized builds a List type of cls, so the elements come back as cls objects
            // rather than generic maps.
            return gson.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
        } catch (JsonParseException e) {
            return null;
        }
    }
}
