// Stand-in for the app's backend API (the paths that app.api and RegisterActivity build under
// hotcomic.api.url) and for the realtime database's "Comic" node (<base>Comic.json): a small HTTP server
// on 127.0.0.1 whose state is kept in memory from stubs/backend-data.json (BackendState does the work).
// Under <base>files/ it serves placeholder PNG images, and a small PDF for paths ending in .pdf.
package stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class BackendServer {
    private static final String PREFIX = "/v1/";
    private final HttpServer server;
    private final BackendState state;

    private BackendServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.state = new BackendState(data, baseUrl());
    }

    /** Starts the server on 127.0.0.1 (port 0 takes any free port), with the data of stubs/backend-data.json. */
    public static BackendServer start(int port) {
        try {
            String file = System.getProperty("hotcomic.backend.data", "stubs/backend-data.json");
            JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            BackendServer backend = new BackendServer(server, data);
            server.createContext(PREFIX, backend::handle);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the hotcomic.api.url setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + PREFIX;
    }

    /** The live state: users, tokens, comics, comments, adminRequests... */
    public JsonObject data() {
        return state.data;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(PREFIX.length());
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        try {
            if (path.startsWith("files/")) {
                body = path.endsWith(".pdf") ? pdf() : png(path);
                type = path.endsWith(".pdf") ? "application/pdf" : "image/png";
            } else {
                String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Object answer = state.handle(path, query(exchange.getRequestURI().getRawQuery()),
                        request.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(request).getAsJsonObject());
                if (answer instanceof String) type = "text/plain; charset=utf-8";
                body = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (BackendState.Failure e) {
            status = e.status;
            // Errors come back as {"success":false,"message":...} with the status, Comic.json
            // included, whereas the Firebase Realtime Database REST API reports errors in an
            // "error" field.
            body = BackendState.fail(e.getMessage()).toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            body = BackendState.fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Cache-Control", "no-cache");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return query;
    }

    /** A plain one-colour placeholder: covers and avatars are portrait, banners wide, pages tall. */
    private static byte[] png(String path) throws IOException {
        boolean banner = path.contains("banner"), cover = path.contains("cover") || path.contains("users");
        BufferedImage image = new BufferedImage(banner ? 800 : cover ? 300 : 720, banner ? 300 : cover ? 420 : 1000,
                BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(),
                java.awt.Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A one-page PDF holding one filled rectangle. */
    private static byte[] pdf() {
        String content = "0.9 0.6 0.3 rg 50 50 495 742 re f";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** Starts the server on the port given (default: any free port) and prints the base URL. */
    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }
}
