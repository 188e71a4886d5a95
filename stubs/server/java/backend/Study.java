// Backend stand-in: courses (platform courses from the seed, and those an account publishes), their
// plates, collections, purchases (free, or paid from the balance with the pay password) and the play
// gate (the publisher, a buyer, or a free trial item plays).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import backend.BackendServer.Refusal;
import backend.BackendServer.Req;

final class Study {

    static void loadSeedCourses(State state) {
        for (JsonElement e : state.seedArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            Rec course = BackendServer.GSON.fromJson(c, Rec.class);
            course.remove("chapters");
            course.set("id", course.i("id")).set("plateId", course.i("plateId")).set("price", course.i("price"))
                    .set("accountId", 0).set("state", "OPEN").set("gmtCreate", State.now());
            List<Rec> chapters = new ArrayList<>();
            for (JsonElement ch : c.getAsJsonArray("chapters")) {
                JsonObject chapter = ch.getAsJsonObject();
                List<Rec> items = new ArrayList<>();
                for (JsonElement it : chapter.getAsJsonArray("items")) {
                    Rec item = BackendServer.GSON.fromJson(it, Rec.class);
                    item.set("id", item.i("id")).set("chapterId", chapter.get("id").getAsInt())
                            .set("videoTime", item.i("videoTime"));
                    items.add(item);
                }
                chapters.add(Rec.of("id", chapter.get("id").getAsInt(),
                        "chapterTitle", chapter.get("chapterTitle").getAsString(), "chapterItems", items));
            }
            course.set("chapters", chapters);
            state.courses.add(course);
        }
    }

    static void register(BackendServer server) {
        server.on("curriculum/user/queryPlateCurriculum", req -> {
            State state = req.state;
            req.user();
            String keyword = req.str("keyword");
            List<Rec> out = new ArrayList<>();
            for (JsonElement p : state.seedArray("coursePlates")) {
                int plateId = p.getAsJsonObject().get("id").getAsInt();
                List<Rec> list = new ArrayList<>();
                for (Rec c : open(state)) {
                    if (c.i("plateId") == plateId && (keyword == null || keyword.isEmpty() || c.s("title").contains(keyword))) {
                        list.add(item(state, c, null));
                    }
                }
                out.add(Rec.of("plateId", plateId, "plateTitle", p.getAsJsonObject().get("title").getAsString(),
                        "curriculumList", list));
            }
            return out;
        });

        server.on("curriculum/user/queryCurriculum", req -> {
            State state = req.state;
            req.user();
            Integer plateId = req.integer("plateId");
            String keyword = req.str("keyword");
            List<Rec> out = new ArrayList<>();
            for (Rec c : open(state)) {
                if ((plateId == null || plateId <= 0 || c.i("plateId") == plateId)
                        && (keyword == null || keyword.isEmpty() || c.s("title").contains(keyword))) {
                    out.add(item(state, c, null));
                }
            }
            return State.page(out, req);
        });

        server.on("curriculum/user/queryCurriculumInfo", req -> {
            State state = req.state;
            Rec user = req.user();
            Rec c = course(state, req.needInt("curriculumId"));
            Rec publisher = state.accountById(c.i("accountId"));
            int total = 0;
            for (Rec ch : c.list("chapters")) {
                for (Rec it : ch.list("chapterItems")) {
                    total += it.i("videoTime");
                }
            }
            return c.pick("chapters", "cover", "id", "intro", "price", "teacherIcon", "teacherIntro", "teacherName", "title")
                    .set("promulgatorIcon", publisher == null ? "" : publisher.s("icon"))
                    .set("promulgatorIntro", publisher == null ? "平台课程" : publisher.s("intro"))
                    .set("promulgatorTitle", publisher == null ? "平台" : publisher.s("title"))
                    .set("accountId", c.i("accountId"))
                    .set("totalTime", total)
                    .set("hasBought", bought(state, user.i("id"), c.i("id")) != null)
                    .set("hasCollect", Policies.has(state.courseCollects, user.i("id"), "curriculumId", c.i("id")));
        });

        // The play gate: the publisher, a buyer, a free trial item, or any item of a free course.
        server.on("video/play/playAuth", req -> {
            State state = req.state;
            Rec user = req.user();
            String videoId = req.need("videoId");
            for (Rec c : state.courses) {
                for (Rec ch : c.list("chapters")) {
                    for (Rec it : ch.list("chapterItems")) {
                        if (videoId.equals(it.s("videoId"))) {
                            if (c.i("accountId") != user.i("id") && bought(state, user.i("id"), c.i("id")) == null
                                    && !it.b("free") && c.i("price") > 0) {
                                throw new Refusal(65, "请先购买课程");
                            }
                            return Rec.of("playAuth", "auth-" + videoId + "-" + UUID.randomUUID());
                        }
                    }
                }
            }
            throw new Refusal(404, "视频不存在");
        });

        server.on("curriculum/user/collect/addCollect", req -> {
            State state = req.state;
            Rec user = req.user();
            Rec c = course(state, req.needInt("curriculumId"));
            if (!Policies.has(state.courseCollects, user.i("id"), "curriculumId", c.i("id"))) {
                state.courseCollects.add(Rec.of("accountId", user.i("id"), "curriculumId", c.i("id"), "collectTime", State.now()));
            }
            return null;
        });

        server.on("curriculum/user/collect/deleteCollect", req -> {
            Rec user = req.user();
            Policies.remove(req.state.courseCollects, user.i("id"), "curriculumId", req.needInt("curriculumId"));
            return null;
        });

        server.on("curriculum/user/collect/page", req -> {
            State state = req.state;
            Rec user = req.user();
            List<Rec> out = new ArrayList<>();
            for (Rec m : Jobs.newestFirst(state.courseCollects)) {
                Rec c = State.find(state.courses, "id", m.i("curriculumId"));
                if (m.i("accountId") == user.i("id") && c != null) {
                    out.add(item(state, c, user).set("collectTime", m.s("collectTime")));
                }
            }
            return State.page(out, req);
        });

        server.on("curriculum/user/close", req -> {
            State state = req.state;
            Rec user = req.user();
            Rec c = course(state, req.needInt("curriculumId"));
            if (c.i("accountId") != user.i("id")) {
                throw new Refusal(403, "不是您发布的课程");
            }
            c.set("state", "CLOSE");
            return null;
        });

        // My courses: the ones I bought (free ones too).
        server.on("curriculum/user/page", req -> {
            State state = req.state;
            Rec user = req.user();
            List<Rec> out = new ArrayList<>();
            for (Rec b : Jobs.newestFirst(state.courseBuys)) {
                Rec c = State.find(state.courses, "id", b.i("curriculumId"));
                if (b.i("accountId") == user.i("id") && c != null) {
                    out.add(item(state, c, user));
                }
            }
            return State.page(out, req);
        });

        server.on("curriculum/user/pageManageSelf", req -> {
            State state = req.state;
            Rec user = req.user();
            List<Rec> out = new ArrayList<>();
            for (Rec c : Jobs.newestFirst(state.courses)) {
                if (c.i("accountId") == user.i("id") && "OPEN".equals(c.s("state"))) {
                    out.add(item(state, c, user));
                }
            }
            return State.page(out, req);
        });

        server.on("curriculum/user/listEnterpriseCurriculum", req -> {
            State state = req.state;
            req.user();
            int accountId = req.needInt("enterpriseAccountId");
            List<Rec> out = new ArrayList<>();
            for (Rec c : open(state)) {
                if (c.i("accountId") == accountId) {
                    out.add(item(state, c, null));
                }
            }
            return out;
        });

        server.on("curriculum/user/pay", req -> {
            State state = req.state;
            Rec user = req.user();
            Rec c = course(state, req.needInt("curriculumId"));
            if (bought(state, user.i("id"), c.i("id")) != null) {
                throw new Refusal(1, "您已购买该课程");
            }
            if (c.i("accountId") == user.i("id")) {
                throw new Refusal(1, "不能购买自己发布的课程");
            }
            int price = c.i("price");
            if (price > 0 && req.str("password") == null) {
                // the detail screen's learning record (no password) never buys a paid course
                throw new Refusal(64, "请购买观看！");
            }
            if (price > 0) {
                Accounts.checkPayPassword(state, user, req.str("password"));
                String reason = "购买课程：" + c.s("title");
                Accounts.spend(state, user, price, reason);
                Money.purchase(state, user, price, reason);
                Rec publisher = state.accountById(c.i("accountId"));
                if (publisher != null) {
                    publisher.set("balance", publisher.i("balance") + price);
                    state.flows.add(Rec.of("accountId", publisher.i("id"), "amount", price,
                            "reason", "课程收入：" + c.s("title"), "time", State.now()));
                }
            }
            state.courseBuys.add(Rec.of("accountId", user.i("id"), "curriculumId", c.i("id"), "boughtTime", State.now()));
            return null;
        });
    }

    private static List<Rec> open(State state) {
        List<Rec> out = new ArrayList<>();
        for (Rec c : Jobs.newestFirst(state.courses)) {
            if ("OPEN".equals(c.s("state"))) {
                out.add(c);
            }
        }
        return out;
    }

    static Rec course(State state, int id) {
        Rec c = State.find(state.courses, "id", id);
        if (c == null) {
            throw new Refusal(404, "课程不存在");
        }
        return c;
    }

    static Rec bought(State state, int accountId, int curriculumId) {
        for (Rec b : state.courseBuys) {
            if (b.i("accountId") == accountId && b.i("curriculumId") == curriculumId) {
                return b;
            }
        }
        return null;
    }

    /** A course as the lists read it (SubjectBean). */
    static Rec item(State state, Rec c, Rec reader) {
        Rec publisher = state.accountById(c.i("accountId"));
        int learners = 0;
        int total = 0;
        for (Rec b : state.courseBuys) {
            if (b.i("curriculumId") == c.i("id")) {
                learners++;
            }
        }
        for (Rec ch : c.list("chapters")) {
            for (Rec it : ch.list("chapterItems")) {
                total += it.i("videoTime");
            }
        }
        Rec b = reader == null ? null : bought(state, reader.i("id"), c.i("id"));
        return Rec.of("id", c.i("id"), "title", c.s("title"), "cover", c.s("cover"), "curriculumPrice", c.i("price"),
                "accountId", c.i("accountId"), "accountIcon", publisher == null ? "" : publisher.s("icon"),
                "accountName", publisher == null ? "平台" : publisher.s("title"), "learnNumber", learners,
                "totalVideoTime", total, "boughtTime", b == null ? null : b.s("boughtTime"));
    }

    private Study() {
    }
}
