/*
 * End-to-end Robolectric tests for the alliance screens: the circle, brands, business groups,
 * alliance messages, missions, market books, business messages, trading news, enterprises,
 * celebrities and the charity ambassador, all run against the Stub server's store. Robolectric
 * does not launch started activities, so each test chains screens by hand: it taps a view, pops
 * the started intent with next() or awaitNext(), and builds the target activity from that intent
 * with open(). Image pickers, city pickers and payment screens are answered by feeding results
 * back through the activity's shadow. Tests read and edit store rows directly, both to set up
 * cases and to check what the server saved. The store is shared between tests, so a test that
 * writes rows first creates a fresh member with member().
 */
package com.lc.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lc.card.bean.EnterpriseListBean;
import com.lc.card.conn.EnterpriseListAsyGet;
import com.lc.card.ui.activity.AgencyGeneralizeActivity;
import com.lc.card.ui.activity.AllianceBookDetailsActivity;
import com.lc.card.ui.activity.AllianceBrandListActivity;
import com.lc.card.ui.activity.AllianceBusinessGroupActivity;
import com.lc.card.ui.activity.AllianceBusinessGroupSimpleDetailsActivity;
import com.lc.card.ui.activity.AllianceCircleActivity;
import com.lc.card.ui.activity.AllianceMessageActivity;
import com.lc.card.ui.activity.AllianceMissionActivity;
import com.lc.card.ui.activity.AllianceMissionDetailsActivity;
import com.lc.card.ui.activity.BecameLoveAmbassadorActivity;
import com.lc.card.ui.activity.BrandAllianceDetailsActivity;
import com.lc.card.ui.activity.BrowseCardActivity;
import com.lc.card.ui.activity.BusinessInfoActivity;
import com.lc.card.ui.activity.CelebrityLogiciansActivity;
import com.lc.card.ui.activity.ChoosePayTypeActivity;
import com.lc.card.ui.activity.CommonWebActivity;
import com.lc.card.ui.activity.EnterpriseInfoActivity;
import com.lc.card.ui.activity.EnterpriseListActivity;
import com.lc.card.ui.activity.HumanCircleActivity;
import com.lc.card.ui.activity.MainActivity;
import com.lc.card.ui.activity.MarketBookListActivity;
import com.lc.card.ui.activity.MarketingBooksActivity;
import com.lc.card.ui.activity.MessageActivity;
import com.lc.card.ui.activity.MyStoryActivity;
import com.lc.card.ui.activity.RequestEnterCelebrityLogiciansActivity;
import com.lc.card.ui.activity.RequestJoinAllianceBrandActivity;
import com.lc.card.ui.activity.RequestJoinAllianceBusinessGroupActivity;
import com.lc.card.ui.activity.ShareQRCodeActivity;
import com.lc.card.ui.activity.TradingNewActivity;
import com.lc.card.util.Util;
import com.lc.card.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zcx.helper.http.AsyCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import stub.server.Store;
import stub.server.WalletEndpoints;

/** The alliance — brands, business groups, messages, missions, market books, trades, enterprises, celebrities, charity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1000dp")
public class AllianceJobsTest {

    /**
     * Runs after every test in the class, paired with setUp.
     */
    @After
    public void closeScreens() {
        Stub.closeScreens();
    }

    /**
     * Runs before every test. It also grants camera and storage read permissions to the
     * application up front, because several tests tap image pickers.
     */
    @Before
    public void setUp() {
        Stub.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    // ---- helpers ----

    private static Store store() {
        // Each call goes through Stub.server() again, the same call setUp makes, and returns that
        // server's store. Tests use it to insert rows, to change status fields directly, and to
        // check what a screen's request saved.
        return Stub.server().store();
    }

    /** A new member of its own (tests share the store) with an own card, logged in. */
    private static String member(int identity) {
        // Clones member 1's row so the new member carries every field member 1 has. The id and
        // openid are removed so that insert gives the clone its own id, which the next lines read
        // back from the same object.
        JSONObject m = (JSONObject) store().find("members", "id", "1").clone();
        m.remove("id");
        m.remove("openid");
        m.put("memberName", "联盟会员");
        m.put("identity", identity);
        store().insert("members", m);
        String id = m.getString("id");
        // The phone number is built from the new id, padded to eight digits. For example, id "14"
        // gives "137" + "00000014" = "13700000014", so each member gets a distinct number.
        // Integer.parseInt throws if the store's id is not numeric.
        m.put("phone", "137" + String.format("%08d", Integer.parseInt(id)));
        // The member's card is a clone of card 1, pointed at the new member. It is named with the
        // card prefix plus the member id, and the celebrity test finds the card by exactly that
        // text in the card-choice popup.
        JSONObject card = (JSONObject) store().find("cards", "id", "1").clone();
        card.remove("id");
        card.put("memberId", id);
        card.put("name", "名片" + id);
        store().insert("cards", card);
        // The login and the stored identity in basePreferences are both set, so the app's saved
        // identity matches the row's. The charity test later checks that this stored value changes
        // after payment.
        Stub.loginAs(id);
        BaseApplication.basePreferences.setIdentity(identity);
        return id;
    }

    /**
     * setup() takes the activity through create, start and resume before it is returned. This is
     * how every screen in these tests is opened, including those reached by intents taken from
     * next().
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Opens a list-style screen with the member's status in the checkStatus extra and an empty
     * sharePic. In these tests "0" means no request, "1" under review, "2" passed and "3" refused.
     */
    private static <T extends Activity> T open(Class<T> type, String checkStatus) {
        return open(type, new Intent().putExtra("checkStatus", checkStatus).putExtra("sharePic", ""));
    }

    /** The next screen the activity started, skipping other starts (such as a request for permissions). */
    private static Intent next(Activity a, Class<?> type) {
        // Drains the shadow's queue of started intents in start order. Intents with no component,
        // or for another class, are consumed and lost, so a later next() for one of them would
        // fail.
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                return i;
            }
        }
        // Reached when the queue runs dry without a match. The error names the expected screen.
        throw new AssertionError("not started: " + type.getSimpleName());
    }

    /** Waits until the activity starts the screen (after an answer from the server). */
    private static Intent awaitNext(Activity a, Class<?> type) {
        // A one-element array holds the result, because the lambda cannot assign a local variable.
        Intent[] started = new Intent[1];
        Stub.idleUntil(() -> {
            // Each time the condition is checked, it pops what has been started so far and stops
            // at the first intent naming the wanted class. Earlier non-matching intents are
            // discarded, just as in next().
            for (Intent i = shadowOf(a).getNextStartedActivity(); i != null && started[0] == null; i = shadowOf(a).getNextStartedActivity()) {
                started[0] = i.getComponent() != null && type.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** Taps as a user does, not within half a second of the last tap (the screens drop quicker ones). */
    private static void tap(View v) {
        // The real-time sleep of 510 ms is just over the half second in the doc comment. Each tap
        // therefore costs about half a second of wall-clock time, which is why submitUntil's loop
        // is capped.
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Pending main-looper tasks run first, so the click hits a view that already shows the
        // updates posted before it.
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    private static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /**
     * An EditText is also a TextView, so this helper reads form fields as well as labels.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setText does not simulate key presses, but it still notifies any TextWatcher. The business
     * group test relies on this when it empties the search box.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        // When no toast has been shown, String.valueOf turns the null into the text "null".
        // submitUntil treats that text as "no answer yet".
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Rows of the screen's own adapter in an LRecyclerView (without its refresh header, extra headers and footer). */
    private static int rows(RecyclerView lrv, int headers) {
        // Subtracts two for the refresh header and footer, plus the extra headers. For example,
        // the brand list has one header, so 3 brands give an adapter count of 6, and 6 - 2 - 1 =
        // 3. A list with no adapter yet counts as 0 rows.
        return lrv.getAdapter() == null ? 0 : lrv.getAdapter().getItemCount() - 2 - headers;
    }

    /** Lays the view out tall enough to hold every row. */
    private static View layOut(View v) {
        // An exact 1080 by 20000 pixel measure makes a RecyclerView bind and lay out every row,
        // not only the rows that fit a normal screen. Without it, texts() and find() would miss
        // rows further down.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 20000);
        return v;
    }

    /** Every text shown under the view. */
    private static List<String> texts(View v) {
        // Walks depth first in pre-order: a view's own text comes before its children's, and
        // children come in index order. The indexOf comparisons in the tests therefore reflect the
        // order in which rows appear on screen.
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /**
     * Returns the first TextView, in the same depth-first order, whose whole text equals the given
     * text exactly. Returns null when none does.
     */
    private static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return (TextView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row or button that shows the text (the nearest view around it that takes taps). */
    private static void tapText(View root, String text) {
        // The view is laid out before searching, so rows below the first screenful can be found.
        // The assertion's message is the text that was looked for.
        View v = find(layOut(root), text);
        assertNotNull(text, v);
        // Text labels usually have no listener of their own, so the walk climbs parents until it
        // reaches the row or button that holds one.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** A picture file as the image picker hands it back. */
    private static Intent picked(String name) throws Exception {
        // Writes a real 20 by 20 PNG into the app's cache directory under the given name. Each
        // test passes its own file names, so two pictures in one form are distinct files.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getPath());
        // The picture goes back as a one-item string list under "select_result", the extra in
        // which the picker result is delivered to the form.
        return new Intent().putStringArrayListExtra("select_result", paths);
    }

    /** Taps the image, picks a picture in the picker that opens, and lets its upload start. */
    private static void pick(Activity a, int id, String name) throws Exception {
        // After the tap, the next started intent is taken to be the picker, since permissions were
        // granted in setUp. A RESULT_OK carrying the picture file is then delivered straight back
        // to it.
        tap(a, id);
        Intent toPicker = shadowOf(a).getNextStartedActivity();
        shadowOf(a).receiveResult(toPicker, Activity.RESULT_OK, picked(name));
    }

    /** Taps submit until the answer is other than the waiting one (an upload may still run); the answer shown. */
    private static String submitUntil(Activity a, String waiting) {
        // Makes up to 30 attempts. Each attempt clears the toast, taps the title's right text (the
        // submit button on these forms) and lets work settle. The first toast that is neither the
        // waiting text nor absent is returned. With tap's sleep included, the attempts take at
        // least about 15 seconds before the error is thrown.
        for (int i = 0; i < 30; i++) {
            ShadowToast.reset();
            tap(a, R.id.title_right_tv);
            Stub.settle();
            if (!toast().equals(waiting) && !toast().equals("null")) {
                return toast();
            }
        }
        throw new AssertionError("still " + waiting);
    }

    /** Lets the clock run a few frames, so that screens lay out. */
    private static void frames() {
        // Advances the main looper's clock by 100 ms, running any tasks that fall due within that
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** Runs a pager's page turn to its end, frame by frame, as the screen's drawing does. */
    private static void turned(ViewPager pager) {
        // Twenty steps of 20 ms make 400 ms of looper time. computeScroll is called after each
        // step, so the pager's scroller advances to its end.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            pager.computeScroll();
        }
    }

    private static View popup() {
        // Takes the most recent popup window shown anywhere in the app, and returns its content
        // view for searching.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p.getContentView();
    }

    private static View dialog() {
        // Returns the decor view of the latest dialog, so findViewById and texts() search the
        // whole dialog window.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static String read(String url) throws Exception {
        // Opens the URL with java.net.URL and decodes all the bytes as UTF-8 text.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // ---- the alliance circle ----

    @Test
    public void theCircleOpensFromMainAndEachPageOpensItsScreenWithTheMembersState() {
        Stub.loginAs("1"); // a passed brand and business group, no celebrity request
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main, R.id.main_quan_ll);
        // next() pops the intent the main screen started, and open() builds the circle from it.
        AllianceCircleActivity circle = open(AllianceCircleActivity.class, next(main, AllianceCircleActivity.class));
        ViewPager pages = circle.findViewById(R.id.main_card_vp);
        // The frames let the pager lay out its pages before they are counted and searched.
        frames();
        // The circle has three pages. On the first page the left arrow is hidden.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(View.GONE, circle.findViewById(R.id.left_iv).getVisibility());

        // The circle checks the member's state with the server before it starts the brand list, so
        // awaitNext() is needed here. checkStatus "2" and brand 1's file800 match the comment
        // about member 1 above.
        tapText(pages, "联盟品牌");
        Intent toBrands = awaitNext(circle, AllianceBrandListActivity.class);
        assertEquals("2", toBrands.getStringExtra("checkStatus"));
        assertEquals(store().find("brands", "id", "1").getString("file800"), toBrands.getStringExtra("sharePic"));

        // The right arrow moves to the second page, and the left arrow then shows.
        tap(circle, R.id.right_iv);
        assertEquals(1, pages.getCurrentItem());
        assertEquals(View.VISIBLE, circle.findViewById(R.id.left_iv).getVisibility());
        tapText(pages, "联盟商会");
        Intent toGroups = awaitNext(circle, AllianceBusinessGroupActivity.class);
        assertEquals("2", toGroups.getStringExtra("checkStatus"));

        tap(circle, R.id.right_iv);
        // On the last page the right arrow is hidden. The celebrity page reports "0" with an empty
        // sharePic, since member 1 has made no celebrity request.
        assertEquals(View.GONE, circle.findViewById(R.id.right_iv).getVisibility());
        tapText(pages, "名人论道");
        Intent toCelebrities = awaitNext(circle, CelebrityLogiciansActivity.class);
        assertEquals("0", toCelebrities.getStringExtra("checkStatus"));
        assertEquals("", toCelebrities.getStringExtra("sharePic"));
    }

    // ---- brands ----

    @Test
    public void brandListShowsThePassedBrandsAndOneBrandsDetailsWithItsStoryAndShare() {
        Stub.loginAs("1");
        // Opens the list as a passed member.
        AllianceBrandListActivity list = open(AllianceBrandListActivity.class, "2");
        RecyclerView lrv = list.findViewById(R.id.alliance_brand_lrv);
        // The expected row count is the number of store brands with checkStatus "2". The list has
        // one extra header, hence rows(lrv, 1).
        int passed = store().where("brands", b -> "2".equals(b.getString("checkStatus"))).size();
        Stub.idleUntil(() -> rows(lrv, 1) == passed);
        assertTrue(texts(layOut(lrv)).contains("海纳家居"));
        // For a passed member, the title's right text shows a label rather than the join button
        // seen in the next test.
        assertEquals("装修联盟", text(list, R.id.title_right_tv));

        tapText(lrv, "明远科技");
        Intent toDetails = next(list, BrandAllianceDetailsActivity.class);
        // Both the id and the businessId are "1": the tapped brand is the one that belongs to
        // member 1.
        assertEquals("1", toDetails.getStringExtra("id"));
        assertEquals("1", toDetails.getStringExtra("businessId")); // the member's own brand
        BrandAllianceDetailsActivity details = open(BrandAllianceDetailsActivity.class, toDetails);
        // The details screen fills its fields from a server answer, so the test waits for the name
        // before checking the city and phone.
        Stub.idleUntil(() -> text(details, R.id.brand_details_name_tv).equals("明远科技"));
        assertEquals("北京", text(details, R.id.brand_details_city_tv));
        assertEquals("13800000001", text(details, R.id.brand_details_phone_tv));

        details.findViewById(R.id.look_more_tv).performClick();
        Intent toStory = next(details, MyStoryActivity.class);
        assertEquals("1", toStory.getStringExtra("storyId"));
        // IsMine is "1" because the member is viewing their own brand. The business group test,
        // viewing someone else's group, gets "0".
        assertEquals("1", toStory.getStringExtra("IsMine"));

        // The title's right text opens a share popup. Its QR-code entry passes the brand's name,
        // and its file800 as the picture, to the QR screen.
        details.findViewById(R.id.title_right_tv).performClick();
        popup().findViewById(R.id.share_q_r_code_ll).performClick();
        Intent toCode = next(details, ShareQRCodeActivity.class);
        assertEquals("明远科技", toCode.getStringExtra("name"));
        assertEquals(store().find("brands", "id", "1").getString("file800"), toCode.getStringExtra("pic"));
    }

    @Test
    public void aMemberAsksToJoinAsABrandWithLogoAndLicenceAndAsksAgainAfterARefusal() throws Exception {
        // A fresh member with identity 0 and no brand row, so the list opened with "0" offers the
        // join button.
        String id = member(0);
        AllianceBrandListActivity list = open(AllianceBrandListActivity.class, "0");
        assertEquals("申请加入", text(list, R.id.title_right_tv));
        tap(list, R.id.title_right_tv);
        Intent toForm = next(list, RequestJoinAllianceBrandActivity.class);
        RequestJoinAllianceBrandActivity form = open(RequestJoinAllianceBrandActivity.class, toForm);
        // Submitting an empty form gives the logo prompt, so the logo is checked before any other
        // field.
        tap(form, R.id.title_right_tv);
        assertEquals("请上传Logo", toast());

        pick(form, R.id.company_logo_iv, "logo14.png");
        // While the logo upload runs, submit keeps returning the logo prompt. submitUntil waits
        // past it, and the next rule checked is the empty name.
        assertEquals("企业名称不能为空", submitUntil(form, "请上传Logo"));
        type(form, R.id.business_group_name_edt, "星河茶业");
        type(form, R.id.business_group_intro_edt, "百年茶庄");
        type(form, R.id.business_address_details_edt, "北京市西城区茶街1号");
        type(form, R.id.business_principal_edt, "陈星");
        type(form, R.id.business_contact_ways_edt, "13900001111");
        type(form, R.id.fanwei_scale_edt, "茶叶零售");
        type(form, R.id.business_scale_edt, "20人");
        tap(form, R.id.title_right_tv);
        // With every text field filled, the city is the next rule, and the licence comes after it.
        assertEquals("城市不能为空", toast());
        tap(form, R.id.business_choose_city_tv);
        // The city picker's answer carries cityId, province_name and cityName, as the form reads
        // them.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("cityId", "1").putExtra("province_name", "北京").putExtra("cityName", "北京"));
        tap(form, R.id.title_right_tv);
        assertEquals("请上传营业执照", toast());
        pick(form, R.id.business_license, "licence14.png");
        assertEquals("申请已提交，请等待审核", submitUntil(form, "请上传营业执照"));

        // The saved request is under review ("1"). Its logo (file800) and licence (permit) were
        // both uploaded under Util.ossHttp, and they are different files.
        JSONObject row = store().find("brands", "memberId", id);
        assertEquals("1", row.getString("checkStatus"));
        assertEquals("星河茶业", row.getString("name"));
        assertTrue(row.getString("file800").startsWith(Util.ossHttp));
        assertTrue(row.getString("permit").startsWith(Util.ossHttp) && !row.getString("permit").equals(row.getString("file800")));
        // The form's result is handed back to the list under request code 15, and the list then
        // switches its button to the under-review label.
        shadowOf(list).receiveResult(toForm, 15, shadowOf(form).getResultIntent());
        assertEquals("待审核", text(list, R.id.title_right_tv));

        // refused: the request goes again from the list, with what was sent before
        row.put("checkStatus", "3");
        AllianceBrandListActivity again = open(AllianceBrandListActivity.class, "3");
        Stub.settle();
        assertEquals("未通过", text(again, R.id.title_right_tv));
        tap(again, R.id.title_right_tv);
        // A refused member's button opens a confirm dialog, and only its confirm starts the form.
        dialog().findViewById(R.id.celebrity_dialog_confirm_tv).performClick();
        Intent toFormAgain = next(again, RequestJoinAllianceBrandActivity.class);
        // The form is started with the earlier request's id, so it loads what was sent before.
        assertEquals(row.getString("id"), toFormAgain.getStringExtra("id"));
        RequestJoinAllianceBrandActivity resend = open(RequestJoinAllianceBrandActivity.class, toFormAgain);
        // The fields are filled from the server's answer, so the test waits until the name
        // appears.
        Stub.idleUntil(() -> text(resend, R.id.business_group_name_edt).equals("星河茶业"));
        assertEquals("北京", text(resend, R.id.business_choose_city_tv));
        type(resend, R.id.business_scale_edt, "35人");
        // An empty waiting text means the first real toast is returned.
        assertEquals("申请已提交，请等待审核", submitUntil(resend, ""));
        assertEquals("35人", row.getString("scale"));
        assertEquals("1", row.getString("checkStatus"));
        // The resend updates the same row, setting the scale and returning the status to "1". It
        // does not add a second brand for the member.
        assertEquals(1, store().where("brands", b -> id.equals(b.getString("memberId"))).size());
    }

    @Test
    public void aBrandRequestIsRefusedWhileOneIsUnderReviewOrPassed() {
        // member 1's brand has passed: its form, sent again, is refused by the server
        Stub.loginAs("1");
        // The type "fail" and id "1" make the form load brand 1, as it does for a resend.
        RequestJoinAllianceBrandActivity form = open(RequestJoinAllianceBrandActivity.class,
                new Intent().putExtra("type", "fail").putExtra("id", "1"));
        Stub.idleUntil(() -> text(form, R.id.business_group_name_edt).equals("明远科技"));
        // The server refuses the request, so the form stays open and brand 1's name is unchanged
        // in the store.
        assertEquals("您已加入品牌联盟", submitUntil(form, ""));
        assertFalse(form.isFinishing());
        assertEquals("明远科技", store().find("brands", "id", "1").getString("name"));

        // under review: sending once more is refused too
        String id = member(0);
        // A clone of brand 1, set to status "1", gives the new member a request that is under
        // review.
        JSONObject pending = (JSONObject) store().find("brands", "id", "1").clone();
        pending.remove("id");
        pending.put("memberId", id);
        pending.put("checkStatus", "1");
        store().insert("brands", pending);
        RequestJoinAllianceBrandActivity twice = open(RequestJoinAllianceBrandActivity.class,
                new Intent().putExtra("type", "fail").putExtra("id", pending.getString("id")));
        Stub.idleUntil(() -> text(twice, R.id.business_group_name_edt).equals("明远科技"));
        assertEquals("您的申请正在审核中", submitUntil(twice, ""));
    }

    // ---- business groups ----

    @Test
    public void businessGroupsByRegionAndNameOpenOneGroupsDetails() {
        // Identity 0: the groups screen opened with "0" shows the apply button.
        member(0);
        AllianceBusinessGroupActivity groups = open(AllianceBusinessGroupActivity.class, "0");
        RecyclerView lrv = groups.findViewById(R.id.alliance_business_rv);
        // Only firms with checkStatus "2" are listed. This list has no extra header.
        int passed = store().where("firms", f -> "2".equals(f.getString("checkStatus"))).size();
        Stub.idleUntil(() -> rows(lrv, 0) == passed);
        // The region starts at the whole country.
        assertEquals("全国", text(groups, R.id.alliance_province_tv));
        assertEquals("申请入驻", text(groups, R.id.title_right_tv));

        groups.findViewById(R.id.alliance_choose_province_ll).performClick();
        // The province picker's answer, with id 2, narrows the list to a single group.
        shadowOf(groups).receiveResult(shadowOf(groups).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("provinceId", "2").putExtra("province_name", "上海"));
        Stub.settle();
        assertEquals(1, rows(lrv, 0));
        assertEquals("上海", text(groups, R.id.alliance_province_tv));
        // A name search for this keyword gives no rows.
        type(groups, R.id.alliance_business_search_content_edt, "北京");
        groups.findViewById(R.id.alliance_business_search_tv).performClick();
        Stub.settle();
        assertEquals(0, rows(lrv, 0));
        type(groups, R.id.alliance_business_search_content_edt, ""); // an emptied box shows the region again
        Stub.settle();

        tapText(lrv, "上海浙江商会");
        Intent toDetails = next(groups, AllianceBusinessGroupSimpleDetailsActivity.class);
        // The tapped group is firm 2.
        assertEquals("2", toDetails.getStringExtra("id"));
        AllianceBusinessGroupSimpleDetailsActivity details = open(AllianceBusinessGroupSimpleDetailsActivity.class, toDetails);
        Stub.idleUntil(() -> text(details, R.id.alliance_name_tv).equals("上海浙江商会"));
        String phone = store().find("firms", "id", "2").getString("phone");
        // The contact line is a label followed by the firm's phone from the store.
        assertEquals("联系方式:" + phone, text(details, R.id.alliance_contact_ways_tv));
        // The join button only opens a dialog asking whether to dial the firm's phone. No call is
        // made in this test.
        tap(details, R.id.alliance_i_want_join_tv);
        assertTrue(texts(dialog()).contains("是否拨打电话：" + phone));
        tap(details, R.id.alliance_look_details_tv);
        Intent toStory = next(details, MyStoryActivity.class);
        assertEquals("2", toStory.getStringExtra("storyId"));
        // IsMine is "0" because the group is not the member's own.
        assertEquals("0", toStory.getStringExtra("IsMine"));
    }

    @Test
    public void aMemberAsksToJoinABusinessGroupWithItsRegionAndAsksAgainAfterARefusal() throws Exception {
        String id = member(0);
        AllianceBusinessGroupActivity groups = open(AllianceBusinessGroupActivity.class, "0");
        groups.findViewById(R.id.title_right_tv).performClick();
        Intent toForm = next(groups, RequestJoinAllianceBusinessGroupActivity.class);
        RequestJoinAllianceBusinessGroupActivity form = open(RequestJoinAllianceBusinessGroupActivity.class, toForm);
        pick(form, R.id.business_group_icon_iv, "group14.png");
        // Once the logo upload is past, the licence is the next rule.
        assertEquals("请上传营业执照", submitUntil(form, "请上传企业logo"));
        pick(form, R.id.business_license, "grouplicence14.png");
        type(form, R.id.business_group_name_edt, "杭州徽商会");
        type(form, R.id.business_group_intro_edt, "在杭徽商");
        tap(form, R.id.business_choose_city_tv);
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("cityId", "2").putExtra("province_name", "上海").putExtra("cityName", "上海"));
        type(form, R.id.business_address_details_edt, "上海市黄浦区1号");
        type(form, R.id.business_principal_edt, "吴杭");
        type(form, R.id.business_contact_ways_edt, "12345");
        type(form, R.id.faanwei_scale_edt, "商务交流");
        type(form, R.id.business_scale_edt, "80家");
        // The five-digit contact number is rejected for its length once every other local field is
        // filled.
        assertEquals("联系方式位数不正确", submitUntil(form, "请上传营业执照"));
        type(form, R.id.business_contact_ways_edt, "13900002222");
        assertEquals("请选择所属地区", submitUntil(form, "")); // the server's rule: no region picked
        tap(form, R.id.business_choose_diqu_tv);
        // The region picker's answer carries provinceId and province_name.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("provinceId", "2").putExtra("province_name", "上海"));
        assertEquals("申请已提交，请等待审核", submitUntil(form, "请选择所属地区"));
        JSONObject row = store().find("firms", "memberId", id);
        assertEquals("1", row.getString("checkStatus"));
        // firmCityId comes from the region answer and cityId from the city answer. Both are "2" in
        // this case.
        assertEquals("2", row.getString("firmCityId"));
        assertEquals("2", row.getString("cityId"));
        // The result goes back under request code 15, as in the brand test, and the button
        // switches to the under-review label.
        shadowOf(groups).receiveResult(toForm, 15, shadowOf(form).getResultIntent());
        assertEquals("待审核", text(groups, R.id.title_right_tv));

        // As with brands, the refusal is set directly in the store, and the screen is reopened
        // with "3".
        row.put("checkStatus", "3");
        AllianceBusinessGroupActivity again = open(AllianceBusinessGroupActivity.class, "3");
        Stub.settle();
        again.findViewById(R.id.title_right_tv).performClick();
        dialog().findViewById(R.id.celebrity_dialog_confirm_tv).performClick();
        Intent toFormAgain = next(again, RequestJoinAllianceBusinessGroupActivity.class);
        // The group form receives the earlier request under the firmId extra, not under id as the
        // brand form does.
        assertEquals(row.getString("id"), toFormAgain.getStringExtra("firmId"));
        RequestJoinAllianceBusinessGroupActivity resend = open(RequestJoinAllianceBusinessGroupActivity.class, toFormAgain);
        Stub.idleUntil(() -> text(resend, R.id.business_group_name_edt).equals("杭州徽商会"));
        type(resend, R.id.business_group_intro_edt, "在沪徽商");
        assertEquals("申请已提交，请等待审核", submitUntil(resend, ""));
        // The resend changes the info on the same row, and keeps the region chosen the first time.
        assertEquals("在沪徽商", row.getString("info"));
        assertEquals("1", row.getString("checkStatus"));
        assertEquals("2", row.getString("firmCityId"));
    }

    // ---- alliance messages ----

    @Test
    public void allianceMessagesArePagedFromTheFirstPagesNewestAndGetRead() {
        // Identity 3 lets this member reach the alliance entry of the message centre.
        String id = member(3);
        // Twelve unread messages with rising datetimes, so message 12 is the newest.
        for (int i = 1; i <= 12; i++) {
            JSONObject m = new JSONObject(true);
            m.put("memberId", id);
            m.put("info", "联盟通知" + i);
            m.put("datetime", "2019-06-" + (10 + i) + " 09:00");
            m.put("read", "0");
            store().insert("alliedMessages", m);
        }
        MessageActivity centre = open(MessageActivity.class, new Intent());
        centre.findViewById(R.id.message_lianmeng_bg).performClick();
        AllianceMessageActivity messages = open(AllianceMessageActivity.class, next(centre, AllianceMessageActivity.class));
        RecyclerView lrv = messages.findViewById(R.id.alliance_message_lrv);
        // The first page holds 10 of the 12 messages.
        Stub.idleUntil(() -> rows(lrv, 0) == 10);
        List<String> first = texts(layOut(lrv));
        assertTrue(first.indexOf("联盟通知12") >= 0 && first.indexOf("联盟通知12") < first.indexOf("联盟通知3")); // newest first

        JSONObject late = new JSONObject(true); // arrives meanwhile: the next page does not shift
        late.put("memberId", id);
        late.put("info", "新联盟通知");
        late.put("read", "0");
        store().insert("alliedMessages", late);
        // Scrolling to the last adapter position makes the list load its next page.
        lrv.scrollToPosition(lrv.getAdapter().getItemCount() - 1);
        // The second page adds the last two messages. The later arrival is not among them.
        Stub.idleUntil(() -> rows(lrv, 0) == 12);
        List<String> shown = texts(layOut(lrv));
        assertTrue(shown.contains("联盟通知1") && !shown.contains("新联盟通知"));
        // Every shown message is marked read in the store, while the message that arrived later
        // stays unread.
        assertEquals(12, store().where("alliedMessages", m -> id.equals(m.getString("memberId")) && "1".equals(m.getString("read"))).size());
        assertEquals("0", late.getString("read"));
    }

    // ---- missions ----

    @Test
    public void missionCardsTurnWithTheirArrowsAndOneMissionShowsItsParticipants() {
        Stub.loginAs("1");
        AgencyGeneralizeActivity agency = open(AgencyGeneralizeActivity.class, new Intent());
        tap(agency, R.id.alliance_mission_ll);
        AllianceMissionActivity missions = open(AllianceMissionActivity.class, next(agency, AllianceMissionActivity.class));
        ViewPager cards = missions.findViewById(R.id.mission_card_vp);
        // The pager shows one card for each task row in the store.
        int all = store().table("tasks").size();
        Stub.idleUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == all);
        frames();
        assertEquals(View.GONE, missions.findViewById(R.id.left_iv).getVisibility());
        assertEquals(View.VISIBLE, missions.findViewById(R.id.right_iv).getVisibility());
        tap(missions, R.id.right_iv); // one card on, as a swipe does
        // turned() runs the pager's scroll to its end before the current item is read.
        turned(cards);
        assertEquals(1, cards.getCurrentItem());
        assertEquals(View.VISIBLE, missions.findViewById(R.id.left_iv).getVisibility());
        tap(missions, R.id.left_iv);
        turned(cards);
        assertEquals(0, cards.getCurrentItem());
        // Jumping to the last card without animation hides the right arrow.
        cards.setCurrentItem(all - 1, false);
        frames();
        assertEquals(View.GONE, missions.findViewById(R.id.right_iv).getVisibility());

        // The card's title is found by its text. Its parent holds the mission image, whose click
        // opens the details with missionId "1".
        View card = find(cards, "春季名片零售任务");
        ((View) card.getParent()).findViewById(R.id.alliance_mission_iv).performClick();
        Intent toDetails = next(missions, AllianceMissionDetailsActivity.class);
        assertEquals("1", toDetails.getStringExtra("missionId"));
        AllianceMissionDetailsActivity details = open(AllianceMissionDetailsActivity.class, toDetails);
        Stub.idleUntil(() -> text(details, R.id.alliance_mission_title_tv).equals("春季名片零售任务"));
        assertEquals("\uffe5500", text(details, R.id.alliance_mission_reward_tv));
        assertEquals("2019-03-01-2019-05-31", text(details, R.id.alliance_mission_time_tv));
        // The details screen shows two participants, listed in the order given by the existing
        // comment below.
        assertEquals("已有2人参与此任务", text(details, R.id.alliance_mission_total_tv));
        List<String> people = texts(layOut(details.findViewById(R.id.alliance_mission_rv)));
        assertTrue(people.indexOf("张明") >= 0 && people.indexOf("张明") < people.indexOf("李华")); // most sold first
    }

    // ---- market books ----

    @Test
    public void marketBooksShowTheirCategoriesListsAndPages() {
        Stub.loginAs("1");
        AgencyGeneralizeActivity agency = open(AgencyGeneralizeActivity.class, new Intent());
        // The frames lay out the agency screen before its market-book entry is tapped.
        frames();
        tap(agency, R.id.market_book_iv);
        MarketingBooksActivity books = open(MarketingBooksActivity.class, next(agency, MarketingBooksActivity.class));
        RecyclerView types = books.findViewById(R.id.market_book_lrv);
        // The category list shows one category fewer than the store holds. That category is
        // reached from the header instead, as the later tap shows.
        Stub.idleUntil(() -> rows(types, 1) == store().table("manualTypes").size() - 1);
        List<String> shown = texts(layOut(types));
        assertTrue(shown.contains("新手入门") && shown.contains("销售技巧") && shown.contains("团队管理"));

        tapText(types, "销售技巧");
        // Tapping a category in the list opens the book list with that category's typeId, here
        // "2". This intent is consumed by next().
        assertEquals("2", next(books, MarketBookListActivity.class).getStringExtra("typeId"));
        books.findViewById(R.id.new_bie_iv).performClick(); // the beginners' category in the header
        MarketBookListActivity list = open(MarketBookListActivity.class, next(books, MarketBookListActivity.class));
        RecyclerView lrv = list.findViewById(R.id.marketing_book_lrv);
        // The beginners' category holds two books.
        Stub.idleUntil(() -> rows(lrv, 0) == 2);
        tapText(lrv, "如何分享名片");
        Intent toPage = next(list, AllianceBookDetailsActivity.class);
        assertEquals("2", toPage.getStringExtra("id"));
        AllianceBookDetailsActivity page = open(AllianceBookDetailsActivity.class, toPage);
        // The page uses the Tencent X5 WebView wrapper. Its getView() returns the platform
        // WebView, whose shadow records the data it loaded.
        WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.content_web_view)).getView();
        Stub.idleUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The book's content is loaded as data with a base URL, not from a URL, and it holds the
        // book's text.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("在名片详情页点击“分享”"));
    }

    // ---- business info and trading news ----

    @Test
    public void businessInfoAndTradingNewsShowWhatTheServerHolds() {
        String id = member(3);
        JSONObject m = new JSONObject(true);
        m.put("memberId", id);
        m.put("personId", "2");
        m.put("personName", "李华");
        m.put("info", "请求添加您为商友");
        m.put("datetime", "2019-06-01 10:00");
        // A business message with no read field, inserted for the new member.
        store().insert("businessMessages", m);
        HumanCircleActivity circle = open(HumanCircleActivity.class, new Intent());
        RecyclerView entries = circle.findViewById(R.id.human_circle_lrv);
        // Settling and running frames lets the human circle load and lay out its entries before
        // one is tapped.
        Stub.settle();
        frames();
        tapText(entries, "请求添加您为商友"); // the business messages' row
        BusinessInfoActivity info = open(BusinessInfoActivity.class, next(circle, BusinessInfoActivity.class));
        RecyclerView lrv = info.findViewById(R.id.business_info_lrv);
        Stub.idleUntil(() -> rows(lrv, 0) == 1);
        assertTrue(texts(layOut(lrv)).contains("请求添加您为商友"));
        // The test reads the inserted object itself, and its read flag is "1" once the info screen
        // has loaded.
        assertEquals("1", m.getString("read"));

        AgencyGeneralizeActivity agency = open(AgencyGeneralizeActivity.class, new Intent());
        tap(agency, R.id.trading_news_ll);
        TradingNewActivity news = open(TradingNewActivity.class, next(agency, TradingNewActivity.class));
        RecyclerView newsList = news.findViewById(R.id.trading_news_rv);
        // Every row of tradingNews is shown.
        Stub.idleUntil(() -> rows(newsList, 0) == store().table("tradingNews").size());
        List<String> shown = texts(layOut(newsList));
        assertTrue(shown.indexOf("联盟客服") >= 0 && shown.indexOf("联盟客服") < shown.indexOf("张明")); // newest first
        assertTrue(shown.contains("开通了爱心大使"));
    }

    // ---- enterprises ----

    @Test
    public void enterpriseSearchOverHttpsListsTheCompaniesAndOpensOnesRegistration() {
        Stub.loginAs("1");
        // as the card screen opens it for a scanned card's company
        EnterpriseListActivity list = open(EnterpriseListActivity.class, new Intent().putExtra("keyword", "科技"));
        RecyclerView lrv = list.findViewById(R.id.rcylList);
        // The keyword matches one company.
        Stub.idleUntil(() -> rows(lrv, 0) == 1);
        tapText(lrv, "明远科技有限公司"); // the API's <em> marks are gone
        Intent toInfo = next(list, EnterpriseInfoActivity.class);
        // The company's id comes from the search result, and it matches the store's enterprise
        // row.
        assertEquals("22822", toInfo.getStringExtra("id"));
        EnterpriseInfoActivity info = open(EnterpriseInfoActivity.class, toInfo);
        Stub.idleUntil(() -> text(info, R.id.txtCompanyName).equals("明远科技有限公司"));
        JSONObject e = store().find("enterprises", "id", "22822");
        assertEquals("张明", text(info, R.id.txtName));
        // The founding date is shown as Util.stampToDate makes it from the row's estiblishTime
        // value.
        assertEquals(Util.stampToDate(e.getLongValue("estiblishTime")), text(info, R.id.txtDate));
        assertEquals(e.getString("creditCode"), text(info, R.id.txtICNum));
        assertEquals(e.getString("regInstitute"), text(info, R.id.txtJiGuan));
    }

    @Test
    public void enterpriseSearchesWithoutAMatchChangeNothingAndTheKeyedSearchSaysWhy() {
        Stub.loginAs("1");
        EnterpriseListActivity list = open(EnterpriseListActivity.class, new Intent().putExtra("keyword", "无此公司"));
        RecyclerView lrv = list.findViewById(R.id.rcylList);
        long end = System.currentTimeMillis() + 1500; // the answer (no match) comes on OkHttp's thread
        // The condition only becomes true once 1.5 seconds of real time have passed, so this acts
        // as a fixed wait.
        Stub.idleUntil(() -> System.currentTimeMillis() > end);
        // With no match, the list stays empty.
        assertEquals(0, rows(lrv, 0));

        // the key-based search of i.yjapi.com: found, or its own message
        String[] answer = new String[2];
        // Two searches: the first keyword matches, so onSuccess marks it found. The second does
        // not, so onFail keeps the toast text.
        for (String keyword : new String[]{"华信", "无此公司"}) {
            new EnterpriseListAsyGet("key-1", keyword, 1, 10, new AsyCallBack<EnterpriseListBean>() {
                @Override
                public void onSuccess(String toast, int type, EnterpriseListBean bean) throws Exception {
                    answer[0] = "found";
                }

                @Override
                public void onFail(String toast, int type) throws Exception {
                    answer[1] = toast;
                }
            }).execute(false);
            // Settling after each request lets its callback run before the next request starts.
            Stub.settle();
        }
        assertEquals("found", answer[0]);
        assertEquals("查询无结果", answer[1]);
    }

    // ---- celebrities ----

    @Test
    public void celebritiesByCategoryAndAMembersRequestToBeListedWithItsCard() throws Exception {
        String id = member(3);
        CelebrityLogiciansActivity celebrities = open(CelebrityLogiciansActivity.class, "0");
        ViewPager pages = celebrities.findViewById(R.id.celebrity_vp);
        // There is one page for each famous type, plus the recommended page.
        Stub.idleUntil(() -> pages.getAdapter().getCount() == store().table("famousTypes").size() + 1);
        frames();
        Stub.settle();
        assertTrue(texts(celebrities.findViewById(R.id.celebrity_tab)).containsAll(List.of("推荐", "商界精英", "公益人物")));
        assertTrue(texts(layOut(pages)).contains("李华")); // recommended
        pages.setCurrentItem(3, false); // 公益人物
        frames();
        Stub.settle();
        // The person's row is found on the fourth page. Its parent holds a view with the id
        // R.id.djksljfd, whose click opens that person's card with CardId "3".
        View row = find(layOut(pages), "王芳");
        assertNotNull(row);
        ((View) row.getParent()).findViewById(R.id.djksljfd).performClick();
        assertEquals("3", next(celebrities, BrowseCardActivity.class).getStringExtra("CardId"));

        // This member has no celebrity request, so the button offers to join.
        assertEquals("申请加入", text(celebrities, R.id.title_right_tv));
        celebrities.findViewById(R.id.title_right_tv).performClick();
        Intent toForm = next(celebrities, RequestEnterCelebrityLogiciansActivity.class);
        RequestEnterCelebrityLogiciansActivity form = open(RequestEnterCelebrityLogiciansActivity.class, toForm);
        tap(form, R.id.title_right_tv);
        // An empty submit asks for the head picture first.
        assertEquals("请上传头像", toast());
        pick(form, R.id.request_celebrity_head_iv, "famous14.png");
        type(form, R.id.request_celebrity_name_edt, "赵名");
        type(form, R.id.request_celebrity_personal_intro_edt, "书法家");
        type(form, R.id.request_celebrity_phone_edt, "13900003333");
        // The column row opens a popup that lists the categories. Tapping one writes its name into
        // the column field.
        form.findViewById(R.id.request_celebrity_column_ll).performClick();
        Stub.settle();
        tapText(popup(), "文化名家");
        assertEquals("文化名家", text(form, R.id.request_celebrity_column_tv));
        // Once the head upload is past, the card choice is the last rule left.
        assertEquals("请选择名片", submitUntil(form, "请上传头像"));
        form.findViewById(R.id.request_celebrity_choose_card_tv).performClick();
        Stub.settle();
        View cards = popup();
        ((View) find(layOut(cards), "名片" + id).getParent()).findViewById(R.id.llytRoot).performClick();
        cards.findViewById(R.id.confirm_tv).performClick();
        assertEquals("申请已提交，请等待审核", submitUntil(form, ""));

        JSONObject p = store().find("famousPersons", "memberId", id);
        assertEquals("1", p.getString("checkStatus"));
        // typeId "2" is the category chosen in the popup, and cardId is the member's own card.
        assertEquals("2", p.getString("typeId"));
        assertEquals(store().find("cards", "memberId", id).getString("id"), p.getString("cardId"));
        assertTrue(p.getString("file").startsWith(Util.ossHttp));
        shadowOf(celebrities).receiveResult(toForm, 15, shadowOf(form).getResultIntent());
        assertEquals("待审核", text(celebrities, R.id.title_right_tv));
    }

    @Test
    public void aRefusedCelebrityRequestComesBackFilledAndAWrongPhoneIsRefused() {
        String id = member(3);
        // A refused request stored with typeId "2", so the form shows that category's name when it
        // is filled again.
        JSONObject p = new JSONObject(true);
        p.put("memberId", id);
        p.put("cardId", store().find("cards", "memberId", id).getString("id"));
        p.put("file", "http://www.cardapp.example/files/head3.png");
        p.put("name", "钱书");
        p.put("info", "画家");
        p.put("typeId", "2");
        p.put("phone", "13900004444");
        p.put("checkStatus", "3");
        p.put("recommend", "0");
        store().insert("famousPersons", p);
        CelebrityLogiciansActivity celebrities = open(CelebrityLogiciansActivity.class, "3");
        assertEquals("未通过", text(celebrities, R.id.title_right_tv));
        celebrities.findViewById(R.id.title_right_tv).performClick();
        dialog().findViewById(R.id.celebrity_dialog_confirm_tv).performClick();
        RequestEnterCelebrityLogiciansActivity form = open(RequestEnterCelebrityLogiciansActivity.class,
                next(celebrities, RequestEnterCelebrityLogiciansActivity.class));
        Stub.idleUntil(() -> text(form, R.id.request_celebrity_name_edt).equals("钱书"));
        assertEquals("文化名家", text(form, R.id.request_celebrity_column_tv));
        type(form, R.id.request_celebrity_phone_edt, "139-00");
        // A malformed phone is rejected, and the stored request stays refused.
        assertEquals("电话号码格式不正确", submitUntil(form, ""));
        assertEquals("3", p.getString("checkStatus"));
        type(form, R.id.request_celebrity_phone_edt, "13900005555");
        // With a valid phone, the resend updates the same row back to under review.
        assertEquals("申请已提交，请等待审核", submitUntil(form, "电话号码格式不正确"));
        assertEquals("1", p.getString("checkStatus"));
        assertEquals("13900005555", p.getString("phone"));
    }

    // ---- the charity ambassador ----

    @Test
    public void becomingACharityAmbassadorShowsItsPagesAndPaysThroughThePayScreen() throws Exception {
        // Identity 0: the member is not yet an ambassador.
        String id = member(0);
        MainActivity main = open(MainActivity.class, new Intent());
        tap(main, R.id.become_charity_ambassador_ll);
        BecameLoveAmbassadorActivity love = open(BecameLoveAmbassadorActivity.class, next(main, BecameLoveAmbassadorActivity.class));
        Stub.settle();
        // A non-ambassador sees the join section.
        assertEquals(View.VISIBLE, love.findViewById(R.id.join_love_bg_llyt).getVisibility());
        JSONObject charity = store().object("charity");
        love.findViewById(R.id.love_intro_ll).performClick();
        // The introduction and reward links are passed to the web screen unchanged.
        assertEquals(charity.getString("introduction"), next(love, CommonWebActivity.class).getStringExtra("url"));
        love.findViewById(R.id.look_reward_ll).performClick();
        assertEquals(charity.getString("reward"), next(love, CommonWebActivity.class).getStringExtra("url"));
        love.findViewById(R.id.user_agreement_ll).performClick();
        // The agreement's URL differs from the stored protocol field. The page it serves is
        // fetched and must contain that protocol text.
        String protocol = next(love, CommonWebActivity.class).getStringExtra("url");
        assertTrue(read(protocol).contains(charity.getString("protocol")));

        love.findViewById(R.id.join_love_tv).performClick();
        // Joining without ticking the agreement row only shows a prompt.
        assertEquals("请先阅读协议", toast());
        love.findViewById(R.id.join_love_rule_llyt).performClick();
        love.findViewById(R.id.join_love_tv).performClick();
        Intent toPay = next(love, ChoosePayTypeActivity.class);
        ChoosePayTypeActivity pay = open(ChoosePayTypeActivity.class, toPay);
        Stub.settle();
        assertEquals("1000元", text(pay, R.id.price_tv));
        // WeChat is chosen as the payment type, then pay is tapped.
        tap(pay, R.id.wei_xin_pay_ll);
        tap(pay, R.id.pay_tv);
        Stub.settle();
        // Paying creates an unpaid order for the member. The identity is unchanged and the pay
        // screen stays open.
        JSONObject order = store().find("payOrders", "memberId", id);
        assertEquals("0", order.getString("paid"));
        assertEquals(0, store().find("members", "id", id).getIntValue("identity"));
        assertFalse(pay.isFinishing());

        // WeChat's notice reaches the server, and WeChat hands its answer to the app's entry screen
        assertTrue(WalletEndpoints.markPaid(store(), order.getString("orderNo")));
        PayResp answer = new PayResp();
        answer.errCode = BaseResp.ErrCode.ERR_OK;
        // WXEntryActivity is only created here, not resumed, and it is handed a successful PayResp
        // directly.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(answer);
        // The successful answer makes the pay screen finish.
        Stub.idleUntil(pay::isFinishing);
        // Handing the pay screen's result back to the ambassador screen swaps its sections. The
        // identity is now 1 in both the store and the app's preferences.
        shadowOf(love).receiveResult(toPay, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        assertEquals(View.VISIBLE, love.findViewById(R.id.already_ll).getVisibility());
        assertEquals(View.GONE, love.findViewById(R.id.join_love_bg_llyt).getVisibility());
        assertEquals(1, store().find("members", "id", id).getIntValue("identity"));
        assertEquals(1, BaseApplication.basePreferences.getIdentity());
    }
}
