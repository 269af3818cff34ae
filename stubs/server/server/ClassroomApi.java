// Stand-in API server (not the real one): the live classroom's endpoints (room index and ZEGO room
// token, screen-capture rule, teacher curriculum id, class logs, pushed-video end, review quiz,
// course evaluation, works shared in class). State: seed keys classrooms, classroom_questions,
// classroom_screen_status, plus what the endpoints store (classroom_tokens, classroom_logs,
// classroom_video_ends, classroom_answers, classroom_evaluations, classroom_share_works).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class ClassroomApi {

    public static void register(ApiServer s) {
        // the room of a time slot: who teaches and who attends, while the lesson is open
        s.route("/api/attend_class/index", req -> {
            if (s.user(req) == null) return ApiServer.notLoggedIn();
            JsonObject room = s.find("classrooms", "t_time_interval_id", req.param("t_time_interval_id", ""));
            if (room == null || !room.get("curriculum_id").getAsString().equals(req.param("curriculum_id", ""))) {
                return ApiServer.fail("课堂不存在");
            }
            JsonObject lesson = s.find("course_lessons", "t_time_interval_id", req.param("t_time_interval_id", ""));
            if (lesson != null) {
                int state = CourseApi.state(CourseApi.timed(lesson));
                if (state == 6) return ApiServer.fail("课堂还未开放");
                if (state == 5) return ApiServer.fail("课程已结束");
            }
            JsonObject teacher = room.getAsJsonObject("teacher").deepCopy();
            teacher.add("room_number", room.get("room_number"));
            JsonArray students = new JsonArray();
            for (JsonElement e : room.getAsJsonArray("students")) {
                JsonObject st = e.getAsJsonObject().deepCopy();
                st.add("room_number", room.get("room_number"));
                students.add(st);
            }
            JsonObject d = new JsonObject();
            d.add("max_num", room.get("max_num"));
            d.add("system_is_students_see", room.get("system_is_students_see"));
            d.add("student_curriculum_id", room.get("student_curriculum_id"));
            d.add("resource_mode", room.get("resource_mode"));
            d.add("teacher_room_set", teacher);
            d.add("student_room_set", students);
            return ApiServer.ok(d);
        });

        // a ZEGO room token, only for a student of that room
        s.route("/api/login/getJGToken", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject room = s.find("classrooms", "room_number", req.param("room_id", ""));
            if (room == null) return ApiServer.fail("房间不存在");
            if (member(room, u.get("user_id").getAsString()) == null) return ApiServer.fail("您不是该房间的成员");
            String token = UUID.randomUUID().toString();
            JsonObject t = new JsonObject();
            t.add("user_id", u.get("user_id"));
            t.add("room_id", room.get("room_number"));
            s.obj("classroom_tokens").add(token, t);
            JsonObject d = new JsonObject();
            d.addProperty("token", token);
            return ApiServer.ok(d);
        });

        // 2 = screen capture not allowed for this student
        s.route("/api/index/checkCastTheScreenStatus", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonObject st = s.obj("classroom_screen_status");
            String id = u.get("user_id").getAsString();
            JsonObject d = new JsonObject();
            d.addProperty("allowStatus", st.has(id) ? st.get(id).getAsInt() : 1);
            return ApiServer.ok(d);
        });

        s.route("/api/attend_class/getTeacherCurriculumId", req -> {
            if (s.user(req) == null) return ApiServer.notLoggedIn();
            JsonObject room = s.find("classrooms", "t_time_interval_id", req.param("t_time_interval_id", ""));
            if (room == null || !room.getAsJsonObject("teacher").get("user_id").getAsString().equals(req.param("teacher_user_id", ""))) {
                return ApiServer.fail("未找到老师课程");
            }
            return ApiServer.ok(room.get("teacher_curriculum_id").getAsString());
        });

        // class logs from the app (a JSON array of CourseLog); no login needed
        s.route("/api/attend_class/operateLog", req -> {
            JsonArray logs;
            try {
                logs = JsonParser.parseString(req.param("data", "")).getAsJsonArray();
            } catch (RuntimeException e) {
                return ApiServer.fail("日志格式错误");
            }
            for (JsonElement e : logs) s.list("classroom_logs").add(e);
            return ApiServer.ok("success", logs.size());
        });

        // the questions of a lesson, each with this student's stored answer
        s.route("/api/attend_class/question_more", req -> {
            if (s.user(req) == null) return ApiServer.notLoggedIn();
            return ApiServer.ok(questions(s, req.param("curriculum_id", ""), req.param("student_id", "")));
        });

        // old form: the first question not yet answered, else the last one
        s.route("/api/attend_class/question", req -> {
            if (s.user(req) == null) return ApiServer.notLoggedIn();
            JsonArray all = questions(s, req.param("curriculum_id", ""), req.param("student_id", ""));
            if (all.size() == 0) return ApiServer.fail("暂无题目");
            for (JsonElement e : all) {
                if (e.getAsJsonObject().get("is_answer").getAsInt() == 0) return ApiServer.ok(e);
            }
            return ApiServer.ok(all.get(all.size() - 1));
        });

        // V2: answers = [{question_id, answer, ...}]; old: one question_id + answer
        s.route("/api/attend_class/answer_question", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            JsonArray answers;
            if (req.param("answers") != null) {
                try {
                    answers = JsonParser.parseString(req.param("answers")).getAsJsonArray();
                } catch (RuntimeException e) {
                    return ApiServer.fail("答案格式错误");
                }
            } else {
                JsonObject a = new JsonObject();
                a.addProperty("question_id", req.param("question_id", ""));
                a.addProperty("answer", req.param("answer", ""));
                answers = new JsonArray();
                answers.add(a);
            }
            if (answers.size() == 0) return ApiServer.fail("请先作答");
            for (JsonElement e : answers) {
                JsonObject a = e.getAsJsonObject();
                JsonObject q = s.find("classroom_questions", "id", a.get("question_id").getAsString());
                if (q == null) return ApiServer.fail("题目不存在");
                int answer = a.get("answer").getAsInt();
                if (answer < 1 || answer > 4) return ApiServer.fail("答案无效");
                JsonObject stored = answerOf(s, q.get("id").getAsString(), u.get("user_id").getAsString());
                if (stored == null) {
                    stored = new JsonObject();
                    stored.add("question_id", q.get("id"));
                    stored.add("user_id", u.get("user_id"));
                    s.list("classroom_answers").add(stored);
                }
                stored.addProperty("answer", answer);
                stored.addProperty("is_right", answer == q.get("final_answer").getAsInt() ? 1 : 2);
            }
            return ApiServer.ok("提交成功", null);
        });

        // the student's evaluation of a lesson, or null when not yet given
        s.route("/api/student_curriculum/evaluation", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            return ApiServer.ok(evaluation(s, req.param("student_curriculum_log_id", ""), u.get("user_id").getAsString()));
        });

        // stored once: four scores of 1-5 and an optional comment
        s.route("/api/student_curriculum/add_evaluation", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            String logId = req.param("student_curriculum_log_id", "");
            if (evaluation(s, logId, u.get("user_id").getAsString()) != null) return ApiServer.fail("您已评价过本节课");
            String[] keys = {"jiangjie", "youmogan", "zhidao", "xihuanlaoshi"};
            JsonObject ev = new JsonObject();
            ev.addProperty("id", s.nextId("classroom_evaluations", "id"));
            ev.add("user_id", u.get("user_id"));
            ev.addProperty("student_curriculum_log_id", logId);
            int sum = 0;
            for (String k : keys) {
                int v = req.intParam(k, 0);
                if (v < 1 || v > 5) return ApiServer.fail("请为每一项打分");
                ev.addProperty(k, v);
                sum += v;
            }
            ev.addProperty("avg_score", String.format("%.1f", sum / 4.0));
            ev.addProperty("comment", req.param("comment", ""));
            ev.addProperty("add_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.list("classroom_evaluations").add(ev);
            return ApiServer.ok("评价成功", null);
        });

        // the works shared in a time slot, newest first
        s.route("/api/classroom/class_share_image", req -> {
            if (s.user(req) == null) return ApiServer.notLoggedIn();
            JsonArray out = new JsonArray();
            JsonArray all = s.list("classroom_share_works");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject w = all.get(i).getAsJsonObject();
                if (w.get("teacher_time_interval_id").getAsString().equals(req.param("t_time_interval_id", ""))) out.add(w);
            }
            return ApiServer.ok(out);
        });

        // shares an image already put into the object store
        s.route("/api/classroom/class_share_image_new", req -> {
            JsonObject u = s.user(req);
            if (u == null) return ApiServer.notLoggedIn();
            String slot = req.param("t_time_interval_id", "");
            if (s.find("classrooms", "t_time_interval_id", slot) == null) return ApiServer.fail("课堂不存在");
            String image = req.param("image_url", "");
            String path;
            try {
                path = new URI(image).getRawPath();
            } catch (Exception e) {
                path = null;
            }
            if (path == null || !s.obj("oss_objects").has(path)) return ApiServer.fail("图片不存在");
            JsonObject w = new JsonObject();
            w.add("user_id", u.get("user_id"));
            w.addProperty("teacher_time_interval_id", Integer.parseInt(slot));
            w.addProperty("image", image);
            w.addProperty("add_timestamp", String.valueOf(ApiServer.now()));
            w.addProperty("user_type", "1");
            w.addProperty("width", req.intParam("width", 0));
            w.addProperty("height", req.intParam("height", 0));
            w.add("true_name", u.get("true_name"));
            s.list("classroom_share_works").add(w);
            return ApiServer.ok("分享成功", null);
        });
    }

    static JsonObject member(JsonObject room, String userId) {
        for (JsonElement e : room.getAsJsonArray("students")) {
            if (e.getAsJsonObject().get("user_id").getAsString().equals(userId)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonArray questions(ApiServer s, String curriculumId, String studentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("classroom_questions")) {
            JsonObject q = e.getAsJsonObject();
            if (!q.get("curriculum_id").getAsString().equals(curriculumId)) continue;
            JsonObject o = q.deepCopy();
            JsonObject a = answerOf(s, q.get("id").getAsString(), studentId);
            o.addProperty("is_answer", a == null ? 0 : 1);
            o.addProperty("answer", a == null ? 0 : a.get("answer").getAsInt());
            o.addProperty("is_right", a == null ? 0 : a.get("is_right").getAsInt());
            out.add(o);
        }
        return out;
    }

    static JsonObject answerOf(ApiServer s, String questionId, String userId) {
        for (JsonElement e : s.list("classroom_answers")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("question_id").getAsString().equals(questionId) && a.get("user_id").getAsString().equals(userId)) return a;
        }
        return null;
    }

    static JsonObject evaluation(ApiServer s, String logId, String userId) {
        for (JsonElement e : s.list("classroom_evaluations")) {
            JsonObject ev = e.getAsJsonObject();
            if (ev.get("student_curriculum_log_id").getAsString().equals(logId) && ev.get("user_id").getAsString().equals(userId)) return ev;
        }
        return null;
    }
}
