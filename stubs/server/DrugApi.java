/*
 * Part of the replacement REST server (see ApiServer): the drug endpoints.
 */
package server;

class DrugApi {

    static void register(ApiServer s) {
    }
}
