/*
 * Adds authentication and client headers to an xUtils request. It gathers the stored token, the
 * timestamp and the JSON body fields into one map, sorts them by key, and hashes the joined string
 * together with the stored secret. It then sets that hash alongside token, time, platform,
 * version, channel, device id and language headers. The same timestamp string goes into both the
 * signature and X-Time, so the receiver can rebuild the hash.
 */
package com.gartavik.twinuni.net;

import com.gartavik.base.base.BaseApplication;
import com.gartavik.twinuni.util.DeviceUtil;
import com.gartavik.twinuni.util.PreferenceUtils;
import com.peldelor.blind.library.util.MD5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class RequestSigner {
    /**
     * X-Sign is the MD5 of token_, timestamp_ and every JSON field sorted by key, each written as
     * key=value&, then secret_=secret. Example: fields a=1 and b=2, timestamp 100, token t, secret
     * s give a=1&b=2&timestamp_=100&token_=t&secret_=s. Any exception returns null instead of
     * params.
     */
    public static RequestParams signRequest(RequestParams params,JSONObject object,String timestamp) {
        try {
            Map<String, String> data = new HashMap<>();
            data.put("token_", PreferenceUtils.getString("token", ""));
            data.put("timestamp_", timestamp);

            Iterator<String> iterator = object.keys();
            while (iterator.hasNext()){
                // Field values are read with getString, so numbers and booleans enter the hash as
                // their JSON text, and a body field named token_ or timestamp_ replaces the value
                // put just above.
                String key = iterator.next();
                data.put(key,object.getString(key));
            }
            // 根据key的ASCII码顺序 排序
            List<Map.Entry<String, String>> list = new ArrayList<>(data.entrySet());
            // compareTo orders keys by UTF-16 code units, so uppercase sorts before underscore and
            // underscore before lowercase, for example Zip, _x, a.
            Collections.sort(list, new Comparator<Map.Entry<String, String>>() {
                //排序规则
                @Override
                public int compare(Map.Entry<String, String> o1,
                                   Map.Entry<String, String> o2) {
                    return o1.getKey().compareTo(o2.getKey());
                }
            });
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> mapping : list) {
               sb.append(mapping.getKey()).append( "=").append(mapping.getValue()).append("&");
            }
            sb.append("secret_=").append(PreferenceUtils.getString("secret", ""));

            params.addHeader("X-Token", PreferenceUtils.getString("token", ""));
            params.addHeader("X-Time", timestamp);
            params.addHeader("X-Sign", MD5.hash(sb.toString()));
            params.addHeader("X-Platform", "android");
            params.addHeader("X-Version", "1.4.0");
            params.addHeader("X-Channel", com.gartavik.base.util.ChannelUtils.getChannel(BaseApplication.instance));
            params.addHeader("X-Fingerprint", DeviceUtil.getInstance().getDeviceId(BaseApplication.instance));
            params.addHeader("X-Language", BaseApplication.instance.getResources().getConfiguration().locale.getLanguage());
            return params;
        }catch (Exception e){
            e.printStackTrace();
        }
        // Reached only after an exception: the caller gets null, though any headers added before
        // the failure stay on the params object it passed in.
        return null;
    }
}
