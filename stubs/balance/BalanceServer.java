/*
 * Stand-in for the launcher's balance API behind Home.api(). On 127.0.0.1 it answers
 * POST /api/android/get_balance.json {"login", "password"} with {"balance": "..."} for the matching
 * account, else 403. Run alone: BalanceServer <port> login:password:balance...
 */
package balance;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class BalanceServer {

    /** Starts on the port (0: a free one) with accounts given as login:password:balance. */
    public static HttpServer start(int port, String... accounts) throws IOException {
        Map<String, String[]> byLogin = new HashMap<>();
        for (String account : accounts) {
            String[] parts = account.split(":", 3);
            byLogin.put(parts[0], parts);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/android/get_balance.json", exchange -> {
            String reply = null;
            try (Reader in = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                JsonObject request = JsonParser.parseReader(in).getAsJsonObject();
                String[] account = byLogin.get(request.get("login").getAsString());
                if ("POST".equals(exchange.getRequestMethod()) && account != null
                        && account[1].equals(request.get("password").getAsString())) {
                    JsonObject response = new JsonObject();
                    response.addProperty("balance", account[2]);
                    reply = response.toString();
                }
            } catch (RuntimeException e) {
                // Not a JSON object with a login and a password: refused below.
            }
            if (reply == null) {
                exchange.sendResponseHeaders(403, -1);
            } else {
                byte[] body = reply.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Arrays.copyOfRange(args, 1, args.length));
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort() + "/api/android/");
    }
}
