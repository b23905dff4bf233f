/*
 * Runs one HTTP GET or POST with Apache HttpClient on an AsyncTask worker thread and buffers the
 * whole response body in memory. connect executes the task: onPreExecute calls the listener's
 * onPreConnect, process builds the URL, body and headers and reads the response, and onPostExecute
 * delivers onPostConnect with the status code and bytes or onFailed. Progress reaches onUpdate
 * only when mSuppressPublish is false. Because onPostExecute calls clear, which drops the buffer
 * and listener, and an AsyncTask runs only once, each instance serves a single request.
 */
package com.drateno.android.ops.net;

import android.os.AsyncTask;

import com.drateno.android.ops.multipart.ByteArrayPartSource;
import com.drateno.android.ops.multipart.FilePart;
import com.drateno.android.ops.multipart.MultipartHttpEntity;
import com.drateno.android.ops.multipart.Part;
import com.drateno.android.ops.multipart.StringPart;
import com.drateno.android.ops.utils.ParamUtils;
import com.drateno.sdk.kit.YLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * 实现一种简单的Http GET.POST下载方式
 */
public class AsyncApacheLoader extends AsyncTask<HttpRequestInfo, NetProcessInfo, HttpResultInfo> implements HttpLoader {
    public static final int ERROR_NETWORKERROR = 0;
    public static final int ERROR_CONNECTIONERROR = 1;
    public static final int ERROR_SERVERERROR = 2;
    /**
     * Each read from the response stream fills at most these 10240 bytes.
     */
    private static final int BUFFER_SIZE = 10 * 1024;
    /**
     * Set in onPostExecute; terminate uses it to avoid cancelling a task that has already
     * finished.
     */
    protected boolean mCompleted;
    protected byte[] mBuffer;
    protected boolean mCancelled;
    protected HttpRequestListener mListener;
    protected SSLVerifier mSslVerifier;
    private Object mTag;
    /**
     * While true, which is the initial value, no NetProcessInfo is created and nothing is
     * published; every use of progress in process is guarded by this flag because progress stays
     * null otherwise.
     */
    protected boolean mSuppressPublish = true;

    /**
     * The read buffer is allocated once here and reused for every chunk until clear nulls it.
     */
    public AsyncApacheLoader(HttpManage httpManage) {
        mBuffer = new byte[BUFFER_SIZE];
    }

    @Override
    protected void onPreExecute() {
        if (mListener != null) {
            mListener.onPreConnect();
        }
    }

    @Override
    protected HttpResultInfo doInBackground(HttpRequestInfo... params) {
        HttpResultInfo result = null;
        if (params != null) {
            // Only the first request is processed; any further arguments are ignored.
            HttpRequestInfo requestParams = params[0];
            //LOG: Url
            YLog.d("url: " + requestParams.getUrl() + "\nmethod: " + (requestParams.isPost() ? "POST" : "GET") + "\n");
            long start = System.currentTimeMillis();
            result = process(requestParams);
            long now = System.currentTimeMillis();
            //LOG: time
            YLog.d("time: " + (now - start) + "ms\n");
        }
        return result;
    }

    /**
     * Any exception while building, sending or reading is caught and turned into a
     * RESPONSECODE_ERROR result, and the per-request connection manager is shut down in every
     * case.
     */
    protected HttpResultInfo process(HttpRequestInfo params) {
        NetProcessInfo progress = null;
        HttpResultInfo httpResponseInfo = null;
        HttpClient client = null;
        try {
            if (!mSuppressPublish) {
                progress = new NetProcessInfo();
                // Progress moves through stages 0 to 3: started, client built, downloading,
                // finished.
                progress.process = 0;
                publishProgress(progress);
            }

            String url = params.getUrl().toString();
            String queryString = buildQueryParams(params);
            if (queryString != null && url != null) {
                if (url.contains("?")) {
                    url += "&";
                } else {
                    url += "?";
                }
                url += queryString;
            }
            HttpRequestBase method = null;
            if (params.isPost()) {
                method = new HttpPost(url);
            } else {
                method = new HttpGet(url);
            }
            client = getHttpsHttpClient(params);

            if (!mSuppressPublish) {
                // Stage 1 is published at once only for a POST with a body; otherwise it is first
                // published after the response arrives.
                progress.process = 1;
            }

            HttpEntity entity = null;
            if (params.isPost()) {

                HttpPost post = (HttpPost) method;
                entity = buildHttpEntity(params);
                if (entity != null) {
                    if (!mSuppressPublish) {
                        // HttpEntity reports a negative length when the size is unknown, so
                        // bytes2Upload can be negative.
                        progress.bytes2Upload = (int) entity.getContentLength();
                        publishProgress(progress);
                    }
                    post.setEntity(entity);
                }
                // For multipart form data the Content-Type, including its boundary, goes into the
                // request's header map, and the header loop below copies it onto the method.
                if (params.isPostFormData()) {
                    if (entity instanceof MultipartHttpEntity) {
                        params.setHeader("Content-Type", entity.getContentType().getValue());
                    }
                } else if (!params.isZCSXPostData()) {
                    // Plain POSTs default to form-urlencoded, but header fields copied afterwards
                    // replace it because setHeader overwrites a header of the same name; ZCSX
                    // posts get no Content-Type here.
                    method.setHeader("Content-Type", "application/x-www-form-urlencoded");
                }
            }

            HashMap<String, String> header = params.getHeaderFields();
            if (header != null) {
                Iterator<String> it = header.keySet().iterator();
                while (it.hasNext()) {
                    String key = it.next();
                    String value = header.get(key);
                    method.setHeader(key, value);
                }
            }

            if (method != null && method.getURI() != null) {
                YLog.d("Net Request=" + method.getURI().toString());
            }
            // Runs synchronously on the worker thread; any HTTP status, including 4xx and 5xx,
            // comes back as a normal response.
            HttpResponse resp = client.execute(method);
            int statusCode = resp.getStatusLine().getStatusCode();
            //LOG: response code
            YLog.d("response code: " + statusCode);

            if (!mSuppressPublish) {
                publishProgress(progress);
            }
            InputStream is = resp.getEntity().getContent();

            if (!mSuppressPublish) {
                progress.process = 2;
                // available() gives only the bytes readable without blocking, not the full body
                // size.
                progress.bytes2Download = is.available();
            }

            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int rsize = 0;
            // Chunks accumulate in memory; downloadBytes is the running total, so a 25000-byte
            // body is read in at least three passes.
            while ((rsize = is.read(mBuffer)) != -1) {
                bos.write(mBuffer, 0, rsize);

                if (!mSuppressPublish) {
                    progress.downloadBytes = bos.size();
                    publishProgress(progress);
                }
            }
            is.close();
            byte[] data = bos.toByteArray();
            //LOG: download size
            YLog.d("downloaded " + data.length + " bytes.");
            bos.close();

            if (!mSuppressPublish) {
                progress.process = 3;
                publishProgress(progress);
            }

            // The result is marked OK whenever a response was read; the caller has to check the
            // status code itself.
            httpResponseInfo = new HttpResultInfo(HttpResultInfo.RESPONSECODE_OK);
            httpResponseInfo.setStatusCode(statusCode);
            httpResponseInfo.setData(data);
        } catch (Exception e) {
            //LOG: connection failed
            YLog.e("connection failed:" + e.toString());
            if (!mSuppressPublish) {
                progress.process = 3;
                publishProgress(progress);
            }
            httpResponseInfo = new HttpResultInfo(HttpResultInfo.RESPONSECODE_ERROR);
        } finally {
            if (client != null) {
                // Shutting down the manager releases the connections that getHttpsHttpClient
                // created for this request.
                client.getConnectionManager().shutdown();
            }
        }
        return httpResponseInfo;
    }

    /**
     * A new client with its own connection manager is built per request and shut down after it.
     * http maps to 80 and https to 443, and any setup failure falls back to a default client.
     */
    private HttpClient getHttpsHttpClient(HttpRequestInfo params) {
        HttpClient client;
        try {
            HttpParams httpParams = new BasicHttpParams();
            HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(httpParams, "UTF-8");

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

            ClientConnectionManager ccm = new ThreadSafeClientConnManager(httpParams, registry);
            client = new DefaultHttpClient(ccm, httpParams);
        } catch (Exception e) {
            client = new DefaultHttpClient();
        }
        return client;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        mCancelled = true;
        if (mListener != null) {
            mListener.onCanceled();
        }
    }

    @Override
    protected void onPostExecute(HttpResultInfo result) {
        if (mListener != null) {
            // A failed request gives the listener no status or data, only onFailed.
            if (result.getResponseCode() != HttpResultInfo.RESPONSECODE_OK) {
                mListener.onFailed();
            } else {
                mListener.onPostConnect(result.getStatusCode(), result.getData());
            }
        }
        mCompleted = true;
        // Runs after the listener call; from here on, further callbacks and another process have
        // no listener or buffer.
        clear();
    }

    @Override
    protected void onProgressUpdate(NetProcessInfo... values) {
        // Only the first value of each publish is forwarded.
        if (mListener != null)
            mListener.onUpdate(values[0]);
    }

    public void setSSLVerifier(SSLVerifier verifier) {
        this.mSslVerifier = verifier;
    }

    public boolean terminate() {
        // Returns true only if cancel succeeded; it returns false when the task has completed or
        // was already cancelled, and cancel(true) interrupts the worker thread.
        return (!mCompleted && !isCancelled()) ? cancel(true) : false;
    }

    public void setTag(Object mTag) {
        this.mTag = mTag;
    }

    public Object getTag() {
        return mTag;
    }

    public void clear() {
        mBuffer = null;
        mListener = null;
        mSslVerifier = null;
    }

    @Override
    public void connect(HttpRequestInfo requestParams) {
        // An AsyncTask instance can be executed only once, and the listener must be set before
        // this call to receive onPreConnect.
        this.execute(requestParams);
    }

    @Override
    public void setListener(HttpRequestListener requestListener) {
        this.mListener = requestListener;
    }

    /**
     * A raw string entity takes precedence; otherwise non-empty post params become multipart parts
     * for form data or a query-string body. With no params it returns null and the POST is sent
     * without a body.
     */
    private HttpEntity buildHttpEntity(HttpRequestInfo params) throws UnsupportedEncodingException {
        HttpEntity entity = null;
        if (params.isPostStringEntity()) {
            String strEntity = params.getPostStringEntity();
            //LOG: http params
            YLog.d("http params=" + strEntity);
            return new StringEntity(strEntity, "utf-8");
        }
        HashMap<String, Object> mParams = params.getPostParams();
        if (mParams != null && mParams.size() > 0) {
            //LOG: http params
            YLog.d("http params=" + ParamUtils.map2QueryString(mParams));
            if (params.isPostFormData()) {
                Iterator<String> it = mParams.keySet().iterator();
                // The array is sized to the map, one part per key. byte[] values become file parts
                // with source name "f", null is sent as "" and everything else as its toString().
                Part[] parts = new Part[mParams.size()];
                int pos = 0;
                while (it.hasNext()) {
                    String key = it.next();
                    Object mValue = mParams.get(key);
                    if (mValue instanceof byte[]) {
                        parts[pos] = new FilePart(key, new ByteArrayPartSource("f", (byte[]) mValue));
                    } else {
                        String value = mValue != null ? mValue.toString() : "";
                        parts[pos] = new StringPart(key, value);
                    }
                    pos++;
                }
                entity = new MultipartHttpEntity(parts);
            } else {
                Iterator<String> it = mParams.keySet().iterator();
                List<NameValuePair> pair = new ArrayList<NameValuePair>();
                while (it.hasNext()) {
                    String key = it.next();
                    Object mValue = mParams.get(key);
                    // A null value is sent as an empty string, so {a=null} becomes "a=".
                    String value = mValue != null ? mValue.toString() : "";
                    pair.add(new BasicNameValuePair(key, value));
                }
                // The pairs are joined by ParamUtils.list2QueryString and sent as UTF-8 text.
                entity = new StringEntity(ParamUtils.list2QueryString(pair), "utf-8");
            }
        }
        return entity;
    }

    private String buildQueryParams(HttpRequestInfo params) {
        return toHttpParam(params.getQueryParams());
    }

    /**
     * Keys and values are joined exactly as given: {a="1", b=null} yields "a=1&b=", with order set
     * by HashMap iteration. A null or empty map returns null, so the URL is left untouched.
     */
    private static final String toHttpParam(HashMap<String, String> map) {
        if (map != null && map.size() > 0) {
            StringBuffer buf = new StringBuffer();
            Iterator<String> iter = map.keySet().iterator();
            while (iter.hasNext()) {
                String key = iter.next();
                Object mValue = map.get(key);
                // "&" is added only between pairs, never before the first.
                if (buf.length() > 0) {
                    buf.append('&');
                }
                buf.append(key);
                buf.append('=');
                if (mValue != null) {
                    buf.append(mValue);
                }
            }
            return buf.toString();
        }
        return null;
    }
}
