// Backend stand-in: the seeker's resume (base info, advantage, job intention, work, education and
// project experience) and the views of it that employers and agents read (with the phone number
// shown only where the reader may see it; unlocking spends one resume view).
package backend;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import backend.BackendServer.Refusal;
import backend.BackendServer.Req;

final class Resumes {

    static void register(BackendServer server) {
        server.on("resume/selfDetail", req -> full(req.state, resume(req.state, seeker(req)), req.user(), null));

        server.on("resume/essentiaInfo", req -> {
            Rec seeker = seeker(req);
            Rec resume = resume(req.state, seeker);
            for (String key : new String[]{"title", "birthday", "email", "gender", "icon", "mobile"}) {
                if (req.str(key) != null) {
                    resume.set(key, req.str(key));
                }
            }
            // a seeker's name and head on the me tab (account/init) are those of the resume
            for (String key : new String[]{"title", "icon"}) {
                if (req.str(key) != null) {
                    seeker.set(key, req.str(key));
                }
            }
            for (String key : new String[]{"edu", "exp", "workState"}) {
                if (req.integer(key) != null) {
                    resume.set(key, req.integer(key));
                }
            }
            return touched(resume);
        });

        server.on("resume/advantage", req -> touched(resume(req.state, seeker(req)).set("advantage", req.str("advantage"))));

        server.on("resume/jobIntention", req -> {
            State state = req.state;
            Rec resume = resume(state, seeker(req));
            if (req.integer("industryId") != null) {
                if (state.industry(req.integer("industryId")) == null) {
                    throw new Refusal(1, "未知的行业");
                }
                resume.set("industryId", req.integer("industryId"));
            }
            if (req.integer("cityId") != null) {
                resume.set("cityId", req.integer("cityId"));
            }
            Integer min = req.integer("minSalary");
            Integer max = req.integer("maxSalary");
            if (min != null && max != null) {
                resume.set("minSalary", Math.min(min, max)).set("maxSalary", Math.max(min, max));
            }
            if (req.integer("workState") != null) {
                resume.set("workState", req.integer("workState"));
            }
            return touched(resume);
        });

        server.on("resume/addOrModifyExp", req -> part(req, "exps", "company", "position", "startTime", "endTime", "content"));
        server.on("resume/addOrModifyEdu", req -> part(req, "edus", "title", "endYear", "icon", "major", "edu"));
        server.on("resume/addOrModifyProjiect", req -> part(req, "projects", "title", "duty", "startTime", "endTime", "content"));
        server.on("resume/removeExp", req -> remove(req, "exps"));
        server.on("resume/removeEdu", req -> remove(req, "edus"));
        server.on("resume/removeProject", req -> remove(req, "projects"));

        // An employer reads a resume delivered to its job: the delivery becomes "viewed".
        server.on("resume/deliverView", req -> {
            State state = req.state;
            Rec reader = req.user();
            int accountId = req.needInt("accountId");
            Rec delivery = Deliveries.find(state, req.needInt("recruitId"), accountId);
            if (delivery == null || delivery.i("ownerId") != reader.i("id")) {
                throw new Refusal(403, "该简历未投递到您的职位");
            }
            Deliveries.viewed(state, delivery);
            return full(state, resume(state, accountId), reader, req.integer("recruitId"));
        });

        // Who viewed my job / system recommended: the phone shows once the reader has unlocked it.
        server.on("resume/mixView", req -> {
            State state = req.state;
            Rec reader = req.user();
            int accountId = req.needInt("accountId");
            return full(state, resume(state, accountId), reader, req.integer("recruitId"));
        });

        server.on("resume/payView", req -> {
            State state = req.state;
            Rec reader = req.user();
            int accountId = req.needInt("accountId");
            Rec resume = resume(state, accountId);
            if (!mayContact(state, reader, accountId)) {
                if (reader.i("freeViews") > 0) {
                    reader.set("freeViews", reader.i("freeViews") - 1);
                } else if (reader.i("views") > 0) {
                    reader.set("views", reader.i("views") - 1);
                } else {
                    throw new Refusal(64, "您的简历套餐次数不足，请购买简历套餐后再试");
                }
                state.resumeUnlocks.add(Rec.of("readerId", reader.i("id"), "accountId", accountId, "time", State.now()));
            }
            return full(state, resume, reader, req.integer("recruitId"));
        });

        server.on("resume/talentView", req -> {
            State state = req.state;
            Rec reader = req.user();
            return full(state, resume(state, req.needInt("accountId")), reader, null);
        });

        server.on("resume/conditionSearch", req -> Talents.search(req, false));
    }

    private static Rec seeker(Req req) {
        Rec user = req.user();
        if (!"user".equals(user.s("role"))) {
            throw new Refusal(1, "只有求职者有简历");
        }
        return user;
    }

    /** The seeker's resume, made (empty, from the account) on first use. */
    static Rec resume(State state, Rec seeker) {
        Rec resume = state.resumes.get(seeker.i("id"));
        if (resume == null) {
            resume = Rec.of("accountId", seeker.i("id"), "title", seeker.s("title"), "mobile", seeker.s("phone"),
                    "icon", seeker.s("icon"), "gmtCreate", State.now());
            resume.list("exps");
            resume.list("edus");
            resume.list("projects");
            state.resumes.put(seeker.i("id"), resume);
        }
        return resume;
    }

    static Rec resume(State state, int accountId) {
        Rec seeker = state.accountById(accountId);
        if (seeker == null || !"user".equals(seeker.s("role"))) {
            throw new Refusal(404, "简历不存在");
        }
        return resume(state, seeker);
    }

    private static Rec touched(Rec resume) {
        resume.set("gmtModified", State.now());
        return null;
    }

    private static Object part(Req req, String list, String... keys) {
        State state = req.state;
        Rec resume = resume(state, seeker(req));
        Integer id = req.integer("id");
        Rec item = id == null ? null : State.find(resume.list(list), "id", id);
        if (id != null && item == null) {
            throw new Refusal(404, "记录不存在");
        }
        if (item == null) {
            item = Rec.of("id", state.newId());
            resume.list(list).add(item);
        }
        for (String key : keys) {
            if ("edu".equals(key)) {
                item.set("edu", req.integer("edu", 0)).set("eduStr", state.dictValue("edus", req.integer("edu", 0)));
            } else {
                item.set(key, req.str(key) == null ? "" : req.str(key));
            }
        }
        return touched(resume);
    }

    private static Object remove(Req req, String list) {
        Rec resume = resume(req.state, seeker(req));
        Rec item = State.find(resume.list(list), "id", req.needInt("id"));
        if (item == null) {
            throw new Refusal(404, "记录不存在");
        }
        resume.list(list).remove(item);
        return touched(resume);
    }

    static boolean unlocked(State state, int readerId, int accountId) {
        for (Rec u : state.resumeUnlocks) {
            if (u.i("readerId") == readerId && u.i("accountId") == accountId) {
                return true;
            }
        }
        return false;
    }

    /** May the reader see the seeker's phone: the seeker, a job owner it delivered to, or after unlocking. */
    static boolean mayContact(State state, Rec reader, int accountId) {
        if (reader.i("id") == accountId || unlocked(state, reader.i("id"), accountId)) {
            return true;
        }
        for (Rec d : state.deliveries) {
            if (d.i("accountId") == accountId && (d.i("ownerId") == reader.i("id") || d.i("agentId") == reader.i("id"))) {
                return true;
            }
        }
        return Talents.inPool(state, reader.i("id"), accountId) != null;
    }

    static int age(Rec resume) {
        String birthday = resume.s("birthday", "");
        if (birthday.length() < 4 || !birthday.substring(0, 4).matches("\\d{4}")) {
            return 0;
        }
        return Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4));
    }

    /** The system tags as the app draws them: "text_#RRGGBB", comma separated. */
    static String sysTag(State state, Rec resume) {
        List<String> tags = new ArrayList<>();
        if (resume.i("edu") > 0) {
            tags.add(state.dictValue("edus", resume.i("edu")) + "_#4A90E2");
        }
        if (resume.i("exp") > 0) {
            tags.add(resume.i("exp") + "年经验_#F5A623");
        }
        return String.join(",", tags);
    }

    /** The whole resume (DeliverView/UserResumeDetail/TalentDetail data). */
    static Rec full(State state, Rec resume, Rec reader, Integer recruitId) {
        int accountId = resume.i("accountId");
        Rec industry = state.industry(resume.get("industryId") == null ? null : resume.i("industryId"));
        Rec mainIndustry = industry == null ? null : Rec.of("title", industry.s("mainTitle"));
        Rec subIndustry = industry == null ? null
                : Rec.of("title", industry.get("subId") == null ? industry.s("title") : industry.s("subTitle"));
        Rec recruitType = industry == null || industry.get("subId") == null ? null : Rec.of("title", industry.s("title"));
        boolean contact = mayContact(state, reader, accountId);
        Rec out = resume.pick("advantage", "birthday", "email", "gender", "icon", "maxSalary", "minSalary", "title");
        out.set("accountId", accountId).set("age", age(resume))
                .set("city", resume.get("cityId") == null ? null : Rec.of("region", state.regionLabel(resume.i("cityId"))))
                .set("edu", resume.i("edu")).set("eduStr", state.dictValue("edus", resume.i("edu")))
                .set("edus", resume.list("edus")).set("exp", resume.i("exp")).set("exps", resume.list("exps"))
                .set("projects", resume.list("projects"))
                .set("mainIndustry", mainIndustry).set("subIndustry", subIndustry).set("recruitType", recruitType)
                .set("mobile", contact ? resume.s("mobile") : "")
                .set("sysTag", sysTag(state, resume))
                .set("workStateStr", state.dictValue("workStates", resume.i("workState")))
                .set("hasPayView", contact)
                .set("hasAddTalent", Talents.inPool(state, reader.i("id"), accountId) != null)
                .set("canChoose", recruitId == null || !Talents.invited(state, reader.i("id"), recruitId, accountId));
        return out;
    }

    /** The resume as a list entry (TalentListResponse.DataBean and its kin: strings for city, edus, exps). */
    static Rec item(State state, Rec resume, Rec reader) {
        int accountId = resume.i("accountId");
        Rec industry = state.industry(resume.get("industryId") == null ? null : resume.i("industryId"));
        List<Rec> edus = resume.list("edus");
        List<Rec> exps = resume.list("exps");
        Rec lastEdu = edus.isEmpty() ? null : edus.get(edus.size() - 1);
        Rec lastExp = exps.isEmpty() ? null : exps.get(exps.size() - 1);
        Rec pool = reader == null ? null : Talents.inPool(state, reader.i("id"), accountId);
        Rec out = resume.pick("advantage", "gender", "icon", "maxSalary", "minSalary", "title");
        return out.set("accountId", accountId).set("age", age(resume))
                .set("city", resume.get("cityId") == null ? "" : state.regionLabel(resume.i("cityId")))
                .set("eduStr", state.dictValue("edus", resume.i("edu")))
                .set("edus", lastEdu == null ? "" : lastEdu.s("title") + " " + lastEdu.s("major", ""))
                .set("exps", lastExp == null ? "" : lastExp.s("company") + " " + lastExp.s("position", ""))
                .set("exp", resume.i("exp"))
                .set("recruitType", industry == null ? "" : industry.s("title"))
                .set("sysTag", sysTag(state, resume))
                .set("workStateStr", state.dictValue("workStates", resume.i("workState")))
                .set("star", pool == null ? 0 : pool.i("star"))
                .set("evaluate", pool == null ? "" : pool.s("evaluate", ""))
                .set("gmtCreate", pool == null ? resume.s("gmtCreate") : pool.s("gmtCreate"));
    }

    private Resumes() {
    }
}
