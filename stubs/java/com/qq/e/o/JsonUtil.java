// Stand-in for the ad SDK (serving no ads): JSON helper over Gson.
package com.qq.e.o;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Returns null when the text is not JSON of the given shape, so callers treat such a reply as
     * none at all.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            LogUtil.logException(e);
            return null;
        }
    }
}
