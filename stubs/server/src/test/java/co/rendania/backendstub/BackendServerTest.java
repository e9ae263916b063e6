/*
 * Tests of the stand-in for the app's backend (stubs/server; see README.md, "Backend stand-in").
 */
package co.rendania.backendstub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the backend stand-in over HTTP on 127.0.0.1 and a free port, one test per area. */
public class BackendServerTest {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final HttpClient client = HttpClient.newHttpClient();
    private BackendServer server;
    private HttpResponse<String> last;

    @Before
    public void start() throws Exception {
        server = new BackendServer(Map.of("redeem", "GIFT60=60,P1A=600:19,P1B=600:19", "qr", "qr-1",
                "engine-port", "5123", "latest-version", "9.0.0", "free-minutes", "2"),
                new PrintStream(printed, true));
    }

    @After
    public void stop() {
        server.close();
    }

    private JsonObject call(String method, String path, String token, String json) throws Exception {
        HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(server.url() + path))
                .method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json))
                .header("Content-Type", "application/json");
        if (token != null) b.header("Authorization", token);
        last = client.send(b.build(), HttpResponse.BodyHandlers.ofString());
        return JsonParser.parseString(last.body()).getAsJsonObject();
    }

    private static int reason(JsonObject r) {
        assertEquals(false, r.get("success").getAsBoolean());
        return r.get("reasonCode").getAsInt();
    }

    /** Registers with the printed verify code; returns the access token. */
    private String register(String email) throws Exception {
        call("GET", "lvtrans/user/auth/getVerifyCodeByEmail?optType=Register&lang=en-US&email=" + email, null, null);
        Matcher m = Pattern.compile(Pattern.quote(email) + " \\(Register\\): (\\d{6})").matcher(printed.toString());
        assertTrue(m.find());
        JsonObject r = call("POST", "lvtrans/user/userInfo/register", null,
                "{\"email\":\"" + email + "\",\"password\":\"secret1\",\"code\":\"" + m.group(1) + "\",\"activityId\":1}");
        assertTrue(r.get("success").getAsBoolean());
        return last.headers().firstValue("Authorization").orElseThrow();
    }

    @Test
    public void accountsAndTokens() throws Exception {
        assertEquals(2005, reason(call("POST", "lvtrans/user/userInfo/register", null,
                "{\"email\":\"a@x.org\",\"password\":\"p\",\"code\":\"000000\"}")));
        String token = register("a@x.org");
        assertTrue(call("GET", "user/userInfo/isEmailExist?email=a@x.org", null, null).get("data").getAsBoolean());
        assertEquals(2009, reason(call("GET", "/lvtrans/user/auth/getVerifyCodeByEmail?optType=Register&email=a@x.org", null, null)));

        JsonObject login = call("POST", "lvtrans/user/auth/loginByEmail", null, "{\"email\":\"a@x.org\",\"password\":\"cipher==\"}");
        long id = login.getAsJsonObject("data").get("id").getAsLong();
        String refresh = last.headers().firstValue("RefreshToken").orElseThrow();
        assertEquals(2012, reason(call("GET", "lvtrans/user/userInfo/getByUserId?userId=" + id, null, null)));
        call("POST", "user/userInfo/updateNickname", token, "{\"id\":\"" + id + "\",\"nickname\":\"Ann\"}");
        assertEquals("Ann", call("GET", "lvtrans/user/userInfo/getByUserId?userId=" + id, token, null)
                .getAsJsonObject("data").get("nickname").getAsString());

        server.backend.access.get(token).expires = 0;
        assertEquals(2013, reason(call("GET", "lvtrans/user/userInfo/getByUserId?userId=" + id, token, null)));
        HttpResponse<String> refreshed = client.send(HttpRequest.newBuilder(URI.create(server.url()
                + "lvtrans/user/auth/refreshToken?userId=" + id)).header("RefreshToken", refresh).build(),
                HttpResponse.BodyHandlers.ofString());
        String fresh = refreshed.headers().firstValue("Authorization").orElseThrow();
        assertTrue(call("GET", "lvtrans/user/userInfo/getByUserId?userId=" + id, fresh, null).get("success").getAsBoolean());

        assertTrue(call("POST", "lvtrans/user/auth/logoff", fresh, "{\"id\":" + id + "}").get("data").getAsBoolean());
        assertEquals(2082, reason(call("GET", "lvtrans/user/userInfo/getByUserId?userId=" + id, fresh, null)));
        assertEquals(3001, reason(call("POST", "lvtrans/user/auth/loginByEmail", null, "{\"email\":\"a@x.org\",\"password\":\"x\"}")));
    }

    @Test
    public void durationsAndCostRecords() throws Exception {
        String t = register("d@x.org");
        assertEquals(2075, reason(call("POST", "lvtrans/duration/durationRecord/newCost", t, "{\"modelType\":3}")));
        assertTrue(call("POST", "livetranslator/app/goods/duration/free", t, null).get("success").getAsBoolean());
        assertEquals(2053, reason(call("POST", "livetranslator/app/goods/duration/free", t, null)));

        String idem = call("GET", "lvtrans/user/auth/idempotent?userId=1", t, null).get("data").getAsString();
        HttpRequest.Builder start = HttpRequest.newBuilder(URI.create(server.url() + "lvtrans/duration/durationRecord/newCost"))
                .header("Authorization", t).header("Idempotent", idem)
                .POST(HttpRequest.BodyPublishers.ofString("{\"deviceType\":0,\"modelType\":3}"));
        JsonObject session = JsonParser.parseString(client.send(start.build(), HttpResponse.BodyHandlers.ofString()).body())
                .getAsJsonObject().getAsJsonObject("data");
        assertEquals(2075, JsonParser.parseString(client.send(start.build(), HttpResponse.BodyHandlers.ofString()).body())
                .getAsJsonObject().get("reasonCode").getAsInt());

        long id = session.get("id").getAsLong(), begin = server.backend.users.values().iterator().next().records.get(1).start;
        String report = "{\"id\":" + id + ",\"startTime\":\"" + session.get("startTime").getAsString() + "\",\"endTime\":";
        assertTrue(call("POST", "lvtrans/duration/durationRecord/updateCost", t, report + (begin + 60_000) + ",\"commitFlag\":false}")
                .get("success").getAsBoolean());
        assertEquals(1f, call("GET", "lvtrans/duration/durationInfo/getAggregateByUserId", t, null).get("data").getAsFloat(), 1e-3);
        assertEquals(2065, reason(call("POST", "lvtrans/duration/durationRecord/updateCost", t, report + (begin + 180_000) + ",\"commitFlag\":false}")));
        assertEquals(2067, reason(call("POST", "lvtrans/duration/durationRecord/updateCost", t, report + (begin + 190_000) + ",\"commitFlag\":true}")));

        JsonObject cards = call("GET", "livetranslator/app/user/duration/card", t, null).getAsJsonObject("data");
        assertEquals(0, cards.getAsJsonArray("no_expired").size());
        assertEquals(2f, cards.getAsJsonArray("expired").get(0).getAsJsonObject().get("used_duration").getAsFloat(), 1e-3);
        JsonObject page = call("POST", "lvtrans/duration/durationRecord/pageByUserId", t, "{\"pageNum\":1,\"pageSize\":1,\"modelType\":3}");
        assertEquals(1, page.getAsJsonArray("data").size());
        assertEquals(-2f, page.getAsJsonArray("data").get(0).getAsJsonObject().get("timeCost").getAsFloat(), 1e-3);
    }

    @Test
    public void coinsGoodsAndOrders() throws Exception {
        String t = register("c@x.org");
        assertEquals(3, call("GET", "lvtrans/deposit/fishGoodsList/listAllGoods?channel=1", null, null).getAsJsonArray("data").size());
        String order = "{\"goodsId\":101,\"quantity\":2,\"localZoneId\":\"UTC\"}";
        assertEquals(2033, reason(call("POST", "lvtrans/deposit/durationGoodsOrderList/orderByFish", t, order)));
        assertEquals(2042, reason(call("POST", "lvtrans/deposit/fishOrderList/receiptByGoogle", t, "{\"receipt\":\"r\"}")));

        server.backend.users.values().iterator().next().coins = 150; // paid, by test code only
        JsonObject paid = call("POST", "lvtrans/deposit/durationGoodsOrderList/orderByFish", t, order).getAsJsonObject("data");
        assertEquals(120f, paid.get("duration").getAsFloat(), 1e-3);
        assertEquals(30f, call("GET", "deposit/walletInfo/getByUserId?userId=1", t, null)
                .getAsJsonObject("data").get("remaining").getAsFloat(), 1e-3);
        assertEquals(120f, call("GET", "lvtrans/duration/durationInfo/getAggregateByUserId", t, null).get("data").getAsFloat(), 1e-3);
        assertEquals(2044, reason(call("POST", "lvtrans/deposit/durationGoodsOrderList/orderByFish", t, "{\"goodsId\":9,\"quantity\":1}")));
    }

    @Test
    public void redeemCodes() throws Exception {
        String t = register("r@x.org");
        String u = server.backend.users.keySet().iterator().next().toString();
        JsonObject card = call("POST", "lvtrans/deposit/goodsList/convertCard", t, "{\"userId\":\"" + u + "\",\"cardId\":\"GIFT60\"}");
        assertEquals(18, card.getAsJsonObject("data").get("cardType").getAsInt());
        assertEquals(3009, reason(call("POST", "lvtrans/deposit/goodsList/convertCard", t, "{\"userId\":\"" + u + "\",\"cardId\":\"GIFT60\"}")));
        assertEquals(3008, reason(call("POST", "lvtrans/deposit/goodsList/convertCard", t, "{\"userId\":\"" + u + "\",\"cardId\":\"NOPE\"}")));
        assertEquals(1, call("GET", "/livetranslator/app/benefit/user_plan/current", t, null)
                .getAsJsonObject("data").get("benefit_status").getAsInt());

        assertTrue(call("GET", "livetranslator/app/duration/batch/user_card/convert_vip/p1", t, null).get("data").isJsonNull());
        call("POST", "lvtrans/deposit/goodsList/convertCard", t, "{\"cardId\":\"P1A\"}");
        assertEquals("P1A", call("GET", "livetranslator/app/duration/batch/user_card/convert_vip/p1", t, null)
                .getAsJsonObject("data").get("card_id").getAsString());
        assertEquals(2197, reason(call("POST", "lvtrans/deposit/goodsList/convertCard", t, "{\"cardId\":\"P1B\"}")));
        assertEquals(660f, call("GET", "lvtrans/duration/durationInfo/getAggregateByUserId", t, null).get("data").getAsFloat(), 1e-3);
    }

    @Test
    public void feedbackImprovementConfigUpgradeAndQr() throws Exception {
        String t = register("f@x.org");
        String fb = "{\"userId\":1,\"userEmail\":\"f@x.org\",\"topic\":\"QA01\",\"content\":\"hi\",\"appendixUrl\":\"\"}";
        assertEquals("QA01", call("POST", "lvtrans/user/feedback/save", t, fb).getAsJsonObject("data").get("topic").getAsString());
        assertEquals(2090, reason(call("POST", "lvtrans/user/feedback/save", t, fb)));
        assertEquals(2089, reason(call("POST", "lvtrans/user/feedback/save", t, "{\"content\":\"x\"}")));

        call("POST", "/livetranslator/app/user/config/experienceProgram", t, "{\"enable\":true}");
        assertTrue(call("GET", "/livetranslator/app/user/config/experienceProgram", t, null).getAsJsonObject("data").get("enable").getAsBoolean());

        assertTrue(call("GET", "lvtrans/user/config/getConfigs?version=3.3.5.google&buildCode=1&platform=1&lang=en", null, null)
                .getAsJsonObject("data").get("upgradeFlag").getAsBoolean());
        assertEquals("9.0.0", call("GET", "lvtrans/user/notify/upgrade?version=3.3.5&platform=1&lang=en&channel=1", null, null)
                .getAsJsonObject("data").get("version").getAsString());
        assertEquals(2078, reason(call("GET", "lvtrans/user/notify/upgrade?version=9.0.0&platform=1&lang=en&channel=1", null, null)));

        assertTrue(call("GET", "/lvtrans/user/auth/verify/qr-1?userId=1", t, null).get("data").getAsBoolean());
        assertEquals(3002, reason(call("GET", "lvtrans/user/auth/verify/qr-2?userId=1", t, null)));
    }

    @Test
    public void routesSwitchAndSpeechPaths() throws Exception {
        JsonObject routes = call("GET", "lvtrans/user/mediate/routes?userId=-1&deviceType=Android", null, null).getAsJsonObject("data");
        assertEquals(5123, routes.getAsJsonObject("defaultRoute").get("port").getAsInt());
        assertEquals("127.0.0.1", call("GET", "markov/user/mediate/routes", null, null).getAsJsonObject("data")
                .getAsJsonArray("routes").get(0).getAsJsonObject().get("ip").getAsString());
        JsonObject sw = call("GET", "markov/user/mediate/switch?deviceType=app", null, null).getAsJsonObject("data");
        assertTrue(sw.get("speechTranslation").getAsBoolean() && sw.get("opus").getAsBoolean() && sw.get("onePackageOpus").getAsBoolean());
        call("GET", "lvtrans/user/nothing", null, null);
        assertEquals(404, last.statusCode());
    }
}
