/*
 * Stand-in server for the app's backend: the wallet. The balance (member key "balance", text with 2 decimals), the
 * pay password check, pay orders (from the balance with the pay password, with a voucher, or by WeChat/Alipay, which
 * stay unpaid until a test marks the order paid with markPaid), opening an account for someone, becoming a charity
 * ambassador, chat red packets, vouchers, bank cards, withdrawing, transfers with their tax, the wallet's red-packet
 * lists, rewards, the share red-packet account and the frozen account.
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

public final class WalletEndpoints {

    private static final int PAGE_SIZE = 10;
    private static final Random RANDOM = new Random();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter VOUCHER_DAY = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    /** The dates the app's pickers send: "2024-3-5". */
    private static final DateTimeFormatter PICKED_DAY = DateTimeFormatter.ofPattern("yyyy-M-d");
    /** Transfer flag -> the name of the account it draws on (the records show its first two characters). */
    private static final String[] TRANSFER_TYPES = {"", "报表余额转账", "业绩余额转账", "红包奖励转账", "分享红包转账"};
    /** Transfer flags 1 and 2 draw on these member keys; 3 (rewards) and 4 (share red packets) on their incomes. */
    private static final String[] REMAIN_KEYS = {"", "reportRemain", "performanceRemain", "", ""};

    /** Order kind -> what a paid order of that kind does on the server (its caller's follow-up). */
    private static final Map<String, BiConsumer<Store, JSONObject>> ON_PAID = new ConcurrentHashMap<>();

    private WalletEndpoints() {
    }

    static void register(StubServer s) {
        Store st = s.store();
        s.on("member/getBalance.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", balance(m));
            return o;
        });
        s.on("world/checkPayPassword.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", !text(m, "payPassword").isEmpty());
            return o;
        });
        s.on("alipay/confirmPay.action", r -> {
            JSONObject order = st.find("payOrders", "orderNo", r.get("orderNo", ""));
            if (order == null) {
                return StubServer.answer(false, "订单不存在");
            }
            if (!order.getBooleanValue("paid")) {
                return StubServer.answer(false, "订单未支付");
            }
            JSONObject o = StubServer.answer(true, "支付成功");
            o.put("redBagId", text(order, "redBagId"));
            return o;
        });
        s.on("member/openOtherUser.action", r -> openOther(st, r));
        s.on("member/openProxyUser.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            if (m.getIntValue("identity") != 0) {
                return StubServer.answer(false, "您已是爱心大使");
            }
            return pay(st, r, "openProxy", amount(st.object("prices").getString("openProxy")), new JSONObject(true),
                    (store, order) -> {
                        JSONObject payer = store.find("members", "id", order.getString("memberId"));
                        if (payer != null && payer.getIntValue("identity") == 0) {
                            payer.put("identity", 1);
                        }
                    });
        });
        s.on("member/sendRedBag.action", r -> sendRedBag(st, r));
        s.on("voucher/getVoucherDetail.action", r -> vouchers(st, r));
        s.on("bank/getAllBanks.action", r -> {
            JSONArray data = new JSONArray();
            for (int i = 0; i < st.table("banks").size(); i++) {
                JSONObject b = st.table("banks").getJSONObject(i);
                JSONObject d = new JSONObject(true);
                d.put("id", b.getString("id"));
                d.put("name", text(b, "name"));
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", data);
            return o;
        });
        s.on("bank/getBankInfoByMemId.action", r -> {
            JSONObject card = st.find("bankCards", "memberId", r.get("memberId", ""));
            if (card == null) {
                return StubServer.answer(false, "您还未添加银行卡");
            }
            JSONObject bank = st.find("banks", "id", card.getString("bankId"));
            JSONObject d = new JSONObject(true);
            d.put("bankId", text(card, "bankId"));
            d.put("bankName", bank == null ? "" : text(bank, "name"));
            d.put("branchBank", text(card, "branchBank"));
            d.put("account", text(card, "account"));
            d.put("file", bank == null ? "" : text(bank, "file"));
            for (String k : Arrays.asList("name", "name2", "idCard", "phone", "address", "sideFile", "otherSideFile")) {
                d.put(k, text(card, k));
            }
            d.put("sex", card.getIntValue("sex"));
            d.put("flag", card.getIntValue("flag"));
            JSONObject o = StubServer.answer(true, "");
            o.put("data", d);
            return o;
        });
        s.on("bank/addBankInfo.action", r -> addBankCard(st, r));
        s.on("bank/modifyBankInfo.action", r -> {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            JSONObject card = st.find("bankCards", "memberId", m.getString("id"));
            if (card == null) {
                return StubServer.answer(false, "您还未添加银行卡");
            }
            String failure = checkCardNumber(st, r);
            if (failure != null) {
                return StubServer.answer(false, failure);
            }
            card.put("account", r.get("accounts").trim());
            card.put("bankId", r.get("bankId"));
            card.put("branchBank", r.get("branchBank").trim());
            m.put("bankId", r.get("bankId"));
            return StubServer.answer(true, "修改成功");
        });
        s.on("member/getWithdrawDetail.action", r -> {
            JSONObject card = st.find("bankCards", "memberId", r.get("memberId", ""));
            if (card == null) {
                return StubServer.answer(false, "请先添加银行卡");
            }
            BigDecimal num = amount(r.get("num"));
            if (num == null || num.signum() <= 0) {
                return StubServer.answer(false, "提现金额不正确");
            }
            BigDecimal fee = withdrawFee(st, num);
            JSONObject bank = st.find("banks", "id", card.getString("bankId"));
            JSONObject d = new JSONObject(true);
            d.put("bank", bank == null ? "" : text(bank, "name"));
            d.put("accountNum", text(card, "account"));
            d.put("num2", money(fee));
            d.put("num3", money(num.subtract(fee)));
            JSONObject o = StubServer.answer(true, "");
            o.put("data", d);
            return o;
        });
        s.on("withdraw/addWithdrawApplication.action", r -> withdraw(st, r));
        s.on("withdraw/getRecordLog.action", r -> {
            String memberId = r.get("memberId", "");
            if (member(st, memberId) == null) {
                return StubServer.answer(false, "用户不存在");
            }
            List<JSONObject> rows = st.where("withdrawals", w -> memberId.equals(w.getString("memberId")));
            rows.sort(Comparator.comparing((JSONObject w) -> text(w, "appliedTime")).reversed());
            JSONArray data = new JSONArray();
            for (JSONObject w : rows) {
                JSONObject d = new JSONObject(true);
                d.put("money", text(w, "money"));
                d.put("flag", w.getIntValue("flag"));
                d.put("appliedTime", text(w, "appliedTime"));
                d.put("dateTime", text(w, "dateTime"));
                data.add(d);
            }
            JSONObject o = StubServer.answer(true, "");
            o.put("data", data);
            return o;
        });
        s.on("app/getTaxRule.action", r -> html(st, "taxRule", "暂无计税规则"));
        s.on("app/getUnfreezeInfo.action", r -> html(st, "unfreeze", "暂无解冻说明"));
        s.on("tax/calculateTax.action", r -> {
            if (member(st, r.get("memberId")) == null) {
                return StubServer.answer(false, "用户不存在");
            }
            BigDecimal rate = taxRate(st, r.get("flag"));
            if (rate == null) {
                return StubServer.answer(false, "转账类型不正确");
            }
            BigDecimal money = amount(r.get("money"));
            if (money == null || money.signum() <= 0) {
                return StubServer.answer(false, "转账金额不能为0");
            }
            BigDecimal tax = money.multiply(rate).setScale(2, RoundingMode.HALF_UP);
            JSONObject o = StubServer.answer(true, "");
            o.put("tax", tax);
            o.put("money", money.subtract(tax));
            return o;
        });
        s.on("tax/doTax.action", r -> transfer(st, r));
        s.on("tax/getTaxDetail.action", r -> transfers(st, r));
        s.on("redBag/getResaleRedBag.action", r -> walletRedBags(st, r, "resale"));
        s.on("redBag/getProxyRedBag.action", r -> walletRedBags(st, r, "proxy"));
        s.on("redBag/getProxyIncome.action", r -> walletRedBags(st, r, "proxyIncome"));
        s.on("member/getFreezeResale.action", r -> frozen(st, r, "resale"));
        s.on("member/getFreezeResaleIncome.action", r -> frozen(st, r, "resaleIncome"));
        s.on("member/getFreezeProxy.action", r -> frozen(st, r, "proxyIncome"));
        s.on("member/getFreezeBalance.action", r -> {
            String memberId = r.get("memberId", "");
            JSONObject m = member(st, memberId);
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            BigDecimal sum = BigDecimal.ZERO;
            for (JSONObject b : st.where("walletRedBags", b -> memberId.equals(b.getString("memberId")) && "1".equals(b.getString("frozen")))) {
                sum = sum.add(decimal(b, "money"));
            }
            JSONObject d = new JSONObject(true);
            d.put("balance", money(sum));
            d.put("ceo", money(decimal(m, "ceoIncome")));
            JSONObject o = StubServer.answer(true, "");
            o.put("data", d);
            return o;
        });
        s.on("redBag/getRedBagBonus.action", r -> {
            String memberId = r.get("memberId", "");
            if (member(st, memberId) == null) {
                return StubServer.answer(false, "用户不存在");
            }
            List<JSONObject> rows = st.where("rewards", w -> memberId.equals(w.getString("memberId")));
            BigDecimal all = BigDecimal.ZERO;
            for (JSONObject w : rows) {
                all = all.add(decimal(w, "money"));
            }
            JSONObject d = new JSONObject(true);
            d.put("taskCount", (int) rows.stream().filter(w -> "task".equals(w.getString("kind"))).count());
            d.put("allCount", rows.size());
            d.put("leaderCount", (int) rows.stream().filter(w -> "leader".equals(w.getString("kind"))).count());
            d.put("allMoney", all.setScale(2, RoundingMode.HALF_UP));
            d.put("remain", remain(st, memberId, 3));
            JSONObject o = StubServer.answer(true, "");
            o.put("data", d);
            return o;
        });
        s.on("redBag/getTaskRedBagInfo.action", r -> rewards(st, r, "task"));
        s.on("redBag/getLeaderRedBagInfo.action", r -> rewards(st, r, "leader"));
        s.on("redBag/getShareBagDetail.action", r -> shareBag(st, r));
    }

    /**
     * Pays an order of the given kind for the request's memberId, by the request's payType: "3" from the balance with
     * the pay password ("password"), "4" with a voucher ("voucherCode"), "1" Alipay or "2" WeChat. The order is kept
     * in table payOrders (with orderRow's keys); a balance or voucher payment marks it paid at once and runs onPaid,
     * an Alipay or WeChat order stays unpaid until markPaid. Answers success with orderNo and orderNoWithSign (the
     * WeChat request fields, or the Alipay order text), or the refusal.
     */
    public static JSONObject pay(Store st, StubServer.Request r, String kind, BigDecimal amount, JSONObject orderRow,
                                 BiConsumer<Store, JSONObject> onPaid) {
        synchronized (st) {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            if (amount == null || amount.signum() <= 0) {
                return StubServer.answer(false, "支付金额不正确");
            }
            String payType = r.get("payType", "");
            JSONObject voucher = null;
            if (payType.equals("3")) {
                if (text(m, "payPassword").isEmpty()) {
                    return StubServer.answer(false, "请先设置支付密码");
                }
                if (!text(m, "payPassword").equals(r.get("password", ""))) {
                    return StubServer.answer(false, "支付密码错误");
                }
                if (balance(m).compareTo(amount) < 0) {
                    return StubServer.answer(false, "余额不足");
                }
            } else if (payType.equals("4")) {
                voucher = st.find("vouchers", "code", r.get("voucherCode", "").trim());
                if (voucher == null) {
                    return StubServer.answer(false, "代金券不存在");
                }
                String state = voucherState(voucher);
                if (!state.equals("1")) {
                    return StubServer.answer(false, state.equals("2") ? "代金券已使用" : "代金券已过期");
                }
                if (decimal(voucher, "money").compareTo(amount) < 0) {
                    return StubServer.answer(false, "代金券金额不足");
                }
            } else if (!payType.equals("1") && !payType.equals("2")) {
                return StubServer.answer(false, "请选择支付方式");
            }
            JSONObject order = new JSONObject(true);
            order.put("orderNo", "P" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + st.nextId());
            order.put("memberId", m.getString("id"));
            order.put("kind", kind);
            order.put("money", money(amount));
            order.put("payType", payType);
            order.put("paid", "0");
            order.put("time", now());
            order.putAll(orderRow);
            st.insert("payOrders", order);
            if (onPaid != null) {
                ON_PAID.put(kind, onPaid);
            }
            String orderNo = order.getString("orderNo");
            JSONObject o;
            if (payType.equals("3")) {
                changeBalance(st, m, amount.negate(), "支付订单" + orderNo, orderNo);
                markPaid(st, orderNo);
                o = StubServer.answer(true, "支付成功");
                o.put("orderNoWithSign", "");
            } else if (payType.equals("4")) {
                voucher.put("used", "1");
                voucher.put("usedTime", now());
                voucher.put("orderNo", orderNo);
                order.put("voucherCode", voucher.getString("code"));
                markPaid(st, orderNo);
                o = StubServer.answer(true, "支付成功");
                o.put("orderNoWithSign", "");
            } else if (payType.equals("2")) {
                // The fields here carry the names used by WeChat Pay's app payment, but this stub
                // builds them differently from the real service. The prepayid comes from the order
                // number rather than from WeChat's unified order call. The package field
                // ("Sign=WXPay") is missing. The sign comes from AccountEndpoints.hash over only
                // prepayid and noncestr, not from WeChat's signature over all the fields with the
                // merchant key.
                JSONObject sign = new JSONObject(true);
                sign.put("appid", "wxcardapp0000001");
                sign.put("partnerid", "1900000001");
                sign.put("prepayid", "wx" + orderNo);
                sign.put("noncestr", Long.toHexString(RANDOM.nextLong()));
                sign.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                sign.put("sign", AccountEndpoints.hash(sign.getString("prepayid"), sign.getString("noncestr")).toUpperCase());
                o = StubServer.answer(true, "订单已生成");
                o.put("orderNoWithSign", sign);
            } else {
                // This order text is simpler than a real Alipay app-payment order string. It puts
                // total_amount at the top level rather than inside biz_content, and it has no
                // charset, sign_type, timestamp or version. Its sign comes from
                // AccountEndpoints.hash over the text and the order number rather than Alipay's
                // RSA signature with the merchant key.
                String info = "app_id=cardapp&method=alipay.trade.app.pay&out_trade_no=" + orderNo + "&total_amount=" + money(amount);
                o = StubServer.answer(true, "订单已生成");
                o.put("orderNoWithSign", info + "&sign=" + AccountEndpoints.hash(info, orderNo));
            }
            o.put("orderNo", orderNo);
            return o;
        }
    }

    /**
     * Marks a pay order paid (its "paid" from "0" to "1", as LookWorldEndpoints' orders in the same table), as the
     * payment provider's notice would, and runs its kind's follow-up once. Returns false when there is no such order.
     * A test calls this for a WeChat or Alipay order.
     */
    public static boolean markPaid(Store st, String orderNo) {
        synchronized (st) {
            JSONObject order = st.find("payOrders", "orderNo", orderNo);
            if (order == null) {
                return false;
            }
            if (order.getBooleanValue("paid")) {
                return true;
            }
            order.put("paid", "1");
            order.put("paidTime", now());
            String kind = order.getString("kind");
            BiConsumer<Store, JSONObject> onPaid = kind == null ? null : ON_PAID.get(kind);
            if (onPaid != null) {
                onPaid.accept(st, order);
            }
            return true;
        }
    }

    /** member/openOtherUser.action: pays for opening the account of the member with phoneNum (made when new). */
    private static Object openOther(Store st, StubServer.Request r) {
        String phone = r.get("phoneNum", "").trim();
        if (!phone.matches("1\\d{10}")) {
            return StubServer.answer(false, "请输入正确的手机号");
        }
        JSONObject target = st.find("members", "phone", phone);
        if (target != null && target.getIntValue("identity") != 0) {
            return StubServer.answer(false, "该用户已开通");
        }
        JSONObject row = new JSONObject(true);
        row.put("phoneNum", phone);
        return pay(st, r, "openOther", amount(st.object("prices").getString("openOther")), row, (store, order) -> {
            JSONObject m = store.find("members", "phone", order.getString("phoneNum"));
            if (m == null) {
                m = new JSONObject(true);
                m.put("phone", order.getString("phoneNum"));
                m.put("password", "");
                m.put("memberName", "");
                m.put("memberFile", "");
                m.put("balance", "0.00");
                store.insert("members", m);
            }
            if (m.getIntValue("identity") == 0) {
                m.put("identity", 1);
                m.put("openedBy", order.getString("memberId"));
            }
        });
    }

    /** member/sendRedBag.action: a chat red packet of money in num parts, grabbable once its order is paid. */
    private static Object sendRedBag(Store st, StubServer.Request r) {
        BigDecimal money = amount(r.get("money"));
        if (money == null || money.signum() <= 0) {
            return StubServer.answer(false, "红包金额必须大于0元");
        }
        int num = r.getInt("num", 0);
        if (num < 1) {
            return StubServer.answer(false, "红包个数不正确");
        }
        if (money.compareTo(new BigDecimal("0.01").multiply(BigDecimal.valueOf(num))) < 0) {
            return StubServer.answer(false, "单个红包金额不能少于0.01元");
        }
        JSONObject bag = new JSONObject(true);
        bag.put("memberId", r.get("memberId", ""));
        bag.put("money", money(money));
        bag.put("num", num);
        bag.put("msg", r.get("msg", ""));
        bag.put("remainMoney", money(money));
        bag.put("remainNum", num);
        bag.put("paid", "0");
        bag.put("time", now());
        st.insert("redBags", bag);
        JSONObject row = new JSONObject(true);
        row.put("redBagId", bag.getString("id"));
        JSONObject o = pay(st, r, "redBag", money, row, (store, order) -> {
            JSONObject b = store.find("redBags", "id", order.getString("redBagId"));
            if (b != null) {
                b.put("paid", "1");
            }
        });
        if (!o.getBooleanValue("success")) {
            st.remove("redBags", b -> b == bag);
            return o;
        }
        o.put("redBagId", bag.getString("id"));
        o.put("payType", r.get("payType"));
        return o;
    }

    /** voucher/getVoucherDetail.action: the member's vouchers of state flag (1 unused, 2 used, 3 expired), paged. */
    private static Object vouchers(Store st, StubServer.Request r) {
        String memberId = r.get("memberId", "");
        if (member(st, memberId) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        String flag = r.get("flag", "1");
        List<JSONObject> mine = st.where("vouchers", v -> memberId.equals(v.getString("memberId")));
        int[] counts = new int[4];
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject v : mine) {
            String state = voucherState(v);
            counts[Integer.parseInt(state)]++;
            if (state.equals(flag)) {
                rows.add(v);
            }
        }
        int page = Math.max(1, r.getInt("page", 1));
        JSONArray data = new JSONArray();
        for (JSONObject v : Store.page(rows, page, PAGE_SIZE)) {
            JSONObject d = new JSONObject(true);
            d.put("code", text(v, "code"));
            d.put("start", text(v, "start"));
            d.put("end", text(v, "end"));
            data.add(d);
        }
        JSONObject o = StubServer.answer(true, "");
        o.put("count1", counts[1]);
        o.put("count2", counts[2]);
        o.put("count3", counts[3]);
        o.put("more", rows.size() > page * PAGE_SIZE ? 1 : 0);
        o.put("data", data);
        return o;
    }

    /** "1" unused, "2" used, "3" expired (its end day, "yyyy.MM.dd", is past). */
    private static String voucherState(JSONObject v) {
        if ("1".equals(v.getString("used"))) {
            return "2";
        }
        try {
            return LocalDate.parse(text(v, "end"), VOUCHER_DAY).isBefore(LocalDate.now()) ? "3" : "1";
        } catch (DateTimeParseException e) {
            return "3";
        }
    }

    /** bank/addBankInfo.action: the member's bank card with its holder's data; one card a member. */
    private static Object addBankCard(Store st, StubServer.Request r) {
        JSONObject m = member(st, r.get("memberId"));
        if (m == null) {
            return StubServer.answer(false, "用户不存在");
        }
        String[][] required = {{"name", "真实姓名不能为空"}, {"phone", "电话不能为空"}, {"address", "地址不能为空"},
                {"idCard", "身份证号不能为空"}, {"sideFile", "身份证正面照片不能为空"}, {"otherSideFile", "身份证反面照片不能为空"},
                {"name2", "持卡人姓名不能为空"}};
        for (String[] f : required) {
            if (r.get(f[0], "").trim().isEmpty()) {
                return StubServer.answer(false, f[1]);
            }
        }
        if (!r.get("idCard").trim().matches("\\d{17}[\\dXx]")) {
            return StubServer.answer(false, "身份证号格式不正确");
        }
        String failure = checkCardNumber(st, r);
        if (failure != null) {
            return StubServer.answer(false, failure);
        }
        JSONObject card = st.find("bankCards", "memberId", m.getString("id"));
        // A card flagged "1" may be sent again whole; any other card only changes through modifyBankInfo.
        if (card != null && card.getIntValue("flag") != 1) {
            return StubServer.answer(false, "您已添加过银行卡");
        }
        if (card == null) {
            card = new JSONObject(true);
            card.put("memberId", m.getString("id"));
            st.insert("bankCards", card);
        }
        for (String k : Arrays.asList("name", "phone", "address", "idCard", "sideFile", "otherSideFile", "name2", "bankId", "branchBank")) {
            card.put(k, r.get(k).trim());
        }
        card.put("account", r.get("accounts").trim());
        card.put("sex", "0".equals(r.get("sex")) ? 0 : 1);
        card.put("flag", 0);
        m.put("bankId", r.get("bankId"));
        return StubServer.answer(true, "添加成功");
    }

    /** The checks of a card number, bank and branch common to adding and modifying; null when they pass. */
    private static String checkCardNumber(Store st, StubServer.Request r) {
        String account = r.get("accounts", "").trim();
        if (account.isEmpty()) {
            return "银行卡号不能为空";
        }
        if (!account.matches("\\d{12,19}")) {
            return "银行卡号格式不正确";
        }
        if (st.find("banks", "id", r.get("bankId", "")) == null) {
            return "开户银行不能为空";
        }
        if (r.get("branchBank", "").trim().isEmpty()) {
            return "开户支行不能为空";
        }
        return null;
    }

    /** withdraw/addWithdrawApplication.action: takes num from the balance onto the member's card, under review. */
    private static Object withdraw(Store st, StubServer.Request r) {
        synchronized (st) {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            JSONObject card = st.find("bankCards", "memberId", m.getString("id"));
            if (card == null) {
                return StubServer.answer(false, "请先添加银行卡");
            }
            BigDecimal num = amount(r.get("num"));
            if (num == null || num.signum() <= 0) {
                return StubServer.answer(false, "提现金额须大于0元");
            }
            BigDecimal min = decimal(st.object("withdrawRule"), "min");
            if (num.compareTo(min) < 0) {
                return StubServer.answer(false, "提现金额不能小于" + min.stripTrailingZeros().toPlainString() + "元");
            }
            if (balance(m).compareTo(num) < 0) {
                return StubServer.answer(false, "余额不足");
            }
            BigDecimal fee = withdrawFee(st, num);
            JSONObject bank = st.find("banks", "id", card.getString("bankId"));
            JSONObject w = new JSONObject(true);
            w.put("memberId", m.getString("id"));
            w.put("money", money(num));
            w.put("fee", money(fee));
            w.put("arrive", money(num.subtract(fee)));
            w.put("bank", bank == null ? "" : text(bank, "name"));
            w.put("accountNum", text(card, "account"));
            w.put("flag", 0);
            w.put("appliedTime", now());
            w.put("dateTime", "");
            st.insert("withdrawals", w);
            changeBalance(st, m, num.negate(), "提现", w.getString("id"));
            return StubServer.answer(true, "提现申请已提交");
        }
    }

    private static BigDecimal withdrawFee(Store st, BigDecimal num) {
        return num.multiply(rate(st.object("withdrawRule").getString("feeRate"))).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * tax/doTax.action: moves money1 from the account of flag (1 report, 2 performance, 3 rewards, 4 share red
     * packets) into the balance, less its tax. money2 (tax) and money3 (net), when sent, must match the rule.
     */
    private static Object transfer(Store st, StubServer.Request r) {
        synchronized (st) {
            JSONObject m = member(st, r.get("memberId"));
            if (m == null) {
                return StubServer.answer(false, "用户不存在");
            }
            BigDecimal rate = taxRate(st, r.get("flag"));
            if (rate == null) {
                return StubServer.answer(false, "转账类型不正确");
            }
            int flag = Integer.parseInt(r.get("flag"));
            BigDecimal money = amount(r.get("money1"));
            if (money == null || money.signum() <= 0) {
                return StubServer.answer(false, "转账金额不能为0");
            }
            if (money.compareTo(remain(st, m.getString("id"), flag)) > 0) {
                return StubServer.answer(false, "转账金额大于可用余额");
            }
            BigDecimal tax = money.multiply(rate).setScale(2, RoundingMode.HALF_UP);
            BigDecimal net = money.subtract(tax);
            BigDecimal sentTax = amount(r.get("money2"));
            BigDecimal sentNet = amount(r.get("money3"));
            if ((!r.get("money2", "").isEmpty() && (sentTax == null || sentTax.compareTo(tax) != 0))
                    || (!r.get("money3", "").isEmpty() && (sentNet == null || sentNet.compareTo(net) != 0))) {
                return StubServer.answer(false, "税费有变化，请重新计算");
            }
            if (!REMAIN_KEYS[flag].isEmpty()) {
                m.put(REMAIN_KEYS[flag], money(decimal(m, REMAIN_KEYS[flag]).subtract(money)));
            }
            JSONObject t = new JSONObject(true);
            t.put("memberId", m.getString("id"));
            t.put("flag", String.valueOf(flag));
            t.put("type", TRANSFER_TYPES[flag]);
            t.put("money1", money(money));
            t.put("tax", money(tax));
            t.put("money2", money(net));
            t.put("date", now());
            st.insert("transfers", t);
            changeBalance(st, m, net, TRANSFER_TYPES[flag], t.getString("id"));
            return StubServer.answer(true, "转账成功");
        }
    }

    /**
     * The member's remaining money on the account of a transfer flag: flags 1 and 2 the member keys reportRemain and
     * performanceRemain; 3 the rewards and 4 the share red-packet incomes, less what was transferred from them.
     */
    public static BigDecimal remain(Store st, String memberId, int flag) {
        JSONObject m = member(st, memberId);
        if (m == null || flag < 1 || flag > 4) {
            return BigDecimal.ZERO.setScale(2);
        }
        if (!REMAIN_KEYS[flag].isEmpty()) {
            return decimal(m, REMAIN_KEYS[flag]);
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject i : st.where(flag == 3 ? "rewards" : "shareIncomes", i -> memberId.equals(i.getString("memberId")))) {
            sum = sum.add(decimal(i, "money"));
        }
        for (JSONObject t : st.where("transfers", t -> memberId.equals(t.getString("memberId")) && String.valueOf(flag).equals(t.getString("flag")))) {
            sum = sum.subtract(decimal(t, "money1"));
        }
        return sum.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * tax/getTaxDetail.action: the member's transfers, newest first, paged. flag "4": the share red-packet
     * transfers; otherwise the other transfers of a range: "1" yesterday, "2" today, "3" before today, anything else
     * all. start/end ("2024-3-5"), when sent, bound the days. sum is the net amount of all matching rows.
     */
    private static Object transfers(Store st, StubServer.Request r) {
        String memberId = r.get("memberId", "");
        if (member(st, memberId) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        LocalDate[] range;
        try {
            range = range(r);
        } catch (IllegalArgumentException e) {
            return StubServer.answer(false, e.getMessage());
        }
        String flag = r.get("flag", "");
        LocalDate today = LocalDate.now();
        List<JSONObject> rows = st.where("transfers", t -> {
            if (!memberId.equals(t.getString("memberId")) || flag.equals("4") != "4".equals(t.getString("flag"))) {
                return false;
            }
            LocalDate day = day(text(t, "date"));
            if (day == null || !inRange(day, range)) {
                return false;
            }
            switch (flag) {
                case "1":
                    return day.equals(today.minusDays(1));
                case "2":
                    return day.equals(today);
                case "3":
                    return day.isBefore(today);
                default:
                    return true;
            }
        });
        rows.sort(Comparator.comparing((JSONObject t) -> text(t, "date")).reversed());
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject t : rows) {
            sum = sum.add(decimal(t, "money2"));
        }
        int page = Math.max(1, r.getInt("page", 1));
        JSONArray data = new JSONArray();
        for (JSONObject t : Store.page(rows, page, PAGE_SIZE)) {
            JSONObject d = new JSONObject(true);
            d.put("type", text(t, "type"));
            d.put("date", text(t, "date"));
            d.put("tax", decimal(t, "tax"));
            d.put("money1", decimal(t, "money1"));
            d.put("money2", decimal(t, "money2"));
            data.add(d);
        }
        JSONObject o = StubServer.answer(true, "");
        o.put("sum", sum.setScale(2, RoundingMode.HALF_UP));
        o.put("more", rows.size() > page * PAGE_SIZE ? 1 : 0);
        o.put("data", data);
        return o;
    }

    /** redBag/getShareBagDetail.action: the share red-packet incomes in the date range, paged, with the balance. */
    private static Object shareBag(Store st, StubServer.Request r) {
        String memberId = r.get("memberId", "");
        if (member(st, memberId) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        LocalDate[] range;
        try {
            range = range(r);
        } catch (IllegalArgumentException e) {
            return StubServer.answer(false, e.getMessage());
        }
        List<JSONObject> rows = st.where("shareIncomes", i -> {
            LocalDate day = day(text(i, "dateTime"));
            return memberId.equals(i.getString("memberId")) && day != null && inRange(day, range);
        });
        rows.sort(Comparator.comparing((JSONObject i) -> text(i, "dateTime")).reversed());
        BigDecimal all = BigDecimal.ZERO;
        for (JSONObject i : rows) {
            all = all.add(decimal(i, "money"));
        }
        int page = Math.max(1, r.getInt("page", 1));
        JSONArray data = new JSONArray();
        for (JSONObject i : Store.page(rows, page, PAGE_SIZE)) {
            JSONObject d = new JSONObject(true);
            d.put("name", text(i, "name"));
            d.put("url", text(i, "url"));
            d.put("money", text(i, "money"));
            d.put("dateTime", text(i, "dateTime"));
            data.add(d);
        }
        JSONObject o = StubServer.answer(true, "");
        // plain figures: 10 rather than 10.00
        o.put("remain", plain(remain(st, memberId, 4)));
        o.put("all", plain(all));
        o.put("more", rows.size() > page * PAGE_SIZE ? 1 : 0);
        o.put("data", data);
        return o;
    }

    /** The wallet's red-packet list of a kind (resale, proxy, proxyIncome), not frozen, paged. */
    private static Object walletRedBags(Store st, StubServer.Request r, String kind) {
        String memberId = r.get("memberId", "");
        if (member(st, memberId) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        List<JSONObject> rows = st.where("walletRedBags", b -> memberId.equals(b.getString("memberId"))
                && kind.equals(b.getString("kind")) && !"1".equals(b.getString("frozen")));
        rows.sort(Comparator.comparing((JSONObject b) -> text(b, "time")).reversed());
        int page = Math.max(1, r.getInt("page", 1));
        JSONObject o = StubServer.answer(true, "");
        o.put("more", rows.size() > page * PAGE_SIZE ? 1 : 0);
        o.put("data", redBagRows(Store.page(rows, page, PAGE_SIZE)));
        return o;
    }

    /** The frozen account's list of a kind (resale, resaleIncome, proxyIncome), whole. */
    private static Object frozen(Store st, StubServer.Request r, String kind) {
        String memberId = r.get("memberId", "");
        if (member(st, memberId) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        List<JSONObject> rows = st.where("walletRedBags", b -> memberId.equals(b.getString("memberId"))
                && kind.equals(b.getString("kind")) && "1".equals(b.getString("frozen")));
        rows.sort(Comparator.comparing((JSONObject b) -> text(b, "time")).reversed());
        JSONObject o = StubServer.answer(true, "");
        o.put("data", redBagRows(rows));
        return o;
    }

    private static JSONArray redBagRows(List<JSONObject> rows) {
        JSONArray data = new JSONArray();
        for (JSONObject b : rows) {
            JSONObject d = new JSONObject(true);
            for (String k : Arrays.asList("name", "file", "money", "info", "info_addition", "time")) {
                d.put(k, text(b, k));
            }
            data.add(d);
        }
        return data;
    }

    /** The member's rewards of a kind (task, leader), newest first, paged; an empty page ends the list. */
    private static Object rewards(Store st, StubServer.Request r, String kind) {
        String memberId = r.get("memberId", "");
        if (member(st, memberId) == null) {
            return StubServer.answer(false, "用户不存在");
        }
        List<JSONObject> rows = st.where("rewards", w -> memberId.equals(w.getString("memberId")) && kind.equals(w.getString("kind")));
        rows.sort(Comparator.comparing((JSONObject w) -> text(w, "time")).reversed());
        JSONArray data = new JSONArray();
        for (JSONObject w : Store.page(rows, Math.max(1, r.getInt("page", 1)), PAGE_SIZE)) {
            JSONObject d = new JSONObject(true);
            for (String k : Arrays.asList("name", "file", "money", "info", "time")) {
                d.put(k, text(w, k));
            }
            data.add(d);
        }
        JSONObject o = StubServer.answer(true, "");
        o.put("data", data);
        return o;
    }

    private static Object html(Store st, String key, String missing) {
        String text = st.object("texts").getString(key);
        if (text == null || text.isEmpty()) {
            return StubServer.answer(false, missing);
        }
        JSONObject o = StubServer.answer(true, "");
        o.put("data", text);
        return o;
    }

    /** The tax rate of a transfer flag, or null when the flag has none. */
    private static BigDecimal taxRate(Store st, String flag) {
        String rate = flag == null ? null : st.object("taxRates").getString(flag);
        return rate == null ? null : rate(rate);
    }

    /** A rate kept as text ("0.009"), 0 when missing. */
    private static BigDecimal rate(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    /** start/end of the request as days (null when not sent); throws with the message for a bad range. */
    private static LocalDate[] range(StubServer.Request r) {
        LocalDate[] range = new LocalDate[2];
        String[] keys = {"start", "end"};
        for (int i = 0; i < 2; i++) {
            String v = r.get(keys[i], "").trim();
            if (!v.isEmpty()) {
                try {
                    range[i] = LocalDate.parse(v, PICKED_DAY);
                } catch (DateTimeParseException e) {
                    throw new IllegalArgumentException("日期格式不正确");
                }
            }
        }
        if (range[0] != null && range[1] != null && range[0].isAfter(range[1])) {
            throw new IllegalArgumentException("起始时间不能晚于结束时间");
        }
        return range;
    }

    private static boolean inRange(LocalDate day, LocalDate[] range) {
        return (range[0] == null || !day.isBefore(range[0])) && (range[1] == null || !day.isAfter(range[1]));
    }

    /** The day of a stored time "yyyy-MM-dd ...", or null. */
    private static LocalDate day(String time) {
        try {
            return LocalDate.parse(time.length() >= 10 ? time.substring(0, 10) : time);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Adds change to the member's balance and records it in table balanceLog. */
    private static void changeBalance(Store st, JSONObject m, BigDecimal change, String info, String ref) {
        m.put("balance", money(balance(m).add(change)));
        JSONObject log = new JSONObject(true);
        log.put("memberId", m.getString("id"));
        log.put("money", money(change));
        log.put("balance", m.getString("balance"));
        log.put("info", info);
        log.put("ref", ref);
        log.put("time", now());
        st.insert("balanceLog", log);
    }

    private static BigDecimal balance(JSONObject m) {
        return decimal(m, "balance");
    }

    private static JSONObject member(Store st, String id) {
        return id == null || id.isEmpty() ? null : st.find("members", "id", id);
    }

    private static String text(JSONObject row, String key) {
        String v = row.getString(key);
        return v == null ? "" : v;
    }

    /** A row's number kept as text, 0 when missing, with 2 decimals. */
    private static BigDecimal decimal(JSONObject row, String key) {
        BigDecimal v = amount(row.getString(key));
        return (v == null ? BigDecimal.ZERO : v).setScale(2, RoundingMode.HALF_UP);
    }

    /** An amount sent as text, or null when it is no number or has more than 2 decimals. */
    private static BigDecimal amount(String s) {
        try {
            BigDecimal v = new BigDecimal(s.trim());
            return v.scale() > 2 && v.stripTrailingZeros().scale() > 2 ? null : v;
        } catch (Exception e) {
            return null;
        }
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String plain(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
