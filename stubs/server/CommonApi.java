/*
 * Part of the replacement REST server (see ApiServer): the endpoints several jobs share — hospital
 * list and search, region tree, clinical departments, doctor and pharmacist lists, doctor detail,
 * the 24-hour e-clinic doctor list, file upload and download, the address of the signed file of a
 * record, prescription or consultation document, and the caller's patients.
 * Tables (seed-common.json): regions, hospitals, departments, doctors, comments, focus, patients, files.
 */
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.ApiServer.obj;

class CommonApi {

    static final String[] GENDERS = {"", "男", "女", "未知道"};
    static final String[] RELATIONS = {"", "本人", "配偶", "父母", "子女", "其它"};
    static final String[] DOCTOR_STATUSES = {"", "在线", "忙碌", "离线"};
    static final String[] SERVICES = {"", "图文问诊", "视语问诊", "预约挂号", "用药咨询", "慢病续方", "审核处方"};
    static final String[] PAY_TYPES = {"", "图文问诊", "视语问诊", "预约挂号", "用药咨询", "慢病续方", "处方购买", "问题咨询"};

    static void register(ApiServer s) {
        s.route("GET", "api/v1/dict/hospital_list/search/", false, req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject h : rows(s, "hospitals")) {
                if (empty(req.q("name")) || h.getString("name").contains(req.q("name"))) {
                    list.add(h);
                }
            }
            return list;
        });
        s.route("GET", "api/v1/dict/hospital_list/", false, req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject h : rows(s, "hospitals")) {
                if (same(req.q("province"), h.getString("province")) && same(req.q("city"), h.getString("city"))) {
                    list.add(h);
                }
            }
            return ApiServer.page(list, req);
        });
        s.route("GET", "api/v1/dict/district_list/", false, req -> {
            // pharmacy=1 keeps only the regions where a pharmacy offers the delivery method (0 = any).
            Integer delivery = "1".equals(req.q("pharmacy")) ? req.intQ("delivery_method", 0) : null;
            return regions(s, null, 1, req.intQ("level", 3), delivery, new ArrayList<>());
        });
        s.route("GET", "api/v1/base/clinical_departments/", false, req -> {
            List<JSONObject> tree = new ArrayList<>();
            JSONArray all = new JSONArray();
            for (JSONObject top : rows(s, "departments")) {
                if (top.getIntValue("parent_id") != 0) {
                    continue;
                }
                JSONArray children = new JSONArray();
                for (JSONObject d : rows(s, "departments")) {
                    if (d.getIntValue("parent_id") == top.getIntValue("id")) {
                        children.add(obj("id", d.getIntValue("id"), "name", d.getString("name")));
                        all.add(obj("id", d.getIntValue("id"), "name", d.getString("name")));
                    }
                }
                tree.add(obj("id", top.getIntValue("id"), "name", top.getString("name"), "children", children));
            }
            // The lists open on "全部科室" (every department); the app puts its id-0 "全部" entry in it.
            tree.add(0, obj("id", 0, "name", "全部科室", "children", all));
            return tree;
        });
        s.route("GET", "api/v1/base/doctors/eclinic/", false, req -> {
            List<JSONObject> list = new ArrayList<>();
            String today = LocalDate.now().toString();
            for (JSONObject d : doctors(s, req)) {
                if (!d.getBooleanValue("is_eclinic")) {
                    continue;
                }
                int taken = 0;
                for (JSONObject o : rows(s, "consult_orders")) {
                    if (d.getIntValue("id") == o.getIntValue("doctor_id") && o.getIntValue("order_source") == 2
                            && String.valueOf(o.getString("create_time")).startsWith(today)) {
                        taken++;
                    }
                }
                JSONObject e = doctorInfo(s, d);
                e.put("doctor_id", d.getIntValue("id"));
                e.put("arrangement_date", today);
                e.put("remaining_number_source", Math.max(0, d.getIntValue("eclinic_quota") - taken));
                list.add(e);
            }
            return ApiServer.page(list, req);
        });
        s.route("GET", "api/v1/base/doctors/", false, req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject d : doctors(s, req)) {
                list.add(doctorInfo(s, d));
            }
            return ApiServer.page(list, req);
        });
        s.route("GET", "api/v1/base/doctors/{id}/", false, req -> {
            JSONObject d = s.find("doctors", "id", req.args.get(0));
            if (d == null) {
                throw new ApiServer.Fail(404, "医生不存在");
            }
            JSONObject info = doctorInfo(s, d);
            boolean focus = false;
            for (JSONObject f : rows(s, "focus")) {
                focus |= req.user != null && req.user.getString("id").equals(f.getString("user_id"))
                        && f.getIntValue("doctor_id") == d.getIntValue("id");
            }
            info.put("is_focus", focus);
            List<JSONObject> comments = new ArrayList<>();
            double sum = 0;
            for (JSONObject c : rows(s, "comments")) {
                if (c.getIntValue("doctor_id") == d.getIntValue("id") && c.getIntValue("status") == 2) {
                    sum += Double.parseDouble(c.getString("mark"));
                    comments.add(obj("patient_name", c.getString("patient_name"), "avatar_url", c.getString("avatar_url"),
                            "content", c.getString("content"), "mark", c.getString("mark"),
                            "comment_time", c.getString("comment_time"),
                            "marking_order_type", c.getIntValue("marking_order_type"),
                            "marking_order_type_show", PAY_TYPES[c.getIntValue("marking_order_type")]));
                }
            }
            double score = comments.isEmpty() ? 0 : Math.round(sum / comments.size() * 10) / 10.0;
            comments.sort(Comparator.comparing((JSONObject c) -> String.valueOf(c.getString("comment_time"))).reversed());
            info.put("comment_data", obj("ava_score", score, "comment_list", comments));
            return info;
        });
        s.route("POST", "api/v1/common/file-upload/", true, req -> {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(req.contentType));
            if (!b.find()) {
                throw new ApiServer.Fail(400, "请选择要上传的文件");
            }
            // ISO-8859-1 maps each byte to one char, so the file bytes come back unchanged.
            String body = new String(req.raw, StandardCharsets.ISO_8859_1);
            for (String part : body.split(Pattern.quote("--" + b.group(1)))) {
                int head = part.indexOf("\r\n\r\n");
                Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head < 0 ? "" : part.substring(0, head));
                if (!fn.find()) {
                    continue;
                }
                String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
                String original = new String(fn.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                int id = s.nextId("files");
                String name = "upload-" + id + (original.contains(".") ? original.substring(original.lastIndexOf('.')) : "");
                String type = URLConnection.guessContentTypeFromName(name);
                s.table("files").add(obj("id", id, "name", name, "type", type == null ? "application/octet-stream" : type,
                        "user_id", req.user.getString("id"), "data", content.getBytes(StandardCharsets.ISO_8859_1)));
                return obj("file", s.url() + "files/" + name);
            }
            throw new ApiServer.Fail(400, "请选择要上传的文件");
        });
        s.route("GET", "files/{id}", false, req -> {
            JSONObject f = s.find("files", "name", req.args.get(0));
            if (f == null) {
                throw new ApiServer.Fail(404, "文件不存在");
            }
            byte[] data = f.get("data") instanceof byte[] ? (byte[]) f.get("data")
                    : f.getString("text").getBytes(StandardCharsets.UTF_8);
            // A raw answer: ApiServer writes these bytes with this type instead of a JSON envelope.
            return obj("code", 200, "raw", data, "type", f.getString("type"));
        });
        s.route("GET", "api/v1/online-inquiry/ca/down_file/", true, req -> {
            // The signed file of a medical record (1), prescription (2) or consultation document (3)
            // of one of the caller's patients: the row's "file" names a row of the files table.
            String[] tables = {"", "medical_records", "prescriptions", "consult_documents"};
            int type = req.intQ("situation_type", 0);
            JSONObject row = type < 1 || type > 3 ? null : s.find(tables[type], "id", req.q("object_id"));
            JSONObject p = row == null ? null : s.find("patients", "id", row.get("patient_id"));
            if (p == null || !req.user.getString("id").equals(p.getString("user_id")) || s.find("files", "name", row.get("file")) == null) {
                throw new ApiServer.Fail(404, "文件不存在");
            }
            return obj("file_path", s.url() + "files/" + row.getString("file"));
        });
        s.route("GET", "api/v1/user-center/patients/", true, req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : rows(s, "patients")) {
                if (req.user.getString("id").equals(p.getString("user_id"))) {
                    list.add(patient(p));
                }
            }
            return list;
        });
    }

    /** The rows of a table. */
    static List<JSONObject> rows(ApiServer s, String table) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : s.table(table)) {
            list.add((JSONObject) o);
        }
        return list;
    }

    /** A doctor or pharmacist row as the app reads it, with names, shows, services and statistics. */
    static JSONObject doctorInfo(ApiServer s, JSONObject d) {
        int id = d.getIntValue("id");
        JSONObject o = new JSONObject(true);
        o.putAll(d);
        JSONObject h = s.find("hospitals", "id", d.get("hospital_id"));
        JSONObject dep = s.find("departments", "id", d.get("clinical_department_id"));
        o.put("name", d.getString("doctor_name"));
        o.put("gender_show", GENDERS[d.getIntValue("gender")]);
        o.put("status_show", DOCTOR_STATUSES[d.getIntValue("status")]);
        o.put("hospital_name", h == null ? null : h.getString("name"));
        o.put("province", h == null ? null : h.getString("province"));
        o.put("city", h == null ? null : h.getString("city"));
        o.put("clinical_department", d.getIntValue("clinical_department_id"));
        o.put("clinical_department_show", dep == null ? null : dep.getString("name"));
        JSONArray services = new JSONArray();
        for (Object item : d.getJSONArray("services")) {
            JSONObject sv = (JSONObject) item;
            int code = sv.getIntValue("service");
            services.add(obj("id", id * 10 + code, "doctor", id, "service", code, "name", SERVICES[code],
                    "title", SERVICES[code], "price", sv.getString("price"), "is_on", sv.getBooleanValue("is_on")));
        }
        o.put("services", services);
        int[] counts = new int[4];
        for (JSONObject c : rows(s, "consult_orders")) {
            int type = c.getIntValue("inquiry_type");
            if (c.getIntValue("doctor_id") == id && type >= 1 && type <= 3) {
                counts[type]++;
            }
        }
        for (JSONObject a : rows(s, "appointments")) {
            if (a.getIntValue("doctor_id") == id) {
                counts[0]++;
            }
        }
        o.put("statistics", obj("text_count", counts[1], "video_count", counts[2], "chronicrp_count", counts[3],
                "registered_count", counts[0]));
        return o;
    }

    /** A patient row with its computed shows, age and masked ID card number. */
    static JSONObject patient(JSONObject p) {
        JSONObject o = new JSONObject(true);
        o.putAll(p);
        o.put("gender_show", GENDERS[p.getIntValue("gender")]);
        o.put("relation_show", RELATIONS[p.getIntValue("relation")]);
        String birth = p.getString("birth_date");
        o.put("age", empty(birth) ? "" : Period.between(LocalDate.parse(birth), LocalDate.now()).getYears() + "岁");
        String card = p.getString("id_card_number");
        o.put("patient_id_card", card == null || card.length() < 10 ? card
                : card.substring(0, 6) + "********" + card.substring(card.length() - 4));
        return o;
    }

    /** The doctors that match the list filters of #24 and #65. */
    private static List<JSONObject> doctors(ApiServer s, ApiServer.Req req) {
        List<JSONObject> list = new ArrayList<>();
        int department = req.intQ("clinical_department_id", 0);
        for (JSONObject d : rows(s, "doctors")) {
            JSONObject h = s.find("hospitals", "id", d.get("hospital_id"));
            JSONObject dep = s.find("departments", "id", d.get("clinical_department_id"));
            if ((empty(req.q("profession")) || req.intQ("profession", 0) == d.getIntValue("profession"))
                    && (empty(req.q("doctor_name")) || d.getString("doctor_name").contains(req.q("doctor_name")))
                    && (department == 0 || department == d.getIntValue("clinical_department_id")
                        || dep != null && department == dep.getIntValue("parent_id"))
                    && h != null && same(req.q("province"), h.getString("province")) && same(req.q("city"), h.getString("city"))
                    && same(req.q("hospital_name"), h.getString("name"))) {
                list.add(d);
            }
        }
        return list;
    }

    /** The region tree under parent down to level; delivery non-null keeps only regions with a pharmacy. */
    private static List<JSONObject> regions(ApiServer s, String parent, int depth, int level, Integer delivery, List<String> path) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rows(s, "regions")) {
            if (!Objects.equals(parent, r.getString("parent"))) {
                continue;
            }
            path.add(r.getString("name"));
            List<JSONObject> children = depth < level ? regions(s, r.getString("code"), depth + 1, level, delivery, path)
                    : new ArrayList<>();
            boolean keep = delivery == null || (depth < level ? !children.isEmpty() : hasPharmacy(s, path, delivery));
            path.remove(path.size() - 1);
            if (keep) {
                out.add(obj("code", r.getString("code"), "name", r.getString("name"), "children", children));
            }
        }
        return out;
    }

    /** Whether a pharmacy (table "pharmacies": province, city, district, delivery_methods[]) lies in the region. */
    private static boolean hasPharmacy(ApiServer s, List<String> path, int delivery) {
        String[] keys = {"province", "city", "district"};
        for (JSONObject p : rows(s, "pharmacies")) {
            boolean in = delivery == 0 || p.getJSONArray("delivery_methods").contains(delivery);
            for (int i = 0; i < path.size(); i++) {
                in &= path.get(i).equals(p.getString(keys[i]));
            }
            if (in) {
                return true;
            }
        }
        return false;
    }

    private static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    /** A filter value matches when it is absent or equal. */
    private static boolean same(String filter, String value) {
        return empty(filter) || filter.equals(value);
    }
}
