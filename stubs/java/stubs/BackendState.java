// Part of the stand-in for the app's backend API (see BackendServer): the state, kept in memory from
// stubs/backend-data.json, and the work each path of the API does.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

class BackendState {
    static final int PAGE_SIZE = 10;
    private static final Gson GSON = new Gson();

    /** An answer other than 200, sent as {"success":false,"message":...}. */
    static class Failure extends RuntimeException {
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    final JsonObject data;
    private final String baseUrl;
    private final Random random = new Random();
    private final Comparator<JsonObject> byDate =
            Comparator.comparing((JsonObject o) -> str(o, "Date")).thenComparingInt(o -> o.get("id").getAsInt());
    private final Comparator<JsonObject> byName = Comparator.comparing((JsonObject c) -> str(c, "Name").toLowerCase(Locale.ROOT));

    BackendState(JsonObject data, String baseUrl) {
        this.data = data;
        this.baseUrl = baseUrl;
    }

    /** Answers one call: a JsonElement, or the raw text of a new access token. */
    synchronized Object handle(String path, Map<String, String> query, JsonObject body) {
        String[] p = path.split("/");
        switch (p[0]) {
            case "login": return login(body);
            case "validate-phone-number": return validatePhone(body);
            case "register": return register(body);
            // Only this exact node path is served: a child path such as Comic/0.json falls through
            // to the token check below, whereas the Firebase Realtime Database REST API reads any
            // node by its path plus .json.
            case "Comic.json": {
                JsonArray node = new JsonArray();
                objects(data, "comics").forEach(c -> node.add(comicOut(c, null)));
                return node;
            }
        }
        String userId = query.get("token") == null ? null : str(data.getAsJsonObject("tokens"), query.get("token"));
        JsonObject user = userBy("userId", userId).orElseThrow(() -> new Failure(401, "Invalid access token"));
        String keyword = query.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
        switch (p[0]) {
            case "new-access-token": return issueToken(userId);
            case "me": return ok("user", userOut(user));
            case "get-comics-in-ordered-alphabet": return comics(query, c -> true, byName, userId);
            case "get-comics-by-category": return comics(query, c -> Stream.of(str(c, "Category").split(","))
                    .anyMatch(g -> g.trim().equalsIgnoreCase(query.get("category"))), byName, userId);
            case "get-comics-by-keyword": return comics(query,
                    c -> str(c, "Name").toLowerCase(Locale.ROOT).contains(keyword), byName, userId);
            case "get-newest-comics":
                return comics(query, c -> true, Comparator.comparing((JsonObject c) -> str(c, "date")).reversed(), userId);
            case "get-newest-chapter-comics": return comics(query, c -> true, Comparator.comparing(
                    (JsonObject c) -> objects(c, "Chapters").map(ch -> str(ch, "Date")).max(String::compareTo).orElse("")).reversed(), userId);
            case "get-populer-comics": return comics(query, c -> true,
                    Comparator.comparingInt((JsonObject c) -> c.get("viewCount").getAsInt()).reversed(), userId);
            case "get-comic-by-id": return ok("comic", comicOut(comic(p.length > 1 ? p[1] : null), userId));
            case "get-chapters-by-comic-id": {
                JsonArray chapters = new JsonArray();
                objects(comic(p.length > 1 ? p[1] : null), "Chapters")
                        .sorted(p.length > 2 && p[2].equals("desc") ? byDate.reversed() : byDate)
                        .forEach(ch -> chapters.add(chapterOut(ch, userId)));
                return ok("chapters", chapters);
            }
            case "get-comments-by-chapter-id": return ok("comments", comments(str(chapter(p.length > 1 ? p[1] : null), "id"), userId));
            case "get-banners": {
                JsonArray banners = new JsonArray();
                data.getAsJsonArray("banners").forEach(b -> banners.add(url(b.getAsString())));
                return ok("banners", banners);
            }
            case "get-announcement": return ok("announcement", obj("url", url(str(data.getAsJsonObject("announcement"), "url"))));
            case "get-reward-shuffle-setting": return ok("rewardShuffleSetting", data.get("rewardShuffleSetting"));
            case "set-chapter-like": return like(chapter(required(body, "chapter_id")), userId);
            case "set-comment-like": return like(find(objects(data, "comments"), "id", required(body, "comment_id"), "Comment"), userId);
            case "set-comic-view": {
                JsonObject comic = comic(required(body, "comic_id"));
                comic.addProperty("viewCount", comic.get("viewCount").getAsInt() + 1);
                return ok("viewCount", comic.get("viewCount"));
            }
            case "set-comic-rating": {
                JsonObject comic = comic(required(body, "comic_id"));
                int rating = Integer.parseInt(required(body, "rating"));
                if (rating < 1 || rating > 5) throw new Failure(400, "rating must be 1 to 5");
                comic.getAsJsonObject("ratings").addProperty(userId, rating);
                return ok("averateRating", averageRating(comic));
            }
            case "set-chapter-comment": {
                JsonObject chapter = chapter(required(body, "chapter_id"));
                String text = required(body, "comment");
                if (text.trim().isEmpty()) throw new Failure(400, "comment is required");
                JsonObject comment = obj("id", objects(data, "comments").mapToInt(m -> m.get("id").getAsInt()).max().orElse(0) + 1,
                        "chapter_id", chapter.get("id"), "user_id", userId, "comment", text, "date", now(), "likes", new JsonArray());
                data.getAsJsonArray("comments").add(comment);
                return ok("comment", commentOut(comment, userId));
            }
            case "set-total-coins-and-inter": return addCoins(user, "inter", body);
            case "set-total-coins-and-reward": return addCoins(user, "reward", body);
            case "update-phone-number": {
                String phone = required(body, "phone_number");
                if (!required(body, "user_uuid").equals(userId)) throw new Failure(403, "Not your account");
                if (userBy("phoneNumber", phone).filter(u -> u != user).isPresent()) {
                    throw new Failure(409, "Phone number already registered");
                }
                user.addProperty("phoneNumber", phone);
                return ok("user", userOut(user));
            }
            case "set-withdraw-status-to-pending":
                user.addProperty("withdrawStatus", "Pending");
                user.add("withDrawCoins", user.get("totalCoins"));
                user.addProperty("withdrawDate", now());
                return ok("user", userOut(user));
            case "send-request-to-admin": {
                JsonObject request = obj("userId", userId, "email", user.get("email"), "phoneNumber", user.get("phoneNumber"),
                        "withDrawCoins", user.get("withDrawCoins"), "date", now());
                data.getAsJsonArray("adminRequests").add(request);
                return ok("message", "Request sent", "request", request);
            }
        }
        throw new Failure(404, "Not found: " + path);
    }

    private JsonObject login(JsonObject body) {
        Optional<JsonObject> user = userBy("email", str(body, "email"));
        if (!user.isPresent()) return fail("User not found");
        return ok("message", "Login success", "user", userOut(user.get()), "access_token", issueToken(str(user.get(), "userId")));
    }

    private JsonObject validatePhone(JsonObject body) {
        Optional<JsonObject> user = userBy("phoneNumber", str(body, "phone_number"));
        if (!user.isPresent()) return ok("message", "Phone number is available");
        JsonObject taken = fail("Phone number already registered");
        taken.add("user", publicUser(user.get()));
        return taken;
    }

    private JsonObject register(JsonObject body) {
        String email = str(body, "email"), phone = str(body, "phone_number"), userId = str(body, "user_id");
        if (email == null || phone == null) return fail("Email and phone number are required");
        if (userBy("email", email).isPresent()) return fail("Email already registered");
        if (userBy("phoneNumber", phone).isPresent()) return fail("Phone number already registered");
        JsonObject user = obj("userId", userId == null ? UUID.randomUUID().toString() : userId, "userName", str(body, "user_name"),
                "email", email, "phoneNumber", phone, "photoUrl", str(body, "photo_url"), "token", str(body, "token"),
                "referral_code", newReferralCode(), "totalCoins", body.has("total_coins") ? body.get("total_coins").getAsInt() : 0,
                "inter", 0, "reward", 0, "withDrawCoins", 0, "withdrawDate", null, "withdrawStatus", null,
                "referred_by", userBy("referral_code", str(body, "inputed_referral_code")).map(u -> str(u, "userId")).orElse(null),
                "device_id", str(body, "device_id"), "device_name", str(body, "device_name"), "device_model", str(body, "device_model"));
        data.getAsJsonArray("users").add(user);
        return ok("message", "Register success", "user", userOut(user), "access_token", issueToken(str(user, "userId")));
    }

    private String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        data.getAsJsonObject("tokens").addProperty(token, userId);
        return token;
    }

    private String newReferralCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789", code;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(letters.charAt(random.nextInt(letters.length())));
            code = b.toString();
        } while (userBy("referral_code", code).isPresent());
        return code;
    }

    private JsonObject comics(Map<String, String> query, Predicate<JsonObject> filter, Comparator<JsonObject> order, String userId) {
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        JsonArray comics = new JsonArray();
        objects(data, "comics").filter(filter).sorted(order).skip((long) (page - 1) * PAGE_SIZE).limit(PAGE_SIZE)
                .forEach(c -> comics.add(comicOut(c, userId)));
        return ok("comics", comics);
    }

    private JsonObject comicOut(JsonObject comic, String userId) {
        int likes = objects(comic, "Chapters").mapToInt(ch -> ch.getAsJsonArray("likes").size()).sum();
        int views = comic.get("viewCount").getAsInt();
        JsonArray chapters = new JsonArray();
        JsonArray comments = new JsonArray();
        objects(comic, "Chapters").sorted(byDate).forEach(ch -> chapters.add(chapterOut(ch, userId)));
        objects(data, "comments").filter(m -> objects(comic, "Chapters").anyMatch(ch -> str(ch, "id").equals(str(m, "chapter_id"))))
                .sorted(Comparator.comparing((JsonObject m) -> str(m, "date")).reversed())
                .forEach(m -> comments.add(commentOut(m, userId)));
        return obj("comic_id", comic.get("comic_id"), "Name", comic.get("Name"), "Image", url(str(comic, "Image")),
                "bannerUrl", url(str(comic, "bannerUrl")), "Category", comic.get("Category"), "date", comic.get("date"),
                "description", comic.get("description"), "isSection", false, "viewCount", views, "tranformedViewCount", count(views),
                "likeCount", likes, "tranformedLikeCount", count(likes), "averateRating", averageRating(comic),
                "Chapters", chapters, "tranformedComments", comments);
    }

    private JsonObject chapterOut(JsonObject chapter, String userId) {
        JsonArray links = new JsonArray();
        chapter.getAsJsonArray("Links").forEach(l -> links.add(url(l.getAsString())));
        int likes = chapter.getAsJsonArray("likes").size();
        long comments = objects(data, "comments").filter(m -> str(m, "chapter_id").equals(str(chapter, "id"))).count();
        return obj("id", chapter.get("id"), "Name", chapter.get("Name"), "Date", chapter.get("Date"), "Links", links,
                "likeCount", likes, "isLiked", chapter.getAsJsonArray("likes").contains(new JsonPrimitive(String.valueOf(userId))),
                "tranformedLikeCount", count(likes), "tranformedCommentCount", count(comments));
    }

    private JsonArray comments(String chapterId, String userId) {
        JsonArray comments = new JsonArray();
        objects(data, "comments").filter(m -> str(m, "chapter_id").equals(chapterId))
                .sorted(Comparator.comparing((JsonObject m) -> str(m, "date")).reversed())
                .forEach(m -> comments.add(commentOut(m, userId)));
        return comments;
    }

    private JsonObject commentOut(JsonObject comment, String userId) {
        int likes = comment.getAsJsonArray("likes").size();
        return obj("id", comment.get("id"), "comment", comment.get("comment"), "likeCount", likes,
                "isLiked", comment.getAsJsonArray("likes").contains(new JsonPrimitive(String.valueOf(userId))),
                "tranformedLikeCount", count(likes), "tranformedReplyCount", "0",
                "user", userBy("userId", str(comment, "user_id")).map(this::publicUser).orElse(null));
    }

    private JsonObject like(JsonObject liked, String userId) {
        JsonArray likes = liked.getAsJsonArray("likes");
        if (!likes.contains(new JsonPrimitive(userId))) likes.add(userId);
        return ok("likeCount", likes.size(), "isLiked", true);
    }

    private JsonObject addCoins(JsonObject user, String field, JsonObject body) {
        int coins = Integer.parseInt(required(body, "total_coins"));
        user.addProperty("totalCoins", user.get("totalCoins").getAsInt() + coins);
        user.addProperty(field, user.get(field).getAsInt() + coins);
        return ok("user", userOut(user));
    }

    private Double averageRating(JsonObject comic) {
        JsonObject ratings = comic.getAsJsonObject("ratings");
        return ratings.size() == 0 ? null
                : ratings.entrySet().stream().mapToInt(e -> e.getValue().getAsInt()).average().getAsDouble();
    }

    private JsonObject userOut(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.addProperty("photoUrl", url(str(user, "photoUrl")));
        return out;
    }

    private JsonObject publicUser(JsonObject user) {
        return obj("userId", user.get("userId"), "userName", user.get("userName"), "photoUrl", url(str(user, "photoUrl")));
    }

    private Optional<JsonObject> userBy(String key, String value) {
        return objects(data, "users").filter(u -> value != null && value.equalsIgnoreCase(str(u, key))).findFirst();
    }

    private JsonObject comic(String comicId) {
        return find(objects(data, "comics"), "comic_id", comicId, "Comic");
    }

    private JsonObject chapter(String chapterId) {
        return find(objects(data, "comics").flatMap(c -> objects(c, "Chapters")), "id", chapterId, "Chapter");
    }

    private static JsonObject find(Stream<JsonObject> objects, String key, String value, String what) {
        return objects.filter(o -> str(o, key).equals(value)).findFirst().orElseThrow(() -> new Failure(404, what + " not found"));
    }

    private static Stream<JsonObject> objects(JsonObject parent, String key) {
        return StreamSupport.stream(parent.getAsJsonArray(key).spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private static String str(JsonObject o, String key) {
        JsonElement value = o.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String required(JsonObject body, String key) {
        String value = str(body, key);
        if (value == null) throw new Failure(400, key + " is required");
        return value;
    }

    private String url(String path) {
        return path != null && path.startsWith("files/") ? baseUrl + path : path;
    }

    private static String count(long n) {
        return n < 1000 ? String.valueOf(n)
                : String.format(Locale.US, n < 1000000 ? "%.1fK" : "%.1fM", n < 1000000 ? n / 1000.0 : n / 1000000.0);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static JsonObject fail(String message) {
        JsonObject out = obj("message", message);
        out.addProperty("success", false);
        return out;
    }

    private static JsonObject ok(Object... pairs) {
        JsonObject out = obj(pairs);
        out.addProperty("success", true);
        return out;
    }

    /** An object of the given name/value pairs. */
    private static JsonObject obj(Object... pairs) {
        JsonObject out = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            out.add((String) pairs[i], value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
        }
        return out;
    }
}
