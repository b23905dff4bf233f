/*
 * map2QueryString turns each entry into a name-value pair and hands the list to list2QueryString,
 * which encodes and joins the pairs.
 */
package com.drateno.android.ops.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

/**
 * Writes params as k=v&k2=v2, URL-encoded in UTF-8, as an application/x-www-form-urlencoded body.
 */
public class ParamUtils {

    public static String map2QueryString(HashMap<String, Object> params) {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        // Pairs follow the HashMap's iteration order, so they come out in no fixed order.
        for (Map.Entry<String, Object> param : params.entrySet()) {
            Object value = param.getValue();
            // A null value becomes an empty string, so {a=null} gives a= rather than a=null.
            pairs.add(new BasicNameValuePair(param.getKey(), value != null ? value.toString() : ""));
        }
        return list2QueryString(pairs);
    }

    public static String list2QueryString(List<NameValuePair> pairs) {
        // Spaces become + and non-ASCII characters become percent-encoded UTF-8 bytes, so {q=a b}
        // gives q=a+b and ü gives %C3%BC.
        return URLEncodedUtils.format(pairs, "UTF-8");
    }
}
