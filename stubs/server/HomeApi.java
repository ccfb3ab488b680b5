/*
 * Part of the replacement REST server (see ApiServer): the home endpoints — the doctors the caller
 * consulted (from the consult orders), the carousel, the caller's system notices, and the chat
 * profiles of IM accounts ("doctor_<id>" for a doctor or pharmacist, "patient_<id>" for a user).
 * Tables (seed-home.json): carousels, system_messages; reads consult_orders, doctors, users.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.ApiServer.obj;
import static server.CommonApi.rows;

class HomeApi {

    private static final String U = "api/v1/user-center/";

    static void register(ApiServer s) {
        s.route("GET", U + "doctor/inquiried/", true, req -> {
            // Each doctor once, newest consultation first; only consultations that took place
            // (in progress or finished) count.
            Map<Integer, JSONObject> seen = new LinkedHashMap<>();
            for (JSONObject o : newestFirst(s, "consult_orders", req.user)) {
                JSONObject d = s.find("doctors", "id", o.get("doctor_id"));
                int status = o.getIntValue("status");
                if (d != null && (status == 3 || status == 5) && !seen.containsKey(d.getIntValue("id"))) {
                    JSONObject info = CommonApi.doctorInfo(s, d);
                    seen.put(d.getIntValue("id"), obj("doctor_id", d.getIntValue("id"), "doctor_name", d.getString("doctor_name"),
                            "profession", d.getIntValue("profession"), "gender", d.getIntValue("gender"),
                            "portrait", d.getString("portrait"), "title", d.getString("title_show"),
                            "hospital_name", info.getString("hospital_name"),
                            "clinical_department", info.getString("clinical_department_show")));
                }
            }
            return ApiServer.page(new ArrayList<>(seen.values()), req);
        });
        s.route("GET", "api/v1/base/carousel-figures/", false, req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : rows(s, "carousels")) {
                if (c.getBooleanValue("is_show")) {
                    list.add(c);
                }
            }
            list.sort(Comparator.comparingInt(c -> c.getIntValue("sort")));
            return list;
        });
        s.route("GET", "api/v1/message_push/push_contents/", true, req ->
                ApiServer.page(newestFirst(s, "system_messages", req.user), req));
        s.route("POST", U + "im_doctor_infomation/", true, req -> {
            List<JSONObject> list = new ArrayList<>();
            for (Object id : JSON.parseArray(new String(req.raw, StandardCharsets.UTF_8))) {
                JSONObject d = doctorOf(s, String.valueOf(id));
                if (d == null) {
                    continue;
                }
                // The status of the caller's newest consultation with this doctor (0: none).
                int status = 0;
                for (JSONObject o : newestFirst(s, "consult_orders", req.user)) {
                    if (o.getIntValue("doctor_id") == d.getIntValue("id")) {
                        status = o.getIntValue("status");
                        break;
                    }
                }
                list.add(obj("uniform_id", id, "name", d.getString("doctor_name"), "portrait", d.getString("portrait"),
                        "status", status));
            }
            return list;
        });
        s.route("POST", U + "hxim/userinfo/", true, req -> {
            JSONObject data = new JSONObject(true);
            List<Object> ids = req.body.getJSONArray("uniform_ids");
            for (Object o : ids == null ? new ArrayList<>() : ids) {
                String id = String.valueOf(o);
                JSONObject d = doctorOf(s, id);
                JSONObject u = id.startsWith("patient_") ? s.find("users", "id", id.substring(8)) : null;
                if (d != null) {
                    data.put(id, obj("nickname", d.getString("doctor_name"), "portrait", d.getString("portrait")));
                } else if (u != null) {
                    data.put(id, obj("nickname", u.getString("nickname"), "portrait", u.getString("avatar_url")));
                }
            }
            return data;
        });
    }

    private static JSONObject doctorOf(ApiServer s, String uniformId) {
        return uniformId.startsWith("doctor_") ? s.find("doctors", "id", uniformId.substring(7)) : null;
    }

    /** The caller's rows of a table, newest create_time first. */
    private static List<JSONObject> newestFirst(ApiServer s, String table, JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject o : rows(s, table)) {
            if (user.getString("id").equals(o.getString("user_id"))) {
                list.add(o);
            }
        }
        list.sort(Comparator.comparing((JSONObject o) -> String.valueOf(o.getString("create_time"))).reversed());
        return list;
    }
}
