/*
 * Part of the replacement REST server (see ApiServer): the profile endpoints.
 */
package server;

class ProfileApi {

    static void register(ApiServer s) {
    }
}
