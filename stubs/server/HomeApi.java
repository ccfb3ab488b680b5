/*
 * Part of the replacement REST server (see ApiServer): the home endpoints.
 */
package server;

class HomeApi {

    static void register(ApiServer s) {
    }
}
