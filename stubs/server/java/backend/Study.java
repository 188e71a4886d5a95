// Backend stand-in: study.
package backend;

final class Study {
    static void register(BackendServer server) {
    }
    static void loadSeedCourses(State state) {}
}
