// Stand-in for the Alibaba Cloud API gateway SDK (not served by any registry in a usable form): only the members this app calls.
package d.a.a.a.e;

import java.util.Map;

/** Renamed ApiResponse: status code, body and headers of a gateway reply. */
public class d_2 {
    private final int code;
    private final byte[] body;
    private final Map<String, String> headers;

    public d_2(int code, byte[] body, Map<String, String> headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }

    /** getCode. */
    public int g() {
        return code;
    }

    /** getBody. */
    public byte[] b() {
        return body;
    }

    /** getHeaders: names are matched ignoring case. */
    public Map<String, String> d() {
        return headers;
    }
}
