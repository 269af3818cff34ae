// Stand-in API server (not the real one): login endpoints api/login/{doLogin,sendSms,getDeviceToken}.
package server;

import com.google.gson.JsonObject;

import java.util.Random;

public class LoginApi {

    private static final Random RANDOM = new Random();

    public static void register(ApiServer s) {
        // type 1: phone + password; type 2: phone + the SMS code sendSms issued
        s.route("/api/login/doLogin", req -> {
            JsonObject u = s.find("users", "phone", req.param("phone", ""));
            if (u == null) return ApiServer.fail("该手机号未注册");
            if ("2".equals(req.param("type"))) {
                JsonObject codes = s.obj("sms_codes");
                String code = codes.has(req.param("phone")) ? codes.get(req.param("phone")).getAsString() : null;
                if (code == null || !code.equals(req.param("code"))) return ApiServer.fail("验证码错误");
                codes.remove(req.param("phone"));
            } else if (!u.get("password").getAsString().equals(req.param("password"))) {
                return ApiServer.fail("密码错误");
            }
            JsonObject data = u.deepCopy();
            data.remove("password");
            return ApiServer.ok("登录成功", data);
        });
        // issues a 4-digit code for a registered phone (type 2 = login)
        s.route("/api/login/sendSms", req -> {
            String phone = req.param("phone", "");
            if (!phone.matches("1\\d{10}")) return ApiServer.fail("手机号格式不正确");
            if ("2".equals(req.param("type")) && s.find("users", "phone", phone) == null) return ApiServer.fail("该手机号未注册");
            String code = String.valueOf(1000 + RANDOM.nextInt(9000));
            s.obj("sms_codes").addProperty(phone, code);
            return ApiServer.ok("验证码已发送", null);
        });
        // stores the push device token of the signed-in user
        s.route("/api/login/getDeviceToken", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            u.addProperty("device_token", req.param("device_token", ""));
            u.addProperty("login_type", req.param("login_type", ""));
            return ApiServer.ok(null);
        });
    }
}
