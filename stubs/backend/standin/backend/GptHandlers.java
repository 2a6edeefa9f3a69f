// Stands in for the backend's GPT assistant endpoints: the membership cards (gpt.json), ordering one
// (an order of type 8 that the course orders pay, so it stays unpaid without coins), and questions:
// a member asks freely, others get a few free questions; the reply is made from the question (no
// language model here).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class GptHandlers implements BackendServer.Extension {

    static final int QUOTA_USED_UP = 8001;

    private final BackendServer server;
    private final JsonArray cards;
    private final int freeQuestions;
    private final Map<String, Integer> asked = new ConcurrentHashMap<>();
    private int next = 1;

    GptHandlers(BackendServer server) throws IOException {
        this.server = server;
        JsonObject seed = server.readJson("gpt.json").getAsJsonObject();
        cards = seed.getAsJsonArray("cards");
        freeQuestions = seed.get("freeQuestions").getAsInt();
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/gpt/cards":
                return server.ok(cards.deepCopy());
            case "/api/gpt/order/create":
                return server.ok(server.extension(CourseHandlers.class)
                        .createCardOrder(me, 8, "chatgptVipCardResponse", card(BackendServer.need(p, "cardId"))));
            case "/api/gpt/ask":
                return server.ok(ask(me, BackendServer.need(p, "question")));
            default:
                return null;
        }
    }

    private JsonObject card(String id) {
        for (JsonElement e : cards) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "会员卡不存在");
    }

    private synchronized JsonObject ask(String me, String question) {
        String q = question.trim();
        if (q.isEmpty()) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "问题不能为空");
        }
        int remaining = -1;
        if (!server.extension(MeHandlers.class).hasGptCard(me)) {
            int used = asked.getOrDefault(me, 0);
            if (used >= freeQuestions) {
                throw new BackendServer.ApiError(QUOTA_USED_UP, "免费提问次数已用完，开通会员继续提问");
            }
            asked.put(me, used + 1);
            remaining = freeQuestions - used - 1;
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", "q" + (next++));
        o.addProperty("question", q);
        o.addProperty("reply", reply(q));
        o.addProperty("remaining", remaining);
        return o;
    }

    /** An English question gets its length and how to begin an answer; other text gets asked for in English. */
    static String reply(String q) {
        String[] words = q.split("\\s+");
        if (!q.matches("[\\x00-\\x7F]+")) {
            return "你的问题是：「" + q + "」。试着用英语把它说出来，我来帮你检查。";
        }
        String first = words[0].toLowerCase(Locale.ROOT).replaceAll("[^a-z]", "");
        String start;
        switch (first) {
            case "how":
                start = "You can";
                break;
            case "what":
                start = "It is";
                break;
            case "why":
                start = "Because";
                break;
            case "where":
                start = "It is in";
                break;
            default:
                start = "Yes, I";
                break;
        }
        return "You asked: \"" + q + "\" (" + words.length + " words). "
                + (q.endsWith("?") ? "An answer could start with \"" + start + " ...\"." : "Try it as a question: \"" + q + "?\"");
    }
}
