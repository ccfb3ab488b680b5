/*
 * Holds body, is_app, order_id and service_type for an order-pay request, with plain accessors and
 * no logic.
 */
package com.ralnozo.internet_hospital_patient.common.repo.commonbean;

public class ReqOrderPayBean {
    private String body;
    private Boolean is_app;
    private int order_id;
    private int service_type;

    public String getBody() { return body;}

    /**
     * is_app is a boxed Boolean, so it stays null until set, unlike the int fields, which default
     * to 0.
     */
    public Boolean getIs_app() { return is_app;}

    public int getOrder_id() { return order_id;}

    public int getService_type() { return service_type;}

    public void setBody(String body) { this.body = body;}

    public void setIs_app(Boolean is_app) { this.is_app = is_app;}

    public void setOrder_id(int order_id) { this.order_id = order_id;}

    public void setService_type(int service_type) { this.service_type = service_type;}
}
