/*
 * Tests the balance API end to end against a local BalanceServer, and checks that BalanceResponse
 * survives a Parcel round trip. The first test aims Home.api() at that server through the
 * home.api.url system property, set before api() is called. It clears the property and stops the
 * server in finally, so a failed assertion does not leave later tests pointed at a dead port.
 */
package by.galnodex.home.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import balance.BalanceServer;

import by.galnodex.home.api.model.BalanceParams;
import by.galnodex.home.api.model.BalanceResponse;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

    @Test
    public void getBalanceGivesEachAccountItsOwnAndRefusesAWrongPassword() throws IOException {
        // Port 0 lets the system choose a free port, read back on the next line; each account gets
        // its own password and balance.
        HttpServer server = BalanceServer.start(0, "ivan:secret:12.50", "olga:pass:3.00");
        System.setProperty("home.api.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/api/android/");
        try {
            Api api = Home.api();
            assertEquals("12.50", api.getBalance(new BalanceParams("ivan", "secret")).execute().body().balance);
            assertEquals("3.00", api.getBalance(new BalanceParams("olga", "pass")).execute().body().balance);
            // Right login but the other account's password: the server answers 403, so Retrofit
            // reports no success and gives a null body.
            Response<BalanceResponse> refused = api.getBalance(new BalanceParams("ivan", "pass")).execute();
            assertFalse(refused.isSuccessful());
            assertNull(refused.body());
        } finally {
            System.clearProperty("home.api.url");
            server.stop(0);
        }
    }

    @Test
    public void balanceResponseTravelsThroughAParcel() {
        BalanceResponse response = new BalanceResponse();
        response.balance = "12.50";
        Parcel parcel = Parcel.obtain();
        response.writeToParcel(parcel, 0);
        // Rewind to the start, or createFromParcel would read from the end of the written data.
        parcel.setDataPosition(0);
        assertEquals("12.50", BalanceResponse.CREATOR.createFromParcel(parcel).balance);
        parcel.recycle();
    }
}
