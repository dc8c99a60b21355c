package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the app's two servers, on this machine: the episode data file at /jaltedex.json,
 * served from the sample stubs/episodes.json, and the country lookup at /lookup, which answers the
 * caller's address and its country from the table of address ranges in stubs/countries.tsv.
 */
public class StandInServer {

    /**
     * Starts the server on a free port of this machine and points the app's settings at it.
     */
    public static HttpServer start() throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        server.createContext("/jaltedex.json", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange, 200, Files.readAllBytes(Paths.get("stubs/episodes.json")));
            }
        });
        server.createContext("/lookup", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String address = exchange.getRemoteAddress().getAddress().getHostAddress();
                String[] country = lookUp(address);
                if (country == null) {
                    answer(exchange, 404, new byte[0]);
                } else {
                    answer(exchange, 200, ("{\"ip\":\"" + address + "\",\"country\":\"" + country[1]
                            + "\",\"cc\":\"" + country[0] + "\"}").getBytes(StandardCharsets.UTF_8));
                }
            }
        });
        server.start();
        String base = "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort();
        System.setProperty("jaltedex.data.url", base + "/jaltedex.json");
        System.setProperty("jaltedex.lookup.url", base + "/lookup");
        return server;
    }

    /**
     * Returns the code and name of the country whose range holds the IPv4 address, or null.
     */
    static String[] lookUp(String address) throws IOException {
        long number = toNumber(address);
        for (String line : Files.readAllLines(Paths.get("stubs/countries.tsv"))) {
            String[] range = line.split("\t");
            if (!line.startsWith("#") && number >= 0
                    && toNumber(range[0]) <= number && number <= toNumber(range[1])) {
                return new String[] {range[2], range[3]};
            }
        }
        return null;
    }

    /**
     * The IPv4 address as a number, or -1 for any other address.
     */
    static long toNumber(String address) {
        String[] parts = address.split("\\.");
        if (parts.length != 4) {
            return -1;
        }
        long number = 0;
        for (String part : parts) {
            number = number * 256 + Integer.parseInt(part);
        }
        return number;
    }

    static void answer(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
