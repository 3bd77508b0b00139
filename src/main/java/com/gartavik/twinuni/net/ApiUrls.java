package com.gartavik.twinuni.net;

import com.gartavik.twinuni.constant.ApiConstant;
import com.gartavik.twinuni.util.PreferenceUtils;
import com.peldelor.blind.library.util.MD5;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * Request URLs (the base URL plus an API path) and the signed parameters of the Retrofit calls.
 * The parameters are signed the way {@link RequestSigner} signs: token_, timestamp_ and every field sorted
 * by key as key=value&, then secret_=secret, MD5; the sign travels as sign_ beside token_ and timestamp_.
 */
public class ApiUrls {

    /** The full URL of an API path (no leading slash). */
    public static String buildUrl(String path) {
        return ApiConstant.BASE_URL + path;
    }

    /** The same as {@link #buildUrl(String)}. */
    public static String getUrl(String path) {
        return buildUrl(path);
    }

    /** Signed query parameters with no fields of their own. */
    public static Map<String, String> getParams(String path) {
        return signGetParams(new HashMap<>(), path);
    }

    /** The fields plus token_, timestamp_ and sign_, for a query or a form. */
    public static Map<String, String> signGetParams(Map<String, String> fields, String path) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String token = PreferenceUtils.getString("token", "");
        TreeMap<String, String> data = new TreeMap<>();
        data.put("token_", token);
        data.put("timestamp_", timestamp);
        data.putAll(fields);
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
        }
        sb.append("secret_=").append(PreferenceUtils.getString("secret", ""));
        Map<String, String> params = new HashMap<>(data);
        params.put("sign_", MD5.hash(sb.toString()));
        return params;
    }

    /** The signed fields as a form body. */
    public static RequestBody signPostParams(Map<String, String> fields, String path) {
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : signGetParams(fields, path).entrySet()) {
            builder.add(entry.getKey(), entry.getValue());
        }
        return builder.build();
    }
}
