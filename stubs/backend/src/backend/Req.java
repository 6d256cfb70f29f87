// Part of the backend stand-in (stubs/backend): the app's HTTP server can't be had here.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request: its query, form or JSON parameters, multipart files and the caller's user. */
public final class Req {
    public final String method;
    public final String path;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    public Object json;
    public State.User user;

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        path = ex.getRequestURI().getPath();
        decode(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9));
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                json = Json.parse(text);
                if (json instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
                        if (e.getValue() != null && !(e.getValue() instanceof Map) && !(e.getValue() instanceof java.util.List)) {
                            params.put(e.getKey().toString(), str(e.getValue()));
                        }
                    }
                }
            } else {
                decode(text);
            }
        }
        user = State.userByToken(ex.getRequestHeaders().getFirst("Authorization"));
    }

    private static String str(Object v) {
        return v instanceof Double && (Double) v == Math.rint((Double) v) ? String.valueOf(((Double) v).longValue()) : v.toString();
    }

    private void decode(String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.putIfAbsent(k, v);
        }
    }

    private void multipart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String sep = "--" + boundary;
        int n = 0;
        for (String part : text.split(java.util.regex.Pattern.quote(sep))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            String key = name.find() ? name.group(1) : "part";
            if (headers.contains("filename=")) {
                files.put(key + "#" + n++, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(key, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** A parameter that must be there and not empty, else the request fails with that message. */
    public String need(String key, String message) {
        String v = params.get(key);
        if (v == null || v.trim().isEmpty()) throw new Fail(message);
        return v.trim();
    }

    public String get(String key) {
        return params.getOrDefault(key, "");
    }

    public int integer(String key, int orElse) {
        try {
            return Integer.parseInt(params.get(key).trim());
        } catch (RuntimeException e) {
            return orElse;
        }
    }

    /** A refused request: answered with success false and this errMessage. */
    public static final class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }
}
