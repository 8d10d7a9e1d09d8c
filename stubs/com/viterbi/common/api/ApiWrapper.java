// Stand-in for the maker's base framework (com.viterbi.common), written from this app's callers.
package com.viterbi.common.api;

import com.google.gson.Gson;
import com.viterbi.common.entitys.APIException;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Plain GET requests. The system property "cdn.base" (e.g. http://127.0.0.1:8099), when set,
 * replaces a leading "https://cdn.example" of the url; without it the url is requested as written.
 */
public class ApiWrapper {
    private static final String CDN = "https://cdn.example";
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The JSON body parsed into a plain object (a List of Maps for a JSON list). */
    public Callable<Object> commonRequest_get_object(String url) {
        return () -> {
            try (ResponseBody body = get(url)) {
                return new Gson().fromJson(body.charStream(), Object.class);
            }
        };
    }

    /** The body of a successful answer; the caller reads and closes it. */
    public Callable<ResponseBody> commonRequest_get_responseBody(String url) {
        return () -> get(url);
    }

    private static ResponseBody get(String url) throws IOException, APIException {
        String base = System.getProperty("cdn.base");
        if (base != null && url.startsWith(CDN)) url = base + url.substring(CDN.length());
        Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new APIException("HTTP " + response.code() + " " + url);
        }
        return response.body();
    }
}
