// Part of the backend stand-in (see Backend.java).
package backend;

class TaskApi {

    static void register(final Backend backend) {
    }
}
