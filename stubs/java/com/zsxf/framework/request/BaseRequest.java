/*
 * Stand-in for the maker's client framework (com.zsxf.framework), which no registry serves: every
 * request posts its bean's fields as a form to the api server and hands the reply on as text.
 */
package com.zsxf.framework.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

public class BaseRequest {

    static final String BASE_URL = "http://api.example:8088/api/";

    public static void post(String path, Object bean, StringCallback callback) {
        OkHttpUtils.PostFormBuilder builder = OkHttpUtils.post().url(BASE_URL + path);
        JsonObject fields = new Gson().toJsonTree(bean).getAsJsonObject();
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            JsonElement value = field.getValue();
            builder.addParams(field.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        builder.build().execute(callback);
    }
}
