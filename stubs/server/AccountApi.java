/*
 * Part of the replacement REST server (see ApiServer): the account endpoints — picture captcha,
 * SMS codes, register, log in (password + code, phone + code, WeChat), bind phone, user info,
 * reset password, user settings, user config and auto login.
 */
package server;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.HashMap;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static server.ApiServer.obj;

class AccountApi {

    private static final String U = "api/v1/user-center/";

    static void register(ApiServer s) {
        Map<String, List<Long>> smsTimes = new HashMap<>();

        s.route("POST", U + "captcha/", false, req -> {
            String text = s.digits(4);
            s.captchas.put(req.body.getString("uuid"), text);
            return obj("image", Base64.getEncoder().encodeToString(png(text)));
        });
        s.route("POST", U + "sms_verify/", false, req -> {
            String phone = phone(req.body.getString("phone"));
            List<Long> times = smsTimes.computeIfAbsent(phone, k -> new ArrayList<>());
            long now = System.currentTimeMillis();
            times.removeIf(t -> now - t > 2 * 3600 * 1000L);
            if (times.size() >= 10) {
                throw new ApiServer.Fail(503, "请求过于频繁");
            }
            times.add(now);
            String code = s.digits(6);
            s.smsCodes.put(phone, code);
            System.out.println("[replacement server] SMS code for " + phone + ": " + code);
            return obj("phone", phone);
        });
        s.route("POST", U + "password_register/", false, req -> {
            String phone = phone(req.body.getString("username"));
            checkSms(s, phone, req.body.getString("verification_code"));
            if (s.find("users", "phone_num", phone) != null) {
                throw new ApiServer.Fail(400101, "该手机号已注册");
            }
            JSONObject user = newUser(s, phone, req.body.getString("password"));
            return obj("token", s.newToken(user));
        });
        s.route("POST", U + "login/verifycodepw/", false, req -> {
            String phone = phone(req.body.getString("phone_number"));
            checkSms(s, phone, req.body.getString("verify_code"));
            JSONObject user = s.find("users", "phone_num", phone);
            if (user == null || !user.getString("password").equals(req.body.getString("password"))) {
                throw new ApiServer.Fail(400102, "手机号或密码错误");
            }
            return obj("token", s.newToken(user));
        });
        s.route("POST", U + "login/phone", false, req -> {
            String phone = phone(req.body.getString("phone_number"));
            String captcha = s.captchas.remove(String.valueOf(req.body.getString("uuid")));
            if (captcha == null || !captcha.equals(req.body.getString("pic_verify_code"))) {
                throw new ApiServer.Fail(400103, "图形验证码错误");
            }
            checkSms(s, phone, req.body.getString("verify_code"));
            JSONObject user = s.find("users", "phone_num", phone);
            if (user == null) {
                throw new ApiServer.Fail(400104, "该手机号未注册");
            }
            return obj("token", s.newToken(user));
        });
        s.route("POST", U + "applogin/", false, req -> {
            // The WeChat server that turns the code into an account id is not rebuilt: the code
            // stands for the WeChat account.
            String code = req.body.getString("js_code");
            if (code == null || code.isEmpty()) {
                throw new ApiServer.Fail(400105, "微信授权失败");
            }
            JSONObject user = s.find("users", "wechat_id", code);
            if (user == null) {
                user = newUser(s, null, null);
                user.put("wechat_id", code);
            }
            return obj("token", s.newToken(user), "is_bind_phone", user.getString("phone_num") != null);
        });
        s.route("POST", U + "bind/", true, req -> {
            String phone = phone(req.body.getString("phone"));
            checkSms(s, phone, req.body.getString("verification_code"));
            JSONObject user = req.user;
            JSONObject owner = s.find("users", "phone_num", phone);
            if (owner != null && owner != user) {
                // The phone's account takes over the WeChat account.
                owner.put("wechat_id", user.getString("wechat_id"));
                s.table("users").remove(user);
                user = owner;
            } else {
                user.put("phone_num", phone);
                user.put("nickname", "用户" + phone.substring(7));
            }
            user.put("password", req.body.getString("password"));
            return obj("token", s.newToken(user));
        });
        s.route("GET", U + "user_info", true, req -> {
            JSONObject u = req.user;
            return obj("user_id", u.getIntValue("id"), "phone_num", u.getString("phone_num"),
                    "nickname", u.getString("nickname"), "avatar_url", u.getString("avatar_url"),
                    "is_on_msnotify", u.getBooleanValue("is_on_msnotify"),
                    "statistics", obj("inquiry_num", count(s, "consult_orders", u), "appointment_num",
                            count(s, "appointments", u), "recipe_num", count(s, "prescriptions", u)));
        });
        s.route("PUT", U + "user_info/", true, req -> {
            for (String key : new String[]{"nickname", "avatar_url", "is_on_msnotify"}) {
                if (req.body.containsKey(key)) {
                    req.user.put(key, req.body.get(key));
                }
            }
            return obj("nickname", req.user.getString("nickname"), "avatar_url", req.user.getString("avatar_url"),
                    "is_on_msnotify", req.user.getBooleanValue("is_on_msnotify"));
        });
        s.route("POST", U + "reset/password/", false, req -> {
            String phone = phone(req.body.getString("username"));
            String captcha = s.captchas.get(String.valueOf(req.body.getString("uuid")));
            if (captcha == null || !captcha.equals(req.body.getString("pic_verify_code"))) {
                throw new ApiServer.Fail(400103, "图形验证码错误");
            }
            checkSms(s, phone, req.body.getString("sms_code"));
            JSONObject user = s.find("users", "phone_num", phone);
            if (user == null) {
                throw new ApiServer.Fail(400104, "该手机号未注册");
            }
            s.captchas.remove(req.body.getString("uuid"));
            user.put("password", req.body.getString("password"));
            s.tokens.values().removeIf(id -> id.equals(user.getString("id")));
            return obj("username", phone);
        });
        s.route("GET", U + "configinformation", true, req -> obj(
                "im_username", "patient_" + req.user.getString("id"),
                "im_password", ImKeys.encrypt("im_" + req.user.getString("id")),
                "appkey", ImKeys.encrypt("replacement#chat"),
                "user_id", req.user.getString("id")));
        s.route("GET", U + "auto_login/", true, req -> obj("is_bind_phone", req.user.getString("phone_num") != null));
    }

    static String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ApiServer.Fail(400100, "手机号码格式不正确");
        }
        return phone;
    }

    private static void checkSms(ApiServer s, String phone, String code) {
        String sent = s.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new ApiServer.Fail(400106, "验证码错误");
        }
        s.smsCodes.remove(phone);
    }

    private static JSONObject newUser(ApiServer s, String phone, String password) {
        JSONObject user = obj("id", String.valueOf(s.nextId("users")), "phone_num", phone, "password", password,
                "nickname", phone == null ? "微信用户" : "用户" + phone.substring(7), "avatar_url", "",
                "is_on_msnotify", true);
        s.table("users").add(user);
        return user;
    }

    private static int count(ApiServer s, String table, JSONObject user) {
        int n = 0;
        for (Object o : s.table(table)) {
            if (user.getString("id").equals(((JSONObject) o).getString("user_id"))) {
                n++;
            }
        }
        return n;
    }

    /** A grey PNG of the captcha digits, drawn with a 3x5 dot font scaled 4 times. */
    static byte[] png(String text) throws Exception {
        String[] font = {"111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
                "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111"};
        int scale = 4, w = (text.length() * 4 + 1) * scale, h = 7 * scale;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int cx = x / scale - 1, cy = y / scale - 1, ch = cx / 4, col = cx % 4;
                boolean on = cx >= 0 && cy >= 0 && cy < 5 && ch < text.length() && col < 3
                        && font[text.charAt(ch) - '0'].charAt(cy * 3 + col) == '1';
                raw.write(on ? 30 : 220);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 0)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw.toByteArray());
        }
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes("US-ASCII");
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
