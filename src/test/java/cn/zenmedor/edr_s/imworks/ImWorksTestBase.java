package cn.zenmedor.edr_s.imworks;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;


import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.zenmedor.edr_s.ServerTestBase;
import cn.zenmedor.edr_s.modules.im.presenter.ConversationPresenter;

/** Helpers of the messages tab and works square tests. */
public abstract class ImWorksTestBase extends ServerTestBase {
    static final String STUDENT_PHONE = "13800000001";
    static final String STUDENT_IM = "stu1001";
    static final String TEACHER_IM = "13900000001_2001";

    /** Runs requests, posted IM callbacks and background uploads until cond holds (10 s at most). */
    static void waitFor(BooleanSupplier cond) {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            settle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) fail("condition not reached");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static void settle() {
        awaitRequests();
        idle();
    }

    /** Another user sends a custom IM message (the app's JSON payload) to the student. */
    static V2TIMMessage deliver(String from, String name, String json) {
        return deliverTo(STUDENT_IM, from, name, json);
    }

    static V2TIMMessage deliverTo(String to, String from, String name, String json) {
        return V2TIMManager.getInstance().deliverCustomMessage(from, name, "", to, json.getBytes(StandardCharsets.UTF_8));
    }

    static String textJson(String text) {
        return "{\"type\":1,\"text\":\"" + text + "\"}";
    }

    /** Texts of all TextViews under v, in layout order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    static RecyclerView.Adapter<?> adapter(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    /** Lays out a RecyclerView so its rows exist, and returns row i. */
    static View row(View root, int id, int i) {
        View row = row((RecyclerView) root.findViewById(id), i);
        if (row == null) fail("row " + i + " not laid out");
        return row;
    }

    static Intent nextStarted(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static Fragment child(Fragment parent, Class<?> type) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return f;
        return null;
    }

    static JsonObject find(String key, String field, Object value) {
        return server.find(key, field, value);
    }

    static int count(String key, String field, Object value) {
        int n = 0;
        for (JsonElement e : server.list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(String.valueOf(value))) n++;
        }
        return n;
    }

    static JsonArray list(String key) {
        return server.list(key);
    }

    /** Logs the student in and into IM the way the messages tab does on start. */
    static void imLogin() {
        logIn(STUDENT_PHONE);
        // what ConversationFragment does on start: init the IM SDK and log in with the server's signature
        ConversationPresenter p = new ConversationPresenter(new cn.zenmedor.edr_s.modules.im.viewfeatures.ConversationView() {
            public void updateConversationList(List<com.tencent.imsdk.v2.V2TIMConversation> l, boolean f, boolean a) { }
            public void updateProgressView(boolean b) { }
            public void onKickedOffline() { }
            public void message(String m) { }
            public void errorData(boolean b) { }
        });
        p.start();
        p.loginTIM();
        settle();
    }

}
