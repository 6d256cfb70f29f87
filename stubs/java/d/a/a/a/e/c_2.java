// Stand-in for the Alibaba Cloud API gateway SDK (not served by any registry in a usable form): only the members this app calls.
package d.a.a.a.e;

import com.alibaba.cloudapi.sdk.model.ApiRequest;

/** Renamed ApiRequest (the same type as the real-named one, which it extends). */
public class c_2 extends ApiRequest {

    public c_2(d.a.a.a.c.b_2 method, String path, byte[] body) {
        super(method, path, body);
    }
}
