// Stand-in for the Alibaba Cloud API gateway SDK (not served by any registry in a usable form): only the members this app calls.
package d.a.a.a.e;

/** Renamed ApiCallback: f = onResponse, k = onFailure. */
public interface a_2 {
    void f(c_2 request, d_2 response);

    void k(c_2 request, Exception exception);
}
