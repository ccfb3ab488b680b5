package com.ralnozo.internet_hospital_patient.common.repo.onlineconsultbean;

/**
 * Body of the advisory-platform order cancel request: the id of the question order.
 */
public class ReqCancelAdvisoryPlatformOrderBean {
    private int order_id;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
