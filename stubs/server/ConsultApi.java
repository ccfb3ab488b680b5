/*
 * Part of the replacement REST server (see ApiServer): the consult endpoints.
 */
package server;

class ConsultApi {

    static void register(ApiServer s) {
    }
}
