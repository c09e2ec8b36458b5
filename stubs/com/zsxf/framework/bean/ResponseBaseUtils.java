// Part of the replacement of the framework's beans (not the maker's code): the server replacement sends plain JSON, so the body is handed on as it is.
package com.zsxf.framework.bean;

public class ResponseBaseUtils {

    public static String getRealResponse(String response) {
        return response;
    }
}
