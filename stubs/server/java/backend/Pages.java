// Backend stand-in: pages.
package backend;

final class Pages {
    static BackendServer.Handler handler(String path) { return null; }
}
