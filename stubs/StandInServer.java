/*
 * STAND-IN SERVER: the app's own REST back end can't be had, so this small JDK-only program stands in for it.
 * It serves exactly the calls the app makes, computing every reply from in-memory data seeded from stubs/seed.tsv;
 * changes live until it stops. Start: java stubs/StandInServer.java [port] (default 8080).
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class StandInServer {
    static final int PER_PAGE = 5;
    static final List<String> ROUTE_WORDS = List.of("admin", "partner", "menu", "product", "sales", "item", "order",
            "change-status", "stock", "variant");
    /** A plain grey square: the placeholder for every image the app asks for. */
    static final byte[] PLACEHOLDER = placeholder();

    final List<String[]> users = new ArrayList<>();
    final List<Map<String, Object>> menus = new ArrayList<>();
    final List<Map<String, Object>> items = new ArrayList<>();
    final List<Map<String, Object>> orders = new ArrayList<>();
    final Map<String, String[]> tokens = new HashMap<>();
    int nextId = 100;
    HttpServer server;

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, "stubs/seed.tsv");
        System.out.println("stand-in server on http://localhost:" + s.port() + "/api/");
    }

    public static StandInServer start(int port, String seedFile) throws IOException {
        StandInServer s = new StandInServer();
        s.seed(Files.readAllLines(Paths.get(seedFile), StandardCharsets.UTF_8));
        s.server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        s.server.createContext("/", s::handle);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    void seed(List<String> lines) {
        Map<String, Map<String, Object>> byId = new HashMap<>();
        for (String line : lines) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\t");
            switch (f[0]) {
                case "user":
                    users.add(f);
                    break;
                case "menu":
                    menus.add(map("unique_id", f[1], "view_uid", f[2], "name", f[3]));
                    break;
                case "item": {
                    Map<String, Object> item = map("unique_id", f[1], "view_uid", f[2], "component_view_uid", f[3], "title", f[4],
                            "price", Long.parseLong(f[5]), "price_before_discount", Long.parseLong(f[6]), "type", Integer.parseInt(f[7]),
                            "use_variant", f[8].equals("1"), "quantity", Integer.parseInt(f[9]), "status", Integer.parseInt(f[10]),
                            "partner_name", f[11], "description", f[12], "currency", "Rp", "image", f[2] + ".png", "variants", new ArrayList<>(),
                            "purchasable", f[7].equals("0") ? 1 : 0);
                    items.add(item);
                    byId.put(f[2], item);
                    break;
                }
                case "variant":
                    variants(byId.get(f[2])).add(map("id", f[1], "name", f[3], "price", Long.parseLong(f[4]), "quantity", Integer.parseInt(f[5])));
                    break;
                case "order": {
                    Map<String, Object> order = map("unique_id", f[1], "order_no", f[2], "customer_name", f[3], "order_status", Integer.parseInt(f[4]),
                            "category", Integer.parseInt(f[5]), "creation_date", f[6], "partner_name", f[7], "total", Long.parseLong(f[8]),
                            "supplier_icon", "partner.png", "lines", new ArrayList<>());
                    orders.add(order);
                    byId.put(f[1], order);
                    break;
                }
                case "line":
                    lines(byId.get(f[1])).add(map("title", f[2], "quantity", Integer.parseInt(f[3]), "price", Long.parseLong(f[4])));
                    break;
                default:
                    throw new IllegalArgumentException("unknown record: " + f[0]);
            }
        }
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/api/image/")) {
                ex.getResponseHeaders().set("Content-Type", "image/png");
                send(ex, 200, PLACEHOLDER);
                return;
            }
            if (!path.startsWith("/api/")) {
                reply(ex, 404, false, "Not found", null);
                return;
            }
            String[] p = path.substring(5).split("/");
            String method = ex.getRequestMethod();
            Map<String, String> q = params(ex.getRequestURI().getRawQuery());
            Map<String, String> form = params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            synchronized (this) {
                if (p[0].equals("login") && method.equals("POST")) {
                    login(ex, form);
                    return;
                }
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                String[] user = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
                if (user == null) {
                    reply(ex, 401, false, "Unauthenticated", null);
                    return;
                }
                route(ex, method, p, q, form, user);
            }
        } catch (RuntimeException e) {
            reply(ex, 400, false, "Bad request: " + e.getMessage(), null);
        }
    }

    void login(HttpExchange ex, Map<String, String> form) throws IOException {
        String username = form.getOrDefault("username", ""), password = form.getOrDefault("password", "");
        if (username.isEmpty() || password.isEmpty()) {
            reply(ex, 422, false, "Username and password are required", null);
            return;
        }
        for (String[] u : users) {
            if (u[1].equals(username) && u[2].equals(password)) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, u);
                reply(ex, 200, true, "Welcome, " + username, map("token", token, "layout_color", u[4],
                        "layout_color_icon", u[5].equals("1"), "use_quantity", Integer.parseInt(u[6]), "language", "en"));
                return;
            }
        }
        reply(ex, 401, false, "Wrong username or password", null);
    }

    void route(HttpExchange ex, String method, String[] p, Map<String, String> q, Map<String, String> form, String[] user) throws IOException {
        StringBuilder route = new StringBuilder(method + " ");
        for (int i = 0; i < p.length; i++) {
            route.append(i > 0 ? "/" : "").append(ROUTE_WORDS.contains(p[i]) ? p[i] : "*");
        }
        switch (route.toString()) {
            case "GET admin/menu":
                reply(ex, 200, true, "Menu", menus);
                return;
            case "GET admin/product":
                products(ex, q);
                return;
            case "GET admin/sales":
                sales(ex, q, null);
                return;
            case "GET partner/sales":
                sales(ex, q, user[3]);
                return;
            case "GET partner/product":
            case "GET partner/item": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> item : items) {
                    if (item.get("partner_name").equals(user[3]) && (p[1].equals("product") || (int) item.get("status") == 1)) list.add(item);
                }
                reply(ex, 200, true, "Items", list);
                return;
            }
            case "PUT admin/product/*/change-status":
            case "PUT partner/product/*/change-status": {
                Map<String, Object> item = find(items, p[2]);
                String status = form.get("status");
                if (item == null) {
                    reply(ex, 404, false, "Product not found", null);
                } else if (!"1".equals(status) && !"-1".equals(status)) {
                    reply(ex, 422, false, "Status must be 1 or -1", null);
                } else {
                    item.put("status", Integer.parseInt(status));
                    reply(ex, 200, true, item.get("title") + (status.equals("1") ? " is active" : " is not active"), null);
                }
                return;
            }
            case "PUT partner/product/*/stock": {
                Map<String, Object> item = find(items, p[2]);
                if (item == null) {
                    reply(ex, 404, false, "Product not found", null);
                    return;
                }
                for (Map<String, Object> v : variants(item)) {
                    if (form.containsKey("variant_" + v.get("id"))) v.put("quantity", quantity(form.get("variant_" + v.get("id"))));
                }
                if (form.containsKey("quantity")) item.put("quantity", quantity(form.get("quantity")));
                reply(ex, 200, true, "Stock saved", item);
                return;
            }
            case "POST item": {
                String component = form.getOrDefault("component_view_uid", "");
                String title = form.getOrDefault("title", "").trim();
                if (find(menus, component) == null || title.isEmpty()) {
                    reply(ex, 422, false, "Menu and title are required", null);
                    return;
                }
                String id = String.valueOf(nextId++);
                int type = Integer.parseInt(form.getOrDefault("type", "0"));
                Map<String, Object> item = map("unique_id", "i" + id, "view_uid", "item-" + id, "component_view_uid", component, "title", title,
                        "price", number(form.get("price")), "price_before_discount", 0L, "type", type,
                        "use_variant", "1".equals(form.get("use_variant")), "quantity", 0, "status", 1, "partner_name", user[3],
                        "description", "", "currency", "Rp", "image", "item-" + id + ".png", "variants", new ArrayList<>(),
                        "purchasable", type == 0 ? 1 : 0);
                items.add(item);
                reply(ex, 200, true, "Item created", item);
                return;
            }
            case "GET item/*":
            case "PUT item/*":
            case "POST item/*/variant": {
                Map<String, Object> item = find(items, p[1]);
                if (item == null) {
                    reply(ex, 404, false, "Item not found", null);
                } else if (method.equals("PUT")) {
                    if (form.getOrDefault("title", "").trim().isEmpty()) {
                        reply(ex, 422, false, "Title is required", null);
                        return;
                    }
                    item.put("title", form.get("title").trim());
                    item.put("price", number(form.get("price")));
                    reply(ex, 200, true, "Item saved", item);
                } else if (method.equals("POST")) {
                    if (form.getOrDefault("name", "").trim().isEmpty()) {
                        reply(ex, 422, false, "Variant name is required", null);
                        return;
                    }
                    variants(item).add(map("id", String.valueOf(nextId++), "name", form.get("name").trim(),
                            "price", number(form.get("price")), "quantity", quantity(form.get("quantity"))));
                    item.put("use_variant", true);
                    reply(ex, 200, true, "Variant added", item);
                } else {
                    reply(ex, 200, true, "Item", item);
                }
                return;
            }
            case "GET order/*": {
                Map<String, Object> order = find(orders, p[1]);
                if (order == null) reply(ex, 404, false, "Order not found", null);
                else reply(ex, 200, true, "Order", order);
                return;
            }
            default:
                reply(ex, 404, false, "Not found: " + method + " /api/" + String.join("/", p), null);
        }
    }

    /** The products of one menu whose title holds the search text, a page of PER_PAGE at a time. */
    void products(HttpExchange ex, Map<String, String> q) throws IOException {
        String search = q.getOrDefault("search", "").toLowerCase();
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : items) {
            if (item.get("component_view_uid").equals(q.get("component_view_uid"))
                    && item.get("title").toString().toLowerCase().contains(search)) found.add(item);
        }
        int lastPage = Math.max(1, (found.size() + PER_PAGE - 1) / PER_PAGE);
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        List<Map<String, Object>> rows = page > lastPage ? new ArrayList<>()
                : found.subList((page - 1) * PER_PAGE, Math.min(found.size(), page * PER_PAGE));
        reply(ex, 200, true, "Products", map("list", map("current_page", page, "last_page", lastPage, "per_page", PER_PAGE, "data", rows)));
    }

    /** Orders, newest first, of one partner (or all), filtered by the status and category given. */
    void sales(HttpExchange ex, Map<String, String> q, String partner) throws IOException {
        String status = q.getOrDefault("status", ""), category = q.getOrDefault("category", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            if ((partner == null || order.get("partner_name").equals(partner))
                    && (status.isEmpty() || order.get("order_status").toString().equals(status))
                    && (category.isEmpty() || order.get("category").toString().equals(category))) list.add(0, order);
        }
        reply(ex, 200, true, "Orders", list);
    }

    static byte[] placeholder() {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> m : list) {
            if (id.equals(m.get("unique_id")) || id.equals(m.get("view_uid"))) return m;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> variants(Map<String, Object> item) {
        return (List<Map<String, Object>>) item.get("variants");
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> lines(Map<String, Object> order) {
        return (List<Map<String, Object>>) order.get("lines");
    }

    static long number(String s) {
        long n = s == null || s.trim().isEmpty() ? 0 : Long.parseLong(s.trim());
        if (n < 0) throw new IllegalArgumentException("a price can't be negative");
        return n;
    }

    static int quantity(String s) {
        return (int) number(s);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, String> params(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    void reply(HttpExchange ex, int code, boolean success, String message, Object data) throws IOException {
        StringBuilder sb = new StringBuilder();
        json(sb, map("success", success, "message", message, "data", data));
        ex.getResponseHeaders().set("Content-Type", "application/json");
        send(ex, code, sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static void json(StringBuilder sb, Object o) {
        if (o instanceof Map) {
            sb.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                sb.append(sep);
                json(sb, e.getKey());
                sb.append(':');
                json(sb, e.getValue());
                sep = ",";
            }
            sb.append('}');
        } else if (o instanceof List) {
            sb.append('[');
            String sep = "";
            for (Object e : (List<?>) o) {
                sb.append(sep);
                json(sb, e);
                sep = ",";
            }
            sb.append(']');
        } else if (o instanceof String) {
            sb.append('"');
            for (char c : ((String) o).toCharArray()) {
                if (c == '"' || c == '\\') sb.append('\\').append(c);
                else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                else sb.append(c);
            }
            sb.append('"');
        } else {
            sb.append(o);
        }
    }
}
