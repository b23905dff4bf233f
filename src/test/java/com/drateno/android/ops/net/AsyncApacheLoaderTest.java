package com.drateno.android.ops.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AsyncApacheLoaderTest {
    private HttpServer server;
    /** What the server last saw: the request line, its Content-Type, and its body. */
    private volatile String seen;
    private final CountDownLatch release = new CountDownLatch(1);

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            seen = exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n"
                    + exchange.getRequestHeaders().getFirst("Content-Type") + "\n"
                    + new String(body, StandardCharsets.UTF_8);
            boolean missing = exchange.getRequestURI().getPath().equals("/missing");
            if (exchange.getRequestURI().getPath().equals("/slow")) {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            byte[] answer = (missing ? "not here" : "hello").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(missing ? 404 : 200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        release.countDown();
        server.stop(0);
    }

    @Test
    public void getSendsQueryParamsAndDeliversAnswer() throws Exception {
        HttpRequestInfo info = request("/data");
        HashMap<String, String> query = new HashMap<String, String>();
        query.put("level", "3");
        info.setQueryParams(query);

        assertEquals("[preConnect, postConnect 200 hello]", send(new AsyncApacheLoader(new HttpManage()), info).toString());
        assertTrue(seen.startsWith("GET /data?level=3\n"));
    }

    @Test
    public void postSendsParamsStringEntityFormDataAndHeaders() throws Exception {
        HttpRequestInfo form = post(false);
        send(new AsyncApacheLoader(new HttpManage()), form);
        assertEquals("POST /post\napplication/x-www-form-urlencoded\nname=J%C3%BCrgen+K", seen);

        HttpRequestInfo entity = post(false);
        entity.setPostStringEntity("{\"raw\":1}");
        entity.setHeader("Content-Type", "application/json");
        send(new AsyncApacheLoader(new HttpManage()), entity);
        assertEquals("POST /post\napplication/json\n{\"raw\":1}", seen);

        HttpRequestInfo multipart = post(true);
        multipart.getPostParams().put("avatar", new byte[] {1, 2, 3});
        send(new AsyncApacheLoader(new HttpManage()), multipart);
        assertTrue(seen, seen.contains("\nmultipart/form-data; boundary="));
        assertTrue(seen, seen.contains("name=\"name\"") && seen.contains("Jürgen K"));
        assertTrue(seen, seen.contains("name=\"avatar\"; filename=\"f\"") && seen.contains("\u0001\u0002\u0003"));
    }

    @Test
    public void reportsNotFoundRefusedAndCanceled() throws Exception {
        AsyncApacheLoader loader = new AsyncApacheLoader(new HttpManage());
        assertEquals("[preConnect, postConnect 404 not here]", send(loader, request("/missing")).toString());
        assertFalse(loader.terminate());

        HttpRequestInfo refused = request("/");
        server.stop(0);
        assertEquals("[preConnect, failed]", send(new AsyncApacheLoader(new HttpManage()), refused).toString());
        startServer();

        AsyncApacheLoader slow = new AsyncApacheLoader(new HttpManage());
        List<String> heard = listen(slow);
        seen = null;
        slow.connect(request("/slow"));
        while (seen == null) {
            Thread.sleep(10);
        }
        assertTrue(slow.terminate());
        release.countDown();
        assertEquals("[preConnect, canceled]", idleUntilDone(heard).toString());
    }

    private HttpRequestInfo request(String path) throws Exception {
        HttpRequestInfo info = new HttpRequestInfo();
        info.setUrl(new URL("http://127.0.0.1:" + server.getAddress().getPort() + path));
        return info;
    }

    private HttpRequestInfo post(boolean formData) throws Exception {
        HttpRequestInfo info = request("/post");
        info.setPost(true);
        info.setPostFormData(formData);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("name", "Jürgen K");
        info.setPostParams(params);
        return info;
    }

    /** Connects the loader and idles the main looper until the listener hears how it ended. */
    private static List<String> send(AsyncApacheLoader loader, HttpRequestInfo info) throws InterruptedException {
        List<String> heard = listen(loader);
        loader.connect(info);
        return idleUntilDone(heard);
    }

    private static List<String> listen(AsyncApacheLoader loader) {
        List<String> heard = new ArrayList<String>();
        loader.setListener(new HttpRequestListener() {
            public void onPreConnect() {
                heard.add("preConnect");
            }

            public void onPostConnect(int statusCode, byte[] data) {
                heard.add("postConnect " + statusCode + " " + new String(data, StandardCharsets.UTF_8));
            }

            public void onFailed() {
                heard.add("failed");
            }

            public void onCanceled() {
                heard.add("canceled");
            }

            public void onUpdate(NetProcessInfo info) {
                heard.add("update " + info.process);
            }
        });
        return heard;
    }

    public static List<String> idleUntilDone(List<String> heard) throws InterruptedException {
        for (int wait = 0; heard.size() < 2 && wait < 1000; wait++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return heard;
    }
}
