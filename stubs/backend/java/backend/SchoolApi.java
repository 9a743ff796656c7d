// Stand-in for the school's server (not reachable here): school settings, school search, home feed sections.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.stream.Collectors;

import static backend.Backend.*;

final class SchoolApi {
    static void register() {
        routes.put("Teacher/GetAppConfig", r -> { r.school(); return null; });
        routes.put("Teacher/getAppBaseConf", r -> {
            JsonObject s = r.school(), h = child(s, "high_custom").deepCopy();
            h.addProperty("schoolId", num(s, "agencyId"));
            return h;
        });
        routes.put("Teacher/AboutAgency", r -> pick(r.school(), "agencyId", "agency_name", "agency_logo", "agency_intro"));
        routes.put("Teacher/NewGetAgencyAuth", r -> {
            JsonObject s = school(r.p("agency_id"));
            if (s == null) throw fail("网校不存在");
            return auth(s);
        });
        routes.put("Teacher/getAgency", r -> arr(like(r.s("agency_name", "")).stream().map(SchoolApi::auth).collect(Collectors.toList())));
        routes.put("Teacher/searchAgency", r -> arr(like(r.s("agency_name", "")).stream().map(s -> pick(s, "agency_name")).collect(Collectors.toList())));
        routes.put("Teacher/getBanner", r -> ids(r.school(), "banners"));
        routes.put("Teacher/getNotice", r -> {
            JsonObject n = child(r.school(), "notice");
            if (n == null) throw fail("暂无公告");
            return n;
        });
        routes.put("Teacher/GetDistributInfo", r -> ok(num(r.school(), "distribute") == 1 ? "操作成功" : "该网校暂未开通分销功能", num(r.school(), "distribute")));
        routes.put("api/h5-config", r -> r.school().get("h5config"));
        routes.put("api/app-customer-setting/personal_center", r -> r.school().get("profile_menus"));
        routes.put("Version/versionCheck", r -> {
            JsonObject v = child(r.school(), "version");
            if (v == null || lng(v, "versionCode") <= r.l("version", 0)) throw fail("已是最新版本");
            return pick(v, "type", "isForceUpdate", "version", "downloadUrl", "log");
        });
        routes.put("User/getTikuInfo", r -> { r.me(); return r.school().get("exam"); });
        routes.put("IndexSection/run", SchoolApi::sections);
    }

    static JsonObject auth(JsonObject s) {
        return pick(s, "agency_name", "agencyId", "agency_token", "open_password", "open_register", "login_way", "screenShotEnable", "open_ripping");
    }

    static List<JsonObject> like(String name) {
        String n = name.trim();
        if (n.isEmpty()) return new ArrayList<>();
        return where("schools", s -> String.valueOf(str(s, "agency_name")).contains(n));
    }

    // ------------------------------------------------------------ home feed (HomeCustomEntity2)

    private static final String[] SEC_STR = {"sec_name", "teacher_ids", "instruction", "all", "course_source_type", "course_source_value", "url_view_all"};
    private static final String[] SEC_INT = {"id", "is_show", "show_type", "sort", "type_id", "show_view_all"};
    private static final String[] ITEM_STR = {"course_source", "course_source_type", "course_source_value", "cover", "fileNums", "instruction", "is_best",
            "is_showshop", "sec_name", "show_view_all", "teacherName", "uctime", "uid", "video_category", "video_title", "info_title", "pic", "name", "intro",
            "bank_thumb", "bank_tag", "link", "login", "question_content", "question_id", "question_title", "replyNums", "studentId", "uname", "userface",
            "viewNums", "title"};
    private static final String[] ITEM_NUM = {"auth", "ctime", "id", "is_show", "is_vip_free", "show_type", "sort", "type_id", "v_price", "concessional_price",
            "way", "learn", "startTime", "status", "lesson_type", "courseNum", "count", "utime", "courseNumber", "tid", "student_count", "bank_value", "price", "line_price"};

    private static Object sections(Backend.Req r) {
        JsonObject u = r.user(), s = r.school();
        List<JsonObject> secs = objs(ids(s, "sections")).stream().filter(x -> num(x, "is_show") == 1).sorted(Comparator.comparingInt(x -> num(x, "sort"))).collect(Collectors.toList());
        JsonArray out = new JsonArray();
        for (JsonObject sec : page(secs, r.i("page", 1), 10)) {
            JsonObject o = new JsonObject();
            for (String k : SEC_STR) o.addProperty(k, sec.has(k) ? str(sec, k) : "");
            for (String k : SEC_INT) o.addProperty(k, num(sec, k));
            if (num(sec, "type_id") == 7 && !sec.has("instruction")) o.addProperty("instruction", str(s, "agency_intro"));
            JsonArray items = new JsonArray();
            for (JsonObject it : items(sec, u, s)) {
                JsonObject d = new JsonObject();
                for (String k : ITEM_STR) d.addProperty(k, "");
                for (String k : ITEM_NUM) d.addProperty(k, 0);
                d.add("courseList", new JsonArray());
                for (Map.Entry<String, JsonElement> e : it.entrySet()) d.add(e.getKey(), e.getValue());
                for (String k : new String[]{"type_id", "show_type", "sec_name", "sort"}) d.add(k, o.get(k));
                items.add(d);
            }
            o.add("data", items);
            out.add(o);
        }
        return out;
    }

    /** A section lists lessons ("lessons": ids, or "kind" for the newest of a kind), teachers, the school, or its own entries. */
    private static List<JsonObject> items(JsonObject sec, JsonObject u, JsonObject s) {
        int type = num(sec, "type_id"), limit = sec.has("limit") ? num(sec, "limit") : 6;
        if (type == 7) return List.of(obj("intro", str(s, "agency_intro"), "cover", str(s, "agency_logo"), "name", str(s, "agency_name")));
        if (type == 8) {
            List<JsonObject> l = new ArrayList<>();
            for (JsonElement id : ids(sec, "teachers")) {
                JsonObject t = find("teachers", "id", id.getAsString());
                if (t == null) continue;
                List<JsonObject> ls = where("lessons", x -> num(x, "teacher_id") == num(t, "id"));
                l.add(obj("tid", num(t, "id"), "name", str(t, "name"), "pic", str(t, "pic"), "intro", str(t, "intro"), "courseNumber", ls.size(),
                        "courseList", arr(ls.stream().limit(3).map(x -> pick(x, "id", "cover", "video_title")).collect(Collectors.toList()))));
            }
            return l;
        }
        if (sec.has("entries")) return objs(ids(sec, "entries"));
        List<JsonObject> ls;
        if (sec.has("lessons")) {
            ls = new ArrayList<>();
            for (JsonElement id : ids(sec, "lessons")) { JsonObject l = find("lessons", "id", id.getAsString()); if (l != null) ls.add(l); }
        }
        else {
            String kind = type == 2 || type == 4 ? "live" : type == 5 ? "classVideo" : "video";
            ls = where("lessons", x -> kind.equals(str(x, "kind")) && num(x, "agencyId") == num(s, "agencyId") && (type != 3 || dbl(x, "v_price") > 0) && (type != 2 || dbl(x, "v_price") == 0));
            ls.sort(Comparator.comparingLong(x -> -lng(x, "ctime")));
        }
        return ls.stream().limit(limit).map(x -> LessonApi.card(x, u)).collect(Collectors.toList());
    }
}
