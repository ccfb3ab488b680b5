/*
 * Part of the replacement REST server (see ApiServer): the chronic endpoints.
 */
package server;

class ChronicApi {

    static void register(ApiServer s) {
    }
}
