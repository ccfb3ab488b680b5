/*
 * Part of the replacement REST server (see ApiServer): the pay endpoints.
 */
package server;

class PayApi {

    static void register(ApiServer s) {
    }
}
