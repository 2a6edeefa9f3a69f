// Stands in for the backend's word endpoints: word books and their categories, each user's word
// plan, learned and favourite words, word tests and the English level test made from the word list
// in words.json, answers recorded and results counted from them, word search and detail, and the
// study calendar (a month's study days and rank, the recent days' learned and reviewed words).
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

final class WordHandlers implements BackendServer.Extension {

    /** Every word to test is tested already (or the plan's book is learned through). */
    static final int WORD_QUESTION_FINISHED = 6001;
    static final int NO_WORD_PLAN = 6002;
    static final int NO_STUDY_TARGET = 6003;
    /** A reading or speaking answer is a score; this much passes. */
    private static final int PASS_SCORE = 60;
    private static final int DEFAULT_DAY_WORDS = 10;

    private static final Map<String, Integer> QUESTION_TYPES = Map.of("listening", 1, "picker", 2, "sentence", 3, "reading", 4, "writing", 5);
    private static final Map<String, Integer> TEST_TYPES = Map.of("listening", 11, "reading", 12, "picker", 13, "sentence", 14, "writing", 15);

    private final BackendServer server;
    private final JsonArray categories;
    private final JsonArray books;
    private final Map<String, JsonObject> words = new LinkedHashMap<>();
    private final List<String> wordOrder = new ArrayList<>();
    private final JsonArray studyTargets;
    private final JsonObject teacherPlan;
    private final JsonArray recommendedCourses;
    private final JsonArray languageLevels;

    private final Map<String, JsonObject> plans = new ConcurrentHashMap<>();
    /** Per user: word id to the day (epoch day) it was learned, in learning order. */
    private final Map<String, LinkedHashMap<String, Long>> learned = new ConcurrentHashMap<>();
    /** Per user: day (epoch day) to the words reviewed (answered right after the day learned). */
    private final Map<String, Map<Long, Set<String>>> reviewed = new ConcurrentHashMap<>();
    /** Per user: the city the study calendar was last asked from, where the user ranks. */
    private final Map<String, String> calendarCities = new ConcurrentHashMap<>();
    private final Map<String, LinkedHashSet<String>> likes = new ConcurrentHashMap<>();
    private final Map<String, Integer> wrongTimes = new ConcurrentHashMap<>();
    private final Map<String, Exam> exams = new ConcurrentHashMap<>();
    private final List<JsonObject> errorReports = new ArrayList<>();

    private final AtomicInteger ids = new AtomicInteger();

    private static final class Exam {
        final String userId;
        final String kind;
        final List<JsonObject> questions = new ArrayList<>();
        final Map<String, String> answers = new LinkedHashMap<>();

        Exam(String userId, String kind) {
            this.userId = userId;
            this.kind = kind;
        }
    }

    WordHandlers(BackendServer server) throws IOException {
        this.server = server;
        JsonObject data = server.readJson("words.json").getAsJsonObject();
        categories = data.getAsJsonArray("categories");
        books = data.getAsJsonArray("books");
        for (JsonElement w : data.getAsJsonArray("words")) {
            words.put(w.getAsJsonObject().get("id").getAsString(), w.getAsJsonObject());
            wordOrder.add(w.getAsJsonObject().get("id").getAsString());
        }
        studyTargets = data.getAsJsonArray("studyTargets");
        teacherPlan = data.getAsJsonObject("teacherPlans").getAsJsonObject("default");
        recommendedCourses = data.getAsJsonArray("recommendedCourses");
        languageLevels = server.readJson("app.json").getAsJsonObject().getAsJsonArray("languageLevels");
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("plans").entrySet()) {
            JsonObject plan = e.getValue().getAsJsonObject().deepCopy();
            plan.addProperty("id", "plan" + ids.incrementAndGet());
            plans.put(e.getKey(), plan);
        }
        // Seeded study days, by days before today: words learned and reviewed on each.
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("studyLogs").entrySet()) {
            JsonObject log = e.getValue().getAsJsonObject();
            if (log.has("city")) {
                calendarCities.put(e.getKey(), log.get("city").getAsString());
            }
            for (JsonElement d : log.getAsJsonArray("days")) {
                long day = today() - d.getAsJsonObject().get("daysAgo").getAsLong();
                for (JsonElement w : d.getAsJsonObject().getAsJsonArray("learned")) {
                    learnedOf(e.getKey()).put(w.getAsString(), day);
                }
                for (JsonElement w : d.getAsJsonObject().getAsJsonArray("reviewed")) {
                    reviewedOf(e.getKey(), day).add(w.getAsString());
                }
            }
        }
    }

    @Override
    public JsonObject route(String method, String path, Map<String, String> p, String me) {
        switch (path) {
            case "/api/word/task/today":
                JsonObject task = new JsonObject();
                task.addProperty("id", "task" + me);
                task.add("plan", plans.containsKey(me) ? planView(me) : JsonNull.INSTANCE);
                return server.ok(task);
            case "/api/word/books":
                return server.ok(books(me, p.get("categoryId"), intOf(p, "page", 0), intOf(p, "size", 20)));
            case "/api/word/book/categories":
                return server.ok(categories);
            case "/api/word/book/select":
                return server.ok(selectBook(me, BackendServer.need(p, "bookId")));
            case "/api/word/plan":
                return server.ok(savePlan(me, BackendServer.need(p, "bookId"), Integer.parseInt(BackendServer.need(p, "dayWordStudyCount")), p.get("planId")));
            case "/api/word/test/questions":
                return server.ok(wordTest(me, BackendServer.need(p, "type"), p.get("wordIds"), p.get("markDate")));
            case "/api/word/level-test/questions":
                return server.ok(levelTest(me));
            case "/api/word/test/answer":
                return server.ok(answer(me, BackendServer.need(p, "examId"), BackendServer.need(p, "questionId"), p.getOrDefault("answer", "")));
            case "/api/word/test/result":
                return server.ok(testResult(exam(me, BackendServer.need(p, "examId"))));
            case "/api/word/level-test/result":
                return server.ok(levelResult(exam(me, BackendServer.need(p, "examId"))));
            case "/api/word/test/error-report":
                JsonObject report = new JsonObject();
                report.addProperty("userId", me);
                report.addProperty("questionId", BackendServer.need(p, "questionId"));
                report.addProperty("reason", BackendServer.need(p, "reason"));
                synchronized (errorReports) {
                    errorReports.add(report);
                }
                return server.ok(JsonNull.INSTANCE);
            case "/api/like":
                return server.ok(like(me, Boolean.parseBoolean(BackendServer.need(p, "like")), BackendServer.need(p, "ids"), BackendServer.need(p, "subject")));
            case "/api/word/finished":
                return server.ok(wordPage(me, new ArrayList<>(learnedOf(me).keySet()), p));
            case "/api/word/likes":
                return server.ok(wordPage(me, new ArrayList<>(likesOf(me)), p));
            case "/api/word/statistic":
                JsonObject statistic = new JsonObject();
                statistic.addProperty("finishWordCount", learnedOf(me).size());
                statistic.addProperty("likeWordCount", likesOf(me).size());
                return server.ok(statistic);
            case "/api/word/calendar/month":
                return server.ok(monthStatistic(me, YearMonth.parse(BackendServer.need(p, "month")), p.getOrDefault("city", "")));
            case "/api/word/calendar/recent":
                JsonArray days = new JsonArray();
                for (long day = today(); day > today() - 7; day--) {
                    JsonObject record = new JsonObject();
                    record.addProperty("date", LocalDate.ofEpochDay(day).toString());
                    record.addProperty("newlyLearnedNum", learnedOn(me, day));
                    record.addProperty("reviewNum", reviewedOf(me, day).size());
                    days.add(record);
                }
                return server.ok(days);
            case "/api/word/suggest":
                return server.ok(suggest(BackendServer.need(p, "keyword")));
            case "/api/word/detail":
                return server.ok(wordDetail(me, find(p.get("wordId"), p.get("word"))));
            case "/api/word/recommended-courses":
                return server.ok(recommendedCourses);
            case "/api/dict/study-targets/v2":
                JsonArray tree = studyTargets.deepCopy();
                for (JsonElement group : tree) {
                    for (JsonElement t : group.getAsJsonObject().getAsJsonArray("children")) {
                        t.getAsJsonObject().addProperty("image", file(t.getAsJsonObject().get("image").getAsString()));
                    }
                }
                return server.ok(tree);
            case "/api/study/teacher-plan":
                return server.ok(teacherPlan(me));
            default:
                return null;
        }
    }

    /** The address this stand-in serves a seeded file (files/...) at. */
    private String file(String path) {
        return path.isEmpty() ? "" : server.getBaseUrl() + "standin/" + path;
    }

    private static int intOf(Map<String, String> p, String key, int fallback) {
        String v = p.get(key);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    private static long today() {
        return LocalDate.now().toEpochDay();
    }

    private LinkedHashMap<String, Long> learnedOf(String me) {
        return learned.computeIfAbsent(me, k -> new LinkedHashMap<>());
    }

    private Set<String> reviewedOf(String me, long day) {
        return reviewed.computeIfAbsent(me, k -> new ConcurrentHashMap<>()).computeIfAbsent(day, k -> ConcurrentHashMap.newKeySet());
    }

    private long learnedOn(String me, long day) {
        return learnedOf(me).values().stream().filter(d -> d == day).count();
    }

    private long learnedIn(String user, YearMonth month) {
        return learnedOf(user).values().stream().filter(d -> YearMonth.from(LocalDate.ofEpochDay(d)).equals(month)).count();
    }

    /**
     * The month's words and study days; the rank among the month's learners in the city asked from
     * (those who last asked from it), or among all learners without a city; 0 with no word learned.
     */
    private JsonObject monthStatistic(String me, YearMonth month, String city) {
        if (city.isEmpty()) {
            calendarCities.remove(me);
        } else {
            calendarCities.put(me, city);
        }
        long mine = learnedIn(me, month);
        int rank = 0;
        if (mine > 0) {
            rank = 1;
            for (String other : learned.keySet()) {
                if (!other.equals(me) && (city.isEmpty() || city.equals(calendarCities.get(other))) && learnedIn(other, month) > mine) {
                    rank++;
                }
            }
        }
        java.util.TreeSet<Long> studied = new java.util.TreeSet<>(learnedOf(me).values());
        reviewed.getOrDefault(me, Map.of()).forEach((day, words) -> {
            if (!words.isEmpty()) {
                studied.add(day);
            }
        });
        JsonArray studyDays = new JsonArray();
        for (long day : studied) {
            if (YearMonth.from(LocalDate.ofEpochDay(day)).equals(month)) {
                studyDays.add(LocalDate.ofEpochDay(day).toString());
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("finishWordCount", mine);
        r.addProperty("rank", rank);
        r.add("studyDays", studyDays);
        r.addProperty("location", city);
        return r;
    }

    private LinkedHashSet<String> likesOf(String me) {
        return likes.computeIfAbsent(me, k -> new LinkedHashSet<>());
    }

    private JsonObject book(String bookId) {
        for (JsonElement b : books) {
            if (b.getAsJsonObject().get("id").getAsString().equals(bookId)) {
                return b.getAsJsonObject();
            }
        }
        throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "词书不存在");
    }

    private JsonObject word(String wordId) {
        JsonObject w = words.get(wordId);
        if (w == null) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "单词不存在");
        }
        return w;
    }

    private JsonObject find(String wordId, String text) {
        if (wordId != null && !wordId.isEmpty()) {
            return word(wordId);
        }
        for (JsonObject w : words.values()) {
            if (w.get("word").getAsString().equalsIgnoreCase(text == null ? "" : text.trim())) {
                return w;
            }
        }
        throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "没有找到这个单词");
    }

    private JsonObject bookView(String me, JsonObject b) {
        JsonObject v = new JsonObject();
        String id = b.get("id").getAsString();
        JsonObject plan = plans.get(me);
        boolean studying = plan != null && plan.get("bookId").getAsString().equals(id);
        v.addProperty("id", id);
        v.addProperty("name", b.get("name").getAsString());
        v.addProperty("cover", file(b.get("cover").getAsString()));
        v.addProperty("wordCount", b.getAsJsonArray("words").size());
        v.addProperty("planId", studying ? plan.get("id").getAsString() : "");
        v.addProperty("isSelected", studying);
        return v;
    }

    private JsonObject planView(String me) {
        JsonObject plan = plans.get(me);
        JsonObject b = book(plan.get("bookId").getAsString());
        int finished = 0;
        for (JsonElement w : b.getAsJsonArray("words")) {
            if (learnedOf(me).containsKey(w.getAsString())) {
                finished++;
            }
        }
        JsonObject statistic = new JsonObject();
        statistic.addProperty("finishWordCount", finished);
        statistic.addProperty("likeWordCount", likesOf(me).size());
        JsonObject v = new JsonObject();
        v.addProperty("id", plan.get("id").getAsString());
        v.add("book", bookView(me, b));
        v.addProperty("dayWordStudyCount", plan.get("dayWordStudyCount").getAsInt());
        v.add("planStatistic", statistic);
        v.addProperty("isSelected", true);
        return v;
    }

    /** One page (from 0) of the books of a category (all books without one). */
    private JsonArray books(String me, String categoryId, int page, int size) {
        JsonArray out = new JsonArray();
        int skip = page * size;
        for (JsonElement b : books) {
            if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(b.getAsJsonObject().get("categoryId").getAsString())) {
                continue;
            }
            if (skip-- > 0) {
                continue;
            }
            if (out.size() == size) {
                break;
            }
            out.add(bookView(me, b.getAsJsonObject()));
        }
        return out;
    }

    /** The user studies this book from now; a plan keeps its daily count, a new one takes the default. */
    private JsonObject selectBook(String me, String bookId) {
        book(bookId);
        JsonObject old = plans.get(me);
        savePlan(me, bookId, old == null ? DEFAULT_DAY_WORDS : old.get("dayWordStudyCount").getAsInt(), old == null ? null : old.get("id").getAsString());
        return bookView(me, book(bookId));
    }

    /** Adds the user's plan (no planId) or changes it (its planId); a plan has 5 to 100 words a day. */
    private JsonObject savePlan(String me, String bookId, int dayWords, String planId) {
        book(bookId);
        if (dayWords < 5 || dayWords > 100) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "每天背词数应在5到100之间");
        }
        JsonObject old = plans.get(me);
        if (planId != null && !planId.isEmpty() && (old == null || !old.get("id").getAsString().equals(planId))) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "计划不存在");
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("id", old != null ? old.get("id").getAsString() : "plan" + ids.incrementAndGet());
        plan.addProperty("bookId", bookId);
        plan.addProperty("dayWordStudyCount", dayWords);
        plans.put(me, plan);
        return planView(me);
    }

    /**
     * The words of a test: the chosen ones, the ones learned on the day marked, or else today's
     * words of the plan: the first of its book not learned before today, as many as a day takes.
     */
    private List<String> testWords(String me, String wordIds, String markDate) {
        List<String> out = new ArrayList<>();
        if (wordIds != null && !wordIds.isEmpty()) {
            for (String id : wordIds.split(",")) {
                word(id);
                out.add(id);
            }
            return out;
        }
        if (markDate != null && !markDate.isEmpty()) {
            long day = Instant.ofEpochMilli(Long.parseLong(markDate)).atZone(ZoneId.systemDefault()).toLocalDate().toEpochDay();
            for (Map.Entry<String, Long> e : learnedOf(me).entrySet()) {
                if (e.getValue() == day) {
                    out.add(e.getKey());
                }
            }
            if (out.isEmpty()) {
                throw new BackendServer.ApiError(WORD_QUESTION_FINISHED, "已完成所有复习单词");
            }
            return out;
        }
        JsonObject plan = plans.get(me);
        if (plan == null) {
            throw new BackendServer.ApiError(NO_WORD_PLAN, "还没有单词计划");
        }
        int dayWords = plan.get("dayWordStudyCount").getAsInt();
        for (JsonElement w : book(plan.get("bookId").getAsString()).getAsJsonArray("words")) {
            Long learnedOn = learnedOf(me).get(w.getAsString());
            if ((learnedOn == null || learnedOn == today()) && out.size() < dayWords) {
                out.add(w.getAsString());
            }
        }
        if (out.isEmpty()) {
            throw new BackendServer.ApiError(WORD_QUESTION_FINISHED, "已完成所有单词");
        }
        return out;
    }

    private JsonArray wordTest(String me, String kind, String wordIds, String markDate) {
        Integer type = QUESTION_TYPES.get(kind);
        if (type == null) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "没有这种测试 " + kind);
        }
        Exam exam = newExam(me, kind);
        for (String wordId : testWords(me, wordIds, markDate)) {
            exam.questions.add(question(exam, type, wordId));
        }
        return questionsOf(exam);
    }

    /** Two word meanings to pick, two words to read and a sentence to say in English. */
    private JsonArray levelTest(String me) {
        Exam exam = newExam(me, "level");
        int[] types = {1, 1, 4, 4, 8};
        for (int i = 0; i < types.length; i++) {
            exam.questions.add(question(exam, types[i], wordOrder.get(i)));
        }
        return questionsOf(exam);
    }

    private Exam newExam(String me, String kind) {
        String examId = "exam" + ids.incrementAndGet();
        Exam exam = new Exam(me, kind);
        exams.put(examId, exam);
        return exam;
    }

    private String examIdOf(Exam exam) {
        for (Map.Entry<String, Exam> e : exams.entrySet()) {
            if (e.getValue() == exam) {
                return e.getKey();
            }
        }
        throw new IllegalStateException();
    }

    private JsonArray questionsOf(Exam exam) {
        JsonArray out = new JsonArray();
        for (JsonObject q : exam.questions) {
            JsonObject v = q.deepCopy();
            v.remove("correct");
            v.addProperty("answer", exam.answers.get(q.get("id").getAsString()));
            out.add(v);
        }
        return out;
    }

    private static JsonObject simpleWord(JsonObject w) {
        JsonObject v = new JsonObject();
        v.addProperty("id", w.get("id").getAsString());
        v.addProperty("word", w.get("word").getAsString());
        v.addProperty("phoneticsUs", w.get("usphone").getAsString());
        v.addProperty("phoneticsUk", w.get("ukphone").getAsString());
        v.addProperty("meaning", w.get("pos").getAsString() + ". " + w.get("meaning").getAsString());
        return v;
    }

    /**
     * A question on the word; pickers offer the word's own answer and those of the next three
     * words of the list, the right one moved to a place that changes from word to word.
     */
    private JsonObject question(Exam exam, int type, String wordId) {
        JsonObject w = word(wordId);
        JsonObject q = new JsonObject();
        String id = examIdOf(exam) + "-" + (exam.questions.size() + 1);
        q.addProperty("id", id);
        q.addProperty("examId", examIdOf(exam));
        q.addProperty("wordId", wordId);
        q.addProperty("type", type);
        q.add("word", simpleWord(w));
        String field = null;
        switch (type) {
            case 1:
                field = "meaning";
                break;
            case 2:
                field = "word";
                q.addProperty("title", w.get("sentence").getAsString());
                q.addProperty("titleCn", w.get("sentenceCn").getAsString());
                q.addProperty("underlinedWord", w.get("word").getAsString());
                q.addProperty("underLineTranCn", w.get("meaning").getAsString());
                break;
            case 3:
                field = "sentenceCn";
                q.addProperty("title", w.get("sentence").getAsString());
                q.addProperty("underlinedWord", w.get("word").getAsString());
                break;
            case 5:
                q.addProperty("title", w.get("sentence").getAsString());
                q.addProperty("titleCn", w.get("sentenceCn").getAsString());
                q.addProperty("underlinedWord", w.get("word").getAsString());
                q.addProperty("underLineTranCn", w.get("meaning").getAsString());
                break;
            case 8:
                q.addProperty("title", w.get("sentence").getAsString());
                q.addProperty("titleCn", w.get("sentenceCn").getAsString());
                break;
            default:
                break;
        }
        if (field != null) {
            int at = wordOrder.indexOf(wordId);
            List<JsonObject> options = new ArrayList<>();
            for (int k = 0; k < 4; k++) {
                options.add(words.get(wordOrder.get((at + k) % wordOrder.size())));
            }
            int right = at % 4;
            options.add(right, options.remove(0));
            JsonArray answers = new JsonArray();
            for (int k = 0; k < options.size(); k++) {
                JsonObject a = new JsonObject();
                a.addProperty("id", id + "-" + k);
                a.addProperty("text", options.get(k).get(field).getAsString());
                a.addProperty("isCorrectAnswer", k == right);
                answers.add(a);
            }
            q.add("answers", answers);
            q.addProperty("correct", id + "-" + right);
        }
        return q;
    }

    private Exam exam(String me, String examId) {
        Exam exam = exams.get(examId);
        if (exam == null || !exam.userId.equals(me)) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "测试不存在");
        }
        return exam;
    }

    private static boolean isRight(JsonObject q, String answer) {
        switch (q.get("type").getAsInt()) {
            case 4:
            case 7:
            case 8:
                try {
                    return Integer.parseInt(answer.trim()) >= PASS_SCORE;
                } catch (NumberFormatException e) {
                    return false;
                }
            case 5:
                return answer.trim().equalsIgnoreCase(q.get("underlinedWord").getAsString());
            default:
                return answer.equals(q.get("correct").getAsString());
        }
    }

    /**
     * Records the answer; a right one makes the word learned today and clears its wrong streak, a
     * wrong one adds to the streak, and from the 2nd to the 5th wrong in a row a course is offered.
     */
    private JsonObject answer(String me, String examId, String questionId, String answer) {
        Exam exam = exam(me, examId);
        JsonObject q = null;
        for (JsonObject candidate : exam.questions) {
            if (candidate.get("id").getAsString().equals(questionId)) {
                q = candidate;
            }
        }
        if (q == null) {
            throw new BackendServer.ApiError(BackendServer.NOT_FOUND, "题目不存在");
        }
        exam.answers.put(questionId, answer);
        boolean right = isRight(q, answer);
        String wordId = q.get("wordId").getAsString();
        int wrong = right ? 0 : wrongTimes.getOrDefault(me + ">" + wordId, 0) + 1;
        wrongTimes.put(me + ">" + wordId, wrong);
        if (right && !"level".equals(exam.kind)) {
            Long learnedOn = learnedOf(me).putIfAbsent(wordId, today());
            if (learnedOn != null && learnedOn < today()) {
                reviewedOf(me, today()).add(wordId);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("examId", examId);
        r.addProperty("questionId", questionId);
        r.addProperty("wordId", wordId);
        r.addProperty("answer", answer);
        r.addProperty("right", right);
        r.addProperty("continueWrongTimes", wrong);
        if (wrong >= 2 && wrong <= 5 && recommendedCourses.size() > 0) {
            r.add("courseDocument", recommendedCourses.get(0).deepCopy());
        }
        return r;
    }

    private JsonObject testResult(Exam exam) {
        int rightCount = 0;
        JsonArray wrongWords = new JsonArray();
        for (JsonObject q : exam.questions) {
            String answer = exam.answers.get(q.get("id").getAsString());
            if (answer != null && isRight(q, answer)) {
                rightCount++;
            } else if (answer != null) {
                wrongWords.add(q.get("word").deepCopy());
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("examId", examIdOf(exam));
        r.addProperty("testType", TEST_TYPES.getOrDefault(exam.kind, 0));
        r.addProperty("questionCount", exam.questions.size());
        r.addProperty("rightCount", rightCount);
        r.addProperty("wrongCount", wrongWords.size());
        r.add("wrongWords", wrongWords);
        return r;
    }

    /**
     * Each question counts the same: a right pick in full, a spoken answer by its score out of
     * 100. The score (0 to 100) falls into one of the language levels, evenly split.
     */
    private JsonObject levelResult(Exam exam) {
        double points = 0;
        int rightCount = 0;
        for (JsonObject q : exam.questions) {
            String answer = exam.answers.get(q.get("id").getAsString());
            if (answer == null) {
                continue;
            }
            int type = q.get("type").getAsInt();
            if (type == 4 || type == 8) {
                try {
                    points += Math.max(0, Math.min(100, Integer.parseInt(answer.trim()))) / 100.0;
                } catch (NumberFormatException ignored) {
                    // no score, no points
                }
            } else if (isRight(q, answer)) {
                points += 1;
            }
            if (isRight(q, answer)) {
                rightCount++;
            }
        }
        int score = (int) Math.round(100 * points / Math.max(1, exam.questions.size()));
        int level = Math.min(languageLevels.size() - 1, score * languageLevels.size() / 100);
        JsonObject r = new JsonObject();
        r.addProperty("examId", examIdOf(exam));
        r.addProperty("score", score);
        r.addProperty("rightCount", rightCount);
        r.addProperty("questionCount", exam.questions.size());
        r.add("languageLevel", languageLevels.get(level).deepCopy());
        return r;
    }

    private JsonElement like(String me, boolean like, String ids, String subject) {
        if ("COURSE".equals(subject)) {
            server.extension(CourseHandlers.class).likeCourses(me, like, ids);
            return new com.google.gson.JsonPrimitive("ok");
        }
        if (!"WORD".equals(subject)) {
            throw new BackendServer.ApiError(BackendServer.BAD_REQUEST, "不能收藏 " + subject);
        }
        Set<String> mine = likesOf(me);
        for (String id : ids.split(",")) {
            word(id);
            if (like) {
                mine.remove(id);
                mine.add(id);
            } else {
                mine.remove(id);
            }
        }
        return JsonNull.INSTANCE;
    }

    /** A dictionary word as the app reads it: head word, phonetics, meanings and example. */
    private JsonObject wordDetail(String me, JsonObject w) {
        JsonObject detail = new JsonObject();
        detail.addProperty("usphone", w.get("usphone").getAsString());
        detail.addProperty("ukphone", w.get("ukphone").getAsString());
        JsonArray trans = new JsonArray();
        JsonObject tran = new JsonObject();
        tran.addProperty("pos", w.get("pos").getAsString());
        tran.addProperty("tranCn", w.get("meaning").getAsString());
        trans.add(tran);
        detail.add("trans", trans);
        JsonArray sentences = new JsonArray();
        JsonObject sentence = new JsonObject();
        sentence.addProperty("sContent", w.get("sentence").getAsString());
        sentence.addProperty("sCn", w.get("sentenceCn").getAsString());
        sentences.add(sentence);
        detail.add("sentences", sentences);
        JsonObject inner = new JsonObject();
        inner.add("content", detail);
        JsonObject content = new JsonObject();
        content.add("word", inner);
        JsonObject v = new JsonObject();
        v.addProperty("id", w.get("id").getAsString());
        v.addProperty("headWord", w.get("word").getAsString());
        v.addProperty("isLike", likesOf(me).contains(w.get("id").getAsString()));
        v.add("content", content);
        return v;
    }

    /** One page (from 0) of the words, newest first for order DESC. */
    private JsonArray wordPage(String me, List<String> wordIds, Map<String, String> p) {
        if (!"ASC".equalsIgnoreCase(p.get("order"))) {
            java.util.Collections.reverse(wordIds);
        }
        int size = intOf(p, "size", 20);
        JsonArray out = new JsonArray();
        for (int i = intOf(p, "page", 0) * size; i < wordIds.size() && out.size() < size; i++) {
            out.add(wordDetail(me, word(wordIds.get(i))));
        }
        return out;
    }

    /** Words starting with the keyword, then words holding it, at most ten. */
    private JsonArray suggest(String keyword) {
        String k = keyword.trim().toLowerCase();
        List<JsonObject> starts = new ArrayList<>();
        List<JsonObject> holds = new ArrayList<>();
        for (JsonObject w : words.values()) {
            String text = w.get("word").getAsString().toLowerCase();
            if (text.startsWith(k)) {
                starts.add(w);
            } else if (text.contains(k)) {
                holds.add(w);
            }
        }
        starts.addAll(holds);
        JsonArray out = new JsonArray();
        for (JsonObject w : starts.subList(0, Math.min(10, starts.size()))) {
            JsonObject v = new JsonObject();
            v.addProperty("id", w.get("id").getAsString());
            v.addProperty("word", w.get("word").getAsString());
            v.addProperty("meaning", w.get("pos").getAsString() + ". " + w.get("meaning").getAsString());
            out.add(v);
        }
        return out;
    }

    /** The teacher's plan for the user's first study target; its poster is served by this stand-in. */
    private JsonObject teacherPlan(String me) {
        JsonObject user = server.users.get(me);
        JsonArray targets = user == null || !user.has("studyTargetLabels") ? new JsonArray() : user.getAsJsonArray("studyTargetLabels");
        if (targets.size() == 0) {
            throw new BackendServer.ApiError(NO_STUDY_TARGET, "还没有选择学习目标");
        }
        JsonObject plan = teacherPlan.deepCopy();
        plan.addProperty("studyTargetName", targets.get(0).getAsJsonObject().get("name").getAsString());
        plan.addProperty("image", file(teacherPlan.get("image").getAsString()));
        return plan;
    }
}
