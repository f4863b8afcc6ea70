/*
 * Stand-in for the maker's platform server (Url.BASE_URL / Url.WEBSOCKET_URL), which is not rebuilt.
 * A small server on 127.0.0.1 (OkHttp's mockwebserver): each request under the base path is answered with
 * the JSON document the run has put for its path, wrapped in the envelope that http.EntityObject reads;
 * a path with no document gets an error envelope. Every request is kept for the run to read, and a
 * message can be pushed to the app's websocket.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class Backend {
    public static final String BASE_PATH = "/bhall/";
    public static final String WEBSOCKET_PATH = "/pusherapp/app/websocket/";
    /** The code the app treats as success (utils.CodeUtils). */
    public static final int SUCCESS = 200;

    private static Backend sInstance;

    private final MockWebServer mServer = new MockWebServer();
    private final Map<String, String> mDocuments = new ConcurrentHashMap<>();
    private final List<Request> mRequests = new CopyOnWriteArrayList<>();
    private volatile WebSocket mSocket;

    /** One request as the server got it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Headers headers;
        public final String body;

        Request(RecordedRequest r) {
            method = r.getMethod();
            path = r.getPath();
            headers = r.getHeaders();
            body = r.getBody().readString(StandardCharsets.UTF_8);
        }

        public JsonObject json() {
            return JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /** The server of this run, started on first use. */
    public static synchronized Backend get() {
        if (sInstance == null) {
            sInstance = new Backend();
            try {
                sInstance.mServer.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return sInstance;
    }

    private Backend() {
        mServer.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest recorded) {
                String path = recorded.getPath();
                if (path.startsWith(WEBSOCKET_PATH)) {
                    return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
                        @Override
                        public void onOpen(WebSocket webSocket, Response response) {
                            mSocket = webSocket;
                        }
                    });
                }
                Request request = new Request(recorded);
                mRequests.add(request);
                String key = path.startsWith(BASE_PATH) ? path.substring(BASE_PATH.length()) : path.substring(1);
                int query = key.indexOf('?');
                String document = mDocuments.get(query < 0 ? key : key.substring(0, query));
                if (document == null) {
                    document = envelope(404, "no document for " + key, null);
                }
                return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(document);
            }
        });
    }

    public String baseUrl() {
        return mServer.url(BASE_PATH).toString();
    }

    public String webSocketUrl() {
        return mServer.url(WEBSOCKET_PATH).toString().replaceFirst("^http", "ws");
    }

    /** Answers path (relative to the base URL, no query) with a success envelope around result (JSON text). */
    public Backend put(String path, String resultJson) {
        mDocuments.put(path, envelope(SUCCESS, "操作成功", resultJson));
        return this;
    }

    /** Answers path with an envelope of the given code and message. */
    public Backend putError(String path, int code, String message) {
        mDocuments.put(path, envelope(code, message, null));
        return this;
    }

    /** Answers path with a whole document as given (for calls that read no envelope). */
    public Backend putRaw(String path, String document) {
        mDocuments.put(path, document);
        return this;
    }

    /** Puts every document of a data file: a JSON object of path -> result. */
    public Backend load(File file) {
        try {
            JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : all.entrySet()) {
                put(e.getKey(), e.getValue().toString());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** Forgets the documents and the requests of an earlier run. */
    public Backend reset() {
        mDocuments.clear();
        mRequests.clear();
        return this;
    }

    public List<Request> requests() {
        return new ArrayList<>(mRequests);
    }

    /** The last request whose path contains part, or null. */
    public Request last(String part) {
        Request found = null;
        for (Request r : mRequests) {
            if (r.path.contains(part)) {
                found = r;
            }
        }
        return found;
    }

    /** Sends text to the app's websocket; false when the app has not connected. */
    public boolean push(String text) {
        WebSocket socket = mSocket;
        return socket != null && socket.send(text);
    }

    private static String envelope(int code, String message, String resultJson) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("msg", message);
        o.add("result", resultJson == null ? null : JsonParser.parseString(resultJson));
        return o.toString();
    }
}
