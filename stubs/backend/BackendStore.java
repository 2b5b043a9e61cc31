// Stand-in for the radio's backend: its state (the editor's data file plus what users do) and the
// work behind every endpoint, kept apart from HTTP.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Every public method answers one endpoint with a {@link Reply}. Methods are synchronized: the HTTP
 * server calls them from several threads.
 * <p>
 * Empty results: the incremental lists (?timestamp=) and settings/streaming answer 204 when nothing
 * changed; ranking and questions/mine answer 200 [] (the app replaces what it shows with it).
 */
public class BackendStore {

    public static final DateTimeFormatter ISO_FORMAT =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final DateTimeFormatter HOUR_FORMAT = DateTimeFormatter.ofPattern("HH:mm");

    /** Lifetime of an issued JWT. */
    public static final long JWT_TTL_SECONDS = 3600;

    // Login auth types (LoginParams)
    private static final int AUTH_TYPE_FACEBOOK = 1;
    private static final int AUTH_TYPE_BASIC = 2;
    private static final int AUTH_TYPE_GOOGLE = 3;
    private static final String FACEBOOK_TOKEN_PREFIX = "fb-stub-";
    private static final String GOOGLE_CODE_PREFIX = "google-stub-code:";

    // Error codes of the error body; 1 and 2 are the app's Constants.REQUEST_ERROR_LOGIN_* values.
    public static final int ERROR_UNKNOWN = 0;
    public static final int ERROR_LOGIN_USER_UNKNOWN = 1;
    public static final int ERROR_VALIDATION = 3;
    /**
     * Answering a question that is closed (or does not exist) gets 404 with this code. PostAnswerJob
     * treats that status as "question unavailable" (QuestionUnavailableEvent).
     */
    public static final int ERROR_QUESTION_UNAVAILABLE = 4;
    /** user_analytics sent again within 12 h (the app's AnalyticsUtils.ERROR_CODE_NOT_ENOUGH_TIME). */
    public static final int ERROR_NOT_ENOUGH_TIME = 1;

    private static final int RANKING_SIZE = 10;
    private static final int PASSWORD_MIN_LENGTH = 6;
    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    private final Gson mGson = new GsonBuilder().disableHtmlEscaping().create();
    private final Jwt mJwt = new Jwt();
    private final SecureRandom mRandom = new SecureRandom();

    private final Data mData;
    private final ZoneId mRadioZone;
    private final Map<String, String> mRefreshTokens = new HashMap<>();
    /** The e-mail each Facebook token logged in with: Facebook knows its user from the token alone. */
    private final Map<String, String> mFacebookEmails = new HashMap<>();
    private final Map<String, Subscription> mSubscriptions = new LinkedHashMap<>();
    private final List<AnalyticsLog> mAnalyticsLogs = new ArrayList<>();

    /**
     * The outcome of one request: status and JSON body (null for no body).
     */
    public static class Reply {
        public final int status;
        public final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    public BackendStore(Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            // Gson reads leniently, so the comment at the top of the data file is allowed.
            mData = mGson.fromJson(reader, Data.class);
        }
        mRadioZone = ZoneId.of(mData.timezone);
        for (Answer answer : mData.answers) {
            Question question = findQuestion(answer.question);
            answer.correct = question != null && isCorrect(question, answer.answer);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Accessors (live state, for tests)

    public List<User> getUsers() {
        return mData.users;
    }

    public List<Answer> getAnswers() {
        return mData.answers;
    }

    public List<Program> getPrograms() {
        return mData.programs;
    }

    public List<Question> getQuestions() {
        return mData.questions;
    }

    public Map<String, Subscription> getSubscriptions() {
        return mSubscriptions;
    }

    public List<AnalyticsLog> getAnalyticsLogs() {
        return mAnalyticsLogs;
    }

    public Map<String, String> getRefreshTokens() {
        return mRefreshTokens;
    }

    // ---------------------------------------------------------------------------------------------
    // Authentication

    /**
     * The id of the user a JWT belongs to, or null when the token is not valid (bad signature,
     * expired, or its user is gone).
     */
    public synchronized String userIdFromJwt(String jwt) {
        String userId = mJwt.verify(jwt, Instant.now().getEpochSecond());
        return userId != null && findUser(userId) != null ? userId : null;
    }

    public synchronized Reply login(JsonObject body) {
        int authType = intOf(body, "auth_type", -1);
        String email = trimmed(stringOf(body, "email"));
        User user;
        if (authType == AUTH_TYPE_BASIC) {
            user = findUserByEmail(email);
            String password = trimmed(stringOf(body, "password"));
            if (user == null || user.password == null || password == null
                    || !MessageDigest.isEqual(user.password.getBytes(StandardCharsets.UTF_8),
                    password.getBytes(StandardCharsets.UTF_8))) {
                return error(400, ERROR_LOGIN_USER_UNKNOWN, "El correo electrónico o la contraseña no son correctos", null);
            }
        } else if (authType == AUTH_TYPE_FACEBOOK) {
            String accessToken = stringOf(body, "access_token");
            if (accessToken == null || !accessToken.startsWith(FACEBOOK_TOKEN_PREFIX)) {
                return error(400, ERROR_LOGIN_USER_UNKNOWN, "No se ha podido validar la sesión de Facebook", null);
            }
            if (email == null) email = mFacebookEmails.get(accessToken);
            if (email == null || !EMAIL_PATTERN.matcher(email).matches()) {
                return error(400, ERROR_VALIDATION, "Necesitamos tu correo electrónico para continuar",
                        fieldError("email", "Falta el correo electrónico"));
            }
            user = findUserByEmail(email);
            if (user == null) {
                user = newUser(email);
                user.name = localPart(email);
            }
            mFacebookEmails.put(accessToken, email);
            if (user.facebookId == null) {
                user.facebookId = String.valueOf(100000000000000L + Math.abs((long) email.hashCode()));
            }
        } else if (authType == AUTH_TYPE_GOOGLE) {
            String accessCode = stringOf(body, "access_code");
            String googleEmail = accessCode != null && accessCode.startsWith(GOOGLE_CODE_PREFIX)
                    ? accessCode.substring(GOOGLE_CODE_PREFIX.length()).trim() : null;
            if (googleEmail == null || !EMAIL_PATTERN.matcher(googleEmail).matches()) {
                return error(400, ERROR_LOGIN_USER_UNKNOWN, "No se ha podido validar la cuenta de Google", null);
            }
            user = findUserByEmail(googleEmail);
            if (user == null) {
                user = newUser(googleEmail);
                user.myvaughanName = localPart(googleEmail);
            }
        } else {
            return error(400, ERROR_UNKNOWN, "Tipo de acceso desconocido", null);
        }
        String deviceId = stringOf(body, "unique_device_id");
        if (deviceId != null) user.devices.add(deviceId);
        return new Reply(200, sessionJson(user));
    }

    /**
     * Checked by the refresh token alone (the Bearer it carries may well be expired). A refresh
     * token stays valid after use: the app sends several refreshes with the same one at once.
     */
    public synchronized Reply refresh(JsonObject body) {
        String refreshToken = stringOf(body, "refresh_token");
        String userId = refreshToken == null ? null : mRefreshTokens.get(refreshToken);
        User user = userId == null ? null : findUser(userId);
        if (user == null) {
            return error(401, 401, "La sesión ha caducado", null);
        }
        String deviceId = stringOf(body, "unique_device_id");
        if (deviceId != null) user.devices.add(deviceId);
        return new Reply(200, sessionJson(user));
    }

    public synchronized Reply me(String userId) {
        return new Reply(200, userJson(findUser(userId)));
    }

    // ---------------------------------------------------------------------------------------------
    // Users

    /**
     * New accounts can log in at once (this stand-in sends no validation mail). With
     * completeRegister the existing user named by userId gets the account data and is marked
     * migrated.
     */
    public synchronized Reply register(JsonObject body, boolean completeRegister, String userId) {
        User existing = null;
        if (completeRegister) {
            existing = userId == null ? null : findUser(userId);
            if (existing == null) {
                return error(404, ERROR_LOGIN_USER_UNKNOWN, "El usuario no existe", null);
            }
        }
        String name = trimmed(stringOf(body, "name"));
        String surname = trimmed(stringOf(body, "surname"));
        String email = trimmed(stringOf(body, "email"));
        String password = stringOf(body, "password");
        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (name == null || name.isEmpty()) {
            addError(errors, "name", "El nombre es obligatorio");
        }
        if (email == null || email.isEmpty()) {
            addError(errors, "email", "El correo electrónico es obligatorio");
        } else if (!EMAIL_PATTERN.matcher(email).matches()) {
            addError(errors, "email", "El correo electrónico no es válido");
        } else {
            User owner = findUserByEmail(email);
            if (owner != null && owner != existing) {
                addError(errors, "email", "Ya existe una cuenta con este correo electrónico");
            }
        }
        if (password == null || password.isEmpty()) {
            addError(errors, "password", "La contraseña es obligatoria");
        } else if (password.length() < PASSWORD_MIN_LENGTH) {
            addError(errors, "password", "La contraseña debe tener al menos " + PASSWORD_MIN_LENGTH + " caracteres");
        }
        if (!errors.isEmpty()) {
            JsonObject errorsJson = new JsonObject();
            for (Map.Entry<String, List<String>> entry : errors.entrySet()) {
                errorsJson.add(entry.getKey(), mGson.toJsonTree(entry.getValue()));
            }
            return error(400, ERROR_VALIDATION, "Revisa los datos del formulario", errorsJson);
        }
        User user = existing != null ? existing : newUser(email);
        user.email = email;
        user.password = password;
        user.myvaughanName = name;
        user.myvaughanSurname = surname;
        user.birthday = stringOf(body, "birthday");
        user.postalCode = stringOf(body, "postal_code");
        user.migrated = true;
        String deviceId = stringOf(body, "unique_device_id");
        if (deviceId != null) user.devices.add(deviceId);
        return new Reply(200, new JsonObject());
    }

    public synchronized Reply migrated(String userId) {
        User user = findUser(userId);
        if (user == null) {
            return error(404, ERROR_LOGIN_USER_UNKNOWN, "El usuario no existe", null);
        }
        JsonObject json = new JsonObject();
        json.addProperty("migrated", user.migrated);
        return new Reply(200, json);
    }

    public synchronized Reply assignDevice(String userId, JsonObject body) {
        String deviceId = stringOf(body, "unique_device_id");
        if (deviceId == null || deviceId.isEmpty()) {
            return error(400, ERROR_VALIDATION, "Falta el identificador del dispositivo",
                    fieldError("unique_device_id", "Falta el identificador del dispositivo"));
        }
        findUser(userId).devices.add(deviceId);
        return new Reply(200, new JsonObject());
    }

    public synchronized Reply favourites(String userId) {
        JsonObject json = new JsonObject();
        json.addProperty("_id", userId);
        json.add("favorites", mGson.toJsonTree(findUser(userId).favorites));
        return new Reply(200, json);
    }

    public synchronized Reply setFavourite(String userId, String programId, boolean favourite) {
        if (findProgram(programId) == null) {
            return error(404, ERROR_UNKNOWN, "El programa no existe", null);
        }
        if (favourite) {
            findUser(userId).favorites.add(programId);
        } else {
            findUser(userId).favorites.remove(programId);
        }
        return new Reply(200, new JsonObject());
    }

    // ---------------------------------------------------------------------------------------------
    // Programs

    public synchronized Reply currentProgram(String timezone) {
        Instant now = Instant.now();
        Slot slot = slotOnAir(now);
        if (slot == null) return new Reply(204, null);
        ZoneId zone = clientZone(timezone);
        Program program = slot.program;
        Question active = activeQuestionOf(program.id);
        Question last = lastClosedQuestionOf(program.id);

        JsonObject json = new JsonObject();
        json.addProperty("_id", program.id);
        json.addProperty("name", program.name);
        json.add("description", mGson.toJsonTree(program.description));
        addSchedule(json, "days_of_week", "starting_time", "finishing_time", slot.days, slot.start, slot.finish, zone, now);
        json.addProperty("hashtag", program.hashtag);
        // The app sees a change only through "_id" or "updated_at", so a question that changed
        // state moves it too.
        Instant updatedAt = Instant.parse(program.updatedAt);
        for (Question question : mData.questions) {
            if (program.id.equals(question.programId) && Instant.parse(question.updatedAt).isAfter(updatedAt)) {
                updatedAt = Instant.parse(question.updatedAt);
            }
        }
        json.addProperty("updated_at", ISO_FORMAT.format(updatedAt));
        json.addProperty("lastQuestion", last != null && active == null);
        if (last != null) {
            json.add("last_active_question", questionJson(last, null, slot.delayed));
        }
        json.add("broadcaster", mGson.toJsonTree(findBroadcaster(program.broadcaster)));
        json.add("tags", tagsJson(program.tags));
        return new Reply(200, json);
    }

    public synchronized Reply allPrograms(String timezone) {
        Instant now = Instant.now();
        ZoneId zone = clientZone(timezone);
        JsonArray array = new JsonArray();
        for (Program program : mData.programs) {
            JsonObject json = new JsonObject();
            json.addProperty("_id", program.id);
            json.addProperty("name", program.name);
            json.add("description", mGson.toJsonTree(program.description));
            addSchedule(json, "days_of_week", "starting_time", "finishing_time",
                    program.daysOfWeek, program.startingTime, program.finishingTime, zone, now);
            if (hasDelayedSlot(program)) {
                addSchedule(json, "delayed_days_of_week", "delayed_starting_time", "delayed_finishing_time",
                        program.delayedDaysOfWeek, program.delayedStartingTime, program.delayedFinishingTime, zone, now);
            } else {
                json.add("delayed_days_of_week", new JsonArray());
            }
            json.addProperty("podcasts_rss", program.podcastsRss);
            json.addProperty("hashtag", program.hashtag);
            json.addProperty("updated_at", program.updatedAt);
            json.add("broadcaster", mGson.toJsonTree(findBroadcaster(program.broadcaster)));
            array.add(json);
        }
        return new Reply(200, array);
    }

    /**
     * audioBaseUrl is where this server serves getAudio, as the client reached it.
     */
    public synchronized Reply podcast(String programId, String audioBaseUrl) {
        if (findProgram(programId) == null) {
            return error(404, ERROR_UNKNOWN, "El programa no existe", null);
        }
        for (Podcast podcast : mData.podcasts) {
            if (!programId.equals(podcast.programId)) continue;
            JsonArray audios = new JsonArray();
            for (PodcastAudio audio : podcast.audios) {
                JsonObject audioJson = new JsonObject();
                audioJson.addProperty("title", audio.title);
                audioJson.addProperty("file", audioBaseUrl + audio.file);
                audioJson.addProperty("duration", audio.duration);
                audioJson.add("tags", tagsJson(audio.tags));
                audios.add(audioJson);
            }
            JsonObject data = new JsonObject();
            data.addProperty("title", podcast.title);
            data.add("audios", audios);
            JsonObject json = new JsonObject();
            json.addProperty("program_id", programId);
            json.add("data", data);
            return new Reply(200, json);
        }
        return new Reply(204, null);
    }

    // ---------------------------------------------------------------------------------------------
    // Questions

    public synchronized Reply activeQuestion() {
        Slot slot = slotOnAir(Instant.now());
        Question question = slot == null ? null : activeQuestionOf(slot.program.id);
        if (question == null) return new Reply(204, null);
        return new Reply(200, questionJson(question, null, slot.delayed));
    }

    /**
     * Non-feedback questions are right when equal to the question's answer ignoring case
     * (QuestionsUtils.isUserAnswerOk); feedback questions are only recorded. One answer per user
     * and question.
     */
    public synchronized Reply answer(String userId, String questionId, JsonObject body) {
        Question question = findQuestion(questionId);
        Slot slot = slotOnAir(Instant.now());
        // A program question takes answers while it is active and its program is on air.
        boolean open = question != null && (question.feedback ? question.open
                : question.active && slot != null && slot.program.id.equals(question.programId));
        if (!open) {
            return error(404, ERROR_QUESTION_UNAVAILABLE, "La pregunta ya no está disponible", null);
        }
        String text = stringOf(body, "answer");
        if (text == null || text.trim().isEmpty()) {
            return error(400, ERROR_VALIDATION, "La respuesta está vacía", fieldError("answer", "La respuesta está vacía"));
        }
        if (findAnswer(userId, questionId) != null) {
            return error(409, ERROR_VALIDATION, "Ya has respondido a esta pregunta", null);
        }
        Answer answer = new Answer();
        answer.user = userId;
        answer.question = questionId;
        answer.answer = text;
        answer.timestamp = ISO_FORMAT.format(Instant.now());
        answer.inDeferredProgram = !question.feedback && slot != null && slot.delayed
                && slot.program.id.equals(question.programId);
        answer.correct = !question.feedback && isCorrect(question, text);
        mData.answers.add(answer);
        return new Reply(200, new JsonObject());
    }

    /**
     * The user's non-feedback questions: every question already asked (open or closed) of the
     * programs, each with the user's answer if there is one.
     */
    public synchronized Reply myQuestions(String userId) {
        Slot slot = slotOnAir(Instant.now());
        JsonArray array = new JsonArray();
        for (Question question : mData.questions) {
            if (question.feedback) continue;
            boolean delayed = slot != null && slot.delayed && slot.program.id.equals(question.programId);
            array.add(questionJson(question, userId, delayed));
        }
        return new Reply(200, array);
    }

    /**
     * Without timestamp: the open feedback questions the user has not answered. With it: every
     * feedback question changed, or answered by the user, after it (with its open/answered state,
     * so the app drops the ones it must). userId is null for the public list.
     */
    public synchronized Reply feedbackQuestions(String userId, Instant since) {
        JsonArray array = new JsonArray();
        for (Question question : mData.questions) {
            if (!question.feedback) continue;
            Answer answer = userId == null ? null : findAnswer(userId, question.id);
            boolean include;
            if (since == null) {
                include = question.open && answer == null;
            } else {
                include = Instant.parse(question.updatedAt).isAfter(since)
                        || (answer != null && Instant.parse(answer.timestamp).isAfter(since));
            }
            if (include) array.add(questionJson(question, userId, false));
        }
        return array.size() == 0 ? new Reply(204, null) : new Reply(200, array);
    }

    // ---------------------------------------------------------------------------------------------
    // Ranking

    /**
     * Points of the right answers (the question's value), over all programs or one, for all time,
     * this week (since Monday 00:00) or today, in the radio's time zone. Lists the top ten and the
     * asking user if not among them; positions count from 1 by score, then id.
     */
    public synchronized Reply ranking(String userId, String programId, String time) {
        Instant since = null;
        ZonedDateTime today = Instant.now().atZone(mRadioZone).toLocalDate().atStartOfDay(mRadioZone);
        if ("daily".equals(time)) {
            since = today.toInstant();
        } else if ("weekly".equals(time)) {
            since = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).toInstant();
        }
        Map<String, Integer> scores = new HashMap<>();
        for (Answer answer : mData.answers) {
            Question question = findQuestion(answer.question);
            if (question == null || question.feedback) continue;
            if (programId != null && !programId.equals(question.programId)) continue;
            if (since != null && Instant.parse(answer.timestamp).isBefore(since)) continue;
            if (findUser(answer.user) == null) continue;
            scores.merge(answer.user, answer.correct ? question.value : 0, Integer::sum);
        }
        List<String> ids = new ArrayList<>(scores.keySet());
        ids.sort((a, b) -> scores.get(a).equals(scores.get(b)) ? a.compareTo(b) : scores.get(b) - scores.get(a));
        JsonArray array = new JsonArray();
        for (int i = 0; i < ids.size(); i++) {
            String id = ids.get(i);
            if (i >= RANKING_SIZE && !id.equals(userId)) continue;
            User user = findUser(id);
            JsonObject json = new JsonObject();
            json.addProperty("_id", id);
            json.addProperty("position", i + 1);
            json.addProperty("myvaughan_name", user.myvaughanName);
            json.addProperty("myvaughan_surname", user.myvaughanSurname);
            json.addProperty("custom_first_name", user.customFirstName);
            json.addProperty("custom_last_name", user.customLastName);
            json.addProperty("profile_image_url", user.profileImageUrl);
            json.addProperty("screenname", user.screenname);
            json.addProperty("facebook_id", user.facebookId);
            json.addProperty("name", user.name);
            json.addProperty("score", scores.get(id));
            json.addProperty("me", id.equals(userId));
            array.add(json);
        }
        return new Reply(200, array);
    }

    // ---------------------------------------------------------------------------------------------
    // Settings, streaming, advertising (incremental by ?timestamp=)

    public synchronized Reply settings(Instant since) {
        if (since != null && !Instant.parse(mData.settings.get("updated_at").getAsString()).isAfter(since)) {
            return new Reply(204, null);
        }
        return new Reply(200, mData.settings.deepCopy());
    }

    /**
     * audioBaseUrl is where this server serves getAudio, as the client reached it.
     */
    public synchronized Reply streaming(Instant since, String audioBaseUrl) {
        if (since != null && !Instant.parse(mData.streaming.updatedAt).isAfter(since)) {
            return new Reply(204, null);
        }
        JsonObject json = new JsonObject();
        json.addProperty("url", audioBaseUrl + mData.streaming.file);
        json.addProperty("updated_at", mData.streaming.updatedAt);
        return new Reply(200, json);
    }

    /**
     * Without timestamp the promotions not deleted; with it every promotion changed after it,
     * deleted ones included (with "deleted":true).
     */
    public synchronized Reply promotions(Instant since) {
        JsonArray array = new JsonArray();
        for (Promotion promotion : mData.promotions) {
            boolean include = since == null ? !promotion.deleted : Instant.parse(promotion.updatedAt).isAfter(since);
            if (include) array.add(mGson.toJsonTree(promotion));
        }
        return array.size() == 0 ? new Reply(204, null) : new Reply(200, array);
    }

    public synchronized Reply externalAdsEvents(Instant since) {
        JsonArray array = new JsonArray();
        for (ExternalAdEvent event : mData.externalAdsEvents) {
            if (since == null || Instant.parse(event.updatedAt).isAfter(since)) array.add(mGson.toJsonTree(event));
        }
        return array.size() == 0 ? new Reply(204, null) : new Reply(200, array);
    }

    public synchronized Reply vaughanAdsSlots(Instant since) {
        JsonArray array = new JsonArray();
        for (VaughanAdSlot slot : mData.vaughanAdsSlots) {
            if (since == null || Instant.parse(slot.updatedAt).isAfter(since)) array.add(mGson.toJsonTree(slot));
        }
        return array.size() == 0 ? new Reply(204, null) : new Reply(200, array);
    }

    // ---------------------------------------------------------------------------------------------
    // Push notifications and analytics

    /**
     * Mirrors the app's local model: no programId switches every program on (and clears the
     * disabled list); a programId on a subscription that isn't active yet switches on that program
     * alone (every other one disabled), and on an active one takes it off the disabled list.
     */
    public synchronized Reply subscribe(JsonObject body) {
        String deviceId = stringOf(body, "user");
        String token = stringOf(body, "token");
        if (deviceId == null || token == null) {
            return error(400, ERROR_VALIDATION, "Faltan el dispositivo o el token", null);
        }
        Subscription subscription = mSubscriptions.computeIfAbsent(deviceId, Subscription::new);
        String programId = stringOf(body, "programId");
        if (programId == null) {
            subscription.disabledPrograms.clear();
        } else if (!subscription.active) {
            subscription.disabledPrograms.clear();
            for (Program program : mData.programs) {
                if (!program.id.equals(programId)) subscription.disabledPrograms.add(program.id);
            }
        } else {
            subscription.disabledPrograms.remove(programId);
        }
        subscription.token = token;
        subscription.type = stringOf(body, "type");
        subscription.active = true;
        return new Reply(200, new JsonObject());
    }

    /**
     * No programId switches notifications off and forgets the token; a programId goes on the
     * disabled list.
     */
    public synchronized Reply unsubscribe(JsonObject body) {
        String deviceId = stringOf(body, "user");
        if (deviceId == null) {
            return error(400, ERROR_VALIDATION, "Falta el dispositivo", null);
        }
        Subscription subscription = mSubscriptions.computeIfAbsent(deviceId, Subscription::new);
        String programId = stringOf(body, "programId");
        if (programId == null) {
            subscription.token = null;
            subscription.active = false;
            subscription.disabledPrograms.clear();
        } else {
            subscription.disabledPrograms.add(programId);
        }
        return new Reply(200, new JsonObject());
    }

    /**
     * userId is null for an anonymous sender. A device that sent logs less than 12 h ago gets 403
     * with code 1 (not enough time), and those logs are not kept.
     */
    public synchronized Reply analytics(String userId, JsonObject body) {
        String deviceId = stringOf(body, "unique_device_id");
        for (AnalyticsLog sent : mAnalyticsLogs) {
            if (deviceId != null && deviceId.equals(sent.deviceId)
                    && Instant.parse(sent.receivedAt).plusSeconds(43200).isAfter(Instant.now())) {
                return error(403, ERROR_NOT_ENOUGH_TIME, "Aún no ha pasado bastante tiempo", null);
            }
        }
        AnalyticsLog log = new AnalyticsLog();
        log.userId = userId;
        log.deviceId = deviceId;
        log.receivedAt = ISO_FORMAT.format(Instant.now());
        log.body = body;
        mAnalyticsLogs.add(log);
        return new Reply(200, new JsonObject());
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers

    public static Reply error(int status, int code, String message, JsonObject errors) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        if (errors != null) json.add("errors", errors);
        return new Reply(status, json);
    }

    private JsonObject fieldError(String field, String message) {
        JsonObject errors = new JsonObject();
        JsonArray messages = new JsonArray();
        messages.add(message);
        errors.add(field, messages);
        return errors;
    }

    private static void addError(Map<String, List<String>> errors, String field, String message) {
        errors.computeIfAbsent(field, key -> new ArrayList<>()).add(message);
    }

    private JsonObject sessionJson(User user) {
        long now = Instant.now().getEpochSecond();
        byte[] bytes = new byte[32];
        mRandom.nextBytes(bytes);
        String refreshToken = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        mRefreshTokens.put(refreshToken, user.id);
        JsonObject json = userJson(user);
        json.addProperty("jwt", mJwt.sign(user.id, now, now + JWT_TTL_SECONDS));
        json.addProperty("myvaughan_refresh_token", refreshToken);
        return json;
    }

    private JsonObject userJson(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("_id", user.id);
        json.addProperty("email", user.email);
        json.addProperty("name", user.name);
        json.addProperty("myvaughan_name", user.myvaughanName);
        json.addProperty("myvaughan_surname", user.myvaughanSurname);
        json.addProperty("custom_first_name", user.customFirstName);
        json.addProperty("custom_last_name", user.customLastName);
        json.addProperty("facebook_id", user.facebookId);
        json.addProperty("screenname", user.screenname);
        json.addProperty("profile_image_url", user.profileImageUrl);
        json.addProperty("birthday", user.birthday);
        json.addProperty("custom_postal_code", user.postalCode);
        return json;
    }

    /**
     * userId (may be null) adds the user's answer and "answered".
     */
    private JsonObject questionJson(Question question, String userId, boolean inDeferredProgram) {
        JsonObject json = new JsonObject();
        json.addProperty("_id", question.id);
        json.addProperty("type", question.type);
        json.addProperty("answer", question.answer);
        json.addProperty("wording", question.wording);
        json.add("options", mGson.toJsonTree(question.options == null ? Collections.emptyList() : question.options));
        json.addProperty("before_gap", question.beforeGap);
        json.addProperty("after_gap", question.afterGap);
        json.addProperty("program_id", question.programId);
        json.addProperty("archived", !question.feedback && !question.active);
        json.addProperty("updated_at", question.updatedAt);
        json.addProperty("active", !question.feedback && question.active);
        json.addProperty("value", question.value);
        json.addProperty("image_path", question.imagePath);
        json.addProperty("image_extension", question.imageExtension);
        json.addProperty("feedback", question.feedback);
        json.addProperty("open", question.feedback ? question.open : question.active);
        json.addProperty("in_deferred_program", inDeferredProgram);
        Answer answer = userId == null ? null : findAnswer(userId, question.id);
        json.addProperty("answered", answer != null);
        if (answer != null) {
            JsonObject answerJson = new JsonObject();
            answerJson.addProperty("question", question.id);
            answerJson.addProperty("answer", answer.answer);
            answerJson.addProperty("in_deferred_program", answer.inDeferredProgram);
            answerJson.addProperty("timestamp", answer.timestamp);
            json.add("user_answer", answerJson);
        }
        return json;
    }

    private JsonArray tagsJson(List<String> tags) {
        JsonArray array = new JsonArray();
        if (tags == null) return array;
        for (String tag : tags) {
            JsonObject json = new JsonObject();
            json.addProperty("name", tag);
            array.add(json);
        }
        return array;
    }

    private boolean isCorrect(Question question, String answer) {
        return question.answer != null && answer != null && question.answer.equalsIgnoreCase(answer.trim());
    }

    private User newUser(String email) {
        User user = new User();
        user.id = "u-" + UUID.randomUUID();
        user.email = email;
        user.migrated = true;
        mData.users.add(user);
        return user;
    }

    private static String localPart(String email) {
        return email.substring(0, email.indexOf('@'));
    }

    private User findUser(String id) {
        for (User user : mData.users) {
            if (user.id.equals(id)) return user;
        }
        return null;
    }

    private User findUserByEmail(String email) {
        if (email == null) return null;
        for (User user : mData.users) {
            if (email.equalsIgnoreCase(user.email)) return user;
        }
        return null;
    }

    private Program findProgram(String id) {
        for (Program program : mData.programs) {
            if (program.id.equals(id)) return program;
        }
        return null;
    }

    private Broadcaster findBroadcaster(String id) {
        for (Broadcaster broadcaster : mData.broadcasters) {
            if (broadcaster.id.equals(id)) return broadcaster;
        }
        return null;
    }

    private Question findQuestion(String id) {
        for (Question question : mData.questions) {
            if (question.id.equals(id)) return question;
        }
        return null;
    }

    private Answer findAnswer(String userId, String questionId) {
        for (Answer answer : mData.answers) {
            if (answer.user.equals(userId) && answer.question.equals(questionId)) return answer;
        }
        return null;
    }

    private Question activeQuestionOf(String programId) {
        for (Question question : mData.questions) {
            if (!question.feedback && question.active && programId.equals(question.programId)) return question;
        }
        return null;
    }

    private Question lastClosedQuestionOf(String programId) {
        Question last = null;
        for (Question question : mData.questions) {
            if (question.feedback || question.active || !programId.equals(question.programId)) continue;
            if (last == null || Instant.parse(question.updatedAt).isAfter(Instant.parse(last.updatedAt))) {
                last = question;
            }
        }
        return last;
    }

    // ---------------------------------------------------------------------------------------------
    // Schedule

    private static class Slot {
        final Program program;
        final List<Integer> days;
        final String start;
        final String finish;
        final boolean delayed;

        Slot(Program program, List<Integer> days, String start, String finish, boolean delayed) {
            this.program = program;
            this.days = days;
            this.start = start;
            this.finish = finish;
            this.delayed = delayed;
        }
    }

    private static boolean hasDelayedSlot(Program program) {
        return program.delayedDaysOfWeek != null && !program.delayedDaysOfWeek.isEmpty()
                && program.delayedStartingTime != null && program.delayedFinishingTime != null;
    }

    /**
     * Live slots win over delayed reruns. A slot whose finish is not after its start ends the next
     * day.
     */
    private Slot slotOnAir(Instant now) {
        List<Slot> slots = new ArrayList<>();
        for (Program program : mData.programs) {
            slots.add(new Slot(program, program.daysOfWeek, program.startingTime, program.finishingTime, false));
        }
        for (Program program : mData.programs) {
            if (hasDelayedSlot(program)) {
                slots.add(new Slot(program, program.delayedDaysOfWeek, program.delayedStartingTime,
                        program.delayedFinishingTime, true));
            }
        }
        ZonedDateTime time = now.atZone(mRadioZone);
        for (Slot slot : slots) {
            LocalTime start = LocalTime.parse(slot.start, HOUR_FORMAT);
            LocalTime finish = LocalTime.parse(slot.finish, HOUR_FORMAT);
            for (int back = 0; back <= 1; back++) {
                LocalDate day = time.toLocalDate().minusDays(back);
                if (!slot.days.contains(day.getDayOfWeek().getValue())) continue;
                ZonedDateTime slotStart = ZonedDateTime.of(day, start, mRadioZone);
                ZonedDateTime slotEnd = ZonedDateTime.of(finish.isAfter(start) ? day : day.plusDays(1), finish, mRadioZone);
                if (!time.isBefore(slotStart) && time.isBefore(slotEnd)) return slot;
            }
        }
        return null;
    }

    private ZoneId clientZone(String timezone) {
        try {
            return timezone == null || timezone.isEmpty() ? mRadioZone : ZoneId.of(timezone);
        } catch (RuntimeException e) {
            return mRadioZone;
        }
    }

    /**
     * Writes days and hours of a slot as seen in zone (this week's offsets), 1 = Monday.
     */
    private void addSchedule(JsonObject json, String daysKey, String startKey, String finishKey,
                             List<Integer> days, String start, String finish, ZoneId zone, Instant now) {
        LocalDate monday = now.atZone(mRadioZone).toLocalDate().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        LocalTime startTime = LocalTime.parse(start, HOUR_FORMAT);
        LocalTime finishTime = LocalTime.parse(finish, HOUR_FORMAT);
        Set<Integer> zoneDays = new TreeSet<>();
        for (int day : days) {
            zoneDays.add(ZonedDateTime.of(monday.plusDays(day - 1), startTime, mRadioZone)
                    .withZoneSameInstant(zone).getDayOfWeek().getValue());
        }
        LocalDate firstDay = monday.plusDays(days.isEmpty() ? 0 : days.get(0) - 1);
        ZonedDateTime zoneStart = ZonedDateTime.of(firstDay, startTime, mRadioZone).withZoneSameInstant(zone);
        ZonedDateTime zoneFinish = ZonedDateTime.of(finishTime.isAfter(startTime) ? firstDay : firstDay.plusDays(1),
                finishTime, mRadioZone).withZoneSameInstant(zone);
        json.add(daysKey, mGson.toJsonTree(zoneDays));
        json.addProperty(startKey, HOUR_FORMAT.format(zoneStart));
        json.addProperty(finishKey, HOUR_FORMAT.format(zoneFinish));
    }

    private static String stringOf(JsonObject json, String key) {
        return json != null && json.has(key) && json.get(key).isJsonPrimitive() ? json.get(key).getAsString() : null;
    }

    private static int intOf(JsonObject json, String key, int fallback) {
        try {
            return json != null && json.has(key) && json.get(key).isJsonPrimitive() ? json.get(key).getAsInt() : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String trimmed(String value) {
        return value == null ? null : value.trim();
    }

    // ---------------------------------------------------------------------------------------------
    // Data (the JSON names are those of stubs/backend/data.json)

    static class Data {
        String timezone;
        List<Broadcaster> broadcasters = new ArrayList<>();
        List<Program> programs = new ArrayList<>();
        List<Podcast> podcasts = new ArrayList<>();
        List<Promotion> promotions = new ArrayList<>();
        List<Question> questions = new ArrayList<>();
        @SerializedName("external_ads_events")
        List<ExternalAdEvent> externalAdsEvents = new ArrayList<>();
        @SerializedName("vaughan_ads_slots")
        List<VaughanAdSlot> vaughanAdsSlots = new ArrayList<>();
        JsonObject settings;
        Streaming streaming;
        List<User> users = new ArrayList<>();
        List<Answer> answers = new ArrayList<>();
    }

    public static class Broadcaster {
        @SerializedName("_id")
        public String id;
        @SerializedName("first_name")
        public String firstName;
        @SerializedName("last_name")
        public String lastName;
        public List<String> description;
        @SerializedName("twitter_username")
        public String twitterUsername;
        @SerializedName("avatar_path")
        public String avatarPath;
        @SerializedName("avatar_original")
        public String avatarOriginal;
        @SerializedName("updated_at")
        public String updatedAt;
    }

    public static class Program {
        @SerializedName("_id")
        public String id;
        public String name;
        /** Broadcaster id. */
        public String broadcaster;
        public List<String> description;
        @SerializedName("days_of_week")
        public List<Integer> daysOfWeek;
        @SerializedName("starting_time")
        public String startingTime;
        @SerializedName("finishing_time")
        public String finishingTime;
        @SerializedName("delayed_days_of_week")
        public List<Integer> delayedDaysOfWeek;
        @SerializedName("delayed_starting_time")
        public String delayedStartingTime;
        @SerializedName("delayed_finishing_time")
        public String delayedFinishingTime;
        @SerializedName("podcasts_rss")
        public String podcastsRss;
        public String hashtag;
        public List<String> tags;
        @SerializedName("updated_at")
        public String updatedAt;
    }

    public static class Podcast {
        @SerializedName("program_id")
        public String programId;
        public String title;
        public List<PodcastAudio> audios;
    }

    public static class PodcastAudio {
        public String title;
        /** Path under files/, served by getAudio. */
        public String file;
        public String duration;
        public List<String> tags;
    }

    public static class Promotion {
        @SerializedName("_id")
        public String id;
        public String title;
        public String link;
        @SerializedName("image_path")
        public String imagePath;
        @SerializedName("image_extension")
        public String imageExtension;
        public int priority;
        public boolean deleted;
        @SerializedName("updated_at")
        public String updatedAt;
    }

    public static class Question {
        @SerializedName("_id")
        public String id;
        @SerializedName("program_id")
        public String programId;
        public int type;
        public String wording;
        @SerializedName("before_gap")
        public String beforeGap;
        @SerializedName("after_gap")
        public String afterGap;
        public List<String> options;
        /** The right answer (none for feedback questions). */
        public String answer;
        public int value;
        @SerializedName("image_path")
        public String imagePath;
        @SerializedName("image_extension")
        public String imageExtension;
        /** Open now (program questions). */
        public boolean active;
        public boolean feedback;
        /** Open now (feedback questions). */
        public boolean open;
        @SerializedName("updated_at")
        public String updatedAt;
    }

    public static class ExternalAdEvent {
        public String name;
        public boolean enabled;
        public int periodicity;
        @SerializedName("updated_at")
        public String updatedAt;
    }

    public static class VaughanAdSlot {
        @SerializedName("_id")
        public String id;
        public String link;
        @SerializedName("audio_path")
        public String audioPath;
        @SerializedName("audio_extension")
        public String audioExtension;
        @SerializedName("image_path")
        public String imagePath;
        @SerializedName("phone_image_extension")
        public String phoneImageExtension;
        @SerializedName("tablet_image_extension")
        public String tabletImageExtension;
        @SerializedName("updated_at")
        public String updatedAt;
    }

    public static class Streaming {
        /** Path under files/, served by getAudio. */
        public String file;
        @SerializedName("updated_at")
        public String updatedAt;
    }

    public static class User {
        @SerializedName("_id")
        public String id;
        public String email;
        public String password;
        /** Facebook name. */
        public String name;
        @SerializedName("myvaughan_name")
        public String myvaughanName;
        @SerializedName("myvaughan_surname")
        public String myvaughanSurname;
        @SerializedName("custom_first_name")
        public String customFirstName;
        @SerializedName("custom_last_name")
        public String customLastName;
        @SerializedName("facebook_id")
        public String facebookId;
        public String screenname;
        @SerializedName("profile_image_url")
        public String profileImageUrl;
        public String birthday;
        @SerializedName("custom_postal_code")
        public String postalCode;
        public boolean migrated;
        public Set<String> devices = new LinkedHashSet<>();
        public Set<String> favorites = new LinkedHashSet<>();
    }

    public static class Answer {
        public String user;
        public String question;
        public String answer;
        public String timestamp;
        @SerializedName("in_deferred_program")
        public boolean inDeferredProgram;
        public boolean correct;
    }

    public static class Subscription {
        public final String deviceId;
        public String token;
        public String type;
        public boolean active;
        public Set<String> disabledPrograms = new LinkedHashSet<>();

        Subscription(String deviceId) {
            this.deviceId = deviceId;
        }
    }

    public static class AnalyticsLog {
        public String userId;
        public String deviceId;
        public String receivedAt;
        public JsonObject body;
    }
}
