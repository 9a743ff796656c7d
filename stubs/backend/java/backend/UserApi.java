// Stand-in for the school's server (not reachable here): accounts, sign-in, SMS codes, profile, VIP, coupons, messages, orders.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.stream.Collectors;

import static backend.Backend.*;

final class UserApi {
    static void register() {
        routes.put("api/login", r -> login(r, r.school(), r.s("uname", ""), r.s("upwd", "")));
        routes.put("Login/login", r -> login(r, r.school(), r.s("uname", ""), r.s("upwd", "")));
        routes.put("Login/GetWxLoginOpenIdByCode", r -> {
            JsonObject a = byOpenid(r.school(), r.s("openid", ""));
            if (a == null) throw fail("该微信未绑定账号");
            return user(a);
        });
        routes.put("api/wechat/app-oauth/*", r -> {
            String unionid = wechat(r.seg[3]);
            JsonObject a = byOpenid(r.school(), unionid);
            return obj("unionid", unionid, "user", a == null ? null : user(a));
        });
        routes.put("Login/BindOldAccount", r -> {
            JsonObject a = check(r.school(), r.s("uname", ""), r.s("upwd", ""));
            String openid = r.s("openid", "");
            if (openid.isEmpty()) throw fail("微信授权失败");
            if (byOpenid(r.school(), openid) != null) throw fail("该微信已绑定其他账号");
            a.addProperty("openid", openid);
            return user(a);
        });
        routes.put("api/wechat/bind/*", r -> {
            JsonObject a = r.me();
            String unionid = wechat(r.seg[3]);
            JsonObject other = byOpenid(r.school(), unionid);
            if (other != null && other != a) throw fail("该微信已绑定其他账号");
            a.addProperty("openid", unionid);
            return unionid;
        });
        for (String act : new String[]{"getRegPhoneCode", "phoneGetPwd", "getBindCode"}) routes.put("Login/" + act, UserApi::sendSms);
        routes.put("Login/app_regist", UserApi::regist);
        routes.put("Login/savePwd", r -> {
            JsonObject s = r.school();
            String phone = r.s("phone", ""), pwd = r.s("pwd", "");
            JsonObject a = byPhone(s, phone);
            if (a == null) throw fail("该手机号未注册");
            if (pwd.length() < 6) throw fail("密码长度不能少于6位");
            if (!pwd.equals(r.s("repwd", ""))) throw fail("两次输入的密码不一致");
            useSms(phone, "phoneGetPwd", r.s("code", ""));
            a.addProperty("password", pwd);
            return ok("密码修改成功", null);
        });
        routes.put("User/bingPhone", r -> {
            JsonObject a = r.me();
            String phone = r.s("phone", "");
            JsonObject other = byPhone(school(str(a, "agencyId")), phone);
            if (other != null && other != a) throw fail("该手机号已被其他账号绑定");
            useSms(phone, "getBindCode", r.s("code", ""));
            a.addProperty("phone", phone);
            return ok("绑定成功", null);
        });
        routes.put("User/show", r -> {
            JsonObject a = r.me();
            if (!secret(a).equals(r.q.get("oauth_token_secret"))) throw new Fail(LOGGED_OUT, "登录已过期，请重新登录");
            return user(a);
        });
        routes.put("api/user/show", r -> {
            JsonObject a = r.me();
            int total = num(a, "total_integral");
            String name = "";
            int diff = 0;
            for (JsonElement e : ids(r.school(), "integral_levels")) {
                JsonObject l = e.getAsJsonObject();
                if (total >= num(l, "min")) name = str(l, "name");
                else { diff = num(l, "min") - total; break; }
            }
            return obj("current_integral", num(a, "integral"), "total_integral", total, "integrals", obj("name", name, "diff", String.valueOf(diff)));
        });
        routes.put("User/checkMyVip", r -> {
            JsonObject a = r.me(), v = child(a, "vip");
            JsonObject info = obj("userId", num(a, "uid"), "name", v == null ? "" : str(v, "name"), "stime", v == null ? 0 : lng(v, "stime"),
                    "etime", v == null ? 0 : lng(v, "etime"), "days", v == null ? 0 : Math.max(0, (lng(v, "etime") - now() + 86399) / 86400));
            JsonArray cards = arr(objs(ids(r.school(), "vip_cards")).stream().filter(c -> num(c, "is_show") == 1).collect(Collectors.toList()));
            return obj("info", info, "status", cards.size() > 0, "vipList", cards);   // status: the school sells VIP cards
        });
        routes.put("User/GetVipExplain", r -> str(r.school(), "vip_explain"));
        routes.put("User/upload_face", r -> {
            JsonObject a = r.me();
            byte[] img = r.files.get("filedata");
            if (img == null || img.length == 0) throw fail("请选择图片");
            String path = "/upload/avatar/" + num(a, "uid") + "_" + md5(Arrays.toString(img)).substring(0, 8) + ".jpg";
            uploads.put(path, img);
            String url = "http://" + str(r.school(), "host") + path;
            a.addProperty("userface", url);
            return obj("big", url);
        });
        routes.put("User/changeSex", r -> set(r, "sex", r.i("sex", -1), r.i("sex", -1) < 0 || r.i("sex", -1) > 2 ? "性别有误" : null));
        routes.put("User/changeAge", r -> set(r, "age", r.i("age", -1), r.i("age", -1) < 0 || r.i("age", -1) > 150 ? "年龄有误" : null));
        routes.put("User/changeName", r -> {
            String n = r.s("uname", "").trim();
            return set(r, "uname", n, n.isEmpty() ? "昵称不能为空" : n.length() > 20 ? "昵称不能超过20个字" : null);
        });
        routes.put("User/ChangePass", r -> {
            JsonObject a = r.me();
            String np = r.s("newpass", "");
            if (!r.s("oldpass", "").equals(str(a, "password"))) throw fail("原密码错误");
            if (np.length() < 6) throw fail("密码长度不能少于6位");
            a.addProperty("password", np);
            return ok("密码修改成功，请重新登录", null);
        });
        routes.put("api/user/destroy", r -> {
            JsonObject a = r.me();
            if (!String.valueOf(str(school(str(a, "agencyId")), "agency_token")).equals(r.headers.getFirst("agencytoken"))) throw fail("网校信息有误");
            db.getAsJsonArray("accounts").remove(a);
            return ok("账号已注销", null);
        });
        routes.put("Version/feedback", r -> {
            JsonObject a = r.me();
            String content = r.s("content", "").trim();
            if (content.isEmpty()) throw fail("请输入反馈内容");
            add("feedback", obj("uid", num(a, "uid"), "contact", r.s("contact", ""), "content", content, "files", r.files.size(), "time", now()));
            return ok("反馈成功", null);
        });
        routes.put("JHM/activate", r -> {
            JsonObject a = r.me();
            JsonObject c = find("activation_codes", "jhm", r.s("jhm", "").trim());
            if (c == null) throw fail("激活码不存在");
            if (num(c, "used_by") != 0) throw fail("激活码已被使用");
            if (lng(c, "expire") > 0 && lng(c, "expire") < now()) throw fail("激活码已过期");
            c.addProperty("used_by", num(a, "uid"));
            for (JsonElement id : ids(c, "lessons")) if (!has(ids(a, "bought"), id.getAsString())) ids(a, "bought").add(id.getAsInt());
            return ok("激活成功", null);
        });
        routes.put("User/getTeacherwatermark", r -> {
            r.me();
            JsonObject t = find("teachers", "id", r.s("tech_id", ""));
            JsonObject w = t != null && t.has("watermark") ? child(t, "watermark") : child(r.school(), "watermark");
            if (w == null) throw fail("未设置水印");
            return w;
        });
        // coupons
        routes.put("User/getCouponList", r -> {
            JsonObject a = r.me();
            int type = r.i("type", 0);
            List<JsonObject> l = where("coupons", c -> num(c, "uid") == num(a, "uid") && couponState(c) == type);
            return arr(page(l, r.i("page", 1), r.i("count", 10)).stream().map(c -> pick(c, "id", "name", "use_type", "start_time", "end_time", "type",
                    "discount_type", "discount_price", "discount_code", "full_reduce_require", "full_reduce_price", "discount")).collect(Collectors.toList()));
        });
        routes.put("User/changeCoupon", r -> {
            JsonObject a = r.me();
            JsonObject c = find("coupons", "discount_code", r.s("discount_code", "").trim());
            if (c == null || r.s("discount_code", "").trim().isEmpty()) throw fail("优惠码不存在");
            if (num(c, "uid") != 0) throw fail("优惠码已被领取");
            if (lng(c, "end_time") < now()) throw fail("优惠码已过期");
            c.addProperty("uid", num(a, "uid"));
            return ok("兑换成功", true);
        });
        // messages
        routes.put("Message/getMessageNumbers", r -> obj("numbers", messages(r.me(), null).stream().filter(m -> num(m, "is_read") == 0).count()));
        routes.put("Message/getMessageAddr", r -> obj("addr", str(r.school(), "message_addr")));
        routes.put("Message/getMessageList", r -> {
            List<JsonObject> l = messages(r.me(), r.s("type", null));
            return obj("count", l.size(), "list", arr(page(l, r.i("page", 1), 10).stream().map(m -> pick(m, "content", "id", "is_del", "is_read", "time", "type")).collect(Collectors.toList())));
        });
        routes.put("Message/clearAllMessage", r -> { messages(r.me(), null).forEach(m -> m.addProperty("is_read", 1)); return true; });
        routes.put("Message/readMessage", r -> {
            JsonObject a = r.me();
            Set<String> want = new HashSet<>(Arrays.asList(r.s("messageIds", "").split(",")));
            boolean any = false;
            for (JsonObject m : messages(a, null)) if (want.contains(str(m, "id"))) { m.addProperty("is_read", 1); any = true; }
            if (!any) throw fail("消息不存在");
            return true;
        });
        // orders
        routes.put("Order/MyOrderList", r -> {
            JsonObject a = r.me();
            int st = r.i("status", 0);
            List<JsonObject> l = where("orders", o -> num(o, "uid") == num(a, "uid") && num(o, "status") == st);
            l.sort(Comparator.comparingLong(o -> -lng(o, "ctime")));
            return arr(page(l, r.i("page", 1), r.i("count", 10)).stream().map(o -> {
                JsonObject x = pick(o, "oid", "oum", "pType", "video_id", "pay", "ctime"), g = goods(o);
                x.addProperty("title", str(g, "video_title") != null ? str(g, "video_title") : str(g, "name"));
                x.addProperty("cover", str(g, "cover"));
                return x;
            }).collect(Collectors.toList()));
        });
        routes.put("Order/OrderList", r -> {
            JsonObject a = r.me(), s = r.school();
            // The legacy list knows unpaid and paid orders only: a cancelled one leaves it (the screen reloads after a cancel).
            List<JsonObject> l = where("orders", o -> num(o, "uid") == num(a, "uid") && num(o, "status") != 99);
            l.sort(Comparator.comparingLong(o -> -lng(o, "ctime")));
            return arr(page(l, r.i("page", 1), 10).stream().map(o -> {
                JsonObject x = pick(o, "oum", "video_id", "pay", "ctime"), g = goods(o);
                x.addProperty("title", str(g, "video_title") != null ? str(g, "video_title") : str(g, "name"));
                x.addProperty("cover", str(g, "cover"));
                x.addProperty("agency_name", str(s, "agency_name"));
                x.addProperty("teacherName", str(LessonApi.teacher(g), "name"));
                x.addProperty("status", num(o, "status") == 0 ? "待支付" : "已支付");   // the legacy list gets the text
                return x;
            }).collect(Collectors.toList()));
        });
        routes.put("Order/CancelOrder", r -> cancel(r.me(), find("orders", "oum", r.s("oid", ""))));
        routes.put("Order/CancelMyOrder", r -> cancel(r.me(), find("orders", "oid", r.s("oid", ""))));
    }

    // ------------------------------------------------------------ accounts

    static JsonObject user(JsonObject a) {
        JsonObject u = pick(a, "uid", "uname", "login", "phone", "userface", "sex", "age", "openid");
        u.addProperty("oauth_token", token(a));
        u.addProperty("oauth_token_secret", secret(a));
        u.add("avatar", obj("real_path", str(a, "userface")));
        u.addProperty("type", "old");
        return u;
    }

    private static JsonObject login(Backend.Req r, JsonObject school, String uname, String pwd) {
        if (uname.trim().isEmpty() || pwd.isEmpty()) throw fail("请输入用户名和密码");
        return ok("登录成功", user(check(school, uname, pwd)));
    }

    static JsonObject check(JsonObject school, String uname, String pwd) {
        for (JsonObject a : list("accounts"))
            if (num(a, "agencyId") == num(school, "agencyId") && (uname.equals(str(a, "login")) || uname.equals(str(a, "phone")))) {
                if (!pwd.equals(str(a, "password"))) break;
                if (num(a, "disabled") == 1) throw fail("账号已被禁用，请联系客服");
                return a;
            }
        throw fail("用户名或密码错误");
    }

    static JsonObject byPhone(JsonObject school, String phone) {
        for (JsonObject a : list("accounts")) if (num(a, "agencyId") == num(school, "agencyId") && phone.equals(str(a, "phone"))) return a;
        return null;
    }

    static JsonObject byOpenid(JsonObject school, String openid) {
        if (openid == null || openid.isEmpty()) return null;
        for (JsonObject a : list("accounts")) if (num(a, "agencyId") == num(school, "agencyId") && openid.equals(str(a, "openid"))) return a;
        return null;
    }

    /** The unionid WeChat gives for a one-time code (see Backend.wechatCode); the code is used up. */
    private static String wechat(String code) {
        JsonObject codes = child(db, "wechat_codes");
        if (codes == null || !codes.has(code)) throw fail("微信授权失败，请重试");
        return codes.remove(code).getAsString();
    }

    static boolean vip(JsonObject a) {
        JsonObject v = a == null ? null : child(a, "vip");
        return v != null && lng(v, "stime") > 0 && (lng(v, "etime") == 0 || lng(v, "etime") > now());
    }

    private static Object set(Backend.Req r, String field, Object value, String error) {
        JsonObject a = r.me();
        if (error != null) throw fail(error);
        a.add(field, GSON.toJsonTree(value));
        return ok("修改成功", null);
    }

    private static Object sendSms(Backend.Req r) {
        JsonObject s = r.school();
        String phone = r.s("phone", "").trim();
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        JsonObject a = byPhone(s, phone);
        if (r.act.equals("getRegPhoneCode") && a != null) throw fail("该手机号已注册");
        if (r.act.equals("phoneGetPwd") && a == null) throw fail("该手机号未注册");
        if (r.act.equals("getBindCode") && a != null) throw fail("该手机号已被其他账号绑定");
        String[] old = sms.get(phone);
        if (old != null && old[1].equals(r.act) && System.currentTimeMillis() - Long.parseLong(old[2]) < 60_000) throw fail("验证码发送过于频繁，请稍后再试");
        sms.put(phone, new String[]{random(6), r.act, String.valueOf(System.currentTimeMillis())});
        return ok("验证码已发送", null);
    }

    /** Checks and uses up the phone's code for that purpose; codes last 10 minutes. */
    private static void useSms(String phone, String act, String code) {
        String[] c = sms.get(phone);
        if (c == null || !c[1].equals(act) || !c[0].equals(code.trim()) || System.currentTimeMillis() - Long.parseLong(c[2]) > 600_000)
            throw fail("验证码错误或已过期");
        sms.remove(phone);
    }

    private static Object regist(Backend.Req r) {
        JsonObject s = r.school();
        String phone = r.s("phone", "").trim(), pwd = r.s("password", "");
        if (num(s, "open_register") == 0) throw fail("该网校未开放注册");
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        if (byPhone(s, phone) != null) throw fail("该手机号已注册");
        if (pwd.length() < 6) throw fail("密码长度不能少于6位");
        useSms(phone, "getRegPhoneCode", r.s("code", ""));
        String openid = r.s("openid", "");
        if (!openid.isEmpty() && byOpenid(s, openid) != null) throw fail("该微信已绑定其他账号");
        JsonObject a = obj("uid", nextId("accounts", "uid"), "agencyId", num(s, "agencyId"), "uname", "用户" + phone.substring(7), "login", phone,
                "phone", phone, "password", pwd, "userface", "http://media.school.example/img/face.png", "sex", 0, "age", 0, "openid", openid,
                "integral", 0, "total_integral", 0, "bought", new JsonArray(), "ctime", now());
        add("accounts", a);
        return ok("注册成功", obj("oauth_token", token(a), "oauth_token_secret", secret(a)));
    }

    private static List<JsonObject> messages(JsonObject a, String type) {
        List<JsonObject> l = where("messages", m -> num(m, "uid") == num(a, "uid") && !"1".equals(str(m, "is_del")) && (type == null || type.equals(str(m, "type"))));
        l.sort(Comparator.comparingLong(m -> -lng(m, "time")));
        return l;
    }

    /** 0 usable, 1 used, 2 expired (CouponFragment's tabs). */
    static int couponState(JsonObject c) { return num(c, "used") == 1 ? 1 : lng(c, "end_time") < now() ? 2 : 0; }

    // ------------------------------------------------------------ orders and payment

    static JsonObject goods(JsonObject o) {
        if ("vip".equals(str(o, "pType"))) {
            for (JsonObject s : list("schools")) for (JsonElement c : ids(s, "vip_cards")) if (num(c.getAsJsonObject(), "id") == num(o, "video_id")) return c.getAsJsonObject();
            return new JsonObject();
        }
        JsonObject l = find("lessons", "id", str(o, "video_id"));
        return l == null ? new JsonObject() : l;
    }

    private static Object cancel(JsonObject a, JsonObject o) {
        if (o == null || num(o, "uid") != num(a, "uid")) throw fail("订单不存在");
        if (num(o, "status") != 0) throw fail("该订单不能取消");
        o.addProperty("status", 99);
        return ok("订单已取消", null);
    }

    /** A new unpaid order for the account (or its open one for the same goods). */
    static JsonObject order(JsonObject a, String type, int id) {
        JsonObject g;
        double price;
        if ("vip".equals(type)) {
            g = null;
            for (JsonElement c : ids(school(str(a, "agencyId")), "vip_cards")) if (num(c.getAsJsonObject(), "id") == id) g = c.getAsJsonObject();
            if (g == null) throw fail("会员卡不存在");
            price = dbl(g, "price");
        } else {
            g = find("lessons", "id", id);
            if (g == null) throw fail("课程不存在");
            if (LessonApi.auth(a, g) == 1) throw fail("您已购买该课程");
            price = dbl(g, "concessional_price") > 0 ? dbl(g, "concessional_price") : dbl(g, "v_price");
            if (price <= 0) throw fail("免费课程无需购买");
            type = str(g, "kind");
        }
        for (JsonObject o : list("orders"))
            if (num(o, "uid") == num(a, "uid") && num(o, "status") == 0 && type.equals(str(o, "pType")) && num(o, "video_id") == id) return o;
        int oid = nextId("orders", "oid");
        JsonObject o = obj("oid", oid, "oum", String.format("%d%06d", now(), oid), "uid", num(a, "uid"), "pType", type, "video_id", id,
                "pay", String.format("%.2f", price), "status", 0, "ctime", now());
        add("orders", o);
        return o;
    }

    static boolean pay(String oum) {
        JsonObject o = find("orders", "oum", oum);
        if (o == null || num(o, "status") != 0) return false;
        JsonObject a = find("accounts", "uid", str(o, "uid"));
        if (a == null) return false;
        o.addProperty("status", 1);
        o.addProperty("ptime", now());
        if ("vip".equals(str(o, "pType"))) {
            JsonObject v = child(a, "vip"), g = goods(o);
            long from = vip(a) && lng(v, "etime") > 0 ? lng(v, "etime") : now();
            a.add("vip", obj("name", str(g, "name"), "stime", v != null && vip(a) ? lng(v, "stime") : now(), "etime", from + 86400L * num(g, "days")));
        } else if (!has(ids(a, "bought"), num(o, "video_id"))) ids(a, "bought").add(num(o, "video_id"));
        return true;
    }

    /** The buy pages (PayActivity: pay.example, project.example; PayActivity2: live.example/h5inapp; the lesson's h5 buy_course): they make unpaid orders, nothing pays. */
    static boolean orderPage(Backend.Req r, HttpExchange x) throws IOException {
        JsonObject a = null, o = null;
        if (r.host.equals("pay.example") && r.seg.length >= 5 && r.seg[0].equals("app") && r.seg[1].equals("videoBuy")) {
            a = find("accounts", "uid", uidOf(r.seg[3], r.seg[4]));
            if (a != null) o = r.seg.length > 5 ? find("orders", "oum", r.seg[5]) : order(a, "video", Integer.parseInt(r.seg[2]));
        } else if (r.host.equals("project.example") && "toOrder".equals(r.q.get("act"))) {
            String tok = r.s("token", ""), sec = r.s("token_secret", "");
            for (JsonObject c : list("accounts"))
                if (token(c).equals(tok) && sec.startsWith(secret(c))) {
                    a = c;
                    String oum = sec.substring(secret(c).length());
                    o = oum.isEmpty() ? order(a, "live", r.i("lid", 0)) : find("orders", "oum", oum);
                }
        } else if (r.host.equals("live.example") && r.path.startsWith("/h5inapp/api/order")) {
            JsonObject out;
            try {
                JsonObject u = r.me();
                out = ok("订单已创建", pick(order(u, r.s("type", "video"), r.i("lesson_id", 0)), "oid", "oum", "pay", "status"));
            } catch (Fail f) {
                out = env(f.code, f.getMessage(), null);
            }
            send(x, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            return true;
        } else if (r.host.equals("live.example") && r.path.startsWith("/h5inapp")) {
            o = find("orders", "oum", r.s("oum", ""));
            a = new JsonObject();
        } else if (r.host.equals("h5.school.example") && r.path.equals("/buy_course") && r.p("pvideoId") != null) {   // LessonDetailActivity's buy page
            try { a = r.user(); } catch (Fail f) { a = null; }
            try { if (a != null) o = order(a, r.s("ptype", "video"), r.i("pvideoId", 0)); } catch (Fail f) { o = null; }
        } else return false;
        String body = a == null ? "<p>登录已过期，请重新登录</p>" : o == null ? "<p>收银台：请选择要购买的课程</p>"
                : "<p id=\"oum\">订单号：" + str(o, "oum") + "</p><p>金额：￥" + str(o, "pay") + "</p><p id=\"status\">"
                + (num(o, "status") == 1 ? "已支付" : num(o, "status") == 99 ? "已取消" : "待支付") + "</p><p>暂不支持在线支付</p>";
        send(x, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>收银台</title></head><body><h1>收银台</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        return true;
    }

    private static String uidOf(String tok, String sec) {
        for (JsonObject c : list("accounts")) if (token(c).equals(tok) && secret(c).equals(sec)) return str(c, "uid");
        return "-1";
    }
}
