// Part of the backend stand-in (see Backend.java).
package backend;

class CallApi {

    static void register(final Backend backend) {
    }
}
