// Backend stand-in: accounts (register with an SMS code, log in, tokens, recover the password, pay
// password, profile, certification, balance) and the application's dictionaries and version.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer.Raw;
import backend.BackendServer.Refusal;
import backend.BackendServer.Req;

final class Accounts {

    private static final List<String> ROLES = Arrays.asList("user", "enterprise", "agent");

    static void register(BackendServer server) {
        // The public key, as the raw body (the app reads it as a String).
        server.on("application/key", req -> new Raw("text/plain; charset=utf-8", req.state.publicKey()));

        server.on("register/checkAccountExists", req -> req.state.account(req.need("account")) != null);

        server.on("register/message", req -> {
            String phone = req.need("phone");
            if (!phone.matches("1\\d{10}")) {
                throw new Refusal(1, "手机号格式不正确");
            }
            req.state.issueSmsCode(phone);
            return null;
        });

        server.on("register/checkCodeMessage", req -> {
            checkCode(req.state, req.need("phone"), req.str("code"));
            return null;
        });

        server.on("register/doRegister", req -> {
            State state = req.state;
            String phone = req.need("phone");
            String role = req.need("role");
            if (!ROLES.contains(role)) {
                throw new Refusal(1, "未知的用户类型：" + role);
            }
            String account = "user".equals(role) ? phone : req.need("account");
            checkCode(state, phone, req.str("code"));
            if (state.account(account) != null || ("user".equals(role) && state.account(phone) != null)) {
                throw new Refusal(2, "user".equals(role) ? "手机号已注册" : "账号已存在");
            }
            String password = state.decryptPassword(req.str("password"));
            Rec created = Rec.of("id", state.newId(), "account", account, "phone", phone, "password", password,
                    "role", role, "title", "user".equals(role) ? "用户" + phone.substring(phone.length() - 4) : account,
                    "icon", "", "intro", "", "name", "", "certNo", "", "certState", "NOT_APPLY",
                    "banState", "NORMAL", "balance", 0, "views", 0, "freeViews",
                    state.seed.get("freeViews").getAsInt(), "star", 0, "gmtCreate", State.now());
            state.accounts.add(created);
            state.smsCodes.remove(phone);
            return state.login(created);
        });

        server.on("login/password", req -> {
            State state = req.state;
            Rec account = state.account(req.need("account"));
            String password = state.decryptPassword(req.str("password"));
            if (account == null || !password.equals(account.s("password"))) {
                throw new Refusal(3, "账号或密码错误");
            }
            return state.login(account);
        });

        server.on("account/queryMobile", req -> {
            Rec account = req.state.account(req.need("account"));
            if (account == null) {
                throw new Refusal(4, "账号不存在");
            }
            return account.s("phone");
        });

        server.on("register/resetPassword", req -> {
            State state = req.state;
            String phone = req.need("phone");
            String name = req.str("account");
            Rec account = state.account(name == null || name.trim().isEmpty() ? phone : name.trim());
            if (account == null || !phone.equals(account.s("phone"))) {
                throw new Refusal(4, "账号与手机号不符");
            }
            checkCode(state, phone, req.str("code"));
            account.set("password", state.decryptPassword(req.str("password")));
            state.smsCodes.remove(phone);
            return null;
        });

        server.on("account/init", req -> {
            Rec a = req.user();
            return a.pick("banState", "certNo", "certState", "icon", "id", "intro", "name", "role", "title")
                    .set("rToken", String.valueOf(a.i("id")));
        });

        server.on("account/info", req -> {
            State state = req.state;
            Integer id = req.integer("accountId");
            Rec a = id == null ? req.user() : state.accountById(id);
            if (a == null) {
                throw new Refusal(4, "账号不存在");
            }
            int open = 0;
            for (Rec job : state.jobs) {
                if (job.i("accountId") == a.i("id") && "OPEN".equals(job.s("state"))) {
                    open++;
                }
            }
            return Rec.of("enterpriseInfo", info(state, a), "recruitCount", open);
        });

        server.on("account/enterpriseStats", req -> {
            State state = req.state;
            Rec a = state.accountById(req.needInt("enterpriseId"));
            if (a == null) {
                throw new Refusal(4, "账号不存在");
            }
            int hired = 0;
            int delivered = 0;
            for (Rec d : state.deliveries) {
                if (d.i("ownerId") == a.i("id")) {
                    delivered++;
                    if (d.i("rightNowState") == Deliveries.EMPLOYED) {
                        hired++;
                    }
                }
            }
            int pool = 0;
            for (Rec t : state.talentPool) {
                if (t.i("ownerId") == a.i("id")) {
                    pool++;
                }
            }
            return Rec.of("enterpriseId", a.i("id"), "role", a.s("role"), "personnelNumber", delivered,
                    "redundantPersonnelNumber", pool, "increaseAidNumber", hired, "policyAidNumber", 0);
        });

        server.on("account/modifyEnterprise", req -> {
            Rec a = req.user();
            a.set("icon", req.str("icon")).set("intro", req.str("intro")).set("envs", req.str("envs"));
            return null;
        });

        server.on("account/modifyAgent", req -> {
            Rec a = req.user();
            a.set("icon", req.str("icon")).set("intro", req.str("intro")).set("advs", req.str("advs"));
            return null;
        });

        server.on("account/balance", req -> req.user().i("balance"));

        server.on("account/viewBalance", req -> {
            Rec a = req.user();
            return Rec.of("count", a.i("views"), "freeCount", a.i("freeViews"), "freeView", a.i("freeViews") > 0);
        });

        server.on("account/hasSetPassword", req -> req.user().s("payPassword") != null);

        server.on("account/settingPayPassword", req -> {
            State state = req.state;
            Rec a = req.user();
            String phone = req.need("mobile");
            if (!phone.equals(a.s("phone"))) {
                throw new Refusal(4, "手机号与账号不符");
            }
            checkCode(state, phone, req.str("code"));
            String password = state.decryptPassword(req.str("password"));
            if (!password.matches("\\d{6}")) {
                throw new Refusal(1, "支付密码须为6位数字");
            }
            a.set("payPassword", password);
            state.smsCodes.remove(phone);
            return null;
        });

        server.on("cert/info", req -> {
            Rec a = req.user();
            return Rec.of("certState", a.s("certState"), "certs", a.s("certs", ""), "icon", a.s("icon"),
                    "title", a.s("title"));
        });

        server.on("cert/applyCert", req -> {
            Rec a = req.user();
            String title = req.need("title");
            a.set("title", title).set("icon", req.str("icon")).set("certs", req.str("certs"))
                    .set("certState", "APPLY");
            return null;
        });

        server.on("cert/accountCert", req -> {
            Rec a = req.user();
            String certNo = req.need("certNo");
            a.set("name", req.need("title")).set("certNo", certNo).set("certState", "SUCCESS");
            return null;
        });

        server.on("skill/questionnaire/checkWasAnswer", req -> {
            Rec a = req.user();
            boolean answered = State.find(req.state.answers, "accountId", a.i("id")) != null;
            return Rec.of("check", answered, "show", "user".equals(a.s("role")), "title", "职业能力测评");
        });

        // ---- dictionaries ----
        server.on("application/edus", req -> dict(req, "edus"));
        server.on("application/exps", req -> dict(req, "exps"));
        server.on("application/workState", req -> dict(req, "workStates"));
        server.on("application/industrys", req -> req.state.seedArray("industries"));
        server.on("application/regions", req -> {
            JsonArray regions = req.state.seedArray("regions").deepCopy();
            if ("false".equalsIgnoreCase(req.str("containDistrict"))) {
                for (JsonElement p : regions) {
                    for (JsonElement c : p.getAsJsonObject().getAsJsonArray("children")) {
                        c.getAsJsonObject().remove("children");
                    }
                }
            }
            return regions;
        });

        // The search and posting dictionaries; "provinces" are the provinces with their cities (the
        // search sends a province's region as the city and a city's as the district: Jobs.matches
        // takes both levels).
        server.on("recruit/conditions", req -> {
            State state = req.state;
            List<Rec> provinces = new ArrayList<>();
            for (JsonElement p : state.seedArray("regions")) {
                List<Rec> cities = new ArrayList<>();
                for (JsonElement c : p.getAsJsonObject().getAsJsonArray("children")) {
                    JsonObject city = c.getAsJsonObject();
                    cities.add(Rec.of("id", Integer.parseInt(city.get("value").getAsString()),
                            "region", city.get("label").getAsString()));
                }
                provinces.add(Rec.of("region", p.getAsJsonObject().get("label").getAsString(), "cities", cities));
            }
            return Rec.of("edu", state.seedArray("edus"), "exp", state.seedArray("exps"),
                    "industries", state.seedArray("industries"), "natures", state.seedArray("natures"),
                    "provinces", provinces, "salary", state.seedArray("salary"), "scales", state.seedArray("scales"));
        });

        server.on("application/checkLatestVersion", req -> {
            Rec latest = new Rec();
            latest.putAll(req.state.latestVersion);
            String url = latest.s("storeUrl", "");
            if (!url.contains("://")) {
                latest.set("storeUrl", req.baseUrl() + url);
            }
            return latest;
        });
    }

    /** The enterpriseInfo of account/info. */
    static Rec info(State state, Rec a) {
        List<Rec> adva = new ArrayList<>();
        String advs = a.s("advs", "");
        for (String id : advs.split(",")) {
            if (id.trim().matches("\\d+")) {
                Rec industry = state.industry(Integer.valueOf(id.trim()));
                adva.add(Rec.of("id", Integer.valueOf(id.trim()), "title", industry == null ? id : industry.s("title")));
            }
        }
        return Rec.of("adva", adva, "certState", a.s("certState"), "envs", a.s("envs", ""), "icon", a.s("icon"),
                "intro", a.s("intro"), "natureStr", a.s("natureStr", ""), "role", a.s("role"),
                "scaleStr", a.s("scaleStr", ""), "star", Deliveries.averageStar(state, a.i("id")),
                "title", a.s("title"));
    }

    private static JsonArray dict(Req req, String key) {
        JsonArray out = new JsonArray();
        if (req.bool("containBuxian")) {
            out.add(req.state.seed.get("buxian"));
        }
        out.addAll(req.state.seedArray(key));
        return out;
    }

    static void checkCode(State state, String phone, String code) {
        String issued = state.smsCodes.get(phone);
        if (code == null || code.trim().isEmpty()) {
            throw new Refusal(5, "验证码为空");
        }
        if (issued == null || !issued.equals(code.trim())) {
            throw new Refusal(5, "验证码错误");
        }
    }

    /** Checks the pay password the app sent (encrypted) against the account's; 61 when wrong. */
    static void checkPayPassword(State state, Rec a, String sent) {
        if (a.s("payPassword") == null) {
            throw new Refusal(62, "请先设置支付密码");
        }
        if (!a.s("payPassword").equals(state.decryptPassword(sent))) {
            throw new Refusal(61, "支付密码错误");
        }
    }

    /** Takes amount from the balance with a flow entry, or refuses when the balance is short. */
    static void spend(State state, Rec a, int amount, String reason) {
        if (a.i("balance") < amount) {
            throw new Refusal(63, "余额不足，请先充值");
        }
        a.set("balance", a.i("balance") - amount);
        state.flows.add(Rec.of("accountId", a.i("id"), "amount", -amount, "reason", reason, "time", State.now()));
    }

    private Accounts() {
    }
}
