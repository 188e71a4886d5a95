// Backend stand-in: the Money area.
package backend;

final class Money {
    static void register(BackendServer server) {
    }
}
