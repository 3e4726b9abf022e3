// Part of the backend stand-in (see Backend.java).
package backend;

class MoneyApi {

    static void register(final Backend backend) {
    }
}
