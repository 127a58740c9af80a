/*
 * Stand-in for the policy server behind ApiConfig.baseUrl (not reachable here): serves
 * GET /m/api/getPolicy?type=1 (user agreement) or type=0 (privacy policy) as the JSON that
 * PolicyModel reads, with the texts from the two files beside this one.
 * Run from the project's root: java stubs/server/policy/PolicyServer.java PORT
 */
package policy;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class PolicyServer {
    public static final Path DIR = Path.of("stubs/server/policy");

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("policy server on http://127.0.0.1:" + args[0] + "/m/");
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/m/api/getPolicy", exchange -> {
            String query = String.valueOf(exchange.getRequestURI().getQuery());
            String file = query.equals("type=1") ? "user_agreement.txt" : query.equals("type=0") ? "privacy_policy.txt" : null;
            String body = file == null ? "{\"code\":0,\"msg\":\"unknown type\"}"
                    : "{\"code\":200,\"msg\":\"ok\",\"obj\":{\"privContent\":" + json(Files.readString(DIR.resolve(file))) + "}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    static String json(String text) {
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : text.toCharArray()) {
            if (ch == '"' || ch == '\\') sb.append('\\').append(ch);
            else if (ch < 0x20) sb.append(String.format("\\u%04x", (int) ch));
            else sb.append(ch);
        }
        return sb.append('"').toString();
    }
}
