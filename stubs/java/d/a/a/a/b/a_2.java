// Stand-in for the Alibaba Cloud API gateway SDK (not served by any registry in a usable form): only the members this app calls.
package d.a.a.a.b;

import com.alibaba.cloudapi.sdk.constant.SdkConstant;

import java.nio.charset.Charset;

/** Renamed SdkConstant. */
public class a_2 {
    /** CLOUDAPI_ENCODING. */
    public static final Charset a = SdkConstant.CLOUDAPI_ENCODING;

    private a_2() {
    }
}
