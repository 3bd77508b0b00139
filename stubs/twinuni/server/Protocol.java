/*
 * Stands in for the app's backend API server (part of the replacement server, see ApiServer): the wire
 * protocol of the app's live ("xUtils / encrypted") dialect. Request bodies are form-urlencoded or multipart
 * with a field "body" = CryptoUtils.encrypt(json); X-Sign is MD5.hash of the sorted "k=v" pairs of token_,
 * timestamp_ and the body's top-level keys (valued the way Android's org.json getString gives them), then
 * "&secret_=<secret>". Replies are {"code","msg","data"} with data = CryptoUtils.encrypt(json).
 */
package twinuni.server;

import com.gartavik.twinuni.net.CryptoUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldelor.blind.library.util.MD5;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Protocol {
    /** Largest request body read, in bytes (photos included). */
    static final int MAX_BODY = 16 * 1024 * 1024;

    private Protocol() {
    }

    /** One uploaded file of a multipart request. */
    static final class Part {
        final String name;
        final String fileName;
        final byte[] data;

        Part(String name, String fileName, byte[] data) {
            this.name = name;
            this.fileName = fileName;
            this.data = data;
        }
    }

    /** The decoded fields of a request body: plain text fields and uploaded files. */
    static final class Form {
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<Part> files = new ArrayList<>();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            if (out.size() + n > MAX_BODY) {
                throw new IOException("request body too large");
            }
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Parses a form-urlencoded or multipart/form-data body; other types yield no fields. */
    static Form parseForm(String contentType, byte[] body) {
        Form form = new Form();
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            parseMultipart(contentType, body, form);
        } else {
            parseQuery(new String(body, StandardCharsets.UTF_8), form.fields);
        }
        return form;
    }

    static void parseQuery(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(String contentType, byte[] body, Form form) {
        String boundary = null;
        for (String param : contentType.split(";")) {
            String p = param.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipLineBreak(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            readPart(body, start, end, form);
            pos = next;
        }
    }

    private static void readPart(byte[] body, int start, int end, Form form) {
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int headerEnd = indexOf(body, crlf2, start);
        int dataStart = headerEnd + 4;
        if (headerEnd < 0 || headerEnd > end) {
            headerEnd = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
            dataStart = headerEnd + 2;
            if (headerEnd < 0 || headerEnd > end) {
                return;
            }
        }
        String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
        String name = null;
        String fileName = null;
        for (String line : headers.split("\r?\n")) {
            if (line.toLowerCase().startsWith("content-disposition")) {
                name = attribute(line, "name");
                fileName = attribute(line, "filename");
            }
        }
        if (name == null) {
            return;
        }
        byte[] data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, end));
        if (fileName != null) {
            form.files.add(new Part(name, fileName, data));
        } else {
            form.fields.put(name, new String(data, StandardCharsets.UTF_8));
        }
    }

    private static String attribute(String header, String key) {
        for (String piece : header.split(";")) {
            String p = piece.trim();
            if (p.startsWith(key + "=")) {
                return p.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int skipLineBreak(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') {
            i++;
        }
        if (i < b.length && b[i] == '\n') {
            i++;
        }
        return i;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * The plain JSON text of a "body" field (Base64 of AES ciphertext; line breaks ignored), or null when
     * it does not decrypt.
     */
    static String decryptBody(String body) {
        try {
            byte[] cipher = Base64.getMimeDecoder().decode(body.trim());
            return CryptoUtils.decrypt(cipher);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Parses plain JSON text that must hold an object; null when it does not. */
    static JsonObject parseObject(String json) {
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The sign the app's RequestSigner gives for this body text, token, time and secret: the body's top-level
     * keys put over token_ and timestamp_, sorted by String.compareTo, "k=v" joined with "&", then
     * "&secret_=" and the secret, MD5 as lower hex.
     */
    static String sign(String bodyJson, String token, String time, String secret) {
        Map<String, String> map = new TreeMap<>();
        map.put("token_", token);
        map.put("timestamp_", time);
        map.putAll(topLevelValues(bodyJson));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : map.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("secret_=").append(secret);
        return MD5.hash(sb.toString());
    }

    /**
     * The top-level keys of a JSON object text with each value as Android's JSONObject.getString gives it:
     * a string's own text, anything else (number, boolean, null, nested object or array) as its JSON text,
     * which is how org.json wrote it into the body.
     */
    static Map<String, String> topLevelValues(String json) {
        Map<String, String> out = new LinkedHashMap<>();
        Scanner s = new Scanner(json);
        s.skipWs();
        if (!s.take('{')) {
            return out;
        }
        s.skipWs();
        if (s.take('}')) {
            return out;
        }
        while (s.more()) {
            s.skipWs();
            String key = s.readString();
            s.skipWs();
            s.take(':');
            s.skipWs();
            String value;
            if (s.peek() == '"') {
                value = s.readString();
            } else {
                int from = s.pos;
                s.skipValue();
                value = json.substring(from, s.pos).trim();
            }
            out.put(key, value);
            s.skipWs();
            if (!s.take(',')) {
                break;
            }
        }
        return out;
    }

    /** A small reader over JSON text, enough to find the top-level values. */
    private static final class Scanner {
        final String text;
        int pos;

        Scanner(String text) {
            this.text = text;
        }

        boolean more() {
            return pos < text.length();
        }

        char peek() {
            return more() ? text.charAt(pos) : 0;
        }

        boolean take(char c) {
            if (peek() == c) {
                pos++;
                return true;
            }
            return false;
        }

        void skipWs() {
            while (more() && Character.isWhitespace(text.charAt(pos))) {
                pos++;
            }
        }

        String readString() {
            StringBuilder sb = new StringBuilder();
            if (!take('"')) {
                return "";
            }
            while (more()) {
                char c = text.charAt(pos++);
                if (c == '"') {
                    break;
                }
                if (c != '\\' || !more()) {
                    sb.append(c);
                    continue;
                }
                char e = text.charAt(pos++);
                switch (e) {
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'n': sb.append('\n'); break;
                    case 'r': sb.append('\r'); break;
                    case 't': sb.append('\t'); break;
                    case 'u':
                        if (pos + 4 <= text.length()) {
                            sb.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                            pos += 4;
                        }
                        break;
                    default: sb.append(e);
                }
            }
            return sb.toString();
        }

        /** Moves past one value that is not a string: a literal, or a nested object or array. */
        void skipValue() {
            int depth = 0;
            while (more()) {
                char c = peek();
                if (c == '"') {
                    readString();
                    continue;
                }
                if (depth == 0 && (c == ',' || c == '}')) {
                    return;
                }
                if (c == '{' || c == '[') {
                    depth++;
                } else if (c == '}' || c == ']') {
                    depth--;
                }
                pos++;
            }
        }
    }

    /** The reply envelope: data encrypted (or, for the plain exception, the JSON itself). */
    static String envelope(int code, String msg, JsonElement data, boolean plain) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (data == null) {
            reply.addProperty("data", "");
        } else if (plain) {
            reply.add("data", data);
        } else {
            reply.addProperty("data", CryptoUtils.encrypt(data.toString()));
        }
        return reply.toString();
    }
}
