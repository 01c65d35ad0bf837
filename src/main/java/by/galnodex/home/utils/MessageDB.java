/*
 * Opens the SQLite file messages.db at schema version 1 and makes its one table on first open;
 * every column is TEXT, so deathtime keeps its number as text.
 */
package by.galnodex.home.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * База для последнего push-сообщения: таблица messages (uname, deathtime, body).
 */
public class MessageDB extends SQLiteOpenHelper {

    public MessageDB(Context context) {
        super(context, "messages.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE messages (uname TEXT, deathtime TEXT, body TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
