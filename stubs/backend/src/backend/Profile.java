// Part of the backend stand-in (stubs/backend): the app's HTTP server can't be had here.
package backend;

/** Paths of area (h) of shared/AREAS.md. */
final class Profile {
    static void register() {
    }
}
