// Part of the replacement backend (stand-in for the app's real server): HTTP front, routing, files, h5 pages.
package com.lannevan.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * POST/GET /<name> runs the Api registered under name (404 when none) and answers 200 with
 * {"code","msg","data"}; /files/<path> serves a stored file; /h5/... and /h5adv/... an HTML page (see h5).
 */
public class StubServer {
    public static final int PORT = 8765;
    private final Map<String, Api> apis = new HashMap<>();
    private final int wantPort;
    private final File filesDir, seedFiles = new File("stubs/server/files");
    private final State state;
    private HttpServer http;
    private ExecutorService pool;

    public StubServer(int port, File seedFile, File filesDir) throws IOException {
        this.wantPort = port;
        this.filesDir = filesDir;
        this.state = new State(seedFile);
        filesDir.mkdirs();
        makeSeedFiles(state.db);
        LoginApi.register(this);
        FileApi.register(this);
        MainApi.register(this);
        HomeApi.register(this);
        ShopApi.register(this);
        ToolApi.register(this);
        AuthenApi.register(this);
        WalletApi.register(this);
        MineApi.register(this);
        TeacherApi.register(this);
    }

    public static void main(String[] a) throws IOException {
        StubServer s = new StubServer(a.length > 0 ? Integer.parseInt(a[0]) : PORT,
                new File("stubs/server/seed.json"), new File("target/stub-files"));
        s.start();
        System.out.println("stub server on http://127.0.0.1:" + s.port() + "/");
    }

    /** Registers the handler of endpoint name. */
    public void on(String name, Api api) {
        apis.put(name, api);
    }

    public State state() {
        return state;
    }

    public File filesDir() {
        return filesDir;
    }

    /** The last SMS code sent to (phone, type), for tests. */
    public String smsCode(String phone, String type) {
        return state.smsCode(phone, type);
    }

    public void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", wantPort), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    public int port() {
        return http != null ? http.getAddress().getPort() : wantPort;
    }

    private void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            if (path.startsWith("/files/")) file(x, path.substring(7));
            else if (path.startsWith("/h5/") || path.startsWith("/h5adv/")) h5(x);
            else api(x, path.replaceAll("^/+|/+$", ""));
        } catch (Exception e) {
            e.printStackTrace();
            send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    private void api(HttpExchange x, String name) throws IOException {
        Api api = apis.get(name);
        if (api == null) {
            send(x, 404, "text/plain", ("no endpoint " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Req r = new Req(name);
        r.form(x.getRequestURI().getRawQuery());
        byte[] body = x.getRequestBody().readAllBytes();
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (ct.toLowerCase().startsWith("multipart/")) {
            r.multipart(body, ct.replaceAll("(?i).*boundary=\"?([^\";]+)\"?.*", "$1"), filesDir);
        } else {
            r.form(new String(body, StandardCharsets.UTF_8));
        }
        JSONObject out = new JSONObject(true);
        try {
            Object data;
            synchronized (state) {
                data = api.handle(r);
            }
            out.put("code", 200);
            out.put("msg", "成功");
            out.put("data", data);
        } catch (Fail f) {
            out.put("code", f.code);
            out.put("msg", f.getMessage());
            out.put("data", "");
        }
        send(x, 200, "application/json; charset=utf-8",
                JSON.toJSONString(out, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange x, String rel) throws IOException {
        File f = null;
        for (File dir : new File[]{filesDir, seedFiles}) {
            File c = new File(dir, rel).getCanonicalFile();
            if (c.isFile() && c.getPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                f = c;
                break;
            }
        }
        if (f == null) {
            send(x, 404, "text/plain", ("no file " + rel).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(f.getName());
        if (f.getName().endsWith(".mp4")) type = "video/mp4";
        else if (f.getName().endsWith(".mp3")) type = "audio/mpeg";
        else if (f.getName().endsWith(".apk")) type = "application/vnd.android.package-archive";
        send(x, 200, type == null ? "application/octet-stream" : type, Files.readAllBytes(f.toPath()));
    }

    /** A saved pension plan's figures under their names in the plan wizard. */
    private static final String[][] PLAN = {{"fullName", "客户姓名"}, {"retirement", "预计退休年龄"},
            {"reserve", "可准备年限"}, {"annualincome", "现在年收入(元)"}, {"quality", "养老品质底线(%)"},
            {"needannuity", "每年需要养老金(元)"}, {"substitution", "养老金综合替代率(%)"},
            {"receiveannuity", "可替代养老金(元)"}, {"gapannuity", "养老金缺口(元)"},
            {"annuityprofit", "退休后收益率(%)"}, {"principal", "退休时需准备本金(元)"},
            {"savings", "现在需准备本金(元)"}, {"threesavings", "三年每年存(元)"}, {"fivesavings", "五年每年存(元)"},
            {"tensavings", "十年每年存(元)"}, {"customizeyear", "其他年限"}, {"customizesavings", "其他年限每年存(元)"},
            {"remark", "备注"}};

    /**
     * /h5/fiveSteps?id&token: the token owner's saved pension plan; /h5/detaile, reportdetaile and cfra?type:
     * the seed "h5Pages" entry of that page and type; else (not found) 404. Other addresses (share links,
     * adverts) get a page that names the address.
     */
    private void h5(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath(), q = x.getRequestURI().getQuery(), name = path.replaceFirst("^/h5/", "");
        Req r = new Req(name);
        r.form(x.getRequestURI().getRawQuery());
        String title = null, body = "";
        synchronized (state) {
            if (path.equals("/h5/fiveSteps")) {
                JSONObject u = state.userByToken(r.token()), o = state.byId("toolRecords", r.p("id"));
                if (u != null && o != null && "2".equals(o.getString("type"))
                        && String.valueOf(u.get("id")).equals(o.getString("userId"))) {
                    title = esc(o.getString("fullName")) + "养老规划五步法";
                    StringBuilder b = new StringBuilder("<table>");
                    for (String[] f : PLAN)
                        if (o.containsKey(f[0]))
                            b.append("<tr><th>").append(f[1]).append("</th><td>").append(esc(o.getString(f[0]))).append("</td></tr>");
                    body = b.append("</table>").toString();
                }
            } else if (name.matches("detaile|reportdetaile|cfra")) {
                for (Object o : state.where("h5Pages", "page", name)) {
                    JSONObject p = (JSONObject) o;
                    if (r.p("type").equals(p.getString("type"))) {
                        title = esc(p.getString("title"));
                        body = p.getString("content");
                    }
                }
            } else {
                title = esc(path + (q == null ? "" : "?" + q));
                body = "<p>页面内容（替代服务器）</p>";
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + (title == null ? "页面不存在" : title)
                + "</title></head><body><h1>" + (title == null ? "页面不存在" : title) + "</h1>" + body + "</body></html>";
        send(x, title == null ? 404 : 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange x, int status, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(b);
        }
    }

    private static final Pattern IMG = Pattern.compile("[\\w./-]+\\.(png|jpg|jpeg|gif)", Pattern.CASE_INSENSITIVE),
            OTHER = Pattern.compile("[\\w./-]+\\.(apk|mp4|mp3|m4a|pdf|txt)", Pattern.CASE_INSENSITIVE);

    /** Every relative image path in the seed gets a tiny solid PNG/JPEG/GIF; other file paths a placeholder. */
    private void makeSeedFiles(Object o) throws IOException {
        if (o instanceof Map<?, ?> m) {
            for (Object v : m.values()) makeSeedFiles(v);
        } else if (o instanceof Iterable<?> it) {
            for (Object v : it) makeSeedFiles(v);
        } else if (o instanceof String s && !s.contains("..") && !s.startsWith("/")) {
            File f = new File(filesDir, s);
            if (f.exists() || new File(seedFiles, s).exists()) return;
            if (IMG.matcher(s).matches()) {
                System.setProperty("java.awt.headless", "true");
                f.getParentFile().mkdirs();
                String fmt = s.toLowerCase().replaceAll(".*\\.", "").replace("jpeg", "jpg");
                BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
                int rgb = Color.HSBtoRGB((s.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
                for (int i = 0; i < 64; i++) img.setRGB(i % 8, i / 8, rgb);
                ImageIO.write(img, fmt, f);
            } else if (OTHER.matcher(s).matches()) {
                f.getParentFile().mkdirs();
                Files.write(f.toPath(), ("stub file " + s).getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
