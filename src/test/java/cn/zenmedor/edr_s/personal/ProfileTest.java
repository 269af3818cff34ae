/*
 * Covers the profile editors against the test server: the personal data form with preset or
 * uploaded avatars, the delivery details reached from it, and the baby info editor with its
 * confirmation screen. Each test fills form fields and taps save. It then reads user 1001 back
 * through stored() and, where it matters, checks the login user in the local database. The avatar
 * upload runs off the main thread, so that test polls the server's object store and then drains
 * the main looper before saving.
 */
package cn.zenmedor.edr_s.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import org.robolectric.shadows.ShadowDialog;

import cn.zenmedor.edr_s.R;
import cn.zenmedor.edr_s.greendao.helper.UserDaoHelper;
import cn.zenmedor.edr_s.modules.album.activity.MultipleAlbumsActivity;
import cn.zenmedor.edr_s.modules.personal.data.activity.CompleteAddressActivity;
import cn.zenmedor.edr_s.modules.personal.data.activity.PersonalDataActivity;
import cn.zenmedor.edr_s.modules.personal.home.BabyRemindCheckErrorActivity;
import cn.zenmedor.edr_s.modules.personal.home.PersonalBabyMessageEditActivity;

public class ProfileTest extends PersonalTestBase {

    /**
     * Reads user 1001 from the server on every call, so each assertion sees the latest save.
     */
    JsonObject stored() {
        return server.find("users", "user_id", 1001);
    }

    /** Profile: a preset avatar, a new nickname and sex are saved on the server and kept as the login user. */
    @Test
    public void profileIsSavedAndShownBack() {
        logIn("13800000001");
        PersonalDataActivity a = open(PersonalDataActivity.class);
        RecyclerView heads = a.findViewById(R.id.recycler_view);
        assertEquals(2, count(heads));
        // Tapping row 1 picks the second preset avatar.
        tap(row(heads, 1));
        ((EditText) a.findViewById(R.id.et_nick_name)).setText("王大明");
        tap(a, R.id.et_sex);
        Dialog sex = ShadowDialog.getLatestDialog();
        // The sex picker is a dialog, and choosing the women option fills the field.
        tap(sex.findViewById(R.id.tv_women));
        assertEquals("女", text(a, R.id.et_sex));
        tap(a, R.id.bt_save);

        assertTrue(a.isFinishing());
        assertEquals("王大明", stored().get("true_name").getAsString());
        // The women choice is saved as sex 2.
        assertEquals("2", stored().get("sex").getAsString());
        assertEquals("http://pic.media-host.example/head/2.png", stored().get("head_portrait").getAsString());
        assertEquals("王大明", UserDaoHelper.queryLoginUser().true_name);
        // The local login user takes the saved name but keeps its token.
        assertEquals("token-1001", UserDaoHelper.queryLoginUser().token);
        // shown back on the me tab
        assertEquals("王大明", text(openMeTab(), R.id.tv_nickname));
    }

    /** A picked avatar comes back cropped, is uploaded to OSS and saved as the user's head portrait. */
    @Test
    public void pickedAvatarIsUploadedAndSaved() throws Exception {
        logIn("13800000001");
        PersonalDataActivity a = open(PersonalDataActivity.class);
        tap(a, R.id.cir_head);
        // The head tap offers a dialog whose album option opens the picker.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        Intent pick = started(a, MultipleAlbumsActivity.class);
        // The picker is asked to crop, through isClip.
        assertTrue(pick.getBooleanExtra("isClip", false));
        File crop = new File(a.getCacheDir(), "crop.jpg");
        // Three bytes are enough for the crop file, since only its path goes back to the screen.
        Files.write(crop.toPath(), new byte[]{1, 2, 3});
        // The picker's result is delivered with the crop path under result_path.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result_path", crop.getPath()));
        // the upload runs in the background, its result comes back on the main thread
        for (int i = 0; i < 500 && server.obj("oss_objects").size() == 0; i++) Thread.sleep(20);
        // Then 50 rounds of a 10 ms sleep and a main-looper idle, about half a second, let the
        // upload result posted to the main thread run before saving.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        tap(a, R.id.bt_save);
        String head = stored().get("head_portrait").getAsString();
        // The stored URL sits under the user's own head folder, named with id 1001.
        assertTrue(head, head.startsWith("http://pic.media-host.example/person/head1001/"));
        // Stripping the host leaves the object key, which must exist in the object store.
        assertTrue(server.obj("oss_objects").has(head.substring("http://pic.media-host.example".length())));
    }

    /** Delivery details from the profile: the stored device type counts as chosen; the details are saved on the user,
     *  shown back in the profile on return, where an unsaved nickname is kept, and a profile save then keeps them. */
    @Test
    public void deliveryDetailsAreSaved() {
        logIn("13800000001");
        // Built with a controller so the profile can later be cycled to play the return from the
        // address screen.
        ActivityController<PersonalDataActivity> profile = Robolectric.buildActivity(PersonalDataActivity.class).setup();
        awaitRequests();
        ((EditText) profile.get().findViewById(R.id.et_nick_name)).setText("王大明");
        // The nickname typed before leaving is not saved yet, and the test checks that it survives
        // the trip.
        tap(profile.get(), R.id.tv_address);
        // The address screen is opened from the intent the profile started.
        CompleteAddressActivity a = open(CompleteAddressActivity.class, started(profile.get(), CompleteAddressActivity.class));
        ((EditText) a.findViewById(R.id.et_name)).setText("王妈妈");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000011");
        ((TextView) a.findViewById(R.id.tv_area)).setText("上海市 上海市");
        ((EditText) a.findViewById(R.id.et_address)).setText("文三路1号");
        tap(a, R.id.bt_save);
        assertTrue(a.isFinishing());
        assertEquals("王妈妈", stored().get("receiving_people").getAsString());
        assertEquals("文三路1号", stored().get("detailed_address").getAsString());
        // The address save writes receiving_people, detailed_address and region directly onto the
        // user record.
        assertEquals("上海市 上海市", stored().get("region").getAsString());

        profile.pause().stop().restart().start().resume();
        // On return the profile shows the new address and region without waiting on requests.
        assertEquals("文三路1号", text(profile.get(), R.id.tv_address));
        assertEquals("上海市 上海市", text(profile.get(), R.id.tv_location));
        tap(profile.get(), R.id.bt_save);
        assertEquals("上海市 上海市", stored().get("region").getAsString());
        // A later profile save keeps the region and also saves the nickname typed before leaving.
        assertEquals("王大明", stored().get("true_name").getAsString());
    }

    /** Baby info: the stored info fills the form; confirming saves it and closes the editor too. */
    @Test
    public void babyInfoIsConfirmedSavedAndClosesTheEditor() {
        logIn("13800000001");
        PersonalBabyMessageEditActivity edit = open(PersonalBabyMessageEditActivity.class);
        ((EditText) edit.findViewById(R.id.et_nick_name)).setText("小小明");
        // This is the girl option, saved below as sex 2.
        tap(edit, R.id.ll_babygirl);
        // bt_login is the confirm button here, and it opens the check screen rather than saving.
        tap(edit, R.id.bt_login);
        Intent check = started(edit, BabyRemindCheckErrorActivity.class);
        // The time extra is passed as a string taken from the stored info.
        assertEquals("1546300800", check.getStringExtra("time"));

        BabyRemindCheckErrorActivity c = open(BabyRemindCheckErrorActivity.class, check);
        assertEquals("小小明", text(c, R.id.tv_nickname));
        tap(c, R.id.tv_confirm);
        // Idling the main looper runs what the confirm posted, after which both screens are
        // finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(c.isFinishing());
        // Confirming closes the editor as well as the check screen.
        assertTrue(edit.isFinishing());
        assertEquals("小小明", stored().get("true_name").getAsString());
        assertEquals("2", stored().get("sex").getAsString());
    }
}
