// Part of the replacement backend (stand-in for the app's real server): a parsed request.
package com.lannevan.stubserver;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Params from the query string, a url-encoded form or multipart text parts; uploaded files. */
public class Req {
    /** An uploaded file part: its field name and its path relative to the files dir ("upload/xxx.png"). */
    public static final class Upload {
        public final String field, path;

        Upload(String field, String path) {
            this.field = field;
            this.path = path;
        }
    }

    public final String name;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Upload> files = new ArrayList<>();

    public Req(String name) {
        this.name = name;
    }

    /** The param, or "" when absent. */
    public String p(String k) {
        String v = params.get(k);
        return v == null ? "" : v;
    }

    /** The param as an int, or def when absent or not a number. */
    public int i(String k, int def) {
        try {
            return Integer.parseInt(p(k).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The param; Fail "缺少参数" when empty. */
    public String need(String k) throws Fail {
        String v = p(k);
        if (v.isEmpty()) throw new Fail("缺少参数 " + k);
        return v;
    }

    public String token() {
        return p("token");
    }

    void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            String k = e < 0 ? kv : kv.substring(0, e), v = e < 0 ? "" : kv.substring(e + 1);
            params.put(dec(k), dec(v));
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static final Pattern DISP = Pattern.compile("(name|filename)=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    /** Text parts become params; file parts are stored as filesDir/upload/<random><ext>. */
    void multipart(byte[] body, String boundary, File filesDir) throws IOException {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, sep, 0);
        while (at >= 0) {
            int start = at + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (head > 0 && head < next) {
                String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
                int from = head + 4, to = next - 2; // content ends with CRLF before the boundary
                String field = null, filename = null;
                Matcher m = DISP.matcher(headers);
                while (m.find()) {
                    if (m.group(1).equalsIgnoreCase("name")) field = m.group(2);
                    else filename = m.group(2);
                }
                if (field != null && to >= from) {
                    if (filename == null) {
                        params.put(field, new String(body, from, to - from, StandardCharsets.UTF_8));
                    } else if (!filename.isEmpty() || to > from) {
                        int dot = filename.lastIndexOf('.');
                        String ext = dot >= 0 ? filename.substring(dot).replaceAll("[^.\\w]", "") : "";
                        String rel = "upload/" + UUID.randomUUID().toString().replace("-", "").substring(0, 16) + ext;
                        File f = new File(filesDir, rel);
                        f.getParentFile().mkdirs();
                        byte[] data = new byte[to - from];
                        System.arraycopy(body, from, data, 0, data.length);
                        Files.write(f.toPath(), data);
                        files.add(new Upload(field, rel));
                    }
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }
}
