// Backend stand-in: policy and news plates and items (from the seed, with their counts and follows
// kept here), and the explanations users write about them (likes, collections, review state).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer.Refusal;
import backend.BackendServer.Req;

final class Policies {

    /** Review states of an explanation (policy/user/comment/listState). */
    static final int REVIEWING = 1;
    static final int PASSED = 2;
    static final int FAILED = 3;

    /** Copies the seed's policy and news plates and items into the state (they keep counts here). */
    static void loadSeed(State state) {
        load(state.seedArray("policyPlates"), "policies", state.policyPlates, state.policies);
        load(state.seedArray("newsPlates"), "news", state.newsPlates, state.news);
    }

    private static void load(com.google.gson.JsonArray plates, String key, List<Rec> plateList, List<Rec> items) {
        for (JsonElement p : plates) {
            JsonObject plate = p.getAsJsonObject();
            int plateId = plate.get("id").getAsInt();
            plateList.add(Rec.of("id", plateId, "title", plate.get("title").getAsString()));
            for (JsonElement i : plate.getAsJsonArray(key)) {
                Rec item = BackendServer.GSON.fromJson(i, Rec.class);
                item.set("id", item.i("id")).set("plateId", plateId).set("viewNumber", 0);
                items.add(item);
            }
        }
    }

    static void register(BackendServer server) {
        // ---- policies ----
        server.on("policy/user/queryPlatePolicy", req -> {
            State state = req.state;
            Rec user = req.user();
            List<Rec> out = new ArrayList<>();
            for (Rec plate : state.policyPlates) {
                List<Rec> list = new ArrayList<>();
                for (Rec p : Jobs.newestFirst(state.policies)) {
                    if (p.i("plateId") == plate.i("id")) {
                        list.add(item(state, p).set("summary", p.s("summary")).set("state", 0).set("stateTitle", ""));
                    }
                }
                out.add(Rec.of("plateId", plate.i("id"), "plateTitle", plate.s("title"),
                        "hasCollect", has(state.plateCollects, user.i("id"), "plateId", plate.i("id")), "newsList", list));
            }
            return out;
        });

        server.on("policy/user/pageByPlate", req -> State.page(items(req, req.state.policies), req));

        server.on("policy/user/collectPlate", req -> {
            State state = req.state;
            Rec user = req.user();
            int plateId = req.needInt("plateId");
            if (State.find(state.policyPlates, "id", plateId) == null) {
                throw new Refusal(404, "板块不存在");
            }
            if (!has(state.plateCollects, user.i("id"), "plateId", plateId)) {
                state.plateCollects.add(Rec.of("accountId", user.i("id"), "plateId", plateId));
            }
            return null;
        });

        server.on("policy/user/removeCollectPlate", req -> {
            Rec user = req.user();
            remove(req.state.plateCollects, user.i("id"), "plateId", req.needInt("plateId"));
            return null;
        });

        server.on("policy/user/briefDetail", req -> {
            State state = req.state;
            Rec user = req.user();
            Rec p = policyOrNews(state, req.needInt("newsId"));
            p.set("viewNumber", p.i("viewNumber") + 1);
            return item(state, p).set("summary", p.s("summary"))
                    .set("hasCollect", has(state.policyCollects, user.i("id"), "policyId", p.i("id")));
        });

        server.on("policy/collect/add", req -> {
            State state = req.state;
            Rec user = req.user();
            Rec p = policyOrNews(state, req.needInt("policyId"));
            if (!has(state.policyCollects, user.i("id"), "policyId", p.i("id"))) {
                state.policyCollects.add(Rec.of("accountId", user.i("id"), "policyId", p.i("id"), "time", State.now()));
            }
            return null;
        });

        server.on("policy/collect/delete", req -> {
            Rec user = req.user();
            remove(req.state.policyCollects, user.i("id"), "policyId", req.needInt("policyId"));
            return null;
        });

        server.on("policy/collect/page", req -> {
            State state = req.state;
            Rec user = req.user();
            List<Rec> out = new ArrayList<>();
            for (Rec c : Jobs.newestFirst(state.policyCollects)) {
                if (c.i("accountId") == user.i("id")) {
                    out.add(item(state, policyOrNews(state, c.i("policyId"))));
                }
            }
            return State.page(out, req);
        });

        // ---- explanations ----
        server.on("policy/user/comment/pageByPolicy", req -> {
            State state = req.state;
            Rec user = req.user();
            int policyId = req.needInt("policyId");
            List<Rec> out = new ArrayList<>();
            for (Rec e : Jobs.newestFirst(state.explanations)) {
                if (e.i("newsId") == policyId && e.i("state") == PASSED) {
                    out.add(explanation(state, e, user));
                }
            }
            if ("2".equals(req.str("sortType"))) {
                out.sort((a, b) -> b.i("likeNumber") - a.i("likeNumber"));
            }
            return State.page(out, req);
        });

        server.on("user/news/comment/page", req -> {
            State state = req.state;
            Rec user = req.user();
            String keyword = req.str("keyword");
            List<Rec> out = new ArrayList<>();
            for (Rec e : Jobs.newestFirst(state.explanations)) {
                if (e.i("state") == PASSED && (keyword == null || keyword.isEmpty()
                        || e.s("title", "").contains(keyword) || e.s("summary", "").contains(keyword))) {
                    out.add(explanation(state, e, user));
                }
            }
            return State.page(out, req);
        });

        server.on("user/news/comment/pageDetailByNews", req -> {
            State state = req.state;
            Rec user = req.user();
            int newsId = req.needInt("newsId");
            List<Rec> out = new ArrayList<>();
            for (Rec e : Jobs.newestFirst(state.explanations)) {
                if (e.i("newsId") == newsId && e.i("state") == PASSED) {
                    out.add(explanation(state, e, user));
                }
            }
            return State.page(out, req);
        });

        // Writes an explanation of a policy or news item: {newsId (or policyId), title, summary or content, images}.
        server.on("user/news/comment/save", req -> {
            State state = req.state;
            Rec user = req.user();
            Integer newsId = req.integer("newsId") != null ? req.integer("newsId") : req.integer("policyId");
            if (newsId == null) {
                throw new Refusal(1, "缺少参数：newsId");
            }
            Rec about = policyOrNews(state, newsId);
            String summary = req.str("summary") != null ? req.str("summary") : req.str("content");
            if (summary == null || summary.trim().isEmpty()) {
                throw new Refusal(1, "请输入内容");
            }
            List<String> images = new ArrayList<>();
            JsonElement array = req.jsonField("images");
            if (array != null && array.isJsonArray()) {
                for (JsonElement i : array.getAsJsonArray()) {
                    images.add(i.getAsString());
                }
            }
            Rec e = Rec.of("id", state.newId(), "accountId", user.i("id"), "newsId", about.i("id"),
                    "title", req.str("title") == null || req.str("title").isEmpty() ? about.s("title") : req.str("title"),
                    "summary", summary.trim(), "images", images, "state", PASSED, "failReason", "",
                    "viewNumber", 0, "gmtCreate", State.now());
            state.explanations.add(e);
            return e.i("id");
        });

        server.on("policy/user/comment/like/like", req -> mark(req, req.state.likes, true));
        server.on("policy/user/comment/like/unlike", req -> mark(req, req.state.likes, false));
        server.on("policy/user/collect/collecting", req -> mark(req, req.state.explainCollects, true));
        server.on("policy/user/collect/cancelCollecting", req -> mark(req, req.state.explainCollects, false));

        server.on("policy/user/collect/pageSelfCollect", req -> {
            State state = req.state;
            Rec user = req.user();
            List<Rec> out = new ArrayList<>();
            for (Rec c : Jobs.newestFirst(state.explainCollects)) {
                Rec e = State.find(state.explanations, "id", c.i("commentId"));
                if (c.i("accountId") == user.i("id") && e != null) {
                    out.add(explanation(state, e, user));
                }
            }
            return State.page(out, req);
        });

        server.on("policy/user/comment/delete", req -> {
            State state = req.state;
            Rec user = req.user();
            Rec e = explanation(state, req.needInt("policyCommentId"));
            if (e.i("accountId") != user.i("id")) {
                throw new Refusal(403, "只能删除自己的解读");
            }
            state.explanations.remove(e);
            state.likes.removeIf(l -> l.i("commentId") == e.i("id"));
            state.explainCollects.removeIf(l -> l.i("commentId") == e.i("id"));
            return null;
        });

        server.on("policy/user/comment/listState", req -> {
            req.user();
            return java.util.Arrays.asList(Rec.of("code", PASSED, "value", "已通过"),
                    Rec.of("code", REVIEWING, "value", "审核中"), Rec.of("code", FAILED, "value", "未通过"));
        });

        server.on("policy/user/comment/pageSelf", req -> {
            State state = req.state;
            Rec user = req.user();
            Integer accountId = req.integer("accountId");
            int owner = accountId == null || accountId <= 0 ? user.i("id") : accountId;
            Integer wanted = req.integer("state");
            List<Rec> out = new ArrayList<>();
            for (Rec e : Jobs.newestFirst(state.explanations)) {
                if (e.i("accountId") == owner && (wanted == null || wanted == e.i("state"))
                        && (owner == user.i("id") || e.i("state") == PASSED)) {
                    out.add(explanation(state, e, user).set("failReason", e.s("failReason", "")));
                }
            }
            return State.page(out, req);
        });

        server.on("policy/user/comment/detaile", req -> {
            State state = req.state;
            Rec user = req.user();
            Rec e = explanation(state, req.needInt("policyCommentId"));
            e.set("viewNumber", e.i("viewNumber") + 1);
            return explanation(state, e, user);
        });

        // ---- news ----
        server.on("news/user/queryPlateNews", req -> {
            State state = req.state;
            req.user();
            String keyword = req.str("keyword");
            List<Rec> out = new ArrayList<>();
            for (Rec plate : state.newsPlates) {
                List<Rec> list = new ArrayList<>();
                for (Rec n : Jobs.newestFirst(state.news)) {
                    if (n.i("plateId") == plate.i("id") && (keyword == null || keyword.isEmpty() || n.s("title").contains(keyword))) {
                        list.add(item(state, n));
                    }
                }
                out.add(Rec.of("plateId", plate.i("id"), "plateTitle", plate.s("title"), "newsList", list));
            }
            return out;
        });

        server.on("news/user/pageByPlate", req -> State.page(items(req, req.state.news), req));
    }

    /** The policies or news of a plate (or of all plates when plateId is absent) matching keyword. */
    private static List<Rec> items(Req req, List<Rec> all) {
        State state = req.state;
        req.user();
        Integer plateId = req.integer("plateId");
        String keyword = req.str("keyword");
        List<Rec> out = new ArrayList<>();
        for (Rec p : Jobs.newestFirst(all)) {
            if ((plateId == null || plateId <= 0 || p.i("plateId") == plateId)
                    && (keyword == null || keyword.isEmpty() || p.s("title").contains(keyword) || p.s("summary", "").contains(keyword))) {
                out.add(item(state, p));
            }
        }
        return out;
    }

    /** A policy or news item as the lists read it. */
    private static Rec item(State state, Rec p) {
        return p.pick("cover", "gmtCreate", "id", "title", "viewNumber").set("commentNumber", explanationsOf(state, p.i("id")));
    }

    static Rec policyOrNews(State state, int id) {
        Rec p = State.find(state.policies, "id", id);
        if (p == null) {
            p = State.find(state.news, "id", id);
        }
        if (p == null) {
            throw new Refusal(404, "内容不存在");
        }
        return p;
    }

    private static Rec explanation(State state, int id) {
        Rec e = State.find(state.explanations, "id", id);
        if (e == null) {
            throw new Refusal(404, "解读不存在");
        }
        return e;
    }

    /** An explanation as the lists read it, with the reader's like and collect. */
    static Rec explanation(State state, Rec e, Rec reader) {
        Rec author = state.accountById(e.i("accountId"));
        int likes = count(state.likes, e.i("id"));
        int totalLikes = 0;
        for (Rec other : state.explanations) {
            if (other.i("accountId") == e.i("accountId")) {
                totalLikes += count(state.likes, other.i("id"));
            }
        }
        return e.pick("gmtCreate", "id", "images", "newsId", "summary", "title", "viewNumber", "state")
                .set("accountIcon", author == null ? "" : author.s("icon"))
                .set("accountTitle", author == null ? "" : author.s("title"))
                .set("likeNumber", likes).set("totalLikeNumber", totalLikes)
                .set("collectNumber", count(state.explainCollects, e.i("id")))
                .set("numFound", explanationsOf(state, e.i("newsId")))
                .set("hasLike", reader != null && has(state.likes, reader.i("id"), "commentId", e.i("id")))
                .set("hasCollect", reader != null && has(state.explainCollects, reader.i("id"), "commentId", e.i("id")));
    }

    /** How many passed explanations a policy or news item has. */
    private static int explanationsOf(State state, int newsId) {
        int n = 0;
        for (Rec e : state.explanations) {
            if (e.i("newsId") == newsId && e.i("state") == PASSED) {
                n++;
            }
        }
        return n;
    }

    private static Object mark(Req req, List<Rec> marks, boolean on) {
        State state = req.state;
        Rec user = req.user();
        Rec e = explanation(state, req.needInt("policyCommentId"));
        boolean has = has(marks, user.i("id"), "commentId", e.i("id"));
        if (on && has) {
            throw new Refusal(1, marks == state.likes ? "您已点赞" : "您已收藏");
        }
        if (!on && !has) {
            throw new Refusal(1, marks == state.likes ? "您未点赞" : "您未收藏");
        }
        if (on) {
            marks.add(Rec.of("accountId", user.i("id"), "commentId", e.i("id"), "time", State.now()));
        } else {
            remove(marks, user.i("id"), "commentId", e.i("id"));
        }
        return null;
    }

    private static int count(List<Rec> marks, int commentId) {
        int n = 0;
        for (Rec m : marks) {
            if (m.i("commentId") == commentId) {
                n++;
            }
        }
        return n;
    }

    static boolean has(List<Rec> marks, int accountId, String key, int id) {
        for (Rec m : marks) {
            if (m.i("accountId") == accountId && m.i(key) == id) {
                return true;
            }
        }
        return false;
    }

    static void remove(List<Rec> marks, int accountId, String key, int id) {
        marks.removeIf(m -> m.i("accountId") == accountId && m.i(key) == id);
    }

    private Policies() {
    }
}
