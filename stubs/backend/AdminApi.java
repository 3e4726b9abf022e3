// Part of the backend stand-in (see Backend.java).
package backend;

class AdminApi {

    static void register(final Backend backend) {
    }
}
