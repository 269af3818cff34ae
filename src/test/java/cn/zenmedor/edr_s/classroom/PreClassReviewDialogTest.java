/*
 * Drives the pre-class review quiz against the fake server's questions 701 and 702 and its
 * classroom_answers list. pick lays out the dialog's option list and taps one part of an option
 * row; answer looks up what the server stored for student 1001. A type 6 broadcast opens
 * PreClassReviewDialogV2, which steps through the questions with its submit button, rejects a
 * wrong pick until it is corrected and sends nothing new when both questions are already answered.
 * The older PreClassReviewDialog is opened by calling the presenter directly.
 */
package cn.zenmedor.edr_s.classroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.course.classroomv2.activity.ClassroomActivity;
import cn.zenmedor.edr_s.modules.course.classroomv2.presenter.ClassroomPresenter;
import cn.zenmedor.edr_s.modules.course.classroomv2.widget.PreClassReviewDialog;
import cn.zenmedor.edr_s.modules.course.classroomv2.widget.PreClassReviewDialogV2;

/** The teacher's review broadcast (type 6) opens the quiz with the lesson's questions; the old one-question dialog has no opener and is opened through the presenter. */
public class PreClassReviewDialogTest extends ClassroomTestBase {

    private static void pick(Dialog d, int position, int viewId) {
        idle();
        RecyclerView rv = d.findViewById(R.id.rv_tests);
        // A RecyclerView creates view holders only during layout, so the list is measured at
        // exactly 1000 by 2000 pixels and laid out first; without this
        // findViewHolderForAdapterPosition would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        // position is the adapter index of the option; viewId selects the image or the text of
        // that row, and the tests use both.
        tap(rv.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
    }

    /**
     * Returns the first match, or null when none exists, so a caller reading fields from a missing
     * answer gets a NullPointerException.
     */
    private static JsonObject answer(String questionId) {
        for (com.google.gson.JsonElement e : server.list("classroom_answers")) {
            JsonObject a = e.getAsJsonObject();
            // question_id is compared as a string, which also matches the numeric ids seeded in
            // answeredQuestionsOpenNoQuiz.
            if (a.get("question_id").getAsString().equals(questionId) && a.get("user_id").getAsInt() == 1001) return a;
        }
        return null;
    }

    @Test
    public void answersEachQuestionAndSendsTheAnswers() {
        openClassroom("302");
        teacherSends(6, null);
        // The question list is fetched after the broadcast; the dialog is read only once that
        // request has finished.
        awaitRequests();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof PreClassReviewDialogV2);
        // The index label shows position and total, here the first of two questions.
        assertEquals("第1题/共2题", ((TextView) d.findViewById(R.id.tv_question_index)).getText().toString());

        pick(d, 1, R.id.iv_question);
        tap(d.findViewById(R.id.tb_submit));
        // A correct submit moves on to question 2, and on the last question the button takes the
        // final-submit label.
        assertEquals("第2题/共2题", ((TextView) d.findViewById(R.id.tv_question_index)).getText().toString());
        assertEquals("提交", ((TextView) d.findViewById(R.id.tb_submit)).getText().toString());
        pick(d, 2, R.id.tv_question);
        tap(d.findViewById(R.id.tb_submit));
        awaitRequests();

        // After the last submit the dialog closes and a completion toast shows.
        assertFalse(d.isShowing());
        assertEquals("已完成作答", ShadowToast.getTextOfLatestToast());
        assertEquals(1, answer("701").get("is_right").getAsInt());
        // The stored answer is the picked position plus one: position 2 gives 3, as position 1
        // gives 2 in the old dialog's test.
        assertEquals(3, answer("702").get("answer").getAsInt());
        assertEquals(1, answer("702").get("is_right").getAsInt());
    }

    @Test
    public void aWrongPickMustBeCorrectedAndTheFirstPickIsWhatIsSent() {
        openClassroom("302");
        teacherSends(6, null);
        awaitRequests();
        Dialog d = ShadowDialog.getLatestDialog();

        pick(d, 0, R.id.iv_question);
        tap(d.findViewById(R.id.tb_submit));
        // Position 0 is wrong for 701: a toast asks for another pick and the quiz stays on
        // question 1.
        assertEquals("回答错误，请重新选择答案", ShadowToast.getTextOfLatestToast());
        assertEquals("第1题/共2题", ((TextView) d.findViewById(R.id.tv_question_index)).getText().toString());

        pick(d, 1, R.id.iv_question);
        tap(d.findViewById(R.id.tb_submit));
        pick(d, 2, R.id.tv_question);
        tap(d.findViewById(R.id.tb_submit));
        awaitRequests();

        // The first pick (position 0, stored as 1) is what is sent, and is_right 2 marks it wrong
        // even though it was corrected later.
        assertEquals(1, answer("701").get("answer").getAsInt());
        assertEquals(2, answer("701").get("is_right").getAsInt());
    }

    @Test
    public void answeredQuestionsOpenNoQuiz() {
        openClassroom("302");
        // Both answers are seeded for student 1001 after the classroom opened but before the
        // broadcast, so only the lookup made on the broadcast sees them.
        for (String q : new String[]{"701", "702"}) {
            JsonObject ans = new JsonObject();
            ans.addProperty("question_id", Integer.parseInt(q));
            ans.addProperty("user_id", 1001);
            ans.addProperty("answer", 2);
            ans.addProperty("is_right", 1);
            server.list("classroom_answers").add(ans);
        }
        Dialog before = ShadowDialog.getLatestDialog();

        teacherSends(6, null);
        awaitRequests();

        // Identity comparison: the latest dialog is the same object as before, so no quiz was
        // opened.
        assertTrue(ShadowDialog.getLatestDialog() == before);
    }

    @Test
    public void theOldDialogSendsOneAnswer() {
        ClassroomActivity a = openClassroom("302").get();
        // Lesson 47 and slot 302 are passed to the presenter directly.
        new ClassroomPresenter(a).getAttendClassQuestion(47, "302");
        awaitRequests();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof PreClassReviewDialog);

        pick(d, 1, R.id.iv_question);
        tap(d.findViewById(R.id.tb_submit));
        awaitRequests();

        // Position 1 for question 701 is stored as answer 2 and marked right.
        assertEquals(2, answer("701").get("answer").getAsInt());
        assertEquals(1, answer("701").get("is_right").getAsInt());
    }
}
