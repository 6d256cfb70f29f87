// Part of the backend stand-in (stubs/backend): the app's HTTP server can't be had here.
package backend;

/** Paths of area (d) of shared/AREAS.md. */
final class Wallet {
    static void register() {
    }
}
