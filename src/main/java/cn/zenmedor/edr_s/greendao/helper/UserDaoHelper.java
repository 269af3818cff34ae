package cn.zenmedor.edr_s.greendao.helper;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import cn.zenmedor.edr_s.modules.start.entity.User;

/**
 * The users stored on this device; the one saved last by updateLoginUser is the signed-in user.
 */
public class UserDaoHelper {

    private static final Gson GSON = new Gson();

    public static User queryLoginUser() {
        try (Cursor c = DbOpenHelper.db().rawQuery("SELECT json FROM user WHERE login = ?", new String[]{"1"})) {
            return c.moveToFirst() ? GSON.fromJson(c.getString(0), User.class) : null;
        }
    }

    public static List<User> queryAllUser() {
        List<User> users = new ArrayList<>();
        try (Cursor c = DbOpenHelper.db().rawQuery("SELECT json FROM user", null)) {
            while (c.moveToNext()) {
                users.add(GSON.fromJson(c.getString(0), User.class));
            }
        }
        return users;
    }

    /** Saves the user (insert or replace) as the signed-in user. */
    public static void updateLoginUser(User user) {
        SQLiteDatabase db = DbOpenHelper.db();
        db.beginTransaction();
        try {
            db.execSQL("UPDATE user SET login = 0");
            db.execSQL("INSERT OR REPLACE INTO user (user_id, login, json) VALUES (?, 1, ?)",
                    new Object[]{user.user_id, GSON.toJson(user)});
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** Logs out: the signed-in user is removed from this device. */
    public static void deleteLoginUser() {
        DbOpenHelper.db().execSQL("DELETE FROM user WHERE login = ?", new Object[]{1});
    }
}
