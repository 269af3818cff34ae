/*
 * Drives the one-to-one ChatActivity under Robolectric with the student already logged in to IM.
 * Each test opens a chat through openChat, acts on the screen as a user would, and then checks
 * three places: the chat's adapter data, read through messages(), the fake server's stored JSON,
 * and the IM SDK's own message state. Every UI step is followed by settle or waitFor so that
 * requests, posted callbacks and uploads finish before the assertions run. Each test destroys its
 * controller at the end.
 */
package cn.zenmedor.edr_s.imworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.modules.im.activity.ChatActivity;
import cn.zenmedor.edr_s.modules.im.activity.ChattingRecordActivity;
import cn.zenmedor.edr_s.modules.im.entity.message.EmotionMessage;
import cn.zenmedor.edr_s.modules.im.entity.message.IMMessage;
import cn.zenmedor.edr_s.modules.im.entity.message.ImageMessage;
import cn.zenmedor.edr_s.modules.im.entity.message.TextMessage;
import cn.zenmedor.edr_s.modules.im.fragment.RecordAllFragment;
import cn.zenmedor.edr_s.modules.im.fragment.RecordMediaFragment;

/** One-to-one chat and the chat records. */
public class ImChatTest extends ImWorksTestBase {

    /**
     * ChatActivity is opened directly, not through the messages tab, so the IM SDK has to be
     * initialised and logged in as STUDENT_IM here before every test, or sends and deliveries
     * would have no session.
     */
    @Before
    public void logInToImAsTheMessagesTabDoes() {
        imLogin();
    }

    /**
     * setup() takes the activity through create, start and resume, and settle then lets its first
     * history load finish. The caller owns the returned controller and must destroy it.
     */
    private static ActivityController<ChatActivity> openChat(String peer) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("conversationUserId", peer).putExtra("faceUrl", "").putExtra("showName", "张老师");
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, i).setup();
        settle();
        return c;
    }

    /**
     * The cast is unchecked because the adapter is generic; the list is fetched again on each
     * call, so a later call sees messages added since.
     */
    @SuppressWarnings("unchecked")
    private static List<IMMessage> messages(Activity a) {
        return (List<IMMessage>) ((BaseQuickAdapter<?, ?>) adapter(a.getWindow().getDecorView(), R.id.recycler_view)).getData();
    }

    /**
     * The text is sent through the field's editor action, the path the keyboard's send key takes,
     * rather than through a button.
     */
    private static void typeAndSend(Activity a, String text) {
        EditText et = a.findViewById(R.id.et_content);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
        settle();
    }

    /** A typed text is sent to the teacher, shown, and mirrored to the server's chat records; the teacher's reply arrives. */
    @Test
    public void chat_sendText_andReceiveReply() {
        ActivityController<ChatActivity> c = openChat(TEACHER_IM);
        // The teacher's chat can already hold history from earlier deliveries, so the count is
        // taken before sending and the check is relative to it.
        int before = messages(c.get()).size();
        typeAndSend(c.get(), "老师好");

        List<IMMessage> msgs = messages(c.get());
        assertEquals(before + 1, msgs.size());
        IMMessage sent = msgs.get(msgs.size() - 1);
        assertTrue(sent instanceof TextMessage && sent.self);
        assertEquals("老师好", sent.message.text);
        // The server record is matched by request_id against the SDK message ID, which ties the
        // mirrored record to this exact message.
        JsonObject record = find("imworks_records", "request_id", sent.getMsgID());
        assertEquals(STUDENT_IM, record.get("from_im_account").getAsString());
        assertEquals("老师好", record.get("content").getAsString());

        // deliver injects a custom message from the teacher as if it had arrived over IM; settle
        // lets the chat's listener append it as the last row.
        deliver(TEACHER_IM, "张老师", textJson("你好呀"));
        settle();
        IMMessage reply = messages(c.get()).get(messages(c.get()).size() - 1);
        assertFalse(reply.self);
        assertEquals("你好呀", reply.message.text);
        c.destroy();
    }

    /** Rule: blank text is not sent, and the field is cleared. */
    @Test
    public void chat_blankText_notSent() {
        // A fresh peer with no history is used so that an empty list proves nothing was sent.
        ActivityController<ChatActivity> c = openChat("13900000021_2021");
        typeAndSend(c.get(), "   ");
        assertTrue(messages(c.get()).isEmpty());
        assertEquals("", ((EditText) c.get().findViewById(R.id.et_content)).getText().toString());
        c.destroy();
    }

    /** The chat opens on the latest 20 messages; pulling loads the older ones and then stops. */
    @Test
    public void chat_historyPagesBack() {
        String peer = "13900000022_2022";
        // Twenty-five messages exist before the chat opens; the first page holds the newest 20, so
        // the oldest one shown is number 25 − 20 + 1 = 6.
        for (int i = 1; i <= 25; i++) deliver(peer, "赵老师", textJson("第" + i + "条"));
        ActivityController<ChatActivity> c = openChat(peer);
        assertEquals(20, messages(c.get()).size());
        assertEquals("第6条", messages(c.get()).get(0).message.text);

        ((cn.zenmedor.edr_s.modules.im.activity.ChatActivity) c.get()).onRefresh(c.get().findViewById(R.id.refresh_layout));
        settle();
        assertEquals(25, messages(c.get()).size());
        assertEquals("第1条", messages(c.get()).get(0).message.text);
        assertEquals("第25条", messages(c.get()).get(24).message.text);
        c.destroy();
    }

    /** Recalling an own message marks it in the chat and the server drops it from the records. */
    @Test
    public void chat_recallOwnMessage() {
        String peer = "13900000023_2023";
        ActivityController<ChatActivity> c = openChat(peer);
        typeAndSend(c.get(), "发错了");
        // The peer is fresh, so the sent message is the only one, at index 0.
        IMMessage sent = messages(c.get()).get(0);

        // The long-press handler sits on the bubble, the first child of the row's container, not
        // on the row itself.
        View bubble = ((android.view.ViewGroup) row(c.get().getWindow().getDecorView(), R.id.recycler_view, 0).findViewById(R.id.container)).getChildAt(0);
        bubble.performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem recall = null;
        // The recall item is found by its title rather than its position; if no item matches,
        // recall stays null.
        for (int i = 0; i < menu.getMenu().size(); i++) if ("撤回".contentEquals(menu.getMenu().getItem(i).getTitle())) recall = menu.getMenu().getItem(i);
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(recall);
        // The revoke reaches the server asynchronously, so the test waits until the mirrored
        // record's revoked flag is true.
        waitFor(() -> find("imworks_records", "request_id", sent.getMsgID()).get("revoked").getAsBoolean());

        assertTrue(messages(c.get()).get(0).isRevoked());
        // The SDK message is checked for the local-revoked status, in addition to the wrapper's
        // flag.
        assertEquals(V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED, sent.getTIMMessage().getStatus());
        assertTrue(texts(row(c.get().getWindow().getDecorView(), R.id.recycler_view, 0)).contains("撤回了一条消息"));
        c.destroy();
    }

    /** A sticker from the library (EmotionResourceDialog) is sent as an emotion message. */
    @Test
    public void chat_sendsStickerFromLibrary() {
        // The emotion button opens the sticker dialog, which loads its list from the server; the
        // test waits for the three stickers and taps the second one (index 1).
        ActivityController<ChatActivity> c = openChat("13900000024_2024");
        tap(c.get().findViewById(R.id.ib_input_emotion));
        Dialog d = ShadowDialog.getLatestDialog();
        View root = d.getWindow().getDecorView();
        waitFor(() -> ((BaseQuickAdapter<?, ?>) adapter(root, R.id.recycler_view)).getData().size() == 3);
        tap(row(root, R.id.recycler_view, 1));
        settle();

        IMMessage sent = messages(c.get()).get(0);
        assertTrue(sent instanceof EmotionMessage);
        assertEquals("http://pic.example/emotion/2.gif", sent.message.url);
        // Picking a sticker also closes the dialog.
        assertFalse(d.isShowing());
        c.destroy();
    }

    /** A picked photo is uploaded to OSS and sent as an image message with its size. */
    @Test
    public void chat_sendsPickedImageThroughOss() throws Exception {
        // A real 30×20 PNG is written so the app can read its dimensions; these come back as
        // imageWidth 30 and imageHeight 20.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ActivityController<ChatActivity> c = openChat("13900000025_2025");
        ArrayList<String> images = new ArrayList<>();
        images.add(photo.getAbsolutePath());
        // The camera button opens a chooser dialog, and its album button starts
        // MultipleAlbumsActivity. receiveResult then hands back the path list under "images" as if
        // the user had picked it.
        tap(c.get().findViewById(R.id.ib_input_camera));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tb_album));
        Intent album = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(cn.zenmedor.edr_s.modules.album.activity.MultipleAlbumsActivity.class.getName(), album.getComponent().getClassName());
        shadowOf(c.get()).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("images", images));
        waitFor(() -> !messages(c.get()).isEmpty());

        IMMessage sent = messages(c.get()).get(0);
        assertTrue(sent instanceof ImageMessage);
        // The uploaded object name keeps the file name after an underscore-joined prefix inside
        // the user's folder, so only the start and the end are checked.
        assertTrue(sent.message.url, sent.message.url.startsWith("http://pic.server.example/person/file/1001/"));
        assertTrue(sent.message.url.endsWith("_pick.png"));
        assertEquals(30, sent.message.imageWidth);
        assertEquals(20, sent.message.imageHeight);
        // The host part is cut off the URL to get the object key with its leading slash, which is
        // how the fake OSS store indexes uploads.
        assertNotNull(server.obj("oss_objects").get("/" + sent.message.url.substring("http://pic.server.example/".length())));
        c.destroy();
    }


    /** A picked video is uploaded (resumable OSS upload, with the progress dialog) and then sent as a video message. */
    @Test
    public void chat_sendsPickedVideoAfterUpload() throws Exception {
        // 300 × 1024 = 307200 zero bytes, enough to go through the resumable upload with its
        // progress dialog.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[300 * 1024]);
        }
        ActivityController<ChatActivity> c = openChat("13900000027_2027");
        cn.zenmedor.edr_s.modules.album.entity.VideoBean video = new cn.zenmedor.edr_s.modules.album.entity.VideoBean();
        video.path = clip.getAbsolutePath();
        video.name = "clip.mp4";
        ArrayList<cn.zenmedor.edr_s.modules.album.entity.VideoBean> videos = new ArrayList<>();
        videos.add(video);
        tap(c.get().findViewById(R.id.ib_input_video));
        Intent album = shadowOf(c.get()).getNextStartedActivity();
        // maxNum 1 limits the album to a single video.
        assertEquals(1, album.getIntExtra("maxNum", 0));
        shadowOf(c.get()).receiveResult(album, Activity.RESULT_OK, new Intent().putExtra("videos", videos));
        // The progress dialog is checked right after the result arrives, before the upload has
        // been pumped to completion.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> !messages(c.get()).isEmpty());

        IMMessage sent = messages(c.get()).get(0);
        assertTrue(sent instanceof cn.zenmedor.edr_s.modules.im.entity.message.VideoMessage);
        // Unlike the image, the video object keeps the plain file name, with no prefix.
        assertEquals("http://pic.server.example/person/file/1001/clip.mp4", sent.message.url);
        // The fake OSS keeps content as Base64, so decoding it must give back the 307200 bytes
        // that were written.
        assertEquals(300 * 1024, java.util.Base64.getDecoder().decode(
                server.obj("oss_objects").get("/person/file/1001/clip.mp4").getAsString()).length);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        c.destroy();
    }

    /** A recorded voice message is uploaded and sent with its length in seconds. */
    @Test
    public void chat_sendsRecordedVoice() throws Exception {
        // The permission is granted up front so the recorder starts without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        ActivityController<ChatActivity> c = openChat("13900000028_2028");
        tap(c.get().findViewById(R.id.ib_input_voice));
        Dialog voice = ShadowDialog.getLatestDialog();
        // The first tap on the record button starts recording, and the second one stops it and
        // sends.
        tap(voice.findViewById(R.id.tb_record));
        // what the microphone wrote: 3.5 s of audio
        File recorded = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voice_record.m4a");
        try (FileOutputStream out = new FileOutputStream(recorded)) {
            out.write(new byte[2048]);
        }
        // MediaPlayer's shadow is told the file lasts 3500 ms, so the app reads that duration when
        // it measures the recording.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(RuntimeEnvironment.getApplication(), android.net.Uri.parse(recorded.getAbsolutePath())),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3500, 0));
        tap(voice.findViewById(R.id.tb_record));
        waitFor(() -> !messages(c.get()).isEmpty());

        IMMessage sent = messages(c.get()).get(0);
        assertTrue(sent instanceof cn.zenmedor.edr_s.modules.im.entity.message.VoiceMessage);
        // 3500 ms is sent as "3" seconds, so the fraction is dropped rather than rounded up.
        assertEquals("3", sent.message.text);
        assertTrue(sent.message.url.endsWith("_voice_record.m4a"));
        c.destroy();
    }
}
