/*
 * Part of the replacement REST server (see ApiServer): the appointment endpoints.
 */
package server;

class AppointmentApi {

    static void register(ApiServer s) {
    }
}
