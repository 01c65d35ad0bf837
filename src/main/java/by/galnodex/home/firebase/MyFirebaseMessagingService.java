/*
 * Receives Firebase data messages, keeps the latest one in the messages table of MessageDB, then
 * broadcasts UPDATE_MESSAGE so a listening screen can reload. A clear key equal to "1" empties the
 * table; any other message replaces its contents with the uname, deathtime and body values.
 */
package by.galnodex.home.firebase;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import by.galnodex.home.utils.MessageDB;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Формируем данные для сообщения
     * **/
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Putting the literal first means a message without the clear key falls to the else branch
        // instead of throwing.
        if ("1".equals(remoteMessage.getData().get("clear"))) {
            pushMessageToDB(true, null, null, null);
        } else {
            // Any of these keys missing from the data map is stored as null in its column.
            pushMessageToDB(false, remoteMessage.getData().get("uname"), remoteMessage.getData().get("deathtime"), remoteMessage.getData().get("body"));
        }
    }

    /**
     * Добавляем данные сообщения в БД
     **/
    private void pushMessageToDB(boolean clear, String username, String deathtime, String body) {
        MessageDB messageDB = new MessageDB(this);
        SQLiteDatabase database = messageDB.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        if (clear) {
            database.delete("messages", null, null);
        } else {
            // Deleting before the insert keeps at most one row in the table, so readers always see
            // only the newest message.
            database.delete("messages", null, null);
            contentValues.put("uname", username);
            contentValues.put("deathtime", deathtime);
            contentValues.put("body", body);
            database.insert("messages", null, contentValues);
        }
        // The broadcast goes out after the write and close, so a receiver that queries the table
        // sees the new state.
        messageDB.close();
        sendMessageToActivity();
    }

    /**
     * Оповещаем об обновлении сообщения через broadcast
     **/
    private void sendMessageToActivity() {
        Intent intent = new Intent();
        intent.setAction("by.galnodex.home.UPDATE_MESSAGE");
        sendBroadcast(intent);
    }


}
