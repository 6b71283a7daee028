package com.belnozo.file.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reading the server's replies.
 */
public class ResponseUtils {

    /**
     * A reply succeeds when it is a JSON object whose code is 0.
     */
    public static boolean isSuccess(String response) {
        try {
            JsonObject json = JsonParser.parseString(response).getAsJsonObject();
            JsonElement code = json.get("code");
            return code != null && code.getAsInt() == 0;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
