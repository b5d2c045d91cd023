// Stand-in for the app's REST backend, which can't be had here: a plain HTTP server (JDK HttpServer
// + Gson) that answers the paths of es.selbevo.app.repository.EndPoints under /api/, computing every
// reply from data.json (see Store) and from what was posted since the start.
package stubs.backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import static java.nio.charset.StandardCharsets.UTF_8;
import java.nio.file.Paths;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.*;
import java.util.stream.Collectors;

public final class BackendServer {
    /** Reads data.json and request bodies, @Internal fields included. */
    private static final Gson IN = new Gson();
    /** Writes replies: nulls kept (the DTOs have nullable fields), @Internal fields left out. */
    private static final Gson OUT = new GsonBuilder().serializeNulls().disableHtmlEscaping()
            .addSerializationExclusionStrategy(new ExclusionStrategy() {
                public boolean shouldSkipField(FieldAttributes f) { return f.getAnnotation(Store.Internal.class) != null; }
                public boolean shouldSkipClass(Class<?> c) { return false; }
            }).create();
    private static final DateTimeFormatter DAY = Store.DAY, STAMP = Store.STAMP, DMY = Store.strict("dd-MM-uuuu"), HMS = Store.strict("HH:mm:ss");

    private static final Set<String> GETS = Set.of("clients", "clientInfo", "getLoginLogout", "getComunicado", "getVersion", "callLog",
            "getSubtiposLlamadas", "getAvisos", "calendar", "getInfoCheckout", "getInfoClientForm");
    private static final Set<String> POSTS = Set.of("clientCreate", "insertLoginLogout", "callList", "reportCall", "updateAvisos", "checkout", "report");
    private static final List<String> TIPOS = List.of("semanalizacion", "alertas", "citas");

    // Request bodies (field names as in the app's *BodyRequest / UpdateTareaDTO classes).
    static class LoginBody { String email, password; }
    static class ClientCreateBody { String cif, literal; }
    static class UpdateTarea { String id, observaciones, fecha, hora, tipo; Integer estado; }
    static class CheckOutBody { Integer idCalendar; JsonElement user; String observations; Double latitute, longitude; Float accuracy; }
    static class ReportBody extends CheckOutBody { Integer idClient; String id_sem; Integer idAgrupacion; Float valorAgrupacion; }

    /** Ends a request with this status and {"status":false,"msg":...}. */
    static final class HttpError extends RuntimeException {
        final int code;
        HttpError(int code, String msg) { super(msg); this.code = code; }
    }

    private final HttpServer server;
    private final ExecutorService pool;
    private final Store store;

    private BackendServer(int port) throws IOException {
        store = Store.load(IN, Paths.get(System.getProperty("backend.data", "stubs/backend/data.json")));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.createContext("/", this::handle);
        server.setExecutor(pool);
        server.start();
    }

    /** Loads data.json (system property backend.data, else stubs/backend/data.json) and serves on 127.0.0.1:port (0 = free port). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/api/"; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(b.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- plumbing

    private void handle(HttpExchange ex) {
        int code = 200;
        Object r;
        try {
            r = dispatch(ex);
        } catch (HttpError e) {
            code = e.code;
            r = OUT.toJson(fail(e.getMessage()));
        } catch (RuntimeException | IOException e) {
            code = 500;
            r = OUT.toJson(fail("Error interno: " + e));
        }
        byte[] out = r instanceof byte[] png ? png : ((String) r).getBytes(UTF_8);
        try {
            ex.getResponseHeaders().set("Content-Type", r instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, out.length);
            ex.getResponseBody().write(out);
        } catch (IOException ignored) {
            // client went away
        } finally {
            ex.close();
        }
    }

    private Object dispatch(HttpExchange ex) throws IOException {
        String raw = ex.getRequestURI().getRawPath();
        if (!raw.startsWith("/api/")) throw new HttpError(404, "Ruta no encontrada: " + raw);
        String[] seg = raw.substring(5).split("/", -1);
        for (int i = 0; i < seg.length; i++) seg[i] = URLDecoder.decode(seg[i].replace("+", "%2B"), UTF_8);
        String m = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
        if (seg[0].equals("img") && seg.length == 2) {
            need(m, "GET");
            synchronized (store) { return image(seg[1]); }
        }
        if (seg[0].equals("login") && seg.length == 1) {
            need(m, "POST");
            LoginBody b = parse(body, LoginBody.class);
            synchronized (store) { return OUT.toJson(login(b)); }
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        synchronized (store) {
            Store.User u = null;
            if (auth != null && auth.trim().regionMatches(true, 0, "Bearer ", 0, 7)) u = store.user(auth.trim().substring(7).trim());
            if (u == null) throw new HttpError(401, "No autorizado: falta la sesión o el usuario no existe");
            String host = ex.getRequestHeaders().getFirst("Host");
            // serialized under the lock, so that no later write changes a list while it is written out
            return OUT.toJson(route(m, seg, body, u, host != null ? host : "127.0.0.1:" + port()));
        }
    }

    private static void need(String method, String wanted) {
        if (!method.equals(wanted)) throw new HttpError(405, "Método no permitido: " + method);
    }

    private static Map<String, Object> fail(String msg) { return map("status", false, "msg", msg); }

    private static Map<String, Object> ok() { return map("status", true); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    interface Attempt<T> { T get() throws Exception; }

    /** The value, or a 400 with msg when computing it throws. */
    private static <T> T or400(String msg, Attempt<T> f) {
        try {
            return f.get();
        } catch (Exception e) {
            throw new HttpError(400, msg);
        }
    }

    private static <T> T parse(String body, Class<T> c) {
        JsonElement e = or400("JSON no válido", () -> JsonParser.parseString(body));
        if (!e.isJsonObject()) throw new HttpError(400, "Se esperaba un objeto JSON");
        return read(e, c);
    }

    private static <T> T read(JsonElement e, Class<T> c) { return or400("Cuerpo no válido", () -> IN.fromJson(e, c)); }

    private static int intId(String s) { return or400("Identificador no válido: " + s, () -> Integer.parseInt(s.trim())); }

    /** True when query is empty or some field contains it, ignoring case. */
    private static boolean has(String query, String... fields) {
        String q = query.toLowerCase(Locale.ROOT);
        return Arrays.stream(fields).anyMatch(f -> f != null && f.toLowerCase(Locale.ROOT).contains(q));
    }

    private static <T> List<T> where(List<T> all, Predicate<T> p) {
        return all.stream().filter(p).collect(Collectors.toCollection(ArrayList::new));
    }

    private static boolean blank(String s) { return s == null || s.isBlank(); }

    // ---------------------------------------------------------------- endpoints

    private Object login(LoginBody b) {
        if (b.email == null || b.password == null) throw new HttpError(400, "Faltan email o contraseña");
        for (Store.User u : store.users)
            if (u.profile.email.equalsIgnoreCase(b.email.trim()) && u.password.equals(b.password)) return u;
        throw new HttpError(401, "Email o contraseña incorrectos");
    }

    private Object route(String m, String[] seg, String body, Store.User u, String host) {
        String arg = seg.length > 1 ? seg[1] : null;
        if (GETS.contains(seg[0]) || POSTS.contains(seg[0])) need(m, POSTS.contains(seg[0]) ? "POST" : "GET");
        switch (seg[0] + "/" + seg.length) {
            case "clients/1": return store.clients;
            case "clients/2": return where(store.clients, c -> has(arg, c.cif, c.razonSocial));
            case "clientInfo/2": return client(intId(arg));
            case "clientCreate/1": return createClient(parse(body, ClientCreateBody.class));
            case "getLoginLogout/1": {
                List<Store.Fichaje> l = where(store.fichajes, f -> f.userId.equals(u.id));
                l.sort(Comparator.comparing(f -> f.fecha));
                return l;
            }
            case "insertLoginLogout/1": {
                Store.Fichaje f = parse(body, Store.Fichaje.class);
                or400("Fecha no válida: " + f.fecha, () -> LocalDateTime.parse(f.fecha, STAMP));
                if (f.tipo_check == null || (f.tipo_check != 0 && f.tipo_check != 1)) throw new HttpError(400, "tipo_check debe ser 0 o 1");
                f.userId = u.id;
                store.fichajes.add(f);
                return ok();
            }
            case "getComunicado/1": {
                Store.Notice n = store.comunicado;
                if (n == null) return map("status", false, "msg", null, "img", null);
                Object img = n.img == null ? null
                        : map("src", "http://" + host + "/api/img/" + n.img.name + ".png", "width", n.img.width, "height", n.img.height);
                return map("status", n.status, "msg", n.msg, "img", img);
            }
            case "getVersion/1": return store.version;
            case "callLog/1": case "callLog/2": {
                List<Store.Call> l = where(store.calls, c -> c.userId.equals(u.id) && (arg == null || has(arg, c.numero, Store.phone(c.numero), c.cif, c.razonSocial)));
                l.sort(Comparator.comparing(BackendServer::when).thenComparing(c -> Integer.parseInt(c.id)).reversed());
                return l;
            }
            case "callList/1": return callList(body, u);
            case "reportCall/1": {
                Store.Call b = parse(body, Store.Call.class);
                if (blank(b.id)) throw new HttpError(400, "Falta el id de la llamada");
                Store.Call c = store.calls.stream().filter(x -> x.userId.equals(u.id) && x.id.equals(b.id.trim())).findFirst()
                        .orElseThrow(() -> new HttpError(404, "Llamada no encontrada: " + b.id));
                c.observaciones = b.observaciones;
                c.id_subtipo = b.id_subtipo;
                c.idAgrupacion = b.idAgrupacion;
                c.valorAgrupacion = b.valorAgrupacion;
                return ok();
            }
            case "getSubtiposLlamadas/1": return store.subtipos;
            case "getAvisos/1": return tareas(u, "-", null, null);
            case "getAvisos/4": {
                LocalDate ini = seg[2].equals("-") ? null : or400("Fecha no válida: " + seg[2], () -> LocalDate.parse(seg[2], DMY));
                LocalDate fin = seg[3].equals("-") ? null : or400("Fecha no válida: " + seg[3], () -> LocalDate.parse(seg[3], DMY));
                return tareas(u, arg, ini, fin);
            }
            case "updateAvisos/1": return updateTarea(parse(body, UpdateTarea.class), u);
            case "calendar/1": return visits(v -> u.id.equals(v.userId));
            case "calendar/2": {
                int id = client(intId(arg)).id;
                return visits(v -> v.id_cliente != null && v.id_cliente == id);
            }
            case "getInfoCheckout/1": return map("distanciaMaxMetros", store.distanciaMaxMetros);
            case "checkout/1": return checkout(parse(body, CheckOutBody.class), u);
            case "report/1": return report(parse(body, ReportBody.class), u);
            case "getInfoClientForm/2": {
                Store.Client c = client(intId(arg));
                Store.Form f = store.agrupaciones.getOrDefault(String.valueOf(c.id), new Store.Form());
                return map("agrupaciones", map("opciones", map("valor", f.valor), "lista", f.lista), "pedidos", f.pedidos, "otros", f.otros);
            }
            default: throw new HttpError(404, "Ruta no encontrada: " + String.join("/", seg));
        }
    }

    private Store.Client client(int id) {
        Store.Client c = store.client(id);
        if (c == null) throw new HttpError(404, "Cliente no encontrado: " + id);
        return c;
    }

    private Object createClient(ClientCreateBody b) {
        String cif = b.cif == null ? "" : b.cif.trim().toUpperCase(Locale.ROOT);
        String literal = b.literal == null ? "" : b.literal.trim();
        if (cif.isEmpty() || literal.isEmpty())
            return map("status", false, "id", null, "msg", "El CIF y la razón social son obligatorios");
        String key = cif.replaceAll("[\\s-]", "");
        if (store.clients.stream().anyMatch(c -> c.cif != null && c.cif.toUpperCase(Locale.ROOT).replaceAll("[\\s-]", "").equals(key)))
            return map("status", false, "id", null, "msg", "Ya existe un cliente con el CIF " + cif);
        Store.Client c = new Store.Client();
        c.id = store.clients.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        c.cif = cif;
        c.razonSocial = literal;
        c.actividad = c.contacto = c.contactoEmail = c.contactoMovil = c.direccion = c.codigoPostal = c.provincia = c.localidad = "";
        store.clients.add(c);
        return map("status", true, "id", c.id, "msg", "Cliente " + literal + " creado correctamente");
    }

    /** Sort key of a call: its fecha as "yyyy-MM-dd HH:mm:ss", also when it was posted as epoch millis. */
    private static String when(Store.Call c) {
        return c.fecha.matches("\\d{11,15}") ? Instant.ofEpochMilli(Long.parseLong(c.fecha)).atZone(ZoneId.systemDefault()).format(STAMP) : c.fecha;
    }

    private Object callList(String body, Store.User u) {
        JsonElement e = or400("JSON no válido", () -> JsonParser.parseString(body));
        if (!e.isJsonArray()) throw new HttpError(400, "Se esperaba una lista de llamadas");
        List<Store.Call> posted = new ArrayList<>();
        for (JsonElement x : e.getAsJsonArray()) {
            if (!x.isJsonObject()) throw new HttpError(400, "Cada llamada debe ser un objeto JSON");
            Store.Call c = read(x, Store.Call.class);
            if (blank(c.fecha)) throw new HttpError(400, "Falta la fecha de una llamada");
            posted.add(c);
        }
        Set<String> seen = new HashSet<>();
        for (Store.Call c : store.calls) if (c.userId.equals(u.id)) seen.add(Store.phone(c.numero) + "|" + c.fecha.trim());
        int next = store.calls.stream().mapToInt(c -> Integer.parseInt(c.id)).max().orElse(0) + 1, inserted = 0;
        for (Store.Call c : posted) {
            if (!seen.add(Store.phone(c.numero) + "|" + c.fecha.trim())) continue;
            c.id = String.valueOf(next++);
            c.userId = c.id_usuario = u.id;
            c.crm = u.profile.crm;
            c.fecha = c.fecha.trim();
            c.created_at = Store.now();
            c.id_cliente = c.cif = c.razonSocial = null;
            c.idAgrupacion = null;
            c.valorAgrupacion = null;
            store.matchCaller(c);
            store.calls.add(c);
            inserted++;
        }
        return map("status", true, "inserted", inserted);
    }

    private Object tareas(Store.User u, String input, LocalDate ini, LocalDate fin) {
        boolean any = input.equals("-") || input.isEmpty();
        List<Store.Task> items = where(store.tasks, t -> {
            if (!u.id.equals(t.userId)) return false;
            if (!any && !has(input, t.razonSocial, t.cif, t.observaciones, t.tipo)) return false;
            if (ini == null && fin == null) return true;
            LocalDate d = LocalDate.parse(t.fecha.substring(0, 10), DAY);
            return (ini == null || !d.isBefore(ini)) && (fin == null || !d.isAfter(fin));
        });
        items.sort(Comparator.comparing((Store.Task t) -> t.fecha).thenComparing(t -> t.id));
        Map<String, Object> totales = new LinkedHashMap<>();
        for (String tipo : TIPOS) totales.put(tipo, items.stream().filter(t -> tipo.equals(t.tipo)).count());
        return map("totales", totales, "items", items);
    }

    private Object updateTarea(UpdateTarea b, Store.User u) {
        if (blank(b.id)) throw new HttpError(400, "Falta el id de la tarea");
        Store.Task t = store.tasks.stream()
                .filter(x -> u.id.equals(x.userId) && x.id.equals(b.id.trim()) && (b.tipo == null || b.tipo.equals(x.tipo)))
                .findFirst().orElseThrow(() -> new HttpError(404, "Tarea no encontrada: " + b.id));
        LocalDate d = or400("Fecha no válida: " + b.fecha, () -> LocalDate.parse(b.fecha, DAY));
        if ("semanalizacion".equals(t.tipo)) {
            t.fecha = d.format(DAY);
        } else {
            LocalTime h = or400("Hora no válida: " + b.hora, () -> LocalTime.parse(b.hora.matches("\\d\\d:\\d\\d") ? b.hora + ":00" : b.hora, HMS));
            t.fecha = d.format(DAY) + " " + h.toString().substring(0, 5);
        }
        t.cab = Store.cab(t.fecha);
        if (b.observaciones != null) t.observaciones = b.observaciones;
        if (b.estado != null) t.estado = b.estado;
        return ok();
    }

    private Object visits(Predicate<Store.Visit> p) {
        List<Store.Visit> l = where(store.visits, p);
        l.sort(Comparator.comparing((Store.Visit v) -> v.checkin).thenComparing(v -> v.id).reversed());
        return l;
    }

    private Object checkout(CheckOutBody b, Store.User u) {
        if (b.idCalendar == null) throw new HttpError(400, "Falta idCalendar");
        Store.Visit v = store.visits.stream().filter(x -> b.idCalendar.equals(x.id) && u.id.equals(x.userId)).findFirst().orElse(null);
        if (v == null) return map("status", false, "msg", "No se ha encontrado la visita " + b.idCalendar);
        if (v.checkout != null) return map("status", false, "msg", "La visita ya tiene registrada la salida (" + v.checkout + ")");
        v.checkout = Store.now();
        v.observaciones_checkout = b.observations;
        v.checkoutLatitute = b.latitute;
        v.checkoutLongitude = b.longitude;
        return map("status", true, "msg", "Salida registrada correctamente");
    }

    private Object report(ReportBody b, Store.User u) {
        if (b.idClient == null || b.latitute == null || b.longitude == null)
            throw new HttpError(400, "Faltan idClient, latitute o longitude");
        Store.Client c = client(b.idClient);
        LocalDateTime now = LocalDateTime.now();
        Store.Visit v = new Store.Visit();
        v.id = store.visits.stream().mapToInt(x -> x.id).max().orElse(0) + 1;
        v.userId = u.id;
        v.usuario = u.profile.name;
        v.id_cliente = c.id;
        v.razonSocial = c.razonSocial;
        v.tipo = "VISITA";
        v.observaciones = b.observations == null ? "" : b.observations;
        v.fecha = now.format(DAY);
        v.checkin = now.format(STAMP);
        v.latitute = b.latitute;
        v.longitude = b.longitude;
        v.accuracy = b.accuracy;
        v.id_sem = b.id_sem;
        v.idAgrupacion = b.idAgrupacion;
        v.valorAgrupacion = b.valorAgrupacion;
        store.visits.add(v);
        return map("status", true, "id", v.id);
    }

    /** The notice's image, drawn here as a solid PNG of the size data.json gives. */
    private Object image(String file) {
        Store.ImageSpec spec = store.comunicado == null ? null : store.comunicado.img;
        if (spec == null || !file.equals(spec.name + ".png")) throw new HttpError(404, "Imagen no encontrada: " + file);
        BufferedImage img = new BufferedImage(spec.width, spec.height, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[spec.width * spec.height];
        Arrays.fill(px, spec.color == null ? 0x1E88E5 : Integer.parseInt(spec.color.replace("#", ""), 16));
        img.setRGB(0, 0, spec.width, spec.height, px, 0, spec.width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
