/*
 * Routes each request through handle. Only start, SMS and sign-in work without a signed-in uid.
 * For other calls, handle marks the caller active and takes any posx/posy sent. Until the profile
 * has nick, sex and birthday, it lets through only sign, upload and profile calls. It then
 * dispatches on the path. Each endpoint reads parameters through Req, changes the maps and lists
 * held here, and returns a LinkedHashMap of answer fields, usually with result and desc; refusals
 * are thrown as Fail with a code and message. Profile and group changes are pushed to EMClient as
 * they happen. seed fills the starting data, and snapshot, postsOf and groupMembers expose state
 * to other classes in the package.
 */
package com.hyphenate.easeim.stubserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMUserInfo;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The state and the endpoints of the backend stand-in (see {@link StubServer}): users signed in by
 * phone and SMS code, profiles, posts with comments, likes and rewards, follows, fans, visitors,
 * blacklists, groups, notices, guard gifts, prices, real-name data, complaints, coins and payment
 * orders, all in memory. Callers hold the lock on this object. Field names of the answers are the
 * ones the app's beans (databean/) read.
 */
class Backend {
    /**
     * Milliseconds in a day, 86,400,000, which still fits in an int. Multiplying it by a day count
     * must be done in long: 365 * DAY as int would be about 31.5 billion and overflow. That is why
     * the callers use Long.parseLong(...) * DAY or 6L * DAY.
     */
    static final int DAY = 24 * 3600 * 1000;
    /**
     * WECHAT_FEE is the coins charged once to see a user's WeChat number, and VIDEO_FEE the coins
     * charged once per video post. FREE_FOLLOWS is how many users a non-member may follow.
     */
    static final int WECHAT_FEE = 10, VIDEO_FEE = 10, FREE_FOLLOWS = 30;
    /** Guard gifts: type, name, coins, days of membership they give. */
    static final String[][] GUARDS = {{"1", "一周", "70", "7"}, {"2", "一月", "240", "30"}, {"3", "一年", "2000", "365"}};
    /** Products: id, name, price (yuan), coins given, membership days (0 for a coin pack), discount. */
    static final String[][] PRODUCTS = {{"m1", "月度会员", "30", "0", "30", "首月体验"}, {"m3", "季度会员", "78", "60", "90", "约0.87元/天"},
            {"m12", "年度会员", "198", "300", "365", "约0.54元/天"}, {"c60", "60", "6", "60", "0", ""},
            {"c300", "300", "30", "300", "0", ""}, {"c980", "980", "98", "980", "0", ""}};

    /**
     * A refusal carried back to the caller as a code plus message. The codes used here are 400 for
     * bad input, 106 not signed in, 107 balance too low, 108 profile incomplete, 110 members only
     * and 404 unknown path.
     */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String info) {
            super(info);
            this.code = code;
        }
    }

    /**
     * An uploaded file's name and bytes; upload rejects a missing Upload or an empty byte array.
     */
    static class Upload {
        final String fileName;
        final byte[] data;

        Upload(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    /**
     * One request: path, parameters, an optional upload, and the uid and session id the caller
     * resolved. handle fills me with the signed-in user. signIn replaces sid with the new session
     * and signOff sets it to null.
     */
    static class Req {
        final String path;
        final Map<String, String> params;
        final Upload upload;
        User me;
        String uid, sid;

        Req(String path, Map<String, String> params, Upload upload, String uid, String sid) {
            this.path = path;
            this.params = params;
            this.upload = upload;
            this.uid = uid;
            this.sid = sid;
        }

        /**
         * A missing parameter reads as an empty string, never null, so callers can use isEmpty,
         * trim and equals on the result without a null check.
         */
        String p(String key) {
            return params.getOrDefault(key, "");
        }

        /**
         * Trims first, so a parameter of only spaces counts as missing and fails with 400 naming
         * the key.
         */
        String need(String key) {
            String v = p(key).trim();
            if (v.isEmpty()) {
                throw new Fail(400, "缺少参数" + key);
            }
            return v;
        }

        /**
         * Falls back to dflt for a missing or non-numeric value: "" or "abc" give dflt, while " 3
         * " gives 3 because of the trim.
         */
        int num(String key, int dflt) {
            try {
                return Integer.parseInt(p(key).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }

    /**
     * String fields start as "" so that complete(), the list filters and the answer maps can test
     * isEmpty. follows, blacklist and visitors map another user's id to the time in milliseconds
     * of that relation. setup holds the price settings as strings.
     */
    static class User {
        String id, mobile, nick = "", avatar = "", sex = "", birthday = "", job = "", city = "", wechatNo = "",
                audioIntro = "", textIntro = "", videoAuthen = "", weight = "", height = "", education = "",
                syncPosts = "", realname = "", idcard = "", posx = "", posy = "";
        List<String> album = new ArrayList<>();
        int coins, label, videoAuthenStatus, realStatus;
        long memberUntil, ctime, active;
        final Map<String, Object> setup = new LinkedHashMap<>();
        final Map<String, Long> follows = new LinkedHashMap<>(), blacklist = new LinkedHashMap<>(), visitors = new LinkedHashMap<>();
        final java.util.Set<String> paidWechat = new java.util.HashSet<>(), paidVideos = new java.util.HashSet<>();
        final List<Map<String, Object>> coinLog = new ArrayList<>(), notices = new ArrayList<>();

        /**
         * A member while memberUntil lies in the future; 0 means never a member.
         */
        boolean vip() {
            return memberUntil > System.currentTimeMillis();
        }

        /**
         * handle refuses most paths with 108 until these three fields are set.
         */
        boolean complete() {
            return !nick.isEmpty() && !sex.isEmpty() && !birthday.isEmpty();
        }
    }

    /**
     * likes maps a user id to the like time, so each user counts once. Comments are added at index
     * 0, newest first, each holding uid, content and time.
     */
    static class Post {
        String id, uid, content = "", audioUrl = "", videoUrl = "", videoPic = "", duration = "", city = "", address = "";
        int kind; // 1 picture/text, 2 voice, 3 video
        long ctime;
        int rewards;
        List<String> photos = new ArrayList<>();
        final Map<String, Long> likes = new LinkedHashMap<>();
        final List<Map<String, Object>> comments = new ArrayList<>();
    }

    /**
     * Groups are keyed by hxId. members maps a uid to the join time, and fee is the coins charged
     * to join.
     */
    static class Group {
        String hxId, name, intro, avatar, city, owner;
        int fee;
        boolean vipOnly;
        final Map<String, Long> members = new LinkedHashMap<>();
    }

    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    /**
     * sessions maps a session id to a uid, stored as "" for a session without a user. smsCodes
     * keeps only the last code sent to each mobile.
     */
    final Map<String, String> sessions = new HashMap<>(), smsCodes = new HashMap<>();
    /**
     * Uploaded and seeded files, keyed as store builds the key ("7-avatar10001.png").
     */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Post> posts = new LinkedHashMap<>();
    final Map<String, Group> groups = new LinkedHashMap<>();
    final List<Map<String, Object>> complaints = new ArrayList<>(), orders = new ArrayList<>(), guards = new ArrayList<>();
    final List<Map<String, Object>> categories = new ArrayList<>(), quizzes = new ArrayList<>();
    private String base;
    /**
     * User ids count from 10001, so the six seeded people become 10001 to 10006. The seed tables
     * refer to them by those ids, and post ids 1 to 6 follow the same pattern.
     */
    private int nextUser = 10001, nextPost = 1, nextFile = 1;

    Object handle(Req r) {
        String path = r.path;
        // Only these three paths work without a session user.
        boolean open = path.equals("start/start") || path.equals("sms/sendSms") || path.equals("sign/signIn");
        if (!open) {
            // A uid whose account was deleted is no longer in users, so it gets 106 like a missing
            // session.
            if (r.uid == null || !users.containsKey(r.uid)) {
                throw new Fail(106, "请先登录");
            }
            r.me = users.get(r.uid);
            // Every authenticated call refreshes active, which the active list and the recommend
            // order sort by.
            r.me.active = System.currentTimeMillis();
            // The position is updated only when both coordinates are sent, so a lone posx never
            // overwrites the stored pair.
            if (!r.p("posx").isEmpty() && !r.p("posy").isEmpty()) {
                r.me.posx = r.p("posx");
                r.me.posy = r.p("posy");
            }
            // Sign-in, uploads and the profile edit calls stay open before the profile is
            // complete, so a new user can fill in the profile and upload an avatar first.
            boolean profileCall = path.startsWith("sign/") || path.startsWith("upload/")
                    || path.equals("my/getEditInfo") || path.equals("my/submitInfo");
            if (!profileCall && !r.me.complete()) {
                throw new Fail(108, "请先完善资料");
            }
        }
        switch (path) {
            case "start/start": return ok("");
            case "sms/sendSms": return sendSms(r);
            case "sign/signIn": return signIn(r);
            case "sign/signoff": return signOff(r, false);
            case "sign/logoff": return signOff(r, true);
            case "my/getEditInfo": return map("uInfo", editInfo(r.me));
            case "my/submitInfo": return submitInfo(r);
            case "my/getMyHomepage": return myHomepage(r.me);
            case "my/syncPosition": return syncPosition(r);
            case "my/getUserHomepage": return userHomepage(r);
            case "firstpage/getActiveList": case "firstpage/getRecommendList":
            case "firstpage/getNewList": case "firstpage/getSuitableList": return userList(r);
            case "my/getFollows": return relationList(r, r.me.follows);
            // vipOnly throws 110 for non-members before the list is built; for members it returns
            // r.me, whose visitors are listed.
            case "my/getVisitors": return relationList(r, vipOnly(r, "开通会员后可查看访客").visitors);
            // Fans are computed on demand by scanning every user's follows for the caller's id.
            case "square/getFansList": return relationList(r, fans(vipOnly(r, "开通会员后可查看粉丝").id));
            case "my/getBlacklists": return relationList(r, r.me.blacklist);
            case "firstpage/addFollow": return follow(r, true);
            case "firstpage/cancelFollow": return follow(r, false);
            case "my/addBlacklist": return blacklist(r, true);
            case "my/deleteBlacklist": return blacklist(r, false);
            case "my/getWechatNo": return wechatNo(r);
            case "my/giveMemberInit": return guardTypes();
            case "my/giveMember": return giveGuard(r);
            case "my/getReceiveMemberList": return guardList(r, "to", "from");
            case "my/getGiveMemberList": return guardList(r, "from", "to");
            case "my/addComplaint": return complain(r);
            case "my/submitRealAuthen": return realAuthen(r);
            case "my/getCoinList": return map("list", r.me.coinLog);
            case "square/getPostsList": return postList(r);
            case "square/getUserPostsList": case "my/getPostsList": return userPosts(r);
            case "square/getPostsInfo": return map("postsInfo", postJson(post(r.need("id")), r.me));
            // Any signed-in user with a complete profile (checked above) may publish.
            case "square/initAddPosts": return ok("");
            case "square/addPicPosts": case "square/addAudioPosts": case "square/addVideoPosts": return addPost(r);
            case "square/delPosts": return delPost(r);
            case "square/addPraise": return praise(r);
            case "square/addReward": return reward(r);
            case "square/playVideoPosts": return playVideo(r);
            case "square/getCommentList": return commentList(r);
            case "square/addComment": return addComment(r);
            case "square/getCategoryList": return map("source_list", categories);
            case "square/getQuizList": return quizList(r);
            case "message/getQueryList": return noticeList(r);
            case "upload/addImage": case "upload/addAudio": case "upload/addVideo": return upload(r);
            case "iospay/getProducts": return products();
            case "pay/wxpayInit": case "pay/alipayInit": return payInit(r);
            case "pay/payRes": return payRes(r);
            // The same bounds setPrice enforces: 1 to 20 coins, or 1 to 50 for members.
            case "setup/getPrices": return map("minNum", 1, "maxNum", r.me.vip() ? 50 : 20);
            // A copy, so the answer map cannot change the stored settings.
            case "setup/queryMySetup": return new LinkedHashMap<>(r.me.setup);
            case "setup/addChatPrice": return setPrice(r);
            case "group/hots": return groupHots(r);
            case "group/joinInit": return joinInit(r);
            case "group/join": return joinGroup(r);
            case "group/goinInit": return intoGroup(r);
            case "group/signout": return leaveGroup(r);
            case "group/getMyList": return myGroups(r);
            case "my/imSyncContent": return chatMessage(r);
            case "group/contentSync": return groupMessage(r);
            default: throw new Fail(404, "接口不存在: " + path);
        }
    }

    // ---- sign-in and sessions ----

    String newSession(String uid) {
        // 32 hex characters from a random UUID with the dashes removed. A null uid is stored as
        // "", giving a session that belongs to nobody.
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, uid == null ? "" : uid);
        return sid;
    }

    private Object sendSms(Req r) {
        // The mobile must be 11 digits starting with 1, for example 13800000001.
        String mobile = r.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail(400, "手机号格式错误");
        }
        // Zero-padded to six digits, so a draw of 42 becomes "000042". A new code replaces any
        // earlier one for the same mobile.
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(mobile, code);
        // No SMS is sent; the code only appears in the server log.
        StubServer.log("SMS code for " + mobile + ": " + code);
        return ok("验证码已发送");
    }

    private Object signIn(Req r) {
        String mobile = r.need("mobile");
        String code = smsCodes.get(mobile);
        // A wrong or missing code is answered with result 0 instead of a thrown Fail, so the app
        // shows desc.
        if (code == null || !code.equals(r.p("vcode").trim())) {
            return map("result", 0, "desc", "验证码错误", "showStatus", 0, "uid", "");
        }
        // The code is removed once used, so it cannot sign in a second time.
        smsCodes.remove(mobile);
        // uidOf returns null for an unknown mobile and users.get(null) gives null, which leads to
        // creating the account with a welcome notice.
        User u = users.get(uidOf(mobile));
        if (u == null) {
            u = newUser(mobile);
            notice(u, 1, 0, null, "", "", "欢迎加入，完善资料后就能认识更多朋友");
        }
        // The session this request came with is dropped before the new one is made.
        if (r.sid != null) {
            sessions.remove(r.sid);
        }
        r.sid = newSession(u.id);
        u.active = System.currentTimeMillis();
        // showStatus 1 tells the app the profile is already complete.
        return map("result", 1, "desc", "登录成功", "showStatus", u.complete() ? 1 : 0, "uid", u.id);
    }

    private Object signOff(Req r, boolean deleteAccount) {
        // Removes every session of this user, not only the one used for this request.
        sessions.values().removeIf(r.uid::equals);
        r.sid = null;
        // Deleting the account removes the user, their posts, their entries in everyone's follows,
        // blacklist and visitors, and their group memberships. Each group is pushed to the IM
        // service again. Their comments and likes stay on other posts, and commentList shows a
        // missing author as 已注销.
        if (deleteAccount) {
            users.remove(r.uid);
            posts.values().removeIf(p -> p.uid.equals(r.uid));
            for (User u : users.values()) {
                u.follows.remove(r.uid);
                u.blacklist.remove(r.uid);
                u.visitors.remove(r.uid);
            }
            for (Group g : groups.values()) {
                g.members.remove(r.uid);
                imGroup(g);
            }
            return ok("账号已注销");
        }
        return ok("已退出登录");
    }

    String uidOf(String mobile) {
        // Linear scan over all users; null when no user has this mobile.
        return users.values().stream().filter(u -> mobile.equals(u.mobile)).map(u -> u.id).findFirst().orElse(null);
    }

    User user(String uid) {
        // Throws IllegalArgumentException rather than Fail; snapshot uses it to look up users.
        User u = users.get(uid);
        if (u == null) {
            throw new IllegalArgumentException("no user " + uid);
        }
        return u;
    }

    private User newUser(String mobile) {
        // The default setup puts every price at "0", so chatMessage finds a parseable chatPrice
        // for every user. The user is published to the IM service as soon as it exists.
        User u = new User();
        u.id = String.valueOf(nextUser++);
        u.mobile = mobile;
        u.ctime = u.active = System.currentTimeMillis();
        u.setup.putAll(map("suitableStatus", "0", "chatPrice", "0", "audioStatus", "0", "videoStatus", "0", "audioPrice", "0", "videoPrice", "0"));
        users.put(u.id, u);
        imUser(u);
        return u;
    }

    // ---- profile ----

    /** The profile fields getEditInfo returns and submitInfo writes (EditUserInfo.UInfoDTO), all strings but album. */
    static final String[] PROFILE = {"nick", "avatar", "sex", "birthday", "job", "city", "wechatNo", "audioIntro", "textIntro",
            "videoAuthen", "weight", "height", "education"};

    private Map<String, Object> editInfo(User u) {
        // Reads each PROFILE field through reflection. The album list is put in as is, not copied.
        Map<String, Object> info = new LinkedHashMap<>();
        for (String f : PROFILE) {
            info.put(f, field(u, f, null));
        }
        info.put("album", u.album);
        return info;
    }

    /** Reads a profile field of u, or sets it when value is not null. */
    private static Object field(User u, String name, String value) {
        // Each name must be an exact field name of User, otherwise the reflective lookup fails and
        // becomes IllegalStateException. A null value only reads the field.
        try {
            java.lang.reflect.Field f = User.class.getDeclaredField(name);
            if (value != null) {
                f.set(u, value);
            }
            return f.get(u);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object submitInfo(Req r) {
        User u = r.me;
        Map<String, String> p = r.params;
        // The birthday is checked before anything is written, so a malformed or impossible date
        // such as 1998-02-30 fails with 400 and changes nothing.
        if (p.containsKey("birthday")) {
            parseDate(p.get("birthday"));
        }
        if (p.containsKey("album")) {
            try {
                // The album must be a JSON list of strings. Bad JSON, or the literal null which
                // gson returns as null, throws and is reported as 400.
                u.album = new ArrayList<>(Objects.requireNonNull(gson.<List<String>>fromJson(p.get("album"), new TypeToken<List<String>>() {
                }.getType())));
            } catch (RuntimeException e) {
                throw new Fail(400, "相册格式错误");
            }
        }
        // The sex can only be set while empty and only to "1" or "2"; any other value is ignored.
        if (u.sex.isEmpty() && ("1".equals(p.get("sex")) || "2".equals(p.get("sex")))) {
            u.sex = p.get("sex"); // the app says the sex cannot be changed once set
        }
        // Sending a different video puts verification back to status 2, waiting for review.
        if (p.containsKey("videoAuthen") && !p.get("videoAuthen").equals(u.videoAuthen)) {
            u.videoAuthen = p.get("videoAuthen");
            u.videoAuthenStatus = 2; // waiting for review
        }
        for (String f : PROFILE) {
            if (!f.equals("sex") && !f.equals("videoAuthen")) {
                // p.get returns null for an absent key, and field then only reads, leaving the
                // stored value unchanged.
                field(u, f, p.get(f)); // an absent key keeps the stored value (the app drops empty values)
            }
        }
        u.syncPosts = p.getOrDefault("syncPosts", u.syncPosts);
        // Republished so the IM screens show the new nickname and avatar.
        imUser(u);
        return ok("保存成功");
    }

    /** Where the app found itself: posx/posy (the general handling above keeps them) are required here. */
    private Object syncPosition(Req r) {
        r.me.posx = r.need("posx");
        r.me.posy = r.need("posy");
        return ok("");
    }

    private Object myHomepage(User u) {
        // amount and balance both give the coin count as a string. memberTime is the day
        // membership ends, and empty for non-members.
        Map<String, Object> info = map("nick", u.nick, "textIntro", u.textIntro, "amount", String.valueOf(u.coins), "avatar", u.avatar,
                "memberStatus", u.vip() ? "1" : "0", "memberTime", u.vip() ? day(u.memberUntil) : "",
                "videoAuthenStatus", u.videoAuthenStatus, "realStatus", u.realStatus);
        return map("uInfo", info, "balance", String.valueOf(u.coins));
    }

    private Object userHomepage(Req r) {
        // other fails with 400 for an unknown id.
        User u = other(r.need("id"));
        // Viewing your own page records no visit. For others the entry is removed and put back,
        // which moves it to the end of the map and refreshes its time.
        if (u != r.me) {
            u.visitors.remove(r.uid);
            u.visitors.put(r.uid, System.currentTimeMillis());
        }
        Map<String, Object> info = map("id", u.id, "nick", u.nick, "avatar", u.avatar, "memberStatus", u.vip() ? "1" : "0",
                "label", u.label, "sex", sexOf(u), "textIntro", u.textIntro, "age", age(u), "constellation", constellation(u),
                "cityName", u.city, "showWechatNo", showWechat(r.me, u), "album", u.album);
        // At most the 20 newest posts of that user.
        List<Object> list = postsWhere(p -> p.uid.equals(u.id)).stream().limit(20).map(p -> postJson(p, r.me)).collect(Collectors.toList());
        return map("uInfo", info, "followStatus", r.me.follows.containsKey(u.id) ? "1" : "0", "postsList", list);
    }

    private Object realAuthen(Req r) {
        // The id number is upper-cased first, so a trailing lowercase x is accepted.
        String name = r.p("realname").trim(), id = r.p("idcard").trim().toUpperCase(Locale.ROOT);
        // Checks run in order: video verification must be done or pending, real-name data must not
        // be done or pending, then the name and an 18-character number (17 digits plus a digit or
        // X). Each failure answers result 0 instead of throwing.
        if (r.me.videoAuthenStatus != 1 && r.me.videoAuthenStatus != 2) {
            return map("result", 0, "desc", "请先完成真人认证");
        }
        if (r.me.realStatus == 1 || r.me.realStatus == 2) {
            return map("result", 0, "desc", r.me.realStatus == 1 ? "已完成实名认证" : "实名认证审核中");
        }
        if (name.isEmpty() || !id.matches("\\d{17}[\\dX]")) {
            return map("result", 0, "desc", name.isEmpty() ? "请填写真实姓名" : "身份证号格式错误");
        }
        r.me.realname = name;
        r.me.idcard = id;
        // Status 2 means waiting for review.
        r.me.realStatus = 2;
        return map("result", 1, "desc", "提交成功，请等待审核");
    }

    private Object complain(Req r) {
        // The reported user must exist, and either content or explain must hold more than
        // whitespace.
        User to = other(r.need("toUid"));
        if (r.p("content").isBlank() && r.p("explain").isBlank()) {
            throw new Fail(400, "请填写举报内容");
        }
        List<String> photos = r.p("photos").isEmpty() ? new ArrayList<>() : gson.fromJson(r.p("photos"), new TypeToken<List<String>>() {
        }.getType());
        // Inserted at index 0, newest report first.
        complaints.add(0, map("from", r.uid, "toUid", to.id, "content", r.p("content"), "explain", r.p("explain"),
                "photos", photos, "ctime", time(System.currentTimeMillis())));
        return ok("举报已提交");
    }

    // ---- other users and relations ----

    private User other(String uid) {
        // Unknown ids fail with 400, unlike user(), which throws IllegalArgumentException.
        User u = users.get(uid);
        if (u == null) {
            throw new Fail(400, "用户不存在");
        }
        return u;
    }

    private User vipOnly(Req r, String info) {
        // Returns the caller so the call can be chained, as in vipOnly(...).visitors.
        if (!r.me.vip()) {
            throw new Fail(110, info);
        }
        return r.me;
    }

    private boolean blocked(User a, User b) {
        // Blocking works in both directions: either user's blacklist hides the other.
        return a.blacklist.containsKey(b.id) || b.blacklist.containsKey(a.id);
    }

    private Map<String, Long> fans(String uid) {
        // The time recorded is when each fan followed uid; relationList sorts by it.
        Map<String, Long> fans = new LinkedHashMap<>();
        users.values().stream().filter(u -> u.follows.containsKey(uid)).forEach(u -> fans.put(u.id, u.follows.get(uid)));
        return fans;
    }

    /** The users of a relation, most recent first. */
    private Object relationList(Req r, Map<String, Long> relation) {
        // Ids whose user no longer exists are dropped, then ten per page by default.
        List<User> list = relation.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed())
                .map(e -> users.get(e.getKey())).filter(Objects::nonNull).collect(Collectors.toList());
        return map("list", page(list, r, 10).stream().map(u -> card(u, r.me)).collect(Collectors.toList()));
    }

    private Object userList(Req r) {
        User me = r.me;
        // Always excluded: the caller, users with an incomplete profile, and anyone blocked in
        // either direction.
        Predicate<User> keep = u -> u != me && u.complete() && !blocked(me, u);
        String sex = r.p("sex"), sameCity = r.p("sameCity"), real = r.p("isReal"), wechat = r.p("isWechatNo");
        // Optional filters. sex must match exactly when given. sameCity=1 needs the caller's city
        // set and equal. isReal=1 needs label 2 or a completed real-name check. isWechatNo=1 needs
        // a WeChat number.
        keep = keep.and(u -> sex.isEmpty() || sex.equals(u.sex))
                .and(u -> !"1".equals(sameCity) || (!me.city.isEmpty() && me.city.equals(u.city)))
                .and(u -> !"1".equals(real) || u.label == 2 || u.realStatus == 1)
                .and(u -> !"1".equals(wechat) || !u.wechatNo.isEmpty());
        Comparator<User> order;
        switch (r.path) {
            case "firstpage/getActiveList": order = Comparator.comparingLong((User u) -> -u.active); break;
            case "firstpage/getNewList": order = Comparator.comparingLong((User u) -> -u.ctime); break;
            case "firstpage/getRecommendList": // the home tab 同城
                keep = keep.and(u -> !me.city.isEmpty() && me.city.equals(u.city));
                // Members score 2 and labelled users 1, negated so the higher score sorts first. A
                // labelled member (-3) comes before a member (-2), and ties go to the most
                // recently active.
                order = Comparator.comparingInt((User u) -> -(u.vip() ? 2 : 0) - (u.label > 0 ? 1 : 0)).thenComparingLong(u -> -u.active);
                break;
            default:
                // The suitable list, the default case, shows only the other sex when the caller's
                // sex is set, nearest first. Users without a position get Double.MAX_VALUE and
                // sort last.
                keep = keep.and(u -> me.sex.isEmpty() || !me.sex.equals(u.sex));
                order = Comparator.comparingDouble((User u) -> distanceKm(me, u) < 0 ? Double.MAX_VALUE : distanceKm(me, u));
        }
        List<User> all = users.values().stream().filter(keep).sorted(order).collect(Collectors.toList());
        // total counts every match before paging.
        return map("total", all.size(), "list", page(all, r, 10).stream().map(u -> card(u, me)).collect(Collectors.toList()));
    }

    /** A user row (GirlsShowItemBean / MineUserBean). */
    private Map<String, Object> card(User u, User viewer) {
        // distance is empty when either position is unknown or the viewer looks at their own row.
        return map("id", u.id, "nick", u.nick, "age", age(u), "constellation", constellation(u), "cityName", u.city,
                "distance", distance(viewer, u), "textIntro", u.textIntro, "label", u.label, "sex", sexOf(u),
                "avatar", u.avatar, "memberStatus", u.vip() ? 1 : 0, "album", u.album);
    }

    private Object follow(Req r, boolean add) {
        User to = other(r.need("fuid"));
        // Unfollowing an id that is not followed still reports success.
        if (!add) {
            r.me.follows.remove(to.id);
            return map("result", 1, "desc", "已取消关注");
        }
        if (to == r.me) {
            throw new Fail(400, "不能关注自己");
        }
        if (to.blacklist.containsKey(r.uid)) {
            throw new Fail(400, "对方已将你拉黑");
        }
        // Following again keeps the first follow time and sends no second notice. The FREE_FOLLOWS
        // limit applies only to new follows by non-members, so the 31st follow fails with 110.
        if (!r.me.follows.containsKey(to.id)) {
            if (!r.me.vip() && r.me.follows.size() >= FREE_FOLLOWS) {
                throw new Fail(110, "开通会员后关注不限");
            }
            r.me.follows.put(to.id, System.currentTimeMillis());
            notice(to, 2, 1, r.me, r.me.id, "", "");
        }
        return map("result", 1, "desc", "关注成功");
    }

    private Object blacklist(Req r, boolean add) {
        User to = other(r.need("toUid"));
        // Blocking someone also drops the caller's follow of them. Their follow of the caller
        // stays, but blocked() hides the pair from each other's lists.
        if (add && to != r.me) {
            r.me.blacklist.put(to.id, System.currentTimeMillis());
            r.me.follows.remove(to.id);
        } else {
            r.me.blacklist.remove(to.id);
        }
        return ok(add ? "已加入黑名单" : "已移出黑名单");
    }

    private String showWechat(User viewer, User u) {
        // "0" means there is no number, "2" visible (one's own or already paid for), "1" hidden
        // but available for WECHAT_FEE.
        return u.wechatNo.isEmpty() ? "0" : viewer == u || viewer.paidWechat.contains(u.id) ? "2" : "1";
    }

    private Object wechatNo(Req r) {
        User to = other(r.need("toUid"));
        // Only a "1" answer charges. A user without a number answers "" for free, and paid or own
        // numbers are never charged again.
        if ("1".equals(showWechat(r.me, to))) {
            pay(r.me, WECHAT_FEE, "查看" + to.nick + "的微信号");
            r.me.paidWechat.add(to.id);
        }
        return map("wechatNo", to.wechatNo);
    }

    // ---- coins, guards, products, payments ----

    private void pay(User u, int coins, String what) {
        // Fails with 107 before any change, so pay never takes the balance below zero.
        if (u.coins < coins) {
            throw new Fail(107, "余额不足");
        }
        coinLog(u, -coins, what);
    }

    private void coinLog(User u, int delta, String what) {
        // The log is newest first. num carries a plus sign for income: +10 shows "+10" and -10
        // shows "-10".
        u.coins += delta;
        u.coinLog.add(0, map("num", (delta > 0 ? "+" : "") + delta, "curNum", String.valueOf(u.coins), "date",
                time(System.currentTimeMillis()), "content", what));
    }

    private Object guardTypes() {
        List<Object> list = new ArrayList<>();
        for (String[] g : GUARDS) {
            list.add(map("type", g[0], "name", g[1], "amount", g[2]));
        }
        return map("memberTypeList", list);
    }

    private Object giveGuard(Req r) {
        User to = other(r.need("toUid"));
        // The type must be one of the GUARDS ids. The checks run in order: receiver exists, type
        // exists, not oneself, then payment.
        String[] g = java.util.Arrays.stream(GUARDS).filter(x -> x[0].equals(r.p("type"))).findFirst()
                .orElseThrow(() -> new Fail(400, "守护类型不存在"));
        if (to == r.me) {
            throw new Fail(400, "不能守护自己");
        }
        pay(r.me, Integer.parseInt(g[2]), "赠送" + to.nick + "守护" + g[1]);
        long now = System.currentTimeMillis();
        // Extends from whichever is later, now or the current end: a member until now+3 days given
        // a one-week guard is a member until now+10 days.
        to.memberUntil = Math.max(to.memberUntil, now) + Long.parseLong(g[3]) * DAY;
        imUser(to);
        // until records now plus the guard's days, not the receiver's extended end; guardList
        // reads it for guardStatus.
        guards.add(0, map("from", r.uid, "to", to.id, "type", g[0], "ctime", now, "until", now + Long.parseLong(g[3]) * DAY));
        notice(to, 1, 1, r.me, r.me.id, "", r.me.nick + "送了你守护" + g[1]);
        return map("result", 1, "desc", "赠送成功");
    }

    private Object guardList(Req r, String mine, String theirs) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : guards) {
            // mine is the caller's side of the record and theirs the user shown. The received list
            // reads "to" as mine and shows the "from" user, and the given list the reverse.
            User u = users.get((String) g.get(theirs));
            if (r.uid.equals(g.get(mine)) && u != null) {
                rows.add(map("id", u.id, "nick", u.nick, "textIntro", u.textIntro, "avatar", u.avatar,
                        "memberStatus", u.vip() ? "1" : "0", "guardStatus", (Long) g.get("until") > System.currentTimeMillis() ? "1" : "0"));
            }
        }
        // total counts all matching rows before paging.
        return map("total", rows.size(), "list", page(rows, r, 10));
    }

    private Object products() {
        List<Object> members = new ArrayList<>(), coins = new ArrayList<>();
        for (String[] p : PRODUCTS) {
            // Ids starting with m are memberships, listed with their coin bonus from column 3. The
            // rest are coin packs with id, name and price only.
            if (p[0].startsWith("m")) {
                members.add(map("id", p[0], "name", p[1], "price", p[2], "coinNum", Integer.parseInt(p[3]), "discount", p[5]));
            } else {
                coins.add(map("id", p[0], "name", p[1], "price", p[2]));
            }
        }
        return map("memberList", members, "coinList", coins);
    }

    private Object payInit(Req r) {
        String[] product = java.util.Arrays.stream(PRODUCTS).filter(x -> x[0].equals(r.p("id"))).findFirst()
                .orElseThrow(() -> new Fail(400, "商品不存在"));
        // "T", the current milliseconds, then four random digits, zero-padded.
        String tradeId = "T" + System.currentTimeMillis() + String.format("%04d", random.nextInt(10000));
        boolean wx = r.path.equals("pay/wxpayInit");
        // Each order starts as unpaid, with no report yet.
        orders.add(map("tradeId", tradeId, "uid", r.uid, "productId", product[0], "price", product[2],
                "channel", wx ? "wxpay" : "alipay", "status", "unpaid", "reported", ""));
        String nonce = UUID.randomUUID().toString().replace("-", "");
        if (wx) {
            Map<String, Object> info = map("appid", "wx-stub-app", "partnerid", "stub-partner", "prepayid", "wx" + tradeId,
                    "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The signature is SHA-1 over the map's toString plus &key= and COMMON_KEY, so it
            // depends on the insertion order of the fields above.
            info.put("sign", sha1(info.toString() + "&key=" + StubServer.COMMON_KEY));
            return map("payInfo", info, "tradeId", tradeId);
        }
        String biz = gson.toJson(map("out_trade_no", tradeId, "total_amount", product[2], "subject", product[1]));
        // The Alipay order string embeds the business fields as JSON and is signed the same way,
        // with the sign appended as the last field.
        String order = "app_id=stub-app&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay&nonce=" + nonce;
        return map("payInfo", order + "&sign=" + sha1(order + "&key=" + StubServer.COMMON_KEY), "tradeId", tradeId);
    }

    private Object payRes(Req r) {
        // The trade id must belong to the caller, so another user's trade id gives 400 like an
        // unknown one.
        Map<String, Object> order = orders.stream().filter(o -> o.get("tradeId").equals(r.p("tradeId")) && o.get("uid").equals(r.uid))
                .findFirst().orElseThrow(() -> new Fail(400, "订单不存在"));
        // The app reports what its payment SDK said; only the payment provider could confirm it, and none is here.
        order.put("reported", "reported " + time(System.currentTimeMillis()));
        return map("result", "paid".equals(order.get("status")) ? 1 : 0, "desc", "订单未支付");
    }

    private Object setPrice(Req r) {
        // Keeps the first run of digits: "¥15/分钟" becomes "15". A value without digits does not
        // match and comes back unchanged, failing the digit test below.
        String digits = r.p("price").replaceFirst("^\\D*(\\d+).*$", "$1");
        int max = r.me.vip() ? 50 : 20;
        if (!digits.matches("\\d+") || Integer.parseInt(digits) < 1 || Integer.parseInt(digits) > max) {
            throw new Fail(400, "价格需在1到" + max + "之间");
        }
        // type 2 sets the voice price, 3 the video price, and anything else the chat price.
        String key = "2".equals(r.p("type")) ? "audioPrice" : "3".equals(r.p("type")) ? "videoPrice" : "chatPrice";
        // Stored without leading zeros: "007" is saved as "7".
        r.me.setup.put(key, String.valueOf(Integer.parseInt(digits)));
        return ok("设置成功");
    }

    // ---- posts ----

    private List<Post> postsWhere(Predicate<Post> keep) {
        // Posts whose author no longer exists are skipped, so later lookups of the author never
        // get null. Newest first.
        return posts.values().stream().filter(p -> users.containsKey(p.uid)).filter(keep)
                .sorted(Comparator.comparingLong((Post p) -> -p.ctime)).collect(Collectors.toList());
    }

    private Post post(String id) {
        // A post whose author was deleted is treated as missing.
        Post p = posts.get(id);
        if (p == null || !users.containsKey(p.uid)) {
            throw new Fail(400, "动态不存在");
        }
        return p;
    }

    /** A post as PostBean / PostDetailBean.PostsInfoDTO / UserPageBean.PostsListDTO read it. */
    private Map<String, Object> postJson(Post p, User viewer) {
        // itemType is 2 for voice and 3 for video. A picture post is 1 with more than one photo
        // and 0 with one or none. The counts are sent as strings, and wechatNo is only added when
        // the viewer may see it.
        User a = users.get(p.uid);
        Map<String, Object> author = map("id", a.id, "nick", a.nick, "avatar", a.avatar, "memberStatus", a.vip() ? "1" : "0",
                "label", a.label, "sex", sexOf(a), "showWechatNo", showWechat(viewer, a));
        if ("2".equals(author.get("showWechatNo"))) {
            author.put("wechatNo", a.wechatNo);
        }
        int type = p.kind == 2 ? 2 : p.kind == 3 ? 3 : p.photos.size() > 1 ? 1 : 0;
        return map("id", p.id, "itemType", type, "content", p.content, "photos", p.photos, "ctime", time(p.ctime),
                "likeNum", String.valueOf(p.likes.size()), "commentNum", String.valueOf(p.comments.size()),
                "isLike", p.likes.containsKey(viewer.id) ? "1" : "0", "address", p.address, "audioUrl", p.audioUrl,
                "duration", p.duration, "videoPic", p.videoPic, "userInfo", author);
    }

    private Object postList(Req r) {
        User me = r.me;
        String type = r.p("type");
        // Runs after postsWhere has dropped posts without an author, so users.get here never gives
        // null. type filters by kind ("1", "2" or "3"). isCity=1 needs the caller's city set and
        // equal to the post's city. isFollow=1 keeps only authors the caller follows.
        List<Post> all = postsWhere(p -> !blocked(me, users.get(p.uid))
                && (type.isEmpty() || type.equals(String.valueOf(p.kind)))
                && (!"1".equals(r.p("isCity")) || (!me.city.isEmpty() && me.city.equals(p.city)))
                && (!"1".equals(r.p("isFollow")) || me.follows.containsKey(p.uid)));
        List<Object> list = page(all, r, 10).stream().map(p -> postJson(p, me)).collect(Collectors.toList());
        List<Object> more = new ArrayList<>();
        // Only the first page of the unfiltered feed gets extras: at most one group the caller has
        // not joined and may join, and the first quiz. A missing pageNum counts as page 1.
        if (r.num("pageNum", 1) <= 1 && type.isEmpty()) {
            // Group and quiz rows the feed mixes in (PostBean item types 5 and 4).
            groups.values().stream().filter(g -> !g.members.containsKey(me.id) && (!g.vipOnly || me.vip())).limit(1)
                    .forEach(g -> more.add(map("id", "g" + g.hxId, "itemType", 5, "title", g.name, "content", g.intro,
                            "photos", List.of(g.avatar), "hxId", g.hxId, "gchatStatus", 0, "isLike", "0")));
            quizzes.stream().limit(1).forEach(q -> more.add(map("id", "q" + q.get("quiz_id"), "itemType", 4, "title", q.get("title_pub"),
                    "content", q.get("abstract"), "ctime", q.get("publish_time"), "photos", List.of(q.get("media_url_pub")),
                    "linkUrl", q.get("full_link"), "isLike", "0")));
        }
        return map("list", list, "moreList", more);
    }

    private Object userPosts(Req r) {
        // Filters on r.uid, so both routes list the caller's own posts.
        return map("list", page(postsWhere(p -> p.uid.equals(r.uid)), r, 10).stream().map(p -> postJson(p, r.me)).collect(Collectors.toList()));
    }

    private Object addPost(Req r) {
        Post p = new Post();
        // The kind comes from the path's suffix; anything not ending in PicPosts or AudioPosts
        // becomes video.
        p.kind = r.path.endsWith("PicPosts") ? 1 : r.path.endsWith("AudioPosts") ? 2 : 3;
        // Voice and video posts are for members only (110); picture posts are open to all.
        if (p.kind != 1) {
            vipOnly(r, "开通会员后可发布语音和视频动态");
        }
        p.content = r.p("content").trim();
        if (p.kind == 1) {
            p.photos = r.p("photos").isEmpty() ? new ArrayList<>() : gson.fromJson(r.p("photos"), new TypeToken<List<String>>() {
            }.getType());
            // A picture post needs text, photos or both.
            if (p.content.isEmpty() && p.photos.isEmpty()) {
                throw new Fail(400, "请输入内容或选择图片");
            }
        } else if (p.kind == 2) {
            p.audioUrl = r.need("audioUrl");
        } else {
            p.videoUrl = r.need("videoUrl");
            p.videoPic = r.p("videoPic");
        }
        p.duration = r.p("duration");
        p.id = String.valueOf(nextPost++);
        p.uid = r.uid;
        // Without a city parameter the post takes the author's profile city, which the city filter
        // in postList compares.
        p.city = r.p("city").isEmpty() ? r.me.city : r.p("city");
        p.address = r.p("address");
        p.ctime = System.currentTimeMillis();
        posts.put(p.id, p);
        return ok("发布成功");
    }

    private Object delPost(Req r) {
        Post p = post(r.need("id"));
        // Only the author may delete. The post's likes and comments go with it.
        if (!p.uid.equals(r.uid)) {
            throw new Fail(400, "只能删除自己的动态");
        }
        posts.remove(p.id);
        return ok("已删除");
    }

    private Object praise(Req r) {
        Post p = post(r.need("postsId"));
        // One like per user; a repeated like changes nothing but still reports success. No notice
        // is sent for liking one's own post.
        if (!p.likes.containsKey(r.uid)) {
            p.likes.put(r.uid, System.currentTimeMillis());
            if (!p.uid.equals(r.uid)) {
                // The notice shows the first photo, or the video cover when there is no photo.
                String image = !p.photos.isEmpty() ? p.photos.get(0) : p.videoPic;
                notice(users.get(p.uid), 3, 2, r.me, p.id, image, p.content);
            }
        }
        return ok("点赞成功");
    }

    private Object reward(Req r) {
        Post p = post(r.need("postsId"));
        int coins = r.num("num", 0);
        // num must be a positive whole number; a missing or non-numeric value becomes 0 and fails.
        if (coins <= 0 || p.uid.equals(r.uid)) {
            throw new Fail(400, coins <= 0 ? "打赏数量错误" : "不能打赏自己");
        }
        User author = users.get(p.uid);
        // Paid first, so on 107 nothing is credited. Both sides get a coin-log line.
        pay(r.me, coins, "打赏" + author.nick + "的动态");
        coinLog(author, coins, r.me.nick + "打赏了你的动态");
        p.rewards += coins;
        notice(author, 1, 2, r.me, p.id, "", r.me.nick + "打赏了你" + coins + "囡囡币");
        return ok("打赏成功");
    }

    private Object playVideo(Req r) {
        Post p = post(r.need("id"));
        if (p.kind != 3) {
            throw new Fail(400, "不是视频动态");
        }
        // The author and anyone who has already paid watch for free; everyone else is charged
        // VIDEO_FEE once per post.
        if (!p.uid.equals(r.uid) && !r.me.paidVideos.contains(p.id)) {
            pay(r.me, VIDEO_FEE, "查看视频动态");
            r.me.paidVideos.add(p.id);
        }
        return map("videoUrl", p.videoUrl);
    }

    private Object commentList(Req r) {
        Post p = post(r.need("postsId"));
        // Comments are newest first, up to 100 per page by default. total counts all comments, not
        // the page.
        List<Object> list = page(p.comments, r, 100).stream().map(c -> {
            User u = users.get((String) c.get("uid"));
            return map("content", c.get("content"), "ctime", time((Long) c.get("time")),
                    "userInfo", u == null ? map("nick", "已注销", "avatar", "") : map("nick", u.nick, "avatar", u.avatar));
        }).collect(Collectors.toList());
        return map("list", list, "total", String.valueOf(p.comments.size()));
    }

    private Object addComment(Req r) {
        Post p = post(r.need("postsId"));
        String content = r.need("content");
        // Stored at index 0 with the time in milliseconds; commentList formats it.
        p.comments.add(0, map("uid", r.uid, "content", content, "time", System.currentTimeMillis()));
        if (!p.uid.equals(r.uid)) {
            notice(users.get(p.uid), 5, 2, r.me, p.id, p.photos.isEmpty() ? p.videoPic : p.photos.get(0), content);
        }
        return ok("评论成功");
    }

    // ---- quizzes, notices, uploads ----

    private Object quizList(Req r) {
        // Without col_id every quiz is listed; otherwise col_id must equal the category id.
        List<Map<String, Object>> all = quizzes.stream().filter(q -> r.p("col_id").isEmpty() || q.get("col_id").equals(r.p("col_id"))).collect(Collectors.toList());
        return map("total", all.size(), "source_list", page(all, r, 10));
    }

    String quizPage(String id) {
        // A small HTML page with the quiz's title and abstract, or null for an unknown id.
        return quizzes.stream().filter(q -> q.get("quiz_id").equals(id)).findFirst()
                .map(q -> "<html><body><h3>" + q.get("title_pub") + "</h3><p>" + q.get("abstract") + "</p></body></html>").orElse(null);
    }

    private void notice(User to, int type, int etype, User from, String eid, String image, String content) {
        // Newest first. Without a sender it shows as 系统消息 with no photo. The type values used here
        // are 1 for system, guard and reward notices, 2 for follows, 3 for likes and 5 for
        // comments.
        to.notices.add(0, map("type", type, "etype", etype, "uid", from == null ? "" : from.id, "eid", eid,
                "uName", from == null ? "系统消息" : from.nick, "uPhoto", from == null ? "" : from.avatar,
                "ctime", time(System.currentTimeMillis()), "sImage", image, "sContent", content));
    }

    private Object noticeList(Req r) {
        // The type filter compares as strings, so "2" matches a stored 2.
        List<Map<String, Object>> all = r.me.notices.stream().filter(n -> r.p("type").isEmpty() || r.p("type").equals(String.valueOf(n.get("type"))))
                .collect(Collectors.toList());
        return map("list", page(all, r, 10));
    }

    private Object upload(Req r) {
        if (r.upload == null || r.upload.data.length == 0) {
            throw new Fail(400, "没有收到文件");
        }
        // Every character outside letters, digits, dot, underscore and dash becomes an underscore:
        // "我的 照片.jpg" becomes "_____.jpg".
        String name = r.upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        return map("url", store(name.isEmpty() ? "file" : name, r.upload.data), "desc", "上传成功");
    }

    String store(String name, byte[] data) {
        // The counter prefix keeps equal names apart: two uploads of a.png become 8-a.png and
        // 9-a.png. seed sets base before its first store call.
        String key = (nextFile++) + "-" + name;
        files.put(key, data);
        return base + "files/" + key;
    }

    // ---- what the app's backend tells the IM service ----

    /** A user's nickname, avatar and membership (ext), as the IM screens show them. */
    private void imUser(User u) {
        // ext carries only memberStatus, 1 or 0 at the time of the call, so a membership change
        // needs another imUser call to show.
        EMUserInfo info = new EMUserInfo();
        info.setUserId(u.id);
        info.setNickname(u.nick);
        info.setAvatarUrl(u.avatar);
        info.setExt(gson.toJson(map("memberStatus", u.vip() ? 1 : 0)));
        EMClient.getInstance().userInfoManager().publish(info);
    }

    /** A group's owner and members; a group without members is dissolved. */
    private void imGroup(Group g) {
        EMClient.getInstance().groupManager().syncGroup(g.hxId, g.owner, g.members.keySet());
    }

    // ---- groups ----

    private Group group(Req r) {
        // Unknown hxId fails with 400.
        Group g = groups.get(r.need("hxId"));
        if (g == null) {
            throw new Fail(400, "群聊不存在");
        }
        return g;
    }

    private Map<String, Object> groupJson(Group g, User me) {
        // Women are members with sex "1". Men are every existing member minus the women, so a
        // member with no sex set counts as male: four members, one woman and one unset, give
        // maleNum 3.
        long female = g.members.keySet().stream().map(users::get).filter(u -> u != null && "1".equals(u.sex)).count();
        long male = g.members.keySet().stream().filter(users::containsKey).count() - female;
        // Up to five avatars of the earliest members in join order.
        List<String> avatars = g.members.keySet().stream().map(users::get).filter(Objects::nonNull).map(u -> u.avatar).limit(5)
                .collect(Collectors.toList());
        return map("hxId", g.hxId, "name", g.name, "intro", g.intro, "avatar", g.avatar, "maleNum", String.valueOf(male),
                "femaleNum", String.valueOf(female), "users", avatars, "isJoin", g.members.containsKey(me.id) ? "1" : "0");
    }

    private Object groupHots(Req r) {
        boolean sameCity = "1".equals(r.p("sameCity"));
        // Largest groups first, 50 per page by default. sameCity=1 keeps groups in the caller's
        // profile city.
        List<Group> all = groups.values().stream().filter(g -> !sameCity || g.city.equals(r.me.city))
                .sorted(Comparator.comparingInt((Group g) -> -g.members.size())).collect(Collectors.toList());
        return map("list", page(all, r, 50).stream().map(g -> groupJson(g, r.me)).collect(Collectors.toList()));
    }

    private Object joinInit(Req r) {
        Group g = group(r);
        // Membership is checked first. moneyType 3 means already a member or free to join, 1
        // members-only for a non-member, and 2 a fee is due, with the warning text matching.
        int type = g.members.containsKey(r.uid) ? 3 : g.vipOnly && !r.me.vip() ? 1 : g.fee > 0 ? 2 : 3;
        return map("moneyType", type, "amount", String.valueOf(g.fee),
                "warnings", type == 2 ? "加入该群需支付" + g.fee + "囡囡币，是否继续？" : type == 1 ? "该群仅限会员加入" : "");
    }

    private Object joinGroup(Req r) {
        Group g = group(r);
        // Joining again changes nothing and charges nothing.
        if (!g.members.containsKey(r.uid)) {
            if (g.vipOnly && !r.me.vip()) {
                throw new Fail(110, "该群仅限会员加入");
            }
            // The member check comes before payment, so a refused non-member is never charged.
            if (g.fee > 0) {
                pay(r.me, g.fee, "加入群聊" + g.name);
            }
            g.members.put(r.uid, System.currentTimeMillis());
            imGroup(g);
        }
        return map("result", 1, "desc", "已加入群聊");
    }

    private Object intoGroup(Req r) {
        // result 1 only for current members; joining happens through group/join.
        boolean member = group(r).members.containsKey(r.uid);
        return map("result", member ? 1 : 0, "desc", member ? "" : "你还不是该群成员");
    }

    /** A member leaves; the owner leaving dissolves the group (the app asks the owner to confirm that). */
    private Object leaveGroup(Req r) {
        // result tells whether the caller was a member. imGroup runs after the owner's case has
        // emptied the members, so the IM service is given no members for that group.
        Group g = group(r);
        boolean member = g.members.remove(r.uid) != null;
        if (r.uid.equals(g.owner)) {
            g.members.clear();
            groups.remove(g.hxId);
        }
        imGroup(g);
        return map("result", member ? 1 : 0, "desc", member ? "已退出群聊" : "你不在该群中");
    }

    private Object myGroups(Req r) {
        // Most recently joined first.
        List<Group> mine = groups.values().stream().filter(g -> g.members.containsKey(r.uid))
                .sorted(Comparator.comparingLong((Group g) -> -g.members.get(r.uid))).collect(Collectors.toList());
        return map("list", page(mine, r, 10).stream().map(g -> groupJson(g, r.me)).collect(Collectors.toList()));
    }

    // ---- chat ----

    /** A message to another user: their chat price in coins passes from the sender to them. */
    private Object chatMessage(Req r) {
        // An unknown toUid is not an error here; see the comment below.
        User to = users.get(r.need("toUid"));
        // Accounts this server does not hold (the service account) set no price.
        if (to == null) {
            return ok("");
        }
        if (blocked(r.me, to)) {
            throw new Fail(400, "对方已将你拉黑，无法发送消息");
        }
        // setPrice and newUser store the price as a digit string, so this parse is expected to
        // succeed. A price of 0 means free.
        int price = Integer.parseInt(String.valueOf(to.setup.get("chatPrice")));
        if (price > 0) {
            // The sender pays first; on 107 the receiver gets nothing. Then the same amount is
            // credited to the receiver with a log line on each side.
            pay(r.me, price, "给" + to.nick + "发消息");
            coinLog(to, price, "收到" + r.me.nick + "的消息");
        }
        return ok("");
    }

    /** A message to a group: members only, and in a group for members of the club only while one is. */
    private Object groupMessage(Req r) {
        // A non-member gets result 0; a member who lost membership of the club is refused with
        // 110.
        Group g = group(r);
        if (!g.members.containsKey(r.uid)) {
            return map("result", 0, "desc", "你还不是该群成员");
        }
        if (g.vipOnly && !r.me.vip()) {
            throw new Fail(110, "该群仅限会员发言");
        }
        return ok("");
    }

    List<String> groupMembers(String hxId) {
        // A copy of the member ids in join order, or null for an unknown group.
        Group g = groups.get(hxId);
        return g == null ? null : new ArrayList<>(g.members.keySet());
    }

    // ---- snapshots for tests ----

    Map<String, Object> snapshot(String uid) {
        // The editable profile fields plus account, relations, settings and coin log. Lists are
        // copied, so the snapshot does not change with later requests. Throws
        // IllegalArgumentException for an unknown uid.
        User u = user(uid);
        Map<String, Object> s = editInfo(u);
        s.putAll(map("id", u.id, "mobile", u.mobile, "coins", u.coins, "memberStatus", u.vip() ? "1" : "0", "label", u.label,
                "videoAuthenStatus", u.videoAuthenStatus, "realStatus", u.realStatus, "realname", u.realname, "idcard", u.idcard,
                "syncPosts", u.syncPosts, "setup", new LinkedHashMap<>(u.setup), "follows", new ArrayList<>(u.follows.keySet()),
                "fans", new ArrayList<>(fans(uid).keySet()), "blacklist", new ArrayList<>(u.blacklist.keySet()),
                "visitors", new ArrayList<>(u.visitors.keySet()), "coinLog", copy(u.coinLog)));
        s.put("groups", groups.values().stream().filter(g -> g.members.containsKey(uid)).map(g -> g.hxId).collect(Collectors.toList()));
        return s;
    }

    List<Map<String, Object>> postsOf(String uid) {
        // A throwaway viewer with id "" and no payments, so isLike is "0" and WeChat numbers show
        // as "0" or "1". A null uid lists every post.
        User viewer = new User();
        viewer.id = "";
        return postsWhere(p -> uid == null || p.uid.equals(uid)).stream().map(p -> postJson(p, viewer)).collect(Collectors.toList());
    }

    List<Map<String, Object>> copy(List<Map<String, Object>> list) {
        // Copies each map one level deep; nested lists and maps are shared.
        return list.stream().map(LinkedHashMap::new).collect(Collectors.toList());
    }

    // ---- helpers ----

    static Map<String, Object> map(Object... kv) {
        // Arguments alternate key and value, and each key must be a String. A later equal key
        // overwrites an earlier one, and insertion order is kept.
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok(String desc) {
        return map("result", 1, "desc", desc);
    }

    /** One page by pageNum (from 1) and pageSize; empty past the last page. */
    private static <T> List<T> page(List<T> all, Req r, int defaultSize) {
        // The page size is clamped to 1..100 and pageNum below 1 counts as 1. from is computed in
        // long so a huge pageNum cannot overflow. pageNum 3 with size 10 returns items 20 to 29,
        // or fewer at the end.
        int size = Math.max(1, Math.min(100, r.num("pageSize", defaultSize)));
        long from = (long) (Math.max(1, r.num("pageNum", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + size)));
    }

    private static int sexOf(User u) {
        // "1" gives 1 and "2" gives 2; an empty or non-numeric sex gives 0.
        return u.sex.matches("\\d+") ? Integer.parseInt(u.sex) : 0;
    }

    private static Date parseDate(String day) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            // Non-lenient, so impossible dates such as 2001-02-29 fail with 400 instead of rolling
            // over.
            f.setLenient(false);
            return f.parse(day);
        } catch (java.text.ParseException e) {
            throw new Fail(400, "生日格式错误");
        }
    }

    private static String age(User u) {
        if (u.birthday.isEmpty()) {
            return "";
        }
        Calendar b = Calendar.getInstance(), now = Calendar.getInstance();
        b.setTime(parseDate(u.birthday));
        // Years between the birth year and now, minus one when this year's day-of-year is before
        // the birthday's. Born 1998-03-12, on 1 March of year Y the age is Y-1998-1.
        int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        return String.valueOf(now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR) ? age - 1 : age);
    }

    private static String constellation(User u) {
        if (u.birthday.isEmpty()) {
            return "";
        }
        // 13 names with 摩羯座 at both ends, so a late-December birthday indexes past December.
        String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
        // The first day of the sign that starts in each month, January first. Before that day the
        // sign is names[month]; from it on, names[month + 1]. 1998-03-12 is month 2 and 12 < 21,
        // so 双鱼座; a 25 December date gives names[12], 摩羯座.
        int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        Calendar c = Calendar.getInstance();
        c.setTime(parseDate(u.birthday));
        int month = c.get(Calendar.MONTH);
        return names[c.get(Calendar.DAY_OF_MONTH) < starts[month] ? month : month + 1];
    }

    /** Great-circle distance from posx (longitude) / posy (latitude), or -1 when either side has none. */
    private static double distanceKm(User a, User b) {
        try {
            // Haversine formula with an earth radius of 6371 km. An empty or non-numeric
            // coordinate throws NumberFormatException, which becomes -1. The seeded 小雨 (121.47,
            // 31.23) and 阿杰 (121.50, 31.20) are about 4.4 km apart.
            double lat1 = Math.toRadians(Double.parseDouble(a.posy)), lat2 = Math.toRadians(Double.parseDouble(b.posy));
            double dLon = Math.toRadians(Double.parseDouble(b.posx) - Double.parseDouble(a.posx));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
            return 2 * 6371 * Math.asin(Math.sqrt(h));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String distance(User a, User b) {
        double km = distanceKm(a, b);
        // One decimal with a dot in every locale, for example "4.4km"; empty for oneself or an
        // unknown position.
        return km < 0 || a == b ? "" : String.format(Locale.ROOT, "%.1fkm", km);
    }

    private static String time(long t) {
        // Formatted in the JVM's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date(t));
    }

    private static String day(long t) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(t));
    }

    /** SHA-1 in lowercase hex of the string's bytes in the default charset (as the app's SHA1Util). */
    static String sha1(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(s.getBytes())) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- the users, posts, groups and quizzes present at start ----

    void seed(String baseUrl) {
        // base must be set before the first store call below, because store builds every url from
        // it.
        base = baseUrl;
        long now = System.currentTimeMillis();
        String[][] people = {
                // phone, nick, sex, birthday, city, posx, posy, wechat, intro, label, vip days, coins
                {"13800000001", "小雨", "1", "1998-03-12", "上海", "121.47", "31.23", "xiaoyu_98", "喜欢旅行和摄影", "2", "30", "500"},
                {"13800000002", "阿杰", "2", "1995-07-30", "上海", "121.50", "31.20", "", "健身爱好者，周末爬山", "0", "0", "20"},
                {"13800000003", "Lily", "1", "2000-11-02", "北京", "116.40", "39.90", "lily2000", "做饭、看书、养猫", "1", "90", "0"},
                {"13800000004", "晴天", "1", "1996-05-20", "广州", "113.26", "23.13", "", "希望遇见有趣的人", "0", "0", "0"},
                {"13800000005", "大卫", "2", "1993-01-15", "北京", "116.30", "39.95", "david93", "程序员，喜欢音乐", "2", "0", "100"},
                {"13800000006", "糖糖", "1", "1999-09-09", "上海", "121.44", "31.25", "tangtang", "甜品控", "0", "0", "0"}};
        // One colour per seeded person; posts, groups, categories and quizzes pick from the same
        // list modulo its length.
        int[] colors = {0xF48FB1, 0x90CAF9, 0xCE93D8, 0xFFCC80, 0xA5D6A7, 0xFFF59D};
        for (int i = 0; i < people.length; i++) {
            String[] p = people[i];
            User u = newUser(p[0]);
            u.nick = p[1];
            u.sex = p[2];
            u.birthday = p[3];
            u.city = p[4];
            u.posx = p[5];
            u.posy = p[6];
            u.wechatNo = p[7];
            u.textIntro = p[8];
            u.label = Integer.parseInt(p[9]);
            // Vip days of 0 leave memberUntil at 0, a non-member.
            u.memberUntil = Integer.parseInt(p[10]) > 0 ? now + Long.parseLong(p[10]) * DAY : 0;
            u.coins = Integer.parseInt(p[11]);
            // Label 2 marks a fully verified seed user, with both the video and real-name checks
            // done.
            u.videoAuthenStatus = u.label == 2 ? 1 : 0;
            u.realStatus = u.label == 2 ? 1 : 0;
            // Accounts are created three days apart, the first 18 days ago and the last 3 days
            // ago. Activity steps back one hour per person, so the first is the most recently
            // active.
            u.ctime = now - (people.length - i) * 3L * DAY;
            u.active = now - i * 3_600_000L;
            u.avatar = store("avatar" + u.id + ".png", png(colors[i]));
            u.album.add(u.avatar);
            // The album holds the avatar plus a second picture coloured two entries further along.
            u.album.add(store("album" + u.id + ".png", png(colors[(i + 2) % colors.length])));
            imUser(u);
        }
        String[][] seedPosts = {{"10001", "周末去了外滩，天气真好", "2"}, {"10002", "今天练腿，明天走不动了", "1"},
                {"10003", "新学的红烧肉，大家觉得怎么样？", "1"}, {"10005", "推荐一首最近单曲循环的歌", "0"},
                {"10006", "自制提拉米苏成功！", "3"}, {"10001", "下雨天适合在家看电影", "0"}};
        for (int i = 0; i < seedPosts.length; i++) {
            Post p = new Post();
            p.id = String.valueOf(nextPost++);
            p.uid = seedPosts[i][0];
            // Every seeded post is a picture post; the third column is its photo count, so an
            // entry with "0" is text only.
            p.kind = 1;
            p.content = seedPosts[i][1];
            p.city = users.get(p.uid).city;
            // Two hours apart, the last one newest.
            p.ctime = now - (seedPosts.length - i) * 7_200_000L;
            for (int k = 0; k < Integer.parseInt(seedPosts[i][2]); k++) {
                p.photos.add(store("post" + p.id + "-" + k + ".png", png(colors[(i + k) % colors.length])) + "?w=64&h=64");
            }
            posts.put(p.id, p);
        }
        users.get("10002").follows.put("10001", now - DAY);
        users.get("10005").follows.put("10001", now - 2 * DAY);
        users.get("10001").follows.put("10003", now - DAY);
        users.get("10001").visitors.put("10002", now - 3_600_000L);
        guards.add(map("from", "10005", "to", "10001", "type", "1", "ctime", now - DAY, "until", now + 6L * DAY));
        posts.get("1").likes.put("10002", now - 3_600_000L);
        posts.get("1").comments.add(map("uid", "10002", "content", "拍得真好看", "time", now - 3_000_000L));
        posts.get("3").comments.add(map("uid", "10001", "content", "看起来好好吃", "time", now - 2_000_000L));
        // hxId, name, intro, city, fee, members only, owner
        String[][] seedGroups = {{"20001", "上海交友群", "上海的朋友来聊聊", "上海", "0", "0", "10002"}, {"20002", "北京同城", "北京周末活动", "北京", "20", "0", "10005"},
                {"20003", "会员俱乐部", "会员专属群聊", "上海", "0", "1", "10001"}, {"20004", "读书会", "每周一本书", "广州", "0", "0", "10004"}};
        for (int i = 0; i < seedGroups.length; i++) {
            String[] s = seedGroups[i];
            Group g = new Group();
            g.hxId = s[0];
            g.name = s[1];
            g.intro = s[2];
            g.city = s[3];
            g.fee = Integer.parseInt(s[4]);
            g.vipOnly = "1".equals(s[5]);
            g.avatar = store("group" + g.hxId + ".png", png(colors[(i + 3) % colors.length]));
            for (User u : users.values()) {
                // A group gets every seeded user from its city, and the members-only group also
                // gets every current member. The owner is set after the members and is not added
                // by this loop.
                if (u.city.equals(g.city) || (g.vipOnly && u.vip())) {
                    g.members.put(u.id, now - DAY);
                }
            }
            g.owner = s[6];
            groups.put(g.hxId, g);
            imGroup(g);
        }
        String[][] cats = {{"1", "性格测试"}, {"2", "情感测试"}};
        String[][] quizSeed = {{"1", "你是哪种性格的人？", "十道题看清真实的自己"}, {"1", "你的社交能量有多高？", "内向还是外向"},
                {"1", "你适合什么样的工作？", "找到你的职业方向"}, {"2", "你的恋爱观是什么？", "测测你在感情中的样子"},
                {"2", "你们有多合拍？", "默契度小测试"}};
        for (String[] c : cats) {
            // The category id doubles as an index into colors.
            categories.add(map("col_id", c[0], "title", c[1], "cover_img", store("cat" + c[0] + ".png", png(colors[Integer.parseInt(c[0])])), "hide", 0));
        }
        for (int i = 0; i < quizSeed.length; i++) {
            String id = String.valueOf(i + 1);
            // hot_index falls by one per quiz and publish_time moves back one day per quiz, so the
            // first quiz is the hottest and newest.
            quizzes.add(map("col_id", quizSeed[i][0], "quiz_id", id, "source_id", id, "title_pub", quizSeed[i][1], "abstract", quizSeed[i][2],
                    "media_url_pub", store("quiz" + id + ".png", png(colors[i % colors.length])), "full_link", base + "quiz/" + id,
                    "url_key", "quiz" + id, "app_name", "测试", "hot_index", 100.0 - i, "original_price", "0", "price", 0,
                    "publish_time", day(now - i * DAY)));
        }
    }

    /** A small square PNG of one colour, so seeded pictures load as real images. */
    private static byte[] png(int rgb) {
        // 64 by 64 pixels, every pixel set to rgb.
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
