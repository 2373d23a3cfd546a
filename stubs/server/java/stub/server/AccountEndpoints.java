/*
 * Stand-in server for the app's backend: accounts. SMS codes (made and kept by the store), the picture code of the
 * old login screen, login by password or by code (with or without a WeChat openId), the WeChat openId check, the
 * security questions, password reset (by SMS code or by security question) and the pay password.
 */
package stub.server;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

final class AccountEndpoints {

    private static final Random RANDOM = new Random();
    private static final long CODE_LIFETIME_MS = 10 * 60 * 1000;
    /** Member keys that never go back to the app. */
    private static final Set<String> PRIVATE_KEYS = new HashSet<>(Arrays.asList("id", "password", "payPassword", "answer", "openid"));

    private AccountEndpoints() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        StubServer.Handler sendCode = r -> {
            String phone = r.get("phone", "");
            if (phone.replaceAll("\\D", "").length() < 7) {
                return StubServer.answer(false, "手机号码格式不正确");
            }
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.putSmsCode(phone, code);
            String time = String.valueOf(System.currentTimeMillis());
            JSONObject o = StubServer.answer(true, "验证码已发送");
            o.put("currentTime", time);
            o.put("hashCode", hash(code, time));
            return o;
        };
        s.on("rongyun/sendMsg.action", sendCode);
        // With a phone: an SMS code. Without one (CodeAsyGet): a picture code, kept in the store's "captchas" under
        // its currentTime, where a test reads it as a user reads the picture.
        s.on("verification/getCode.action", r -> r.get("phone", "").isEmpty() ? pictureCode(st, r) : sendCode.handle(r));
        s.on("verification/codeImage.action", r -> {
            String code = st.object("captchas").getString(r.get("currentTime", ""));
            return code == null ? StubServer.answer(false, "验证码已失效") : codeImage(code);
        });
        s.on("rongyun/login.action", r -> {
            // The old login screen sends the picture code in msg; each picture code serves one attempt.
            String code = (String) st.object("captchas").remove(r.get("currentTime", ""));
            if (code == null || !code.equals(r.get("msg")) || !codeMatches(r.get("msg"), r.get("hashCode"), r.get("currentTime"))) {
                return StubServer.answer(false, "验证码错误");
            }
            return login(st, r);
        });
        StubServer.Handler login = r -> login(st, r);
        s.on("rongyun/login2.action", login);
        s.on("rongyun/login3.action", login);
        s.on("member/checkOpenId.action", r -> {
            String openId = r.get("openId", "");
            if (openId.isEmpty()) {
                return StubServer.answer(false, "openId不能为空");
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("flag", st.find("members", "openid", openId) == null ? 0 : 1);
            return o;
        });
        s.on("verification/getQuestions.action", r -> {
            JSONObject o = StubServer.answer(true, "");
            o.put("data", st.table("questions"));
            return o;
        });
        s.on("member/getQuestionById.action", r -> {
            JSONObject member = st.find("members", "id", r.get("memberId", ""));
            if (member == null) {
                return StubServer.answer(false, "用户不存在");
            }
            JSONObject question = st.find("questions", "id", member.getString("questionId"));
            JSONObject o = StubServer.answer(true, "");
            o.put("question", question == null ? "" : question.getString("issues"));
            return o;
        });
        s.on("rongyun/resetPwd.action", r -> resetPassword(st, r));
        s.on("member/changePassword.action", r -> changePayPassword(st, r));
    }

    /** The hash that ties a sent code to its time, so the code itself never travels back to the app. */
    static String hash(String code, String time) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest((code + ":" + time).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** True when code matches the hash and time that the code's sending answered, within its lifetime. */
    static boolean codeMatches(String code, String hashCode, String time) {
        long sent;
        try {
            sent = Long.parseLong(time);
        } catch (NumberFormatException e) {
            return false;
        }
        return code != null && !code.isEmpty() && hash(code, time).equals(hashCode)
                && System.currentTimeMillis() - sent <= CODE_LIFETIME_MS;
    }

    /** True when code is the last SMS code sent to the phone, as given or after one of the country codes. */
    static boolean sentTo(Store st, String phone, String code) {
        if (code == null || phone == null || phone.isEmpty()) {
            return false;
        }
        if (code.equals(st.smsCode(phone))) {
            return true;
        }
        return !st.where("areaCodes", c -> code.equals(st.smsCode(c.getString("code") + phone))).isEmpty();
    }

    /** A new chat token for the member; the chat stand-in reads the member id after its last ':'. */
    static String newToken(Store st, JSONObject member) {
        String token = "token-" + st.nextId() + ":" + member.getString("id");
        member.put("token", token);
        return token;
    }

    private static Object pictureCode(Store st, StubServer.Request r) {
        String code = String.format("%04d", RANDOM.nextInt(10000));
        String time = String.valueOf(System.currentTimeMillis());
        st.object("captchas").put(time, code);
        JSONObject data = new JSONObject(true);
        data.put("image", "http://" + r.host + "/verification/codeImage.action?currentTime=" + time);
        data.put("hashCode", hash(code, time));
        data.put("currentTime", time);
        JSONObject o = StubServer.answer(true, "");
        o.put("data", data);
        return o;
    }

    /** The picture of a code: its digits drawn as seven-segment figures. */
    private static byte[] codeImage(String code) throws Exception {
        // segments a..g of each digit 0-9, as bits 0..6
        int[] digits = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        BufferedImage img = new BufferedImage(24 * code.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(new Color(0xB50005));
        for (int i = 0; i < code.length(); i++) {
            int m = digits[code.charAt(i) - '0'];
            int x = 6 + i * 24;
            int[][] seg = {{x + 2, 4, 12, 3}, {x + 14, 6, 3, 13}, {x + 14, 21, 3, 13}, {x + 2, 34, 12, 3},
                    {x, 21, 3, 13}, {x, 6, 3, 13}, {x + 2, 19, 12, 3}};
            for (int k = 0; k < 7; k++) {
                if ((m & (1 << k)) != 0) {
                    g.fillRect(seg[k][0], seg[k][1], seg[k][2], seg[k][3]);
                }
            }
        }
        g.dispose();
        return AppEndpoints.png(img);
    }

    private static Object login(Store st, StubServer.Request r) {
        String phone = r.get("userName", r.get("phone", ""));
        String password = r.get("password", "");
        String openid = r.get("openid", "");
        JSONObject member;
        if ("1".equals(r.get("flag")) && !openid.isEmpty()) {
            // WeChat login: the openId alone, once it is bound to a member.
            member = st.find("members", "openid", openid);
            if (member == null) {
                return StubServer.answer(false, "该微信尚未绑定手机号");
            }
        } else {
            member = st.find("members", "phone", phone);
            if (password.isEmpty()) {
                if (!codeMatches(r.get("msg"), r.get("hashCode"), r.get("currentTime")) || !sentTo(st, phone, r.get("msg"))) {
                    return StubServer.answer(false, "验证码错误");
                }
                if (member == null) {
                    member = newMember(phone);
                    st.insert("members", member);
                }
            } else if (member == null || !password.equals(member.getString("password"))) {
                return StubServer.answer(false, "账号或密码错误");
            }
            if (!openid.isEmpty()) {
                for (JSONObject other : st.where("members", m -> openid.equals(m.getString("openid")))) {
                    other.remove("openid");
                }
                member.put("openid", openid);
            }
        }
        newToken(st, member);
        JSONObject o = StubServer.answer(true, "登录成功");
        for (String k : member.keySet()) {
            if (!PRIVATE_KEYS.contains(k)) {
                o.put(k, member.get(k));
            }
        }
        o.put("memberId", member.getString("id"));
        return o;
    }

    /** A member first seen through an SMS-code login: no name or picture yet, the usual settings. */
    private static JSONObject newMember(String phone) {
        JSONObject m = new JSONObject(true);
        m.put("phone", phone);
        m.put("password", "");
        m.put("memberName", "");
        m.put("memberFile", "");
        m.put("identity", 0);
        m.put("isPush", "1");
        m.put("infoDisturb", "0");
        m.put("alliedDisturb", "0");
        m.put("informType", "0");
        m.put("chatImage", "");
        m.put("wxName", "");
        return m;
    }

    /** rongyun/resetPwd.action: a new login password for the member with phone userName. */
    private static Object resetPassword(Store st, StubServer.Request r) {
        JSONObject member = st.find("members", "phone", r.get("userName", ""));
        if (member == null) {
            return StubServer.answer(false, "该手机号未注册");
        }
        String password = r.get("password", "");
        if (password.length() < 6 || password.length() > 18) {
            return StubServer.answer(false, "密码长度应为6-18位");
        }
        String failure = verify(st, member, r, r.get("anwser", ""));
        if (failure != null) {
            return StubServer.answer(false, failure);
        }
        member.put("password", password);
        return StubServer.answer(true, "密码重置成功");
    }

    /** member/changePassword.action: a new six-digit pay password. */
    private static Object changePayPassword(Store st, StubServer.Request r) {
        JSONObject member = st.find("members", "id", r.get("memberId", ""));
        if (member == null) {
            return StubServer.answer(false, "用户不存在");
        }
        String password = r.get("password", "");
        if (!password.matches("\\d{6}")) {
            return StubServer.answer(false, "支付密码应为6位数字");
        }
        String failure = verify(st, member, r, r.get("answer", ""));
        if (failure != null) {
            return StubServer.answer(false, failure);
        }
        member.put("payPassword", password);
        return StubServer.answer(true, "支付密码设置成功");
    }

    /**
     * Checks who asks for a password change: flag "2" by the SMS code (code, hashCode, currentTime; the code must
     * have been sent to the member's phone, and phone, when sent, must be the member's), otherwise by the member's security answer (and questionId, when sent, must be
     * the member's question). Returns the failure text, or null when the check passes.
     */
    private static String verify(Store st, JSONObject member, StubServer.Request r, String answer) {
        if ("2".equals(r.get("flag"))) {
            String phone = r.get("phone", "");
            if (!phone.isEmpty() && !phone.equals(member.getString("phone"))) {
                return "手机号与账号不符";
            }
            boolean sent = codeMatches(r.get("code"), r.get("hashCode"), r.get("currentTime")) && sentTo(st, member.getString("phone"), r.get("code"));
            return sent ? null : "验证码错误";
        }
        String questionId = member.getString("questionId");
        if (questionId == null || questionId.isEmpty()) {
            return "未设置密保问题";
        }
        if (!r.get("questionId", questionId).equals(questionId)) {
            return "密保问题不正确";
        }
        return answer.equals(member.getString("answer")) ? null : "密保答案错误";
    }
}
