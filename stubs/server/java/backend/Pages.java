// Backend stand-in: the web pages the app opens through ApiUrls.WEB_BASE_URL (policy, news and
// explanation details, the legal notice, privacy, the talent test, banner pages), made from the
// state, and the files it links (placeholder images, the latest version's package); and the objects
// the app uploads through the OSS stand-in (PUT oss/<bucket>/<key>).
package backend;

import java.nio.charset.StandardCharsets;

import backend.BackendServer.Handler;
import backend.BackendServer.Raw;
import backend.BackendServer.Refusal;
import backend.BackendServer.Req;

final class Pages {

    static Handler handler(String path) {
        switch (path) {
            case "policyDetail.html":
            case "newsDetail.html":
                return req -> {
                    Rec p = Policies.policyOrNews(req.state, req.needInt("id"));
                    return page(p.s("title"), "<p>" + p.s("gmtCreate") + "</p><p>" + esc(p.s("summary", "")) + "</p>");
                };
            case "policyStatement.html":
                return req -> {
                    Rec e = State.find(req.state.explanations, "id", req.needInt("id"));
                    if (e == null) {
                        throw new Refusal(404, "解读不存在");
                    }
                    Rec author = req.state.accountById(e.i("accountId"));
                    return page(e.s("title"), "<p>" + esc(author == null ? "" : author.s("title")) + " "
                            + e.s("gmtCreate") + "</p><p>" + esc(e.s("summary")) + "</p>");
                };
            case "copyright.html":
                return req -> page("法律声明", "<p>本平台提供的职位、简历、政策解读等信息仅供求职招聘使用，未经许可不得转载。</p>");
            case "privacy.html":
                return req -> page("隐私政策", "<p>我们仅为提供求职招聘服务收集您的手机号、简历等信息，不会向第三方出售。</p>");
            case "talentTest.html":
                return req -> {
                    Rec user = req.user();
                    return page("职业能力测评", "<p>" + esc(user.s("title")) + "，欢迎参加职业能力测评。</p>");
                };
            default:
                break;
        }
        if (path.startsWith("web/banner")) {
            return req -> {
                for (com.google.gson.JsonElement b : req.state.seedArray("banners")) {
                    if (path.equals(b.getAsJsonObject().get("url").getAsString())) {
                        return page(b.getAsJsonObject().get("title").getAsString(), "");
                    }
                }
                throw new Refusal(404, "页面不存在");
            };
        }
        if (path.startsWith("files/")) {
            return Pages::file;
        }
        if (path.startsWith("oss/")) {
            return Pages::object;
        }
        return null;
    }

    /** Placeholder files: a 1x1 PNG for images, a few bytes for the package and documents. */
    private static Object file(Req req) {
        String name = req.path.substring("files/".length());
        if (name.endsWith(".png")) {
            byte[] png = java.util.Base64.getDecoder().decode(
                    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
            return new Raw("image/png", png);
        }
        if (name.endsWith(".apk")) {
            return new Raw("application/vnd.android.package-archive",
                    ("stand-in package " + name).getBytes(StandardCharsets.UTF_8));
        }
        return new Raw("application/octet-stream", ("stand-in file " + name).getBytes(StandardCharsets.UTF_8));
    }

    /** The OSS stand-in's objects: PUT oss/<bucket>/<key> stores the body, GET gives it back. */
    private static Object object(Req req) {
        String name = req.path.substring("oss/".length());
        if ("PUT".equals(req.method)) {
            req.state.objects.put(name, req.bytes);
            return null;
        }
        byte[] stored = req.state.objects.get(name);
        if (stored == null) {
            throw new Refusal(404, "对象不存在");
        }
        return new Raw("application/octet-stream", stored);
    }

    private static Raw page(String title, String body) {
        return new Raw("text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>");
    }

    private static String esc(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private Pages() {
    }
}
