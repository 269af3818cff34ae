// Stand-in API server (not the real one): endpoints of the start and main screens: splash, register,
// baby info, class due (child mode, class reminder), update check, privacy document versions,
// redeemed videos, browse records (course logs: ClassroomApi).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class StartApi {

    public static void register(ApiServer s) {
        // the splash image address (start_config.splash_img)
        s.route("/api/start_page/get", req -> ApiServer.ok(config(s).get("splash_img")));

        // phone + the code sendSms issued for it + password: a new user who can then log in
        s.route("/api/login/register", req -> {
            String phone = req.param("phone", "");
            if (!phone.matches("1\\d{10}")) return ApiServer.fail("手机号格式不正确");
            if (s.find("users", "phone", phone) != null) return ApiServer.fail("该手机号已注册");
            JsonObject codes = s.obj("sms_codes");
            if (!codes.has(phone) || !codes.get(phone).getAsString().equals(req.param("code"))) return ApiServer.fail("验证码错误");
            String password = req.param("password", "");
            if (password.length() < 6) return ApiServer.fail("密码至少6位");
            codes.remove(phone);
            long id = s.nextId("users", "user_id");
            JsonObject u = new JsonObject();
            u.addProperty("user_id", id);
            u.addProperty("phone", phone);
            u.addProperty("password", password);
            u.addProperty("token", "token-" + id);
            u.addProperty("user_name", phone);
            for (String k : new String[]{"true_name", "head_portrait", "sex", "age", "date_of_birth", "region", "im_account", "im_autograph"}) {
                u.addProperty(k, "");
            }
            u.addProperty("audit_state", 1);
            u.addProperty("is_info_perfect", 0);
            s.list("users").add(u);
            return ApiServer.ok("注册成功", null);
        });

        // the signed-in user's record (password left out)
        s.route("/api/user_info/index", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            return ApiServer.ok(PersonalApi.userInfo(s, u));
        });

        // is_set_info 1 when nickname, sex and birth date are filled in, else 2
        s.route("/api/user_info/isSetInfo", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject d = new JsonObject();
            boolean set = !str(u, "true_name").isEmpty() && !str(u, "sex").isEmpty() && !str(u, "date_of_birth").isEmpty();
            d.addProperty("is_set_info", set ? 1 : 2);
            d.addProperty("sex", str(u, "sex"));
            d.addProperty("true_name", str(u, "true_name"));
            d.addProperty("date_of_birth", str(u, "date_of_birth"));
            return ApiServer.ok(d);
        });

        // baby info (true_name, sex 1/2, date_of_birth unix s) or, alone, a new head_portrait
        s.route("/api/user_info/newInfoEdit", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            if (req.param("head_portrait") != null) {
                u.addProperty("head_portrait", req.param("head_portrait"));
                return ApiServer.ok("修改成功", null);
            }
            String name = req.param("true_name", ""), sex = req.param("sex", ""), birth = req.param("date_of_birth", "");
            if (name.isEmpty()) return ApiServer.fail("请输入宝贝昵称");
            if (!sex.equals("1") && !sex.equals("2")) return ApiServer.fail("请选择宝贝性别");
            if (!birth.matches("-?\\d+")) return ApiServer.fail("请选择宝贝出生日期");
            u.addProperty("true_name", name);
            u.addProperty("sex", sex);
            u.addProperty("date_of_birth", birth);
            u.addProperty("is_info_perfect", 1);
            return ApiServer.ok("保存成功", null);
        });

        // child mode: the lesson whose classroom is open now (30 min before start until its end), else no data
        s.route("/api/attend_class/newestData", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject l = due(s, u);
            return ApiServer.ok(l == null ? null : CourseApi.card(l));
        });

        // class reminder: is_sure 1 with the open lesson in "list", else is_sure 0
        s.route("/api/attend_class/isCurriculumTime", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject l = due(s, u);
            JsonObject d = new JsonObject();
            d.addProperty("is_sure", l == null ? 0 : 1);
            d.add("list", l == null ? null : CourseApi.card(l));
            return ApiServer.ok(d);
        });

        // the current app version (start_config.edition)
        s.route("/api/android_edition_config/get", req -> ApiServer.ok(config(s).get("edition")));

        // version of privacy document type 1..5 (start_config.agreement_versions)
        s.route("/api/agreement_set/index", req -> {
            JsonObject versions = config(s).getAsJsonObject("agreement_versions");
            String type = req.param("type", "");
            if (!versions.has(type)) return ApiServer.fail("类型错误");
            JsonObject d = new JsonObject();
            d.add("version_num", versions.get(type));
            return ApiServer.ok(d);
        });

        // the videos among the user's redeemed shop goods (home_exchanges of video goods), 20 a page
        s.route("/api/student_goods_order/videoGoods", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonArray all = new JsonArray();
            for (JsonElement e : PersonalApi.ofUser(s.list("home_exchanges"), u)) {
                JsonObject x = e.getAsJsonObject();
                JsonObject g = s.find("home_goods", "student_goods_id", x.get("student_goods_id").getAsString());
                if (g == null || !g.has("goods_top_video")) continue;
                JsonObject v = new JsonObject();
                for (String k : new String[]{"goods_title", "goods_top_video", "cover_img", "cover_width", "cover_height"}) {
                    if (g.has(k)) v.add(k, g.get(k));
                }
                all.add(v);
            }
            return ApiServer.ok(ApiServer.page(all, req, 20));
        });

        // one more view of item cid (by user_id when signed in)
        s.route("/api/stu_main/singleView", req -> {
            String cid = req.param("cid", "");
            if (cid.isEmpty()) return ApiServer.fail("cid为空");
            JsonObject views = s.obj("start_views");
            views.addProperty(cid, (views.has(cid) ? views.get(cid).getAsInt() : 0) + 1);
            return ApiServer.ok(null);
        });
    }

    static JsonObject config(ApiServer s) {
        return s.obj("start_config");
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** The user's first lesson whose classroom is open now (CourseApi states 2 and 3). */
    static JsonObject due(ApiServer s, JsonObject u) {
        for (JsonObject l : CourseApi.lessons(s, u)) {
            int state = CourseApi.state(l);
            if (state == 2 || state == 3) return l;
        }
        return null;
    }
}
