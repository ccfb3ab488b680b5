/*
 * Part of the replacement REST server (see ApiServer): the consult endpoints — follow / unfollow a
 * doctor and the followed list, consult orders (apply, list, detail, cancel) and the caller's
 * evaluations (list, detail, submit).
 * Tables (seed-consult.json): consult_orders, comments (also read by CommonApi's doctor detail), focus.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.ApiServer.obj;
import static server.CommonApi.rows;

class ConsultApi {

    private static final String U = "api/v1/user-center/";
    private static final String O = "api/v1/online-inquiry/orders/";
    static final String[] ORDER_STATUSES = {"", "待支付", "待接诊", "进行中", "已拒绝", "已完成", "已退款", "已取消"};
    static final String[] INQUIRY_TYPES = {"", "图文问诊", "视语问诊", "慢病续方"};
    static final String[] COMMENT_STATUSES = {"", "待评价", "已评价"};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    static void register(ApiServer s) {
        s.route("POST", U + "focus_doctor/", true, req -> {
            JSONObject d = doctor(s, req.body.getIntValue("doctor_id"));
            if (focus(s, req.user, d) == null) {
                s.table("focus").add(obj("user_id", req.user.getString("id"), "doctor_id", d.getIntValue("id")));
            }
            return obj("doctor_id", d.getIntValue("id"));
        });
        s.route("DELETE", U + "focus_doctor/", true, req -> {
            JSONObject d = doctor(s, req.body.getIntValue("doctor_id"));
            s.table("focus").remove(focus(s, req.user, d));
            return obj("doctor_id", d.getIntValue("id"));
        });
        s.route("GET", U + "focus_doctor/", true, req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject f : rows(s, "focus")) {
                JSONObject d = s.find("doctors", "id", f.get("doctor_id"));
                if (d != null && req.user.getString("id").equals(f.getString("user_id"))) {
                    JSONObject info = CommonApi.doctorInfo(s, d);
                    list.add(obj("doctor_id", d.getIntValue("id"), "doctor_name", d.getString("doctor_name"),
                            "profession", d.getIntValue("profession"), "portrait", d.getString("portrait"),
                            "department", info.getString("clinical_department_show"),
                            "hospital_name", info.getString("hospital_name"), "title", d.getString("title_show")));
                }
            }
            return ApiServer.page(list, req);
        });

        s.route("POST", O, true, req -> {
            JSONObject b = req.body;
            JSONObject d = doctor(s, b.getIntValue("doctor_id"));
            JSONObject p = s.find("patients", "id", b.get("patient_id"));
            if (p == null || !req.user.getString("id").equals(p.getString("user_id"))) {
                throw new ApiServer.Fail(400, "请先选择患者");
            }
            int type = b.getIntValue("inquiry_type");
            JSONObject service = null;
            for (Object o : CommonApi.doctorInfo(s, d).getJSONArray("services")) {
                if (((JSONObject) o).getIntValue("service") == type && (type == 1 || type == 2)) {
                    service = (JSONObject) o;
                }
            }
            if (service == null || !service.getBooleanValue("is_on")) {
                throw new ApiServer.Fail(400, "该医生暂未开通此服务");
            }
            for (JSONObject o : orders(s, req.user)) {
                int st = o.getIntValue("status");
                if (o.getIntValue("doctor_id") == d.getIntValue("id") && st >= 1 && st <= 3) {
                    // A success code: the data is the order already in progress with this doctor.
                    return obj("code", 200605, "desc", "与该医生存在进行中订单", "data", detail(s, o));
                }
            }
            if (b.getString("payment") == null || new BigDecimal(b.getString("payment")).compareTo(new BigDecimal(service.getString("price"))) != 0) {
                throw new ApiServer.Fail(400831, "订单价格发生变化，请重新下单");
            }
            JSONObject o = new JSONObject(true);
            o.putAll(b);
            int id = s.nextId("consult_orders");
            LocalDateTime now = LocalDateTime.now();
            o.put("id", id);
            o.put("order_no", "WZ" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
            o.put("user_id", req.user.getString("id"));
            o.put("order_type", 1);
            o.put("status", 1);
            o.put("payment", service.getString("price"));
            o.put("create_time", now.format(TIME));
            s.table("consult_orders").add(o);
            return detail(s, o);
        });
        s.route("GET", O, true, req -> {
            List<JSONObject> list = new ArrayList<>();
            int status = req.intQ("order_status", 0);
            for (JSONObject o : orders(s, req.user)) {
                if (status == 0 || status == o.getIntValue("status")) {
                    JSONObject d = CommonApi.doctorInfo(s, s.find("doctors", "id", o.get("doctor_id")));
                    list.add(obj("id", o.getIntValue("id"), "order_type", o.getIntValue("order_type"),
                            "inquiry_type", o.getIntValue("inquiry_type"), "inquiry_type_show", typeShow(o),
                            "order_source", o.getIntValue("order_source"), "status", o.getIntValue("status"),
                            "status_show", ORDER_STATUSES[o.getIntValue("status")], "doctor_name", d.getString("doctor_name"),
                            "title", d.getString("title_show"), "hospital_name", d.getString("hospital_name"),
                            "clinical_department", d.getString("clinical_department_show"), "portrait", d.getString("portrait"),
                            "payment", o.getString("payment"), "create_time", o.getString("create_time")));
                }
            }
            return ApiServer.page(list, req);
        });
        s.route("GET", O + "{id}/", true, req -> detail(s, order(s, req)));
        s.route("PUT", O + "{id}/", true, req -> {
            JSONObject o = order(s, req);
            if (o.getIntValue("status") != 1) {
                throw new ApiServer.Fail(400, "该订单" + ORDER_STATUSES[o.getIntValue("status")] + "，不能取消");
            }
            o.put("status", 7);
            o.put("cancel_time", LocalDateTime.now().format(TIME));
            return detail(s, o);
        });

        s.route("GET", U + "comments/", true, req -> {
            List<JSONObject> list = new ArrayList<>();
            int status = req.intQ("status", 0);
            for (JSONObject c : rows(s, "comments")) {
                if (req.user.getString("id").equals(c.getString("user_id")) && (status == 0 || status == c.getIntValue("status"))) {
                    list.add(c);
                }
            }
            // Newest first: evaluated ones by their time, pending ones by the end of their order.
            list.sort(Comparator.comparing((JSONObject c) -> String.valueOf(c.getIntValue("status") == 2
                    ? c.getString("comment_time") : finishTime(s, c))).reversed());
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : list) {
                out.add(comment(s, c, false));
            }
            return ApiServer.page(out, req);
        });
        s.route("GET", U + "comments/{id}/", true, req -> comment(s, myComment(s, req), true));
        s.route("PUT", U + "comments/{id}/", true, req -> {
            JSONObject c = myComment(s, req);
            int mark = req.body.getIntValue("mark");
            String content = req.body.getString("content");
            if (c.getIntValue("status") == 2) {
                throw new ApiServer.Fail(400, "该订单已评价");
            }
            if (mark < 1 || mark > 5 || content == null || content.trim().isEmpty() || content.length() > 200) {
                throw new ApiServer.Fail(400, "请给出 1 到 5 星的评分和 200 字以内的评价");
            }
            c.put("status", 2);
            c.put("mark", String.valueOf(mark));
            c.put("content", content);
            c.put("comment_time", LocalDateTime.now().format(TIME));
            return comment(s, c, true);
        });
    }

    private static JSONObject doctor(ApiServer s, int id) {
        JSONObject d = s.find("doctors", "id", id);
        if (d == null) {
            throw new ApiServer.Fail(404, "医生不存在");
        }
        return d;
    }

    private static JSONObject focus(ApiServer s, JSONObject user, JSONObject d) {
        for (JSONObject f : rows(s, "focus")) {
            if (user.getString("id").equals(f.getString("user_id")) && f.getIntValue("doctor_id") == d.getIntValue("id")) {
                return f;
            }
        }
        return null;
    }

    /** The caller's consult orders, newest first. */
    private static List<JSONObject> orders(ApiServer s, JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : rows(s, "consult_orders")) {
            if (user.getString("id").equals(o.getString("user_id"))) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((JSONObject o) -> o.getString("create_time")).reversed());
        return list;
    }

    private static JSONObject order(ApiServer s, ApiServer.Req req) {
        JSONObject o = s.find("consult_orders", "id", req.args.get(0));
        if (o == null || !req.user.getString("id").equals(o.getString("user_id"))) {
            throw new ApiServer.Fail(404, "订单不存在");
        }
        return o;
    }

    private static String typeShow(JSONObject o) {
        return o.getIntValue("order_type") == 2 ? "用药咨询" : INQUIRY_TYPES[o.getIntValue("inquiry_type")];
    }

    /** An order as the detail screens read it: the order, its treatment, patient, doctor, record and prescriptions. */
    private static JSONObject detail(ApiServer s, JSONObject o) {
        JSONObject r = new JSONObject(true);
        r.putAll(o);
        r.put("inquiry_type_show", typeShow(o));
        r.put("status_show", ORDER_STATUSES[o.getIntValue("status")]);
        r.put("treatment_info", obj("last_treatment", o.getString("last_treatment"), "hospital_name", o.getString("hospital_name"),
                "clinical_department", o.getString("clinical_department"), "diagnose", o.getString("diagnose")));
        r.put("picture_list", o.containsKey("pictures") ? o.get("pictures") : new ArrayList<>());
        JSONObject p = s.find("patients", "id", o.get("patient_id"));
        if (p != null) {
            p = CommonApi.patient(p);
            r.put("patient_name", p.getString("name"));
            r.put("patient_id_card", p.getString("patient_id_card"));
            r.put("gender_show", p.getString("gender_show"));
            r.put("age", p.getString("age"));
        }
        JSONObject d = CommonApi.doctorInfo(s, s.find("doctors", "id", o.get("doctor_id")));
        r.put("doctor_info", obj("uniform_id", "doctor_" + d.getIntValue("id"), "doctor_name", d.getString("doctor_name"),
                "portrait", d.getString("portrait"), "title", d.getString("title_show"), "hospital_name", d.getString("hospital_name"),
                "clinical_department", d.getString("clinical_department_show")));
        // The record and prescriptions the doctor wrote for this order, when the records tables hold them.
        for (JSONObject rec : rows(s, "medical_records")) {
            if (rec.getIntValue("order_id") == o.getIntValue("id")) {
                r.put("medical_record_id", rec.getIntValue("id"));
                r.put("medical_record_info", obj("clinical_diagnosis", rec.getString("clinical_diagnosis"),
                        "clinical_time", rec.getString("clinical_time")));
            }
        }
        List<JSONObject> prescriptions = new ArrayList<>();
        for (JSONObject rx : rows(s, "prescriptions")) {
            if (rx.getIntValue("order_id") == o.getIntValue("id")) {
                prescriptions.add(obj("id", rx.getIntValue("id"), "clinical_diagnosis", rx.getString("clinical_diagnosis"),
                        "create_time", rx.getString("create_time")));
            }
        }
        r.put("prescription", prescriptions);
        return r;
    }

    private static JSONObject myComment(ApiServer s, ApiServer.Req req) {
        JSONObject c = s.find("comments", "id", req.args.get(0));
        if (c == null || !req.user.getString("id").equals(c.getString("user_id"))) {
            throw new ApiServer.Fail(404, "评价不存在");
        }
        return c;
    }

    private static String finishTime(ApiServer s, JSONObject c) {
        JSONObject order = s.find("consult_orders", "id", c.get("order_id"));
        return order == null ? c.getString("order_finish_time") : order.getString("finish_time");
    }

    /** A comment row with its doctor and, for the detail, its text, patient and order end. */
    private static JSONObject comment(ApiServer s, JSONObject c, boolean full) {
        JSONObject d = CommonApi.doctorInfo(s, s.find("doctors", "id", c.get("doctor_id")));
        JSONObject r = obj("id", c.getIntValue("id"), "status", c.getIntValue("status"),
                "status_show", COMMENT_STATUSES[c.getIntValue("status")], "mark", c.getString("mark"),
                "marking_order_type_show", CommonApi.PAY_TYPES[c.getIntValue("marking_order_type")],
                "doctor_name", d.getString("doctor_name"), "title", d.getString("title_show"),
                "hospital_name", d.getString("hospital_name"), "department", d.getString("clinical_department_show"),
                "portrait", d.getString("portrait"), "profession", d.getIntValue("profession"));
        if (full) {
            r.put("content", c.getString("content"));
            r.put("comment_time", c.getString("comment_time"));
            r.put("order_finish_time", finishTime(s, c));
            JSONObject p = s.find("patients", "id", c.get("patient_id"));
            if (p != null) {
                p = CommonApi.patient(p);
                r.put("patient_info", obj("patient_name", p.getString("name"), "gender", p.getString("gender_show"),
                        "age", p.getString("age"), "patient_id_card", p.getString("patient_id_card"),
                        "avatar_url", c.getString("avatar_url")));
            }
        }
        return r;
    }
}
