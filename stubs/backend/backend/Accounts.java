/*
 * Part of the backend stand-in (see BackendServer): the accounts it keeps in memory: users with
 * salted password hashes, login tokens, e-mailed codes (written to an outbox file instead of being
 * mailed), points, VIP end dates and trade records.
 */
package backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Accounts {

    /** Code types the app sends with send_email. */
    static final int CODE_REGISTER = 1;
    static final int CODE_RESET = 2;

    static final class User {
        final int id;
        final String email;
        String salt;
        String hash;
        int points;
        LocalDate vipEnd;
        final List<Map<String, Object>> trades = new ArrayList<>();

        User(int id, String email) {
            this.id = id;
            this.email = email;
        }

        boolean isVip() {
            return vipEnd != null && !vipEnd.isBefore(LocalDate.now());
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    /** "type:email" -> the last code sent for that purpose. */
    private final Map<String, String> codes = new HashMap<>();
    /** email -> the last code the outbox holds for it. */
    private final Map<String, String> outboxCodes = new HashMap<>();
    private final Path outbox;
    private int nextUserId = 1;
    private int nextTradeId = 1;

    Accounts(Path outbox) {
        this.outbox = outbox;
    }

    Path outbox() {
        return outbox;
    }

    static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    synchronized User byEmail(String email) {
        return users.get(key(email));
    }

    /** The user a token was issued to, or null. */
    synchronized User byToken(String token) {
        String email = tokens.get(token);
        return email == null ? null : users.get(email);
    }

    synchronized String lastCode(String email) {
        return outboxCodes.get(key(email));
    }

    /** Makes a 6-digit code for the address and "mails" it by appending it to the outbox file. */
    synchronized String sendCode(String email, int type) throws IOException {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(type + ":" + key(email), code);
        outboxCodes.put(key(email), code);
        String subject = type == CODE_REGISTER ? "注册验证码" : "重置密码验证码";
        String mail = "To: " + email.trim() + "\nDate: " + new Date() + "\nSubject: " + subject
                + "\n\n您的验证码是 " + code + "\n\n";
        Files.write(outbox, mail.getBytes(StandardCharsets.UTF_8),
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        return code;
    }

    /** True when the code is the last one sent to the address for that purpose; it is then used up. */
    synchronized boolean useCode(String email, int type, String code) {
        String k = type + ":" + key(email);
        String sent = codes.get(k);
        if (sent == null || code == null || !sent.equals(code.trim())) return false;
        codes.remove(k);
        return true;
    }

    synchronized User create(String email, String password) {
        User user = new User(nextUserId++, email.trim());
        setPassword(user, password);
        users.put(key(email), user);
        return user;
    }

    synchronized void setPassword(User user, String password) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        user.salt = hex(salt);
        user.hash = hash(user.salt, password);
    }

    synchronized boolean checkPassword(User user, String password) {
        return password != null && user.hash.equals(hash(user.salt, password));
    }

    synchronized String login(User user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        String token = hex(bytes);
        tokens.put(token, key(user.email));
        return token;
    }

    synchronized void logout(String token) {
        tokens.remove(token);
    }

    /** Ends every session of the user except the one given (null ends them all). */
    synchronized void logoutOthers(User user, String keep) {
        Iterator<Map.Entry<String, String>> it = tokens.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> e = it.next();
            if (e.getValue().equals(key(user.email)) && !e.getKey().equals(keep)) it.remove();
        }
    }

    synchronized void addTrade(User user, String title, String amount, int points) {
        Map<String, Object> trade = new HashMap<>();
        trade.put("id", nextTradeId++);
        trade.put("title", title);
        trade.put("amount", amount);
        trade.put("points", String.valueOf(points));
        trade.put("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        user.trades.add(0, trade);
    }

    /** The user as the app's UserInfoBean reads it. */
    synchronized Map<String, Object> info(User user, String token) {
        Map<String, Object> info = new HashMap<>();
        info.put("token", token);
        info.put("user_id", user.id);
        info.put("user_email", user.email);
        info.put("user_type", user.isVip() ? 2 : 1);
        info.put("user_points", String.valueOf(user.points));
        info.put("user_end_time", user.vipEnd == null ? "" : user.vipEnd.toString());
        return info;
    }

    synchronized List<Map<String, Object>> trades(User user) {
        return new ArrayList<>(user.trades);
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return hex(md.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format(Locale.ROOT, "%02x", b & 0xFF));
        return sb.toString();
    }
}
