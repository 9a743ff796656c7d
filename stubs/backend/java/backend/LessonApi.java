// Stand-in for the school's server (not reachable here): lessons, chapters and videos, search, live, comments, collections, study records.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static backend.Backend.*;

final class LessonApi {
    static void register() {
        routes.put("Video/GetVideoChapter", r -> arr(chapters(lesson(r.p("courseId"))).stream().map(c -> pick(c, "id", "name")).collect(Collectors.toList())));
        routes.put("Video/GetAllFileByChapterId", r -> {
            JsonObject l = lesson(r.p("courseId")), t = teacher(l);
            int auth = auth(r.user(), l);
            JsonObject ch = chapters(l).stream().filter(c -> str(c, "id").equals(r.p("chapterId"))).findFirst().orElseThrow(() -> fail("章节不存在"));
            JsonArray out = new JsonArray();
            int order = 0;
            for (JsonObject v : objs(ids(ch, "videos"))) {
                JsonObject o = pick(v, "id", "video_key", "video_name", "size", "probation", "duration", "resolution", "qaNum", "rate");
                o.addProperty("uid", num(t, "uid")); o.addProperty("course_id", num(l, "id")); o.addProperty("chapter", num(ch, "id"));
                o.addProperty("upload_time", lng(l, "ctime")); o.addProperty("v_order", ++order); o.addProperty("encrypted", 0); o.addProperty("version", 1);
                o.addProperty("url", auth == 1 || num(v, "probation") == 1 ? encUrl(media(v), str(v, "id")) : "");
                out.add(o);
            }
            return out;
        });
        routes.put("Video/getCourseVideo", r -> {
            JsonObject l = lesson(r.p("course_id"));
            int auth = auth(r.user(), l);
            JsonArray list = new JsonArray();
            for (JsonObject ch : chapters(l)) {
                JsonArray vs = new JsonArray();
                for (JsonObject v : objs(ids(ch, "videos"))) {
                    JsonObject o = pick(v, "video_name", "size", "probation");
                    o.addProperty("fid", num(v, "id"));
                    o.addProperty("url", auth == 1 || num(v, "probation") == 1 ? encUrl(media(v), str(v, "id")) : "");
                    vs.add(o);
                }
                list.add(obj("name", str(ch, "name"), "data", vs));
            }
            return obj("auth", obj("download", auth == 1 ? num(l, "download") : 0, "watch_online", auth == 1 ? num(l, "watch_online") : 0, "overproof", num(l, "overproof")), "videolist", list);
        });
        routes.put("Video/videoList", r -> {
            JsonObject u = r.me();
            return arr(page(mine(u, "video"), r.i("page", 1), 10).stream().map(l -> obj("vid", num(l, "id"), "title", str(l, "video_title"), "cover", str(l, "cover"),
                    "teacherName", str(teacher(l), "name"), "all", videos(l).size(), "way", num(l, "way"))).collect(Collectors.toList()));
        });
        routes.put("Video/GetSearch", r -> {
            JsonObject u = r.user(), s = r.school();
            String type = r.p("type"), title = r.s("title", "").trim();
            int cate = r.i("cate", 0);
            List<JsonObject> l = sorted(ofSchool(s, x -> (type == null || type.equals(str(x, "kind"))) && (cate == 0 || inCate(x, cate)) && String.valueOf(str(x, "video_title")).contains(title)), r.i("sort", 0));
            return cards(page(l, r.i("page", 1), r.i("count", 10)), u);
        });
        routes.put("Video/NewGetAllVideo", r -> {
            JsonObject u = r.user(), s = r.school();
            String price = r.p("price"), content = r.s("content", "").trim();
            int cate = r.i("cate", 0);
            List<JsonObject> l = sorted(ofSchool(s, x -> "video".equals(str(x, "kind")) && (cate == 0 || inCate(x, cate)) && String.valueOf(str(x, "video_title")).contains(content)
                    && (price == null || price.isEmpty() || price.equals("0") == (dbl(x, "v_price") == 0))), r.i("sort", 0));
            JsonArray cates = arr(where("categories", c -> num(c, "pid") == 0).stream().map(c -> pick(c, "zy_video_category_id", "title")).collect(Collectors.toList()));
            return obj("list", cards(page(l, r.i("page", 1), 10), u), "cate", cates);
        });
        routes.put("Video/getVideoGroup", r -> {
            int cate = r.i("cateId", 0);
            // The app always asks with cateId 1 (the whole tree, teacherId carrying the school id); another id gives that category's subtree.
            List<JsonObject> roots = where("categories", c -> cate <= 1 ? num(c, "pid") == 0 : num(c, "zy_video_category_id") == cate);
            return arr(roots.stream().map(c -> tree(c, 1)).collect(Collectors.toList()));
        });
        routes.put("Video/GetCourseOfClass", r -> {
            String title = r.s("title", "").trim();
            return cards(page(sorted(ofSchool(r.school(), x -> "classVideo".equals(str(x, "kind")) && String.valueOf(str(x, "video_title")).contains(title)), 1), r.i("page", 1), r.i("count", 10)), r.user());
        });
        routes.put("Video/RoofPlacement", r -> {
            JsonObject u = r.user(), s = r.school();
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"video", "live", "classVideo"})
                m.put(k, cards(sorted(ofSchool(s, x -> k.equals(str(x, "kind")) && "1".equals(str(x, "is_best"))), 1), u));
            return m;
        });
        routes.put("Video/videoInfo", r -> {
            JsonObject u = r.user(), l = lesson(r.p("vid")), t = teacher(l);
            JsonObject o = pick(l, "id", "video_title", "cover", "is_best", "v_price", "concessional_price", "infotext", "download", "watch_online");
            o.addProperty("teacher", num(t, "id")); o.addProperty("teacherName", str(t, "name")); o.addProperty("teacherPic", str(t, "pic"));
            o.addProperty("video_intro", str(l, "summary")); o.addProperty("intro", str(l, "intro")); o.addProperty("onLearn", num(l, "learn"));
            o.addProperty("is_collection", collected(u, l) ? 1 : 0); o.addProperty("auth", auth(u, l));
            o.addProperty("is_open_android", 1); o.addProperty("is_open_ios", 1); o.addProperty("deadline", "");
            o.addProperty("number", 0); o.addProperty("used", 0); o.addProperty("WaterUploadTime", "");
            return o;
        });
        routes.put("Video/GetIntroOfVideo", r -> {
            JsonObject u = r.user(), l = lesson(r.p("videoId")), t = teacher(l), c = card(l, u);
            JsonObject o = pick(c, "video_title", "cover", "v_price", "concessional_price", "is_vip_free", "teacherName", "is_best", "teacherPic", "agencyId",
                    "learn", "live_type", "live_number", "startTime", "status", "TeacherUid", "auth");
            o.addProperty("intro", str(l, "intro")); o.addProperty("infotext", str(l, "infotext"));
            o.addProperty("Tid", str(t, "id")); o.addProperty("TeacherIntro", str(t, "intro")); o.addProperty("TeacherPic", str(t, "pic"));
            o.addProperty("isCollection", collected(u, l) ? 1 : 0);
            o.addProperty("commentTotal", where("comments", x -> num(x, "course_id") == num(l, "id")).size());
            o.addProperty("buyAuth", num(school(str(l, "agencyId")), "buy_auth"));
            o.addProperty("download", num(l, "download")); o.addProperty("watch_online", num(l, "watch_online")); o.addProperty("overproof", num(l, "overproof"));
            o.addProperty("expire", "");
            return o;
        });
        for (String[] k : new String[][]{{"GetAllVideoOfVip", "video"}, {"GetAllLiveOfVip", "live"}, {"GetAllClassOfVip", "classVideo"}})
            routes.put("Video/" + k[0], r -> cards(sorted(ofSchool(r.school(), x -> k[1].equals(str(x, "kind")) && num(x, "is_vip_free") == 1), 1), r.user()));
        routes.put("Video/vefiAuth", r -> {
            if (auth(r.me(), lesson(r.p("course_id"))) != 1) throw fail("您还没有购买该课程");
            return null;
        });
        routes.put("Video/Frequency", r -> {
            JsonObject u = r.me();
            JsonArray out = new JsonArray();
            for (String id : r.s("course_id", "").split(",")) {
                JsonObject l = find("lessons", "id", id.trim());
                if (l != null && auth(u, l) == 1) out.add(obj("courseId", num(l, "id"), "number", num(l, "download_limit"), "deadline", 0, "used", 0));
            }
            return out;
        });
        routes.put("Video/GetVideoInfo", r -> {
            JsonObject u = r.me();
            JsonArray out = new JsonArray();
            for (String id : r.s("vid", "").split(",")) {
                JsonObject l = find("lessons", "id", id.trim());
                if (l == null) continue;
                JsonObject t = teacher(l), o = pick(l, "id", "video_title", "cover", "is_best", "v_price", "concessional_price", "infotext", "way", "download", "watch_online");
                int auth = auth(u, l);
                o.addProperty("teacher", str(t, "id")); o.addProperty("teacher_id", str(t, "id")); o.addProperty("teacherName", str(t, "name"));
                o.addProperty("lecturer", str(t, "name")); o.addProperty("teacherPic", str(t, "pic"));
                o.addProperty("video_intro", str(l, "summary")); o.addProperty("intro", str(l, "intro")); o.addProperty("onLearn", num(l, "learn"));
                o.addProperty("uctime", str(l, "ctime")); o.addProperty("is_collection", collected(u, l) ? 1 : 0);
                o.addProperty("is_open_android", "1"); o.addProperty("is_open_ios", "1"); o.addProperty("number", num(l, "download_limit")); o.addProperty("used", 0);
                o.addProperty("auth", auth);
                o.addProperty("AuthCode", auth == 1 ? str(l, "auth_code") : "");
                o.addProperty("deadline", auth == 1 ? now() + 86400L * 365 : 0);
                o.add("chapter", arr(chapters(l).stream().map(c -> obj("id", str(c, "id"), "name", str(c, "name"))).collect(Collectors.toList())));
                out.add(o);
            }
            return out;
        });
        routes.put("Video/GetMyCourse", r -> cards(page(mine(r.me(), r.s("type", "video")), r.i("page", 1), r.i("count", 10)), r.me()));
        routes.put("Video/GetShareUrl", r -> {
            JsonObject l = lesson(r.p("courseId"));
            return String.format(String.valueOf(str(school(str(l, "agencyId")), "share_url")), str(l, "kind"), num(l, "id"));
        });
        routes.put("Video/collect", r -> {
            JsonObject u = r.me();
            JsonObject l = lesson(r.p("source_id"));
            JsonObject c = collection(u, l);
            if (r.i("type", 1) == 1) {
                if (c != null) return false;
                add("collections", obj("uid", num(u, "uid"), "sctype", sctype(l), "source_id", num(l, "id"), "ctime", now()));
            } else {
                if (c == null) return false;
                db.getAsJsonArray("collections").remove(c);
            }
            return true;
        });
        routes.put("User/GetCollectList", r -> {
            JsonObject u = r.me();
            int t = r.i("type", 2);
            List<JsonObject> l = where("collections", c -> num(c, "uid") == num(u, "uid") && num(c, "sctype") == t);
            l.sort(Comparator.comparingLong(c -> -lng(c, "ctime")));
            return cards(page(l, r.i("page", 1), r.i("count", 10)).stream().map(c -> find("lessons", "id", str(c, "source_id"))).filter(Objects::nonNull).collect(Collectors.toList()), u);
        });
        routes.put("Video/getCollectVideoList", r -> {
            JsonObject u = r.me();
            List<JsonObject> l = where("collections", c -> num(c, "uid") == num(u, "uid") && num(c, "sctype") == 2);
            l.sort(Comparator.comparingLong(c -> -lng(c, "ctime")));
            return obj("list", cards(page(l, r.i("page", 1), 10).stream().map(c -> find("lessons", "id", str(c, "source_id"))).filter(Objects::nonNull).collect(Collectors.toList()), u), "cate", new JsonArray());
        });
        routes.put("User/ReportMyLearn", r -> {   // fid: the video (type 1) or live item (type 2) watched; stored under its lesson
            JsonObject u = r.me(), l = where("lessons", x -> videos(x).stream().anyMatch(v -> r.s("fid", "").equals(str(v, "id")))
                    || programme(x).stream().anyMatch(p -> r.s("fid", "").equals(str(p, "id")))).stream().findFirst().orElseGet(() -> lesson(r.p("fid")));
            add("study_records", obj("uid", num(u, "uid"), "fid", num(l, "id"), "video", r.i("fid", 0), "type", r.i("type", 1), "totalTime", r.l("totalTime", 0),
                    "endTime", r.p("endTime") == null ? null : r.l("endTime", 0), "realTime", r.l("realTime", 0), "time", now()));
            return null;
        });
        routes.put("Video/GetRecentLog", r -> {
            JsonObject u = r.me();
            String kind = r.s("type", "");
            List<JsonObject> recs = where("study_records", x -> num(x, "uid") == num(u, "uid"));
            recs.sort(Comparator.comparingLong(x -> -lng(x, "time")));
            LinkedHashMap<Integer, JsonObject> seen = new LinkedHashMap<>();
            for (JsonObject x : recs) {
                JsonObject l = find("lessons", "id", str(x, "fid"));
                if (l != null && (kind.isEmpty() || kind.equals(str(l, "kind")))) seen.putIfAbsent(num(l, "id"), l);
            }
            return cards(page(new ArrayList<>(seen.values()), r.i("page", 1), r.i("count", 10)), u);
        });
        routes.put("Teacher/getTeacherInfo", r -> {
            String type = r.s("type", "video");
            return cards(page(sorted(where("lessons", x -> num(x, "teacher_id") == r.i("tid", -1) && type.equals(str(x, "kind"))), 1), r.i("page", 1), 10), r.user());
        });
        routes.put("Question/getQA", r -> {
            Set<String> keys = new HashSet<>(Arrays.asList(r.s("video_key", "").split(",")));
            return arr(where("questions", q -> keys.contains(str(q, "video_key"))));
        });
        routes.put("Comment/GetComment", r -> {
            JsonObject l = lesson(r.p("courseId"));
            List<JsonObject> cs = where("comments", c -> num(c, "course_id") == num(l, "id") && num(c, "is_show") == 1);
            cs.sort(Comparator.comparingLong(c -> -lng(c, "ctime")));
            double avg = cs.stream().mapToDouble(c -> dbl(c, "score")).average().orElse(0);
            JsonArray list = new JsonArray();
            for (JsonObject c : page(cs, r.i("page", 1), r.i("count", 10))) {
                JsonObject o = pick(c, "id", "student_id", "course_id", "agency_id", "content", "type", "respond", "is_show", "ctime", "score");
                JsonObject a = find("accounts", "uid", str(c, "student_id"));
                o.addProperty("nickname", a == null ? "已注销用户" : str(a, "uname"));
                o.addProperty("face", a == null ? "" : str(a, "userface"));
                list.add(o);
            }
            return obj("commentNumber", cs.size(), "TotalScore", Math.round(avg * 10) / 10.0, "commentList", list);
        });
        routes.put("Comment/addComment", r -> {
            JsonObject u = r.me(), l = lesson(r.p("courseId"));
            String content = r.s("content", "").trim();
            int score = r.i("score", 0);
            if (auth(u, l) != 1) throw fail("购买课程后才能评价");
            if (content.isEmpty()) throw fail("请输入评价内容");
            if (score < 1 || score > 5) throw fail("请为课程评分");
            add("comments", obj("id", nextId("comments", "id"), "student_id", num(u, "uid"), "course_id", num(l, "id"), "agency_id", num(l, "agencyId"),
                    "content", content, "type", r.i("type", 1), "respond", "", "is_show", 1, "ctime", now(), "score", score));
            return ok("评价成功", true);
        });
        routes.put("Order/BuyFreeCourse", r -> free(r.me(), lesson(r.p("videoId"))));
        routes.put("Live/FreeLiveVideoBuy", r -> free(r.me(), lesson(r.p("lid"))));
        // live
        routes.put("Live/GetLiveListByStatus", r -> {
            int st = r.i("status", 1);
            List<JsonObject> l = ofSchool(r.school(), x -> "live".equals(str(x, "kind")) && liveState(x)[1] == st);
            l.sort(Comparator.comparingLong(x -> st == 2 ? -liveState(x)[0] : liveState(x)[0]));
            return obj("live", cards(page(l, r.i("page", 1), r.i("count", 10)), r.user()));
        });
        routes.put("Live/GetLiveRecordVideoListOfM", r -> {
            List<JsonObject> l = ofSchool(r.school(), x -> "live".equals(str(x, "kind")) && programme(x).stream().anyMatch(p -> str(p, "replayId") != null && itemState(p) == 2));
            return cards(page(l, r.i("page", 1), r.i("count", 10)), r.user());
        });
        routes.put("Live/recommendLive", r -> {
            List<JsonObject> l = ofSchool(r.school(), x -> "live".equals(str(x, "kind")) && liveState(x)[1] < 2);
            l.sort(Comparator.comparingLong(x -> liveState(x)[0]));
            if (l.isEmpty()) throw fail("暂无推荐直播");
            return obj("live", card(l.get(0), r.user()));
        });
        routes.put("Live/CheckLiveHaveAuth", r -> auth(r.me(), lesson(r.p("lid"))) == 1);
        routes.put("Live/GetIntro", r -> {
            JsonObject l = lesson(r.p("lid")), t = teacher(l);
            return obj("video_intro", str(l, "intro"), "teacher_id", num(t, "id"), "uid", num(t, "uid"), "teacherName", str(t, "name"), "teacherPic", str(t, "pic"), "teacherIntro", str(t, "intro"));
        });
        routes.put("Live/Catalog", r -> {
            JsonObject l = lesson(r.p("lid"));
            return arr(programme(l).stream().map(p -> obj("id", num(p, "id"), "liveId", num(l, "id"), "agencyId", num(l, "agencyId"), "title", str(p, "title"),
                    "start_time", start(p), "status", itemState(p), "replay", str(p, "replayId") != null && itemState(p) == 2 ? 1 : 0,
                    "replayId", str(p, "replayId") == null ? "" : str(p, "replayId"))).collect(Collectors.toList()));
        });
        routes.put("Live/GetPlayUrl", r -> {
            JsonObject u = r.me();
            String rid = r.s("replayId", "");
            for (JsonObject l : where("lessons", x -> "live".equals(str(x, "kind"))))
                for (JsonObject p : programme(l))
                    if (rid.equals(str(p, "replayId"))) {
                        if (auth(u, l) != 1) throw fail("您还没有购买该课程");
                        if (itemState(p) != 2) throw fail("回放还未生成");
                        return obj("replayId", rid, "url", arr(List.of(obj("PlayURL", encUrl("http://media.school.example/media/" + str(p, "replay_file"), rid)))));
                    }
            throw fail("回放不存在");
        });
        routes.put("Live/GetPullUrl", LessonApi::pull);
        routes.put("Live/GetPushUrlOther", LessonApi::pull);
        routes.put("Live/GetChatAccount", r -> { r.me(); return null; });
        // class lessons and tasks (new api)
        routes.put("api/class/course/*", r -> {
            JsonObject u = r.user(), c = lesson(r.seg[3]);
            if (!"classVideo".equals(str(c, "kind"))) throw fail("班课不存在");
            List<JsonObject> ls = new ArrayList<>();
            for (JsonElement id : ids(c, "courses")) { JsonObject l = find("lessons", "id", id.getAsString()); if (l != null) ls.add(l); }
            int auth = auth(u, c);
            JsonArray qb = new JsonArray();
            for (JsonObject q : objs(ids(c, "question_bank"))) { JsonObject o = q.deepCopy(); o.addProperty("has_auth", auth == 1); qb.add(o); }
            return obj("video", cards(ls.stream().filter(x -> "video".equals(str(x, "kind"))).collect(Collectors.toList()), u),
                    "live", cards(ls.stream().filter(x -> "live".equals(str(x, "kind"))).collect(Collectors.toList()), u), "question_bank", qb);
        });
        routes.put("api/course/*/*", r -> {
            JsonObject l = lesson(r.seg[2]);
            if (auth(r.user(), l) != 1) throw fail("购买课程后才能查看任务");
            JsonObject t = child(l, "tasks");
            return t == null ? obj("paper_homework_count", 0, "paper_exercise_count", 0, "paper_exam_count", 0, "course_resource_count", 0) : t;
        });
    }

    // ------------------------------------------------------------ lessons

    static JsonObject lesson(String id) {
        JsonObject l = id == null ? null : find("lessons", "id", id.trim());
        if (l == null) throw fail("课程不存在");
        return l;
    }

    static JsonObject teacher(JsonObject l) {
        JsonObject t = l == null ? null : find("teachers", "id", str(l, "teacher_id"));
        return t == null ? new JsonObject() : t;
    }

    static List<JsonObject> chapters(JsonObject l) { return objs(ids(l, "chapters")); }

    static List<JsonObject> videos(JsonObject l) { return chapters(l).stream().flatMap(c -> objs(ids(c, "videos")).stream()).collect(Collectors.toList()); }

    static String media(JsonObject v) { return str(v, "url") != null ? str(v, "url") : "http://media.school.example/media/" + str(v, "file"); }

    /** 1 when the account may use the lesson: bought (or enrolled free), inside a bought class, or VIP-free with VIP running. */
    static int auth(JsonObject u, JsonObject l) {
        if (u == null || l == null) return 0;
        JsonArray b = ids(u, "bought");
        if (has(b, num(l, "id"))) return 1;
        if (num(l, "is_vip_free") == 1 && UserApi.vip(u)) return 1;
        for (JsonElement id : b) {
            JsonObject c = find("lessons", "id", id.getAsString());
            if (c != null && has(ids(c, "courses"), num(l, "id"))) return 1;
        }
        return 0;
    }

    private static List<JsonObject> mine(JsonObject u, String kind) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray b = ids(u, "bought");
        for (int i = b.size() - 1; i >= 0; i--) {
            JsonObject l = find("lessons", "id", b.get(i).getAsString());
            if (l != null && kind.equals(str(l, "kind"))) out.add(l);
        }
        return out;
    }

    private static List<JsonObject> ofSchool(JsonObject s, Predicate<JsonObject> p) { return where("lessons", x -> num(x, "agencyId") == num(s, "agencyId") && p.test(x)); }

    /** SortType: 0 best then newest, 1 newest, 2 cheapest, 3 dearest, 4 most learners. */
    private static List<JsonObject> sorted(List<JsonObject> l, int sort) {
        Comparator<JsonObject> newest = Comparator.comparingLong(x -> -lng(x, "ctime"));
        Comparator<JsonObject> c = sort == 1 ? newest : sort == 2 ? Comparator.comparingDouble(LessonApi::price) : sort == 3 ? Comparator.comparingDouble(x -> -price(x))
                : sort == 4 ? Comparator.comparingInt(x -> -num(x, "learn")) : Comparator.<JsonObject>comparingInt(x -> -num(x, "is_best")).thenComparing(newest);
        l.sort(c.thenComparingInt(x -> num(x, "id")));
        return l;
    }

    private static double price(JsonObject l) { return dbl(l, "concessional_price") > 0 ? dbl(l, "concessional_price") : dbl(l, "v_price"); }

    private static boolean inCate(JsonObject l, int cate) {
        for (JsonObject c = find("categories", "zy_video_category_id", str(l, "cate")); c != null; c = num(c, "pid") == 0 ? null : find("categories", "zy_video_category_id", str(c, "pid")))
            if (num(c, "zy_video_category_id") == cate) return true;
        return false;
    }

    private static JsonObject tree(JsonObject c, int depth) {
        JsonObject o = pick(c, "zy_video_category_id", "title");
        if (depth < 3) o.add("childlist", arr(where("categories", x -> num(x, "pid") == num(c, "zy_video_category_id")).stream().map(x -> tree(x, depth + 1)).collect(Collectors.toList())));
        return o;
    }

    static int sctype(JsonObject l) { return "live".equals(str(l, "kind")) ? 6 : "classVideo".equals(str(l, "kind")) ? 7 : 2; }

    private static JsonObject collection(JsonObject u, JsonObject l) {
        if (u == null) return null;
        for (JsonObject c : list("collections")) if (num(c, "uid") == num(u, "uid") && num(c, "source_id") == num(l, "id")) return c;
        return null;
    }

    private static boolean collected(JsonObject u, JsonObject l) { return collection(u, l) != null; }

    private static Object free(JsonObject u, JsonObject l) {
        if (price(l) > 0) throw fail("该课程不是免费课程，请购买后学习");
        if (!has(ids(u, "bought"), num(l, "id"))) ids(u, "bought").add(num(l, "id"));
        return ok("报名成功", true);
    }

    // ------------------------------------------------------------ live times: "startTime" (s) or "startIn" (minutes after the data was loaded), "minutes" long

    static List<JsonObject> programme(JsonObject l) { return objs(ids(l, "programme")); }

    static long start(JsonObject p) { return p.has("startTime") ? lng(p, "startTime") : loadTime + 60 * lng(p, "startIn"); }

    /** 0 not started, 1 live now, 2 over. */
    static int itemState(JsonObject p) {
        long s = start(p), n = now();
        return n < s ? 0 : n < s + 60 * Math.max(1, lng(p, "minutes")) ? 1 : 2;
    }

    /** {start of the current or next item (else the last), state of the lesson}. */
    static long[] liveState(JsonObject l) {
        List<JsonObject> ps = programme(l);
        if (ps.isEmpty()) return new long[]{start(l), itemState(l)};
        ps.sort(Comparator.comparingLong(LessonApi::start));
        for (JsonObject p : ps) if (itemState(p) < 2) return new long[]{start(p), itemState(p)};
        return new long[]{start(ps.get(ps.size() - 1)), 2};
    }

    private static Object pull(Backend.Req r) {
        JsonObject u = r.me();
        String id = r.s("courseId", "");
        JsonObject item = null, l = null;
        for (JsonObject x : where("lessons", y -> "live".equals(str(y, "kind"))))
            for (JsonObject p : programme(x)) if (id.equals(str(p, "id"))) { item = p; l = x; }
        if (l == null) { l = lesson(id); item = programme(l).stream().filter(p -> itemState(p) < 2).findFirst().orElse(l); }
        if (auth(u, l) != 1) throw fail("您还没有购买该课程");
        if (itemState(item) == 2) throw fail("直播已结束");
        return obj("pullUrl", "http://media.school.example/media/live/" + str(l, "roomId") + ".mp4", "ServerTime", now(),
                "chat", obj("chat_une", "u" + num(u, "uid"), "chat_pwd", md5("chat:" + token(u)).substring(0, 12), "chat_nkn", str(u, "uname")),
                "liveId", num(item == l ? l : item, "id"));
    }

    // ------------------------------------------------------------ the lesson card every list entity reads (BaseLessonInfo and its kin, LiveDto, TypeDetailData ...)

    static JsonArray cards(List<JsonObject> l, JsonObject u) { return arr(l.stream().map(x -> card(x, u)).collect(Collectors.toList())); }

    static JsonObject card(JsonObject l, JsonObject u) {
        JsonObject t = teacher(l), o = new JsonObject();
        long[] live = "live".equals(str(l, "kind")) ? liveState(l) : new long[]{0, 0};
        JsonObject cat = find("categories", "zy_video_category_id", str(l, "cate"));
        o.addProperty("id", num(l, "id"));
        o.addProperty("type", str(l, "kind"));
        for (String k : new String[]{"video_title", "cover", "roomId", "devices", "is_best"}) o.addProperty(k, l.has(k) ? str(l, k) : "");
        o.addProperty("real_cover", str(l, "cover"));
        o.addProperty("video_intro", l.has("summary") ? str(l, "summary") : "");
        o.addProperty("v_price", dbl(l, "v_price"));
        o.addProperty("concessional_price", dbl(l, "concessional_price"));
        for (String k : new String[]{"is_vip_free", "agencyId", "learn", "way", "live_type", "lesson_type", "live_number"}) o.addProperty(k, num(l, k));
        o.addProperty("teacher_id", num(t, "id"));
        o.addProperty("uid", num(t, "uid"));
        o.addProperty("TeacherUid", str(t, "uid") == null ? "" : str(t, "uid"));
        o.addProperty("teacherName", t.has("name") ? str(t, "name") : "");
        o.addProperty("teacherPic", t.has("pic") ? str(t, "pic") : "");
        o.addProperty("fileNums", videos(l).size());
        o.addProperty("courseNum", ids(l, "courses").size());
        o.addProperty("number", ids(l, "courses").size());
        o.addProperty("startTime", live[0]);
        o.addProperty("status", (int) live[1]);
        o.addProperty("ctime", lng(l, "ctime"));
        o.addProperty("uctime", str(l, "ctime"));
        o.addProperty("utime", str(l, "ctime"));
        o.addProperty("video_category", str(l, "cate") == null ? "" : str(l, "cate"));
        o.addProperty("category", cat == null ? "" : str(cat, "title"));
        o.addProperty("fullcategorypath", cat == null ? "" : str(cat, "title"));
        o.addProperty("is_showshop", "1");
        o.addProperty("video_order_count", where("orders", x -> num(x, "video_id") == num(l, "id") && num(x, "status") == 1).size());
        o.addProperty("auth", auth(u, l));
        return o;
    }
}
