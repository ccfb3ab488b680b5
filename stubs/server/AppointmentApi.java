/*
 * Part of the replacement REST server (see ApiServer): outpatient appointments — the doctors with a
 * schedule on a date (#43), one doctor's time slots on a date (#42), booking a slot (#44), the
 * caller's appointments (#46), one appointment (#47) and cancelling an unpaid one (#50).
 * Tables (seed-appointment.json): arrangements — a doctor's weekly outpatient schedule (weekdays 1-7
 * are Monday to Sunday, source_type per Mapping.AppointmentType, time slots with their quota; the
 * price is the doctor's 预约挂号 service, see CommonApi); appointments — doctor_id, user_id,
 * patient_id, plan_id, reserve_date, the slot, status (Mapping.AppointmentOrderStatus), price,
 * create_time (also counted by CommonApi and AccountApi, and paid through PayApi).
 * plans (filled at run time): one arrangement on one date; its id is the plan_id the app books with.
 * A slot's remaining places are its quota less the appointments on it that are not cancelled or refunded.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.ApiServer.obj;
import static server.CommonApi.rows;

class AppointmentApi {

    private static final String R = "api/v1/reservation/";
    static final String[] STATUSES = {"", "待支付", "已完成", "已取消", "已退款", "待就诊"};
    static final String[] SOURCE_TYPES = {"", "普通号", "专家号"};

    static void register(ApiServer s) {
        s.route("GET", R + "doctor-list/", false, req -> {
            LocalDate date = date(req);
            int department = req.intQ("clinical_department_id", 0);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject a : rows(s, "arrangements")) {
                JSONObject d = s.find("doctors", "id", a.get("doctor_id"));
                JSONObject dep = d == null ? null : s.find("departments", "id", d.get("clinical_department_id"));
                if (d != null && on(a, date) && price(d) != null && (department == 0
                        || department == d.getIntValue("clinical_department_id") || dep != null && department == dep.getIntValue("parent_id"))) {
                    list.add(schedule(s, a, d, date));
                }
            }
            return ApiServer.page(list, req);
        });
        s.route("GET", R + "doctor-arrangement/", false, req -> {
            LocalDate date = date(req);
            JSONObject d = s.find("doctors", "id", req.q("doctor_id"));
            if (d == null) {
                throw new ApiServer.Fail(404, "医生不存在");
            }
            for (JSONObject a : rows(s, "arrangements")) {
                if (a.getIntValue("doctor_id") == d.getIntValue("id") && on(a, date) && price(d) != null) {
                    return schedule(s, a, d, date);
                }
            }
            return obj("doctor_info", doctorInfo(s, d), "price", 0, "plan_id", 0, "is_available", false,
                    "arrangement_time_list", new JSONArray());
        });
        s.route("POST", R + "reservations/", true, req -> {
            JSONObject b = req.body;
            JSONObject p = s.find("patients", "id", b.get("patient_id"));
            if (p == null || !req.user.getString("id").equals(p.getString("user_id"))) {
                throw new ApiServer.Fail(400, "请选择就诊人");
            }
            JSONObject plan = s.find("plans", "id", b.get("plan_id"));
            JSONObject a = plan == null ? null : s.find("arrangements", "id", plan.get("arrangement_id"));
            JSONObject slot = null;
            for (Object o : a == null ? new JSONArray() : a.getJSONArray("timeslots")) {
                if (((JSONObject) o).getIntValue("id") == b.getIntValue("timeslot_id")) {
                    slot = (JSONObject) o;
                }
            }
            JSONObject d = a == null ? null : s.find("doctors", "id", a.get("doctor_id"));
            if (slot == null || d.getIntValue("id") != b.getIntValue("doctor_id") || price(d) == null
                    || LocalDate.parse(plan.getString("date")).isBefore(LocalDate.now())) {
                throw new ApiServer.Fail(404, "该排班不存在或已过期");
            }
            if (b.getString("price") == null || new BigDecimal(b.getString("price")).compareTo(new BigDecimal(price(d))) != 0) {
                throw new ApiServer.Fail(400831, "订单价格发生变化，请重新下单");
            }
            if (remaining(s, plan, slot) <= 0) {
                throw new ApiServer.Fail(400, "该时段号源已约满，请选择其他时段");
            }
            int id = s.nextId("appointments");
            LocalDateTime now = LocalDateTime.now();
            JSONObject o = obj("id", id, "order_no", "YY" + now.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id,
                    "user_id", req.user.getString("id"), "doctor_id", d.getIntValue("id"), "patient_id", p.getIntValue("id"),
                    "plan_id", plan.getIntValue("id"), "reserve_date", plan.getString("date"), "timeslot_id", slot.getIntValue("id"),
                    "start_time", slot.getString("start_time"), "end_time", slot.getString("end_time"),
                    "source_type", a.getIntValue("source_type"), "price", price(d), "status", 1,
                    "create_time", now.format(ConsultApi.TIME));
            s.table("appointments").add(o);
            return detail(s, o);
        });
        s.route("GET", R + "reservations/", true, req -> {
            int status = req.intQ("status", 0);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject o : rows(s, "appointments")) {
                if (req.user.getString("id").equals(o.getString("user_id")) && (status == 0 || status == o.getIntValue("status"))) {
                    list.add(detail(s, o));
                }
            }
            list.sort(Comparator.comparing((JSONObject o) -> o.getString("create_time")).reversed());
            return ApiServer.page(list, req);
        });
        s.route("GET", R + "reservations/{id}/", true, req -> detail(s, appointment(s, req)));
        s.route("PUT", R + "reservations/{id}/", true, req -> {
            JSONObject o = appointment(s, req);
            if (!"cancel".equals(req.body.getString("action"))) {
                throw new ApiServer.Fail(400, "不支持的操作");
            }
            if (o.getIntValue("status") != 1) {
                throw new ApiServer.Fail(400, "该订单" + STATUSES[o.getIntValue("status")] + "，不能取消");
            }
            o.put("status", 3);
            o.put("cancel_time", LocalDateTime.now().format(ConsultApi.TIME));
            return detail(s, o);
        });
    }

    private static LocalDate date(ApiServer.Req req) {
        try {
            return LocalDate.parse(req.q("reserve_date"));
        } catch (RuntimeException e) {
            throw new ApiServer.Fail(400, "请选择预约日期");
        }
    }

    private static boolean on(JSONObject arrangement, LocalDate date) {
        return arrangement.getJSONArray("weekdays").contains(date.getDayOfWeek().getValue());
    }

    /** The price of the doctor's 预约挂号 service, or null when the doctor does not offer it. */
    private static String price(JSONObject d) {
        for (Object o : d.getJSONArray("services")) {
            JSONObject sv = (JSONObject) o;
            if (sv.getIntValue("service") == 3 && sv.getBooleanValue("is_on")) {
                return sv.getString("price");
            }
        }
        return null;
    }

    private static JSONObject doctorInfo(ApiServer s, JSONObject d) {
        JSONObject info = CommonApi.doctorInfo(s, d);
        return obj("doctor_id", d.getIntValue("id"), "portrait", d.getString("portrait"), "name", d.getString("doctor_name"),
                "gender", d.getIntValue("gender"), "gender_show", info.getString("gender_show"), "title", d.getIntValue("title"),
                "title_show", d.getString("title_show"), "clinical_department", d.getIntValue("clinical_department_id"),
                "clinical_department_show", info.getString("clinical_department_show"),
                "hospital_name", info.getString("hospital_name"), "be_adapt_at", d.getString("be_adapt_at"));
    }

    /** The plan of an arrangement on a date, made the first time the date is asked for. */
    private static JSONObject plan(ApiServer s, JSONObject a, LocalDate date) {
        for (JSONObject p : rows(s, "plans")) {
            if (p.getIntValue("arrangement_id") == a.getIntValue("id") && date.toString().equals(p.getString("date"))) {
                return p;
            }
        }
        JSONObject p = obj("id", s.nextId("plans"), "arrangement_id", a.getIntValue("id"), "date", date.toString());
        s.table("plans").add(p);
        return p;
    }

    private static int remaining(ApiServer s, JSONObject plan, JSONObject slot) {
        int taken = 0;
        for (JSONObject o : rows(s, "appointments")) {
            int st = o.getIntValue("status");
            if (o.getIntValue("plan_id") == plan.getIntValue("id") && o.getIntValue("timeslot_id") == slot.getIntValue("id")
                    && st != 3 && st != 4) {
                taken++;
            }
        }
        return Math.max(0, slot.getIntValue("quota") - taken);
    }

    /** A doctor's schedule on a date: the plan, the price and each slot with its remaining places. */
    private static JSONObject schedule(ApiServer s, JSONObject a, JSONObject d, LocalDate date) {
        JSONObject plan = plan(s, a, date);
        JSONArray slots = new JSONArray();
        int total = 0;
        for (Object o : a.getJSONArray("timeslots")) {
            JSONObject t = (JSONObject) o;
            int remain = remaining(s, plan, t);
            total += remain;
            slots.add(obj("timeslot_id", t.getIntValue("id"), "start_time", t.getString("start_time"),
                    "end_time", t.getString("end_time"), "remain_appointment_person", remain,
                    "source_type", a.getIntValue("source_type"), "source_type_show", SOURCE_TYPES[a.getIntValue("source_type")]));
        }
        return obj("doctor_info", doctorInfo(s, d), "price", new BigDecimal(price(d)), "total_remaining", total,
                "plan_id", plan.getIntValue("id"), "is_available", total > 0, "arrangement_time_list", slots);
    }

    private static JSONObject appointment(ApiServer s, ApiServer.Req req) {
        JSONObject o = s.find("appointments", "id", req.args.get(0));
        if (o == null || !req.user.getString("id").equals(o.getString("user_id"))) {
            throw new ApiServer.Fail(404, "订单不存在");
        }
        return o;
    }

    /** An appointment as the list and the detail read it, with its doctor and patient. */
    private static JSONObject detail(ApiServer s, JSONObject o) {
        JSONObject r = new JSONObject(true);
        r.putAll(o);
        r.put("status_show", STATUSES[o.getIntValue("status")]);
        r.put("order_type", 3);
        r.put("order_type_show", CommonApi.PAY_TYPES[3]);
        r.put("reservation_time", o.getString("reserve_date") + " " + o.getString("start_time") + "-" + o.getString("end_time"));
        JSONObject d = CommonApi.doctorInfo(s, s.find("doctors", "id", o.get("doctor_id")));
        r.put("doctor_info", obj("doctor_id", d.getIntValue("id"), "doctor_name", d.getString("doctor_name"),
                "portrait", d.getString("portrait"), "title_show", d.getString("title_show"),
                "hospital_name", d.getString("hospital_name"), "clinical_department_show", d.getString("clinical_department_show")));
        JSONObject p = s.find("patients", "id", o.get("patient_id"));
        if (p != null) {
            p = CommonApi.patient(p);
            r.put("patient_info", obj("patient_name", p.getString("name"), "gender_show", p.getString("gender_show"),
                    "age", p.getString("age"), "patient_id_card", p.getString("patient_id_card")));
        }
        return r;
    }
}
