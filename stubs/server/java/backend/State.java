// Backend stand-in: everything the stand-in knows, kept in memory. Accounts with their tokens and the
// SMS codes it issued, the RSA key pair of application/key, the seed dictionaries, and what users
// create through the app (jobs, addresses, resumes, deliveries, invitations, comments, collections,
// talent pools, explanations, courses, orders). Tests may read and change it (server.state()).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;

public class State {

    /** The seed data file (dictionaries, banners, plates, platform courses, packages, version). */
    public final JsonObject seed;
    private final KeyPair keyPair;
    private final SecureRandom random = new SecureRandom();
    private int nextId = 1000;

    public final List<Rec> accounts = new ArrayList<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    /** The SMS code last issued to each phone. */
    public final Map<String, String> smsCodes = new HashMap<>();

    public final List<Rec> jobs = new ArrayList<>();
    public final List<Rec> locations = new ArrayList<>();
    /** Resumes by the seeker's account id. */
    public final Map<Integer, Rec> resumes = new HashMap<>();
    public final List<Rec> deliveries = new ArrayList<>();
    public final List<Rec> jobViews = new ArrayList<>();
    public final List<Rec> jobCollects = new ArrayList<>();
    public final List<Rec> reports = new ArrayList<>();
    public final List<Rec> deliverComments = new ArrayList<>();
    public final List<Rec> talentPool = new ArrayList<>();
    public final List<Rec> talentInvites = new ArrayList<>();
    public final List<Rec> resumeUnlocks = new ArrayList<>();
    public final List<Rec> flows = new ArrayList<>();
    public final List<Rec> orders = new ArrayList<>();
    public final List<Rec> policyPlates = new ArrayList<>();
    public final List<Rec> policies = new ArrayList<>();
    public final List<Rec> newsPlates = new ArrayList<>();
    public final List<Rec> news = new ArrayList<>();
    public final List<Rec> explanations = new ArrayList<>();
    public final List<Rec> likes = new ArrayList<>();
    public final List<Rec> explainCollects = new ArrayList<>();
    public final List<Rec> policyCollects = new ArrayList<>();
    public final List<Rec> plateCollects = new ArrayList<>();
    public final List<Rec> courses = new ArrayList<>();
    public final List<Rec> courseBuys = new ArrayList<>();
    public final List<Rec> courseCollects = new ArrayList<>();
    public final List<Rec> answers = new ArrayList<>();
    /** Objects the app uploaded through the OSS stand-in, by "bucket/key". */
    public final Map<String, byte[]> objects = new HashMap<>();
    /** The latest version application/checkLatestVersion tells of (from the seed; tests may change it). */
    public final Rec latestVersion;

    public State() {
        try (InputStream in = State.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IllegalStateException("backend/seed.json is not on the class path");
            }
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024, random);
            keyPair = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        latestVersion = BackendServer.GSON.fromJson(seed.get("latestVersion"), Rec.class);
        Policies.loadSeed(this);
        Study.loadSeedCourses(this);
    }

    public synchronized int newId() {
        return ++nextId;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    // ---- accounts, tokens, SMS codes (the members tests use) ----

    /** The account with this login name (or, failing that, this phone), or null. */
    public synchronized Rec account(String accountOrPhone) {
        if (accountOrPhone == null) {
            return null;
        }
        for (Rec a : accounts) {
            if (accountOrPhone.equals(a.s("account"))) {
                return a;
            }
        }
        for (Rec a : accounts) {
            if (accountOrPhone.equals(a.s("phone"))) {
                return a;
            }
        }
        return null;
    }

    public synchronized Rec accountById(int id) {
        for (Rec a : accounts) {
            if (a.i("id") == id) {
                return a;
            }
        }
        return null;
    }

    public synchronized Rec accountByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : accountById(id);
    }

    /** The SMS code last issued to this phone (null if none). */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Credits an account's balance (the only way money comes in here: recharges never complete). */
    public synchronized void credit(String accountOrPhone, int amount) {
        Rec account = account(accountOrPhone);
        if (account == null) {
            throw new IllegalArgumentException("no account " + accountOrPhone);
        }
        account.set("balance", account.i("balance") + amount);
        flows.add(Rec.of("accountId", account.i("id"), "amount", amount, "reason", "余额入账", "time", now()));
    }

    public synchronized int balance(String accountOrPhone) {
        Rec account = account(accountOrPhone);
        return account == null ? 0 : account.i("balance");
    }

    /** Decides an enterprise's or agent's certification application: "SUCCESS" or "REJECT". */
    public synchronized void decideCert(String accountOrPhone, boolean approve) {
        Rec account = account(accountOrPhone);
        if (account == null) {
            throw new IllegalArgumentException("no account " + accountOrPhone);
        }
        account.set("certState", approve ? "SUCCESS" : "REJECT");
    }

    /**
     * Publishes a course as an account (no screen of the app creates courses): one chapter with a
     * free trial video and a paid one. Returns the course id.
     */
    public synchronized int publishCourse(String accountOrPhone, String title, int price, int plateId) {
        Rec account = account(accountOrPhone);
        if (account == null) {
            throw new IllegalArgumentException("no account " + accountOrPhone);
        }
        int id = newId();
        int chapterId = newId();
        List<Rec> items = new ArrayList<>();
        items.add(Rec.of("id", newId(), "chapterId", chapterId, "title", title + "（试看）", "type", "VIDEO",
                "videoId", "vid-" + id + "-1", "videoTime", 300, "free", true));
        items.add(Rec.of("id", newId(), "chapterId", chapterId, "title", title + "（正课）", "type", "VIDEO",
                "videoId", "vid-" + id + "-2", "videoTime", 600, "free", false));
        List<Rec> chapters = new ArrayList<>();
        chapters.add(Rec.of("id", chapterId, "chapterTitle", "第一章", "chapterItems", items));
        courses.add(Rec.of("id", id, "plateId", plateId, "title", title, "intro", "", "cover", "", "price", price,
                "teacherName", account.s("title"), "teacherIcon", account.s("icon"), "teacherIntro", account.s("intro"),
                "accountId", account.i("id"), "state", "OPEN", "gmtCreate", now(), "chapters", chapters));
        return id;
    }

    /**
     * Writes an explanation of a policy or news item as an account (explanations of policies are
     * written on the platform's web site, which no screen of the app opens). Returns its id.
     */
    public synchronized int writeExplanation(String accountOrPhone, int newsId, String summary) {
        Rec account = account(accountOrPhone);
        if (account == null) {
            throw new IllegalArgumentException("no account " + accountOrPhone);
        }
        Rec about = Policies.policyOrNews(this, newsId);
        int id = newId();
        explanations.add(Rec.of("id", id, "accountId", account.i("id"), "newsId", newsId, "title", about.s("title"),
                "summary", summary, "images", new ArrayList<String>(), "state", Policies.PASSED, "failReason", "",
                "viewNumber", 0, "gmtCreate", now()));
        return id;
    }

    /** Reviews an explanation: passed (shown in the lists) or failed with a reason. */
    public synchronized void reviewExplanation(int id, boolean pass, String reason) {
        Rec e = find(explanations, "id", id);
        if (e == null) {
            throw new IllegalArgumentException("no explanation " + id);
        }
        e.set("state", pass ? Policies.PASSED : Policies.FAILED).set("failReason", pass ? "" : reason);
    }

    synchronized String issueSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return code;
    }

    synchronized String login(Rec account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.i("id"));
        return token;
    }

    // ---- the RSA key of application/key ----

    /** The public key as the app's CipherUtils takes it: Base64 of its X.509 encoding. */
    public String publicKey() {
        return Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded());
    }

    /**
     * Decrypts a password the app sent: Base64 (MIME lines) of RSA/PKCS#1, URL-encoded once more
     * where the app used encryptAndEncode; the plain text is the password, '@' and the time in ms.
     * Returns the password without the time, or refuses.
     */
    public String decryptPassword(String sent) {
        if (sent == null || sent.trim().isEmpty()) {
            throw new BackendServer.Refusal(1, "密码不能为空");
        }
        try {
            String text = sent.trim();
            if (text.contains("%")) {
                text = URLDecoder.decode(text, "UTF-8");
            }
            byte[] cipherBytes = Base64.getMimeDecoder().decode(text.replace(' ', '+'));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            String plain = new String(cipher.doFinal(cipherBytes), StandardCharsets.UTF_8);
            int at = plain.lastIndexOf('@');
            if (at >= 0 && plain.substring(at + 1).matches("\\d+")) {
                plain = plain.substring(0, at);
            }
            return plain;
        } catch (Exception e) {
            throw new BackendServer.Refusal(1, "密码解析失败，请重新获取密钥");
        }
    }

    // ---- seed dictionaries ----

    public JsonArray seedArray(String key) {
        return seed.getAsJsonArray(key);
    }

    /** A code/value dictionary of the seed ("edus", "exps", "workStates", "natures", "scales"). */
    public String dictValue(String dict, int code) {
        for (JsonElement e : seedArray(dict)) {
            if (e.getAsJsonObject().get("code").getAsInt() == code) {
                return e.getAsJsonObject().get("value").getAsString();
            }
        }
        return "";
    }

    /** The region label of a region value (province, city or district), "" if unknown. */
    public String regionLabel(Integer value) {
        if (value == null) {
            return "";
        }
        String label = regionLabel(seedArray("regions"), String.valueOf(value));
        return label == null ? "" : label;
    }

    private static String regionLabel(JsonArray level, String value) {
        if (level == null) {
            return null;
        }
        for (JsonElement e : level) {
            JsonObject region = e.getAsJsonObject();
            if (value.equals(region.get("value").getAsString())) {
                return region.get("label").getAsString();
            }
            String below = regionLabel(region.getAsJsonArray("children"), value);
            if (below != null) {
                return below;
            }
        }
        return null;
    }

    /**
     * An industry entry by id: a sub-industry (with "mainTitle") or a job type (with "subId",
     * "subTitle", "mainTitle"); null if unknown.
     */
    public Rec industry(Integer id) {
        if (id == null) {
            return null;
        }
        for (JsonElement m : seedArray("industries")) {
            JsonObject main = m.getAsJsonObject();
            for (JsonElement s : main.getAsJsonArray("subs")) {
                JsonObject sub = s.getAsJsonObject();
                if (sub.get("id").getAsInt() == id) {
                    return Rec.of("id", id, "title", sub.get("title").getAsString(),
                            "mainTitle", main.get("title").getAsString());
                }
                for (JsonElement t : sub.getAsJsonArray("types")) {
                    JsonObject type = t.getAsJsonObject();
                    if (type.get("id").getAsInt() == id) {
                        return Rec.of("id", id, "title", type.get("title").getAsString(),
                                "subId", sub.get("id").getAsInt(), "subTitle", sub.get("title").getAsString(),
                                "mainTitle", main.get("title").getAsString());
                    }
                }
            }
        }
        return null;
    }

    // ---- small helpers for lists ----

    /** One page of a list: {"result":[...],"totalPage":n}; pageNo counts from 1. */
    public static Rec page(List<?> all, int pageNo, int pageSize) {
        if (pageSize <= 0) {
            pageSize = 20;
        }
        if (pageNo <= 0) {
            pageNo = 1;
        }
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        int totalPage = (all.size() + pageSize - 1) / pageSize;
        return Rec.of("result", new ArrayList<>(all.subList(from, to)), "totalPage", totalPage);
    }

    public static Rec page(List<?> all, BackendServer.Req req) {
        return page(all, req.integer("pageNo", 1), req.integer("pageSize", 20));
    }

    public static Rec find(List<Rec> list, String key, int value) {
        for (Rec rec : list) {
            if (rec.i(key) == value) {
                return rec;
            }
        }
        return null;
    }
}
