/*
 * Robolectric tests drive the agency screens against an in-process stub server whose store is
 * shared by every test in the run, so each test seeds its own members and agency orders through
 * member, sale and team and then logs in with Stub. A test builds an activity, waits with
 * Stub.idleUntil or Stub.settle for the screen to load from the server, and then asserts the text
 * shown, the next started intent, or a result intent. The list helpers (row, column, page) force a
 * full layout before reading rows, and tap waits out the app's click debounce. The @Before method
 * turns the ButterKnife click flag back on, and the @After method runs the last frame and closes
 * screens, so one test's leftovers do not reach the next.
 */
package com.lc.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.ui.activity.AgencyChooseCityActivity;
import com.lc.card.ui.activity.AgencyChooseFirmActivity;
import com.lc.card.ui.activity.AgencyDetailsActivity;
import com.lc.card.ui.activity.AgencyGeneralizeActivity;
import com.lc.card.ui.activity.AgencyListActivity;
import com.lc.card.ui.activity.AllianceMissionActivity;
import com.lc.card.ui.activity.ChoosePayTypeActivity;
import com.lc.card.ui.activity.ChooseProvinceActivity;
import com.lc.card.ui.activity.ClientActivity;
import com.lc.card.ui.activity.DataReportChooseCityActivity;
import com.lc.card.ui.activity.DataReportFormActivity;
import com.lc.card.ui.activity.MainActivity;
import com.lc.card.ui.activity.MyPerformanceActivity;
import com.lc.card.ui.activity.MyWalletActivity;
import com.lc.card.ui.activity.TeamRankActivity;
import com.lc.card.ui.activity.TheLatestOrderActivity;
import com.lc.card.ui.activity.TradingNewActivity;
import com.lc.card.ui.activity.TransferAccountsActivity;
import com.lc.card.ui.fragment.ClientFragment;
import com.lc.card.ui.fragment.MyPerformanceListFragment;
import com.lc.card.ui.fragment.TeamRankFragment;
import com.lc.card.ui.fragment.TheLatestOrderFragment;
import com.lc.card.view.wheel.WheelView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stub.server.Store;
import stub.server.StubServer;
import stub.server.WalletEndpoints;

/** The agency business: its home, performance, agencies, clients, pickers, data report, team ranks, latest orders. */
@RunWith(RobolectricTestRunner.class)
public class AgencyJobsTest {

    /**
     * Formats "now" relative sale times in the same "yyyy-MM-dd HH:mm" shape as the literal times
     * the tests insert, so the server can place them in today or yesterday.
     */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /**
     * Reads the store afresh on each call; rows inserted here outlive the test, which is why every
     * test creates new members instead of reusing fixed ids.
     */
    private static Store store() {
        return Stub.server().store();
    }

    /** A new member of its own (tests share the store) living in the city (1 北京, 2 上海). */
    private static JSONObject member(String name, String cityId) {
        // The true argument makes fastjson keep keys in insertion order.
        JSONObject m = new JSONObject(true);
        m.put("memberName", name);
        m.put("memberFile", "");
        m.put("identity", 2);
        m.put("provinceId", cityId);
        m.put("cityId", cityId);
        store().insert("members", m);
        // The phone is set after insert because it is built from the id that insert puts into m.
        // "%08d" zero-pads to eight digits, so id 42 gives "13500000042", an 11-digit number
        // unique per member.
        m.put("phone", "135" + String.format("%08d", m.getIntValue("id")));
        return m;
    }

    /** A sale of the earner: to a member (person) or to a named buyer of a city. */
    private static void sale(JSONObject earner, String kind, JSONObject person, String buyer, String cityId,
                             String money, boolean paid, String time) {
        // personId is empty for a sale to a named buyer. Province and city both get the one
        // cityId, and status and payType are fixed, so only kind, money, paid and time vary
        // between sales.
        JSONObject o = new JSONObject(true);
        o.put("memberId", earner.getString("id"));
        o.put("personId", person == null ? "" : person.getString("id"));
        o.put("name", buyer);
        o.put("file", "");
        o.put("provinceId", cityId);
        o.put("cityId", cityId);
        o.put("kind", kind);
        o.put("money", money);
        // The flag is stored as the string "1" or "0"; the screens under test leave unpaid sales
        // out of earnings and paid lists.
        o.put("paid", paid ? "1" : "0");
        o.put("status", "1");
        o.put("payType", "2");
        o.put("time", time);
        store().insert("agencyOrders", o);
    }

    /**
     * A logged-in agent A with agency B (上海) under it: A sold B the agency yesterday (1000) and a card today to
     * 甲客户 (北京, paid) and to 乙客户 (unpaid); B sold cards to 丙客户 and 丁客户 (上海) long ago.
     */
    private static JSONObject[] team() {
        // The totals asserted later follow from these rows: A's paid sales are 1000 + 100 = 1100
        // (乙客户's 100 is unpaid), B's are 100 + 100 = 200, and the team together is 1300.
        JSONObject a = member("代理张", "1");
        JSONObject b = member("代理李", "2");
        // Takes the clock once, so "yesterday" and "today" below come from the same instant.
        LocalDateTime now = LocalDateTime.now();
        sale(a, "proxy", b, "", "", "1000.00", true, now.minusDays(1).format(TIME));
        sale(a, "resale", null, "甲客户", "1", "100.00", true, now.format(TIME));
        sale(a, "resale", null, "乙客户", "1", "100.00", false, now.format(TIME));
        sale(b, "resale", null, "丙客户", "2", "100.00", true, "2024-01-05 10:00");
        sale(b, "resale", null, "丁客户", "2", "100.00", true, "2024-01-06 10:00");
        // Logs in as A last, after all rows exist, so screens opened next load A's view of the
        // team.
        Stub.loginAs(a.getString("id"));
        return new JSONObject[]{a, b};
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible, so its
     * views and the first server calls are in place when the controller returns.
     */
    private static <T extends Activity> ActivityController<T> build(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static <T extends Activity> T open(Class<T> type, String id) {
        // Always puts an "id" extra, which holds null when the caller passes null; screens that
        // read the id then get null.
        return build(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id)).get();
    }

    /** The next screen started (the main screen's permission requests left aside). */
    private static Intent next(Activity a) {
        // Each getNextStartedActivity call removes one intent from the shadow's queue, so a test
        // can check successive screens one after another, and null means nothing more was started.
        Intent i = shadowOf(a).getNextStartedActivity();
        // Skips permission-request intents; without this, a test that checks the main screen's
        // next intent would get the permission request instead of the screen it opened.
        while (i != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(i.getAction())) {
            i = shadowOf(a).getNextStartedActivity();
        }
        return i;
    }

    private static String text(Activity a, int id) {
        // Returns the text untrimmed, unlike the View overload below, so asserted values must
        // match the activity's label exactly.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        // Trims the text, so padding spaces in row layouts do not break comparisons.
        return ((TextView) v.findViewById(id)).getText().toString().trim();
    }

    /** Clicks as a user does, after the app's guards against quick repeated taps (500 ms, one frame). */
    private static void tap(View v) {
        try {
            // Sleeps in real time (510 ms > 500 ms) because the guard measures elapsed time; every
            // tap therefore costs about half a second of test run time.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Runs the pending main-looper frame, in which the ButterKnife listener turns clicks back
        // on, before clicking.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    private static List<String> texts(View v) {
        // Walks the tree depth first, adding a view's own text before its children's; EditText
        // counts too, since it is a TextView.
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    /** The row of the list (laid out in full) that shows the text, or null. */
    private static View row(RecyclerView list, String text) {
        // A null list gives null rather than throwing, so idleUntil can poll before the page's
        // fragment has a view.
        if (list == null) {
            return null;
        }
        // Measures and lays out at 20000 by 20000 pixels so the RecyclerView binds as many rows as
        // fit, not only those on a real screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 20000, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches a whole trimmed text exactly: "买家1" does not match a row showing "买家12".
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The texts of the list's rows holding the view id, in order. */
    private static List<String> column(RecyclerView list, int id) {
        // Called only for its layout side effect; the returned row is ignored, so the empty search
        // text does no harm. The list must not be null here.
        row(list, "");
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            // Rows without the id, such as the wrapper items an LRecyclerView adds around the
            // data, are skipped, so the size counts data rows only. Texts are not trimmed.
            if (t != null) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    /** The list of the pager page (fragment of the type with that position argument). */
    private static RecyclerView page(FragmentActivity a, Class<? extends Fragment> type, int pos, int listId) {
        // Pager pages are told apart by their position argument, not by the order the fragment
        // manager keeps them in.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null
                    && pos == f.getArguments().getInt(type == MyPerformanceListFragment.class ? "POSITION" : "pos")) {
                return f.getView().findViewById(listId);
            }
        }
        return null;
    }

    /** Picks a date in the popup of the label: today, or with lastYear the first of January a year ago. */
    private static void pickDate(Activity a, int labelId, boolean lastYear) {
        // Goes through tap, so the debounce guard has cleared before the label opens its popup.
        tap(a.findViewById(labelId));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (lastYear) {
            ((WheelView) popup.getContentView().findViewById(R.id.time_year)).setCurrentItem(Calendar.getInstance().get(Calendar.YEAR) - 1 - 1988);
        }
        // Clicks commit directly rather than with tap, since the popup has just opened and no
        // waiting is needed.
        popup.getContentView().findViewById(R.id.time_picker_txt_commit).performClick();
    }

    /**
     * ButterKnife's bound clicks turn themselves back on in the frame after a click; a test that ends right after one
     * leaves them off for the next (Robolectric drops the pending frame between tests).
     */
    @Before
    public void clicksOn() throws ReflectiveOperationException {
        // "enabled" is a static field, which is why setBoolean takes a null receiver.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void lastFrame() {
        // Runs the frame left by the test's last click, then closes all screens, so neither a
        // pending callback nor an open activity reaches the next test.
        shadowOf(Looper.getMainLooper()).idle();
        Stub.closeScreens();
    }

    @Test
    public void agencyHomeFromTheMainScreenOpensItsEntries() {
        // Logs in as member "1" of the seeded data, whose name is asserted on the home screen
        // below.
        Stub.loginAs("1");
        MainActivity main = build(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).get();
        tap(main.findViewById(R.id.main_popular_ll));
        Intent toHome = next(main);
        assertEquals(AgencyGeneralizeActivity.class.getName(), toHome.getComponent().getClassName());

        AgencyGeneralizeActivity home = build(AgencyGeneralizeActivity.class, toHome).get();
        Stub.settle();
        assertEquals("张明", text(home, R.id.main_user_name_tv));
        // Clicked directly, not with tap, yet the check still expects MyPerformanceActivity to
        // start.
        home.findViewById(R.id.performance_view).performClick();
        assertEquals(MyPerformanceActivity.class.getName(), next(home).getComponent().getClassName());
        tap(home.findViewById(R.id.right_iv));
        // Tapping the right arrow must bring the left arrow into view.
        assertEquals(View.VISIBLE, home.findViewById(R.id.left_iv).getVisibility());
        tap(home.findViewById(R.id.alliance_mission_ll));
        assertEquals(AllianceMissionActivity.class.getName(), next(home).getComponent().getClassName());
        tap(home.findViewById(R.id.trading_news_ll));
        assertEquals(TradingNewActivity.class.getName(), next(home).getComponent().getClassName());

        // the agency group: plain members are refused; an agent enters the group the contact circle names
        BaseApplication.basePreferences.setIdentity(0);
        // With identity 0 the entry shows a refusal toast, and the null check below makes sure
        // nothing was started.
        tap(home.findViewById(R.id.agency_group_ll));
        assertEquals("您还没有该权限！", ShadowToast.getTextOfLatestToast());
        assertNull(next(home));
        BaseApplication.basePreferences.setIdentity(3);
        tap(home.findViewById(R.id.agency_group_ll));
        Intent chat = next(home);
        // With identity 3 the app starts a chat whose URI names group g1 as targetId and whose
        // path ends in "/group".
        assertEquals("g1", chat.getData().getQueryParameter("targetId"));
        assertTrue(chat.getData().getPath().endsWith("/group"));
    }

    @Test
    public void myPerformanceOpensAnAccountWhichCountsOncePaid() {
        JSONObject agent = member("开户代理", "1");
        // performanceRemain is set on the member after insert; the screen is expected to show it
        // as the double "66.0", not "66.00".
        agent.put("performanceRemain", "66.00");
        Stub.loginAs(agent.getString("id"));
        ActivityController<MyPerformanceActivity> c = build(MyPerformanceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyPerformanceActivity.class));
        MyPerformanceActivity a = c.get();
        Stub.idleUntil(() -> text(a, R.id.money_tv).equals("66.0"));
        assertEquals("0", text(a, R.id.client_count_tv));

        a.findViewById(R.id.my_performance_agency_create_a_account_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText number = dialog.findViewById(R.id.set_note_dialog_content_edt);
        number.setText("12345");
        dialog.findViewById(R.id.confirm_tv).performClick();
        // A five-digit number is refused with a toast and leaves the dialog open, so the same
        // EditText is reused below.
        assertEquals("电话号码位数不正确", ShadowToast.getTextOfLatestToast());
        // Takes the store's next id for the number, so it belongs to no existing member and
        // differs between runs against the same store.
        String phone = "136" + String.format("%08d", Integer.parseInt(store().nextId()));
        number.setText(phone);
        dialog.findViewById(R.id.confirm_tv).performClick();
        // Waits until the dialog closes, which happens once the server has answered the order
        // request.
        Stub.idleUntil(() -> !dialog.isShowing());
        assertEquals("订单已生成", ShadowToast.getTextOfLatestToast());
        JSONObject order = store().find("payOrders", "phoneNum", phone);
        // A fresh order is unpaid and belongs to the logged-in agent; the counts stay at zero
        // until it is paid.
        assertEquals("0", order.getString("paid"));
        assertEquals(agent.getString("id"), order.getString("memberId"));

        // the WeChat payment goes through; back on the screen the sale counts
        WalletEndpoints.markPaid(store(), order.getString("orderNo"));
        // Pausing and resuming makes the screen reload from the server, which now sees the paid
        // order.
        c.pause().resume();
        // One paid account of 100 gives total 100, one sale overall, one single sale, no agency
        // sales, and one client. The new member records the agent in openedBy.
        Stub.idleUntil(() -> text(a, R.id.my_performance_total_earning_yuan_tv).equals("100"));
        assertEquals("1", text(a, R.id.my_performance_all_count_tv));
        assertEquals("1", text(a, R.id.my_performance_single_sell_count_tv));
        assertEquals("0", text(a, R.id.my_performance_agency_count_tv));
        assertEquals("1", text(a, R.id.client_count_tv));
        assertEquals(agent.getString("id"), store().find("members", "phone", phone).getString("openedBy"));
        LRecyclerView all = (LRecyclerView) page(a, MyPerformanceListFragment.class, 0, R.id.my_performance_list_rv);
        // Page 0 loaded before the payment, so it is refreshed by hand before its row can show the
        // new phone.
        all.forceToRefresh();
        Stub.idleUntil(() -> row(all, phone) != null);
        assertTrue(texts(row(all, phone)).contains("￥100.00"));

        a.findViewById(R.id.data_report_card_zhuan_ll).performClick();
        Intent transfer = next(a);
        assertEquals(TransferAccountsActivity.class.getName(), transfer.getComponent().getClassName());
        // From this screen the transfer intent carries the remaining performance money and flag
        // "2", where the data report sends flag "1".
        assertEquals("66.0", transfer.getStringExtra("money"));
        assertEquals("2", transfer.getStringExtra("flag"));
    }

    @Test
    public void accountOpenedOnThePayScreenWithAVoucherShowsAsVoucherSale() {
        JSONObject agent = member("券开户代理", "1");
        // The voucher code is built from the agent's id, so each run's code is unique in the
        // shared store.
        String code = "AG" + agent.getString("id");
        JSONObject voucher = new JSONObject(true);
        voucher.put("memberId", agent.getString("id"));
        voucher.put("code", code);
        voucher.put("money", "100.00");
        voucher.put("start", "2024.01.01");
        voucher.put("end", "2099.12.31");
        voucher.put("used", "0");
        store().insert("vouchers", voucher);
        Stub.loginAs(agent.getString("id"));
        // Sets identity 2 before the wallet opens.
        BaseApplication.basePreferences.setIdentity(2);
        MyWalletActivity wallet = open(MyWalletActivity.class, null);
        wallet.findViewById(R.id.my_wallet_recharge_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String phone = "136" + String.format("%08d", Integer.parseInt(store().nextId()));
        ((EditText) dialog.findViewById(R.id.set_note_dialog_content_edt)).setText(phone);
        dialog.findViewById(R.id.confirm_tv).performClick();
        // The pay screen is built from the intent the recharge dialog started, so it receives the
        // phone and order details that dialog sent.
        ChoosePayTypeActivity pay = build(ChoosePayTypeActivity.class, next(wallet)).get();
        Stub.settle();
        ((EditText) pay.findViewById(R.id.balance_pay_daijinquan_bianma_ev)).setText(code);
        tap(pay.findViewById(R.id.pay_tv));
        Stub.idleUntil(() -> {
            // Advances the looper clock 20 ms on each poll so the pay screen's delayed steps run
            // and it can finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return pay.isFinishing();
        });
        // The voucher counts as used once the pay screen has finished.
        assertEquals("1", voucher.getString("used"));

        MyPerformanceActivity mine = open(MyPerformanceActivity.class, null);
        // Page 1 lists retail sales; the voucher-paid account is expected there with its state
        // ending in "(代金券)".
        Stub.idleUntil(() -> row(page(mine, MyPerformanceListFragment.class, 1, R.id.my_performance_list_rv), phone) != null);
        View sale = row(page(mine, MyPerformanceListFragment.class, 1, R.id.my_performance_list_rv), phone);
        assertTrue(text(sale, R.id.my_performance_state_tv).endsWith("(代金券)"));
        assertEquals("代金券支付", text(sale, R.id.my_performance_info_addition_tv));
    }

    @Test
    public void openingAnAccountAlreadyOpenedIsRefusedAndTheDialogStays() {
        JSONObject agent = member("开户代理二", "1");
        Stub.loginAs(agent.getString("id"));
        MyPerformanceActivity a = open(MyPerformanceActivity.class, null);
        a.findViewById(R.id.my_performance_agency_create_a_account_tv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.set_note_dialog_content_edt)).setText("13800000002");
        // Counts the orders before the click so the check below shows that the refusal created no
        // order.
        int orders = store().table("payOrders").size();
        dialog.findViewById(R.id.confirm_tv).performClick();
        Stub.settle();
        // After a refusal the dialog stays open for another number.
        assertTrue(dialog.isShowing());
        assertEquals(orders, store().table("payOrders").size());
    }

    @Test
    public void performanceListPagesByTen() {
        JSONObject agent = member("多单代理", "1");
        for (int i = 1; i <= 12; i++) {
            // Twelve paid resales on successive days, so their order by time is known: 买家12 is the
            // newest.
            sale(agent, "resale", null, "买家" + i, "1", "100.00", true, String.format("2024-02-%02d 10:00", i));
        }
        Stub.loginAs(agent.getString("id"));
        MyPerformanceActivity a = open(MyPerformanceActivity.class, null);
        Stub.idleUntil(() -> row(page(a, MyPerformanceListFragment.class, 1, R.id.my_performance_list_rv), "买家12") != null);
        LRecyclerView retail = (LRecyclerView) page(a, MyPerformanceListFragment.class, 1, R.id.my_performance_list_rv);
        // The first load brings ten rows, the newest first, so 买家12 through 买家3 are shown and 买家2
        // is not.
        assertEquals(10, column(retail, R.id.my_performance_name_tv).size());
        assertNull(row(retail, "买家2"));
        // Scrolling to the last adapter item makes the list load its next page.
        retail.scrollToPosition(retail.getAdapter().getItemCount() - 1);
        // Twelve data rows plus the two items the adapter wraps around them give 14.
        Stub.idleUntil(() -> retail.getAdapter().getItemCount() == 12 + 2);
        assertEquals(12, column(retail, R.id.my_performance_name_tv).size());
        // Waits for the sell count as well, since it comes from a separate answer.
        Stub.idleUntil(() -> text(a, R.id.my_performance_single_sell_count_tv).equals("12"));
        assertEquals("12", text(a, R.id.my_performance_single_sell_count_tv));
    }

    @Test
    public void agenciesTheirDetailsAndTheClientsByPayment() {
        JSONObject[] t = team();
        MyPerformanceActivity mine = open(MyPerformanceActivity.class, null);
        // A has one agency under it (B) and two clients (甲 and 乙, paid or not).
        Stub.idleUntil(() -> text(mine, R.id.agency_count_tv).equals("1"));
        assertEquals("2", text(mine, R.id.client_count_tv));

        mine.findViewById(R.id.agency_count_ll).performClick();
        AgencyListActivity agencies = build(AgencyListActivity.class, next(mine)).get();
        RecyclerView list = agencies.findViewById(R.id.agency_list_lrv);
        Stub.idleUntil(() -> row(list, "代理李") != null);
        // B's row shows B's own paid sales, 100 + 100 = 200, with no agency sales and two retail
        // sales; the regex allows any spacing.
        assertTrue(texts(row(list, "代理李")).contains("￥200.00"));
        assertTrue(text(row(list, "代理李"), R.id.agency_result_tv).matches("代理\\s+0\\s+零售\\s+2"));
        row(list, "代理李").performClick();
        Intent toDetails = next(agencies);
        // Clicking an agency passes that agency's id, not the logged-in member's.
        assertEquals(t[1].getString("id"), toDetails.getStringExtra("id"));

        AgencyDetailsActivity details = build(AgencyDetailsActivity.class, toDetails).get();
        Stub.idleUntil(() -> text(details, R.id.agency_details_name_tv).equals("代理李"));
        // B's details repeat B's figures: 200 earned, two clients, no agencies.
        assertEquals("200", text(details, R.id.agency_details_total_earning_yuan_tv));
        assertEquals("2", text(details, R.id.client_count_tv));
        assertEquals("0", text(details, R.id.agency_count_tv));
        Stub.idleUntil(() -> row(page(details, MyPerformanceListFragment.class, 0, R.id.my_performance_list_rv), "丙客户") != null);
        tap(details.findViewById(R.id.client_count_ll));
        // The client count opens B's clients, passing B's id.
        assertEquals(t[1].getString("id"), next(details).getStringExtra("id"));
        // one level deeper the counts open nothing more
        AgencyDetailsActivity deeper = build(AgencyDetailsActivity.class, new Intent(toDetails).putExtra("step", 1)).get();
        assertFalse(deeper.findViewById(R.id.agency_count_ll).isClickable());

        mine.findViewById(R.id.client_count_ll).performClick();
        ClientActivity clients = build(ClientActivity.class, next(mine)).get();
        // Waits for the all-clients page (position 2) and then settles, so the paid and unpaid
        // pages have loaded too.
        Stub.idleUntil(() -> row(page(clients, ClientFragment.class, 2, R.id.client_rv), "乙客户") != null);
        Stub.settle();
        // Page 0 holds paid clients, page 1 unpaid ones, and page 2 both.
        assertEquals(List.of("甲客户"), column(page(clients, ClientFragment.class, 0, R.id.client_rv), R.id.client_name_tv));
        assertEquals(List.of("乙客户"), column(page(clients, ClientFragment.class, 1, R.id.client_rv), R.id.client_name_tv));
        assertEquals(2, column(page(clients, ClientFragment.class, 2, R.id.client_rv), R.id.client_name_tv).size());
        assertTrue(text(row(page(clients, ClientFragment.class, 0, R.id.client_rv), "甲客户"), R.id.client_status_tv).matches("购买了1\\s*张联盟名片"));
    }

    @Test
    public void clientStatusShowsTheInfosOwnWords() {
        JSONObject agent = member("升级代理", "1");
        Stub.loginAs(agent.getString("id"));
        // the stand-in lists card sales only; this answer lists a client who became an agency
        Stub.server().on("member/getPaidResaleInfo.action", r -> {
            JSONObject client = new JSONObject(true);
            client.put("name", "乙客户");
            client.put("file", "");
            client.put("info", "升级成为了代理商");
            client.put("money", "1000.00");
            client.put("time", "2024-01-05 10:00");
            JSONObject o = StubServer.answer(true, "");
            o.put("data", List.of(client));
            return o;
        });
        try {
            ClientActivity clients = open(ClientActivity.class, agent.getString("id"));
            Stub.idleUntil(() -> row(page(clients, ClientFragment.class, 2, R.id.client_rv), "乙客户") != null);
            // The status must show the answer's info text as given (the regex allows a line break
            // or spaces inside it).
            assertTrue(text(row(page(clients, ClientFragment.class, 2, R.id.client_rv), "乙客户"), R.id.client_status_tv).matches("升级成为\\s*了代理商"));
        } finally {
            // Settles pending calls before stopping the server, even when the assertion fails, so
            // the server carrying this answer is stopped before the next test.
            Stub.settle();
            Stub.stopServer();
        }
    }

    @Test
    public void pickersReturnTheProvinceCityOrRegionPicked() {
        AgencyChooseCityActivity city = open(AgencyChooseCityActivity.class, null);
        RecyclerView provinces = city.findViewById(R.id.left_choose_province_rv);
        Stub.idleUntil(() -> row(provinces, "上海") != null);
        // The city picker needs a province picked first; picking the city then finishes the screen
        // with the ids of both.
        row(provinces, "上海").performClick();
        RecyclerView cities = city.findViewById(R.id.right_choose_city_rv);
        Stub.idleUntil(() -> row(cities, "上海") != null);
        row(cities, "上海").performClick();
        assertTrue(city.isFinishing());
        Intent picked = shadowOf(city).getResultIntent();
        assertEquals("2", picked.getStringExtra("cityId"));
        assertEquals("上海", picked.getStringExtra("province_name"));
        assertEquals("2", picked.getStringExtra("provinceId"));

        ChooseProvinceActivity province = open(ChooseProvinceActivity.class, null);
        RecyclerView list = province.findViewById(R.id.province_rv);
        Stub.idleUntil(() -> row(list, "北京") != null);
        // The province picker finishes with RESULT_OK as soon as a province row is clicked.
        row(list, "北京").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(province).getResultCode());
        assertEquals("1", shadowOf(province).getResultIntent().getStringExtra("provinceId"));

        AgencyChooseFirmActivity firm = open(AgencyChooseFirmActivity.class, null);
        RecyclerView regions = firm.findViewById(R.id.left_choose_province_rv);
        Stub.idleUntil(() -> row(regions, "广东") != null);
        // The firm picker returns on one click of a region in its left list.
        row(regions, "广东").performClick();
        assertEquals("3", shadowOf(firm).getResultIntent().getStringExtra("provinceId"));
        assertEquals("广东", shadowOf(firm).getResultIntent().getStringExtra("province_name"));
    }

    @Test
    public void reportRegionPickerOffersTheTeamsRegionsAndNeedsAProvince() {
        JSONObject agency = team()[1];
        // Opened for agency B, whose sales are in 上海 only, so 北京 must not be offered.
        DataReportChooseCityActivity picker = open(DataReportChooseCityActivity.class, agency.getString("id"));
        RecyclerView provinces = picker.findViewById(R.id.left_choose_province_rv);
        Stub.idleUntil(() -> row(provinces, "上海") != null);
        assertNull(row(provinces, "北京"));
        // Confirming before any province is picked gives a toast instead of a result.
        tap(picker.findViewById(R.id.title_right_tv));
        assertEquals("至少选择一个省", ShadowToast.getTextOfLatestToast());
        row(provinces, "上海").performClick();
        RecyclerView cities = picker.findViewById(R.id.right_choose_city_rv);
        Stub.idleUntil(() -> row(cities, "上海") != null);
        row(cities, "上海").performClick();
        Intent picked = shadowOf(picker).getResultIntent();
        assertEquals("2", picked.getStringExtra("cityId"));
        assertEquals("上海", picked.getStringExtra("provinceName"));
    }

    @Test
    public void dataReportOfOneselfAndOfAnAgencyUnderIt() {
        JSONObject[] t = team();
        // reportRemain is set on A's member after the team is seeded; the report shows it as
        // "45.0".
        t[0].put("reportRemain", "45.00");
        // nothing in the app opens it: the host opens it from its manifest entry, with no id
        DataReportFormActivity own = build(DataReportFormActivity.class, new Intent(RuntimeEnvironment.getApplication(), DataReportFormActivity.class)).get();
        // A's own figures: history 1100 (paid 1000 + 100), today 100, yesterday 1000; the
        // operational total 1300 adds B's 200; one agency was added yesterday and one paying user
        // today.
        Stub.idleUntil(() -> text(own, R.id.data_report_history_earning_tv).equals("1100.0"));
        assertEquals("45.0", text(own, R.id.data_report_money_tv));
        assertEquals(View.VISIBLE, own.findViewById(R.id.data_report_card_zhuan_ll_bg).getVisibility());
        assertEquals("100.0", text(own, R.id.data_report_today_earning_tv));
        assertEquals("1000.0", text(own, R.id.data_report_yesterday_earning_tv));
        assertEquals("1300", text(own, R.id.data_report_operational_history_earning_tv));
        assertEquals("1", text(own, R.id.data_report_yesterday_new_increase_agency_tv));
        assertEquals("1", text(own, R.id.data_report_today_new_increase_user_tv));

        own.findViewById(R.id.data_report_card_zhuan_ll).performClick();
        Intent transfer = next(own);
        assertEquals("45.0", transfer.getStringExtra("money"));
        // The data report's transfer passes flag "1" and the report money.
        assertEquals("1", transfer.getStringExtra("flag"));
        tap(own.findViewById(R.id.data_report_group_rank_tv));
        assertEquals(TeamRankActivity.class.getName(), next(own).getComponent().getClassName());
        tap(own.findViewById(R.id.data_report_newest_order_tv));
        assertEquals(TheLatestOrderActivity.class.getName(), next(own).getComponent().getClassName());

        RecyclerView under = own.findViewById(R.id.data_report_rv);
        Stub.idleUntil(() -> row(under, "代理李") != null);
        row(under, "代理李").performClick();
        // Clicking a row of the list under it opens the same screen for that agency, with the
        // agency's id.
        DataReportFormActivity agency = build(DataReportFormActivity.class, next(own)).get();
        Stub.idleUntil(() -> text(agency, R.id.data_report_history_earning_tv).equals("200.0"));
        // For an agency under the viewer the money section is hidden and the team ranking is
        // refused with a toast.
        assertEquals(View.GONE, agency.findViewById(R.id.data_report_money_ll_bg).getVisibility());
        tap(agency.findViewById(R.id.data_report_group_rank_tv));
        assertEquals("您暂无查看团队排行的权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's density: the rows of one page overflow the width
    public void dataReportListKeepsTheFirstPageWhenTheNextLoads() {
        JSONObject a = member("十一下级代理", "1");
        for (int i = 1; i <= 11; i++) {
            // Eleven proxy sales give A eleven agencies under it, one more than a page of ten.
            sale(a, "proxy", member("下级" + i, "1"), "", "", "1000.00", true, "2024-03-01 10:00");
        }
        Stub.loginAs(a.getString("id"));
        ActivityController<DataReportFormActivity> c = build(DataReportFormActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DataReportFormActivity.class).putExtra("id", a.getString("id")));
        RecyclerView under = c.get().findViewById(R.id.data_report_rv);
        Stub.idleUntil(() -> under.getAdapter().getItemCount() == 10);
        // A large horizontal scroll reaches the end of the list, which loads the second page.
        under.scrollBy(100000, 0);
        Stub.idleUntil(() -> row(under, "下级1") != null);
        assertNotNull(row(under, "下级11"));
        // This adapter counts data rows only: 10 + 1 = 11, with the first page kept alongside the
        // second.
        assertEquals(11, under.getAdapter().getItemCount());
        // back on the screen the list starts again from its first page
        c.pause().resume();
        Stub.settle();
        assertEquals(10, under.getAdapter().getItemCount());
    }

    @Test
    public void dataReportKeepsToTheProvincePicked() {
        JSONObject a = team()[0];
        DataReportFormActivity report = open(DataReportFormActivity.class, a.getString("id"));
        Stub.idleUntil(() -> text(report, R.id.data_report_history_earning_tv).equals("1100.0"));
        tap(report.findViewById(R.id.title_right_tv));
        Intent toPicker = next(report);
        DataReportChooseCityActivity picker = build(DataReportChooseCityActivity.class, toPicker).get();
        RecyclerView provinces = picker.findViewById(R.id.left_choose_province_rv);
        Stub.idleUntil(() -> row(provinces, "上海") != null);
        row(provinces, "上海").performClick();
        tap(picker.findViewById(R.id.title_right_tv));
        // Hands the picker's result back to the report by hand, since Robolectric does not deliver
        // it between separately built activities.
        shadowOf(report).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        // Picking 上海 drops A's 100 sale in 北京: history 1100 - 100 = 1000, operational 1300 - 100 =
        // 1200. The title shows the province and the total user count is 0.
        Stub.idleUntil(() -> text(report, R.id.data_report_history_earning_tv).equals("1000.0"));
        assertEquals("上海", text(report, R.id.title_right_tv));
        assertEquals("1200", text(report, R.id.data_report_operational_history_earning_tv));
        assertEquals("0", text(report, R.id.data_report_total_user_tv));
    }

    @Test
    public void teamRanksByPerformanceAgenciesAndMembers() {
        team();
        TeamRankActivity ranks = open(TeamRankActivity.class, null);
        // Page 0 ranks by money: A 1100.00, then B 200.00.
        Stub.idleUntil(() -> column(page(ranks, TeamRankFragment.class, 0, R.id.team_rank_rv), R.id.team_rank_name_tv).size() == 2);
        RecyclerView byMoney = page(ranks, TeamRankFragment.class, 0, R.id.team_rank_rv);
        assertEquals(List.of("代理张", "代理李"), column(byMoney, R.id.team_rank_name_tv));
        assertEquals(List.of("1100.00", "200.00"), column(byMoney, R.id.team_rank_count_tv));

        // Choosing the members tab selects it and fills page 2, where B comes before A.
        ranks.findViewById(R.id.team_rank_vip_tv).performClick();
        Stub.idleUntil(() -> column(page(ranks, TeamRankFragment.class, 2, R.id.team_rank_rv), R.id.team_rank_name_tv).size() == 2);
        assertTrue(ranks.findViewById(R.id.team_rank_vip_tv).isSelected());
        RecyclerView byMembers = page(ranks, TeamRankFragment.class, 2, R.id.team_rank_rv);
        assertEquals(List.of("代理李", "代理张"), column(byMembers, R.id.team_rank_name_tv));
        assertEquals(List.of("1", "2"), column(byMembers, R.id.team_rank_num_tv));
        // Page 1 is read without selecting its tab; it ranks by agencies, A with one and B with
        // none.
        Stub.idleUntil(() -> column(page(ranks, TeamRankFragment.class, 1, R.id.team_rank_rv), R.id.team_rank_name_tv).size() == 2);
        RecyclerView byAgencies = page(ranks, TeamRankFragment.class, 1, R.id.team_rank_rv);
        assertEquals(List.of("1", "0"), column(byAgencies, R.id.team_rank_count_tv));
    }

    @Test
    public void latestOrdersByDayAndBySearchedTime() {
        team();
        TheLatestOrderActivity orders = open(TheLatestOrderActivity.class, null);
        RecyclerView list = orders.findViewById(R.id.the_latest_order_rv);
        // Today's view: total performance 1100, one new agency, and today's search total 100 (甲's
        // paid sale); unpaid 乙 is not listed.
        Stub.idleUntil(() -> text(orders, R.id.the_latest_total_performance_tv).equals("1100") && row(list, "甲客户") != null);
        assertEquals("1", text(orders, R.id.the_latest_new_agency_tv));
        assertEquals("100", text(orders, R.id.the_latest_search_total_performance_tv));
        assertNull(row(list, "乙客户"));

        // The yesterday tab lists B's agency purchase in place of today's sales.
        orders.findViewById(R.id.the_latest_order_yesterday_tv).performClick();
        Stub.idleUntil(() -> row(list, "代理李") != null);
        assertNull(row(list, "甲客户"));
        assertEquals("1", text(orders, R.id.the_latest_search_new_agency_tv));

        orders.findViewById(R.id.the_latest_search_tv).performClick();
        // A search needs a start time first, then an end time; each missing one gives its own
        // toast.
        assertEquals("请选择起始时间", ShadowToast.getTextOfLatestToast());
        pickDate(orders, R.id.the_latest_choose_start_time_tv, true);
        orders.findViewById(R.id.the_latest_search_tv).performClick();
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        pickDate(orders, R.id.the_latest_choose_end_time_tv, false);
        orders.findViewById(R.id.the_latest_search_tv).performClick();
        // A range from a year ago to today covers both days, so the total is 1100 and the today
        // tab is no longer selected.
        Stub.idleUntil(() -> row(list, "甲客户") != null && row(list, "代理李") != null);
        assertEquals("1100", text(orders, R.id.the_latest_search_total_performance_tv));
        assertFalse(orders.findViewById(R.id.the_latest_order_todoay_tv).isSelected());
    }

    @Test
    public void latestOrdersRefuseARangeEndingBeforeItStarts() {
        team();
        TheLatestOrderActivity orders = open(TheLatestOrderActivity.class, null);
        // Start today and end a year ago: the search must be refused with a toast.
        pickDate(orders, R.id.the_latest_choose_start_time_tv, false);
        pickDate(orders, R.id.the_latest_choose_end_time_tv, true);
        orders.findViewById(R.id.the_latest_search_tv).performClick();
        Stub.idleUntil(() -> "起始时间不能晚于结束时间".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void latestOrderHistoryPageListsEveryPaidOrder() {
        team();
        // Hosts the fragment in a plain FragmentActivity, so page 2 can be checked without the
        // latest-order screen around it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, TheLatestOrderFragment.newInstance(2)).commitNow();
        RecyclerView list = page(host, TheLatestOrderFragment.class, 2, R.id.the_latest_order_rv);
        assertNotNull(list);
        Stub.idleUntil(() -> row(list, "代理李") != null);
        assertNotNull(row(list, "甲客户"));
        // The history page lists paid orders of both days, leaving out unpaid 乙客户.
        assertNull(row(list, "乙客户"));
    }
}
