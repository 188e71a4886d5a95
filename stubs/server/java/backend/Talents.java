// Backend stand-in: talent pools of enterprises and agents (add, search, rate, remove), agents
// recommending talents to jobs (pushed, then agreed when the seeker delivers through the agent) and
// the talent searches that feed both.
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer.Refusal;
import backend.BackendServer.Req;

final class Talents {

    static final int PUSHED = 8;
    static final int AGREED = 9;

    static void register(BackendServer server) {
        server.on("talentPool/queryTalentPool", req -> {
            State state = req.state;
            Rec owner = req.user();
            List<Rec> out = new ArrayList<>();
            for (Rec t : Jobs.newestFirst(state.talentPool)) {
                if (t.i("ownerId") == owner.i("id")) {
                    Rec resume = Resumes.resume(state, t.i("accountId"));
                    if (filter(state, req, resume)) {
                        out.add(Resumes.item(state, resume, owner));
                    }
                }
            }
            return State.page(out, req);
        });

        server.on("talentPool/search", req -> {
            State state = req.state;
            Rec owner = req.user();
            String mobile = req.str("mobile") == null ? "" : req.str("mobile").trim();
            String title = req.str("title") == null ? "" : req.str("title").trim();
            if (mobile.isEmpty() && title.isEmpty()) {
                throw new Refusal(1, "请输入手机号或姓名");
            }
            List<Rec> out = new ArrayList<>();
            for (Rec a : state.accounts) {
                if (!"user".equals(a.s("role"))) {
                    continue;
                }
                Rec resume = Resumes.resume(state, a);
                if ((mobile.isEmpty() || mobile.equals(a.s("phone")) || mobile.equals(resume.s("mobile")))
                        && (title.isEmpty() || resume.s("title", "").contains(title))) {
                    out.add(Rec.of("detail", Resumes.item(state, resume, owner)
                            .set("hasAddTalent", inPool(state, owner.i("id"), a.i("id")) != null)));
                }
            }
            return out;
        });

        server.on("talentPool/addTalents", req -> {
            State state = req.state;
            Rec owner = req.user();
            List<Integer> ids = ids(req);
            for (int id : ids) {
                Resumes.resume(state, id);
                if (inPool(state, owner.i("id"), id) == null) {
                    state.talentPool.add(Rec.of("ownerId", owner.i("id"), "accountId", id, "star", 0, "evaluate", "",
                            "gmtCreate", State.now()));
                }
            }
            return null;
        });

        server.on("talentPool/deleteTalents", req -> {
            State state = req.state;
            Rec owner = req.user();
            Rec t = inPool(state, owner.i("id"), req.needInt("accountId"));
            if (t == null) {
                throw new Refusal(404, "人才库中没有该人才");
            }
            state.talentPool.remove(t);
            return null;
        });

        server.on("talentPool/evaluate", req -> {
            State state = req.state;
            Rec owner = req.user();
            int accountId = req.needInt("accountId");
            int star = req.needInt("star");
            String evaluate = req.need("evaluate");
            Rec t = inPool(state, owner.i("id"), accountId);
            if (t == null) {
                throw new Refusal(404, "人才库中没有该人才");
            }
            t.set("star", star).set("evaluate", evaluate).set("gmtModified", State.now());
            t.list("evaluations").add(Rec.of("star", star, "evaluate", evaluate, "gmtModified", State.now()));
            return null;
        });

        // Every rating this talent got.
        server.on("talentPool/queryEvaluate", req -> {
            State state = req.state;
            req.user();
            int accountId = req.needInt("accountId");
            List<Rec> out = new ArrayList<>();
            for (Rec t : state.talentPool) {
                if (t.i("accountId") == accountId) {
                    out.addAll(t.list("evaluations"));
                }
            }
            out.sort((a, b) -> b.s("gmtModified").compareTo(a.s("gmtModified")));
            return out;
        });

        server.on("talentPool/talentPool", req -> search(req, true));

        // ---- an agent recommends talents to a job ----
        server.on("talentsInvite/inviteRecruit", req -> {
            State state = req.state;
            Rec agent = req.user();
            Rec job = Jobs.job(state, req.needInt("recruitId"));
            if (!"OPEN".equals(job.s("state"))) {
                throw new Refusal(1, "职位已关闭");
            }
            List<Integer> ids = ids(req);
            for (int id : ids) {
                Resumes.resume(state, id);
                if (!invited(state, agent.i("id"), job.i("id"), id)) {
                    Rec invite = Rec.of("agentId", agent.i("id"), "recruitId", job.i("id"), "accountId", id,
                            "state", PUSHED, "gmtCreate", State.now());
                    invite.list("states").add(Rec.of("state", PUSHED, "title", "已推送", "dateTime", State.now()));
                    state.talentInvites.add(invite);
                }
            }
            return null;
        });

        server.on("talentsInvite/pageInvite", req -> {
            State state = req.state;
            Rec agent = req.user();
            Integer recruitId = req.integer("recruitId");
            Integer wanted = req.integer("rightNowState");
            List<Rec> out = new ArrayList<>();
            for (Rec invite : Jobs.newestFirst(state.talentInvites)) {
                if (invite.i("agentId") != agent.i("id") || (recruitId != null && recruitId != invite.i("recruitId"))
                        || (wanted != null && wanted != invite.i("state"))) {
                    continue;
                }
                out.add(Resumes.item(state, Resumes.resume(state, invite.i("accountId")), agent)
                        .set("deliverTime", invite.s("gmtCreate"))
                        .set("recruitTitle", Jobs.job(state, invite.i("recruitId")).s("title")));
            }
            return State.page(out, req);
        });

        // The seeker opens an agent's invitation card.
        server.on("talentsInvite/inviteInfo", req -> {
            State state = req.state;
            Rec seeker = req.user();
            Rec job = Jobs.job(state, req.needInt("recruitId"));
            Integer agentId = req.integer("agentId");
            Rec invite = null;
            for (Rec i : state.talentInvites) {
                if (i.i("recruitId") == job.i("id") && i.i("accountId") == seeker.i("id")
                        && (agentId == null || agentId <= 0 || i.i("agentId") == agentId)) {
                    invite = i;
                }
            }
            Rec agent = invite != null ? state.accountById(invite.i("agentId"))
                    : agentId == null ? null : state.accountById(agentId);
            Rec owner = state.accountById(job.i("accountId"));
            return Rec.of("agent", agent == null ? null : agent.pick("icon", "intro", "title"),
                    "enterprise", Rec.of("id", owner.i("id"), "title", owner.s("title"), "icon", owner.s("icon")),
                    "recruit", Rec.of("company", owner.s("title"), "companyId", owner.i("id"), "id", job.i("id"),
                            "title", job.s("title"),
                            "deliver", Deliveries.find(state, job.i("id"), seeker.i("id")) != null),
                    "agree", invite != null && invite.i("state") == AGREED);
        });

        // The agent's view of one recommendation: pushed, agreed, then the delivery's timeline.
        server.on("talentsInvite/queryInvitedStateTree", req -> {
            State state = req.state;
            Rec agent = req.user();
            int recruitId = req.needInt("recruitId");
            int accountId = req.needInt("accountId");
            Rec job = Jobs.job(state, recruitId);
            Rec delivery = Deliveries.find(state, recruitId, accountId);
            if (delivery != null && delivery.get("agentId") != null && delivery.i("agentId") == agent.i("id")) {
                return Deliveries.tree(state, delivery, agent);
            }
            List<Rec> states = inviteStates(state, agent.i("id"), recruitId, accountId);
            if (states.isEmpty()) {
                throw new Refusal(404, "没有推荐记录");
            }
            return Rec.of("recruit", Deliveries.recruit(state, job), "userDeliverStates", states);
        });
    }

    /** resume/conditionSearch (every seeker) and talentPool/talentPool (my pool): talents for a job. */
    static Rec search(Req req, boolean fromPool) {
        State state = req.state;
        Rec reader = req.user();
        Integer recruitId = req.integer("recruitId");
        List<Integer> types = new ArrayList<>();
        JsonElement array = req.jsonField("recruitTypeId");
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                if (e.isJsonPrimitive()) {
                    types.add(e.getAsInt());
                }
            }
        } else if (req.integer("recruitTypeId") != null) {
            types.add(req.integer("recruitTypeId"));
        }
        List<Rec> out = new ArrayList<>();
        List<Rec> resumes = new ArrayList<>();
        if (fromPool) {
            for (Rec t : Jobs.newestFirst(state.talentPool)) {
                if (t.i("ownerId") == reader.i("id")) {
                    resumes.add(Resumes.resume(state, t.i("accountId")));
                }
            }
        } else {
            resumes.addAll(state.resumes.values());
        }
        for (Rec resume : resumes) {
            if (!filter(state, req, resume) || !ofTypes(state, resume, types)) {
                continue;
            }
            boolean invited = recruitId != null && invited(state, reader.i("id"), recruitId, resume.i("accountId"));
            boolean delivered = recruitId != null && Deliveries.find(state, recruitId, resume.i("accountId")) != null;
            out.add(Resumes.item(state, resume, reader).set("canChoose", !invited && !delivered)
                    .set("reason", invited ? "已推荐" : delivered ? "已投递" : "").set("checked", false));
        }
        return State.page(out, req);
    }

    private static boolean ofTypes(State state, Rec resume, List<Integer> types) {
        if (types.isEmpty() || resume.get("industryId") == null) {
            return true;
        }
        for (int type : types) {
            Rec industry = state.industry(type);
            if (type <= 0 || industry == null || resume.i("industryId") == type
                    || (industry.get("subId") != null && industry.i("subId") == resume.i("industryId"))) {
                return true;
            }
        }
        return false;
    }

    /** keyword, edu (dictionary code) and exp (dictionary code of a range of years); 0 or absent: any. */
    private static boolean filter(State state, Req req, Rec resume) {
        String keyword = req.str("keyword");
        if (keyword != null && !keyword.trim().isEmpty()) {
            String k = keyword.trim();
            Rec item = Resumes.item(state, resume, null);
            if (!item.s("title", "").contains(k) && !item.s("advantage", "").contains(k) && !item.s("exps").contains(k)
                    && !item.s("edus").contains(k) && !item.s("recruitType").contains(k)) {
                return false;
            }
        }
        Integer edu = req.integer("edu");
        if (edu != null && edu > 0 && resume.i("edu") != edu) {
            return false;
        }
        Integer exp = req.integer("exp");
        if (exp != null && exp > 0) {
            int years = resume.i("exp");
            int[][] ranges = {{0, 0}, {0, 0}, {1, 3}, {3, 5}, {5, 10}, {10, 100}};
            if (exp >= ranges.length || years < ranges[exp][0] || years > ranges[exp][1]) {
                return false;
            }
        }
        return true;
    }

    private static List<Integer> ids(Req req) {
        List<Integer> ids = new ArrayList<>();
        JsonElement array = req.jsonField("accountIds");
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                ids.add(e.getAsInt());
            }
        }
        if (ids.isEmpty()) {
            throw new Refusal(1, "请选择人才");
        }
        return ids;
    }

    static Rec inPool(State state, int ownerId, int accountId) {
        for (Rec t : state.talentPool) {
            if (t.i("ownerId") == ownerId && t.i("accountId") == accountId) {
                return t;
            }
        }
        return null;
    }

    static boolean invited(State state, int agentId, int recruitId, int accountId) {
        return invite(state, agentId, recruitId, accountId) != null;
    }

    private static Rec invite(State state, int agentId, int recruitId, int accountId) {
        for (Rec i : state.talentInvites) {
            if (i.i("agentId") == agentId && i.i("recruitId") == recruitId && i.i("accountId") == accountId) {
                return i;
            }
        }
        return null;
    }

    static boolean hasInvited(State state, int agentId, int recruitId) {
        for (Rec i : state.talentInvites) {
            if (i.i("agentId") == agentId && i.i("recruitId") == recruitId) {
                return true;
            }
        }
        return false;
    }

    /** The seeker delivered through the agent's recommendation. */
    static void agreed(State state, int agentId, int recruitId, int accountId) {
        Rec i = invite(state, agentId, recruitId, accountId);
        if (i != null && i.i("state") == PUSHED) {
            i.set("state", AGREED);
            i.list("states").add(Rec.of("state", AGREED, "title", "已同意", "dateTime", State.now()));
        }
    }

    static List<Rec> inviteStates(State state, int agentId, int recruitId, int accountId) {
        Rec i = invite(state, agentId, recruitId, accountId);
        return i == null ? new ArrayList<Rec>() : i.list("states");
    }

    private Talents() {
    }
}
