/*
 * Part of the replacement REST server (see ApiServer): the drug endpoints — the caller's prescriptions
 * and medical records (their files: CommonApi's down_file), pharmacies by region, the purchase preview
 * of a prescription, and drug orders: place, buy again, list, detail, cancel and confirm receipt.
 * Tables (seed-drug.json): drugs (catalogue and current prices), prescriptions, medical_records,
 * pharmacies, prescription_orders; addresses (ProfileApi).
 * A new order waits for its pharmacy (status 9); accepting, shipping and payment happen outside.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static server.ApiServer.obj;

class DrugApi {

    private static final String O = "api/v1/online-inquiry/prescription-orders/";
    private static final String[] STATUSES = {"", "待支付", "待取药", "已完成", "已退款", "已取消", "退款中", "已拒绝", "已发货", "待接单"};
    private static final String[] DELIVERIES = {"", "线上配送", "线下取药"};
    private static final String[] CATEGORIES = {"", "西/中成药处方", "中药饮片处方"};
    /** Order statuses in which a prescription counts as being bought. */
    private static final List<Integer> IN_PROGRESS = Arrays.asList(1, 2, 6, 8, 9);

    static void register(ApiServer s) {
        s.route("GET", "api/v1/electronic-prescription/electronic/", true, req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : mine(s, "prescriptions", req)) {
                if (req.q("patient_id") == null || req.q("patient_id").equals(p.getString("patient_id"))) {
                    list.add(0, prescription(s, p));
                }
            }
            return ApiServer.page(list, req);
        });
        s.route("GET", "api/v1/electronic-prescription/electronic/{id}/", true, req -> {
            JSONObject p = own(s, "prescriptions", req.id(), req, "处方不存在");
            JSONObject d = prescription(s, p);
            JSONArray drugs = drugs(s, p);
            d.put("prescription_category", p.getIntValue("category"));
            d.put("prescription_category_show", CATEGORIES[p.getIntValue("category")]);
            d.put("fee", money(fee(drugs)));
            d.put("prescription", Collections.singletonList(obj("group_id", 1, "drugs", drugs)));
            return d;
        });
        s.route("GET", "api/v1/online-inquiry/electronicmedicalrecord/", true, req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject r : mine(s, "medical_records", req)) {
                list.add(0, obj("id", r.getIntValue("id"), "medical_record_id", r.getIntValue("id"),
                        "clinical_diagnosis", r.getString("clinical_diagnosis"), "clinical_time", r.getString("clinical_time"),
                        "order_source", r.getIntValue("order_source")));
            }
            return ApiServer.page(list, req);
        });
        s.route("GET", "api/v1/dict/pharmacy_list/", false, req -> {
            int delivery = req.intQ("delivery_method", 0);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : CommonApi.rows(s, "pharmacies")) {
                if ((delivery == 0 || p.getJSONArray("delivery_methods").contains(delivery)) && in(req.q("province"), p, "province")
                        && in(req.q("city"), p, "city") && in(req.q("district"), p, "district")) {
                    list.add(obj("id", p.getIntValue("id"), "name", p.getString("name"), "address", site(p)));
                }
            }
            return ApiServer.page(list, req);
        });
        s.route("GET", O + "order-info", true, req -> {
            JSONObject p = own(s, "prescriptions", req.intQ("prescription_id", 0), req, "处方不存在");
            JSONObject address = null;
            for (JSONObject a : mine(s, "addresses", req)) {
                address = a.getBooleanValue("is_default") ? a : address;
            }
            JSONArray drugs = drugs(s, p);
            return obj("drugs_fee", money(fee(drugs)), "delivery_fee", p.getString("delivery_fee"),
                    "drugs_type", p.getIntValue("category"), "drugs", drugs, "default_shipping_addres", address);
        });
        s.route("POST", O, true, req -> {
            JSONObject p = own(s, "prescriptions", req.body.getIntValue("prescription_id"), req, "处方不存在");
            String sent = req.body.getString("order_drug_fee");
            if (sent != null && fee(drugs(s, p)).compareTo(new BigDecimal(sent)) != 0) {
                throw new ApiServer.Fail(400831, "订单价格发生变化，请重新下单");
            }
            int pharmacy = req.body.getIntValue(req.body.containsKey("pharmacy_id") ? "pharmacy_id" : "drug_withdral_site_id");
            JSONObject o = place(s, req, p, pharmacy, req.body.getString("phone_num"));
            return o.containsKey("code") ? o : obj("prescription_order_id", o.getIntValue("id"), "order_no", o.getString("order_no"),
                    "create_time", o.getString("create_time"), "total_fee", o.getString("total_fee"));
        });
        s.route("POST", O + "{id}/re-buy/", true, req -> {
            JSONObject old = own(s, "prescription_orders", req.id(), req, "订单不存在");
            if (old.getIntValue("status") != 5 && old.getIntValue("status") != 7) {
                throw new ApiServer.Fail(400, "该订单不能再次购买");
            }
            JSONObject o = place(s, req, s.find("prescriptions", "id", old.get("prescription_id")),
                    req.body.getIntValue("pharmacy_id"), old.getString("phone_num"));
            return o.containsKey("code") ? o : obj("prescription_order_id", o.getIntValue("id"), "order_no", o.getString("order_no"));
        });
        s.route("GET", O, true, req -> {
            int status = req.intQ("status", 0);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : mine(s, "prescription_orders", req)) {
                JSONObject p = s.find("prescriptions", "id", o.get("prescription_id"));
                JSONObject doctor = s.find("doctors", "id", p.get("doctor_id"));
                if (status == 0 || status == o.getIntValue("status")) {
                    list.add(0, obj("prescription_order_id", o.getIntValue("id"), "prescription_id", p.getIntValue("id"),
                            "status", o.getIntValue("status"), "status_show", STATUSES[o.getIntValue("status")],
                            "delivery_method", o.getIntValue("delivery_method"),
                            "delivery_method_show", DELIVERIES[o.getIntValue("delivery_method")],
                            "order_source", p.getIntValue("order_source"), "doctor_name", doctor.getString("doctor_name"),
                            "title_show", doctor.getString("title_show"), "prescription_name", CATEGORIES[p.getIntValue("category")],
                            "prescription_status", p.getIntValue("category"), "drugs_num", p.getJSONArray("drugs").size(),
                            "total_fee", o.getString("total_fee")));
                }
            }
            return ApiServer.page(list, req);
        });
        s.route("GET", O + "{id}/", true, req -> detail(s, own(s, "prescription_orders", req.id(), req, "订单不存在")));
        s.route("PUT", O + "{id}/", true, req -> {
            JSONObject o = own(s, "prescription_orders", req.id(), req, "订单不存在");
            String action = req.body.getString("action");
            int status = o.getIntValue("status");
            if ("cancel".equals(action) && (status == 9 || status == 1)) {
                o.put("status", 5);
                o.put("cancel_time", now());
            } else if ("confirm".equals(action) && (status == 2 || status == 8)) {
                o.put("status", 3);
            } else {
                throw new ApiServer.Fail(400, "订单当前状态不能" + ("cancel".equals(action) ? "取消" : "确认收货"));
            }
            o.put("update_time", now());
            return detail(s, o);
        });
    }

    /**
     * A new order of the prescription from the request's delivery method and address, waiting for the
     * pharmacy; or, when the prescription is already being bought, the 200605 answer naming that order.
     */
    private static JSONObject place(ApiServer s, ApiServer.Req req, JSONObject p, int pharmacyId, String phone) {
        for (JSONObject o : mine(s, "prescription_orders", req)) {
            if (o.getIntValue("prescription_id") == p.getIntValue("id") && IN_PROGRESS.contains(o.getIntValue("status"))) {
                return obj("code", 200605, "desc", "该处方已有进行中的订单", "data",
                        obj("prescription_order_id", o.getIntValue("id"), "order_no", o.getString("order_no")));
            }
        }
        int delivery = req.body.getIntValue("delivery_method");
        JSONObject pharmacy = s.find("pharmacies", "id", pharmacyId);
        if (pharmacy == null || !pharmacy.getJSONArray("delivery_methods").contains(delivery)) {
            throw new ApiServer.Fail(400, "请选择提供该配送方式的药店");
        }
        JSONObject address = null;
        if (delivery == 1) {
            address = own(s, "addresses", req.body.getIntValue("delivery_address_id"), req, "请选择收货地址");
        }
        JSONArray drugs = drugs(s, p);
        BigDecimal deliveryFee = delivery == 1 ? new BigDecimal(p.getString("delivery_fee")) : BigDecimal.ZERO;
        int id = s.nextId("prescription_orders");
        String now = now();
        JSONObject o = obj("id", id, "order_no", "RX" + now.replaceAll("\\D", "") + String.format("%04d", id),
                "user_id", req.user.getString("id"), "prescription_id", p.getIntValue("id"), "pharmacy_id", pharmacyId,
                "delivery_method", delivery, "delivery_address", address == null ? null : address.clone(),
                "phone_num", address == null ? phone : address.getString("phone_num"), "status", 9, "drugs", drugs,
                "drugs_fee", money(fee(drugs)), "delivery_fee", money(deliveryFee),
                "total_fee", money(fee(drugs).add(deliveryFee)), "create_time", now, "update_time", now);
        s.table("prescription_orders").add(o);
        return o;
    }

    /** An order as its detail screen reads it, with the pick-up site. */
    private static JSONObject detail(ApiServer s, JSONObject o) {
        JSONObject p = s.find("prescriptions", "id", o.get("prescription_id"));
        JSONObject pharmacy = s.find("pharmacies", "id", o.get("pharmacy_id"));
        JSONObject d = new JSONObject(true);
        d.putAll(o);
        d.put("prescription_order_id", o.getIntValue("id"));
        d.put("status_show", STATUSES[o.getIntValue("status")]);
        d.put("prescription_category", p.getIntValue("category"));
        d.put("drugs", o.containsKey("drugs") ? o.get("drugs") : drugs(s, p));
        d.put("drug_withdral_site", obj("site", pharmacy.getString("name"), "address", site(pharmacy)));
        return d;
    }

    /** A prescription row as the list reads it. */
    private static JSONObject prescription(ApiServer s, JSONObject p) {
        JSONObject doctor = s.find("doctors", "id", p.get("doctor_id"));
        JSONObject department = s.find("departments", "id", doctor.get("clinical_department_id"));
        JSONObject patient = s.find("patients", "id", p.get("patient_id"));
        return obj("id", p.getIntValue("id"), "order_source", p.getIntValue("order_source"),
                "prescription_type", p.getIntValue("prescription_type"), "doctor_name", doctor.getString("doctor_name"),
                "create_time", p.getString("create_time"), "clinical_department", department.getString("name"),
                "prescription_category", CATEGORIES[p.getIntValue("category")], "category", p.getIntValue("category"),
                "electronic_prescriptions", p.getString("file") == null ? null : s.url() + "files/" + p.getString("file"),
                "clinical_diagnosis", p.getString("clinical_diagnosis"), "patient_id", p.getIntValue("patient_id"),
                "patient_name", patient == null ? null : patient.getString("name"));
    }

    /** The drug lines of a prescription at the catalogue's current prices. */
    private static JSONArray drugs(ApiServer s, JSONObject p) {
        JSONArray lines = new JSONArray();
        for (Object item : p.getJSONArray("drugs")) {
            JSONObject line = new JSONObject(true);
            line.putAll((JSONObject) item);
            JSONObject drug = s.find("drugs", "id", line.get("drug_id"));
            line.put("name", drug.getString("name"));
            line.put("specifications", drug.getString("specifications"));
            line.put("unit", drug.getString("unit"));
            line.put("prices", money(new BigDecimal(drug.getString("price")).multiply(new BigDecimal(line.getString("number")))));
            lines.add(line);
        }
        return lines;
    }

    private static BigDecimal fee(JSONArray drugs) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Object line : drugs) {
            sum = sum.add(new BigDecimal(((JSONObject) line).getString("prices")));
        }
        return sum;
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String site(JSONObject pharmacy) {
        return pharmacy.getString("province") + pharmacy.getString("city") + pharmacy.getString("district") + pharmacy.getString("address");
    }

    /** A region filter matches when it is absent, empty or "全国" (the whole country), or equal. */
    private static boolean in(String filter, JSONObject row, String key) {
        return filter == null || filter.isEmpty() || "全国".equals(filter) || filter.equals(row.getString(key));
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** The caller's rows of a table, oldest first. */
    private static List<JSONObject> mine(ApiServer s, String table, ApiServer.Req req) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : CommonApi.rows(s, table)) {
            if (req.user.getString("id").equals(row.getString("user_id"))) {
                list.add(row);
            }
        }
        return list;
    }

    /** The row of the id when it belongs to the caller. */
    private static JSONObject own(ApiServer s, String table, int id, ApiServer.Req req, String missing) {
        JSONObject row = s.find(table, "id", id);
        if (row == null || !req.user.getString("id").equals(row.getString("user_id"))) {
            throw new ApiServer.Fail(404, missing);
        }
        return row;
    }
}
