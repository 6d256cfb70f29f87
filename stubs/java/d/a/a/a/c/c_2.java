// Stand-in for the Alibaba Cloud API gateway SDK (not served by any registry in a usable form): only the members this app calls.
package d.a.a.a.c;

/** Renamed Scheme. */
public enum c_2 {
    HTTPS("https");

    private final String value;

    c_2(String value) {
        this.value = value;
    }

    /** The URL scheme. */
    public String getValue() {
        return value;
    }
}
