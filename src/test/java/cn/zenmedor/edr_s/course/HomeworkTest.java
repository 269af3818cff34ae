/*
 * Exercises the homework list and each homework's chat: listing states, showing and paging the
 * thread, sending text, pictures and voice, and recalling a message. openChat builds the list,
 * taps a row and builds the chat from the started intent. thread reads the server's stored
 * messages for one homework, so a test can check what the chat really sent. Row 0 opens the empty
 * thread 501 and row 1 the three-message thread 502. Uploads are awaited by polling with waitFor.
 * The voice tests register a file with ShadowMediaPlayer so its duration or failure is fixed
 * beforehand.
 */
package cn.zenmedor.edr_s.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.album.activity.MultipleAlbumsActivity;
import cn.zenmedor.edr_s.modules.course.homework.activity.HomeworkDetailActivity;
import cn.zenmedor.edr_s.modules.course.homework.activity.HomeworkListActivity;
import cn.zenmedor.edr_s.modules.course.homework.entity.HomeworkMessage;

public class HomeworkTest extends CourseTestBase {

    /** Opens the homework list, then the chat of the row at this position. */
    HomeworkDetailActivity openChat(int row) {
        HomeworkListActivity list = Robolectric.buildActivity(HomeworkListActivity.class).setup().get();
        awaitRequests();
        // A view id of 0 makes tap press the whole row instead of a child view.
        tap(list.findViewById(R.id.recycler_view), row, 0);
        Intent intent = started(list, HomeworkDetailActivity.class);
        HomeworkDetailActivity chat = Robolectric.buildActivity(HomeworkDetailActivity.class, intent).setup().get();
        awaitRequests();
        return chat;
    }

    /**
     * Collects the messages of one homework, matched by curriculum_homework_student_id, in the
     * server list's order, so the last appended message has the highest index.
     */
    static List<JsonObject> thread(int homeworkStudentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.list("homework_messages")) {
            if (e.getAsJsonObject().get("curriculum_homework_student_id").getAsInt() == homeworkStudentId) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /**
     * Polls for up to 15000 ms; each round fails the test once the deadline has passed, lets
     * requests finish, then sleeps 10 ms. The closing awaitRequests lets the screen handle the
     * last response before assertions. An interrupt is rethrown unchecked, so waitFor needs no
     * throws clause.
     */
    static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            awaitRequests();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        awaitRequests();
    }

    /**
     * Fires IME_ACTION_SEND on the input, the keyboard action the chat sends on, then awaits the
     * request it starts.
     */
    static void send(HomeworkDetailActivity chat, String text) {
        EditText input = chat.findViewById(R.id.et_content);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        awaitRequests();
    }

    /** The list shows each homework's state; its chat shows the thread, sides by sender, and sends text. */
    @Test
    public void homeworkListOpensChatWhichSendsText() {
        logIn("13800000001");
        HomeworkListActivity list = Robolectric.buildActivity(HomeworkListActivity.class).setup().get();
        awaitRequests();
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals("未提交", ((TextView) row(rows, 0).findViewById(R.id.tb_state)).getText().toString());
        assertEquals("已点评", ((TextView) row(rows, 1).findViewById(R.id.tb_state)).getText().toString());

        // Thread 502 holds 3 messages: index 1 is the user's own, index 2 the other side's.
        HomeworkDetailActivity chat = openChat(1);
        RecyclerView messages = chat.findViewById(R.id.recycler_view);
        assertEquals(3, count(messages));
        assertEquals(HomeworkMessage.SELF, messages.getAdapter().getItemViewType(1));
        assertEquals(HomeworkMessage.OTHER, messages.getAdapter().getItemViewType(2));

        send(chat, "我画好了");
        assertEquals(4, count(messages));
        assertEquals("我画好了", ((TextView) row(messages, 3).findViewById(R.id.tv_content_text)).getText().toString());
        // The new message is the fourth stored in thread 502, and reopening the chat loads 4 rows,
        // so it was saved on the server and not only added on screen.
        assertEquals("我画好了", thread(502).get(3).get("content").getAsString());
        assertEquals(4, count(openChat(1).findViewById(R.id.recycler_view)));
    }

    /** The chat opens on the newest 20 messages; pulling down puts the older page above them. */
    @Test
    public void pullLoadsTheOlderPageAbove() {
        logIn("13800000001");
        // 22 copies of message 2 (the other side's), with ids 100 to 121, make 25 messages. The
        // newest 20 are 消息2 to 消息21, so the oldest five, the 3 seeded ones plus 消息0 and 消息1, wait
        // for the pull.
        for (int i = 0; i < 22; i++) {
            JsonObject m = thread(502).get(2).deepCopy();
            m.addProperty("id", 100 + i);
            m.addProperty("content", "消息" + i);
            server.list("homework_messages").add(m);
        }
        HomeworkDetailActivity chat = openChat(1);
        RecyclerView messages = chat.findViewById(R.id.recycler_view);
        assertEquals(20, count(messages));
        assertEquals("消息2", ((HomeworkMessage) ((BaseQuickAdapter<?, ?>) messages.getAdapter()).getData().get(0)).content);

        ((SmartRefreshLayout) chat.findViewById(R.id.refresh_layout)).autoRefresh();
        idle();
        awaitRequests();
        assertEquals(25, count(messages));
        // After the pull, 20 + 5 = 25 rows, and the first is the oldest seeded message.
        assertEquals("请画一只纽扣鸭子", ((HomeworkMessage) ((BaseQuickAdapter<?, ?>) messages.getAdapter()).getData().get(0)).content);
    }

    /** Blank text is not sent; the box is cleared. */
    @Test
    public void blankTextIsNotSent() {
        logIn("13800000001");
        HomeworkDetailActivity chat = openChat(1);
        // For whitespace-only text, the thread stays at its 3 stored messages and the box is
        // emptied anyway.
        send(chat, "   ");
        assertEquals(3, thread(502).size());
        assertEquals("", ((EditText) chat.findViewById(R.id.et_content)).getText().toString());
    }

    /** Handing in a picture uploads it to OSS and sends its URL; the homework then waits for marking. */
    @Test
    public void pictureIsUploadedAndSentAsHomework() throws IOException {
        logIn("13800000001");
        HomeworkDetailActivity chat = openChat(0);
        tap(chat.findViewById(R.id.tb_upload_homework));
        Intent album = started(chat, MultipleAlbumsActivity.class);
        // Homework accepts up to 9 album pictures.
        assertEquals(9, album.getIntExtra("maxNum", 0));

        // The space in "my work.jpg" does not reach the URL, which must end in _mywork.jpg; four
        // raw bytes are enough content for this upload.
        File picture = new File(chat.getCacheDir(), "my work.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        ArrayList<String> images = new ArrayList<>();
        images.add(picture.getAbsolutePath());
        // The album's reply is fed back as an activity result carrying the chosen paths under
        // images.
        shadowOf(chat).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("images", images));
        // Polls until thread 501 holds the single message the upload leads to.
        waitFor(() -> thread(501).size() == 1);

        JsonObject sent = thread(501).get(0);
        assertEquals("2", sent.get("content_type").getAsString());
        String url = sent.get("content").getAsString();
        // content_type "2" marks a picture; the URL sits under /person/file/1001/, and its path
        // without the host is the key the OSS object was stored under.
        assertTrue(url, url.startsWith("http://pic.media.example/person/file/1001/") && url.endsWith("_mywork.jpg"));
        assertTrue(server.obj("oss_objects").has(url.substring("http://pic.media.example".length())));
        // Handing in moves homework 501 to status 2, and the chat shows the one sent row.
        assertEquals(2, server.find("homeworks", "curriculum_homework_student_id", 501).get("status").getAsInt());
        assertEquals(1, count(chat.findViewById(R.id.recycler_view)));
    }

    /** Puts the recording the voice dialog writes in place; returns it as a media source. */
    private static DataSource voiceFile(HomeworkDetailActivity chat) throws IOException {
        // The file goes to the cache path voice_record.m4a, so what is registered with the media
        // player applies to the recording. The 3 bytes are never decoded, because
        // ShadowMediaPlayer answers from what was registered for this source.
        File voice = new File(chat.getCacheDir(), "voice_record.m4a");
        try (FileOutputStream out = new FileOutputStream(voice)) {
            out.write(new byte[]{5, 6, 7});
        }
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(voice.getAbsolutePath()));
    }

    /** Records for three seconds through the voice dialog. */
    private static void recordThreeSeconds(HomeworkDetailActivity chat) {
        // The first press on tb_record starts recording, idleFor moves the main looper clock 3
        // seconds, and the second press stops it.
        tap(chat.findViewById(R.id.ib_voice));
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        tap(dialog.findViewById(R.id.tb_record));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(dialog.findViewById(R.id.tb_record));
    }

    /** A recorded voice message is uploaded and sent with its length in seconds. */
    @Test
    public void voiceIsRecordedUploadedAndSent() throws IOException {
        logIn("13800000001");
        // RECORD_AUDIO is granted before the chat opens so the voice dialog can record.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HomeworkDetailActivity chat = openChat(0);
        // The registered duration is 4000 ms with no preparation delay, so the sent length is 4
        // seconds although only 3 seconds passed on the clock.
        ShadowMediaPlayer.addMediaInfo(voiceFile(chat), new ShadowMediaPlayer.MediaInfo(4000, 0));

        recordThreeSeconds(chat);
        waitFor(() -> thread(501).size() == 1);

        JsonObject sent = thread(501).get(0);
        assertEquals("3", sent.get("content_type").getAsString());
        // addition_info carries the length in seconds: 4000 ms / 1000 = 4.
        assertEquals("4", sent.get("addition_info").getAsString());
        assertTrue(sent.get("content").getAsString().endsWith("_voice_record.m4a"));
    }

    /** A recording that can't be read is not sent. */
    @Test
    public void unreadableVoiceIsNotSent() throws IOException {
        logIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        HomeworkDetailActivity chat = openChat(0);
        // The media player raises IOException for this source, so the recording's length can't be
        // read.
        ShadowMediaPlayer.addException(voiceFile(chat), new IOException("unreadable"));

        recordThreeSeconds(chat);
        awaitRequests();
        assertEquals(0, thread(501).size());
    }

    /** Long-pressing an own message offers 撤回; the recalled message is shown as text. */
    @Test
    public void ownMessageIsRecalled() {
        logIn("13800000001");
        HomeworkDetailActivity chat = openChat(1);
        RecyclerView messages = chat.findViewById(R.id.recycler_view);
        // Message 1 of thread 502 is the user's own picture message; the long press goes to its
        // image view.
        row(messages, 1).findViewById(R.id.iv_content_image).performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals("撤回", menu.getMenu().getItem(0).getTitle().toString());
        // The first menu item's listener is called through the shadow, as a tap on that item
        // would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        awaitRequests();

        assertEquals(1, thread(502).get(1).get("is_recall").getAsInt());
        TextView text = row(messages, 1).findViewById(R.id.tv_content_text);
        // The same row now shows the recall text in its text view in place of the image.
        assertEquals("你撤回了一条消息", text.getText().toString());
    }
}
