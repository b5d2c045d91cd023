// Stand-in for the app's REST backend, which can't be had here: the in-memory data of
// BackendServer, loaded from data.json at each start (writes are never saved back).
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.annotation.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.*;
import java.time.format.*;
import java.util.*;

/** The records; field names follow the app's DTOs. Fields marked @Internal are never sent. */
final class Store {
    @Retention(RetentionPolicy.RUNTIME) @Target(ElementType.FIELD) @interface Internal {}

    static final DateTimeFormatter DAY = strict("uuuu-MM-dd"), STAMP = strict("uuuu-MM-dd HH:mm:ss");

    static DateTimeFormatter strict(String p) { return DateTimeFormatter.ofPattern(p).withResolverStyle(ResolverStyle.STRICT); }

    static class Profile { Integer id; String crm, name, email; }
    static class User { String id; Profile profile; @Internal String password; }
    static class Client {
        Integer id;
        String cif, razonSocial, actividad, contacto, contactoEmail, contactoMovil, direccion, codigoPostal, provincia, localidad;
    }
    static class Subtipo { Integer id; String literal; }
    static class Fichaje {
        String fecha; Integer tipo_check;
        @Internal String userId, time, marca, modelo, ip, nombre_dispositivo;
        @Internal Integer dayOffset, version_android;
        @Internal Double longitud, latitud;
    }
    static class Call {
        String id, id_usuario, crm, id_cliente, numero, fecha, tipo, duracion, observaciones, id_subtipo, created_at, cif, razonSocial;
        Integer idAgrupacion; Float valorAgrupacion;
        @Internal String userId, time; @Internal Integer dayOffset;
    }
    static class Interaccion {
        String id, tipo, fecha, hora, checkout, observaciones, observaciones_solucion;
        @Internal Integer dayOffset; @Internal String checkoutTime;
    }
    static class Task {
        String id; Integer id_cliente;
        String tipo, subtipo, fecha, cif, razonSocial, usuario, agrupacion, observaciones, objetivo, cab;
        Integer estado; List<Interaccion> interacciones;
        @Internal String userId, time; @Internal Integer dayOffset;
    }
    static class Visit {
        Integer id, id_cliente;
        String razonSocial, tipo, observaciones, observaciones_checkout, fecha, usuario, checkin, checkout;
        Double latitute, longitude, distanciaMaxMetros;
        @Internal String userId, checkinTime, checkoutTime, id_sem;
        @Internal Integer dayOffset, idAgrupacion;
        @Internal Float valorAgrupacion, accuracy;
        @Internal Double checkoutLatitute, checkoutLongitude;
    }
    static class Form { boolean valor; List<Subtipo> lista = List.of(); List<String> pedidos = List.of(); String otros = ""; }
    static class Message { String title, subtitle, body; }
    static class ImageSpec { String name, color; int width, height; }
    static class Notice { boolean status; Message msg; ImageSpec img; }

    List<User> users = new ArrayList<>();
    List<Client> clients = new ArrayList<>();
    List<Subtipo> subtipos = new ArrayList<>();
    List<Call> calls = new ArrayList<>();
    List<Fichaje> fichajes = new ArrayList<>();
    List<Task> tasks = new ArrayList<>();
    List<Visit> visits = new ArrayList<>();
    Map<String, Form> agrupaciones = new LinkedHashMap<>();
    Notice comunicado;
    JsonObject version;
    Double distanciaMaxMetros;

    /** Reads data.json and turns every dayOffset + time into a date near today. */
    static Store load(Gson gson, Path file) throws IOException {
        Store s = gson.fromJson(Files.readString(file, StandardCharsets.UTF_8), Store.class);
        LocalDate today = LocalDate.now();
        for (Fichaje f : s.fichajes) f.fecha = at(today, f.dayOffset, f.time);
        for (Call c : s.calls) {
            c.fecha = at(today, c.dayOffset, c.time);
            if (c.created_at == null) c.created_at = c.fecha;
            User u = s.user(c.userId);
            c.id_usuario = c.userId;
            c.crm = u == null ? null : u.profile.crm;
            s.matchCaller(c);
        }
        for (Task t : s.tasks) {
            t.fecha = at(today, t.dayOffset, "semanalizacion".equals(t.tipo) ? null : t.time);
            Client c = s.client(t.id_cliente);
            if (t.cif == null && c != null) t.cif = c.cif;
            if (t.razonSocial == null && c != null) t.razonSocial = c.razonSocial;
            User u = s.user(t.userId);
            if (t.usuario == null && u != null) t.usuario = u.profile.name;
            t.cab = cab(t.fecha);
            if (t.interacciones != null) for (Interaccion i : t.interacciones) {
                i.fecha = at(today, i.dayOffset, null);
                i.checkout = i.checkoutTime == null ? null : i.fecha + " " + i.checkoutTime;
            }
        }
        for (Visit v : s.visits) {
            v.fecha = at(today, v.dayOffset, null);
            v.checkin = v.fecha + " " + v.checkinTime;
            v.checkout = v.checkoutTime == null ? null : v.fecha + " " + v.checkoutTime;
            Client c = s.client(v.id_cliente);
            if (v.razonSocial == null && c != null) v.razonSocial = c.razonSocial;
            User u = s.user(v.userId);
            if (v.usuario == null && u != null) v.usuario = u.profile.name;
        }
        return s;
    }

    private static String at(LocalDate today, Integer offset, String time) {
        String d = today.plusDays(offset == null ? 0 : offset).format(DAY);
        return time == null ? d : d + " " + time;
    }

    /** Header line of a task as the list shows it: "dd/MM/yyyy" or "dd/MM/yyyy HH:mm". */
    static String cab(String fecha) {
        if (fecha == null || fecha.length() < 10) return fecha;
        String d = fecha.substring(8, 10) + "/" + fecha.substring(5, 7) + "/" + fecha.substring(0, 4);
        return fecha.length() > 10 ? d + fecha.substring(10) : d;
    }

    static String now() { return LocalDateTime.now().format(STAMP); }

    User user(String id) {
        for (User u : users) if (u.id.equals(id)) return u;
        return null;
    }

    Client client(Integer id) {
        if (id != null) for (Client c : clients) if (id.equals(c.id)) return c;
        return null;
    }

    /** Phone digits with any leading 0034 / +34 dropped, so "+34 612 345 678" equals "612345678". */
    static String phone(String n) {
        if (n == null) return "";
        String d = n.replaceAll("[^0-9]", "");
        if (d.startsWith("0034")) d = d.substring(4);
        else if (n.trim().startsWith("+34") || (d.startsWith("34") && d.length() == 11)) d = d.substring(2);
        return d;
    }

    /** Fills id_cliente, cif and razonSocial of a call from the client whose contactoMovil matches. */
    void matchCaller(Call call) {
        String p = phone(call.numero);
        if (p.isEmpty()) return;
        for (Client c : clients) if (p.equals(phone(c.contactoMovil))) {
            call.id_cliente = String.valueOf(c.id);
            call.cif = c.cif;
            call.razonSocial = c.razonSocial;
            return;
        }
    }
}
