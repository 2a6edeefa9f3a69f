/*
 * The two methods are inverses for any class that can be loaded by name. getName gives the binary
 * name (a nested class appears as Outer$Inner), which Class.forName accepts.
 */
package com.bralatec.module_publish.db;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Keeps a Class-typed field as its class name in stored JSON.
 */
public class GalleryItemClassCodec implements JsonSerializer<Class<?>>, JsonDeserializer<Class<?>> {

    @Override
    public JsonElement serialize(Class<?> src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getName());
    }

    @Override
    public Class<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        try {
            // Class.forName also initializes the class, running its static initializers. A name
            // that cannot be loaded surfaces as JsonParseException, so Gson reports it as a parse
            // failure.
            return Class.forName(json.getAsString());
        } catch (ClassNotFoundException e) {
            throw new JsonParseException(e);
        }
    }
}
