/*
 * Stores classroom logs as JSON text in the course_log table and reads them back in the order of
 * the table's autoincrement id. That id is copied onto each parsed log, so a caller can delete
 * exactly the rows a query returned while rows inserted afterward survive.
 */
package cn.zenmedor.edr_s.greendao.helper;

import android.database.Cursor;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import cn.zenmedor.edr_s.modules.course.classroomv2.entity.CourseLog;

/**
 * Classroom logs kept until they are uploaded.
 */
public class CourseLogDaoHelper {

    private static final Gson GSON = new Gson();

    public static void insert(CourseLog log) {
        DbOpenHelper.db().execSQL("INSERT INTO course_log (json) VALUES (?)", new Object[]{GSON.toJson(log)});
    }

    public static List<CourseLog> queryAll() {
        List<CourseLog> logs = new ArrayList<>();
        // Ordering by id puts the highest id in the last element, which is the value deleteUpTo
        // expects.
        try (Cursor c = DbOpenHelper.db().rawQuery("SELECT id, json FROM course_log ORDER BY id", null)) {
            while (c.moveToNext()) {
                CourseLog log = GSON.fromJson(c.getString(1), CourseLog.class);
                // The id column is copied onto the parsed log after reading, so each returned log
                // carries its row id.
                log.id = c.getLong(0);
                logs.add(log);
            }
        }
        return logs;
    }

    /** Deletes the logs stored up to this id (those a query returned); later ones stay. */
    public static void deleteUpTo(long lastId) {
        DbOpenHelper.db().execSQL("DELETE FROM course_log WHERE id <= ?", new Object[]{lastId});
    }
}
