/*
 * Event with no data; receivers react to its type alone, here a request to reload the order list.
 */
package com.ralnozo.internet_hospital_patient.common.event;

public class RefreshOrderList {

    public RefreshOrderList() {
    }
}
