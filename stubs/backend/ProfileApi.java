// Part of the backend stand-in (see Backend.java).
package backend;

class ProfileApi {

    static void register(final Backend backend) {
    }
}
