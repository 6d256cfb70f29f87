// Stand-in for the Alibaba Cloud API gateway SDK (not served by any registry in a usable form): only the members this app calls.
package d.a.a.a.c;

/** Renamed HttpMethod: how a request is sent. */
public enum b_2 {
    /** POST with the request bytes as body. */
    POST_BODY("POST");

    private final String verb;

    b_2(String verb) {
        this.verb = verb;
    }

    /** The HTTP verb. */
    public String getVerb() {
        return verb;
    }
}
