/*
 * Runs the app's two Firebase services under Robolectric and checks what they leave behind: rows
 * in MessageDB, broadcasts with the UPDATE_MESSAGE action, and log lines. start first resolves the
 * action to a service, which proves the manifest routes it to that class. It then puts the
 * alternating key/value strings in as extras and runs create and one start command synchronously,
 * so effects can be checked right after.
 */
package by.galnodex.home.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;

import by.galnodex.home.utils.MessageDB;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirebaseServicesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void start(Class<? extends Service> service, String action, String... data) {
        Intent intent = new Intent(action).setPackage(app.getPackageName());
        // resolveService gives null when nothing answers the action, so a missing declaration
        // fails here with a NullPointerException, and another class fails the name check.
        assertEquals(service.getName(), app.getPackageManager().resolveService(intent, 0).serviceInfo.name);
        // data is read in key/value pairs, so push("clear", "1") adds the extra clear=1; an odd
        // count throws on the last key's missing value.
        for (int i = 0; i < data.length; i += 2) {
            intent.putExtra(data[i], data[i + 1]);
        }
        Robolectric.buildService(service, intent).create().startCommand(0, 1);
    }

    private void push(String... data) {
        start(MyFirebaseMessagingService.class, "com.google.firebase.MESSAGING_EVENT", data);
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        // Opens a fresh helper on each call and closes it with the cursor, giving each row as
        // uname|deathtime|body.
        try (MessageDB messageDB = new MessageDB(app); Cursor cursor = messageDB.getReadableDatabase()
                .query("messages", new String[]{"uname", "deathtime", "body"}, null, null, null, null, null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + "|" + cursor.getString(1) + "|" + cursor.getString(2));
            }
        }
        return rows;
    }

    /**
     * Counts every matching broadcast since the test began, so the total rises by one per push and
     * is never reset.
     */
    private long updates() {
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(intent -> "by.galnodex.home.UPDATE_MESSAGE".equals(intent.getAction())).count();
    }

    @Test
    public void eachMessageReplacesTheRowClearEmptiesItAndEachIsBroadcast() {
        push("uname", "Ivan", "deathtime", "1800000000", "body", "Hello");
        assertEquals(List.of("Ivan|1800000000|Hello"), rows());
        assertEquals(1, updates());
        // One row after a second push shows the service replaces the stored message rather than
        // adding one.
        push("uname", "Olga", "deathtime", "1900000000", "body", "Bye");
        assertEquals(List.of("Olga|1900000000|Bye"), rows());
        assertEquals(2, updates());
        // A clear message with no other fields empties the table and still broadcasts, making the
        // third.
        push("clear", "1");
        assertEquals(List.of(), rows());
        assertEquals(3, updates());
    }

    @Test
    public void tokenRefreshIsLoggedWithoutTheToken() {
        start(MyFirebaseInstanceIDService.class, "com.google.firebase.INSTANCE_ID_EVENT");
        assertEquals("Refreshed token received", ShadowLog.getLogsForTag("TVFirebaseIIDService").get(0).msg);
        String token = FirebaseInstanceId.getInstance().getToken();
        // The stub's token is made once per run, so this is the same value the service could have
        // logged; no log line of any tag may contain it.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg.contains(token));
        }
    }
}
