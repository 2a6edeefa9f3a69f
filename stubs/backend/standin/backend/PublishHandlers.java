// Stands in for the backend's publishing endpoints: hot topics to pick for a moment (labels of app.json), adding moments (kept in memory), translating to English word by word (publish.json).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class PublishHandlers implements BackendServer.Extension {

    private final BackendServer server;
    private final List<JsonObject> labels = new ArrayList<>();
    private final List<JsonObject> moments = new ArrayList<>();
    private final Map<String, String> dictionary = new LinkedHashMap<>();
    private long nextMomentId = 70001;

    PublishHandlers(BackendServer server) throws IOException {
        this.server = server;
        for (JsonElement e : server.readJson("app.json").getAsJsonObject().getAsJsonArray("labels")) {
            labels.add(e.getAsJsonObject());
        }
        for (Map.Entry<String, JsonElement> e : server.readJson("publish.json").getAsJsonObject().getAsJsonObject("dictionary").entrySet()) {
            dictionary.put(e.getKey(), e.getValue().getAsString());
        }
    }

    /** The moments added so far, oldest first. */
    List<JsonObject> moments() {
        synchronized (moments) {
            return new ArrayList<>(moments);
        }
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/labels/hot":
                JsonObject wrapper = new JsonObject();
                wrapper.add("labels", hotLabels(p.getOrDefault("keyword", ""),
                        Integer.parseInt(p.getOrDefault("page", "0")), Integer.parseInt(p.getOrDefault("size", "6"))));
                return server.ok(wrapper);
            case "/api/moment/add":
                return server.ok(addMoment(me, p));
            case "/api/translate/en":
                return server.ok(new JsonPrimitive(translate(BackendServer.need(p, "text"))));
            default:
                return null;
        }
    }

    private static long heat(JsonObject label) {
        return label.get("momentCount").getAsLong() + label.get("snippetCount").getAsLong();
    }

    /** Labels holding the keyword, most content first, one page; past the last page the list is empty. */
    private JsonArray hotLabels(String keyword, int page, int size) {
        String key = keyword.trim().toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject o : labels) {
            if (o.get("name").getAsString().toLowerCase(Locale.ROOT).contains(key)) {
                hits.add(o);
            }
        }
        hits.sort(Comparator.comparingLong(PublishHandlers::heat).reversed());
        JsonArray out = new JsonArray();
        for (int i = page * size; i < Math.min(hits.size(), (page + 1) * size); i++) {
            out.add(hits.get(i).deepCopy());
        }
        return out;
    }

    private static JsonArray array(Map<String, String> p, String key) {
        String raw = p.get(key);
        return raw == null || raw.isEmpty() || "null".equals(raw) ? new JsonArray() : JsonParser.parseString(raw).getAsJsonArray();
    }

    private JsonObject label(String id) {
        for (JsonObject o : labels) {
            if (o.get("id").getAsString().equals(id)) {
                return o;
            }
        }
        throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "话题不存在 " + id);
    }

    /**
     * A moment by the signed-in user: text, pictures or a video (with its cover), topics, mentions,
     * place and who may see it. Each topic counts one more moment.
     */
    private JsonObject addMoment(String me, Map<String, String> p) {
        String type = BackendServer.need(p, "type");
        String summary = p.getOrDefault("summary", "").trim();
        JsonArray urls = array(p, "cosUrls");
        switch (type) {
            case "MOMENT_TEXT":
                if (summary.isEmpty()) {
                    throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "动态内容不能为空");
                }
                break;
            case "MOMENT_IMAGE":
            case "MOMENT_VIDEO":
                if (urls.size() == 0 || ("MOMENT_VIDEO".equals(type) && urls.size() != 1)) {
                    throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "动态文件不正确");
                }
                break;
            default:
                throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "不支持的动态类型 " + type);
        }
        String privacy = p.getOrDefault("showWith", "OPEN");
        if (!privacy.equals("OPEN") && !privacy.equals("FRIEND") && !privacy.equals("PRIVATE")) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "不支持的可见范围 " + privacy);
        }
        JsonArray labelIds = array(p, "labelIds");
        List<JsonObject> topics = new ArrayList<>();
        for (JsonElement id : labelIds) {
            topics.add(label(id.getAsString()));
        }
        JsonObject m = new JsonObject();
        synchronized (moments) {
            m.addProperty("id", String.valueOf(nextMomentId++));
            for (JsonObject t : topics) {
                t.addProperty("momentCount", t.get("momentCount").getAsLong() + 1);
            }
            m.addProperty("userId", me);
            m.addProperty("type", type);
            m.addProperty("summary", summary);
            m.add("cosUrls", urls);
            m.addProperty("cover", p.get("cover"));
            m.add("labelIds", labelIds);
            m.add("atUserIds", array(p, "atUserIds"));
            m.add("courseIds", array(p, "courseIds"));
            m.addProperty("showWith", privacy);
            String location = p.get("location");
            m.add("location", location == null || "null".equals(location) ? null : JsonParser.parseString(location));
            m.add("subtitleLines", array(p, "subtitleLines"));
            m.addProperty("createdAt", System.currentTimeMillis());
            moments.add(m);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", m.get("id").getAsString());
        return answer;
    }

    /** Word by word, longest first; text left with Chinese in it comes back as it was. */
    private String translate(String text) {
        List<String> words = new ArrayList<>(dictionary.keySet());
        words.sort(Comparator.comparingInt(String::length).reversed());
        String out = text;
        for (String w : words) {
            out = out.replace(w, " " + dictionary.get(w) + " ");
        }
        out = out.replaceAll("\\s+", " ").trim();
        return out.matches(".*[\\u4e00-\\u9fa5].*") ? text : out;
    }
}
