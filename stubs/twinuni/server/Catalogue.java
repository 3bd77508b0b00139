/*
 * Stands in for the app's backend API server (part of the replacement server, see ApiServer): its catalogue
 * of categories, styles (cases), sliders, membership levels, packs and add-ons, read from catalogue.json
 * beside this file. Media paths in it are relative to the server's own address.
 */
package twinuni.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

final class Catalogue {
    final JsonObject root;

    private Catalogue(JsonObject root) {
        this.root = root;
    }

    static Catalogue load(Path file) throws IOException {
        return new Catalogue(JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    JsonObject settings() {
        return root.getAsJsonObject("settings");
    }

    String setting(String key) {
        JsonElement e = settings().get(key);
        return e == null ? "" : e.getAsString();
    }

    int intSetting(String key) {
        return settings().get(key).getAsInt();
    }

    List<JsonObject> list(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray(key)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    JsonObject find(String listKey, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject o : list(listKey)) {
            JsonElement e = o.get(field);
            if (e != null && value.equals(e.getAsString())) {
                return o;
            }
        }
        return null;
    }

    JsonObject category(String flag) {
        return find("categories", "flag", flag);
    }

    JsonObject entry(int id) {
        return find("entries", "id", String.valueOf(id));
    }

    JsonObject level(String idOrLevel) {
        JsonObject byId = find("levels", "id", idOrLevel);
        return byId != null ? byId : find("levels", "level", idOrLevel);
    }

    JsonArray sliders(String place) {
        return root.getAsJsonObject("sliders").getAsJsonArray(place);
    }

    /** The model ("face" or "photo") of an entry, taken from its category. */
    String modelOf(JsonObject entry) {
        JsonObject c = category(str(entry, "category"));
        return c == null ? "" : str(c, "model");
    }

    JsonObject speci(JsonObject category, String flag) {
        for (JsonElement e : category.getAsJsonArray("specis")) {
            if (flag != null && flag.equals(str(e.getAsJsonObject(), "flag"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether an entry can be chosen for a task portraying this subject (man, woman, cat, dog). */
    static boolean suits(JsonObject entry, String subject) {
        JsonArray subjects = entry.getAsJsonArray("subjects");
        if (subjects == null || subject == null) {
            return true;
        }
        for (JsonElement s : subjects) {
            if (subject.equals(s.getAsString())) {
                return true;
            }
        }
        return false;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
