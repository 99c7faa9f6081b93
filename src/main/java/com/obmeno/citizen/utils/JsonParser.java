package com.obmeno.citizen.utils;

import com.google.gson.Gson;

/**
 * Turns JSON text into the Gson-mapped classes (server answers, cached answers, menu tags).
 */
public final class JsonParser {

    private static final Gson GSON = new Gson();

    private JsonParser() {
    }

    /**
     * @return the object read from json, or null when json is null or empty
     * @throws com.google.gson.JsonSyntaxException when json does not fit the type
     */
    public static <T> T unmarshall(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }
}
