// Part of the backend stand-in (stubs/backend): the app's HTTP server can't be had here.
package backend;

/** Paths of area (c) of shared/AREAS.md. */
final class Waybills {
    static void register() {
    }
}
