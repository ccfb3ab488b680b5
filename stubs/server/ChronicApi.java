/*
 * Part of the replacement REST server (see ApiServer): chronic-prescription renewal (#52, #53),
 * medication consultation with a pharmacist (#59, #60), consultation documents (#34), follow-up
 * records and their recommended doctors (#9, #12) and the AI triage page address (#98).
 * Both kinds of application are rows of the shared table consult_orders (order_type 1 with
 * inquiry_type 3 for a chronic renewal, order_type 2 for a medication consultation), so the
 * consultation list, its cancel and the doctors' statistics see them. Tables (seed-chronic.json):
 * followups, consult_documents; read: doctors, patients, prescriptions and medical_records (those
 * issued in an order carry its order_id).
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.ApiServer.obj;

class ChronicApi {

    private static final String I = "api/v1/online-inquiry/";
    private static final String[] ORDER_STATUSES = {"", "待支付", "待接诊", "进行中", "已拒绝", "已完成", "已退款", "已取消"};
    private static final String[] INQUIRY_TYPES = {"", "图文问诊", "视语问诊", "慢病续方"};
    private static final String[] ORDER_TYPES = {"", "问诊", "用药咨询"};
    private static final String[] ORDER_SOURCES = {"", "普通问诊", "24小时E诊室"};
    /** A medication consultation's inquiry type is its service code (Mapping.ServiceType), outside 1-3. */
    private static final int MEDICINE_INQUIRY_TYPE = 4;
    private static final String FOLLOW_UP_PAGE = "http://followup.example:19083/zhsf/#/form?flow_id=";
    private static final String TRIAGE_PAGE = "https://triage.example/znfz/#/start?patient_id=%d&inquiry_type=%d";

    static void register(ApiServer s) {
        s.route("POST", I + "chronic-prescription/", true, req -> {
            JSONObject b = req.body;
            JSONArray pictures = b.getJSONArray("pictures");
            if (b.getIntValue("prescription_id") <= 0 && (pictures == null || pictures.isEmpty())) {
                throw new ApiServer.Fail(400, "请导入处方或上传药品/处方单照片");
            }
            if (blank(b.getString("continue_prescription_reason"))) {
                throw new ApiServer.Fail(400, "续方原因不能为空");
            }
            JSONObject o = apply(s, req, 1, 5);
            if (o.containsKey("code")) {
                return o;
            }
            o.put("order_source", b.getIntValue("order_source") == 2 ? 2 : 1);
            o.put("continue_prescription_reason", b.getString("continue_prescription_reason"));
            return detail(s, insert(s, o));
        });
        s.route("GET", I + "chronic-prescription/{id}/", true, req -> detail(s, own(s, req, 1)));
        s.route("POST", I + "mediconsult/", true, req -> {
            if (blank(req.body.getString("description"))) {
                throw new ApiServer.Fail(400, "问题描述不能为空");
            }
            JSONObject o = apply(s, req, 2, 4);
            if (o.containsKey("code")) {
                return o;
            }
            o.put("order_source", 1);
            o.put("description", req.body.getString("description"));
            return detail(s, insert(s, o));
        });
        s.route("GET", I + "mediconsult/{id}/", true, req -> detail(s, own(s, req, 2)));
        s.route("GET", I + "mediconsult-instument/", true, req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject d : CommonApi.rows(s, "consult_documents")) {
                if (mine(req, d)) {
                    JSONObject p = CommonApi.patient(s.find("patients", "id", d.get("patient_id")));
                    list.add(obj("id", d.getIntValue("id"), "sign_time", d.getString("sign_time"), "pat_info",
                            obj("patient_name", p.getString("name"), "gender", p.getIntValue("gender"),
                                    "gender_show", p.getString("gender_show"), "age", p.getString("age"))));
                }
            }
            list.sort(Comparator.comparing((JSONObject d) -> d.getString("sign_time")).reversed());
            return ApiServer.page(list, req);
        });
        s.route("GET", I + "followup-qu/", true, req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject f : CommonApi.rows(s, "followups")) {
                if (mine(req, f) && (blank(req.q("status")) || req.intQ("status", 0) == f.getIntValue("status"))) {
                    JSONObject p = CommonApi.patient(s.find("patients", "id", f.get("patient_id")));
                    list.add(obj("id", f.getIntValue("id"), "flow_id", f.getString("flow_id"),
                            "diagnose", f.getString("diagnose"), "send_time", f.getString("send_time"),
                            "status", f.getIntValue("status"), "status_display", f.getIntValue("status") == 1 ? "待进行" : "已完成",
                            "direct_url", FOLLOW_UP_PAGE + f.getString("flow_id"),
                            "patient_info", obj("patient_id", p.getIntValue("id"), "patient_name", p.getString("name"),
                                    "patient_gender", p.getIntValue("gender"), "patient_gender_display", p.getString("gender_show"),
                                    "patient_age", p.getString("age"), "patient_portrait", "")));
                }
            }
            list.sort(Comparator.comparing((JSONObject f) -> f.getString("send_time")).reversed());
            return ApiServer.page(list, req);
        });
        s.route("GET", I + "followup-qu/recommend_doctors/", true, req -> {
            JSONObject f = s.find("followups", "flow_id", req.q("flow_id"));
            if (f == null || !mine(req, f)) {
                throw new ApiServer.Fail(404, "随访记录不存在");
            }
            // The doctor of the visit comes first ("last visit"), then the other doctors of the same department.
            JSONObject last = s.find("doctors", "id", f.get("doctor_id"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject d : CommonApi.rows(s, "doctors")) {
                if (d.getIntValue("profession") == 1 && (d == last || topDepartment(s, d) == topDepartment(s, last))) {
                    JSONObject e = CommonApi.doctorInfo(s, d);
                    list.add(d == last ? 0 : list.size(), obj("id", e.getIntValue("id"), "name", e.getString("name"),
                            "portrait", e.getString("portrait"), "gender", e.getIntValue("gender"), "title", e.getIntValue("title"),
                            "title_display", e.getString("title_show"), "clinical_department", e.getString("clinical_department_show"),
                            "be_adapt_at", e.getString("be_adapt_at")));
                }
            }
            return ApiServer.page(list, req);
        });
        s.route("GET", I + "pre_examination_url/", true, req -> {
            JSONObject p = s.find("patients", "id", req.q("patient_id"));
            if (p == null || !mine(req, p)) {
                throw new ApiServer.Fail(404, "就诊人不存在");
            }
            return obj("url", String.format(TRIAGE_PAGE, p.getIntValue("id"), req.intQ("inquiry_type", 1) == 2 ? 2 : 1));
        });
    }

    /**
     * The checks an application shares (doctor offers the service at the price paid, the patient is
     * the caller's, the imported prescription is the patient's) and its new order row; or, when an
     * order with this doctor is still open, the 200605 answer pointing at it.
     */
    private static JSONObject apply(ApiServer s, ApiServer.Req req, int orderType, int service) {
        JSONObject b = req.body;
        JSONObject d = s.find("doctors", "id", b.get("doctor_id"));
        if (d == null || d.getIntValue("profession") != orderType) {
            throw new ApiServer.Fail(404, orderType == 1 ? "医生不存在" : "药师不存在");
        }
        JSONObject p = s.find("patients", "id", b.get("patient_id"));
        if (p == null || !mine(req, p)) {
            throw new ApiServer.Fail(404, "就诊人不存在");
        }
        if (blank(b.getString("height")) || blank(b.getString("weight"))) {
            throw new ApiServer.Fail(400, "身高体重不能为空");
        }
        String price = null;
        for (Object o : d.getJSONArray("services")) {
            JSONObject sv = (JSONObject) o;
            if (sv.getIntValue("service") == service && sv.getBooleanValue("is_on")) {
                price = sv.getString("price");
            }
        }
        if (price == null) {
            throw new ApiServer.Fail(400, "该" + (orderType == 1 ? "医生" : "药师") + "暂未开通" + CommonApi.SERVICES[service] + "服务");
        }
        if (blank(b.getString("payment")) || new BigDecimal(price).compareTo(new BigDecimal(b.getString("payment"))) != 0) {
            throw new ApiServer.Fail(400831, "服务金额变更，请重新进入页面");
        }
        Integer prescription = b.getInteger("prescription_id");
        if (prescription != null && prescription > 0) {
            JSONObject rp = s.find("prescriptions", "id", prescription);
            if (rp == null || rp.getIntValue("patient_id") != p.getIntValue("id")) {
                throw new ApiServer.Fail(404, "处方不存在");
            }
        }
        for (JSONObject o : CommonApi.rows(s, "consult_orders")) {
            int st = o.getIntValue("status");
            if (mine(req, o) && o.getIntValue("doctor_id") == d.getIntValue("id") && st >= 1 && st <= 3) {
                return obj("code", 200605, "desc", "与该医生存在进行中订单", "data", detail(s, o));
            }
        }
        return obj("user_id", req.user.getString("id"), "doctor_id", d.getIntValue("id"), "patient_id", p.getIntValue("id"),
                "order_type", orderType, "inquiry_type", orderType == 1 ? 3 : MEDICINE_INQUIRY_TYPE, "status", 1,
                "payment", price, "height", b.getString("height"), "weight", b.getString("weight"),
                "past_history", b.getString("past_history"), "pictures", pictures(b),
                "prescription_id", prescription != null && prescription > 0 ? prescription : null);
    }

    private static JSONObject insert(ApiServer s, JSONObject o) {
        LocalDateTime now = LocalDateTime.now();
        int id = s.nextId("consult_orders");
        o.put("id", id);
        o.put("order_no", now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", id));
        o.put("create_time", now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        s.table("consult_orders").add(o);
        return o;
    }

    /** The path's order when it is the caller's and of the given order type. */
    private static JSONObject own(ApiServer s, ApiServer.Req req, int orderType) {
        JSONObject o = s.find("consult_orders", "id", req.args.get(0));
        if (o == null || !mine(req, o) || o.getIntValue("order_type") != orderType
                || orderType == 1 && o.getIntValue("inquiry_type") != 3) {
            throw new ApiServer.Fail(404, "订单不存在");
        }
        return o;
    }

    /** A chronic or medication order as its detail screens read it. */
    static JSONObject detail(ApiServer s, JSONObject o) {
        JSONObject r = new JSONObject(true);
        r.putAll(o);
        r.remove("user_id");
        int type = o.getIntValue("order_type");
        r.put("order_type_show", ORDER_TYPES[type]);
        r.put("inquiry_type_show", type == 2 ? ORDER_TYPES[2] : INQUIRY_TYPES[o.getIntValue("inquiry_type")]);
        r.put("status_show", ORDER_STATUSES[o.getIntValue("status")]);
        r.put("order_source_display", ORDER_SOURCES[Math.max(1, o.getIntValue("order_source"))]);
        r.put("picture_list", pictures(o));
        JSONObject p = CommonApi.patient(s.find("patients", "id", o.get("patient_id")));
        JSONObject user = s.find("users", "id", o.get("user_id"));
        r.put("patient_name", p.getString("name"));
        r.put("patient_id_card", p.getString("patient_id_card"));
        r.put("gender", p.getIntValue("gender"));
        r.put("gender_show", p.getString("gender_show"));
        r.put("age", p.getString("age"));
        r.put("contact_phone", p.getString("phone_num"));
        r.put("submitter_phone", user == null ? null : user.getString("phone_num"));
        JSONObject d = CommonApi.doctorInfo(s, s.find("doctors", "id", o.get("doctor_id")));
        r.put("doctor_info", obj("doctor_id", d.getIntValue("id"), "doctor_name", d.getString("doctor_name"),
                "portrait", d.getString("portrait"), "title", d.getString("title_show"), "hospital_name", d.getString("hospital_name"),
                "clinical_department", d.getString("clinical_department_show"), "phone", null,
                "uniform_id", "doctor_" + d.getIntValue("id")));
        JSONObject rp = s.find("prescriptions", "id", o.get("prescription_id"));
        JSONObject imported = rp == null ? null : obj("prescription_id", rp.getIntValue("id"),
                "clinical_diagnosis", rp.getString("clinical_diagnosis"), "create_time", rp.getString("create_time"));
        // What the doctor or pharmacist issued in this order: prescriptions, a medical record, a document.
        JSONArray issued = new JSONArray();
        for (JSONObject x : CommonApi.rows(s, "prescriptions")) {
            if (x.getIntValue("order_id") == o.getIntValue("id")) {
                issued.add(obj("id", x.getIntValue("id"), "prescription_id", x.getIntValue("id"),
                        "clinical_diagnosis", x.getString("clinical_diagnosis"), "create_time", x.getString("create_time")));
            }
        }
        JSONObject emr = s.find("medical_records", "order_id", o.get("id"));
        JSONObject document = s.find("consult_documents", "order_id", o.get("id"));
        if (type == 1) {
            r.put("prescription_plat", imported);
            r.put("prescription_this", issued);
            r.put("emr_this", emr == null ? null : obj("emr_id", emr.getIntValue("id"),
                    "clinical_diagnosis", emr.getString("clinical_diagnosis"), "clinical_time", emr.getString("clinical_time")));
        } else {
            r.put("prescription_related", imported);
            r.put("prescription", issued);
            r.put("consult_id", document == null ? 0 : document.getIntValue("id"));
        }
        return r;
    }

    private static List<String> pictures(JSONObject o) {
        JSONArray a = o.getJSONArray("pictures");
        return a == null ? new ArrayList<>() : a.toJavaList(String.class);
    }

    private static int topDepartment(ApiServer s, JSONObject doctor) {
        JSONObject dep = s.find("departments", "id", doctor.get("clinical_department_id"));
        return dep == null ? 0 : dep.getIntValue("parent_id") == 0 ? dep.getIntValue("id") : dep.getIntValue("parent_id");
    }

    private static boolean mine(ApiServer.Req req, JSONObject row) {
        return req.user.getString("id").equals(row.getString("user_id"));
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }
}
