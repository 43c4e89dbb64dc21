// Stand-in for the app's backend, which can't be had here: answers every endpoint of ApiService (and the two
// WeChat paths) from stubs/server/seed.json and the requests, keeping its state in memory. Run alone with
// `java ... com.cytevel.gkld.stub.BackendServer PORT`, or in-process with BackendServer.start(0).
package com.cytevel.gkld.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class BackendServer {
    private static final int PAGE = 6;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    interface Route { Object handle(Req r) throws Fail; }

    static class Fail extends Exception {
        final int code;
        Fail(String message) { this(0, message); }
        Fail(int code, String message) { super(message); this.code = code; }
    }

    static class Req {
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        String msg = "成功";

        String s(String k) { String v = p.get(k); return v == null ? "" : v; }
        String need(String k) throws Fail {
            if (s(k).trim().isEmpty()) throw new Fail("缺少参数：" + k);
            return s(k).trim();
        }
        int i(String k) throws Fail {
            try { return Integer.parseInt(need(k)); } catch (NumberFormatException e) { throw new Fail("参数格式错误：" + k); }
        }
        int i(String k, int def) throws Fail { return s(k).isEmpty() ? def : i(k); }
    }

    static class User {
        String id, phone, nickname, avatar = "", unionId = "";
        int gender;
        JsonObject resume;
        List<String> remindSet;
        final Set<String> follows = new LinkedHashSet<>();
        final Set<Integer> intentions = new HashSet<>(), readReminds = new HashSet<>(), delReminds = new HashSet<>(),
                readSys = new HashSet<>(), delSys = new HashSet<>();
        final List<String[]> visits = new ArrayList<>();
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final JsonObject seed;
    private final JsonObject version;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<Integer, JsonObject> exams = new LinkedHashMap<>(), articles = new LinkedHashMap<>(), jobs = new LinkedHashMap<>();
    private final Map<Integer, String> areaNames = new HashMap<>(), categories = new HashMap<>(), educations = new HashMap<>(),
            genders = new HashMap<>(), majors = new HashMap<>();
    private final Map<Integer, Integer> provinceOf = new HashMap<>();
    private final Map<Integer, Integer> views = new HashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, JsonObject> wxTokens = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>(), corrections = new ArrayList<>();
    private final Map<String, byte[]> uploads = new LinkedHashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final Set<String> failing = new HashSet<>();
    private final Random random = new Random();
    private final byte[] apk;
    private int nextUserId = 1001;

    public static BackendServer start(int port) throws IOException { return new BackendServer(port); }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on " + server.url());
        new CountDownLatch(1).await();
    }

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/seed.json")) {
            seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        load();
        version = seed.getAsJsonObject("version").deepCopy();
        for (String k : new String[]{"android_url", "android_share_url"}) version.addProperty(k, local(version.get(k).getAsString()));
        apk = new byte[seed.get("apk_size").getAsInt()];
        new Random(7).nextBytes(apk);
        // a 16x16 solid blue PNG: the seed users' avatar and the WeChat head image
        uploads.put("avatar.png", Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mOw73lBEmIY1TCqYfhqAACZB7MQU4/lQgAAAABJRU5ErkJggg=="));
        routes();
        http.start();
    }

    // ---- test-facing API ----
    public int port() { return http.getAddress().getPort(); }
    public String url() { return "http://127.0.0.1:" + port(); }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    /** The captcha last issued for this phone and not yet used, as the SMS would tell the user. */
    public synchronized String captchaFor(String phone) { return captchas.get(phone); }
    public synchronized String userIdOf(String phone) { User u = byPhone(phone); return u == null ? null : u.id; }
    /** The user as /api/login/getUserInfo answers it (userinfo, resume, open_resume), or null. */
    public synchronized JsonObject user(String userId) { User u = users.get(userId); return u == null ? null : userBean(u); }
    /** Keys "type:id" of the user's follows (type "" notices, "position" jobs). */
    public synchronized List<String> follows(String userId) { return new ArrayList<>(users.get(userId).follows); }
    public synchronized List<String> remindSet(String userId) { return users.get(userId).remindSet; }
    public synchronized List<JsonObject> feedback() { return new ArrayList<>(feedback); }
    public synchronized List<JsonObject> corrections() { return new ArrayList<>(corrections); }
    public synchronized Map<String, byte[]> uploads() { return new LinkedHashMap<>(uploads); }
    /** Every path served so far, in order, without leading slash. */
    public synchronized List<String> requests() { return new ArrayList<>(requests); }
    /** From now on these paths answer 500, as a broken server would; failing() with none heals them all. */
    public synchronized void failing(String... paths) { failing.clear(); failing.addAll(Arrays.asList(paths)); }
    /** app_setting_info as /api/sets/version answers it; tests may change its fields. */
    public JsonObject version() { return version; }

    // ---- transport ----
    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Req r = new Req();
            form(r, ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) multipart(r, body, type);
            else if (type.contains("x-www-form-urlencoded")) form(r, new String(body, StandardCharsets.UTF_8));
            byte[] file;
            boolean broken;
            synchronized (this) {
                broken = failing.contains(path);
                requests.add(path);
                file = path.equals("download/gkld.apk") ? apk : path.startsWith("uploads/") ? uploads.get(path.substring(8)) : null;
            }
            if (broken) {
                send(ex, 500, "text/plain", ("failing: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (file != null) {
                send(ex, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive" : path.endsWith(".png") ? "image/png" : "image/jpeg", file);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonElement out;
            synchronized (this) {
                boolean wx = path.startsWith("sns/");
                try {
                    JsonElement data = el(route.handle(r));
                    out = wx ? data : o("code", 1, "message", r.msg, "data", data);
                } catch (Fail f) {
                    out = wx ? o("errcode", f.code, "errmsg", f.getMessage()) : o("code", f.code, "message", f.getMessage(), "data", null);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void form(Req r, String raw) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            r.p.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void multipart(Req r, byte[] body, String type) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) return;
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"").matcher(head), file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file.find()) {
                r.files.put(name.group(1), bytes);
                r.fileNames.put(name.group(1), file.group(1));
            } else {
                r.p.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    // ---- JSON helpers ----
    private static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return GSON.toJsonTree(v);
    }

    private static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) j.add((String) kv[i], el(kv[i + 1]));
        return j;
    }

    private static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    private static int n(JsonObject j, String k) { return j.get(k).getAsInt(); }
    private static String s(JsonObject j, String k) { return j.get(k).getAsString(); }

    private String local(String v) { return v.startsWith("/") ? url() + v : v; }
    private static String date(int daysAgo) { return LocalDate.now().minusDays(daysAgo).toString(); }
    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }
    private static String timeShow(JsonObject j) { return n(j, "days_ago") == 0 ? "今天" : date(n(j, "days_ago")); }

    private static <T> List<T> page(List<T> all, int page) {
        int from = (page - 1) * PAGE;
        return page < 1 || from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE));
    }

    private static int pages(int count) { return Math.max(1, (count + PAGE - 1) / PAGE); }
    private static JsonObject pageInfo(int page, int count) { return o("current_page", "" + page, "total_page", "" + pages(count)); }

    // ---- seed ----
    private void load() {
        for (JsonElement e : seed.getAsJsonArray("province")) {
            JsonObject p = e.getAsJsonObject();
            areaNames.put(n(p, "cid"), s(p, "name"));
            provinceOf.put(n(p, "cid"), n(p, "cid"));
            for (JsonElement c : p.getAsJsonArray("city")) {
                areaNames.put(n(c.getAsJsonObject(), "cid"), s(c.getAsJsonObject(), "name"));
                provinceOf.put(n(c.getAsJsonObject(), "cid"), n(p, "cid"));
            }
        }
        JsonObject base = seed.getAsJsonObject("base");
        names(base.getAsJsonArray("examCategorys"), "cid", categories);
        names(base.getAsJsonArray("educationCategorys"), "cid", educations);
        names(base.getAsJsonArray("gender"), "cid", genders);
        names(seed.getAsJsonArray("majors"), "major_id", majors);
        seed.getAsJsonArray("exams").forEach(e -> exams.put(n(e.getAsJsonObject(), "exam_id"), e.getAsJsonObject()));
        seed.getAsJsonArray("articles").forEach(e -> articles.put(n(e.getAsJsonObject(), "article_id"), e.getAsJsonObject()));
        seed.getAsJsonArray("jobs").forEach(e -> jobs.put(n(e.getAsJsonObject(), "job_id"), e.getAsJsonObject()));
        for (JsonElement e : seed.getAsJsonArray("job_series")) {
            JsonObject series = e.getAsJsonObject();
            for (int i = 0; i < n(series, "count"); i++) {
                JsonObject job = series.deepCopy();
                job.addProperty("job_id", n(series, "first_job_id") + i);
                job.addProperty("position", String.format("%s%02d", s(series, "position"), i + 1));
                jobs.put(n(job, "job_id"), job);
            }
        }
        for (JsonObject j : objs(seed.getAsJsonArray("users"))) {
            User u = new User();
            u.id = s(j, "user_id");
            u.phone = s(j, "phone");
            u.nickname = s(j, "nickname");
            u.avatar = local(s(j, "avatar"));
            u.unionId = s(j, "union_id");
            u.gender = n(j, "gender");
            if (j.get("resume").isJsonObject()) {
                u.resume = newResume(u);
                j.getAsJsonObject("resume").entrySet().forEach(en -> u.resume.add(en.getKey(), en.getValue()));
                u.resume.addProperty("format_gender", genders.getOrDefault(n(u.resume, "gender"), ""));
            }
            if (j.get("remind_set").isJsonArray()) {
                u.remindSet = new ArrayList<>();
                for (JsonElement cid : j.getAsJsonArray("remind_set")) u.remindSet.add(cid.getAsString());
            }
            j.getAsJsonArray("follows").forEach(f -> u.follows.add(f.getAsString()));
            j.getAsJsonArray("intentions").forEach(f -> u.intentions.add(f.getAsInt()));
            users.put(u.id, u);
        }
    }

    private static void names(JsonArray list, String id, Map<Integer, String> into) {
        list.forEach(e -> into.put(n(e.getAsJsonObject(), id), s(e.getAsJsonObject(), "name")));
    }

    private JsonObject exam(int id) throws Fail {
        if (!exams.containsKey(id)) throw new Fail("考试不存在");
        return exams.get(id);
    }

    private JsonObject article(int id) throws Fail {
        if (!articles.containsKey(id)) throw new Fail("公告不存在");
        return articles.get(id);
    }

    private JsonObject job(int id) throws Fail {
        if (!jobs.containsKey(id)) throw new Fail("职位不存在");
        return jobs.get(id);
    }

    private List<JsonObject> jobsOf(JsonObject exam) {
        return jobs.values().stream().filter(j -> n(j, "exam_id") == n(exam, "exam_id")).collect(Collectors.toList());
    }

    private User byPhone(String phone) {
        return users.values().stream().filter(u -> u.phone.equals(phone)).findFirst().orElse(null);
    }

    private User user(Req r) throws Fail {
        User u = users.get(r.s("user_id"));
        if (u == null) throw new Fail("用户不存在，请先登录");
        return u;
    }

    private User optUser(Req r) { return users.get(r.s("user_id")); }

    private Set<Integer> ids(String list) throws Fail {
        Set<Integer> out = new LinkedHashSet<>();
        try {
            for (String id : list.split(",")) if (!id.trim().isEmpty()) out.add(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            throw new Fail("参数格式错误");
        }
        return out;
    }

    // an item of area a is shown for filter ids f: same area, its province, or a province-wide item for one of its cities
    private boolean inArea(int a, Set<Integer> f) {
        if (f.isEmpty() || f.contains(0)) return true;
        int pa = provinceOf.getOrDefault(a, -1);
        for (int x : f) if (x == a || x == pa || (a == pa && provinceOf.getOrDefault(x, -2) == a)) return true;
        return false;
    }

    private static boolean inCategory(int c, Set<Integer> f) { return f.isEmpty() || f.contains(0) || f.contains(c); }

    private static final Comparator<JsonObject> NEWEST = Comparator.<JsonObject>comparingInt(j -> -n(j, "top_status")).thenComparingInt(j -> n(j, "days_ago"));

    private boolean suits(JsonObject job, User u) {
        if (u == null || u.resume == null || n(u.resume, "education") < n(job, "education")) return false;
        JsonArray req = job.getAsJsonArray("major_ids");
        for (JsonElement m : req) if (m.getAsInt() == n(u.resume, "major_id") || majors.get(m.getAsInt()).equals(s(u.resume, "major_name"))) return true;
        return req.size() == 0;
    }

    private long suitCount(JsonObject exam, User u) { return jobsOf(exam).stream().filter(j -> suits(j, u)).count(); }

    private static int enrollStatus(JsonObject exam) {
        JsonArray enroll = exam.getAsJsonObject("times").getAsJsonArray("enroll");
        return enroll == null || enroll.get(0).getAsInt() > 0 ? 0 : enroll.get(1).getAsInt() < 0 ? -1 : 1;
    }

    private static String time(JsonObject exam, String key, int end) {
        JsonArray t = exam.getAsJsonObject("times").getAsJsonArray(key);
        return t == null ? "" : LocalDate.now().plusDays(t.get(end).getAsInt()).toString();
    }

    // ---- rows ----
    private JsonObject articleRow(JsonObject a) {
        JsonObject exam = exams.get(n(a, "exam_id"));
        return o("article_id", s(a, "article_id"), "title", s(a, "title"), "time_show", timeShow(a), "top_status", s(a, "top_status"),
                "exam_category_name", categories.get(n(a, "exam_category")), "area_name", areaNames.get(n(a, "area")),
                "job_count", exam == null ? "0" : "" + jobsOf(exam).size());
    }

    private JsonObject examRow(JsonObject e, User u) {
        return o("top_status", s(e, "top_status"), "title", s(e, "title"), "area_name", areaNames.get(n(e, "area")),
                "exam_category_name", categories.get(n(e, "exam_category")), "exam_type", s(e, "exam_type"), "time_show", timeShow(e),
                "exam_id", s(e, "exam_id"), "enroll_status_code", "" + enrollStatus(e), "total_jobs", "" + jobsOf(e).size(),
                "suit_jobs", "" + suitCount(e, u), "article_id", s(e, "article_id"));
    }

    private JsonObject jobRow(JsonObject j, User u) {
        return o("job_id", s(j, "job_id"), "position", s(j, "position"), "star", s(j, "star"), "department", s(j, "department"),
                "hires", s(j, "hires"), "education_name", educations.get(n(j, "education")), "major_name", majorsOf(j, "、"),
                "area_name", areaNames.get(n(j, "area")), "is_match", suits(j, u) ? "1" : "0");
    }

    private String majorsOf(JsonObject job, String sep) {
        List<String> names = new ArrayList<>();
        job.getAsJsonArray("major_ids").forEach(m -> names.add(majors.get(m.getAsInt())));
        return names.isEmpty() ? "不限" : String.join(sep, names);
    }

    private JsonArray formatJob(JsonObject j) {
        JsonArray rows = new JsonArray();
        rows.add(o("name", "职位名称", "value", s(j, "position")));
        rows.add(o("name", "招录单位", "value", s(j, "department")));
        rows.add(o("name", "招录人数", "value", s(j, "hires")));
        rows.add(o("name", "学历要求", "value", educations.get(n(j, "education")) + "及以上"));
        rows.add(o("name", "专业要求", "value", majorsOf(j, "<br/>")));
        rows.add(o("name", "工作地点", "value", areaNames.get(n(j, "area"))));
        j.getAsJsonObject("extra").entrySet().forEach(e -> rows.add(o("name", e.getKey(), "value", e.getValue().getAsString())));
        return rows;
    }

    private int intentionCount(int jobId) { return (int) users.values().stream().filter(u -> u.intentions.contains(jobId)).count(); }

    private JsonObject jobDetail(JsonObject j, User u) {
        int id = n(j, "job_id"), intentions = intentionCount(id);
        String viewCount = "" + (n(j, "views") + views.getOrDefault(id, 0));
        JsonObject info = o("job_id", "" + id, "position", s(j, "position"), "share_url", url() + "/share/job/" + id,
                "exam_title", s(exams.get(n(j, "exam_id")), "title"), "views_count", viewCount, "intention_count", "" + intentions,
                "hires", s(j, "hires"), "is_intention", u != null && u.intentions.contains(id) ? "1" : "0",
                "is_subscribe", u != null && u.follows.contains("position:" + id) ? "1" : "0", "is_match", suits(j, u) ? "1" : "0", "star", s(j, "star"));
        JsonArray fields = arr(java.util.Arrays.asList(o("name", "招录人数", "value", s(j, "hires")), o("name", "意向报名", "value", "" + intentions),
                o("name", "浏览次数", "value", viewCount), o("name", "竞争比", "value", intentions + ":" + s(j, "hires"))));
        return o("info", info, "format_job", formatJob(j), "job_data_fields", fields);
    }

    private JsonObject userBean(User u) {
        return o("userinfo", o("user_id", u.id, "phone", u.phone, "nickname", u.nickname, "avatar", u.avatar),
                "resume", u.resume == null ? null : u.resume.deepCopy(), "open_resume", u.resume == null ? 1 : 0);
    }

    private JsonObject newResume(User u) {
        int id = Integer.parseInt(u.id);
        return o("user_id", id, "education", 0, "major_id", 0, "major_name", "", "province", 0, "city", 0, "region", 0, "degree", 0,
                "politics_face", 0, "work_years", -1, "target_hire", "0", "gender", u.gender, "area_ids", "", "create_time", now(),
                "create_by", id, "modify_time", now(), "modify_by", id, "format_gender", genders.getOrDefault(u.gender, ""));
    }

    private void visit(User u, String type, int id) {
        String today = LocalDate.now().toString();
        u.visits.removeIf(v -> v[0].equals(type) && v[1].equals("" + id) && v[2].equals(today));
        u.visits.add(0, new String[]{type, "" + id, today});
    }

    private List<JsonObject> reminds(User u) {
        List<JsonObject> out = objs(seed.getAsJsonArray("reminds"));
        out.removeIf(m -> u.delReminds.contains(n(m, "msg_id")));
        out.sort(Comparator.comparingInt(m -> n(m, "days_ago")));
        return out;
    }

    private List<JsonObject> sysMessages(User u) {
        List<JsonObject> out = objs(seed.getAsJsonArray("sys_messages"));
        out.removeIf(m -> u.delSys.contains(n(m, "id")));
        out.sort(Comparator.comparingInt(m -> n(m, "days_ago")));
        return out;
    }

    private JsonObject message(List<JsonObject> list, String key, int id) throws Fail {
        return list.stream().filter(m -> n(m, key) == id).findFirst().orElseThrow(() -> new Fail("消息不存在"));
    }

    private String checkCaptcha(Req r) throws Fail {
        String phone = r.need("phone");
        if (!r.need("captcha").equals(captchas.get(phone))) throw new Fail("验证码错误");
        captchas.remove(phone);
        return phone;
    }

    private String store(Req r) throws Fail {
        if (!r.files.containsKey("file")) throw new Fail("请选择要上传的文件");
        String name = (uploads.size() + 1) + "_" + r.fileNames.get("file").replaceAll("[^\\w.]", "_");
        uploads.put(name, r.files.get("file"));
        return url() + "/uploads/" + name;
    }

    // ---- endpoints ----
    private void routes() {
        routes.put("api/sets/get", r -> seed.get("base"));
        routes.put("api/area/data", r -> o("province", seed.get("province")));
        routes.put("api/sets/version", r -> o("app_setting_info", version));
        routes.put("api/sets/clause", r -> o("content", seed.get("clause")));
        routes.put("api/article/hot_keywords", r -> {
            List<JsonObject> words = objs(seed.getAsJsonArray("hot_keywords"));
            words.sort(Comparator.comparingInt(w -> -n(w, "totals")));
            return arr(words);
        });
        routes.put("api/major/search", r -> {
            int education = r.i("education");
            if (!educations.containsKey(education)) throw new Fail("请先选择学历");
            String key = r.s("search_key").trim();
            return arr(objs(seed.getAsJsonArray("majors")).stream()
                    .filter(m -> n(m, "education") == education && s(m, "name").contains(key))
                    .map(m -> o("major_id", n(m, "major_id"), "name", s(m, "name"))).collect(Collectors.toList()));
        });

        // login and account
        routes.put("api/login/captcha/get", r -> {
            String phone = r.need("phone");
            if (!phone.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            if (r.i("is_update", 0) == 1 && byPhone(phone) != null) throw new Fail("该手机号已被绑定");
            captchas.put(phone, String.valueOf(1000 + random.nextInt(9000)));
            System.out.println("SMS to " + phone + ": captcha " + captchas.get(phone));
            r.msg = "验证码已发送";
            return null;
        });
        routes.put("api/login/captcha/verify", r -> {
            String phone = checkCaptcha(r), union = r.s("union_id");
            User u = byPhone(phone);
            User bound = users.values().stream().filter(x -> !union.isEmpty() && union.equals(x.unionId)).findFirst().orElse(null);
            if (bound != null && bound != u) throw new Fail("该微信已绑定其他手机号");
            if (u == null) {
                u = new User();
                u.id = String.valueOf(nextUserId++);
                u.phone = phone;
                u.nickname = r.s("nickname").isEmpty() ? "用户" + phone.substring(7) : r.s("nickname");
                u.avatar = r.s("avatar");
                u.gender = r.s("gender").matches("[12]") ? Integer.parseInt(r.s("gender")) : 0;
                users.put(u.id, u);
            }
            if (!union.isEmpty()) u.unionId = union;
            r.msg = "登录成功";
            return userBean(u);
        });
        routes.put("api/login/wechat", r -> {
            String union = r.need("union_id");
            User u = users.values().stream().filter(x -> union.equals(x.unionId)).findFirst().orElseThrow(() -> new Fail("该微信未绑定手机号"));
            r.msg = "登录成功";
            return userBean(u);
        });
        routes.put("api/login/getUserInfo", r -> {
            User u = byPhone(r.need("phone"));
            if (u == null) throw new Fail("用户不存在");
            return userBean(u);
        });
        routes.put("api/user/editNickname", r -> {
            user(r).nickname = r.need("nickname");
            r.msg = "修改成功";
            return null;
        });
        routes.put("api/user/editPhone", r -> {
            User u = user(r);
            String phone = checkCaptcha(r);
            if (byPhone(phone) != null) throw new Fail("该手机号已被绑定");
            u.phone = phone;
            r.msg = "修改成功";
            return null;
        });
        routes.put("api/user/avatarUpload", r -> {
            User u = user(r);
            u.avatar = store(r);
            r.msg = "上传成功";
            return o("url", u.avatar);
        });
        routes.put("api/user/feedbackUpload", r -> {
            String url = store(r);
            r.msg = "上传成功";
            return o("url", url);
        });
        routes.put("api/user/feedbackSave", r -> {
            User u = user(r);
            feedback.add(o("user_id", u.id, "attachment", r.s("attachment"), "content", r.need("content"), "create_time", now()));
            r.msg = "提交成功，感谢您的反馈";
            return null;
        });

        // resume
        routes.put("api/resume/get", r -> {
            User u = user(r);
            if (u.resume == null) throw new Fail("暂无简历信息");
            return u.resume;
        });
        routes.put("api/v2/login/resume/save", r -> {
            User u = user(r);
            int education = r.i("education");
            if (!educations.containsKey(education)) throw new Fail("请选择学历");
            JsonObject res = u.resume != null ? u.resume : newResume(u);
            res.addProperty("education", education);
            res.addProperty("major_id", r.i("major_id", 0));
            res.addProperty("major_name", r.need("major_name"));
            res.addProperty("modify_time", now());
            u.resume = res;
            r.msg = "保存成功";
            return res;
        });
        routes.put("api/resume/modify", r -> {
            User u = user(r);
            if (!educations.containsKey(r.i("education"))) throw new Fail("请选择学历");
            for (int area : ids(r.s("area_ids"))) if (!areaNames.containsKey(area)) throw new Fail("地区不存在");
            JsonObject res = u.resume != null ? u.resume : newResume(u);
            for (String k : new String[]{"education", "major_id", "degree", "politics_face", "work_years", "gender"}) res.addProperty(k, r.i(k));
            res.addProperty("major_name", r.s("major_name"));
            res.addProperty("area_ids", r.s("area_ids"));
            res.addProperty("target_hire", "" + r.i("target_hire"));
            res.addProperty("format_gender", genders.getOrDefault(r.i("gender"), ""));
            res.addProperty("modify_time", now());
            u.resume = res;
            r.msg = "保存成功";
            return r.msg;
        });

        // jobs
        routes.put("api/v2/exam/get", r -> {
            Set<Integer> areas = ids(r.s("area_ids")), cats = ids(r.s("exam_category"));
            User u = optUser(r);
            int page = r.i("page", 1);
            List<JsonObject> found = exams.values().stream().filter(e -> inArea(n(e, "area"), areas) && inCategory(n(e, "exam_category"), cats))
                    .sorted(NEWEST).collect(Collectors.toList());
            List<JsonObject> rows = articles.values().stream().filter(a -> n(a, "exam_id") == 0 && n(a, "top_status") > 0
                    && inArea(n(a, "area"), areas) && inCategory(n(a, "exam_category"), cats)).sorted(NEWEST)
                    .map(a -> o("top_status", s(a, "top_status"), "title", s(a, "title"), "area_name", areaNames.get(n(a, "area")),
                            "exam_category_name", categories.get(n(a, "exam_category")), "exam_type", "0", "time_show", timeShow(a), "exam_id", "0",
                            "enroll_status_code", "0", "total_jobs", "0", "suit_jobs", "0", "article_id", s(a, "article_id")))
                    .collect(Collectors.toList());
            found.forEach(e -> rows.add(examRow(e, u)));
            boolean valid = u != null && u.resume != null;
            long jobTotal = found.stream().mapToLong(e -> jobsOf(e).size()).sum(), suitJobs = found.stream().mapToLong(e -> suitCount(e, u)).sum();
            JsonObject searchCount = o("exam_total", valid ? "" + found.stream().filter(e -> suitCount(e, u) > 0).count() : "",
                    "job_total", valid ? "" + suitJobs : "");
            JsonObject pageInfo = pageInfo(page, rows.size());
            pageInfo.add("count", searchCount.deepCopy());
            JsonArray selectedAreas = new JsonArray();
            for (int a : areas) if (areaNames.containsKey(a)) selectedAreas.add(o("cid", "" + a, "name", areaNames.get(a)));
            return o("search_count", searchCount,
                    "count_info", o("exam_total", "" + found.size(), "seven_days_new", "" + found.stream().filter(e -> n(e, "days_ago") <= 7).count(),
                            "job_total", "" + jobTotal),
                    "page_info", pageInfo,
                    "selected_data", o("selected_education", valid ? s(u.resume, "education") : "",
                            "selected_education_name", valid ? educations.getOrDefault(n(u.resume, "education"), "") : "",
                            "selected_major_name", valid ? s(u.resume, "major_name") : "", "selected_major_id", valid ? s(u.resume, "major_id") : "",
                            "selected_area_list", selectedAreas),
                    "is_valid", valid ? "1" : "0", "list", arr(page(rows, page)));
        });
        routes.put("api/v2/exam/detail", r -> {
            JsonObject e = exam(r.i("exam_id"));
            User u = optUser(r);
            int page = r.i("page", 1);
            String key = r.s("search_key").trim();
            boolean search = r.i("is_search", 0) == 1 && !key.isEmpty();
            List<JsonObject> all = jobsOf(e);
            List<JsonObject> shown = search ? all.stream().filter(j -> s(j, "position").contains(key) || s(j, "department").contains(key))
                    .collect(Collectors.toList()) : all;
            JsonObject a = articles.get(n(e, "article_id"));
            return o("exam_info", o("article_id", s(e, "article_id"), "share_url", url() + "/share/exam/" + s(e, "exam_id"), "title", s(e, "title"),
                            "enroll_status_code", "" + enrollStatus(e), "enroll_time_start", time(e, "enroll", 0), "enroll_time_end", time(e, "enroll", 1)),
                    "is_subscribe", u != null && u.follows.contains(":" + s(e, "article_id")) ? "1" : "0",
                    "has_relation", a.getAsJsonArray("relations").size() > 0 ? "1" : "0", "job_total", "" + all.size(),
                    "search_job_count", search ? "" + shown.size() : "", "suit_job_total", "" + suitCount(e, u),
                    "page_info", o("current_page", "" + page, "total_page", pages(shown.size())),
                    "list", arr(page(shown, page).stream().map(j -> jobRow(j, u)).collect(Collectors.toList())));
        });
        routes.put("api/v2/exam/jobDetail", r -> {
            JsonObject j = job(r.i("job_id"));
            User u = optUser(r);
            views.merge(n(j, "job_id"), 1, Integer::sum);
            if (u != null) visit(u, "position", n(j, "job_id"));
            return jobDetail(j, u);
        });
        routes.put("api/exam/jobIntention", r -> {
            JsonObject j = job(r.i("job_id"));
            User u = user(r);
            if (r.i("is_intention") == 1) {
                u.intentions.add(n(j, "job_id"));
                r.msg = "加入成功";
            } else {
                u.intentions.remove(n(j, "job_id"));
                r.msg = "已取消";
            }
            return jobDetail(j, u);
        });
        routes.put("api/exam/getUserCompete", r -> {
            JsonObject j = job(r.i("job_id"));
            int id = n(j, "job_id"), intentions = intentionCount(id);
            Map<Integer, Integer> groups = new LinkedHashMap<>();
            users.values().stream().filter(x -> x.intentions.contains(id) && x.resume != null).forEach(x -> groups.merge(n(x.resume, "education"), 1, Integer::sum));
            JsonArray ratio = new JsonArray();
            groups.forEach((cid, count) -> ratio.add(o("count", "" + count, "name", educations.getOrDefault(cid, ""), "cid", "" + cid, "ratio", (float) count / intentions)));
            float score = Math.min(5f, 5f * n(j, "hires") / Math.max(1, intentions));
            return o("views_count", "" + (n(j, "views") + views.getOrDefault(id, 0)), "intention_count", "" + intentions, "hires", s(j, "hires"),
                    "compete_score", String.format(java.util.Locale.ROOT, "%.1f", score), "education_group_ratio", ratio, "job_id", "" + id);
        });
        routes.put("api/exam/jobCompare", r -> {
            List<Integer> ids = new ArrayList<>(ids(r.need("compare_job_ids")));
            if (ids.size() != 2) throw new Fail("请选择两个职位进行对比");
            JsonObject a = job(ids.get(0)), b = job(ids.get(1));
            Map<String, String[]> rows = new LinkedHashMap<>();
            JsonObject[] pair = {a, b};
            for (int i = 0; i < 2; i++) {
                for (JsonElement row : formatJob(pair[i])) {
                    String name = s(row.getAsJsonObject(), "name");
                    if (name.equals("职位名称")) continue;
                    rows.computeIfAbsent(name, k -> new String[]{"-", "-"})[i] = s(row.getAsJsonObject(), "value");
                }
            }
            JsonArray list = new JsonArray();
            rows.forEach((name, values) -> list.add(o("name", name, "value", values)));
            return o("compare_position", o("value", new String[]{s(a, "position"), s(b, "position")}), "compare_list", list);
        });

        // notices
        routes.put("api/v2/article/get", r -> {
            Set<Integer> areas = ids(r.s("area_ids")), cats = ids(r.s("exam_category"));
            int page = r.i("page", 1);
            List<JsonObject> found = articles.values().stream().filter(a -> inArea(n(a, "area"), areas) && inCategory(n(a, "exam_category"), cats))
                    .sorted(NEWEST).map(this::articleRow).collect(Collectors.toList());
            JsonArray selected = new JsonArray();
            for (int a : areas.isEmpty() ? Collections.singleton(0) : areas)
                if (areaNames.containsKey(a)) selected.add(o("cid", a, "name", areaNames.get(a)));
            return o("page_info", pageInfo(page, found.size()), "count_info", o("search_count", "" + found.size()),
                    "selected_area_list", selected, "list", arr(page(found, page)));
        });
        routes.put("api/article/detail", r -> {
            JsonObject a = article(r.i("article_id"));
            int page = r.i("page", 1), remind = r.i("remind_id", 0);
            JsonArray pages = a.getAsJsonArray("pages");
            if (page < 1 || page > pages.size()) throw new Fail("没有更多内容了");
            User u = optUser(r);
            if (u != null) {
                visit(u, "", n(a, "article_id"));
                if (remind != 0) u.readReminds.add(remind);
            }
            JsonObject e = exams.get(n(a, "exam_id"));
            JsonObject examInfo = null;
            if (e != null) {
                examInfo = o("exam_id", s(e, "exam_id"), "job_count", "" + jobsOf(e).size(), "enroll_entrance", s(e, "enroll_entrance"));
                for (String k : new String[]{"enroll", "audit", "payment", "print", "written", "interview"}) {
                    examInfo.addProperty(k + "_time_start", time(e, k, 0));
                    examInfo.addProperty(k + "_time_end", time(e, k, 1));
                }
            }
            JsonArray relations = relations(a);
            return o("article_info", o("title", s(a, "title"), "author", s(a, "author"), "origin", s(a, "origin"), "source_page_url", s(a, "source_page_url"),
                            "des", s(a, "des"), "share_url", url() + "/share/article/" + s(a, "article_id"),
                            "is_subscribe", u != null && u.follows.contains(":" + s(a, "article_id")) ? "1" : "0",
                            "is_paginate", pages.size() > 1 ? "1" : "0", "create_time", date(n(a, "days_ago")),
                            "has_relation", relations.size() > 0 ? "1" : "0", "is_exam", e != null ? "1" : "0"),
                    "page_info", o("current_page", "" + page, "total_page", "" + pages.size()), "exam_info", examInfo,
                    "article_content", pages.get(page - 1).getAsString(), "relation_list", relations);
        });
        routes.put("api/article/getArticleRelationList", r -> o("list", relations(article(r.i("article_id")))));
        routes.put("api/article/search", r -> {
            String key = r.need("keyword");
            seed.getAsJsonArray("hot_keywords").forEach(w -> {
                if (s(w.getAsJsonObject(), "word").equals(key)) w.getAsJsonObject().addProperty("totals", n(w.getAsJsonObject(), "totals") + 1);
            });
            List<JsonObject> found = articles.values().stream().filter(a -> s(a, "title").contains(key)).sorted(NEWEST).map(a -> {
                JsonObject row = articleRow(a);
                row.addProperty("article_id", n(a, "article_id"));
                return row;
            }).collect(Collectors.toList());
            return o("list", arr(found));
        });
        routes.put("api/article/correction", r -> {
            JsonObject a = article(r.i("article_id"));
            corrections.add(o("article_id", n(a, "article_id"), "content", r.need("content"), "contact", r.s("contact"), "create_time", now()));
            r.msg = "提交成功，感谢您的纠错";
            return null;
        });

        // follows and footprints
        routes.put("api/subscribePush", r -> {
            User u = user(r);
            int id = r.i("subscribe_id");
            String type = r.s("type");
            if (type.equals("position")) job(id);
            else if (type.isEmpty()) article(id);
            else throw new Fail("关注类型错误");
            String key = type + ":" + id;
            if (r.need("is_subscribe").equals("1")) {
                u.follows.remove(key);
                u.follows.add(key);
                r.msg = "关注成功";
            } else {
                if (!u.follows.remove(key)) throw new Fail("尚未关注");
                r.msg = "取消关注成功";
            }
            return null;
        });
        routes.put("api/subscribe/getList", r -> {
            User u = user(r);
            String type = r.s("type");
            int page = r.i("page", 1);
            List<String> keys = new ArrayList<>(u.follows);
            Collections.reverse(keys);
            List<JsonObject> rows = new ArrayList<>();
            for (String key : keys) {
                if (!key.startsWith(type + ":")) continue;
                int id = Integer.parseInt(key.substring(key.indexOf(':') + 1));
                JsonObject item = type.equals("position") ? jobs.get(id) : articles.get(id);
                JsonObject owner = type.equals("position") ? exams.get(n(item, "exam_id")) : item;
                rows.add(o("subscribe_id", "" + id, "title", s(item, type.equals("position") ? "position" : "title"), "article_title", s(owner, "title"),
                        "time_show", timeShow(owner), "exam_category_name", categories.get(n(owner, "exam_category")), "area_name", areaNames.get(n(item, "area"))));
            }
            long notices = u.follows.stream().filter(k -> k.startsWith(":")).count();
            return o("page_info", pageInfo(page, rows.size()),
                    "count", o("notice_count", "" + notices, "position_count", "" + (u.follows.size() - notices)), "list", arr(page(rows, page)));
        });
        routes.put("api/my/visitLog", r -> {
            User u = user(r);
            String type = r.s("type");
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (String[] v : u.visits) {
                if (!v[0].equals(type)) continue;
                int id = Integer.parseInt(v[1]);
                JsonObject item = type.equals("position") ? jobs.get(id) : articles.get(id);
                String title = s(item, type.equals("position") ? "position" : "title");
                String owner = type.equals("position") ? s(exams.get(n(item, "exam_id")), "title") : title;
                days.computeIfAbsent(v[2], d -> new JsonArray()).add(o("log_id", v[1], "title", title, "article_title", owner));
            }
            JsonArray list = new JsonArray();
            days.forEach((day, items) -> list.add(o("date", day, "list", items)));
            return o("list", list);
        });

        // remind and system messages
        routes.put("api/remind/msgCount", r -> {
            User u = user(r);
            return o("is_set", u.remindSet != null ? "1" : "0",
                    "remind_msg", "" + reminds(u).stream().filter(m -> !u.readReminds.contains(n(m, "msg_id"))).count(),
                    "sys_msg", "" + sysMessages(u).stream().filter(m -> !u.readSys.contains(n(m, "id"))).count());
        });
        routes.put("api/remind/getRemindSet", r -> {
            User u = user(r);
            return o("remind_set", u.remindSet == null ? new JsonArray() : el(u.remindSet));
        });
        routes.put("api/remind/setRemind", r -> {
            User u = user(r);
            List<String> set = new ArrayList<>();
            for (int cid : ids(r.s("exam_category_ids"))) {
                if (!categories.containsKey(cid)) throw new Fail("考试类别不存在");
                set.add("" + cid);
            }
            u.remindSet = set;
            r.msg = "设置成功";
            return null;
        });
        routes.put("api/notice/get", r -> {
            User u = user(r);
            int page = r.i("page", 1);
            List<JsonObject> all = reminds(u);
            return o("page_info", pageInfo(page, all.size()), "list", arr(page(all, page).stream().map(m -> o("msg_id", s(m, "msg_id"),
                    "article_id", m.has("article_id") ? s(m, "article_id") : "0", "type", s(m, "type"),
                    "is_read", u.readReminds.contains(n(m, "msg_id")) ? "1" : "0", "title", s(m, "title"),
                    "create_time", date(n(m, "days_ago")) + " 09:00")).collect(Collectors.toList())));
        });
        routes.put("api/notice/detail", r -> {
            User u = user(r);
            JsonObject m = message(reminds(u), "msg_id", r.i("id"));
            int page = r.i("page", 1);
            u.readReminds.add(n(m, "msg_id"));
            List<JsonObject> rows = new ArrayList<>();
            if (m.has("exam_ids")) m.getAsJsonArray("exam_ids").forEach(id -> {
                JsonObject e = exams.get(id.getAsInt());
                rows.add(o("exam_id", n(e, "exam_id"), "title", s(e, "title"), "create_time", date(n(e, "days_ago")),
                        "exam_category_name", categories.get(n(e, "exam_category")), "area_name", areaNames.get(n(e, "area"))));
            });
            return o("page_info", pageInfo(page, rows.size()), "list", arr(page(rows, page)));
        });
        routes.put("api/remind/setIsRead", r -> {
            User u = user(r);
            reminds(u).forEach(m -> u.readReminds.add(n(m, "msg_id")));
            r.msg = "已全部标为已读";
            return null;
        });
        routes.put("api/remind/deleteAll", r -> {
            User u = user(r);
            reminds(u).forEach(m -> u.delReminds.add(n(m, "msg_id")));
            r.msg = "已清空";
            return null;
        });
        routes.put("api/remind/delete", r -> {
            User u = user(r);
            int id = r.i("id");
            if (r.s("type").equals("notice")) u.delReminds.add(n(message(reminds(u), "msg_id", id), "msg_id"));
            else if (r.s("type").equals("sysmsg")) u.delSys.add(n(message(sysMessages(u), "id", id), "id"));
            else throw new Fail("消息类型错误");
            r.msg = "删除成功";
            return null;
        });
        routes.put("api/sysmsg/get", r -> {
            User u = user(r);
            int page = r.i("page", 1);
            List<JsonObject> all = sysMessages(u);
            return o("page_info", pageInfo(page, all.size()), "list", arr(page(all, page).stream().map(m -> o("id", s(m, "id"), "title", s(m, "title"),
                    "content", s(m, "content"), "create_time", date(n(m, "days_ago")) + " 10:00",
                    "is_read", u.readSys.contains(n(m, "id")) ? "1" : "0")).collect(Collectors.toList())));
        });
        routes.put("api/sysmsg/detail", r -> {
            User u = user(r);
            JsonObject m = message(sysMessages(u), "id", r.i("id"));
            u.readSys.add(n(m, "id"));
            return o("title", s(m, "title"), "content", s(m, "content"), "create_time", date(n(m, "days_ago")) + " 10:00");
        });

        // WeChat (no envelope)
        routes.put("sns/oauth2/access_token", r -> {
            // Only the code parameter picks the account here; appid, secret and grant_type are
            // never read, unlike WeChat, which rejects a request whose app credentials are missing
            // or wrong. A seed code also stays valid and can be exchanged any number of times,
            // whereas WeChat accepts each code once and only for a short time.
            JsonObject account = objs(seed.getAsJsonArray("wechat")).stream()
                    .filter(w -> s(w, "code").equals(r.s("code"))).findFirst().orElseThrow(() -> new Fail(40029, "invalid code"));
            String token = UUID.randomUUID().toString();
            // Tokens stay in wxTokens for the life of the server and never lapse, although
            // expires_in reports 7200 seconds as WeChat does, and WeChat rejects a token once that
            // time has passed. The refresh_token is random and no route here accepts it, unlike
            // WeChat, which serves sns/oauth2/refresh_token.
            wxTokens.put(token, account);
            return o("access_token", token, "expires_in", 7200, "refresh_token", UUID.randomUUID().toString(), "openid", s(account, "openid"),
                    "scope", "snsapi_userinfo", "unionid", s(account, "unionid"));
        });
        routes.put("sns/userinfo", r -> {
            // The lang parameter is not read, so province, city and country come back as stored in
            // the seed, whereas WeChat uses lang to choose the language of those fields.
            JsonObject account = wxTokens.get(r.s("access_token"));
            if (account == null) throw new Fail(40001, "invalid credential, access_token is invalid or not latest");
            if (!s(account, "openid").equals(r.s("openid"))) throw new Fail(40003, "invalid openid");
            return o("openid", s(account, "openid"), "nickname", s(account, "nickname"), "sex", n(account, "sex"), "province", s(account, "province"),
                    "city", s(account, "city"), "country", s(account, "country"), "headimgurl", local(s(account, "headimgurl")),
                    "privilege", new JsonArray(), "unionid", s(account, "unionid"));
        });
    }

    private JsonArray relations(JsonObject a) {
        JsonArray out = new JsonArray();
        a.getAsJsonArray("relations").forEach(id -> out.add(articleRow(articles.get(id.getAsInt()))));
        return out;
    }
}
