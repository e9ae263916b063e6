/*
 * Stand-in for the app's backend (the real one can't be had; see README.md, "Backend stand-in").
 * All state is in memory: accounts, tokens, verify codes, duration cards and records, fish-coin
 * wallets, orders, redeem codes, feedback, flags. It answers the paths of the app's Retrofit
 * services and of the speech layer's switch/routes fetches; BackendServer carries them over HTTP.
 *
 * E-mail login: the app RSA-encrypts the password with a public key whose private half it doesn't
 * hold, so this stand-in can't check that password: loginByEmail lets any non-empty password in for
 * a registered e-mail. Outside services stay outside: the verify-code e-mail is printed, not sent;
 * Google and WeChat sign-in, WeChat Pay, Google Play receipts and the object-storage token answer
 * what an unverified, unpaid request gets.
 */
package co.rendania.backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.util.stream.Stream;

/** The backend's state and the work of each endpoint. */
public final class Backend {
    static final long MINUTE = 60_000L, DAY = 24 * 60 * MINUTE;
    /** Card types (the app's DurationCardType) that make a member (BenefitData.benefit_status 1). */
    static final Set<Integer> MEMBER_CARDS = Set.of(12, 13, 14, 15, 16, 18, 20, 21, 22);
    static final int CARD_EVENT_REWARD = 17, CARD_VIP_REDEEM = 18, CARD_P1 = 19;
    /** The app's ModType values of the records written here. */
    static final int USER_USED = 11, ITEM_PAID = 21, SYSTEM_GIVEN = 22, NEW_USER = 24, VIP_REDEEM = 35, P1 = 36;
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Base64.Encoder B64 = Base64.getUrlEncoder();
    private static final String OSS_ACCESS_KEY = "backend-stand-in", OSS_BUCKET = "feedback-appendix";
    private final byte[] ossSecret = new byte[20];

    /** One request as the handlers see it. */
    public static final class Req {
        final String method, path;
        final Map<String, String> query;
        final Function<String, String> header;
        final JsonObject body;
        /** Headers the answer carries (the login tokens). */
        final Map<String, String> outHeaders = new LinkedHashMap<>();

        Req(String method, String path, Map<String, String> query, Function<String, String> header, JsonObject body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.header = header;
            this.body = body;
        }

        String q(String key) {
            String v = query.get(key);
            return v == null ? "" : v.trim();
        }

        String s(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
        }

        Long l(String key) {
            JsonElement e = body.get(key);
            try {
                return e == null || e.isJsonNull() ? null : e.getAsLong();
            } catch (NumberFormatException | UnsupportedOperationException x) {
                return null;
            }
        }

        boolean b(String key) {
            JsonElement e = body.get(key);
            return e instanceof JsonPrimitive && e.getAsBoolean();
        }
    }

    static final class User {
        final long id, created;
        String email, password, nickname;
        long modified, lastFeedback = Long.MIN_VALUE / 2;
        boolean deleted, improvement, freeClaimed;
        /** Fish coins in the wallet. */
        float coins;
        final List<Card> cards = new ArrayList<>();
        final List<Rec> records = new ArrayList<>();
        final List<Object> reports = new ArrayList<>();
        final Map<String, List<String>> competency = new LinkedHashMap<>();

        User(long id, long now) {
            this.id = id;
            this.created = this.modified = now;
        }
    }

    /** A duration card; durations are minutes. */
    static final class Card {
        long id, start, expire;
        int type;
        float total, used;
        String code;

        float left() {
            return Math.max(0f, total - used);
        }
    }

    /** A duration record: a gain (timeCost > 0) or a cost opened by newCost (timeCost <= 0). */
    static final class Rec {
        long id, userId, start, end;
        int modType, modelType, deviceType;
        float timeCost;
        boolean open;
        String desc;
    }

    static final class Token {
        final long userId;
        final String pair;
        long expires;

        Token(long userId, String pair, long expires) {
            this.userId = userId;
            this.pair = pair;
            this.expires = expires;
        }
    }

    static final class Redeem {
        final float minutes;
        final int type;
        Long usedBy;

        Redeem(float minutes, int type) {
            this.minutes = minutes;
            this.type = type;
        }
    }

    final PrintStream out;
    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Token> access = new HashMap<>(), refresh = new HashMap<>();
    /** Verify codes by optType + ":" + e-mail: {code, expiry}. */
    final Map<String, String[]> verifyCodes = new HashMap<>();
    final Map<String, Redeem> redeemCodes = new LinkedHashMap<>();
    /** QR login ids the server was started with, and the user who confirmed each (0: none yet). */
    final Map<String, Long> qrIds = new LinkedHashMap<>();
    /** Idempotent tokens not used yet, and their users. */
    final Map<String, Long> idempotent = new HashMap<>();
    final List<Map<String, Object>> feedback = new ArrayList<>();
    final List<Map<String, Object>> fishGoods = new ArrayList<>(), durationGoods = new ArrayList<>();
    final String engineHost, latestVersion;
    final int enginePort;
    final float freeMinutes, storageMb, startCoins;
    final long tokenTtl, refreshTtl, feedbackInterval;
    final Map<String, Object> switches = new LinkedHashMap<>();
    final boolean fishRecharge;
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private long nextId = 10001;

    /** Options: see the BackendServer constructor; out gets the verify codes it would e-mail. */
    public Backend(Map<String, String> o, PrintStream out) {
        this.out = out;
        RANDOM.nextBytes(ossSecret);
        engineHost = o.getOrDefault("engine-host", "127.0.0.1");
        enginePort = Integer.parseInt(o.getOrDefault("engine-port", "5050"));
        latestVersion = o.getOrDefault("latest-version", "1.0.0");
        freeMinutes = Float.parseFloat(o.getOrDefault("free-minutes", "30"));
        startCoins = Float.parseFloat(o.getOrDefault("coins", "0"));
        storageMb = Float.parseFloat(o.getOrDefault("storage-mb", "1024"));
        tokenTtl = Long.parseLong(o.getOrDefault("token-ttl", "7200")) * 1000;
        refreshTtl = Long.parseLong(o.getOrDefault("refresh-ttl", String.valueOf(30 * DAY / 1000))) * 1000;
        feedbackInterval = Long.parseLong(o.getOrDefault("feedback-interval", "60")) * 1000;
        fishRecharge = Boolean.parseBoolean(o.getOrDefault("fish-recharge", "true"));
        for (String kv : ("log=false,opus=true,speechTranslation=true,streamingTts=false,"
                + o.getOrDefault("switches", "")).split(",")) {
            String[] p = kv.split("=");
            if (p.length == 2) switches.put(p[0].trim(), Boolean.parseBoolean(p[1].trim()));
        }
        switches.put("onePackageOpus", switches.get("opus"));
        switches.put("noOpusTTSCode", List.of());
        for (String spec : o.getOrDefault("redeem", "").split(",")) {
            String[] p = spec.trim().split("[=:]");
            if (p.length >= 2) {
                redeemCodes.put(p[0], new Redeem(Float.parseFloat(p[1]), p.length > 2 ? Integer.parseInt(p[2]) : CARD_VIP_REDEEM));
            }
        }
        // QR ids come only from the qr option, and none is added while the server runs. A scanned
        // code with any other id fails in verifyQr with NoDataById.
        for (String id : o.getOrDefault("qr", "").split(",")) {
            if (!id.isBlank()) qrIds.put(id.trim(), 0L);
        }
        // The goods: fish-coin packs (bought through WeChat or Google only) and duration packs paid with coins.
        fishGoods.add(fish(1, "60 fish", 60, 6.0));
        fishGoods.add(fish(2, "300 fish", 300, 30.0));
        fishGoods.add(fish(3, "680 fish", 680, 68.0));
        durationGoods.add(goods(101, "1 hour", 60, 60, 365));
        durationGoods.add(goods(102, "10 hours", 600, 500, 365));
        routes();
    }

    private void routes() {
        // Paths as the app sends them, less a leading "lvtrans/" or "markov/" (BackendServer strips it).
        on("GET user/userInfo/isEmailExist", r -> byEmail(checkEmail(r.q("email"))) != null);
        on("GET user/auth/getVerifyCodeByEmail", this::sendVerifyCode);
        on("POST user/userInfo/register", this::register);
        on("POST user/auth/loginByEmail", this::loginByEmail);
        // Neither sign-in ever succeeds, because the authCode is not checked with Google or
        // WeChat. An empty code gives ThirdUniEmpty, and any other code gives that provider's
        // token error.
        on("POST user/auth/loginByGoogle", r -> {
            throw (r.s("authCode").isEmpty() ? Reason.ThirdUniEmpty : Reason.AuthTokenErrorByGoogle).fail();
        });
        on("POST user/auth/loginByWechat", r -> {
            throw (r.s("authCode").isEmpty() ? Reason.ThirdUniEmpty : Reason.AuthTokenErrorByWechat).fail();
        });
        on("POST user/userInfo/forgetResetPass", this::resetPassword);
        on("POST user/userInfo/updateNickname", this::updateNickname);
        on("GET user/auth/refreshToken", this::refreshToken);
        on("POST user/auth/logoff", this::logoff);
        on("GET user/userInfo/getByUserId", r -> userBean(auth(r)));
        on("POST user/loginInfo/save", r -> report(r, true));
        on("POST user/userCount/save", r -> report(r, false));
        on("POST livetranslator/asa/adjust/register", r -> report(r, false));
        on("GET user/userInfo/competency", r -> auth(r).competency);
        on("GET user/config/getConfigs", this::config);
        on("GET user/notify/upgrade", this::upgrade);
        on("GET deposit/depositConfig/fish", r -> fishRecharge);
        on("GET livetranslator/app/user/config/experienceProgram", r -> Map.of("enable", auth(r).improvement));
        on("POST livetranslator/app/user/config/experienceProgram", r -> {
            auth(r).improvement = r.b("enable");
            return null;
        });
        on("GET livetranslator/app/document/si/recording/storage",
                r -> map("available", 0f < storageMb, "used_storage", "0", "total_storage", num(storageMb)));
        on("GET livetranslator/app/benefit/user_plan/current", r -> benefit(auth(r)));
        on("GET livetranslator/app/duration/batch/user_card/convert_vip/p1", r -> p1Status(auth(r)));
        on("POST livetranslator/app/goods/duration/free", this::claimFree);
        on("GET livetranslator/app/user/duration/card", r -> durationCards(auth(r)));
        on("GET duration/durationInfo/getAggregateByUserId", r -> remaining(auth(r)));
        on("POST duration/durationRecord/pageByUserId", this::records);
        on("GET user/auth/idempotent", this::idempotentToken);
        on("POST duration/durationRecord/newCost", this::newCost);
        on("POST duration/durationRecord/updateCost", this::updateCost);
        on("GET user/mediate/routes", r -> {
            Map<String, Object> route = map("ip", engineHost, "port", enginePort, "type", "default",
                    "country", "", "code", "", "enabled", true);
            return map("defaultRoute", route, "routes", List.of(route));
        });
        on("GET user/mediate/switch", r -> switches);
        on("GET deposit/walletInfo/getByUserId", r -> wallet(auth(r)));
        on("GET deposit/fishGoodsList/listAllGoods", r -> filter(fishGoods, r.q("channel")));
        on("GET deposit/durationGoodsList/getAllGoods", r -> filter(durationGoods, r.q("channel")));
        on("POST deposit/durationGoodsOrderList/orderByFish", this::orderByFish);
        on("POST deposit/fishOrderList/orderByWechat", r -> unpaid(r, Reason.DepositVerifyErrorByWechat));
        on("POST deposit/fishOrderList/receiptByWechat", r -> unpaid(r, Reason.DepositVerifyErrorByWechat));
        on("POST deposit/fishOrderList/receiptByGoogle", r -> unpaid(r, Reason.DepositVerifyErrorByGoogle));
        on("GET user/auth/getOssToken", this::ossToken);
        on("POST deposit/goodsList/convertCard", this::convertCard);
        on("POST user/feedback/save", this::saveFeedback);
        on("GET user/auth/verify/*", this::verifyQr);
        on("GET scan/*", this::verifyQr);
    }

    private void on(String key, Function<Req, Object> handler) {
        routes.put(key, handler);
    }

    /** The data of the answer, or Reason.Fail; null when no route matches (HTTP 404). */
    Function<Req, Object> route(String method, String path) {
        Function<Req, Object> h = routes.get(method + " " + path);
        int slash = path.lastIndexOf('/');
        return h != null || slash < 0 ? h : routes.get(method + " " + path.substring(0, slash) + "/*");
    }

    // ------------------------------------------------------------------ accounts and tokens

    private Object sendVerifyCode(Req r) {
        String email = checkEmail(r.q("email")), optType = r.q("optType");
        if (optType.isEmpty()) throw Reason.OptTypeEmpty.fail();
        boolean exists = byEmail(email) != null;
        if (optType.equals("Register") && exists) throw Reason.EmailRegistered.fail();
        if (!optType.equals("Register") && !exists) throw Reason.NoDataByEmail.fail();
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        verifyCodes.put(optType + ":" + email, new String[] {code, String.valueOf(now() + 5 * MINUTE)});
        out.println("[backend] verify code for " + email + " (" + optType + "): " + code);
        return true;
    }

    private void checkCode(String email, String code, String... optTypes) {
        if (code.isEmpty()) throw Reason.VerifyCodeEmpty.fail();
        for (String optType : optTypes) {
            String[] sent = verifyCodes.get(optType + ":" + email);
            if (sent != null && sent[0].equals(code)) {
                verifyCodes.remove(optType + ":" + email);
                if (Long.parseLong(sent[1]) < now()) throw Reason.VerifyCodeExpired.fail();
                return;
            }
        }
        throw Reason.VerifyCodeError.fail();
    }

    private Object register(Req r) {
        String email = checkEmail(r.s("email")), password = r.s("password");
        if (password.isEmpty()) throw Reason.PassEmpty.fail();
        if (byEmail(email) != null) throw Reason.EmailRegistered.fail();
        checkCode(email, r.s("code"), "Register");
        User u = new User(nextId++, now());
        u.email = email;
        // No login ever compares this stored password, since loginByEmail admits any non-empty
        // one. Setting it here or in resetPassword therefore changes no later login.
        u.password = password;
        u.nickname = email.substring(0, email.indexOf('@'));
        u.coins = startCoins;
        users.put(u.id, u);
        return issueTokens(u, r);
    }

    private Object loginByEmail(Req r) {
        String email = checkEmail(r.s("email"));
        if (r.s("password").isEmpty()) throw Reason.PassEmpty.fail();
        User u = byEmail(email);
        if (u == null) throw Reason.NoDataByEmail.fail();
        return issueTokens(u, r);
    }

    private Object resetPassword(Req r) {
        String email = checkEmail(r.s("email")), password = r.s("password");
        User u = byEmail(email);
        if (u == null) throw Reason.NoDataByEmail.fail();
        if (password.isEmpty()) throw Reason.PassEmpty.fail();
        checkCode(email, r.s("code"), "ForgetResetPass", "ResetPass");
        u.password = password;
        u.modified = now();
        return issueTokens(u, r);
    }

    private Object updateNickname(Req r) {
        User u = auth(r);
        String nickname = r.s("nickname");
        if (nickname.isEmpty()) throw Reason.NicknameEmpty.fail();
        u.nickname = nickname;
        u.modified = now();
        return userBean(u);
    }

    private Object refreshToken(Req r) {
        String value = r.header.apply("RefreshToken");
        if (value == null || value.isBlank()) throw Reason.TokenEmpty.fail();
        Token t = refresh.get(value.trim());
        if (t == null || t.expires < now() || !String.valueOf(t.userId).equals(r.q("userId"))) {
            throw Reason.LoginExpired.fail();
        }
        refresh.remove(value.trim());
        access.remove(t.pair);
        issueTokens(users.get(t.userId), r);
        return null;
    }

    private Object logoff(Req r) {
        User u = auth(r);
        u.deleted = true;
        u.modified = now();
        access.values().removeIf(t -> t.userId == u.id);
        refresh.values().removeIf(t -> t.userId == u.id);
        return true;
    }

    /** Issues an access and a refresh token into the answer's Authorization and RefreshToken headers. */
    private Object issueTokens(User u, Req r) {
        String a = UUID.randomUUID().toString().replace("-", ""), f = UUID.randomUUID().toString().replace("-", "");
        access.put(a, new Token(u.id, f, now() + tokenTtl));
        refresh.put(f, new Token(u.id, a, now() + refreshTtl));
        r.outHeaders.put("Authorization", a);
        r.outHeaders.put("RefreshToken", f);
        return userBean(u);
    }

    /** The user of the request's access token (header Authorization, an optional "Bearer " before it). */
    User auth(Req r) {
        String value = r.header.apply("Authorization");
        if (value == null || value.isBlank()) throw Reason.TokenEmpty.fail();
        Token t = access.get(value.replaceFirst("^Bearer\\s+", "").trim());
        if (t == null || users.get(t.userId).deleted) throw Reason.TokenInvalid.fail();
        if (t.expires < now()) throw Reason.TokenExpired.fail();
        return users.get(t.userId);
    }

    private User byEmail(String email) {
        return users.values().stream().filter(u -> !u.deleted && u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    private static String checkEmail(String email) {
        if (email.isEmpty()) throw Reason.EmailEmpty.fail();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw Reason.EmailInvalid.fail();
        return email;
    }

    private Map<String, Object> userBean(User u) {
        return map("id", u.id, "email", u.email, "nickname", u.nickname, "avatar", null,
                "gmtCreate", time(u.created), "gmtModify", time(u.modified), "isDelete", u.deleted,
                "registerType", 1, "type", 1);
    }

    /** Keeps a report (login info, usage time, install attribution) on the user; echo answers it back. */
    private Object report(Req r, boolean echo) {
        auth(r).reports.add(r.body);
        return echo ? r.body : null;
    }

    // ------------------------------------------------------------------ config, upgrade, benefits

    private Object config(Req r) {
        return map("displaySwitch", true, "homeBanner", List.of(), "officialWebsite", "",
                "upgradeFlag", newer(latestVersion, r.q("version")), "upgradeMessage", map("content",
                        "Version " + latestVersion, "force", false, "id", 1, "url", "", "version", latestVersion));
    }

    private Object upgrade(Req r) {
        String version = r.q("version");
        if (version.isEmpty()) throw Reason.VersionEmpty.fail();
        if (!newer(latestVersion, version)) throw Reason.AlreadyLatestVersion.fail();
        return map("content", "Version " + latestVersion, "force", false, "gmtCreate", time(0), "gmtModify", time(0),
                "id", 1, "isDelete", false, "platform", 1, "url", "", "version", latestVersion);
    }

    /** True when dotted version a is above b (the digits of each part count). */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d > 0;
        }
        return false;
    }

    private static int part(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    private Object benefit(User u) {
        Card best = live(u).filter(c -> MEMBER_CARDS.contains(c.type)).max(Comparator.comparingLong(c -> c.expire)).orElse(null);
        return best == null
                ? map("benefit_status", 0, "benefit_type", 0, "benefit_start_time", null, "benfit_expire_time", null, "card_attr", -1,
                        "app_package_name", "", "override_count", 0)
                : map("benefit_status", 1, "benefit_type", best.type, "benefit_start_time", best.start,
                        "benfit_expire_time", best.expire, "card_attr", -1, "app_package_name", "", "override_count", 0);
    }

    /** The user's P1 VIP card, or null when the user has none. */
    private Object p1Status(User u) {
        Card c = u.cards.stream().filter(x -> x.type == CARD_P1).findFirst().orElse(null);
        return c == null ? null : map("card_id", c.code, "card_status", c.expire > now() ? 1 : 0,
                "activated_time", time(c.start), "last_issued_time", time(c.start), "next_issued_time", "",
                "valid_time", time(c.expire), "issued_count", 1, "create_time", time(c.start));
    }

    // ------------------------------------------------------------------ durations

    private Stream<Card> live(User u) {
        long now = now();
        return u.cards.stream().filter(c -> c.expire > now && c.left() > 0);
    }

    float remaining(User u) {
        return (float) live(u).mapToDouble(Card::left).sum();
    }

    /** Adds a card and the gain record that goes with it. */
    private Card addCard(User u, int type, float minutes, int days, String code, int modType, String desc) {
        Card c = new Card();
        c.id = nextId++;
        c.type = type;
        c.total = minutes;
        c.start = now();
        c.expire = c.start + days * DAY;
        c.code = code;
        u.cards.add(c);
        Rec g = record(u, modType, 0, desc);
        g.timeCost = minutes;
        g.end = g.start;
        return c;
    }

    private Rec record(User u, int modType, int modelType, String desc) {
        Rec rec = new Rec();
        rec.id = nextId++;
        rec.userId = u.id;
        rec.modType = modType;
        rec.modelType = modelType;
        rec.start = now();
        rec.desc = desc;
        u.records.add(rec);
        return rec;
    }

    /** Takes up to minutes from the live cards, those expiring first first; returns what it took. */
    private float charge(User u, float minutes) {
        float taken = 0;
        for (Card c : live(u).sorted(Comparator.comparingLong(c -> c.expire)).toList()) {
            float t = Math.min(c.left(), minutes - taken);
            c.used += t;
            taken += t;
        }
        return taken;
    }

    private Object claimFree(Req r) {
        User u = auth(r);
        if (u.freeClaimed) throw Reason.PullNewFailed.fail();
        u.freeClaimed = true;
        addCard(u, CARD_EVENT_REWARD, freeMinutes, 30, null, NEW_USER, "New user free duration");
        return null;
    }

    private Object durationCards(User u) {
        List<Object> expired = new ArrayList<>(), open = new ArrayList<>();
        long now = now();
        for (Card c : u.cards) {
            (c.expire > now && c.left() > 0 ? open : expired).add(map("id", c.id, "card_type", c.type,
                    "duration", c.left(), "total_duration", c.total, "used_duration", c.used,
                    "start_time", time(c.start), "expire_time", time(c.expire)));
        }
        return map("expired", expired, "no_expired", open);
    }

    private Object records(Req r) {
        User u = auth(r);
        long page = Math.max(1, r.l("pageNum") == null ? 1 : r.l("pageNum"));
        long size = Math.max(1, r.l("pageSize") == null ? 10 : r.l("pageSize"));
        List<Object> items = new ArrayList<>();
        List<Rec> all = new ArrayList<>(u.records);
        all.sort(Comparator.comparingLong((Rec x) -> x.id).reversed());
        for (Rec x : all.subList((int) Math.min(all.size(), (page - 1) * size), (int) Math.min(all.size(), page * size))) {
            items.add(map("id", x.id, "userId", x.userId, "email", u.email, "associatedEmail", null,
                    "associatedUserId", null, "commitFlag", !x.open, "complFlag", !x.open, "detailFlag", false,
                    "desc", x.desc, "modType", x.modType, "modelType", x.modelType, "timeCost", x.timeCost,
                    "startTime", time(x.start), "endTime", x.end == 0 ? null : time(x.end),
                    "gmtCreate", time(x.start), "gmtModify", time(Math.max(x.start, x.end)), "isDelete", false,
                    "pageNum", page, "pageSize", size, "queryStartTime", null, "queryEndTime", null, "reqSrc", null));
        }
        return items;
    }

    private Object idempotentToken(Req r) {
        String token = UUID.randomUUID().toString();
        idempotent.put(token, auth(r).id);
        return token;
    }

    /** Opens a cost record for a translation session; the Idempotent header's token is spent. */
    private Object newCost(Req r) {
        User u = auth(r);
        String token = r.header.apply("Idempotent");
        if (token == null || !Long.valueOf(u.id).equals(idempotent.remove(token))) throw Reason.IdempotentLimit.fail();
        if (remaining(u) <= 0) throw Reason.DurationUnEnough.fail();
        Rec rec = record(u, USER_USED, r.l("modelType") == null ? 3 : r.l("modelType").intValue(), "Translation");
        rec.deviceType = r.l("deviceType") == null ? 0 : r.l("deviceType").intValue();
        rec.open = true;
        return map("id", rec.id, "userId", u.id, "desc", rec.desc, "modType", rec.modType, "modelType", rec.modelType,
                "startTime", time(rec.start), "endTime", "", "timeCost", 0);
    }

    /** Charges the time from the record's start to endTime (ms); commitFlag closes the record. */
    private Object updateCost(Req r) {
        User u = auth(r);
        Rec rec = r.l("id") == null ? null
                : u.records.stream().filter(x -> x.id == r.l("id") && x.modType == USER_USED).findFirst().orElse(null);
        if (rec == null) throw Reason.NoDataById.fail();
        if (!rec.open) throw Reason.DurationModCompleted.fail();
        Long end = r.l("endTime");
        if (end == null) throw Reason.EndTimeEmpty.fail();
        float due = Math.max(0, end - rec.start) / (float) MINUTE + rec.timeCost;
        float taken = charge(u, due);
        rec.timeCost -= taken;
        rec.end = Math.max(rec.end, end);
        rec.open = !r.b("commitFlag");
        if (taken < due - 1e-4f) {
            rec.open = false;
            throw Reason.DurationUnEnough.fail();
        }
        return true;
    }

    // ------------------------------------------------------------------ coins, goods, orders, redeem codes

    private Object wallet(User u) {
        return map("id", u.id, "userId", u.id, "email", u.email, "remaining", u.coins,
                "gmtCreate", time(u.created), "gmtModify", time(u.modified));
    }

    private Object orderByFish(Req r) {
        User u = auth(r);
        Long goodsId = r.l("goodsId"), quantity = r.l("quantity");
        if (goodsId == null) throw Reason.DepositGoodsIdEmpty.fail();
        if (quantity == null || quantity < 1) throw Reason.DepositGoodsQuantityEmpty.fail();
        Map<String, Object> g = durationGoods.stream().filter(x -> goodsId.equals(x.get("id"))).findFirst()
                .orElseThrow(Reason.DepositGoodsIdError::fail);
        float cost = ((Number) g.get("price")).floatValue() * quantity;
        if (u.coins < cost) throw Reason.FishNotEnough.fail();
        u.coins -= cost;
        u.modified = now();
        int days = (Integer) g.get("validDate");
        float minutes = ((Number) g.get("duration")).floatValue() * quantity;
        Card c = addCard(u, (Integer) g.get("goodsType"), minutes, days, null, ITEM_PAID, (String) g.get("goodsName"));
        return map("id", c.id, "orderNo", "D" + c.id, "orderNoHash", Long.hashCode(c.id), "userId", u.id,
                "email", u.email, "goodsId", goodsId, "goodsName", g.get("goodsName"), "goodsPrice", g.get("price"),
                "goodsType", g.get("goodsType"), "goodsValidDate", days, "goodsValidDateUnit", 1, "validDate", days,
                "quantity", quantity, "amount", cost, "duration", minutes, "localZoneId", r.s("localZoneId"),
                "status", "PAID", "startTime", time(c.start), "expireTime", time(c.expire), "endTime", time(c.expire),
                "gmtCreate", time(c.start), "gmtModify", time(c.start), "isDelete", false, "pageNum", null, "pageSize", null);
    }

    /** WeChat Pay, Google Play receipts and the object storage are not rebuilt: unverified, unpaid. */
    private Object unpaid(Req r, Reason reason) {
        auth(r);
        throw reason.fail();
    }

    /** Converts a redeem code the server was started with into a card, once. */
    private Object convertCard(Req r) {
        User u = auth(r);
        String code = r.s("cardId");
        Redeem d = redeemCodes.get(code);
        if (d == null) throw Reason.NoDataByCard.fail();
        if (d.usedBy != null) throw Reason.CardIsUsed.fail();
        if (d.type == CARD_P1 && live(u).anyMatch(c -> c.type == CARD_P1)) throw Reason.P1VipInActive.fail();
        d.usedBy = u.id;
        int modType = d.type == CARD_P1 ? P1 : d.type == CARD_VIP_REDEEM ? VIP_REDEEM : SYSTEM_GIVEN;
        Card c = addCard(u, d.type, d.minutes, 365, code, modType, "Redeem code " + code);
        return map("id", c.id, "cardId", code, "cardType", c.type, "account", u.email, "userId", u.id,
                "totalDuration", num(c.total), "usedDuration", "0", "validDate", "365",
                "expireTime", time(c.expire), "gmtCreate", time(c.start), "gmtModify", time(c.start),
                "forbidFlag", "0", "isDelete", "0", "success", true, "code", BackendServer.SUCCESS, "desc", "success", "reason", null, "reasonCode", null);
    }

    // ------------------------------------------------------------------ feedback, QR login

    private Object saveFeedback(Req r) {
        User u = auth(r);
        if (r.s("topic").isEmpty()) throw Reason.FeedbackTopicEmpty.fail();
        if (now() - u.lastFeedback < feedbackInterval) throw Reason.FeedbackLimit.fail();
        u.lastFeedback = now();
        Map<String, Object> f = map("id", nextId++, "userId", u.id, "userEmail", r.s("userEmail"), "topic", r.s("topic"),
                "content", r.s("content"), "appendixUrl", r.s("appendixUrl"), "gmtCreate", time(u.lastFeedback));
        feedback.add(f);
        return f;
    }

    /**
     * An upload token for the object storage, in its form "accessKey:sign:policy" (the policy names the
     * bucket and a deadline an hour away, signed with HMAC-SHA1 under this server's own key). The
     * storage service itself is not here, so an upload with it reaches nothing.
     */
    private Object ossToken(Req r) {
        auth(r);
        String policy = B64.encodeToString(("{\"scope\":\"" + OSS_BUCKET + "\",\"deadline\":" + (now() / 1000 + 3600) + "}")
                .getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(ossSecret, "HmacSHA1"));
            return OSS_ACCESS_KEY + ":" + B64.encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8))) + ":" + policy;
        } catch (java.security.GeneralSecurityException e) {
            throw Reason.OssFetchTokenError.fail();
        }
    }

    /**
     * Scanning a QR login code ("scan/ID", the desktop client shows it) holds its id for this user, and
     * the verify call confirms it; another user's or an unknown id fails either way.
     */
    private Object verifyQr(Req r) {
        User u = auth(r);
        String id = r.path.substring(r.path.lastIndexOf('/') + 1);
        Long by = qrIds.get(id);
        if (by == null || (by != 0 && by != u.id)) throw Reason.NoDataById.fail();
        qrIds.put(id, u.id);
        return true;
    }

    // ------------------------------------------------------------------ helpers

    private static Map<String, Object> fish(long id, String name, int points, double price) {
        return map("id", id, "goodsName", name, "points", points, "price", price, "oriPrice", price, "currency", "CNY",
                "channel", 1, "goodsType", 1, "isOnSale", true, "isDelete", false, "mark", "", "order", (int) id,
                "pageNum", 1, "pageSize", 10, "gmtCreate", time(0), "gmtModify", time(0));
    }

    private static Map<String, Object> goods(long id, String name, int minutes, int coins, int days) {
        return map("id", id, "goodsName", name, "duration", minutes, "price", coins, "oriPrice", coins,
                "channel", List.of(0, 1), "goodsType", 11, "validDate", days, "validDateUnit", 1, "subsFlag", 0,
                "isOnSale", true, "isDelete", false, "mark", "", "order", (int) id, "expireTime", null,
                "superscript", null, "queryChannel", null, "pageNum", null, "pageSize", null,
                "gmtCreate", time(0), "gmtModify", time(0));
    }

    private static List<Object> filter(List<Map<String, Object>> goods, String channel) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : goods) {
            Object ch = g.get("channel");
            if (channel.isEmpty() || (ch instanceof List ? ((List<?>) ch).contains(Integer.valueOf(channel))
                    : String.valueOf(ch).equals(channel))) out.add(g);
        }
        return out;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String time(long ms) {
        return TIME.format(Instant.ofEpochMilli(ms));
    }

    static String num(float f) {
        return f == (long) f ? String.valueOf((long) f) : String.valueOf(f);
    }

    static long now() {
        return System.currentTimeMillis();
    }
}
