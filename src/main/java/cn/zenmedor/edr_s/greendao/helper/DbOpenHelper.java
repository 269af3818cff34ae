package cn.zenmedor.edr_s.greendao.helper;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.zenmedor.edr_s.app.App;

/**
 * The app's local database: the signed-in user and the classroom logs not yet uploaded.
 * Rows keep the entity as JSON, keyed as the DAO helpers look them up.
 */
class DbOpenHelper extends SQLiteOpenHelper {

    private static DbOpenHelper instance;
    private final App app;

    /** One open helper per application instance. */
    static synchronized SQLiteDatabase db() {
        if (instance == null || instance.app != App.getInstance()) {
            instance = new DbOpenHelper(App.getInstance());
        }
        return instance.getWritableDatabase();
    }

    private DbOpenHelper(App app) {
        super(app, "edr_s.db", null, 1);
        this.app = app;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE user (user_id INTEGER PRIMARY KEY, login INTEGER NOT NULL, json TEXT NOT NULL)");
        db.execSQL("CREATE TABLE course_log (id INTEGER PRIMARY KEY AUTOINCREMENT, json TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
