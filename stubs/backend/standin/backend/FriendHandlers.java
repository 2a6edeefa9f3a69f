// Stands in for the backend's people endpoints: the users who follow me (with the follow-back button each row offers), people I may know (not followed yet, with the friends we have in common) and which phone numbers belong to users.
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class FriendHandlers implements BackendServer.Extension {

    private final BackendServer server;

    FriendHandlers(BackendServer server) {
        this.server = server;
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/message/follow":
                return server.ok(fans(me, p));
            case "/api/user/recommended":
                return server.ok(recommended(me, p));
            case "/api/user/contacts":
                return server.ok(contacts(me, BackendServer.need(p, "mobiles")));
            default:
                return null;
        }
    }

    private List<String> sortedUserIds() {
        List<String> ids = new ArrayList<>(server.users.keySet());
        ids.sort(null);
        return ids;
    }

    private JsonObject userWithId(String me, String id) {
        JsonObject u = server.userView(me, server.users.get(id));
        u.addProperty("id", id);
        return u;
    }

    /** My fans, page from 1; a fan I follow back is offered a chat, the others a follow. */
    private JsonArray fans(String me, Map<String, String> p) {
        int page = Math.max(1, Integer.parseInt(p.getOrDefault("page", "1")));
        int size = Integer.parseInt(p.getOrDefault("size", "10"));
        List<String> fans = new ArrayList<>();
        for (String id : sortedUserIds()) {
            if (server.follows.contains(id + ">" + me)) {
                fans.add(id);
            }
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(fans.size(), page * size); i++) {
            String id = fans.get(i);
            JsonObject row = new JsonObject();
            row.addProperty("id", id + ">" + me);
            JsonObject user = userWithId(me, id);
            row.add("userSimpleResponse", user);
            row.addProperty("buttonStatus", user.get("follow").getAsBoolean() ? "CHAT" : "FOLLOW");
            list.add(row);
        }
        return list;
    }

    /** Friends are users who follow each other. */
    private Set<String> friendsOf(String userId) {
        Set<String> friends = new HashSet<>();
        for (String id : server.users.keySet()) {
            if (server.follows.contains(userId + ">" + id) && server.follows.contains(id + ">" + userId)) {
                friends.add(id);
            }
        }
        return friends;
    }

    /** Users I don't follow or block, most common friends first, page from 0. */
    private JsonArray recommended(String me, Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("page", "0"));
        int size = Integer.parseInt(p.getOrDefault("size", "20"));
        Set<String> myFriends = friendsOf(me);
        List<JsonObject> all = new ArrayList<>();
        for (String id : sortedUserIds()) {
            if (id.equals(me) || server.follows.contains(me + ">" + id) || server.blacklist.contains(me + ">" + id)) {
                continue;
            }
            JsonObject u = userWithId(me, id);
            JsonArray common = new JsonArray();
            for (String friend : friendsOf(id)) {
                if (myFriends.contains(friend)) {
                    common.add(userWithId(me, friend));
                }
            }
            u.add("commonFriends", common);
            u.addProperty("commonFriendsCount", common.size());
            JsonObject location = new JsonObject();
            location.add("city", server.users.get(id).get("city"));
            u.add("location", location);
            all.add(u);
        }
        all.sort((a, b) -> b.get("commonFriendsCount").getAsInt() - a.get("commonFriendsCount").getAsInt());
        JsonArray list = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            list.add(all.get(i));
        }
        return list;
    }

    /** The users among the given phone numbers, as relation rows whose other user carries the number. */
    private JsonArray contacts(String me, String mobiles) {
        Set<String> wanted = new HashSet<>(Arrays.asList(mobiles.split(",")));
        JsonArray list = new JsonArray();
        for (String id : sortedUserIds()) {
            JsonObject u = server.users.get(id);
            if (!id.equals(me) && wanted.contains(u.get("mobile").getAsString())) {
                JsonObject row = new JsonObject();
                row.addProperty("id", me + "-" + id);
                JsonObject other = userWithId(me, id);
                other.addProperty("mobile", u.get("mobile").getAsString());
                row.add("otherUser", other);
                list.add(row);
            }
        }
        return list;
    }
}
