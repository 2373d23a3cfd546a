/*
 * Robolectric tests that drive the wallet screens as a user would, against the stub server whose
 * store each test reads and changes. Every test first creates its own logged-in member through
 * member() and seeds rows with row(), then opens a screen, because the screens ask the server for
 * their data as they open. Helpers open activities, tap with a pause between taps, read the texts
 * shown and wait with await() or Stub.settle() until the server's answers have been handled.
 * Asserts check both what the screens show and the rows the server changed, and closeScreens()
 * removes every window after each test.
 */
package com.lc.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lc.card.ui.activity.AgencyGeneralizeActivity;
import com.lc.card.ui.activity.BalanceListActivity;
import com.lc.card.ui.activity.BankCardActivity;
import com.lc.card.ui.activity.BankSelectActivity;
import com.lc.card.ui.activity.BlockAccountActivity;
import com.lc.card.ui.activity.ChooseBalanceListActivity;
import com.lc.card.ui.activity.ChoosePayTypeActivity;
import com.lc.card.ui.activity.CommonWebActivity;
import com.lc.card.ui.activity.EditBankCardActivity;
import com.lc.card.ui.activity.MainActivity;
import com.lc.card.ui.activity.ManageBankCardActivity;
import com.lc.card.ui.activity.MyWalletActivity;
import com.lc.card.ui.activity.PublishLookWorldRedPacketActivity;
import com.lc.card.ui.activity.RedPacketRewardActivity;
import com.lc.card.ui.activity.SelectBankActivity;
import com.lc.card.ui.activity.SettingsActivity;
import com.lc.card.ui.activity.ShareRedActivity;
import com.lc.card.ui.activity.ShareRedMainListActivity;
import com.lc.card.ui.activity.TransferAccountsActivity;
import com.lc.card.ui.activity.TransferAccountsInfoActivity;
import com.lc.card.ui.activity.TransferRecordsActivity;
import com.lc.card.ui.activity.WithDrawDetailsActivity;
import com.lc.card.ui.activity.WithDrawRecordActivity;
import com.lc.card.util.Util;
import com.lc.card.view.wheel.WheelView;
import com.lc.card.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.Store;
import stub.server.WalletEndpoints;

/** The wallet, paying, bank cards, withdrawing, transfers, vouchers and rewards. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class WalletJobsTest {

    /**
     * Runs after every test: waits for the requests still in flight and their answers, then takes
     * all windows off, so no screen or dialog of this test gets a frame to draw during the next
     * one.
     */
    @After
    public void closeScreens() {
        Stub.closeScreens();
    }

    /**
     * Indexed by digit value, so KEYS[d] is the key for digit d: payPassword maps the character
     * '7' to KEYS['7' - '0'], which is KEYS[7]; any character outside 0-9 would index outside the
     * array.
     */
    private static final int[] KEYS = {R.id.pay_password_key_0, R.id.pay_password_key_1, R.id.pay_password_key_2,
            R.id.pay_password_key_3, R.id.pay_password_key_4, R.id.pay_password_key_5, R.id.pay_password_key_6,
            R.id.pay_password_key_7, R.id.pay_password_key_8, R.id.pay_password_key_9};

    /**
     * Goes through Stub.server() on every call rather than keeping a store, so the click guards
     * are turned back on and the proxy properties are set again each time a test touches the
     * store.
     */
    private static Store store() {
        return Stub.server().store();
    }

    /**
     * Builds the row from alternating key and value arguments, so row("t", "a", "1", "b", "2")
     * inserts {a: "1", b: "2"}; an odd count of arguments fails on keysAndValues[i + 1].
     * JSONObject(true) keeps the keys in the order given. The object returned is whatever
     * store().insert gives back, and callers read the new row's "id" from it.
     */
    private static JSONObject row(String table, String... keysAndValues) {
        JSONObject r = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            r.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return store().insert(table, r);
    }

    /** A new member of its own (tests share the store), logged in, with the given balance and, if asked, a bank card. */
    private static String member(String balance, boolean card) {
        // An empty bankId means no card; questionId "1" with the answer 北京 is what the
        // pay-password tests answer to the security question.
        JSONObject m = row("members", "memberName", "钱包用户", "memberFile", "", "balance", balance, "identity", "3",
                "bankId", card ? "1" : "", "questionId", "1", "answer", "北京");
        // The phone can only be built after the insert, because it comes from the id the store
        // gave the row.
        String id = m.getString("id");
        // Pads the numeric id to eight digits behind 139, so id "42" gives "13900000042"; parseInt
        // requires the id to be a decimal number.
        m.put("phone", "139" + String.format("%08d", Integer.parseInt(id)));
        // The card's bankId "1" matches the member's bankId, and its account ends in 4455, which
        // the withdraw test later finds on the details screen.
        if (card) {
            row("bankCards", "memberId", id, "bankId", "1", "branchBank", "中关村支行", "account", "6222020200114455", "flag", "0");
        }
        // loginAs copies name, phone and head file from the stored row and sets the token; bank id
        // and identity are then set on the preferences here, since loginAs does not set them.
        Stub.loginAs(id);
        BaseApplication.basePreferences.setBankId(card ? "1" : "");
        BaseApplication.basePreferences.setIdentity(3);
        return id;
    }

    /**
     * Looks the member up again by id, so asserts read the balance and pay password as they stand
     * after the server's handling.
     */
    private static JSONObject memberRow(String id) {
        return store().find("members", "id", id);
    }

    /** Waits for the server's answer as Stub.idleUntil does, letting the clock run so that screens lay out. */
    private static void await(BooleanSupplier done) {
        // Each poll first lets the main looper's clock run 20 ms, so delayed posts such as layout
        // passes run too; Stub.idleUntil idles between polls and fails after 15 seconds without
        // the condition.
        Stub.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        });
    }

    /** Taps as a user does, not within half a second of the last tap (the screens drop quicker ones). */
    private static void tap(View v) {
        // Real time, not looper time, is slept: 510 ms keeps each tap beyond the app's 500 ms
        // double-tap guards, which compare against the wall clock.
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Idling first runs the posted frame in which ButterKnife's click guard turns itself back
        // on after the previous click; without it the tap would be dropped.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and becoming
        // visible; nothing here destroys it, closeScreens() removes its window after the test.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> type) {
        // The intent names the class it opens, the same way the app's own calls to start a screen
        // do.
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private static Intent next(Activity a) {
        // getNextStartedActivity takes the intent off the queue, so each started screen is
        // returned once and a second call gives the next one, or null.
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // screen has no view with that id.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /**
     * String.valueOf turns "no toast yet" into the text "null", so the equals checks inside await
     * lambdas never throw on a null.
     */
    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Every text shown under the view. */
    private static List<String> texts(View v) {
        // Walks depth first, the view before its children; EditTexts count as TextViews, and
        // hidden views are included, since visibility is not checked.
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private static boolean shows(Activity a, String text) {
        // contains matches whole texts only: "100.0" does not match a view showing "￥100.0".
        return texts(a.getWindow().getDecorView()).contains(text);
    }

    /** Taps the row or button that shows the text. */
    private static void tapText(View root, String text) {
        tap(find(root, text));
    }

    /** The tappable view of the row that shows the text. */
    private static View find(View v, String text) {
        // On a matching text, climbs from the TextView through its parents; at each level
        // tappable() looks at that view and then down its children, so the first view with a click
        // listener in that search is returned, possibly a sibling of the text.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            // The climb stops when the parent is no longer a View, which happens at the window's
            // root.
            for (Object up = v; up instanceof View; up = ((View) up).getParent()) {
                View tappable = tappable((View) up);
                if (tappable != null) {
                    return tappable;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no view shows the text or nothing around it listens for clicks; tap(null) then
        // throws a NullPointerException.
        return null;
    }

    private static View tappable(View v) {
        // Only click listeners count; a view that handles touch events alone is not found.
        if (v.hasOnClickListeners()) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = tappable(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Dialog dialog() {
        // The dialog shown most recently in the process, whatever screen showed it, so callers use
        // it right after the action that shows the dialog.
        return ShadowDialog.getLatestDialog();
    }

    private static void payPassword(String password) {
        // Clicks the digit keys straight away, without tap()'s pause, in the window of the latest
        // dialog, which has to be the pay-password keyboard at that moment.
        View keyboard = dialog().getWindow().getDecorView();
        for (char digit : password.toCharArray()) {
            keyboard.findViewById(KEYS[digit - '0']).performClick();
        }
    }

    private static ChoosePayTypeActivity payToOpen(String phone) {
        // The controller is dropped and only the activity returned; use payScreenToOpen when the
        // test must pause or destroy the screen.
        return payScreenToOpen(phone).get();
    }

    /** The wallet's top-up button: the pay screen for opening the account of the phone's owner. */
    private static ActivityController<ChoosePayTypeActivity> payScreenToOpen(String phone) {
        // Opening an account for someone goes through the wallet's top-up button: a dialog asks
        // for the phone, confirming it starts the pay screen with "from" set to
        // Util.PAY_FOR_OTHERS.
        MyWalletActivity wallet = open(MyWalletActivity.class);
        wallet.findViewById(R.id.my_wallet_recharge_tv).performClick();
        type(dialog().getWindow().getDecorView(), R.id.set_note_dialog_content_edt, phone);
        dialog().findViewById(R.id.confirm_tv).performClick();
        Intent toPay = next(wallet);
        assertEquals(Util.PAY_FOR_OTHERS, toPay.getStringExtra("from"));
        ActivityController<ChoosePayTypeActivity> pay = Robolectric.buildActivity(ChoosePayTypeActivity.class, toPay).setup();
        // The pay screen asks for the balance as it opens; settle then waits for any further
        // request its answers started, so the screen is still while callers tap.
        await(() -> text(pay.get(), R.id.balance_tv).length() > 0);
        Stub.settle();
        return pay;
    }

    /** The keyboard going up (the visible part of the window shrinks) and down, as the transfer screen sees it. */
    private static void keyboard(View v, boolean up) {
        // The root view's height stands for the full screen: with a root 1000 px tall the display
        // is set to 500 px for "up" and back to 1000 px for "down".
        int height = v.getRootView().getHeight();
        shadowOf(ShadowDisplay.getDefaultDisplay()).setHeight(up ? height / 2 : height);
        // Nothing lays the window out again here, so the global-layout listeners the transfer
        // screen registers are called by hand to let it compare the heights.
        v.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    /** Picks a day on the date wheels of the screen's picker and confirms it. */
    private static void pickDay(View field, LocalDate day) {
        // The wheels are indexed from 1988, from month 1 and from day 1, so 2024-03-05 selects
        // year item 36, month item 2 and day item 4; the picker is the latest popup window, opened
        // by tapping the field.
        tap(field);
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) picker.findViewById(R.id.time_year)).setCurrentItem(day.getYear() - 1988);
        ((WheelView) picker.findViewById(R.id.time_mounth)).setCurrentItem(day.getMonthValue() - 1);
        ((WheelView) picker.findViewById(R.id.time_data)).setCurrentItem(day.getDayOfMonth() - 1);
        picker.findViewById(R.id.time_picker_txt_commit).performClick();
    }

    /** Drags a finger over the list from one height to the other and lets go: down pulls for a refresh, up for more. */
    private static void drag(View list, int fromY, int toY) {
        // Every event shares the same down time, as a single gesture does; ten moves 50 ms apart
        // and the release at 600 ms keep the finger slow enough to read as a drag rather than a
        // fling.
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Moves along in tenths: dragging from 250 to 5, the fifth move is at 250 + (5 - 250)
            // * 5 / 10 = 127.5.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, x, toY, 0));
    }

    // ---- the wallet and withdrawing ----

    @Test
    public void walletWithdrawsWithinItsRuleToTheCardAndTheBalanceFollows() {
        // Balance 500.00 with a card; two wallet red bags of different kinds, both unfrozen, so
        // both appear on the wallet.
        String id = member("500.00", true);
        row("walletRedBags", "memberId", id, "kind", "resale", "frozen", "0", "name", "单卖买家", "money", "10.00", "time", "2024-05-11 12:00");
        row("walletRedBags", "memberId", id, "kind", "proxy", "frozen", "0", "name", "代理买家", "money", "100.00", "time", "2024-05-12 12:00");
        MainActivity main = open(MainActivity.class);
        Stub.settle();
        tapText(main.getWindow().getDecorView(), "我的钱包");
        ActivityController<MyWalletActivity> c = Robolectric.buildActivity(MyWalletActivity.class, next(main)).setup();
        MyWalletActivity wallet = c.get();
        // The wallet shows the balance as a number, so the stored 500.00 appears as "500.0".
        await(() -> text(wallet, R.id.my_balance_tv).equals("500.0") && shows(wallet, "单卖买家") && shows(wallet, "代理买家"));

        tap(wallet.findViewById(R.id.my_wallet_with_draw_tv));
        Dialog input = dialog();
        // 150 is under the 200 minimum and 600 is more than the 500 balance; the toast is checked
        // right after the click, with no waiting, so both refusals are made on the device without
        // a request.
        for (String[] refused : new String[][]{{"150", "提现金额不能小于200元"}, {"600", "您的余额不足600元 暂时不能提现"}}) {
            type(input.getWindow().getDecorView(), R.id.with_draw_dialog_money_edt, refused[0]);
            input.findViewById(R.id.confirm_tv).performClick();
            assertEquals(refused[1], toast());
        }
        type(input.getWindow().getDecorView(), R.id.with_draw_dialog_money_edt, "250");
        input.findViewById(R.id.confirm_tv).performClick();
        Intent toDetails = next(wallet);

        WithDrawDetailsActivity details = open(WithDrawDetailsActivity.class, toDetails);
        await(() -> !text(details, R.id.last_to_account_tv).isEmpty());
        assertTrue(text(details, R.id.to_account_card_tv).contains("中国工商银行(4455)"));
        // The deduction of 2.25 is 0.9% of 250, and 250 − 2.25 gives the 247.75 that reaches the
        // card.
        assertEquals(Arrays.asList("250元", "-2.25元", "247.75元"), Arrays.asList(text(details, R.id.with_draw_money_tv),
                text(details, R.id.pay_channel_tv), text(details, R.id.last_to_account_tv)));
        details.findViewById(R.id.with_draw_tv).performClick();
        await(details::isFinishing);
        assertEquals("提现申请已提交", toast());
        // The balance is reduced as soon as the application is submitted: 500.00 − 250 = 250.00,
        // while the record still shows it under review.
        assertEquals("250.00", memberRow(id).getString("balance"));

        // Pausing and resuming the wallet makes it ask for the balance again, which then reads
        // 250.0.
        c.pause().resume();
        await(() -> text(wallet, R.id.my_balance_tv).equals("250.0"));
        tap(wallet.findViewById(R.id.my_wallet_with_draw_record_tv));
        WithDrawRecordActivity record = open(WithDrawRecordActivity.class, next(wallet));
        await(() -> shows(record, "￥250.00"));
        assertTrue(shows(record, "审核中"));
    }

    /**
     * Two raw touch pairs with no pause between them, the second sent before the first request's
     * answer is awaited; the balance of 600.00 − 250 = 350.00 proves one withdrawal only.
     */
    @Test
    public void withdrawTappedTwiceBeforeTheAnswerIsSentOnce() {
        String id = member("600.00", true);
        WithDrawDetailsActivity details = open(WithDrawDetailsActivity.class, new Intent().putExtra("money", "250"));
        await(() -> !text(details, R.id.last_to_account_tv).isEmpty());
        View withdraw = details.findViewById(R.id.with_draw_tv);
        for (int i = 0; i < 2; i++) {
            long t = SystemClock.uptimeMillis();
            withdraw.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
            withdraw.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
            shadowOf(Looper.getMainLooper()).idle();
        }
        await(details::isFinishing);
        Stub.settle();
        assertEquals("350.00", memberRow(id).getString("balance"));
    }

    // ---- paying ----

    @Test
    public void openingAnAccountForSomeoneIsPaidFromTheBalanceWithThePayPassword() {
        // Balance 150.00, the pay password stored straight on the member row; opening costs 100,
        // leaving 50.00 after payment.
        String id = member("150.00", true);
        memberRow(id).put("payPassword", "246810");
        ChoosePayTypeActivity pay = payToOpen("13955550001");
        assertEquals("100元", text(pay, R.id.price_tv));
        tap(pay.findViewById(R.id.balance_pay_ll));
        tap(pay.findViewById(R.id.pay_tv));
        assertEquals("¥100", ((TextView) dialog().findViewById(R.id.pay_password_money_tv)).getText().toString());
        // A wrong password is refused with a toast; the keyboard is closed so the second pay tap
        // opens a fresh one.
        payPassword("135790");
        await(() -> toast().equals("支付密码错误"));
        dialog().findViewById(R.id.pay_password_close_tv).performClick();

        tap(pay.findViewById(R.id.pay_tv));
        payPassword("246810");
        await(pay::isFinishing);
        assertEquals("支付成功", toast());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals("50.00", memberRow(id).getString("balance"));
        JSONObject opened = store().find("members", "phone", "13955550001");
        // The new member found by phone has identity 1 and records the payer's id as the one who
        // opened it.
        assertEquals(Arrays.asList(1, id), Arrays.asList(opened.getIntValue("identity"), opened.getString("openedBy")));
    }

    /**
     * Balance 50.00 is short of the 100 price, so paying from the balance alone is refused before
     * any voucher is chosen.
     */
    @Test
    public void aVoucherPaysWhenTheBalanceIsShortAndAUsedOneIsRefused() {
        String id = member("50.00", true);
        memberRow(id).put("payPassword", "246810");
        // The code carries the member's id, so codes stay unique while tests share one store.
        row("vouchers", "memberId", id, "code", "JQ" + id, "money", "100.00", "start", "2024.01.01", "end", "2099.12.31", "used", "0");
        ChoosePayTypeActivity pay = payToOpen("13955550002");
        tap(pay.findViewById(R.id.balance_pay_ll));
        tap(pay.findViewById(R.id.pay_tv));
        assertEquals("您的余额不足，无法支付", toast());

        // A typed code the server reports as already used is refused, and nothing is paid.
        type(pay.getWindow().getDecorView(), R.id.balance_pay_daijinquan_bianma_ev, "DJQ10003");
        tap(pay.findViewById(R.id.pay_tv));
        await(() -> toast().equals("代金券已使用"));

        await(() -> text(pay, R.id.balance_daijinquan_tv).equals("1张可用"));
        tap(pay.findViewById(R.id.balance_pay_daijinquan_ll));
        Intent toList = next(pay);
        ChooseBalanceListActivity list = open(ChooseBalanceListActivity.class, toList);
        await(() -> shows(list, "JQ" + id));
        tapText(list.getWindow().getDecorView(), "JQ" + id);
        // The list's result is handed to the pay screen by hand, as Robolectric does not deliver
        // it; the chosen voucher then shows as −100, covering the full price.
        shadowOf(pay).receiveResult(toList, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("-100", text(pay, R.id.balance_daijinquan_money_tv));
        tap(pay.findViewById(R.id.pay_tv));
        await(pay::isFinishing);
        assertEquals("1", store().find("vouchers", "code", "JQ" + id).getString("used"));
        // The voucher is marked used and the balance stays at 50.00, since the voucher paid all of
        // it.
        assertEquals("50.00", memberRow(id).getString("balance"));
        assertEquals(1, store().find("members", "phone", "13955550002").getIntValue("identity"));
    }

    /**
     * A red packet of 3 split into 3 is paid first with Alipay, then with WeChat; each creates an
     * unpaid order with payType "1" and "2" in that order, the pay screen stays open and the
     * balance is not touched.
     */
    @Test
    public void alipayAndWeChatOrdersStayUnpaidUntilPaidThenTheRedPacketPostGoesOut() {
        String id = member("100.00", true);
        PublishLookWorldRedPacketActivity form = open(PublishLookWorldRedPacketActivity.class,
                new Intent().putExtra("cityId", "").putExtra("friend", "0").putExtra("friendLimit", "0"));
        type(form.getWindow().getDecorView(), R.id.publish_red_packet_total_edt, "3");
        type(form.getWindow().getDecorView(), R.id.publish_red_packet_count_edt, "3");
        type(form.getWindow().getDecorView(), R.id.publish_red_packet_note_edt, "恭喜发财");
        tap(form.findViewById(R.id.publish_red_packet_tv));
        Intent toPay = next(form);
        ChoosePayTypeActivity pay = open(ChoosePayTypeActivity.class, toPay);
        Stub.settle();
        for (int way : new int[]{R.id.a_li_pay_ll, R.id.wei_xin_pay_ll}) {
            tap(pay.findViewById(way));
            tap(pay.findViewById(R.id.pay_tv));
            Stub.settle();
        }
        List<JSONObject> orders = store().where("payOrders", o -> id.equals(o.getString("memberId")));
        assertEquals(Arrays.asList("1", "2"), Arrays.asList(orders.get(0).getString("payType"), orders.get(1).getString("payType")));
        assertTrue(orders.stream().noneMatch(o -> o.getBooleanValue("paid")));
        assertFalse(pay.isFinishing());
        assertEquals("100.00", memberRow(id).getString("balance"));

        // WeChat's notice reaches the server, and WeChat hands its answer to the app's entry screen
        assertTrue(WalletEndpoints.markPaid(store(), orders.get(1).getString("orderNo")));
        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(answer);
        await(pay::isFinishing);
        assertEquals("发布成功", toast());
        // The pay screen's result goes back to the form by hand, and the form closes on it.
        shadowOf(form).receiveResult(toPay, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        assertTrue(form.isFinishing());
    }

    /** WeChat's answer reaches only the pay screen still open, once: not one closed before, nor again on a later share. */
    @Test
    public void aWeChatAnswerReachesOnlyTheOpenPayScreenAndOnlyOnce() {
        String id = member("100.00", true);
        // A first pay screen is taken through pause, stop and destroy without paying, so a later
        // WeChat answer must not reach it.
        payScreenToOpen("13955550021").pause().stop().destroy();
        ChoosePayTypeActivity pay = payToOpen("13955550022");
        tap(pay.findViewById(R.id.wei_xin_pay_ll));
        tap(pay.findViewById(R.id.pay_tv));
        Stub.settle();
        assertTrue(WalletEndpoints.markPaid(store(), store().find("payOrders", "memberId", id).getString("orderNo")));
        int toasts = ShadowToast.shownToastCount();
        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(answer);
        await(pay::isFinishing);
        Stub.settle();
        assertEquals("开通成功", toast());
        // Exactly one more toast: only the open pay screen reacted to the answer.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        ChoosePayTypeActivity next = payToOpen("13955550023");
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        // A share answer from WeChat, not a payment one, must leave the next pay screen open.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(shared);
        Stub.settle();
        assertFalse(next.isFinishing());
    }

    // ---- the pay password ----

    @Test
    public void payPasswordIsSetAndChangedByAnsweringTheSecurityQuestion() {
        // No pay password is stored, so tapping pay opens the form that sets one after the
        // security question stored by member() is answered; 上海 is refused, 北京 accepted.
        String id = member("300.00", true);
        ChoosePayTypeActivity pay = payToOpen("13955550003");
        tap(pay.findViewById(R.id.balance_pay_ll));
        for (String[] attempt : new String[][]{{"上海", "密保答案错误"}, {"北京", "支付密码设置成功"}}) {
            tap(pay.findViewById(R.id.pay_tv));
            View form = dialog().getWindow().getDecorView();
            assertEquals("您出生的城市是？", ((TextView) form.findViewById(R.id.pay_pass_question_txt)).getText().toString());
            type(form, R.id.pay_pass_code_edt, attempt[0]);
            type(form, R.id.pay_pass_new_edt, "112233");
            type(form, R.id.pay_pass_new_confirm_edt, "112233");
            form.findViewById(R.id.confirm_tv).performClick();
            Stub.settle();
            assertEquals(attempt[1], toast());
        }
        assertEquals("112233", memberRow(id).getString("payPassword"));

        // Changing the password from settings takes the same question and answer.
        SettingsActivity settings = open(SettingsActivity.class);
        Stub.settle();
        tap(settings.findViewById(R.id.password_setting_pay_ll));
        View change = dialog().getWindow().getDecorView();
        type(change, R.id.pay_pass_code_edt, "北京");
        type(change, R.id.pay_pass_new_edt, "445566");
        type(change, R.id.pay_pass_new_confirm_edt, "445566");
        change.findViewById(R.id.confirm_tv).performClick();
        Stub.settle();
        assertEquals("445566", memberRow(id).getString("payPassword"));

        tap(pay.findViewById(R.id.pay_tv));
        payPassword("445566");
        await(pay::isFinishing);
        // The pay screen opened at the start still pays with the new password: 300.00 − 100 =
        // 200.00.
        assertEquals("200.00", memberRow(id).getString("balance"));
    }

    // ---- bank cards ----

    @Test
    public void bankCardIsAddedWithABankFromTheServersListThenModified() throws Exception {
        // No card at first: the card screen offers to add one and shows a toast saying no card has
        // been added.
        String id = member("0.00", false);
        MainActivity main = open(MainActivity.class);
        Stub.settle();
        tapText(main.getWindow().getDecorView(), "银行卡");
        BankCardActivity cards = open(BankCardActivity.class, next(main));
        await(() -> text(cards, R.id.title_right_tv).equals(cards.getString(R.string.addCard)));
        assertEquals("您还未添加银行卡", toast());

        tap(cards.findViewById(R.id.title_right_tv));
        Intent toAdd = next(cards);
        ManageBankCardActivity add = open(ManageBankCardActivity.class, toAdd);
        View form = add.getWindow().getDecorView();
        type(form, R.id.bank_real_name_tv, "王五");
        type(form, R.id.bank_phone_edt, "13912345678");
        type(form, R.id.bank_address_edt, "北京市朝阳区");
        type(form, R.id.bank_id_card_number_edt, "110101199001011234");
        type(form, R.id.owner_card_real_name_tv, "王五");
        type(form, R.id.bank_card_number_tv, "6222020200119999");
        type(form, R.id.open_account_part_bank_edt, "朝阳支行");
        // Both permissions are granted first, so tapping a photo side goes straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = File.createTempFile("idcard", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        for (int side : new int[]{R.id.up_load_front_side_iv, R.id.up_load_reverse_side_iv}) {
            tap(add.findViewById(side));
            // The picker's answer is handed back by hand, a list holding the one file under
            // "select_result".
            shadowOf(add).receiveResult(next(add), Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        }
        // Read by reflection: both paths are filled only once the screen has handled the picked
        // photos, which it does off the main thread.
        await(() -> !ReflectionHelpers.<String>getField(add, "frontPath").isEmpty() && !ReflectionHelpers.<String>getField(add, "backPath").isEmpty());

        tap(add.findViewById(R.id.open_account_bank_name_tv));
        Intent toBanks = next(add);
        BankSelectActivity banks = open(BankSelectActivity.class, toBanks);
        await(() -> shows(banks, "招商银行"));
        // 招商银行 is taken from the server's list; the saved card's bankId "3" shows which id that
        // entry has there.
        tapText(banks.getWindow().getDecorView(), "招商银行");
        shadowOf(add).receiveResult(toBanks, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        tap(add.findViewById(R.id.title_right_tv));
        dialog().findViewById(R.id.confirm_dialog_confirm_tv).performClick();
        await(add::isFinishing);
        JSONObject card = store().find("bankCards", "memberId", id);
        assertEquals(Arrays.asList("3", "6222020200119999", "王五"), Arrays.asList(card.getString("bankId"), card.getString("account"), card.getString("name2")));
        assertEquals("3", memberRow(id).getString("bankId"));

        // The card screen reloads on the add screen's result and shows the new card's last four
        // digits.
        shadowOf(cards).receiveResult(toAdd, Activity.RESULT_OK, null);
        await(() -> text(cards, R.id.bank_card_last_tv).equals("9999"));
        assertEquals("招商银行", text(cards, R.id.bank_name_tv));
        tap(cards.findViewById(R.id.title_right_tv));
        Intent toEdit = next(cards);
        ManageBankCardActivity edit = open(ManageBankCardActivity.class, toEdit);
        // Editing opens with a notice that only the card number, the bank and the branch can be
        // changed; the name shows in a field that is not edited.
        assertEquals("只能修改银行卡号，银行，及其支行！", ((TextView) dialog().findViewById(R.id.confirm_dialog_content_tv1)).getText().toString());
        dialog().findViewById(R.id.confirm_dialog_confirm_tv).performClick();
        assertEquals("王五", text(edit, R.id.bank_real_name_tv1));
        type(edit.getWindow().getDecorView(), R.id.bank_card_number_tv, "6222020200118888");
        tap(edit.findViewById(R.id.title_right_tv));
        dialog().findViewById(R.id.confirm_dialog_confirm_tv).performClick();
        await(edit::isFinishing);
        shadowOf(cards).receiveResult(toEdit, Activity.RESULT_OK, null);
        await(() -> text(cards, R.id.bank_card_last_tv).equals("8888"));
        assertEquals("6222020200118888", store().find("bankCards", "memberId", id).getString("account"));
    }

    /**
     * Screens that no other screen opens still start from the manifest: one view set as content,
     * and the bank list filled from the server.
     */
    @Test
    public void bankScreensThatNothingOpensOpenFromTheManifest() {
        member("0.00", false);
        assertEquals(1, ((ViewGroup) open(EditBankCardActivity.class).findViewById(android.R.id.content)).getChildCount());
        SelectBankActivity select = open(SelectBankActivity.class);
        await(() -> shows(select, "招商银行"));
    }

    // ---- transfers ----

    @Test
    public void rewardsAreTransferredIntoTheBalanceLessTheirTaxAndListed() {
        // Rewards 150 + 50 make 200 to transfer; moving 100 takes 6.00 off (6%) so 94.00 arrives:
        // balance 10 + 94 = 104.00, and 100.00 remains of kind 3.
        String id = member("10.00", true);
        row("rewards", "memberId", id, "kind", "task", "name", "转发任务", "money", "150.00", "info", "完成任务", "time", "2024-05-01 10:00");
        row("rewards", "memberId", id, "kind", "leader", "name", "领导奖励", "money", "50.00", "info", "团队业绩", "time", "2024-05-02 10:00");
        RedPacketRewardActivity reward = open(RedPacketRewardActivity.class);
        await(() -> text(reward, R.id.money_tv).equals("200.0"));
        tap(reward.findViewById(R.id.data_report_card_zhuan_ll));
        TransferAccountsActivity transfer = open(TransferAccountsActivity.class, next(reward));
        assertEquals("￥200.0", text(transfer, R.id.transfer_accounts_money_txt));

        View amount = transfer.findViewById(R.id.transfer_accounts_money_edt);
        // With the keyboard up, the commit button is hidden; it comes back, with the amounts
        // worked out, only when the keyboard goes down.
        keyboard(amount, true);
        assertEquals(View.INVISIBLE, transfer.findViewById(R.id.transfer_accounts_commit_btn).getVisibility());
        type(transfer.getWindow().getDecorView(), R.id.transfer_accounts_money_edt, "100");
        keyboard(amount, false);
        await(() -> transfer.findViewById(R.id.transfer_accounts_commit_btn).getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("6.00", "94.00"), Arrays.asList(text(transfer, R.id.transfer_accounts_kou_txt), text(transfer, R.id.transfer_accounts_dao_txt)));
        tap(transfer.findViewById(R.id.transfer_accounts_commit_btn));
        await(transfer::isFinishing);
        assertEquals("转账成功", toast());
        assertEquals("104.00", memberRow(id).getString("balance"));
        assertEquals("100.00", WalletEndpoints.remain(store(), id, 3).toPlainString());

        tap(transfer.findViewById(R.id.title_right_ll));
        TransferAccountsInfoActivity info = open(TransferAccountsInfoActivity.class, next(transfer));
        Stub.settle();
        // The records screen does not show the new transfer at first; tapping the
        // latest-orders-today control lists it with both its amounts.
        assertFalse(shows(info, "100.0"));
        tap(info.findViewById(R.id.the_latest_order_todoay_tv));
        await(() -> shows(info, "100.0") && shows(info, "94.0"));
        assertEquals("94.0", text(info, R.id.tr_acc_info_money_txt));
    }

    /**
     * The server allows 50.00 to move but 100 is asked, so its refusal text is shown, the screen
     * stays open and the balance is unchanged.
     */
    @Test
    public void refusedTransferShowsTheServersWordsAndStaysOpen() {
        String id = member("10.00", true);
        memberRow(id).put("performanceRemain", "50.00");
        TransferAccountsActivity transfer = open(TransferAccountsActivity.class,
                new Intent().putExtra("money", "150.00").putExtra("flag", "2"));
        View amount = transfer.findViewById(R.id.transfer_accounts_money_edt);
        keyboard(amount, true);
        type(transfer.getWindow().getDecorView(), R.id.transfer_accounts_money_edt, "100");
        keyboard(amount, false);
        await(() -> transfer.findViewById(R.id.transfer_accounts_commit_btn).getVisibility() == View.VISIBLE);
        tap(transfer.findViewById(R.id.transfer_accounts_commit_btn));
        await(() -> toast().equals("转账金额大于可用余额"));
        assertFalse(transfer.isFinishing());
        assertEquals("10.00", memberRow(id).getString("balance"));
    }

    @Test
    public void shareTransferRecordsAreFoundByDateRangeAndPaged() {
        // Twelve transfers of 1 to 12 on the days from 2024-03-05 to 2024-03-16, and one of 99 on
        // 2024-02-01, outside the range picked.
        String id = member("0.00", true);
        LocalDate day = LocalDate.of(2024, 3, 5);
        for (int i = 0; i < 12; i++) {
            row("transfers", "memberId", id, "flag", "4", "type", "分享红包转账", "money1", (i + 1) + ".00", "tax", "0.00",
                    "money2", (i + 1) + ".00", "date", day.plusDays(i) + " 08:00:00");
        }
        row("transfers", "memberId", id, "flag", "4", "type", "分享红包转账", "money1", "99.00", "tax", "0.00", "money2", "99.00", "date", "2024-02-01 08:00:00");
        TransferRecordsActivity records = open(TransferRecordsActivity.class);
        pickDay(records.findViewById(R.id.transfer_records_start_time_tv), day);
        pickDay(records.findViewById(R.id.transfer_records_end_time_tv), day.plusDays(11));
        // The picked date shows without zero padding.
        assertEquals("2024-3-5", text(records, R.id.transfer_records_start_time_tv));
        tap(records.findViewById(R.id.transfer_records_search_tv));
        RecyclerView list = records.findViewById(R.id.transfer_records_lrvs);
        // ￥12.0 and ￥3.0 are the newest and the tenth newest in the range, so the first page holds
        // at least those; ￥1.0 shows only after dragging up loads more.
        await(() -> shows(records, "￥12.0") && shows(records, "￥3.0"));
        drag(list, 250, 5);
        // The count is taken as the adapter reports it once the second page has been added.
        await(() -> list.getAdapter().getItemCount() == 14);
        list.scrollToPosition(13);
        await(() -> shows(records, "￥1.0"));
        assertFalse(shows(records, "￥99.0"));
    }

    // ---- vouchers ----

    @Test
    public void vouchersShowUnusedUsedAndExpiredWithTheirCountsOnTheTabs() {
        // Two unused vouchers, one used and one whose end passed in 2020, so the tabs count 2, 1
        // and 1.
        String id = member("0.00", true);
        row("vouchers", "memberId", id, "code", "U1-" + id, "money", "100.00", "start", "2024.01.01", "end", "2099.12.31", "used", "0");
        row("vouchers", "memberId", id, "code", "U2-" + id, "money", "100.00", "start", "2024.01.01", "end", "2099.12.31", "used", "0");
        row("vouchers", "memberId", id, "code", "S1-" + id, "money", "100.00", "start", "2024.01.01", "end", "2099.12.31", "used", "1");
        row("vouchers", "memberId", id, "code", "E1-" + id, "money", "100.00", "start", "2019.01.01", "end", "2020.12.31", "used", "0");
        MyWalletActivity wallet = open(MyWalletActivity.class);
        tap(wallet.findViewById(R.id.my_wallet_daijinquan_tv));
        BalanceListActivity vouchers = open(BalanceListActivity.class, next(wallet));
        await(() -> text(vouchers, R.id.balance_list_txt_no_use).equals("未使用（2）") && shows(vouchers, "U1-" + id) && shows(vouchers, "S1-" + id));
        assertEquals(Arrays.asList("已使用（1）", "已过期（1）"), Arrays.asList(text(vouchers, R.id.balance_list_txt_use), text(vouchers, R.id.balance_list_txt_fail)));
        tap(vouchers.findViewById(R.id.balance_list_txt_fail));
        await(() -> shows(vouchers, "E1-" + id));

        // a voucher given meanwhile: pulling the unused list down shows it, and its tab counts it
        row("vouchers", "memberId", id, "code", "U3-" + id, "money", "100.00", "start", "2024.01.01", "end", "2099.12.31", "used", "0");
        tap(vouchers.findViewById(R.id.balance_list_txt_no_use));
        // An always-true condition runs a single round of idling with the clock moving, so the tab
        // switch is laid out before the drag.
        await(() -> true);
        // Child 0 of the view pager is taken as the unused tab's page; dragging down from 5 to 450
        // pulls it to refresh.
        drag(((ViewGroup) vouchers.findViewById(R.id.balance_list_viewpager)).getChildAt(0).findViewById(R.id.balance_list_lrv), 5, 450);
        await(() -> shows(vouchers, "U3-" + id));
        // The tab's count follows the refresh.
        await(() -> text(vouchers, R.id.balance_list_txt_no_use).equals("未使用（3）"));
    }

    @Test
    public void aVoucherUsedMeanwhileLeavesTheUnusedListOnRefresh() {
        // One unused voucher, shown, then marked used in the row the store returned.
        String id = member("0.00", true);
        JSONObject voucher = row("vouchers", "memberId", id, "code", "U1-" + id, "money", "100.00", "start", "2024.01.01", "end", "2099.12.31", "used", "0");
        MyWalletActivity wallet = open(MyWalletActivity.class);
        tap(wallet.findViewById(R.id.my_wallet_daijinquan_tv));
        BalanceListActivity vouchers = open(BalanceListActivity.class, next(wallet));
        await(() -> shows(vouchers, "U1-" + id));

        voucher.put("used", "1");
        drag(((ViewGroup) vouchers.findViewById(R.id.balance_list_viewpager)).getChildAt(0).findViewById(R.id.balance_list_lrv), 5, 450);
        Stub.settle();
        await(() -> true);
        // After the pull to refresh, the unused list no longer shows it.
        assertFalse(shows(vouchers, "U1-" + id));
    }

    // ---- rewards and share red packets ----

    @Test
    public void redPacketRewardPageShowsItsTotalsAndTheTaskAndLeaderLists() {
        // Two task rewards and one leader reward: 30 + 20 + 50 = 100, three in all, two tasks and
        // one leader.
        String id = member("0.00", true);
        row("rewards", "memberId", id, "kind", "task", "name", "转发任务", "money", "30.00", "info", "完成任务", "time", "2024-05-01 10:00");
        row("rewards", "memberId", id, "kind", "task", "name", "推荐任务", "money", "20.00", "info", "完成任务", "time", "2024-05-02 10:00");
        row("rewards", "memberId", id, "kind", "leader", "name", "领导奖励", "money", "50.00", "info", "团队业绩", "time", "2024-05-03 10:00");
        AgencyGeneralizeActivity agency = open(AgencyGeneralizeActivity.class);
        agency.findViewById(R.id.red_packet_iv).performClick();
        RedPacketRewardActivity reward = open(RedPacketRewardActivity.class, next(agency));
        await(() -> text(reward, R.id.red_packet_reward_tv).equals("100.0") && shows(reward, "推荐任务") && shows(reward, "领导奖励"));
        assertEquals(Arrays.asList("3", "有奖任务 2", "领导奖 1", "100.0"), Arrays.asList(text(reward, R.id.red_packet_count_tv),
                text(reward, R.id.mission_tv), text(reward, R.id.leader_reward_tv), text(reward, R.id.money_tv)));
    }

    @Test
    public void shareRedPacketIncomeIsShownByDateRangeAndWithdrawnToTheBalance() {
        // Share income of 10.70 on 2024-03-05 and 1.50 on 2024-04-01, together 12.20; a balance of
        // 1.00 to grow.
        String id = member("1.00", true);
        row("shareIncomes", "memberId", id, "name", "李华", "url", "", "money", "10.70", "dateTime", "2024-03-05 09:00", "shown", "0");
        row("shareIncomes", "memberId", id, "name", "王芳", "url", "", "money", "1.50", "dateTime", "2024-04-01 09:00", "shown", "0");
        MainActivity main = open(MainActivity.class);
        Stub.settle();
        // The main screen opens with a dialog showing the new income; tapping its picture opens
        // the income list.
        dialog().findViewById(R.id.image_show_dialog_iv).performClick();
        ShareRedMainListActivity income = open(ShareRedMainListActivity.class, next(main));
        assertTrue(shows(income, "李华") && shows(income, "￥12.20"));
        tap(income.findViewById(R.id.title_right_tv));

        ShareRedActivity share = open(ShareRedActivity.class, next(income));
        await(() -> text(share, R.id.share_red_txt_money).equals("￥12.2") && shows(share, "王芳"));
        pickDay(share.findViewById(R.id.share_red_start_time_tv), LocalDate.of(2024, 3, 1));
        pickDay(share.findViewById(R.id.share_red_end_time_tv), LocalDate.of(2024, 3, 31));
        tap(share.findViewById(R.id.share_red_search_tv));
        // Limited to March, the total is only the 10.70 of the first row.
        await(() -> text(share, R.id.share_red_txt_all_money).equals("￥10.7") && !shows(share, "王芳"));
        assertTrue(shows(share, "李华"));

        tap(share.findViewById(R.id.share_red_btn_zhuanzhang));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        type(popup, R.id.dialog_zhuangzhang_edt_money, "5.5");
        popup.findViewById(R.id.dialog_zhuangzhang_txt_commit).performClick();
        await(() -> text(share, R.id.share_red_txt_money).equals("￥6.7"));
        assertEquals("转账成功", toast());
        // Moving 5.5 leaves 12.2 − 5.5 = 6.7 of income and raises the balance from 1.00 to 6.50.
        assertEquals("6.50", memberRow(id).getString("balance"));
    }

    // ---- the frozen account ----

    @Test
    public void frozenAccountShowsTheFrozenBalanceTheSupremoIncomeAndThreeLists() {
        // Three frozen bags of 10 + 5 + 15 = 30.00, each of another kind, and a supremo income of
        // 88.00 set on the member.
        String id = member("0.00", true);
        memberRow(id).put("ceoIncome", "88.00");
        String[][] frozen = {{"resale", "冻结单卖", "10.00"}, {"resaleIncome", "冻结收益", "5.00"}, {"proxyIncome", "冻结代理", "15.00"}};
        for (String[] f : frozen) {
            row("walletRedBags", "memberId", id, "kind", f[0], "frozen", "1", "name", f[1], "money", f[2], "info", "冻结中", "time", "2024-05-12 12:00");
        }
        MyWalletActivity wallet = open(MyWalletActivity.class);
        assertEquals("冻结账户", text(wallet, R.id.my_wallet_block_account_tv));
        tap(wallet.findViewById(R.id.my_wallet_block_account_tv));
        BlockAccountActivity block = open(BlockAccountActivity.class, next(wallet));
        await(() -> text(block, R.id.account_balance_yuan_tv).equals("30.00") && shows(block, "冻结单卖") && shows(block, "冻结收益"));
        assertEquals("88.00", text(block, R.id.supremo_income_yuan_tv));
        assertEquals(View.VISIBLE, block.findViewById(R.id.supremo_income_yuan_ll).getVisibility());
        tap(block.findViewById(R.id.block_account_agency_income_tv));
        await(() -> shows(block, "冻结代理"));

        tap(block.findViewById(R.id.title_right_tv));
        // The rule screen may start only after an answer from the server, so the test waits for an
        // intent to appear before taking it.
        await(() -> shadowOf(block).peekNextStartedActivity() != null);
        Intent toRule = next(block);
        assertEquals(CommonWebActivity.class.getName(), toRule.getComponent().getClassName());
        // The link opened is the "unfreeze" text held in the store's "texts" object.
        assertEquals(store().object("texts").getString("unfreeze"), toRule.getStringExtra("url"));
    }
}
