// Backend stand-in: deliveries of resumes to jobs and what follows (viewed, interview invitation,
// offer, refusal, the seeker's answers), the timelines both sides read, and the ratings seekers
// give companies and agents after an interview.
package backend;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer.Refusal;
import backend.BackendServer.Req;

final class Deliveries {

    // The delivery's state (rightNowState) as the employer's lists filter it.
    static final int NEW = 1;
    static final int VIEWED = 2;
    static final int REFUSED_INTERVIEW = 3;
    static final int INTERVIEW = 4;
    static final int EMPLOYED = 5;
    static final int REFUSED_EMPLOY = 8;

    static void register(BackendServer server) {
        // ---- the seeker's side ----
        server.on("deliver/user/delivering", req -> {
            State state = req.state;
            Rec seeker = req.user();
            if (!"user".equals(seeker.s("role"))) {
                throw new Refusal(1, "只有求职者可以投递简历");
            }
            Rec job = Jobs.job(state, req.needInt("recruitId"));
            if (!"OPEN".equals(job.s("state"))) {
                throw new Refusal(1, "职位已关闭");
            }
            if (find(state, job.i("id"), seeker.i("id")) != null) {
                throw new Refusal(1, "您已投递过该职位");
            }
            Resumes.resume(state, seeker);
            Integer agentId = req.integer("agentId");
            if (agentId != null && (agentId <= 0 || state.accountById(agentId) == null)) {
                agentId = null;
            }
            Rec delivery = Rec.of("id", state.newId(), "recruitId", job.i("id"), "accountId", seeker.i("id"),
                    "ownerId", job.i("accountId"), "agentId", agentId, "rightNowState", NEW,
                    "deliverTime", State.now(), "commented", false);
            addState(delivery, 1, "投递成功");
            state.deliveries.add(delivery);
            if (agentId != null) {
                Talents.agreed(state, agentId, job.i("id"), seeker.i("id"));
            }
            return delivery.i("id");
        });

        server.on("deliver/user/page", req -> {
            State state = req.state;
            Rec seeker = req.user();
            Integer wanted = req.integer("rightNowState");
            List<Rec> out = new ArrayList<>();
            for (Rec d : Jobs.newestFirst(state.deliveries)) {
                if (d.i("accountId") != seeker.i("id")) {
                    continue;
                }
                int s = d.i("rightNowState");
                if (wanted != null && wanted != s && !(wanted == REFUSED_INTERVIEW && s == REFUSED_EMPLOY)) {
                    continue;
                }
                Rec job = Jobs.job(state, d.i("recruitId"));
                Rec item = Jobs.item(state, job);
                Rec agent = d.get("agentId") == null ? null : state.accountById(d.i("agentId"));
                Rec owner = state.accountById(job.i("accountId"));
                boolean viaAgent = agent != null || "agent".equals(owner.s("role"));
                if (agent == null && viaAgent) {
                    agent = owner;
                }
                out.add(item.pick("city", "company", "companyId", "district", "icon", "id", "maxSalary", "minSalary", "title")
                        .set("accountRole", viaAgent ? "agent" : "enterprise")
                        .set("agentIcon", agent == null ? "" : agent.s("icon"))
                        .set("agentName", agent == null ? "" : agent.s("title"))
                        .set("natureStr", owner.s("natureStr", ""))
                        .set("deliverState", String.valueOf(s))
                        .set("deliverTime", d.s("deliverTime"))
                        .set("canComment", interviewed(d) && !d.b("commented")));
            }
            return State.page(out, req);
        });

        server.on("deliver/user/listRecruitDeliverState", req -> {
            Rec delivery = mine(req, req.needInt("recruitId"));
            return delivery.list("states");
        });

        server.on("deliver/user/agreeInvited", req -> answer(req, 4, 5, "确认面试"));
        server.on("deliver/user/agreeInvitedEmploy", req -> answer(req, 6, 7, "确认入职"));

        server.on("deliver/user/interviewInfo", req -> invitationInfo(req, 4));
        server.on("deliver/user/interviewEmployInfo", req -> invitationInfo(req, 6));

        // ---- the employer's side ----
        server.on("deliver/enterprise/page", req -> {
            State state = req.state;
            Rec owner = req.user();
            Integer recruitId = req.integer("recruitId");
            Integer wanted = req.integer("rightNowState");
            List<Rec> out = new ArrayList<>();
            for (Rec d : Jobs.newestFirst(state.deliveries)) {
                if (d.i("ownerId") != owner.i("id") || (recruitId != null && recruitId != d.i("recruitId"))
                        || (wanted != null && wanted != d.i("rightNowState"))) {
                    continue;
                }
                Rec resume = Resumes.resume(state, d.i("accountId"));
                out.add(Resumes.item(state, resume, owner).pick("accountId", "advantage", "age", "eduStr", "exp", "icon",
                        "star", "sysTag", "title")
                        .set("deliverTime", d.s("deliverTime")).set("recruitId", d.i("recruitId"))
                        .set("rightNowState", d.i("rightNowState")));
            }
            return State.page(out, req);
        });

        server.on("deliver/enterprise/inappropriate", req -> {
            State state = req.state;
            Rec delivery = owned(req, req.needInt("recruitId"), req.needInt("accountId"));
            int s = req.integer("rightNowState", delivery.i("rightNowState") <= VIEWED ? REFUSED_INTERVIEW : REFUSED_EMPLOY);
            if (s != REFUSED_INTERVIEW && s != REFUSED_EMPLOY) {
                throw new Refusal(1, "状态有误");
            }
            delivery.set("rightNowState", s);
            addState(delivery, 8, "不合适");
            return null;
        });

        server.on("deliver/enterprise/invited", req -> {
            State state = req.state;
            Rec delivery = owned(req, req.needInt("recruitId"), req.needInt("inviteeId"));
            Rec interview = Rec.of("contact", req.need("contact"), "contactNumber", req.need("contactNumber"),
                    "interviewAddr", req.need("interviewAddr"), "interviewRemark", req.str("interviewRemark"),
                    "interviewTime", req.need("interviewTime"));
            delivery.set("rightNowState", INTERVIEW);
            addState(delivery, 4, "面试邀请").set("interview", interview).set("agree", false);
            return delivery.i("id");
        });

        server.on("deliver/enterprise/invitedEmploy", req -> {
            State state = req.state;
            Rec delivery = owned(req, req.needInt("recruitId"), req.needInt("inviteeId"));
            delivery.set("rightNowState", EMPLOYED);
            java.util.Calendar expire = java.util.Calendar.getInstance();
            expire.add(java.util.Calendar.DAY_OF_MONTH, 7);
            addState(delivery, 6, "入职邀请").set("agree", false)
                    .set("expireDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(expire.getTime()));
            return delivery.i("id");
        });

        server.on("deliver/enterprise/listRecruitDeliverState", req -> {
            State state = req.state;
            Rec reader = req.user();
            Rec delivery = find(state, req.needInt("recruitId"), req.needInt("accountId"));
            if (delivery == null || !reads(reader, delivery)) {
                throw new Refusal(404, "没有投递记录");
            }
            return tree(state, delivery, reader);
        });

        server.on("deliver/enterprise/interviewInfo", req -> {
            Rec reader = req.user();
            Rec delivery = byId(req, req.needInt("id"));
            return tree(req.state, delivery, reader);
        });
        server.on("deliver/enterprise/interviewEmployInfo", req -> {
            Rec reader = req.user();
            Rec delivery = byId(req, req.needInt("id"));
            return tree(req.state, delivery, reader);
        });

        // Seekers who read my job.
        server.on("deliver/enterprise/viewRecruit", req -> {
            State state = req.state;
            Rec owner = req.user();
            Rec job = Jobs.job(state, req.needInt("recruitId"));
            if (job.i("accountId") != owner.i("id")) {
                throw new Refusal(403, "不是您发布的职位");
            }
            List<Rec> out = new ArrayList<>();
            for (Rec v : Jobs.newestFirst(state.jobViews)) {
                if (v.i("recruitId") == job.i("id")) {
                    out.add(Resumes.item(state, Resumes.resume(state, v.i("accountId")), owner)
                            .set("viewDateTime", v.s("viewDateTime")));
                }
            }
            return State.page(out, req);
        });

        // Seekers the system recommends for my job: those whose intention is the job's trade.
        server.on("deliver/enterprise/sysRecv", req -> {
            State state = req.state;
            Rec owner = req.user();
            Rec job = Jobs.job(state, req.needInt("recruitId"));
            List<Rec> out = new ArrayList<>();
            for (Rec resume : state.resumes.values()) {
                if (resume.get("industryId") != null && (resume.i("industryId") == job.i("industryId")
                        || resume.i("industryId") == job.i("subIndustryId"))) {
                    out.add(Resumes.item(state, resume, owner));
                }
            }
            return State.page(out, req);
        });

        // Deliveries an agent brought to a job, by state.
        server.on("deliver/enterprise/agentPage", req -> {
            State state = req.state;
            Rec agent = req.user();
            Integer recruitId = req.integer("recruitId");
            Integer wanted = req.integer("rightNowState");
            List<Rec> out = new ArrayList<>();
            for (Rec d : Jobs.newestFirst(state.deliveries)) {
                if (d.get("agentId") == null || d.i("agentId") != agent.i("id")
                        || (recruitId != null && recruitId != d.i("recruitId"))
                        || (wanted != null && wanted != d.i("rightNowState"))) {
                    continue;
                }
                out.add(Resumes.item(state, Resumes.resume(state, d.i("accountId")), agent)
                        .set("deliverTime", d.s("deliverTime"))
                        .set("recruitTitle", Jobs.job(state, d.i("recruitId")).s("title")));
            }
            return State.page(out, req);
        });

        // ---- ratings ----
        server.on("deliver/comment/add", req -> {
            State state = req.state;
            Rec seeker = req.user();
            Rec delivery = mine(req, req.needInt("recruitId"));
            if (!interviewed(delivery)) {
                throw new Refusal(1, "面试后才能评价");
            }
            if (delivery.b("commented")) {
                throw new Refusal(1, "您已评价过");
            }
            int star = req.needInt("star");
            String content = req.need("content");
            Rec job = Jobs.job(state, delivery.i("recruitId"));
            state.deliverComments.add(Rec.of("accountId", job.i("accountId"), "userId", seeker.i("id"),
                    "recruitId", job.i("id"), "star", star, "content", content, "gmtCreate", State.now()));
            Integer agentStar = req.integer("agentStar");
            String agentContent = req.str("agentContent");
            Integer agentId = delivery.get("agentId") == null ? null : delivery.i("agentId");
            if (agentId != null && agentStar != null && agentContent != null) {
                state.deliverComments.add(Rec.of("accountId", agentId, "userId", seeker.i("id"),
                        "recruitId", job.i("id"), "star", agentStar, "content", agentContent, "gmtCreate", State.now()));
            }
            delivery.set("commented", true);
            return null;
        });

        server.on("deliver/comment/page", req -> {
            State state = req.state;
            req.user();
            int accountId = req.needInt("accountId");
            List<Rec> out = new ArrayList<>();
            for (Rec c : Jobs.newestFirst(state.deliverComments)) {
                if (c.i("accountId") == accountId) {
                    Rec user = state.accountById(c.i("userId"));
                    Rec job = State.find(state.jobs, "id", c.i("recruitId"));
                    out.add(Rec.of("content", c.s("content"), "gmtCreate", c.s("gmtCreate"),
                            "recruitTitle", job == null ? "" : job.s("title"), "star", c.i("star"),
                            "userIcon", user.s("icon"), "userName", user.s("title")));
                }
            }
            return State.page(out, req);
        });
    }

    static Rec find(State state, int recruitId, int accountId) {
        for (Rec d : state.deliveries) {
            if (d.i("recruitId") == recruitId && d.i("accountId") == accountId) {
                return d;
            }
        }
        return null;
    }

    /** The employer reads a delivered resume: a new delivery becomes "viewed". */
    static void viewed(State state, Rec delivery) {
        if (delivery.i("rightNowState") == NEW) {
            delivery.set("rightNowState", VIEWED);
            addState(delivery, 2, "被查看");
        }
    }

    static int averageStar(State state, int accountId) {
        int sum = 0;
        int n = 0;
        for (Rec c : state.deliverComments) {
            if (c.i("accountId") == accountId) {
                sum += c.i("star");
                n++;
            }
        }
        return n == 0 ? 0 : Math.round((float) sum / n);
    }

    private static Rec addState(Rec delivery, int code, String title) {
        Rec entry = Rec.of("state", code, "title", title, "dateTime", State.now());
        delivery.list("states").add(entry);
        return entry;
    }

    private static Rec lastState(Rec delivery, int code) {
        Rec found = null;
        for (Rec s : delivery.list("states")) {
            if (s.i("state") == code) {
                found = s;
            }
        }
        return found;
    }

    private static boolean interviewed(Rec delivery) {
        return lastState(delivery, 5) != null;
    }

    /** The seeker's own delivery to a job. */
    private static Rec mine(Req req, int recruitId) {
        Rec delivery = find(req.state, recruitId, req.user().i("id"));
        if (delivery == null) {
            throw new Refusal(404, "没有投递记录");
        }
        return delivery;
    }

    /** A delivery to a job of the token's account. */
    private static Rec owned(Req req, int recruitId, int accountId) {
        Rec owner = req.user();
        Rec delivery = find(req.state, recruitId, accountId);
        if (delivery == null || delivery.i("ownerId") != owner.i("id")) {
            throw new Refusal(404, "没有投递记录");
        }
        return delivery;
    }

    private static boolean reads(Rec reader, Rec delivery) {
        int id = reader.i("id");
        return delivery.i("ownerId") == id || delivery.i("accountId") == id
                || (delivery.get("agentId") != null && delivery.i("agentId") == id);
    }

    /** A delivery by its id (the id the invitation cards carry) that the reader takes part in. */
    private static Rec byId(Req req, int id) {
        Rec reader = req.user();
        Rec delivery = State.find(req.state.deliveries, "id", id);
        if (delivery == null || !reads(reader, delivery)) {
            throw new Refusal(404, "没有投递记录");
        }
        return delivery;
    }

    /** The seeker agrees (or not) to the last interview invitation (4) or offer (6). */
    private static Object answer(Req req, int invitation, int confirmed, String title) {
        Rec delivery = mine(req, req.needInt("recruitId"));
        Rec entry = lastState(delivery, invitation);
        if (entry == null) {
            throw new Refusal(1, invitation == 4 ? "没有面试邀请" : "没有入职邀请");
        }
        if (entry.b("agree")) {
            throw new Refusal(1, "您已确认过");
        }
        if (req.bool("agree")) {
            entry.set("agree", true);
            addState(delivery, confirmed, title);
        }
        return null;
    }

    /** InterViewDetailResponse data for the seeker: the invitation (4) or offer (6) of a delivery. */
    private static Rec invitationInfo(Req req, int code) {
        State state = req.state;
        Rec seeker = req.user();
        int id = req.needInt("id");
        Rec delivery = State.find(state.deliveries, "id", id);
        if (delivery == null || delivery.i("accountId") != seeker.i("id")) {
            delivery = find(state, id, seeker.i("id"));
        }
        if (delivery == null) {
            throw new Refusal(404, "没有投递记录");
        }
        Rec entry = lastState(delivery, code);
        Rec job = Jobs.job(state, delivery.i("recruitId"));
        Rec owner = state.accountById(job.i("accountId"));
        Rec agent = delivery.get("agentId") == null ? null : state.accountById(delivery.i("agentId"));
        return Rec.of("agent", agent == null ? null : agent.pick("icon", "intro", "title"),
                "enterprise", Rec.of("id", owner.i("id"), "title", owner.s("title"), "icon", owner.s("icon")),
                "expireDate", entry == null ? null : entry.s("expireDate"),
                "interview", entry == null ? null : entry.get("interview"),
                "recruit", Rec.of("company", owner.s("title"), "companyId", owner.i("id"), "id", job.i("id"),
                        "title", job.s("title"), "deliver", true),
                "agree", entry != null && entry.b("agree"));
    }

    /** QueryInviteStateTreeResponse data: the job and the delivery's timeline (after an agent's push). */
    static Rec tree(State state, Rec delivery, Rec reader) {
        Rec job = Jobs.job(state, delivery.i("recruitId"));
        List<Rec> states = new ArrayList<>();
        if (delivery.get("agentId") != null) {
            states.addAll(Talents.inviteStates(state, delivery.i("agentId"), job.i("id"), delivery.i("accountId")));
        }
        states.addAll(delivery.list("states"));
        return Rec.of("recruit", recruit(state, job), "userDeliverStates", states);
    }

    static Rec recruit(State state, Rec job) {
        return Jobs.item(state, job).pick("city", "company", "icon", "maxSalary", "minSalary", "title");
    }

    private Deliveries() {
    }
}
