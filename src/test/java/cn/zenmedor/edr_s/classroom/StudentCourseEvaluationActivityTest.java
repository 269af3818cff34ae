/*
 * Tests the course evaluation screen for curriculum 47 as the student logged in before each test.
 * open() starts StudentCourseEvaluationActivity with the curriculum id and name and waits for its
 * startup requests, so whatever classroom_evaluations holds at that moment decides the mode.
 * Without a stored evaluation the four ratings and comment are editable and a full submit stores
 * one; with one for student curriculum log "47" the screen shows it read-only; a submit with an
 * unrated item is refused.
 */
package cn.zenmedor.edr_s.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.ServerTestBase;
import cn.zenmedor.edr_s.modules.course.classroomv2.activity.StudentCourseEvaluationActivity;

/**
 * Extends ServerTestBase directly, so no camera or microphone permissions and no classroom are set
 * up.
 */
public class StudentCourseEvaluationActivityTest extends ServerTestBase {

    @Before
    public void signIn() {
        logIn("13800000001");
    }

    private static StudentCourseEvaluationActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudentCourseEvaluationActivity.class)
                .putExtra("curriculum_id", 47).putExtra("curriculumName", "彩色气球");
        StudentCourseEvaluationActivity a = Robolectric.buildActivity(StudentCourseEvaluationActivity.class, intent).setup().get();
        // The load must finish before the test reads the views, since
        // anExistingEvaluationIsShownReadOnly seeds its record before calling open.
        awaitRequests();
        return a;
    }

    @Test
    public void submitsANewEvaluation() {
        StudentCourseEvaluationActivity a = open();
        RatingBar explain = a.findViewById(R.id.rbKnowledgeExplanation);
        // Not an indicator means the bar is editable when no evaluation exists.
        assertFalse(explain.isIndicator());

        // Ratings 5, 4, 4 and 5 average (5+4+4+5)/4 = 4.5, stored as the string "4.5".
        explain.setRating(5);
        ((RatingBar) a.findViewById(R.id.rbSenseOfHumor)).setRating(4);
        ((RatingBar) a.findViewById(R.id.rbTeacherGuidance)).setRating(4);
        ((RatingBar) a.findViewById(R.id.rbLikeTeacher)).setRating(5);
        ((EditText) a.findViewById(R.id.etRecommend)).setText("老师讲得很好");
        a.findViewById(R.id.tb_submit).performClick();
        awaitRequests();

        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // A successful submit finishes the activity.
        assertTrue(a.isFinishing());
        JsonObject stored = server.find("classroom_evaluations", "student_curriculum_log_id", "47");
        assertNotNull(stored);
        // jiangjie holds the rbKnowledgeExplanation rating and youmogan the rbSenseOfHumor one, as
        // the values 5 and 4 show.
        assertEquals(5, stored.get("jiangjie").getAsInt());
        assertEquals(4, stored.get("youmogan").getAsInt());
        assertEquals("4.5", stored.get("avg_score").getAsString());
        assertEquals("老师讲得很好", stored.get("comment").getAsString());
    }

    @Test
    public void anExistingEvaluationIsShownReadOnly() {
        // Seeded for user 1001; its avg_score 3.5 is (3+2+4+5)/4.
        JsonObject ev = new JsonObject();
        ev.addProperty("id", 1);
        ev.addProperty("user_id", 1001);
        ev.addProperty("student_curriculum_log_id", "47");
        ev.addProperty("jiangjie", 3);
        ev.addProperty("youmogan", 2);
        ev.addProperty("zhidao", 4);
        ev.addProperty("xihuanlaoshi", 5);
        ev.addProperty("avg_score", "3.5");
        ev.addProperty("comment", "上次的评价");
        server.list("classroom_evaluations").add(ev);

        StudentCourseEvaluationActivity a = open();

        RatingBar humor = a.findViewById(R.id.rbSenseOfHumor);
        // Indicator mode makes the bar read-only; the values come from the stored record, e.g.
        // youmogan 2 on rbSenseOfHumor and xihuanlaoshi 5 on rbLikeTeacher.
        assertTrue(humor.isIndicator());
        assertEquals(2f, humor.getRating(), 0f);
        assertEquals(5f, ((RatingBar) a.findViewById(R.id.rbLikeTeacher)).getRating(), 0f);
        EditText comment = a.findViewById(R.id.etRecommend);
        assertEquals("上次的评价", comment.getText().toString());
        // The comment is disabled and the submit button hidden, so nothing can be sent again.
        assertFalse(comment.isEnabled());
        assertEquals(View.GONE, a.findViewById(R.id.tb_submit).getVisibility());
    }

    @Test
    public void anUnratedItemIsRefused() {
        StudentCourseEvaluationActivity a = open();
        ((RatingBar) a.findViewById(R.id.rbKnowledgeExplanation)).setRating(5);

        a.findViewById(R.id.tb_submit).performClick();
        awaitRequests();

        // The refusal toast shows, the activity stays open and the server stores nothing.
        assertEquals("请为每一项打分", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals(0, server.list("classroom_evaluations").size());
    }
}
