// Backend stand-in: jobs (post, edit, close and reopen; lists, search, detail, map), job addresses,
// home banners and the seekers' job collections.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer.Refusal;
import backend.BackendServer.Req;

final class Jobs {

    static void register(BackendServer server) {
        server.on("recruit/banner/listHomeBanner", req -> {
            List<Rec> out = new ArrayList<>();
            for (JsonElement e : req.state.seedArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                out.add(Rec.of("id", b.get("id").getAsInt(), "title", b.get("title").getAsString(),
                        "cover", req.baseUrl() + b.get("image").getAsString()));
            }
            return out;
        });

        // ---- posting ----
        server.on("recruit/create", req -> {
            State state = req.state;
            Rec owner = req.user();
            checkPoster(owner);
            Rec job = Rec.of("id", state.newId(), "accountId", owner.i("id"), "state", "OPEN",
                    "gmtCreate", State.now(), "paidNumber", 0, "viewNumber", 0);
            fill(state, req, owner, job);
            if ("AGENT".equals(job.s("mode"))) {
                Accounts.checkPayPassword(state, owner, req.str("password"));
                Accounts.spend(state, owner, job.i("amount"), "发布职位赏金：" + job.s("title"));
            }
            state.jobs.add(job);
            return job.i("id");
        });

        server.on("recruit/modify", req -> {
            State state = req.state;
            Rec owner = req.user();
            Rec job = ownJob(req, owner, req.needInt("id"));
            String mode = job.s("mode");
            int amount = job.i("amount");
            fill(state, req, owner, job);
            // The reward pool of an agent-mode job is paid when it is posted; an edit keeps it.
            job.set("mode", mode).set("amount", amount);
            return null;
        });

        server.on("recruit/closeRecruit", req -> {
            State state = req.state;
            Rec owner = req.user();
            Rec job = ownJob(req, owner, req.needInt("recruitId"));
            if (!"OPEN".equals(job.s("state"))) {
                throw new Refusal(1, "职位已关闭");
            }
            job.set("state", "CLOSE").set("gmtModified", State.now());
            if ("AGENT".equals(job.s("mode")) && job.i("amount") > 0) {
                // Closing an agent-mode job returns its reward pool to the balance.
                owner.set("balance", owner.i("balance") + job.i("amount"));
                state.flows.add(Rec.of("accountId", owner.i("id"), "amount", job.i("amount"),
                        "reason", "关闭职位退回赏金：" + job.s("title"), "time", State.now()));
            }
            return null;
        });

        server.on("recruit/openRecruit", req -> {
            State state = req.state;
            Rec owner = req.user();
            Rec job = ownJob(req, owner, req.needInt("recruitId"));
            if ("OPEN".equals(job.s("state"))) {
                throw new Refusal(1, "职位已开放");
            }
            if ("AGENT".equals(job.s("mode")) && job.i("amount") > 0) {
                Accounts.checkPayPassword(state, owner, req.str("payPassword"));
                Accounts.spend(state, owner, job.i("amount"), "重新开放职位赏金：" + job.s("title"));
            }
            job.set("state", "OPEN").set("gmtModified", State.now());
            return null;
        });

        // ---- addresses ----
        server.on("recruit/createLocation", req -> {
            State state = req.state;
            Rec owner = req.user();
            Rec location = Rec.of("id", state.newId(), "accountId", owner.i("id"),
                    "provinceId", req.integer("provinceId"), "cityId", req.integer("cityId"),
                    "districtId", req.integer("districtId"), "detail", req.need("detail"),
                    "latitude", num(req, "latitude"), "longitude", num(req, "longitude"));
            List<Rec> businesses = new ArrayList<>();
            JsonElement array = req.jsonField("businessesArray");
            if (array != null && array.isJsonArray()) {
                for (JsonElement e : array.getAsJsonArray()) {
                    JsonObject b = e.getAsJsonObject();
                    businesses.add(Rec.of("title", b.get("title").getAsString(),
                            "latitude", b.get("latitude").getAsDouble(), "longitude", b.get("longitude").getAsDouble()));
                }
            }
            location.set("businesses", businesses);
            state.locations.add(location);
            return location.i("id");
        });

        server.on("recruit/queryLocation", req -> {
            Rec owner = req.user();
            List<Rec> out = new ArrayList<>();
            for (Rec l : req.state.locations) {
                if (l.i("accountId") == owner.i("id")) {
                    out.add(Rec.of("id", l.i("id"), "detail", l.s("detail")));
                }
            }
            return out;
        });

        // ---- lists ----
        server.on("recruit/selfPage", req -> {
            Rec owner = req.user();
            String wanted = req.str("state");
            List<Rec> out = new ArrayList<>();
            for (Rec job : newestFirst(req.state.jobs)) {
                if (job.i("accountId") == owner.i("id") && (wanted == null || wanted.isEmpty() || wanted.equals(job.s("state")))) {
                    out.add(item(req.state, job));
                }
            }
            return State.page(out, req);
        });

        server.on("recruit/recruiting", req -> {
            int accountId = req.needInt("accountId");
            List<Rec> out = new ArrayList<>();
            for (Rec job : newestFirst(req.state.jobs)) {
                if (job.i("accountId") == accountId && "OPEN".equals(job.s("state"))) {
                    out.add(item(req.state, job));
                }
            }
            return State.page(out, req);
        });

        // Recommended jobs of the seeker's home: open jobs, those matching the resume's intention first.
        server.on("recruit/recvPage", req -> {
            State state = req.state;
            Rec viewer = req.user();
            Rec resume = state.resumes.get(viewer.i("id"));
            List<Rec> matching = new ArrayList<>();
            List<Rec> others = new ArrayList<>();
            for (Rec job : newestFirst(state.jobs)) {
                if (!"OPEN".equals(job.s("state"))) {
                    continue;
                }
                boolean match = resume != null && resume.get("industryId") != null
                        && (resume.i("industryId") == job.i("industryId") || resume.i("industryId") == job.i("subIndustryId"));
                (match ? matching : others).add(item(state, job));
            }
            matching.addAll(others);
            return State.page(matching, req);
        });

        server.on("recruit/search", req -> {
            State state = req.state;
            req.user();
            List<Rec> out = new ArrayList<>();
            for (Rec job : newestFirst(state.jobs)) {
                if ("OPEN".equals(job.s("state")) && matches(state, req, job)) {
                    out.add(item(state, job));
                }
            }
            return State.page(out, req);
        });

        // The agent job market: open agent-mode jobs of others.
        server.on("recruit/agentPage", req -> {
            State state = req.state;
            Rec agent = req.user();
            List<Rec> out = new ArrayList<>();
            for (Rec job : newestFirst(state.jobs)) {
                if ("OPEN".equals(job.s("state")) && "AGENT".equals(job.s("mode")) && job.i("accountId") != agent.i("id")) {
                    out.add(item(state, job));
                }
            }
            return State.page(out, req);
        });

        // Jobs the agent has recommended talents to.
        server.on("recruit/pageInvited", req -> {
            State state = req.state;
            Rec agent = req.user();
            List<Rec> out = new ArrayList<>();
            for (Rec job : newestFirst(state.jobs)) {
                if (Talents.hasInvited(state, agent.i("id"), job.i("id"))) {
                    out.add(item(state, job));
                }
            }
            return State.page(out, req);
        });

        server.on("recruit/detail", req -> {
            State state = req.state;
            Rec viewer = req.user();
            Rec job = job(state, req.needInt("recruitId"));
            if ("user".equals(viewer.s("role")) && job.i("accountId") != viewer.i("id")) {
                job.set("viewNumber", job.i("viewNumber") + 1);
                Rec seen = null;
                for (Rec v : state.jobViews) {
                    if (v.i("recruitId") == job.i("id") && v.i("accountId") == viewer.i("id")) {
                        seen = v;
                    }
                }
                if (seen == null) {
                    state.jobViews.add(Rec.of("recruitId", job.i("id"), "accountId", viewer.i("id"), "viewDateTime", State.now()));
                } else {
                    seen.set("viewDateTime", State.now());
                }
            }
            Rec location = State.find(state.locations, "id", job.i("locationId"));
            Rec loc = location == null ? null : Rec.of("id", location.i("id"), "detail", location.s("detail"),
                    "province", state.regionLabel((Integer) location.get("provinceId")),
                    "city", state.regionLabel((Integer) location.get("cityId")),
                    "district", state.regionLabel((Integer) location.get("districtId")));
            Rec detail = job.pick("amount", "count", "description", "id", "maxSalary", "minSalary", "mobile", "mode",
                    "price", "state", "tags", "title");
            detail.set("eduStr", state.dictValue("edus", job.i("edu"))).set("expStr", state.dictValue("exps", job.i("exp")))
                    .set("edu", job.i("edu")).set("exp", job.i("exp"))
                    .set("gmtModified", job.s("gmtModified", job.s("gmtCreate")))
                    .set("maxAge", job.get("maxAge") == null ? null : String.valueOf(job.i("maxAge")))
                    .set("minAge", job.get("minAge") == null ? null : String.valueOf(job.i("minAge")))
                    .set("recruitLocation", loc)
                    .set("recruitType", Rec.of("id", job.i("industryId"), "title", job.s("typeTitle")))
                    .set("subIndustry", Rec.of("id", job.i("subIndustryId"), "title", job.s("subTitle")))
                    .set("accountId", job.i("accountId"))
                    .set("collect", collected(state, viewer.i("id"), job.i("id")) != null)
                    .set("deliver", Deliveries.find(state, job.i("id"), viewer.i("id")) != null)
                    .set("hasInvited", Talents.hasInvited(state, viewer.i("id"), job.i("id")));
            return detail;
        });

        // ---- map ----
        server.on("recruit/queryByLoc", req -> {
            State state = req.state;
            req.user();
            double lng = Double.parseDouble(req.need("longitude"));
            double lat = Double.parseDouble(req.need("latitude"));
            double dist = req.str("dist") == null ? 30 : Double.parseDouble(req.str("dist"));
            int max = req.integer("maxResult", 100);
            List<Rec> out = new ArrayList<>();
            for (Rec job : newestFirst(state.jobs)) {
                Rec l = State.find(state.locations, "id", job.i("locationId"));
                if (!"OPEN".equals(job.s("state")) || l == null || l.get("latitude") == null || out.size() >= max) {
                    continue;
                }
                double jl = ((Number) l.get("latitude")).doubleValue();
                double jg = ((Number) l.get("longitude")).doubleValue();
                if (km(lat, lng, jl, jg) <= dist) {
                    Rec owner = state.accountById(job.i("accountId"));
                    out.add(Rec.of("id", job.i("id"), "companyId", job.i("accountId"), "icon", owner.s("icon"),
                            "loc", jg + " " + jl, "title", job.s("title"), "maxSalary", job.i("maxSalary"),
                            "minSalary", job.i("minSalary")));
                }
            }
            return out;
        });

        server.on("recruit/queryByBusiness", req -> {
            State state = req.state;
            req.user();
            String city = req.str("city");
            String industry = req.str("industry");
            Map<String, Rec> circles = new LinkedHashMap<>();
            Map<String, List<Integer>> companies = new LinkedHashMap<>();
            for (Rec job : state.jobs) {
                Rec l = State.find(state.locations, "id", job.i("locationId"));
                if (!"OPEN".equals(job.s("state")) || l == null) {
                    continue;
                }
                if (city != null && !city.isEmpty() && !city.equals(state.regionLabel((Integer) l.get("cityId")))) {
                    continue;
                }
                if (industry != null && !industry.isEmpty() && !industry.equals(job.s("mainTitle"))
                        && !industry.equals(job.s("subTitle")) && !industry.equals(job.s("typeTitle"))) {
                    continue;
                }
                for (Rec b : l.list("businesses")) {
                    Rec circle = circles.get(b.s("title"));
                    if (circle == null) {
                        circle = Rec.of("title", b.s("title"), "latitude", b.get("latitude"), "longitude", b.get("longitude"),
                                "recruitCount", 0, "enterpriseCount", 0);
                        circles.put(b.s("title"), circle);
                        companies.put(b.s("title"), new ArrayList<Integer>());
                    }
                    circle.set("recruitCount", circle.i("recruitCount") + 1);
                    if (!companies.get(b.s("title")).contains(job.i("accountId"))) {
                        companies.get(b.s("title")).add(job.i("accountId"));
                        circle.set("enterpriseCount", circle.i("enterpriseCount") + 1);
                    }
                }
            }
            return new ArrayList<>(circles.values());
        });

        // ---- collections ----
        server.on("recruitCollect/addCollect", req -> {
            State state = req.state;
            Rec user = req.user();
            Rec job = job(state, req.needInt("recruitId"));
            if (collected(state, user.i("id"), job.i("id")) == null) {
                state.jobCollects.add(Rec.of("accountId", user.i("id"), "recruitId", job.i("id"), "collectTime", State.now()));
            }
            return null;
        });

        server.on("recruitCollect/deleteCollect", req -> {
            State state = req.state;
            Rec user = req.user();
            Rec c = collected(state, user.i("id"), req.needInt("recruitId"));
            if (c == null) {
                throw new Refusal(1, "未收藏该职位");
            }
            state.jobCollects.remove(c);
            return null;
        });

        server.on("recruitCollect/queryCollect", req -> {
            State state = req.state;
            Rec user = req.user();
            List<Rec> out = new ArrayList<>();
            for (int i = state.jobCollects.size() - 1; i >= 0; i--) {
                Rec c = state.jobCollects.get(i);
                Rec job = State.find(state.jobs, "id", c.i("recruitId"));
                if (c.i("accountId") == user.i("id") && job != null) {
                    Rec item = item(state, job).pick("city", "company", "companyId", "district", "eduStr", "expStr", "icon",
                            "maxSalary", "minSalary", "tags", "title");
                    out.add(item.set("recruitId", job.i("id")).set("collectTime", c.s("collectTime")));
                }
            }
            return State.page(out, req);
        });
    }

    /** Only a certified enterprise or agent posts jobs. */
    private static void checkPoster(Rec owner) {
        if ("user".equals(owner.s("role"))) {
            throw new Refusal(1, "求职者不能发布职位");
        }
        if (!"SUCCESS".equals(owner.s("certState"))) {
            throw new Refusal(1, "请先完成认证");
        }
    }

    /** Copies the posted fields (recruit/create, recruit/modify) into the job. */
    private static void fill(State state, Req req, Rec owner, Rec job) {
        String title = req.need("title");
        int count = req.needInt("count");
        if (count <= 0) {
            throw new Refusal(1, "招聘人数须大于0");
        }
        Rec industry = state.industry(req.integer("industryId"));
        if (industry == null) {
            throw new Refusal(1, "请选择所属行业");
        }
        Rec location = State.find(state.locations, "id", req.needInt("locationId"));
        if (location == null || location.i("accountId") != owner.i("id")) {
            throw new Refusal(1, "请选择工作地点");
        }
        Integer min = req.integer("minSalary");
        Integer max = req.integer("maxSalary");
        if (min == null || max == null || max < min) {
            throw new Refusal(1, "薪资范围有误");
        }
        Integer minAge = req.integer("minAge");
        Integer maxAge = req.integer("maxAge");
        if (minAge != null && maxAge != null && maxAge < minAge) {
            throw new Refusal(1, "最大年龄不能小于最小年龄");
        }
        String mode = req.str("mode") == null || req.str("mode").isEmpty() ? "NORMAL" : req.str("mode");
        Integer price = req.integer("price");
        if ("AGENT".equals(mode) && (price == null || price <= 0)) {
            throw new Refusal(1, "请输入赏金");
        }
        boolean isType = industry.get("subId") != null;
        job.set("title", title).set("count", count).set("description", req.need("description"))
                .set("edu", req.integer("edu", 0)).set("exp", req.integer("exp", 0))
                .set("industryId", industry.i("id"))
                .set("typeTitle", isType ? industry.s("title") : "")
                .set("subIndustryId", isType ? industry.i("subId") : industry.i("id"))
                .set("subTitle", isType ? industry.s("subTitle") : industry.s("title"))
                .set("mainTitle", industry.s("mainTitle"))
                .set("locationId", location.i("id")).set("minSalary", min).set("maxSalary", max)
                .set("minAge", minAge).set("maxAge", maxAge).set("mobile", req.str("mobile"))
                .set("tags", req.str("tags") == null ? "" : req.str("tags")).set("mode", mode)
                .set("price", "AGENT".equals(mode) ? price : 0)
                .set("amount", "AGENT".equals(mode) ? price * count : 0)
                .set("gmtModified", State.now());
    }

    static Rec job(State state, int id) {
        Rec job = State.find(state.jobs, "id", id);
        if (job == null) {
            throw new Refusal(404, "职位不存在");
        }
        return job;
    }

    private static Rec ownJob(Req req, Rec owner, int id) {
        Rec job = job(req.state, id);
        if (job.i("accountId") != owner.i("id")) {
            throw new Refusal(403, "不是您发布的职位");
        }
        return job;
    }

    static List<Rec> newestFirst(List<Rec> list) {
        List<Rec> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    /** A job as the list entities read it (RecruitSelfPage, AgentPage, collections). */
    static Rec item(State state, Rec job) {
        Rec owner = state.accountById(job.i("accountId"));
        Rec l = State.find(state.locations, "id", job.i("locationId"));
        int resumes = 0;
        for (Rec d : state.deliveries) {
            if (d.i("recruitId") == job.i("id")) {
                resumes++;
            }
        }
        Rec item = job.pick("amount", "count", "edu", "exp", "id", "maxSalary", "minSalary", "mode", "paidNumber",
                "price", "state", "tags", "title", "viewNumber");
        return item.set("accountRole", owner.s("role")).set("company", owner.s("title")).set("companyId", owner.i("id"))
                .set("icon", owner.s("icon"))
                .set("city", l == null ? "" : state.regionLabel((Integer) l.get("cityId")))
                .set("district", l == null ? "" : state.regionLabel((Integer) l.get("districtId")))
                .set("eduStr", state.dictValue("edus", job.i("edu"))).set("expStr", state.dictValue("exps", job.i("exp")))
                .set("gmtModified", job.s("gmtModified", job.s("gmtCreate")))
                .set("subIndustry", job.s("subTitle")).set("resumeNumber", resumes);
    }

    private static boolean matches(State state, Req req, Rec job) {
        Rec owner = state.accountById(job.i("accountId"));
        Rec l = State.find(state.locations, "id", job.i("locationId"));
        String keyword = req.str("keyword");
        if (keyword != null && !keyword.trim().isEmpty()) {
            String k = keyword.trim();
            if (!job.s("title").contains(k) && !owner.s("title", "").contains(k) && !job.s("tags", "").contains(k)
                    && !job.s("typeTitle", "").contains(k) && !job.s("subTitle", "").contains(k)) {
                return false;
            }
        }
        String city = req.str("city");
        if (city != null && !city.isEmpty() && l != null && !city.equals(state.regionLabel((Integer) l.get("cityId")))
                && !city.equals(state.regionLabel((Integer) l.get("provinceId")))) {
            return false;
        }
        String district = req.str("district");
        if (district != null && !district.isEmpty() && !district.equals(city) && l != null
                && !district.equals(state.regionLabel((Integer) l.get("districtId")))
                && !district.equals(state.regionLabel((Integer) l.get("cityId")))) {
            return false;
        }
        String business = req.str("businessName");
        if (business != null && !business.isEmpty()) {
            boolean in = false;
            if (l != null) {
                for (Rec b : l.list("businesses")) {
                    in |= business.equals(b.s("title"));
                }
            }
            if (!in) {
                return false;
            }
        }
        Integer edu = req.integer("edu");
        if (edu != null && edu > 0 && job.i("edu") > 0 && job.i("edu") != edu) {
            return false;
        }
        Integer exp = req.integer("exp");
        if (exp != null && exp > 0 && job.i("exp") > 0 && job.i("exp") != exp) {
            return false;
        }
        if (!title(req.str("mainIndustry"), job.s("mainTitle")) || !title(req.str("subIndustry"), job.s("subTitle"))) {
            return false;
        }
        Integer min = req.integer("minSalary");
        Integer max = req.integer("maxSalary");
        if (min != null && job.i("maxSalary") < min) {
            return false;
        }
        if (max != null && max > 0 && job.i("minSalary") > max) {
            return false;
        }
        String mode = req.str("mode");
        if (mode != null && !mode.isEmpty() && !mode.equals(job.s("mode"))) {
            return false;
        }
        Integer nature = req.integer("nature");
        if (nature != null && nature > 0 && owner.i("nature") != nature) {
            return false;
        }
        Integer scale = req.integer("scale");
        return scale == null || scale <= 0 || owner.i("scale") == scale;
    }

    private static boolean title(String wanted, String actual) {
        return wanted == null || wanted.isEmpty() || "不限".equals(wanted) || wanted.equals(actual);
    }

    static Rec collected(State state, int accountId, int recruitId) {
        for (Rec c : state.jobCollects) {
            if (c.i("accountId") == accountId && c.i("recruitId") == recruitId) {
                return c;
            }
        }
        return null;
    }

    private static Double num(Req req, String key) {
        String value = req.str(key);
        return value == null || value.isEmpty() ? null : Double.valueOf(value);
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    private Jobs() {
    }
}
