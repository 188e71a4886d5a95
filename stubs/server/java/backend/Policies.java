// Backend stand-in: the Policies area.
package backend;

final class Policies {
    static void register(BackendServer server) {
    }
}
