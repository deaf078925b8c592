// 替身：喵秀后台服务器（MeowShowDataAPI 的 37 个消息），兼作短信服务（打印验证码）和七牛存储（上传、下载文件）。
// 状态都在内存里；配置、风格列表、公告和预置文件来自 classpath 上的 stubserver/data.json。
// 错误码：1 缺少字段或请求有误，2 验证码错误，3 用户不存在，4 模特卡/照片/留言不存在，5 无权操作。
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.viva.meowshow.bo.request.CommReq;
import io.viva.meowshow.bo.request.ReqCancelModelLike;
import io.viva.meowshow.bo.request.ReqCheckNewMsg;
import io.viva.meowshow.bo.request.ReqCheckNewNotice;
import io.viva.meowshow.bo.request.ReqComplain;
import io.viva.meowshow.bo.request.ReqCreateModelCard;
import io.viva.meowshow.bo.request.ReqDelMsg;
import io.viva.meowshow.bo.request.ReqDelPictureList;
import io.viva.meowshow.bo.request.ReqGetChildModelDetail;
import io.viva.meowshow.bo.request.ReqGetFemaleModelDetail;
import io.viva.meowshow.bo.request.ReqGetMaleModelDetail;
import io.viva.meowshow.bo.request.ReqGetModelsCount;
import io.viva.meowshow.bo.request.ReqGetMsg;
import io.viva.meowshow.bo.request.ReqGetNewModelDetail;
import io.viva.meowshow.bo.request.ReqGetNotice;
import io.viva.meowshow.bo.request.ReqGetRecommendChildModels;
import io.viva.meowshow.bo.request.ReqGetRecommendFemaleModels;
import io.viva.meowshow.bo.request.ReqGetRecommendMaleModels;
import io.viva.meowshow.bo.request.ReqGetRecommendNewModels;
import io.viva.meowshow.bo.request.ReqGetUserInfo;
import io.viva.meowshow.bo.request.ReqGetVerifyCode;
import io.viva.meowshow.bo.request.ReqILikeModelList;
import io.viva.meowshow.bo.request.ReqModelLike;
import io.viva.meowshow.bo.request.ReqPhoneLogin;
import io.viva.meowshow.bo.request.ReqPhoneRegister;
import io.viva.meowshow.bo.request.ReqQQLogin;
import io.viva.meowshow.bo.request.ReqSearchPictureList;
import io.viva.meowshow.bo.request.ReqSendMsg;
import io.viva.meowshow.bo.request.ReqThirdAccountLogin;
import io.viva.meowshow.bo.request.ReqThirdAccountRegister;
import io.viva.meowshow.bo.request.ReqUpdateCover;
import io.viva.meowshow.bo.request.ReqUpdateModelCard;
import io.viva.meowshow.bo.request.ReqUpdateUserInfo;
import io.viva.meowshow.bo.request.ReqUploadPhoto;
import io.viva.meowshow.bo.request.ReqWbLogin;
import io.viva.meowshow.bo.request.ReqWxLogin;
import io.viva.meowshow.bo.response.RespGetNewModelDetail;
import io.viva.meowshow.bo.response.RespCancelModelLike;
import io.viva.meowshow.bo.response.RespCheckNewMsg;
import io.viva.meowshow.bo.response.RespCheckNewNotice;
import io.viva.meowshow.bo.response.RespComplain;
import io.viva.meowshow.bo.response.RespCreateModelCard;
import io.viva.meowshow.bo.response.RespDelMsg;
import io.viva.meowshow.bo.response.RespDelPictureList;
import io.viva.meowshow.bo.response.RespGetAllStyles;
import io.viva.meowshow.bo.response.RespGetChildModelDetail;
import io.viva.meowshow.bo.response.RespGetFemaleModelDetail;
import io.viva.meowshow.bo.response.RespGetMaleModelDetail;
import io.viva.meowshow.bo.response.RespGetModelsCount;
import io.viva.meowshow.bo.response.RespGetMsg;
import io.viva.meowshow.bo.response.RespGetNotice;
import io.viva.meowshow.bo.response.RespGetRecommendChildModels;
import io.viva.meowshow.bo.response.RespGetRecommendFemaleModels;
import io.viva.meowshow.bo.response.RespGetRecommendMaleModels;
import io.viva.meowshow.bo.response.RespGetRecommendNewModels;
import io.viva.meowshow.bo.response.RespGetUserInfo;
import io.viva.meowshow.bo.response.RespGetVerifyCode;
import io.viva.meowshow.bo.response.RespILikeModelList;
import io.viva.meowshow.bo.response.RespModelLike;
import io.viva.meowshow.bo.response.RespPhoneLogin;
import io.viva.meowshow.bo.response.RespPhoneRegister;
import io.viva.meowshow.bo.response.RespQQLogin;
import io.viva.meowshow.bo.response.RespSearchPictureList;
import io.viva.meowshow.bo.response.RespSendMsg;
import io.viva.meowshow.bo.response.RespThirdAccountLogin;
import io.viva.meowshow.bo.response.RespThirdAccountRegister;
import io.viva.meowshow.bo.response.RespUpdateCover;
import io.viva.meowshow.bo.response.RespUpdateModelCard;
import io.viva.meowshow.bo.response.RespUpdateUserInfo;
import io.viva.meowshow.bo.response.RespUploadPhoto;
import io.viva.meowshow.bo.response.RespWbLogin;
import io.viva.meowshow.bo.response.RespWxLogin;
import io.viva.meowshow.bo.response.SysConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MeowShowServer {

    static final int ERR_FIELD = 1;
    static final int ERR_CODE = 2;
    static final int ERR_USER = 3;
    static final int ERR_NOT_FOUND = 4;
    static final int ERR_FORBIDDEN = 5;

    // 第三方帐号类型 -> 帐号前缀（2 微信，3 QQ，4 微博；1 是手机号）
    private static final String[] ACCOUNT_PREFIX = {null, "", "wx:", "qq:", "wb:"};

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<Integer, Route> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private JsonObject data;

    // 状态
    private final Map<String, String> codes = new HashMap<>();          // 手机号 -> 最后一次发送的验证码
    private final Map<String, User> accounts = new HashMap<>();         // 帐号（带前缀） -> 用户
    private final Map<String, User> users = new HashMap<>();            // userKey -> 用户
    private final Map<String, Card> cards = new LinkedHashMap<>();      // bizId -> 模特卡（按创建先后）
    private final Map<String, List<String>> likes = new HashMap<>();    // userKey -> 喜欢的模特卡（按时间）
    private final List<Message> messages = new ArrayList<>();
    private final List<ReqComplain> complaints = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();          // 七牛 key -> 文件内容
    private int seq;

    static class User {
        // 没有头像时 headUrl 为 null
        String userKey, token, account, nickName, headUrl, phone, city;
        int accountType, sex;
    }

    // 身高存厘米（按填写），体重存公斤 x100（ModelCardActivity 发来的值）
    static class Card {
        String bizId, owner, cupSize, bwh, style, telphone, desc, cover;
        int type, height, weight, shoesSize, singlePrice, minQuantity, lookNum, upvote;
        long createTime;
        List<Photo> pics = new ArrayList<>();
    }

    static class Photo {
        String bizId, url;
        int width, height;
    }

    static class Message {
        int id;
        String bizId, from, to, content, fromNickName, fromHeadUrl, toNickName, toHeadUrl;
        long createTime;
        int senderDelete, receiverDelete;
    }

    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    interface Op<Q> {
        Object run(Q q);
    }

    static class Route {
        Class<?> req, resp;
        Op<Object> op;
    }

    public static MeowShowServer start(int port) {
        MeowShowServer s = new MeowShowServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            s.loadData();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.server.createContext("/", s::api);
        s.server.createContext("/upload", s::upload);
        s.server.createContext("/files/", s::file);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "MeowShowServer");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.routes();
        s.server.start();
        return s;
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public String getUploadUrl() {
        return getUrl() + "/upload";
    }

    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3111;
        MeowShowServer s = start(port);
        System.out.println("[MeowShowServer] " + s.getUrl());
    }

    private void loadData() throws IOException {
        InputStream in = MeowShowServer.class.getResourceAsStream("/stubserver/data.json");
        if (in == null) {
            throw new IOException("stubserver/data.json not on the classpath");
        }
        data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        in.close();
        // 预置文件（如引导页图片），与上传的文件放在一起
        for (JsonElement f : data.getAsJsonArray("files")) {
            InputStream fin = MeowShowServer.class.getResourceAsStream("/stubserver/" + f.getAsString());
            if (fin == null) {
                throw new IOException("stubserver/" + f.getAsString() + " not on the classpath");
            }
            files.put(f.getAsString(), readAll(fin));
            fin.close();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void api(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "text/plain; charset=UTF-8", "MeowShow stub server: POST JSON to / with a Msg header".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String msg = ex.getRequestHeaders().getFirst("Msg");
            Route route = null;
            try {
                route = routes.get(Integer.parseInt(msg.trim()));
            } catch (RuntimeException e) {
                // 没有或不认识的 Msg
            }
            if (route == null) {
                System.out.println("[MeowShowServer] unknown Msg: " + msg);
                send(ex, 400, "application/json; charset=UTF-8", "{\"code\":1}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String json = answer(msg.trim(), route, new String(body, StandardCharsets.UTF_8));
            send(ex, 200, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private synchronized String answer(String msg, Route route, String body) {
        Object resp;
        int code = 0;
        try {
            Object req = gson.fromJson(body.trim().isEmpty() ? "{}" : body, route.req);
            resp = route.op.run(req);
        } catch (Fail f) {
            code = f.code;
            resp = gson.fromJson("{}", route.resp);
            System.out.println("[MeowShowServer] Msg " + msg + " -> code " + code + ": " + f.getMessage());
        } catch (JsonParseException e) {
            code = ERR_FIELD;
            resp = gson.fromJson("{}", route.resp);
            System.out.println("[MeowShowServer] Msg " + msg + " -> code " + code + ": " + e.getMessage());
        }
        JsonObject o = gson.toJsonTree(resp).getAsJsonObject();
        o.addProperty("code", code);
        return gson.toJson(o);
    }

    // 七牛上传：POST /upload?key=...，Authorization: UpToken <token>
    private void upload(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String key = null;
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String p : query.split("&")) {
                    if (p.startsWith("key=")) {
                        key = stripSlashes(URLDecoder.decode(p.substring(4), "UTF-8"));
                    }
                }
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // A missing or blank key gives 400 in this stub, while Qiniu stores the file under its
            // content hash when no key is given.
            if (!"POST".equals(ex.getRequestMethod()) || key == null || key.isEmpty()) {
                send(ex, 400, "application/json; charset=UTF-8", "{\"error\":\"key required\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            // Only the "UpToken " prefix is checked here and the token itself is never verified,
            // unlike Qiniu, which rejects an upload whose token does not verify.
            if (auth == null || !auth.startsWith("UpToken ")) {
                send(ex, 401, "application/json; charset=UTF-8", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            synchronized (this) {
                files.put(key, body);
            }
            JsonObject o = new JsonObject();
            o.addProperty("key", key);
            send(ex, 200, "application/json; charset=UTF-8", gson.toJson(o).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // 七牛下载：GET /files/<key>，key 前面多余的斜杠忽略
    private void file(HttpExchange ex) throws IOException {
        try {
            readAll(ex.getRequestBody());
            String key = stripSlashes(ex.getRequestURI().getPath().substring("/files/".length()));
            byte[] b;
            synchronized (this) {
                b = files.get(key);
            }
            if (b == null) {
                send(ex, 404, "text/plain", new byte[0]);
            } else {
                send(ex, 200, contentType(b), b);
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(body);
            os.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String contentType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        if (b.length > 1 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (b.length > 2 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "image/gif";
        }
        return "application/octet-stream";
    }

    private static String stripSlashes(String key) {
        int i = 0;
        while (i < key.length() && key.charAt(i) == '/') {
            i++;
        }
        return key.substring(i);
    }

    // ---------------------------------------------------------------- 消息表

    @SuppressWarnings("unchecked")
    private <Q> void on(int msg, Class<Q> req, Class<?> resp, Op<Q> op) {
        Route r = new Route();
        r.req = req;
        r.resp = resp;
        r.op = (Op<Object>) (Op<?>) op;
        routes.put(msg, r);
    }

    private void routes() {
        // 帐号
        on(1001, ReqGetVerifyCode.class, RespGetVerifyCode.class, this::getVerifyCode);
        on(1002, ReqPhoneRegister.class, RespPhoneRegister.class,
                q -> as(loginResp(phoneAccount(q.getPhone(), q.getVerifyCode())), RespPhoneRegister.class));
        on(1007, ReqPhoneLogin.class, RespPhoneLogin.class,
                q -> loginResp(phoneAccount(q.getPhone(), q.getVerifyCode())));
        on(1004, ReqThirdAccountRegister.class, RespThirdAccountRegister.class,
                q -> as(loginResp(thirdAccount(q.getAccountType(), q.getAccount())), RespThirdAccountRegister.class));
        on(1005, ReqThirdAccountLogin.class, RespThirdAccountLogin.class,
                q -> as(loginResp(thirdAccount(q.getAccountType(), q.getAccount())), RespThirdAccountLogin.class));
        on(1030, ReqWxLogin.class, RespWxLogin.class,
                q -> as(loginResp(thirdAccount(2, q.getCode())), RespWxLogin.class));
        on(1031, ReqQQLogin.class, RespQQLogin.class, q -> {
            need(q.getAccessToken(), "accessToken");
            return as(loginResp(thirdAccount(3, q.getOpenId())), RespQQLogin.class);
        });
        on(1032, ReqWbLogin.class, RespWbLogin.class, q -> {
            need(q.getAccessToken(), "accessToken");
            return as(loginResp(thirdAccount(4, q.getUserId())), RespWbLogin.class);
        });
        on(1009, ReqGetUserInfo.class, RespGetUserInfo.class, this::getUserInfo);
        on(1010, ReqUpdateUserInfo.class, RespUpdateUserInfo.class, this::updateUserInfo);
        // 配置与风格
        on(1003, CommReq.class, SysConfig.class, q -> getConfig());
        on(1153, CommReq.class, RespGetAllStyles.class, q -> gson.fromJson(data.get("styles"), RespGetAllStyles.class));
        // 模特卡与照片
        on(1161, ReqCreateModelCard.class, RespCreateModelCard.class, this::createModelCard);
        on(1156, ReqUpdateModelCard.class, RespUpdateModelCard.class, this::updateModelCard);
        on(1151, ReqUploadPhoto.class, RespUploadPhoto.class, this::uploadPhoto);
        on(1152, ReqUpdateCover.class, RespUpdateCover.class, this::updateCover);
        on(1155, ReqDelPictureList.class, RespDelPictureList.class, this::delPictureList);
        on(1111, ReqGetFemaleModelDetail.class, RespGetFemaleModelDetail.class,
                q -> detail(typedCard(q.getFemaleBizId(), 1), q.getUserkey()));
        on(1112, ReqGetMaleModelDetail.class, RespGetMaleModelDetail.class,
                q -> as(detail(typedCard(q.getMaleBizId(), 2), q.getUserkey()), RespGetMaleModelDetail.class));
        on(1113, ReqGetChildModelDetail.class, RespGetChildModelDetail.class, q -> {
            Card c = typedCard(q.getChildBizId(), 3);
            RespGetChildModelDetail r = as(detail(c, q.getUserkey()), RespGetChildModelDetail.class);
            r.setFavor(c.bwh); // 童模的“爱好”放在 bwh 里
            return r;
        });
        on(1114, ReqGetNewModelDetail.class, RespGetNewModelDetail.class,
                q -> as(detail(ownerCard(4, q.getUserkey()), q.getOptUserkey()), RespGetNewModelDetail.class));
        on(1154, ReqSearchPictureList.class, RespSearchPictureList.class, this::searchPictureList);
        on(1141, ReqGetRecommendFemaleModels.class, RespGetRecommendFemaleModels.class, q -> {
            RespGetRecommendFemaleModels r = new RespGetRecommendFemaleModels();
            r.setList(items(recommend(1), q.getUserKey(), RespGetRecommendFemaleModels.ListEntity.class));
            return r;
        });
        on(1142, ReqGetRecommendMaleModels.class, RespGetRecommendMaleModels.class, q -> {
            RespGetRecommendMaleModels r = new RespGetRecommendMaleModels();
            r.setList(items(recommend(2), q.getUserKey(), RespGetRecommendMaleModels.ListEntity.class));
            return r;
        });
        on(1143, ReqGetRecommendChildModels.class, RespGetRecommendChildModels.class, q -> {
            RespGetRecommendChildModels r = new RespGetRecommendChildModels();
            r.setList(items(recommend(3), q.getUserKey(), RespGetRecommendChildModels.ListEntity.class));
            return r;
        });
        on(1144, ReqGetRecommendNewModels.class, RespGetRecommendNewModels.class, q -> {
            RespGetRecommendNewModels r = new RespGetRecommendNewModels();
            r.setList(items(recommend(4), q.getUserKey(), RespGetRecommendNewModels.ListEntity.class));
            return r;
        });
        on(1131, ReqGetModelsCount.class, RespGetModelsCount.class, this::getModelsCount);
        on(1157, ReqILikeModelList.class, RespILikeModelList.class, this::iLikeModelList);
        // 喜欢与举报
        on(1201, ReqModelLike.class, RespModelLike.class, q -> {
            List<String> l = likesOf(user(q.getOptUserKey()));
            Card c = ownerCard(q.getType(), q.getUserKey());
            if (!l.contains(c.bizId)) {
                l.add(c.bizId);
                c.upvote++;
            }
            return new RespModelLike();
        });
        on(1202, ReqCancelModelLike.class, RespCancelModelLike.class, q -> {
            List<String> l = likesOf(user(q.getOptUserKey()));
            Card c = ownerCard(q.getType(), q.getUserKey());
            if (l.remove(c.bizId)) {
                c.upvote--;
            }
            return new RespCancelModelLike();
        });
        on(1203, ReqComplain.class, RespComplain.class, q -> {
            user(q.getOptUserKey());
            ownerCard(q.getType(), q.getUserKey());
            need(q.getContent(), "content");
            complaints.add(q);
            System.out.println("[MeowShowServer] 举报 " + q.getUserKey() + " by " + q.getOptUserKey() + ": " + q.getContent());
            return new RespComplain();
        });
        // 留言与公告
        on(1020, ReqSendMsg.class, RespSendMsg.class, this::sendMsg);
        on(1026, ReqCheckNewMsg.class, RespCheckNewMsg.class, this::checkNewMsg);
        on(1011, ReqGetMsg.class, RespGetMsg.class, this::getMsg);
        on(1023, ReqDelMsg.class, RespDelMsg.class, this::delMsg);
        on(1012, ReqCheckNewNotice.class, RespCheckNewNotice.class, q -> {
            RespCheckNewNotice r = new RespCheckNewNotice();
            r.setCount(notices(q.getId()).size());
            return r;
        });
        on(1014, ReqGetNotice.class, RespGetNotice.class, q -> {
            RespGetNotice r = new RespGetNotice();
            r.setResult(notices(q.getId()));
            return r;
        });
    }

    // ---------------------------------------------------------------- 帐号

    private RespGetVerifyCode getVerifyCode(ReqGetVerifyCode q) {
        String phone = need(q.getPhone(), "phone").trim();
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        // 代替短信：打印出来
        System.out.println("[MeowShowServer] 短信验证码 " + phone + ": " + code);
        return new RespGetVerifyCode();
    }

    private User phoneAccount(String phone, String verifyCode) {
        phone = need(phone, "phone").trim();
        need(verifyCode, "verifyCode");
        if (!verifyCode.trim().equals(codes.get(phone))) {
            throw new Fail(ERR_CODE, "验证码错误 " + phone);
        }
        String nick = phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4) : phone;
        return login(1, phone, nick);
    }

    private User thirdAccount(int accountType, String account) {
        need(account, "account");
        if (accountType < 2 || accountType >= ACCOUNT_PREFIX.length) {
            throw new Fail(ERR_FIELD, "accountType " + accountType);
        }
        return login(accountType, account, account);
    }

    // 首次登录即建帐号；每次登录换新 token
    private User login(int accountType, String account, String nickName) {
        String id = ACCOUNT_PREFIX[accountType] + account;
        User u = accounts.get(id);
        if (u == null) {
            u = new User();
            u.userKey = uuid();
            u.account = account;
            u.accountType = accountType;
            u.nickName = nickName;
            u.phone = accountType == 1 ? account : "";
            u.city = System.getProperty("meowshow.city", "杭州");
            accounts.put(id, u);
            users.put(u.userKey, u);
        }
        u.token = uuid();
        return u;
    }

    private RespPhoneLogin loginResp(User u) {
        Card c = cardOf(u.userKey);
        RespPhoneLogin r = new RespPhoneLogin();
        r.setUserKey(u.userKey);
        r.setToken(u.token);
        r.setNickName(u.nickName);
        r.setSex(u.sex);
        r.setCity(u.city);
        r.setHeadUrl(u.headUrl);
        r.setModelType(c == null ? 0 : c.type);
        r.setModelBizId(c == null ? "" : c.bizId);
        return r;
    }

    private RespGetUserInfo getUserInfo(ReqGetUserInfo q) {
        User u = user(q.getUserKey());
        RespGetUserInfo r = new RespGetUserInfo();
        r.setNickName(u.nickName);
        r.setHeadUrl(u.headUrl);
        r.setAccount(u.account);
        r.setAccountType(u.accountType);
        return r;
    }

    private RespUpdateUserInfo updateUserInfo(ReqUpdateUserInfo q) {
        User u = user(q.getUserKey());
        if (q.getGender() < 0 || q.getGender() > 2) {
            throw new Fail(ERR_FIELD, "gender " + q.getGender());
        }
        u.sex = q.getGender();
        if (q.getNickName() != null) {
            u.nickName = q.getNickName();
        }
        if (q.getHeadUrl() != null) {
            u.headUrl = q.getHeadUrl();
        }
        if (q.getCity() != null) {
            u.city = q.getCity();
        }
        if (q.getPhone() != null) {
            u.phone = q.getPhone();
        }
        return new RespUpdateUserInfo();
    }

    // ---------------------------------------------------------------- 配置

    private SysConfig getConfig() {
        List<SysConfig.SysConfigsEntity> list = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("config").entrySet()) {
            SysConfig.SysConfigsEntity entity = new SysConfig.SysConfigsEntity();
            entity.setConfigName(e.getKey());
            entity.setConfigValue(e.getValue().getAsString().replace("${server}", getUrl()));
            list.add(entity);
        }
        SysConfig r = new SysConfig();
        r.setSysConfigs(list);
        return r;
    }

    private List<RespGetNotice.ResultEntity> notices(int afterId) {
        List<RespGetNotice.ResultEntity> list = new ArrayList<>();
        int id = 0;
        for (JsonElement n : data.getAsJsonArray("notices")) {
            if (++id > afterId) {
                RespGetNotice.ResultEntity e = new RespGetNotice.ResultEntity();
                e.setContent(n.getAsString());
                list.add(e);
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- 模特卡与照片

    private RespCreateModelCard createModelCard(ReqCreateModelCard q) {
        User u = user(q.getUserkey() != null ? q.getUserkey() : q.getCreator());
        if (q.getType() < 1 || q.getType() > 4) {
            throw new Fail(ERR_FIELD, "type " + q.getType());
        }
        if (q.getHeight() <= 0 || q.getWeight() <= 0) {
            throw new Fail(ERR_FIELD, "height/weight");
        }
        need(q.getTelphone(), "telphone");
        // 每个用户一张模特卡：再次创建即改写原来那张
        Card c = cardOf(u.userKey);
        if (c == null) {
            c = newCard(u, q.getType());
        }
        c.type = q.getType();
        c.height = q.getHeight();
        c.weight = q.getWeight();
        c.cupSize = q.getCupSize();
        c.bwh = q.getBwh();
        c.style = q.getStyle();
        c.shoesSize = q.getShoesSize();
        c.singlePrice = q.getSinglePrice();
        c.minQuantity = q.getMinQuantity();
        c.telphone = q.getTelphone();
        c.desc = q.getDesc();
        RespCreateModelCard r = new RespCreateModelCard();
        r.setModelBizId(c.bizId);
        return r;
    }

    // 只改传了的字段（0 和 null 表示不改），单位同创建
    private RespUpdateModelCard updateModelCard(ReqUpdateModelCard q) {
        Card c = card(q.getModelBizId());
        if (q.getModifier() != null && !user(q.getModifier()).userKey.equals(c.owner)) {
            throw new Fail(ERR_FORBIDDEN, "not the owner of " + c.bizId);
        }
        if (q.getHeight() != 0) c.height = q.getHeight();
        if (q.getWeight() != 0) c.weight = q.getWeight();
        if (q.getShoesSize() != 0) c.shoesSize = q.getShoesSize();
        if (q.getSinglePrice() != 0) c.singlePrice = q.getSinglePrice();
        if (q.getMinQuantity() != 0) c.minQuantity = q.getMinQuantity();
        if (q.getCupSize() != null) c.cupSize = q.getCupSize();
        if (q.getBwh() != null) c.bwh = q.getBwh();
        if (q.getStyle() != null) c.style = q.getStyle();
        if (q.getTelphone() != null) c.telphone = q.getTelphone();
        RespUpdateModelCard r = new RespUpdateModelCard();
        r.setModelBizId(c.bizId);
        return r;
    }

    private RespUploadPhoto uploadPhoto(ReqUploadPhoto q) {
        User u = user(q.getUserkey());
        if (q.getPics() == null || q.getPics().isEmpty()) {
            throw new Fail(ERR_FIELD, "pics");
        }
        for (ReqUploadPhoto.PicBO p : q.getPics()) {
            need(p.url, "pics.url");
        }
        Card c;
        if (!isEmpty(q.getModelBizId())) {
            c = ownCard(u, q.getModelBizId());
        } else {
            // 没有模特卡的用户发布照片，即成为新模（类型 4）
            c = cardOf(u.userKey);
            if (c == null) {
                c = newCard(u, 4);
            }
        }
        for (ReqUploadPhoto.PicBO p : q.getPics()) {
            Photo ph = new Photo();
            ph.bizId = "P" + (++seq);
            ph.url = p.url;
            ph.width = p.width;
            ph.height = p.height;
            c.pics.add(ph);
        }
        return new RespUploadPhoto();
    }

    private RespUpdateCover updateCover(ReqUpdateCover q) {
        Card c = ownCard(user(q.getUserkey()), q.getModelBizId());
        c.cover = need(q.getUrl(), "url");
        return new RespUpdateCover();
    }

    private RespDelPictureList delPictureList(ReqDelPictureList q) {
        Card c = ownCard(user(q.getUserkey()), q.getModelBizId());
        if (q.getPicBizIds() == null || q.getPicBizIds().isEmpty()) {
            throw new Fail(ERR_FIELD, "picBizIds");
        }
        List<Photo> gone = new ArrayList<>();
        for (String id : q.getPicBizIds()) {
            Photo found = null;
            for (Photo p : c.pics) {
                if (p.bizId.equals(id)) {
                    found = p;
                }
            }
            if (found == null) {
                throw new Fail(ERR_NOT_FOUND, "photo " + id);
            }
            gone.add(found);
        }
        for (Photo p : gone) {
            c.pics.remove(p);
            if (p.url.equals(c.cover)) {
                c.cover = null;
            }
        }
        return new RespDelPictureList();
    }

    // 详情：每看一次浏览数加一；身高按厘米 x10、体重按公斤 x10 返回（详情页各除以 10 显示）
    private RespGetFemaleModelDetail detail(Card c, String viewer) {
        c.lookNum++;
        User o = users.get(c.owner);
        RespGetFemaleModelDetail r = new RespGetFemaleModelDetail();
        r.setBizId(c.bizId);
        r.setUserkey(c.owner);
        r.setType(c.type);
        r.setName(o.nickName);
        r.setCity(o.city);
        r.setHeight(c.height * 10);
        r.setWeight(c.weight / 10);
        r.setCupSize(c.cupSize);
        r.setBwh(c.bwh);
        r.setStyle(c.style);
        r.setShoesSize(c.shoesSize);
        r.setSinglePrice(c.singlePrice);
        r.setMinQuantity(c.minQuantity);
        r.setPriceTag(c.singlePrice * c.minQuantity);
        r.setTelphone(c.telphone);
        r.setInfo(c.desc);
        r.setLookNum(c.lookNum);
        r.setIsLike(liked(viewer, c) ? 1 : 0);
        r.setTitlePicUrl(cover(c));
        List<RespGetFemaleModelDetail.PicsEntity> pics = new ArrayList<>();
        for (Photo p : c.pics) {
            RespGetFemaleModelDetail.PicsEntity e = new RespGetFemaleModelDetail.PicsEntity();
            e.setBizId(p.bizId);
            e.setUrl(p.url);
            e.setWidth(p.width);
            e.setHeight(p.height);
            pics.add(e);
        }
        r.setPics(pics);
        return r;
    }

    // 搜索：type 0 为不限；身高范围按厘米、体重范围（width*）按公斤，0 为不限；最新的在前
    private RespSearchPictureList searchPictureList(ReqSearchPictureList q) {
        List<Card> found = new ArrayList<>();
        for (Card c : newestFirst()) {
            User o = users.get(c.owner);
            if (q.getType() != 0 && c.type != q.getType()) continue;
            if (!isEmpty(q.getCity()) && (o.city == null || !o.city.contains(q.getCity().trim()))) continue;
            if (q.getHeightH() != 0 && c.height < q.getHeightH()) continue;
            if (q.getHeightE() != 0 && c.height > q.getHeightE()) continue;
            if (q.getWidthH() != 0 && c.weight < q.getWidthH() * 100) continue;
            if (q.getWidthE() != 0 && c.weight > q.getWidthE() * 100) continue;
            if (!isEmpty(q.getQuery()) && !matches(c, o, q.getQuery())) continue;
            found.add(c);
        }
        RespSearchPictureList r = new RespSearchPictureList();
        r.setList(items(page(found, q.getOffset(), q.getSize()), q.getUserKey(), RespSearchPictureList.ListEntity.class));
        return r;
    }

    // 每个词都要出现在名字、风格或服务说明里
    private static boolean matches(Card c, User o, String query) {
        String text = o.nickName + " " + (c.style == null ? "" : c.style) + " " + (c.desc == null ? "" : c.desc);
        for (String w : query.trim().split("\\s+")) {
            if (!text.contains(w)) {
                return false;
            }
        }
        return true;
    }

    // 推荐：按喜欢数、浏览数排
    private List<Card> recommend(int type) {
        List<Card> list = new ArrayList<>();
        for (Card c : newestFirst()) {
            if (c.type == type) {
                list.add(c);
            }
        }
        Collections.sort(list, (a, b) -> a.upvote != b.upvote ? b.upvote - a.upvote : b.lookNum - a.lookNum);
        return list;
    }

    // 新模特数：lastTime（秒）之后创建的，按类型分；fresh 即新模（类型 4）
    private RespGetModelsCount getModelsCount(ReqGetModelsCount q) {
        int[] n = new int[5];
        for (Card c : cards.values()) {
            if (c.createTime >= q.getLastTime() * 1000) {
                n[c.type]++;
            }
        }
        RespGetModelsCount r = new RespGetModelsCount();
        r.setFemaleCount(n[1]);
        r.setMaleCount(n[2]);
        r.setChildCount(n[3]);
        r.setFreshCount(n[4]);
        return r;
    }

    private RespILikeModelList iLikeModelList(ReqILikeModelList q) {
        User u = user(q.getUserKey());
        List<Card> list = new ArrayList<>();
        for (String id : likesOf(u)) {
            list.add(0, cards.get(id));
        }
        RespILikeModelList r = new RespILikeModelList();
        r.setList(items(page(list, q.getOffset(), q.getSize()), u.userKey, RespILikeModelList.ListEntity.class));
        return r;
    }

    // 列表项：封面即 modelCoverPic 和 titleURL；身高体重单位同详情
    private <T> List<T> items(List<Card> list, String viewer, Class<T> cls) {
        List<T> items = new ArrayList<>();
        for (Card c : list) {
            RespSearchPictureList.ListEntity e = new RespSearchPictureList.ListEntity();
            String cover = cover(c);
            e.setModelBizId(c.bizId);
            e.setUserkey(c.owner);
            e.setType(c.type);
            e.setName(users.get(c.owner).nickName);
            e.setModelCoverPic(cover);
            e.setTitleURL(cover);
            for (Photo p : c.pics) {
                if (p.url.equals(cover)) {
                    e.setModelCoverPicWidth(p.width);
                    e.setModelCoverPicHeight(p.height);
                    break;
                }
            }
            e.setHeight(c.height * 10);
            e.setWeight(c.weight / 10);
            e.setUpvote(c.upvote);
            e.setIsLike(liked(viewer, c) ? 1 : 0);
            items.add(as(e, cls));
        }
        return items;
    }

    // ---------------------------------------------------------------- 留言

    private RespSendMsg sendMsg(ReqSendMsg q) {
        User from = user(q.getFromUserKey());
        User to = user(q.getToUserKey());
        Message m = new Message();
        m.content = need(q.getContent(), "content");
        m.id = ++seq;
        m.bizId = "M" + m.id;
        m.from = from.userKey;
        m.to = to.userKey;
        m.fromNickName = from.nickName;
        m.fromHeadUrl = from.headUrl;
        m.toNickName = to.nickName;
        m.toHeadUrl = to.headUrl;
        m.createTime = System.currentTimeMillis();
        messages.add(m);
        return new RespSendMsg();
    }

    // 新留言：发给 me、未删除、createTime（毫秒）之后的
    private RespCheckNewMsg checkNewMsg(ReqCheckNewMsg q) {
        User u = user(q.getMe());
        int n = 0;
        for (Message m : messages) {
            if (m.to.equals(u.userKey) && m.receiverDelete == 0 && m.createTime > q.getCreateTime()) {
                n++;
            }
        }
        RespCheckNewMsg r = new RespCheckNewMsg();
        r.setCount(n);
        return r;
    }

    // 发给 me 的留言，最新的在前，最多 limit 条（0 为不限）
    private RespGetMsg getMsg(ReqGetMsg q) {
        User u = user(q.getMe());
        List<RespGetMsg.MsgsEntity> list = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && (q.getLimit() <= 0 || list.size() < q.getLimit()); i--) {
            Message m = messages.get(i);
            if (!m.to.equals(u.userKey) || m.receiverDelete != 0) continue;
            RespGetMsg.MsgsEntity e = new RespGetMsg.MsgsEntity();
            e.setId(m.id);
            e.setBizId(m.bizId);
            e.setFromUserKey(m.from);
            e.setFromNickName(m.fromNickName);
            e.setFromHeadUrl(m.fromHeadUrl);
            e.setToUserKey(m.to);
            e.setToNickName(m.toNickName);
            e.setToHeadUrl(m.toHeadUrl);
            e.setMsgContent(m.content);
            e.setCreateTime(m.createTime);
            e.setSenderDelete(m.senderDelete);
            e.setReceiverDelete(m.receiverDelete);
            list.add(e);
        }
        RespGetMsg r = new RespGetMsg();
        r.setMsgs(list);
        r.setCount(list.size());
        return r;
    }

    private RespDelMsg delMsg(ReqDelMsg q) {
        User u = user(q.getMe());
        need(q.getMsgBizId(), "msgBizId");
        for (Message m : messages) {
            if (m.bizId.equals(q.getMsgBizId())) {
                if (m.to.equals(u.userKey)) {
                    m.receiverDelete = 1;
                } else if (m.from.equals(u.userKey)) {
                    m.senderDelete = 1;
                } else {
                    throw new Fail(ERR_FORBIDDEN, "message " + m.bizId + " is not " + u.userKey + "'s");
                }
                return new RespDelMsg();
            }
        }
        throw new Fail(ERR_NOT_FOUND, "message " + q.getMsgBizId());
    }

    // ---------------------------------------------------------------- 工具

    private User user(String userKey) {
        User u = users.get(need(userKey, "userKey"));
        if (u == null) {
            throw new Fail(ERR_USER, "unknown user " + userKey);
        }
        return u;
    }

    private Card card(String bizId) {
        Card c = cards.get(need(bizId, "modelBizId"));
        if (c == null) {
            throw new Fail(ERR_NOT_FOUND, "unknown card " + bizId);
        }
        return c;
    }

    private Card typedCard(String bizId, int type) {
        Card c = card(bizId);
        if (c.type != type) {
            throw new Fail(ERR_NOT_FOUND, "card " + bizId + " is not of type " + type);
        }
        return c;
    }

    private Card ownCard(User u, String bizId) {
        Card c = card(bizId);
        if (!c.owner.equals(u.userKey)) {
            throw new Fail(ERR_FORBIDDEN, "card " + bizId + " is not " + u.userKey + "'s");
        }
        return c;
    }

    // 按发布者找模特卡（喜欢、举报、新模详情用发布者的 userKey）；type 0 为不限
    private Card ownerCard(int type, String owner) {
        User o = user(owner);
        Card c = cardOf(o.userKey);
        if (c == null || (type != 0 && c.type != type)) {
            throw new Fail(ERR_NOT_FOUND, "no card of type " + type + " for " + owner);
        }
        return c;
    }

    private Card cardOf(String owner) {
        for (Card c : cards.values()) {
            if (c.owner.equals(owner)) {
                return c;
            }
        }
        return null;
    }

    private Card newCard(User u, int type) {
        Card c = new Card();
        c.bizId = "C" + (++seq);
        c.owner = u.userKey;
        c.type = type;
        c.createTime = System.currentTimeMillis();
        cards.put(c.bizId, c);
        return c;
    }

    private List<Card> newestFirst() {
        List<Card> list = new ArrayList<>(cards.values());
        Collections.reverse(list);
        return list;
    }

    // 封面：设过的，否则第一张照片，否则发布者头像
    private String cover(Card c) {
        if (!isEmpty(c.cover)) {
            return c.cover;
        }
        if (!c.pics.isEmpty()) {
            return c.pics.get(0).url;
        }
        String head = users.get(c.owner).headUrl;
        return head == null ? "" : head;
    }

    private List<String> likesOf(User u) {
        List<String> l = likes.get(u.userKey);
        if (l == null) {
            l = new ArrayList<>();
            likes.put(u.userKey, l);
        }
        return l;
    }

    private boolean liked(String viewer, Card c) {
        List<String> l = viewer == null ? null : likes.get(viewer);
        return l != null && l.contains(c.bizId);
    }

    private static <T> List<T> page(List<T> all, int offset, int size) {
        int from = Math.min(Math.max(offset, 0), all.size());
        int to = size > 0 ? Math.min(from + size, all.size()) : all.size();
        return new ArrayList<>(all.subList(from, to));
    }

    // 同名字段的 bo 之间互相转换
    private <T> T as(Object from, Class<T> cls) {
        return gson.fromJson(gson.toJsonTree(from), cls);
    }

    private static String need(String s, String name) {
        if (isEmpty(s)) {
            throw new Fail(ERR_FIELD, "missing " + name);
        }
        return s;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String uuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
