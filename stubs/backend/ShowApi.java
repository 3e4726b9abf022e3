// Part of the backend stand-in (see Backend.java): the Show home (banners, hot areas, courses), exchange areas with
// their introductions, show rooms (members, speaking, muting, kicking, dissolving; the room events the real backend
// pushes over IM), follows and fans, homepages, teachers and courses (subscribe, comment, share, reading count),
// summer camp photos and videos, and the translation-records feed.
package backend;

import com.netease.nimlib.NimServer;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ShowApi {

    /**
     * Open show rooms: rId, rName, userId (the owner), nickName, face, language, rType (area id), totalNumber,
     * createTime (ms), ids (invited user ids, "" when open to all), members (rows of QueryRoomMemberBean: userId,
     * yx_accid, nickName, face, type "1" owner / "0" guest, speakStatus "0" listening, "1" applying, "2" speaking,
     * "5" muted).
     */
    static final List<Map<String, Object>> rooms = new ArrayList<>();
    /** Follows, newest last: {fans, attention} user ids. */
    static final List<int[]> follows = new ArrayList<>();
    /** The courses of data.json with their teacher's userId, reading count (number) and exercise group (tid). */
    static final List<Map<String, Object>> courses = new ArrayList<>();
    /** Subscriptions and shares, "courseId/userId". */
    static final Set<String> subscriptions = new HashSet<>();
    static final Set<String> shares = new HashSet<>();
    /** Course comments, newest last: courseId, userId, nickName, face, comment, star. */
    static final List<Map<String, Object>> comments = new ArrayList<>();

    @SuppressWarnings("unchecked")
    static void register(final Backend backend) {
        // 讲师是随译聊的账号；课程属于讲师
        List<Integer> teachers = new ArrayList<>();
        for (Object row : (List<Object>) backend.data.get("teachers")) {
            Map<String, Object> teacher = AccountApi.newUser(backend);
            teacher.putAll((Map<String, Object>) row);
            teacher.put("_teacher", true);
            teachers.add(id(teacher));
        }
        for (Object row : (List<Object>) backend.data.get("courses")) {
            Map<String, Object> course = new LinkedHashMap<>((Map<String, Object>) row);
            course.put("id", num(course.get("id")));
            course.put("number", num(course.get("number")));
            course.put("userId", teachers.get(num(course.get("teacher"))));
            courses.add(course);
        }

        // ---- 秀场首页、交流区 ----
        backend.on("mob/show/showIndex2", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                List<Object> hot = new ArrayList<>();
                for (Map<String, Object> area : areas(backend)) {
                    if (Boolean.TRUE.equals(area.get("hot"))) {
                        hot.add(area);
                    }
                }
                return Backend.ok(Backend.map("hotRoomTypes", hot));
            }
        });
        backend.on("mob/dict/queryDictsByType3", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                return Backend.ok(Backend.map("dictsList", AccountApi.dicts(backend, r.param("type"))));
            }
        });
        backend.on("mob/dict/queryDictsByType2", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                List<Object> rows = AccountApi.dicts(backend, r.param("type"));
                return rows.isEmpty() ? Backend.fail("没有该类型的数据") : Backend.ok(Backend.map("dict", rows.get(0)));
            }
        });
        backend.on("mob/dict/searcherCountry", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                String key = r.param("countryName").trim().toLowerCase();
                List<Object> found = new ArrayList<>();
                for (Object row : AccountApi.dicts(backend, "7")) {
                    Map<String, Object> area = (Map<String, Object>) row;
                    if (str(area.get("name")).contains(key) || str(area.get("name_en")).toLowerCase().contains(key)) {
                        found.add(area);
                    }
                }
                return Backend.ok(Backend.map("dictsList", found));
            }
        });
        backend.on("mob/dict/countryIntroduction", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> area = area(backend, r.intParam("rType", -1));
                if (area == null) {
                    return Backend.fail("该交流区不存在");
                }
                Map<String, Object> country = num(area.get("pid")) == 0 ? area : area(backend, num(area.get("pid")));
                Object nativeLang = null;
                for (Object lang : AccountApi.dicts(backend, "1")) {
                    if (num(((Map<String, Object>) lang).get("id")) == num(area.get("nativeLang"))) {
                        nativeLang = lang;
                    }
                }
                List<Object> companys = new ArrayList<>();
                for (Map<String, Object> user : backend.users) {
                    if ("4".equals(user.get("userType")) && country.get("name").equals(user.get("country"))) {
                        companys.add(Backend.map("accid", user.get("yx_accid"), "face", user.get("face"),
                                "compName", user.get("compName"), "compMsg", str(user.get("url")),
                                "tags", str(user.get("tags")), "sbTag", str(user.get("sbTag"))));
                    }
                }
                List<Object> roomes = new ArrayList<>();
                for (Map<String, Object> room : rooms) {
                    if (num(room.get("rType")) == num(area.get("id")) && str(room.get("ids")).isEmpty()) {
                        roomes.add(roomRow(room));
                    }
                }
                return Backend.ok(Backend.map("countryIntroduction", area.get("intro"), "nativeLang", nativeLang,
                        "langs", AccountApi.dicts(backend, "1"), "companys", companys, "resultRoomes", roomes,
                        "province", country.get("isShowProvince"), "isShowRoom", area.get("isShowRoom"),
                        "share", area.get("share")));
            }
        });
        backend.on("mob/dict/langIntroduction", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                for (Map<String, Object> area : areas(backend)) {
                    if (r.param("rType").equals(area.get("name")) || r.param("rType").equals(area.get("name_en"))) {
                        String content = str(area.get("0".equals(r.param("type")) ? "culture" : "language"));
                        return content.isEmpty() ? Backend.fail("暂无介绍") : Backend.ok(Backend.map("content", content));
                    }
                }
                return Backend.fail("暂无介绍");
            }
        });

        // ---- 课程 ----
        backend.on("mob/user/queryAllCourses", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> course : courses) {
                    Map<String, Object> area = area(backend, num(course.get("rType")));
                    list.add(Backend.map("id", course.get("id"), "course_title", course.get("course_title"),
                            "cover_video", course.get("cover_video"), "name", area.get("name"), "name_en", area.get("name_en"),
                            "number", course.get("number"), "style", course.get("style")));
                }
                return Backend.ok(Backend.map("courses", page(list, r)));
            }
        });
        backend.on("mob/user/queryAllNativeCourse", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> course : courses) {
                    if (num(course.get("rType")) == r.intParam("rType", -1)) {
                        list.add(Backend.map("id", course.get("id"), "course_title", course.get("course_title"),
                                "cover_video", course.get("cover_video"), "number", course.get("number"), "style", course.get("style")));
                    }
                }
                return Backend.ok(Backend.map("courses", list));
            }
        });
        backend.on("mob/user/queryOneCourseByCourseId", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> course = course(r);
                if (course == null) {
                    Map<String, Object> answer = Backend.fail("该课程已下架");
                    answer.put("data", Backend.map("courseCount", "0"));
                    return answer;
                }
                Map<String, Object> teacher = backend.user(num(course.get("userId")));
                if (course.get("tid") == null) {
                    // 课程的练习群由讲师建在云信
                    Map<TeamFieldEnum, Serializable> fields = new LinkedHashMap<>();
                    fields.put(TeamFieldEnum.Name, course.get("course_title") + "练习群");
                    course.put("tid", NimServer.createTeam((String) teacher.get("yx_accid"), fields, TeamTypeEnum.Normal,
                            new ArrayList<String>()).getId());
                }
                List<Object> others = teacherCourses(course.get("userId"));
                others.remove(brief(course));
                String key = course.get("id") + "/" + r.param("userId");
                int count = 0;
                boolean commented = false;
                for (Map<String, Object> comment : comments) {
                    if (comment.get("courseId").equals(course.get("id"))) {
                        count++;
                        commented |= r.param("userId").equals(String.valueOf(comment.get("userId")));
                    }
                }
                return Backend.ok(Backend.map(
                        "course", Backend.map("userId", String.valueOf(course.get("userId")), "tid", course.get("tid"),
                                "course_title", course.get("course_title"), "course_content", course.get("course_content"),
                                "course_url", course.get("course_url"), "text", course.get("text")),
                        "courses", others,
                        "countAndSubscription", Backend.map("count", String.valueOf(count), "subscription", subscriptions.contains(key) ? 1 : 0),
                        "courseCount", String.valueOf(others.size() + 1), "nickName", teacher.get("nickName"),
                        "descrip", str(teacher.get("descrip")), "isComment", commented ? "1" : "0",
                        // 免费课程直接观看，收费课程分享后解锁
                        "watchOrNo", "0".equals(course.get("style")) || shares.contains(key) ? "1" : "0"));
            }
        });
        backend.on("mob/user/commentContent", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> comment : comments) {
                    if (String.valueOf(comment.get("courseId")).equals(r.param("courseId"))) {
                        list.add(0, comment);
                    }
                }
                return Backend.ok(Backend.map("comments", page(list, r)));
            }
        });
        backend.on("mob/user/writeComment", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> course = course(r);
                Map<String, Object> user = backend.user(r);
                if (course == null || user == null) {
                    return Backend.fail("课程或用户不存在");
                }
                if (r.param("comment").trim().isEmpty()) {
                    return Backend.fail("请输入评论内容");
                }
                if (!(Float.parseFloat("0" + r.param("star")) > 0)) {
                    return Backend.fail("请先评分");
                }
                for (Map<String, Object> comment : comments) {
                    if (comment.get("courseId").equals(course.get("id")) && comment.get("userId").equals(user.get("id"))) {
                        return Backend.fail("您已评论过该课程");
                    }
                }
                comments.add(Backend.map("courseId", course.get("id"), "userId", user.get("id"), "nickName", user.get("nickName"),
                        "face", user.get("face"), "comment", r.param("comment").trim(), "star", r.param("star")));
                return text(Backend.ok(), "评论成功");
            }
        });
        backend.on("mob/user/subscription", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                if (course(r) == null || backend.user(r) == null) {
                    return Backend.fail("课程或用户不存在");
                }
                return subscriptions.add(r.param("courseId") + "/" + r.param("userId"))
                        ? text(Backend.ok(), "订阅成功") : Backend.fail("您已订阅该课程");
            }
        });
        backend.on("mob/user/cancelSubscription", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                return subscriptions.remove(r.param("courseId") + "/" + r.param("userId"))
                        ? text(Backend.ok(), "已取消订阅") : Backend.fail("您还未订阅该课程");
            }
        });
        backend.on("mob/user/shareCourse", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                if (course(r) == null || backend.user(r) == null) {
                    return Backend.fail("课程或用户不存在");
                }
                shares.add(r.param("courseId") + "/" + r.param("userId"));
                return Backend.ok();
            }
        });
        backend.on("mob/user/addCourseNumber", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> course = course(r);
                if (course == null) {
                    return Backend.fail("该课程已下架");
                }
                course.put("number", num(course.get("number")) + 1);
                return Backend.ok();
            }
        });

        // ---- 讲师、个人主页 ----
        backend.on("mob/user/checkTeacherMsg", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = who(backend, r);
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                return Backend.ok(Backend.map("isTeacher", user.containsKey("_teacher") ? String.valueOf(user.get("id")) : "-1"));
            }
        });
        backend.on("mob/user/personalHomePage", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = who(backend, r);
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                List<Object> subscribed = new ArrayList<>();
                for (Map<String, Object> course : courses) {
                    if (subscriptions.contains(course.get("id") + "/" + user.get("id"))) {
                        subscribed.add(brief(course));
                    }
                }
                return Backend.ok(Backend.map("resultMap", Backend.map("nickName", user.get("nickName"), "face", user.get("face"),
                        "descrip", str(user.get("descrip")), "attentions", String.valueOf(count(id(user), true)),
                        "fans", String.valueOf(count(id(user), false))),
                        "mySelfcourses", teacherCourses(user.get("id")), "subscriptionCourses", subscribed));
            }
        });
        backend.on("mob/user/queryTeacherAndCourseByUserId", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.user(r);
                if (user == null) {
                    return Backend.fail("用户不存在");
                }
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> course : courses) {
                    if (course.get("userId").equals(user.get("id"))) {
                        list.add(Backend.map("id", course.get("id"), "course_title", course.get("course_title"),
                                "cover_video", course.get("cover_video"), "height", "300", "number", course.get("number")));
                    }
                }
                return Backend.ok(Backend.map("userMsg", Backend.map("nickName", user.get("nickName"), "face", user.get("face"),
                        "descrip", str(user.get("descrip"))), "courses", list));
            }
        });

        // ---- 关注和粉丝 ----
        backend.on("mob/user/attentionAndFans", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                int fans = r.intParam("fans", -1);
                int attention = r.intParam("attention", -1);
                if (backend.user(fans) == null || backend.user(attention) == null) {
                    return Backend.fail("用户不存在");
                }
                if (fans == attention) {
                    return Backend.fail("不能关注自己");
                }
                if (following(fans, attention)) {
                    return Backend.fail("您已关注过该用户");
                }
                follows.add(new int[]{fans, attention});
                return Backend.ok();
            }
        });
        backend.on("mob/user/cancelAttention", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                for (Iterator<int[]> it = follows.iterator(); it.hasNext(); ) {
                    int[] follow = it.next();
                    if (follow[0] == r.intParam("fans", -1) && follow[1] == r.intParam("attention", -1)) {
                        it.remove();
                        return Backend.ok();
                    }
                }
                return Backend.fail("您还未关注该用户");
            }
        });
        backend.on("mob/user/CountAttentionAndFans", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                int userId = r.intParam("userId", -1);
                return Backend.ok(Backend.map("attentionAndFansCount", count(userId, true) + "/" + count(userId, false)));
            }
        });
        backend.on("mob/user/myAttention", followList(backend, true, false));
        backend.on("mob/user/myAttentionNoPage", followList(backend, true, true));
        backend.on("mob/user/myFans", followList(backend, false, false));
        backend.on("mob/user/myFansNoPage", followList(backend, false, true));
        backend.on("mob/user/isAttention", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> room = room(r);
                return Backend.ok(Backend.map("resultMap", Backend.map(
                        "isAttention", following(r.intParam("fans", -1), r.intParam("attention", -1)) ? "1" : "0",
                        "createTime", room == null ? 0 : System.currentTimeMillis() - (Long) room.get("createTime"))));
            }
        });

        // ---- 秀场房间 ----
        backend.on("mob/show/queryShowRoomByType", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                List<Map<String, Object>> list = new ArrayList<>();
                String key = r.param("keyWords").trim();
                for (Map<String, Object> room : rooms) {
                    if ((r.intParam("rType", -1) == -1 || num(room.get("rType")) == r.intParam("rType", -1))
                            && str(room.get("ids")).isEmpty()
                            && (str(room.get("rName")).contains(key) || str(room.get("nickName")).contains(key))) {
                        list.add(0, roomRow(room));
                    }
                }
                return Backend.ok(Backend.map("roomList", page(list, r)));
            }
        });
        backend.on("mob/show/createRoom2", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> owner = backend.user(r);
                Map<String, Object> area = area(backend, r.intParam("rType", -1));
                if (owner == null) {
                    return Backend.fail("用户不存在");
                }
                if (r.param("rName").trim().isEmpty()) {
                    return Backend.fail("请输入房间名称");
                }
                if (r.intParam("totalNumber", 0) < 2) {
                    return Backend.fail("房间人数至少为2人");
                }
                if (area == null) {
                    return Backend.fail("请选择国家");
                }
                Map<String, Object> intro = (Map<String, Object>) area.get("intro");
                List<Map<String, Object>> members = new ArrayList<>();
                members.add(newMember(owner, "1"));
                Map<String, Object> room = Backend.map("rId", backend.ids.incrementAndGet(), "rName", r.param("rName").trim(),
                        "userId", owner.get("id"), "nickName", owner.get("nickName"), "face", owner.get("face"),
                        "language", intro.get("lang_title"), "rType", area.get("id"), "totalNumber", r.intParam("totalNumber", 0),
                        "createTime", System.currentTimeMillis(), "ids", r.param("ids"), "members", members);
                rooms.add(room);
                // 邀请观看：受邀的关注和粉丝收到进入房间的邀请
                for (String id : r.param("ids").split(",")) {
                    Map<String, Object> guest = id.isEmpty() ? null : backend.user(Integer.parseInt(id.trim()));
                    if (guest != null) {
                        backend.push((String) guest.get("yx_accid"), owner.get("nickName") + "邀请您进入房间：" + room.get("rName"),
                                Backend.map("remind", "addShowRoom", "userId", String.valueOf(owner.get("id")), "face", owner.get("face"),
                                        "nickName", owner.get("nickName"), "rName", room.get("rName"), "roomId", String.valueOf(room.get("rId"))));
                    }
                }
                return Backend.ok(Backend.map("roomId", room.get("rId"), "room", Backend.map("userId", owner.get("id"))));
            }
        });
        backend.on("mob/show/deleteRoomByRoomId", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> room = room(r);
                if (room != null) {
                    dissolve(backend, room);
                }
                return Backend.ok();
            }
        });
        backend.on("mob/show/deleteRoomByUserId", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                for (Map<String, Object> room : new ArrayList<>(rooms)) {
                    if (r.param("userId").equals(String.valueOf(room.get("userId")))) {
                        dissolve(backend, room);
                    }
                }
                return Backend.ok();
            }
        });
        backend.on("mob/show/isRoomOper", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                int oper = 0;
                for (Map<String, Object> room : rooms) {
                    if (r.param("fromAccid").equals(members(room).get(0).get("yx_accid"))) {
                        oper = 1;
                    }
                }
                return Backend.ok(Backend.map("isRoomOper", oper));
            }
        });
        backend.on("mob/show/showRoomUpdate", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> room = room(r);
                if (room == null) {
                    return Backend.fail("房间已解散");
                }
                Map<String, Object> member = member(room, r.param("yx_accid"));
                if ("1".equals(r.param("flag"))) {
                    Map<String, Object> user = backend.userBy("yx_accid", r.param("yx_accid"));
                    if (user == null) {
                        return Backend.fail("用户不存在");
                    }
                    if (member == null) {
                        if (!str(room.get("ids")).isEmpty() && !("," + room.get("ids") + ",").contains("," + user.get("id") + ",")) {
                            return Backend.fail("该房间仅限受邀的好友进入");
                        }
                        if (members(room).size() >= num(room.get("totalNumber"))) {
                            return Backend.fail("房间人数已达上限");
                        }
                        members(room).add(newMember(user, "0"));
                    }
                    return Backend.ok();
                }
                if (member == null) {
                    return Backend.fail("您已退出房间");
                }
                // 自己离开的不再收到房间的通知；被房主踢出（isExist 1）的本人也收到
                if (!"1".equals(r.param("isExist"))) {
                    members(room).remove(member);
                }
                pushRoom(backend, room, member.get("nickName") + "离开了房间", event("deleteRoomMember", member, "isExist", r.param("isExist")));
                members(room).remove(member);
                return Backend.ok();
            }
        });
        backend.on("mob/show/queryRoomMember", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> room = room(r);
                return room == null ? Backend.fail("房间已解散") : Backend.ok(Backend.map("roomMember", members(room)));
            }
        });
        backend.on("mob/show/updateSpeakStatus", speak(backend, "updateSpeakStatus"));
        backend.on("mob/show/cancelSpeak", speak(backend, "cancelSpeak"));
        backend.on("mob/show/hangUpSpeak", speak(backend, "hangUpSpeak"));
        backend.on("mob/show/openOrStopTyping", speak(backend, "openOrStopTyping"));
        backend.on("mob/user/getUserInfoByAccid", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> user = backend.userBy("yx_accid", r.param("accid"));
                return user == null ? Backend.fail("用户不存在") : Backend.ok(Backend.map("userInfoByAccid", AccountApi.publicUser(user)));
            }
        });
        backend.on("mob/user/queryNotices", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                return Backend.ok(Backend.map("noticeList", backend.data.get("notices")));
            }
        });

        // ---- 夏令营、翻译记录 ----
        backend.on("mob/task/queryImageAndVideoCount", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Map<String, Object>> days = new LinkedHashMap<>();
                Map<String, int[]> counts = new LinkedHashMap<>();
                for (Object row : (List<Object>) backend.data.get("camp")) {
                    Map<String, Object> file = (Map<String, Object>) row;
                    String date = (String) file.get("date");
                    if (!days.containsKey(date)) {
                        days.put(date, Backend.map("date", date, "urls_image", new ArrayList<Object>()));
                        counts.put(date, new int[2]);
                    }
                    counts.get(date)[str(file.get("url_video")).isEmpty() ? 0 : 1]++;
                    List<Object> images = (List<Object>) days.get(date).get("urls_image");
                    if (images.size() < 3) {
                        images.add(Backend.map("url_image", file.get("url_image")));
                    }
                    days.get(date).put("imageAndVideoValueCount", counts.get(date)[0] + "/" + counts.get(date)[1]);
                }
                return Backend.ok(Backend.map("imageAndVideoCountList", new ArrayList<>(days.values())));
            }
        });
        backend.on("mob/task/queryImageAndVideo", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Object row : (List<Object>) backend.data.get("camp")) {
                    Map<String, Object> file = (Map<String, Object>) row;
                    String type = str(file.get("url_video")).isEmpty() ? "1" : "2";
                    if ((r.param("date").isEmpty() || r.param("date").equals("全部") || r.param("date").equals(file.get("date")))
                            && (r.param("fileType").equals("-1") || r.param("fileType").equals(type))) {
                        list.add(file);
                    }
                }
                return Backend.ok(Backend.map("urlList", page(list, r)));
            }
        });
        backend.on("mob/translation/transRecords", new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> order : CallApi.orders) {
                    if ("3".equals(order.get("status"))) {
                        list.add(0, Backend.map("transMsgCN", "用户 " + order.get("userNickName") + " 与翻译员 " + order.get("transNickName")
                                        + " 完成了一次" + order.get("fromLangName") + "-" + order.get("toLangName") + "翻译",
                                "transMsgEN", order.get("userNickName") + " finished a translation with " + order.get("transNickName"),
                                "createTime", order.get("endTime")));
                    }
                }
                list.addAll((List<Map<String, Object>>) backend.data.get("transRecords"));
                return Backend.ok(Backend.map("transRecords", page(list, r)));
            }
        });
    }

    // ---- 房间 ----

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> members(Map<String, Object> room) {
        return (List<Map<String, Object>>) room.get("members");
    }

    static Map<String, Object> newMember(Map<String, Object> user, String type) {
        return Backend.map("userId", String.valueOf(user.get("id")), "yx_accid", user.get("yx_accid"), "nickName", user.get("nickName"),
                "face", user.get("face"), "type", type, "speakStatus", "0");
    }

    static Map<String, Object> member(Map<String, Object> room, String accid) {
        for (Map<String, Object> member : members(room)) {
            if (member.get("yx_accid").equals(accid)) {
                return member;
            }
        }
        return null;
    }

    static Map<String, Object> room(Backend.Request r) {
        for (Map<String, Object> room : rooms) {
            if (String.valueOf(room.get("rId")).equals(r.param("rId"))) {
                return room;
            }
        }
        return null;
    }

    /** A room as the room lists show it; createTime is how long it has been open. */
    static Map<String, Object> roomRow(Map<String, Object> room) {
        Map<String, Object> row = new LinkedHashMap<>(room);
        row.remove("members");
        row.remove("ids");
        row.put("number", members(room).size());
        row.put("createTime", System.currentTimeMillis() - (Long) room.get("createTime"));
        return row;
    }

    /** The remote extension of a room event about one member. */
    static Map<String, Object> event(String remind, Map<String, Object> member, Object... more) {
        Map<String, Object> event = Backend.map("remind", remind, "fromAccid", member.get("yx_accid"), "nickName", member.get("nickName"),
                "face", member.get("face"), "userId", member.get("userId"), "speakStatus", member.get("speakStatus"));
        event.putAll(Backend.map(more));
        return event;
    }

    /** The room events go to everyone in the room, as the real backend sends them over IM. */
    static void pushRoom(Backend backend, Map<String, Object> room, String text, Map<String, Object> event) {
        for (Map<String, Object> member : new ArrayList<>(members(room))) {
            backend.push((String) member.get("yx_accid"), text, event);
        }
    }

    static void dissolve(Backend backend, Map<String, Object> room) {
        rooms.remove(room);
        members(room).remove(0);
        pushRoom(backend, room, "房间已解散", Backend.map("remind", "showRoomDelete", "rId", room.get("rId")));
    }

    /** Applying to speak, approving, withdrawing, hanging up, refusing, muting: one member's speakStatus changes. */
    private static Backend.Handler speak(final Backend backend, final String remind) {
        return new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                Map<String, Object> room = room(r);
                Map<String, Object> member = room == null ? null : member(room, r.param("fromAccid"));
                if (member == null) {
                    return Backend.fail(room == null ? "房间已解散" : "该用户已不在房间");
                }
                String status = r.param("speakStatus");
                String before = (String) member.get("speakStatus");
                String text = member.get("nickName") + "的发言状态已更新";
                String event = remind;
                Object[] more = {};
                if (remind.equals("updateSpeakStatus") && status.equals("2") && !before.equals("1")) {
                    return Backend.fail("该用户已撤回发言申请");
                } else if (remind.equals("cancelSpeak")) {
                    if (!before.equals("1")) {
                        return Backend.fail("撤销发言失败");
                    }
                    status = "0";
                } else if (remind.equals("hangUpSpeak")) {
                    status = "0";
                    more = new Object[]{"flag", r.param("flag")};
                } else if (remind.equals("openOrStopTyping")) {
                    event = status.equals("5") ? "stopTyping" : "openTyping";
                    status = status.equals("5") ? "5" : "0";
                    text = member.get("nickName") + (status.equals("5") ? "已被房主禁言" : "已被房主解除禁言");
                }
                member.put("speakStatus", status);
                pushRoom(backend, room, text, event(event, member, more));
                return Backend.ok();
            }
        };
    }

    // ---- 关注 ----

    static boolean following(int fans, int attention) {
        for (int[] follow : follows) {
            if (follow[0] == fans && follow[1] == attention) {
                return true;
            }
        }
        return false;
    }

    /** How many the user follows (attentions) or how many follow the user. */
    static int count(int userId, boolean attentions) {
        int count = 0;
        for (int[] follow : follows) {
            count += follow[attentions ? 0 : 1] == userId ? 1 : 0;
        }
        return count;
    }

    /** My follows (attention) or my fans, newest first; paged, or with whether each is in a room now. */
    private static Backend.Handler followList(final Backend backend, final boolean attention, final boolean noPage) {
        return new Backend.Handler() {
            @Override
            public Object handle(Backend.Request r) {
                int me = r.intParam("userId", -1);
                String side = attention ? "Attention" : "Fans";
                List<Map<String, Object>> list = new ArrayList<>();
                for (int[] follow : follows) {
                    if (follow[attention ? 0 : 1] == me) {
                        Map<String, Object> other = backend.user(follow[attention ? 1 : 0]);
                        Map<String, Object> row = Backend.map(attention ? "attention" : "fans", String.valueOf(other.get("id")),
                                "face" + side, other.get("face"), "nickName" + side, other.get("nickName"));
                        if (noPage) {
                            row.put("inRoom", "0");
                            for (Map<String, Object> room : rooms) {
                                if (member(room, (String) other.get("yx_accid")) != null) {
                                    row.put("inRoom", "1");
                                }
                            }
                        } else {
                            row.put("mark", following(follow[1], follow[0]) ? "1" : "0");
                        }
                        list.add(0, row);
                    }
                }
                return Backend.ok(Backend.map("my" + (attention ? "Attention" : "Fans") + "List" + (noPage ? "NoPage" : ""),
                        noPage ? list : page(list, r)));
            }
        };
    }

    // ---- 课程、交流区 ----

    static Map<String, Object> course(Backend.Request r) {
        for (Map<String, Object> course : courses) {
            if (String.valueOf(course.get("id")).equals(r.param("courseId"))) {
                return course;
            }
        }
        return null;
    }

    static Map<String, Object> brief(Map<String, Object> course) {
        return Backend.map("id", course.get("id"), "course_title", course.get("course_title"), "cover_video", course.get("cover_video"));
    }

    static List<Object> teacherCourses(Object userId) {
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> course : courses) {
            if (course.get("userId").equals(userId)) {
                list.add(brief(course));
            }
        }
        return list;
    }

    /** The exchange areas: countries and regions (dictionary 7) and provinces (dictionary 16). */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> areas(Backend backend) {
        List<Map<String, Object>> areas = new ArrayList<>();
        for (Object row : AccountApi.dicts(backend, "7")) {
            areas.add((Map<String, Object>) row);
        }
        for (Object row : AccountApi.dicts(backend, "16")) {
            areas.add((Map<String, Object>) row);
        }
        return areas;
    }

    static Map<String, Object> area(Backend backend, int id) {
        for (Map<String, Object> area : areas(backend)) {
            if (num(area.get("id")) == id) {
                return area;
            }
        }
        return null;
    }

    // ---- 小工具 ----

    /** The user a request names by IM account (accid) or by userId. */
    static Map<String, Object> who(Backend backend, Backend.Request r) {
        return r.param("accid").isEmpty() ? backend.user(r) : backend.userBy("yx_accid", r.param("accid"));
    }

    /** One page: BeginIndex is the page number, Number the page size. */
    static <T> List<T> page(List<T> all, Backend.Request r) {
        int size = r.intParam("Number", 10);
        int from = Math.min(all.size(), r.intParam("BeginIndex", 0) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static Map<String, Object> text(Map<String, Object> answer, String text) {
        answer.put("text", text);
        return answer;
    }

    static int id(Map<String, Object> user) {
        return ((Number) user.get("id")).intValue();
    }

    static int num(Object value) {
        return value == null ? 0 : ((Number) value).intValue();
    }

    static String str(Object value) {
        return value == null ? "" : value.toString();
    }
}
