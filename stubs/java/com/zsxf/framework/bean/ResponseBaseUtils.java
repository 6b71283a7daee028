/*
 * Stand-in for the maker's client framework: the api server answers plain JSON, so the real
 * response is the body itself.
 */
package com.zsxf.framework.bean;

public class ResponseBaseUtils {

    public static String getRealResponse(String response) {
        return response;
    }
}
