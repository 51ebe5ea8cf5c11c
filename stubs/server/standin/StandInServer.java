/*
 * Serves canned HTTP answers for every backend the app talks to, all read from one JSON file
 * parsed at start. start builds a single handler around that parsed object, and each request runs
 * on a pooled thread. handle picks a route from the path and, for the two tvapi paths, from the
 * decoded url query parameter. It then builds the answer with search, fans, messages, apk or
 * image. Most JSON answers pass through wrap, so they arrive as {"data": ...}, and every body
 * leaves through send. Requests only read the shared data, which nothing changes after parsing.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the servers the app calls, which can't be had here: the shop API
 * (www.shop-api.example), the TV API (tv.api.example, tv.example), the update server
 * (update.example) and the CMS (api.example). One JDK HttpServer on 127.0.0.1:80, to which
 * stubs/hosts maps those names, answers from one JSON data file: it filters and sorts goods, pages
 * fans, checks the CMS token and draws images itself.
 * Run alone: java -cp target/test-classes:gson.jar standin.StandInServer [data.json]
 */
public class StandInServer implements HttpHandler {
    public static final String DEFAULT_DATA = "stubs/server-data.json";
    /**
     * Parsed once in start and shared by all request threads; the handler only reads it, so
     * concurrent requests need no locking.
     */
    private final JsonObject data;

    StandInServer(JsonObject data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : DEFAULT_DATA);
    }

    /** Starts the server on the default data once per machine; a bound address means it is up. */
    public static synchronized void ensureRunning() {
        try {
            // A second call, or a second JVM, fails to bind the same port with BindException,
            // which is taken to mean a server is already listening.
            start(DEFAULT_DATA);
        } catch (BindException e) {
            // already running
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void start(String dataPath) throws IOException {
        InputStreamReader in = new InputStreamReader(new FileInputStream(dataPath), "UTF-8");
        JsonObject data = JsonParser.parseReader(in).getAsJsonObject();
        in.close();
        // A backlog of 0 lets the JDK pick its default queue length.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/", new StandInServer(data));
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        // Missing url becomes "", so a request to either tvapi path without it matches none of the
        // url routes and ends in the 404 branch.
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String url = query.containsKey("url") ? query.get("url") : "";
        if (path.equals("/ecs/tvapi/") && url.equals("/home/data")) {
            JsonObject home = new JsonObject();
            home.add("player", data.get("players"));
            json(exchange, 200, wrap(home));
        } else if (path.equals("/ecs/tvapi/") && url.equals("/search")) {
            // The filter parameter must hold a JSON object, for example
            // {"keywords":"TV","sort_by":"price_asc"}.
            json(exchange, 200, wrap(search(JsonParser.parseString(query.get("filter")).getAsJsonObject())));
        } else if (path.equals("/ecs/tvapi/") && url.equals("/article")
                && data.getAsJsonObject("articles").has(query.get("article_id"))) {
            json(exchange, 200, wrap(data.getAsJsonObject("articles").get(query.get("article_id"))));
        } else if (path.equals("/tvapi/") && url.equals("/wxtv_getfans")) {
            json(exchange, 200, wrap(fans(query.get("gh"), query.get("action"), query.get("id"))));
        } else if (path.equals("/tvapi/") && url.equals("/erweima") && data.getAsJsonObject("erweima").has(query.get("gh"))) {
            JsonObject answer = new JsonObject();
            answer.addProperty("gh", query.get("gh"));
            answer.addProperty("type", query.get("type"));
            // The answer is not wrapped, and the stored base URL gets the caller's wxid appended
            // as its scene parameter.
            answer.addProperty("url", data.getAsJsonObject("erweima").get(query.get("gh")).getAsString()
                    + "?scene=" + query.get("wxid"));
            json(exchange, 200, answer);
        } else if (path.equals("/tvapi/") && url.equals("/wxtv_getinfo")) {
            json(exchange, 200, wrap(messages(query.get("gh"))));
        } else if (path.equals("/phpcms96/install_package/index.php")) {
            JsonObject version = data.getAsJsonObject("version");
            JsonObject entry = new JsonObject();
            entry.add("publish_version", version.get("publish_version"));
            // The download link points at the same apk path that the next branch serves, so the
            // client fetches the package from this server.
            entry.addProperty("locale_server", "http://update.example" + version.get("apk").getAsString());
            JsonArray answer = new JsonArray();
            answer.add(entry);
            json(exchange, 200, answer);
        } else if (path.equals(data.getAsJsonObject("version").get("apk").getAsString())) {
            send(exchange, 200, "application/vnd.android.package-archive", apk());
        } else if (path.equals("/tvserver/cms/app_api_ecm.php")) {
            // The token must equal the lowercase hex MD5 of the t parameter followed by tabs_salt;
            // any other token, or none, gets 403.
            if (md5(query.get("t") + data.get("tabs_salt").getAsString()).equals(query.get("token"))) {
                json(exchange, 200, data.get("tabs"));
            } else {
                JsonObject refused = new JsonObject();
                refused.addProperty("error", "bad token");
                json(exchange, 403, refused);
            }
        } else if (path.startsWith("/images/") && data.getAsJsonObject("images").has(path.substring(8))) {
            send(exchange, 200, "image/png", image(data.getAsJsonObject("images").get(path.substring(8)).getAsString()));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes("UTF-8"));
        }
    }

    /** Goods whose name holds keywords and whose category and brand match, sorted by price. */
    private JsonArray search(JsonObject filter) {
        // A goods entry is kept only when all three filters pass; a filter left out or empty
        // passes every entry.
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement element : data.getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            if (matches(filter, "keywords", goods.get("name").getAsString(), true)
                    && matches(filter, "category_id", goods.get("category_id").getAsString(), false)
                    && matches(filter, "brand_id", goods.get("brand_id").getAsString(), false)) {
                found.add(goods);
            }
        }
        String sort = filter.has("sort_by") ? filter.get("sort_by").getAsString() : "";
        Comparator<JsonObject> byPrice = new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(a.get("price").getAsDouble(), b.get("price").getAsDouble());
            }
        };
        // List.sort is stable, so goods of equal price keep their data-file order; any other
        // sort_by value keeps that order for all goods.
        if (sort.equals("price_asc")) {
            found.sort(byPrice);
        } else if (sort.equals("price_desc")) {
            found.sort(byPrice.reversed());
        }
        // Gson serialises the list of JsonObjects into a JsonArray tree.
        return new Gson().toJsonTree(found).getAsJsonArray();
    }

    private static boolean matches(JsonObject filter, String key, String value, boolean contains) {
        String wanted = filter.has(key) ? filter.get(key).getAsString() : "";
        // Keywords match as a case-sensitive substring, so "TV" matches "Smart TV 55"; category
        // and brand must be equal as strings.
        return wanted.isEmpty() || (contains ? value.contains(wanted) : value.equals(wanted));
    }

    /** A page of the account's fans: the first for "up", the one after the fan with uid id for "down". */
    private JsonArray fans(String gh, String action, String id) {
        // An account that is not in the data gets an empty page.
        JsonArray all = data.getAsJsonObject("fans").has(gh) ? data.getAsJsonObject("fans").getAsJsonArray(gh) : new JsonArray();
        int from = 0;
        // Any action other than "down", including a missing one, starts at the first fan.
        if ("down".equals(action)) {
            from = all.size();
            for (int i = 0; i < all.size(); i++) {
                if (all.get(i).getAsJsonObject().get("uid").getAsString().equals(id)) {
                    // The last fan with a matching uid wins; with no match, from stays at the size
                    // and the page is empty.
                    from = i + 1;
                }
            }
        }
        JsonArray page = new JsonArray();
        // With 25 fans, a page size of 10 and the id at index 9, from is 10 and the page holds
        // entries 10 to 19.
        for (int i = from; i < Math.min(all.size(), from + data.get("fans_page_size").getAsInt()); i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /** The messages sent to the account gh; every account's when gh is empty. */
    private JsonArray messages(String gh) {
        JsonArray found = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("messages")) {
            // A null or empty gh returns every message in data-file order.
            if (gh == null || gh.isEmpty() || element.getAsJsonObject().get("gh").getAsString().equals(gh)) {
                found.add(element);
            }
        }
        return found;
    }

    /** A package holding one entry that names the published version. */
    private byte[] apk() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        zip.putNextEntry(new ZipEntry("version.txt"));
        zip.write(data.getAsJsonObject("version").get("publish_version").getAsString().getBytes("UTF-8"));
        // Closing finishes the entry and writes the zip directory; without it the bytes would not
        // form a readable archive.
        zip.close();
        return bytes.toByteArray();
    }

    /** A 64 by 64 PNG of one colour, given as #rrggbb. */
    private static byte[] image(String colour) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        // Color.decode also takes decimal and 0x forms and throws NumberFormatException on
        // anything else; TYPE_INT_RGB drops the alpha that getRGB sets.
        int rgb = Color.decode(colour).getRGB();
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return bytes.toByteArray();
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // BigInteger(1, …) reads the digest as positive, and %032x pads back the leading zeros
            // it would drop, so the result is always 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject wrap(JsonElement value) {
        JsonObject answer = new JsonObject();
        answer.add("data", value);
        return answer;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                // Pairs without '=' or with an empty name are dropped; a repeated name keeps its
                // last value, and only values are decoded, with + becoming a space.
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static void json(HttpExchange exchange, int code, JsonElement body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", new Gson().toJson(body).getBytes("UTF-8"));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // The length is declared up front; the JDK server would send a body of length 0 chunked,
        // but every body built here is non-empty.
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        // Closing the body stream completes the exchange.
        out.close();
    }
}
