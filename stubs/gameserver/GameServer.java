// Stand-in for the game's HTTP server behind the api_* URLs of strings.xml: a JDK HttpServer on
// localhost:8765 that keeps competition entries, daily scores, attempts and prize claims in memory
// and answers each request in the form its app listener parses.
package gameserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class GameServer {
    public static final int PORT = 8765;
    // postScore (QuizUtilsKt) sends uid = one of these times the score, and score = digit sum * 18181.
    private static final int[] FACTORS = {3313, 3929, 4111, 4441, 5399, 5821, 6229, 6779, 7669, 7717};

    private static HttpServer server;
    private static final Map<String, Map<String, Entry>> comps = new HashMap<>();
    private static final Map<String, String> claimForms = new HashMap<>();

    /** One player's entry in one competition: daily {score, attempts} by day of month. */
    public static final class Entry {
        public final String uid, name, country;
        public final Map<Integer, int[]> days = new TreeMap<>();
        public boolean prizeClaimed;

        Entry(String uid, String name, String country) {
            this.uid = uid;
            this.name = name;
            this.country = country;
        }

        public int total() {
            int sum = 0;
            for (int[] day : days.values()) sum += day[0];
            return sum;
        }
    }

    private GameServer() {
    }

    /** Starts the server once per process; later calls do nothing. */
    public static synchronized void start() {
        if (server != null) return;
        try {
            server = HttpServer.create(new InetSocketAddress("localhost", PORT), 0);
        } catch (IOException e) {
            throw new IllegalStateException("game server: port " + PORT + " is taken", e);
        }
        server.createContext("/", GameServer::handle);
        server.start();
        reset();
    }

    /** Forgets every entry, score and claim, then puts back the seeded players. */
    public static synchronized void reset() {
        comps.clear();
        claimForms.clear();
        String[][] players = {{"p1", "Ava", "xx", "310"}, {"p2", "Noah", "xx", "280"}, {"p3", "Mia", "xx", "255"},
                {"p4", "Leo", "xx", "240"}, {"p5", "Zoe", "xx", "200"}};
        for (String compId : new String[]{"comp-live", "comp-waiting", "comp-winners", "comp-archived"}) {
            for (String[] p : players) {
                enter(compId, p[0], p[1], p[2]);
                setScore(compId, p[0], 1, Integer.parseInt(p[3]));
            }
        }
    }

    public static synchronized Entry enter(String compId, String uid, String name, String country) {
        Map<String, Entry> entries = comps.computeIfAbsent(compId, k -> new LinkedHashMap<>());
        return entries.computeIfAbsent(uid, k -> new Entry(uid, name, country));
    }

    public static synchronized Entry entry(String compId, String uid) {
        Map<String, Entry> entries = comps.get(compId);
        return entries == null ? null : entries.get(uid);
    }

    public static synchronized void setScore(String compId, String uid, int day, int score) {
        entry(compId, uid).days.computeIfAbsent(day, d -> new int[2])[0] = score;
    }

    public static synchronized String claimForm(String compId, String uid) {
        return claimForms.get(uid + "/" + compId);
    }

    /** Prize marker by rank, as LeaderboardResponseListener reads pm: <0 grand, 0 random, >0 tickets. */
    static int prize(int rank) {
        if (rank <= 10) return -rank;
        if (rank <= 15) return 0;
        if (rank <= 20) return 100;
        return 10;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
        params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String reply;
        synchronized (GameServer.class) {
            reply = answer(exchange.getRequestURI().getPath().substring(1), params);
        }
        byte[] body = reply == null ? new byte[0] : reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String answer(String path, Map<String, String> p) {
        String compId = p.get("compId");
        Entry me;
        switch (path) {
            case "post_register":
                if (entry(compId, p.get("userId")) != null) return "already";
                enter(compId, p.get("userId"), p.get("name"), p.get("country"));
                return "true";
            case "get_part_status":
                return String.valueOf(entry(compId, p.get("uid")) != null);
            case "get_user_count":
                return String.valueOf(comps.getOrDefault(compId, new HashMap<>()).size());
            case "get_my_score_new": {
                me = entry(compId, p.get("uid"));
                Map<String, Object> daily = new TreeMap<>();
                if (me != null) {
                    for (Map.Entry<Integer, int[]> d : me.days.entrySet()) {
                        daily.put(String.valueOf(d.getKey()), Map.of("score", d.getValue()[0], "retry", d.getValue()[1]));
                    }
                }
                return new Gson().toJson(Map.of("totalScore", me == null ? 0 : me.total(), "dailyScore", daily));
            }
            case "post_my_score": {
                me = entry(compId, p.get("userId"));
                int score = decodeScore(Long.parseLong(p.get("uid")), Long.parseLong(p.get("score")));
                if (me == null || score < 0) return "false";
                int[] day = me.days.computeIfAbsent(Integer.parseInt(p.get("phase")), d -> new int[2]);
                day[0] = Math.max(day[0], score);
                day[1]++;
                return "true";
            }
            case "post_in_retry":
                me = entry(compId, p.get("userId"));
                if (me == null) return "false";
                me.days.computeIfAbsent(Integer.parseInt(p.get("phase")), d -> new int[2])[1]++;
                return "true";
            case "get_top_score":
                return topScores(compId, p.get("uid"), Integer.parseInt(p.get("limit")));
            case "post_claim_prize": {
                me = entry(compId, p.get("userId"));
                if (me == null || me.prizeClaimed || prize(rank(compId, me)) <= 0) return "false";
                me.prizeClaimed = true;
                return "true";
            }
            case "post_claim_form": {
                String key = p.get("userId") + "/" + p.get("cgId");
                if (claimForms.containsKey(key)) return "1";
                claimForms.put(key, p.get("ptype") + " " + p.get("contact") + " " + p.get("type"));
                me = entry(p.get("cgId"), p.get("userId"));
                if (me != null) me.prizeClaimed = true;
                return "0";
            }
            default:
                return null;
        }
    }

    /** The real score, or -1 when the pair does not check out. */
    static int decodeScore(long uid, long check) {
        for (int factor : FACTORS) {
            if (uid % factor != 0) continue;
            long score = uid / factor;
            long digits = 0;
            for (long d = score; d > 0; d /= 10) digits += d % 10;
            if (digits * 18181 == check) return (int) score;
        }
        return -1;
    }

    private static List<Entry> ranked(String compId) {
        List<Entry> list = new ArrayList<>(comps.getOrDefault(compId, new HashMap<>()).values());
        list.sort((a, b) -> b.total() - a.total());
        return list;
    }

    private static int rank(String compId, Entry me) {
        return ranked(compId).indexOf(me) + 1;
    }

    private static Map<String, Object> row(Entry e, int rank) {
        Map<String, Object> row = new HashMap<>();
        row.put("rank", rank);
        row.put("totalScore", e.total());
        row.put("name", e.name);
        row.put("userId", e.uid);
        row.put("country", e.country);
        return row;
    }

    private static String topScores(String compId, String uid, int limit) {
        List<Entry> ranked = ranked(compId);
        List<Object> top = new ArrayList<>();
        for (int i = 0; i < ranked.size() && i < limit; i++) top.add(row(ranked.get(i), i + 1));
        Map<String, Object> list = new HashMap<>();
        list.put("leaderArray", top);
        list.put("count", String.valueOf(ranked.size()));
        Entry me = entry(compId, uid);
        if (me != null) {
            int rank = ranked.indexOf(me) + 1;
            list.put("myScore", row(me, rank));
            list.put("pm", prize(rank));
            list.put("pc", me.prizeClaimed);
        }
        return new Gson().toJson(list);
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return params;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }
}
