/*
 * Holds one request for a loader. A new object is a GET with no params. For a POST, the string
 * entity, the form-data flag and the ZCSX flag choose how the body is written.
 */
package com.drateno.android.ops.net;

import java.net.URL;
import java.util.HashMap;

/**
 * One request: its URL, GET or POST, its params, body and headers.
 */
public class HttpRequestInfo {
    private URL url;
    private boolean post;
    /**
     * Null until set; in the loader test, {level=3} on /data goes out as GET /data?level=3.
     */
    private HashMap<String, String> queryParams;
    /**
     * Values are Objects so that a multipart post can carry byte arrays next to strings, as the
     * loader test does.
     */
    private HashMap<String, Object> postParams;
    private String postStringEntity;
    private boolean postFormData;
    private boolean zcsxPostData;
    /**
     * Final and filled in place: setHeader adds a name or, for a name already present, replaces
     * its value, as HashMap.put does.
     */
    private final HashMap<String, String> headerFields = new HashMap<String, String>();

    public URL getUrl() {
        return url;
    }

    public void setUrl(URL url) {
        this.url = url;
    }

    public boolean isPost() {
        return post;
    }

    /**
     * Defaults to false, so a request whose flag is never set goes out as a GET.
     */
    public void setPost(boolean post) {
        this.post = post;
    }

    public HashMap<String, String> getQueryParams() {
        return queryParams;
    }

    public void setQueryParams(HashMap<String, String> queryParams) {
        this.queryParams = queryParams;
    }

    public HashMap<String, Object> getPostParams() {
        return postParams;
    }

    public void setPostParams(HashMap<String, Object> postParams) {
        this.postParams = postParams;
    }

    /** A string entity, when set, is the whole POST body. */
    public boolean isPostStringEntity() {
        return postStringEntity != null;
    }

    public String getPostStringEntity() {
        return postStringEntity;
    }

    public void setPostStringEntity(String postStringEntity) {
        this.postStringEntity = postStringEntity;
    }

    /** The post params go out as multipart/form-data. */
    public boolean isPostFormData() {
        return postFormData;
    }

    public void setPostFormData(boolean postFormData) {
        this.postFormData = postFormData;
    }

    /** The body keeps its own Content-Type instead of application/x-www-form-urlencoded. */
    public boolean isZCSXPostData() {
        return zcsxPostData;
    }

    public void setZCSXPostData(boolean zcsxPostData) {
        this.zcsxPostData = zcsxPostData;
    }

    /**
     * Returns the map itself, not a copy, so changes made to it reach the request.
     */
    public HashMap<String, String> getHeaderFields() {
        return headerFields;
    }

    public void setHeader(String name, String value) {
        headerFields.put(name, value);
    }
}
