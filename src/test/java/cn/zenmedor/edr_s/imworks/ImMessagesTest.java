/*
 * Exercises MainActivity's messages tab (tab index 3): its IMMainFragment holds a conversation
 * page and a teacher contacts page. Each test logs a student in, seeds conversations with deliver
 * or deliverTo, and opens the tab. It then finds the inner fragments through imTab and child, and
 * checks rows, the unread badge, toasts and the IM SDK's login status. Conversation data arrives
 * asynchronously, so waitFor gates each check on the adapter actually holding the expected rows.
 */
package cn.zenmedor.edr_s.imworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.im.activity.ChatActivity;
import cn.zenmedor.edr_s.modules.im.fragment.ContactsFragment;
import cn.zenmedor.edr_s.modules.im.fragment.ConversationFragment;
import cn.zenmedor.edr_s.modules.im.fragment.IMMainFragment;
import cn.zenmedor.edr_s.modules.main.activity.MainActivity;
import cn.zenmedor.edr_s.modules.start.entity.User;

/** The messages tab, its conversation list and the teacher contacts. */
public class ImMessagesTest extends ImWorksTestBase {

    /**
     * The test keeps the logged-in user so a test can change its IM signature before the tab
     * opens.
     */
    private User user;

    @Before
    public void logInStudent() {
        user = logIn(STUDENT_PHONE);
    }

    /**
     * The fragment is looked up among the activity's own fragments. An AssertionError is thrown if
     * the tab was never attached, which fails the test clearly instead of with a null pointer.
     */
    private static IMMainFragment imTab(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof IMMainFragment) return (IMMainFragment) f;
        throw new AssertionError("no messages tab");
    }

    /** The unread badge on the messages tab. */
    private static TextView badge(MainActivity a) {
        com.google.android.material.tabs.TabLayout tabs = mainTabs(a.getWindow().getDecorView());
        return tabs.getTabAt(3).getCustomView().findViewById(R.id.tv_num);
    }

    /** MainActivity's own five-tab bar (the IM tab has a tab bar with the same id). */
    private static com.google.android.material.tabs.TabLayout mainTabs(View v) {
        if (v instanceof com.google.android.material.tabs.TabLayout && ((com.google.android.material.tabs.TabLayout) v).getTabCount() == 5) {
            return (com.google.android.material.tabs.TabLayout) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                com.google.android.material.tabs.TabLayout t = mainTabs(((android.view.ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * A linear scan by user ID that returns -1 while the conversation has not been loaded, which
     * lets waitFor poll it.
     */
    @SuppressWarnings("unchecked")
    private static int indexOfPeer(BaseQuickAdapter<?, ?> adapter, String peer) {
        List<V2TIMConversation> data = (List<V2TIMConversation>) adapter.getData();
        for (int i = 0; i < data.size(); i++) if (peer.equals(data.get(i).getUserID())) return i;
        return -1;
    }

    /** The tab logs in to IM with the server's signature, lists the teacher's conversation (50 a page) and reports the login. */
    @Test
    public void messagesTab_logsInAndListsConversations() {
        String peer = "13900000011_2011";
        // Fifty filler conversations come from distinct senders (i = 0 gives "13900001100_3000").
        // With the peer that makes 51, so a full first page of 50 leaves more to load.
        for (int i = 0; i < 50; i++) deliver("13900001" + (100 + i) + "_" + (3000 + i), "老师" + i, textJson("你好"));
        deliver(peer, "刘老师", textJson("明天见"));
        ActivityController<MainActivity> c = MainTabs.openTab(3);
        IMMainFragment im = imTab(c.get());
        // The inner tab bar's titles are the conversation page first and the teachers page second.
        assertEquals("消息", ((com.google.android.material.tabs.TabLayout) im.getView().findViewById(R.id.tab_layout)).getTabAt(0).getText());
        assertEquals("老师", ((com.google.android.material.tabs.TabLayout) im.getView().findViewById(R.id.tab_layout)).getTabAt(1).getText());
        ConversationFragment conv = (ConversationFragment) child(im, ConversationFragment.class);
        View v = conv.getView();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) adapter(v, R.id.recycler_view);
        waitFor(() -> indexOfPeer(adapter, peer) >= 0);

        assertEquals(V2TIMManager.V2TIM_STATUS_LOGINED, V2TIMManager.getInstance().getLoginStatus());
        View row = row(v, R.id.recycler_view, indexOfPeer(adapter, peer));
        assertTrue(texts(row).contains("刘老师"));
        assertTrue(texts(row).contains("明天见"));
        // The unread dot is shown because the peer's conversation has not been opened yet.
        assertEquals(View.VISIBLE, row.findViewById(R.id.view_point_unread).getVisibility());
        // layout_status is the kicked-offline banner; it stays hidden while logged in.
        assertEquals(View.GONE, v.findViewById(R.id.layout_status).getVisibility());
        assertEquals(View.VISIBLE, badge(c.get()).getVisibility());
        // The server has to have logged the student's IM login.
        assertNotNull(find("imworks_im_login_logs", "im_account", STUDENT_IM));

        // The first page is exactly 50. Laying out row 49, the last one, is done only for its side
        // effect: it triggers loading the next page, so the size must grow past 50.
        assertEquals(50, adapter.getData().size());
        row(v, R.id.recycler_view, 49);
        waitFor(() -> adapter.getData().size() > 50);
    }

    /** Search filters the loaded conversations by name; a tap marks them read and opens the chat. */
    @Test
    public void search_filtersByName_andTapOpensChat() {
        String peer = "13900000012_2012";
        deliver(peer, "周老师", textJson("作业收到"));
        ActivityController<MainActivity> c = MainTabs.openTab(3);
        ConversationFragment conv = (ConversationFragment) child(imTab(c.get()), ConversationFragment.class);
        View v = conv.getView();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) adapter(v, R.id.recycler_view);
        waitFor(() -> indexOfPeer(adapter, peer) >= 0);

        ((EditText) v.findViewById(R.id.et_search)).setText("周老");
        BaseQuickAdapter<?, ?> found = (BaseQuickAdapter<?, ?>) adapter(v, R.id.recycler_view_search);
        assertEquals(View.VISIBLE, v.findViewById(R.id.recycler_view_search).getVisibility());
        assertEquals(1, found.getData().size());
        tap(row(v, R.id.recycler_view_search, 0));
        settle();

        Intent chat = nextStarted(c.get());
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(peer, chat.getStringExtra("conversationUserId"));
        assertEquals("周老师", chat.getStringExtra("showName"));
        // The SDK is queried directly for up to 100 conversations to confirm the tapped one's
        // unread count fell to 0. The assertion runs inside the callback, and settle afterwards
        // lets a posted callback run.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new com.tencent.imsdk.v2.V2TIMValueCallback<com.tencent.imsdk.v2.V2TIMConversationResult>() {
            @Override
            public void onSuccess(com.tencent.imsdk.v2.V2TIMConversationResult r) {
                for (V2TIMConversation cv : r.getConversationList()) if (peer.equals(cv.getUserID())) assertEquals(0, cv.getUnreadCount());
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        settle();
    }

    /** Rule: the badge counts the unread messages of all conversations, also after a chat is read and a new message changes another. */
    @Test
    public void unreadBadge_sumsAllConversations() {
        // A second student whose IM account is stu1002 gets 2 messages from one teacher and 1 from
        // another, so the badge starts at 2 + 1 = 3.
        logIn("13800000002");
        deliverTo("stu1002", "13900000031_2031", "吴老师", textJson("一"));
        deliverTo("stu1002", "13900000031_2031", "吴老师", textJson("二"));
        deliverTo("stu1002", "13900000032_2032", "郑老师", textJson("三"));
        ActivityController<MainActivity> c = MainTabs.openTab(3);
        TextView badge = badge(c.get());
        // contentEquals is used because getText returns a CharSequence.
        waitFor(() -> "3".contentEquals(badge.getText()));
        View v = child(imTab(c.get()), ConversationFragment.class).getView();
        tap(row(v, R.id.recycler_view, indexOfPeer((BaseQuickAdapter<?, ?>) adapter(v, R.id.recycler_view), "13900000031_2031")));
        settle();
        // Opening the first teacher's chat clears its 2 unread, leaving 3 − 2 = 1; the new message
        // at 409 then gives 1 + 1 = 2.
        assertEquals("1", badge.getText().toString());
        deliverTo("stu1002", "13900000032_2032", "郑老师", textJson("四"));
        settle();
        assertEquals("2", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    /** Logged in elsewhere, the tab shows the banner; "重新登录" logs in to IM again. */
    @Test
    public void kickedOffline_bannerAndRelogin() {
        ActivityController<MainActivity> c = MainTabs.openTab(3);
        View v = child(imTab(c.get()), ConversationFragment.class).getView();
        // The test waits for the login first, so that the kick changes the status from logged in
        // to logged out.
        waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        V2TIMManager.getInstance().kickOffline();
        settle();
        assertEquals(View.VISIBLE, v.findViewById(R.id.layout_status).getVisibility());
        assertEquals("当前账号已在其他地方登录", ((TextView) v.findViewById(R.id.tv_login_status)).getText().toString());
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().getLoginStatus());
        // tb_login is the banner's re-login button; tapping it must bring the status back to
        // logged in.
        tap(v.findViewById(R.id.tb_login));
        settle();
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGINED, V2TIMManager.getInstance().getLoginStatus());
    }

    /** Rule: without the IM signature the login is refused and the tab says why. */
    @Test
    public void imLoginWithoutSignature_showsFailure() {
        // An empty signature is saved on the logged-in user, so the tab's IM login starts without
        // one and the failure code appears in a toast.
        user.im_autograph = "";
        UserDaoHelper.updateLoginUser(user);
        MainTabs.openTab(3);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("通讯连接失败 code:6017", ShadowToast.getTextOfLatestToast());
    }

    /** The teacher page shows the class time, the teacher then the head teacher; a tap opens the chat. */
    @Test
    public void contacts_showClassAndTeachers_andTapOpensChat() {
        ActivityController<MainActivity> c = MainTabs.openTab(3);
        IMMainFragment im = imTab(c.get());
        ((androidx.viewpager.widget.ViewPager) im.getView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        settle();
        ContactsFragment contacts = (ContactsFragment) child(im, ContactsFragment.class);
        View v = contacts.getView();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) adapter(v, R.id.recycler_view);
        // The two expected rows are the teacher first and the head teacher second.
        waitFor(() -> adapter.getData().size() == 2);

        assertEquals("周三", ((TextView) v.findViewById(R.id.tv_week)).getText().toString());
        assertEquals("18:00-19:00", ((TextView) v.findViewById(R.id.tv_date_interval)).getText().toString());
        assertTrue(texts(row(v, R.id.recycler_view, 0)).contains("张老师"));
        assertTrue(texts(row(v, R.id.recycler_view, 1)).contains("陈班主任"));
        waitFor(() -> V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED);
        tap(row(v, R.id.recycler_view, 0));
        Intent chat = nextStarted(c.get());
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(TEACHER_IM, chat.getStringExtra("conversationUserId"));
    }

    /** Rule: a student without a class gets the server's message and an empty list. */
    @Test
    public void contacts_withoutClass_showsServerMessage() {
        // This second student has no class, so the server answers the contacts request with a
        // message instead of teachers.
        logIn("13800000002");
        ActivityController<MainActivity> c = MainTabs.openTab(3);
        IMMainFragment im = imTab(c.get());
        ((androidx.viewpager.widget.ViewPager) im.getView().findViewById(R.id.view_pager)).setCurrentItem(1, false);
        waitFor(() -> "暂无班级老师".equals(ShadowToast.getTextOfLatestToast()));
        View v = child(im, ContactsFragment.class).getView();
        assertTrue(((BaseQuickAdapter<?, ?>) adapter(v, R.id.recycler_view)).getData().isEmpty());
        // The class day stays empty because no class data arrived.
        assertFalse(((TextView) v.findViewById(R.id.tv_week)).getText().length() > 0);
    }
}
