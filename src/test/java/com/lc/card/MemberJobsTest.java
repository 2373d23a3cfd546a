/*
 * Drives the app's member screens under Robolectric against a server whose data lives in a store:
 * the main screen and its drawer, the personal centre and delivery address, the settings with
 * their switches, the blacklist, the chat background, the passwords, and the service, about and
 * picture-viewer screens. Each test first adds its own member with member(), which clones member 1
 * and logs in as it. It then opens activities with open() and taps views with click(), which
 * clears the last toast and the fast-click guard and calls Stub.settle before returning the next
 * started screen. Answers from started screens come back through returnResult or receiveResult.
 * Finally each test checks views, toasts, started intents and the member's row in the store.
 */
package com.lc.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaiky.imagespickers.ImageSelectorActivity;
import com.lc.card.ui.activity.AboutAllianceCardActivity;
import com.lc.card.ui.activity.BlackListActivity;
import com.lc.card.ui.activity.ChangeChatBackGroundActivity;
import com.lc.card.ui.activity.ImageShowerListActivity;
import com.lc.card.ui.activity.LoginNewActivity;
import com.lc.card.ui.activity.MainActivity;
import com.lc.card.ui.activity.MainCardActivity;
import com.lc.card.ui.activity.NotificationTypeActivity;
import com.lc.card.ui.activity.PersonalCenterActivity;
import com.lc.card.ui.activity.PersonalCenterAddressActivity;
import com.lc.card.ui.activity.PersonalChooseCityActivity;
import com.lc.card.ui.activity.ServerCenterActivity;
import com.lc.card.ui.activity.SettingActivity;
import com.lc.card.ui.activity.SettingsActivity;
import com.lc.card.ui.activity.ShareRedMainListActivity;
import com.lc.card.ui.activity.VersionLogListActivity;
import com.lc.card.ui.activity.ViewPagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import stub.server.Store;

/** The main screen, the personal centre, the settings and the pictures. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    /**
     * JUnit runs this after every test, including one whose assertion failed.
     */
    @After
    public void closeScreens() {
        Stub.closeScreens();
    }

    /**
     * The server's data store, fetched again before each test; the helpers insert rows into it and
     * the tests read saved changes back from it.
     */
    private Store store;

    @Before
    public void setUp() {
        store = Stub.server().store();
    }

    // ---- helpers ----

    /** A new member like member 1 (same data, no messages, cards or address of its own); logged in. */
    private JSONObject member(String id) {
        // The new member starts from member 1's row, so its trade, post, region, security question
        // and similar fields match member 1's.
        JSONObject m = (JSONObject) store.find("members", "id", "1").clone();
        m.put("id", id);
        // For id "921" the phone is "1391000" + "921" + "1" = "13910009211", eleven digits, so
        // each test's member has its own phone.
        m.put("phone", "1391000" + id + "1");
        m.put("memberName", "会员" + id);
        // Flat key/value pairs read two at a time by the loop below; the password "123456" is the
        // value the password-mistake test expects to find unchanged.
        String[] own = {"password", "123456", "regionId", "2", "company", "明远科技", "tradeId", "11", "postId", "11", "age", "32", "identity", "3"};
        for (int i = 0; i < own.length; i += 2) {
            m.put(own[i], own[i + 1]);
        }
        // With payPassword removed, the member starts without a pay password, which is why the
        // last test can expect null after a rejected change.
        m.remove("openid");
        m.remove("payPassword");
        // The tests rely on the store keeping this same object, since they read a screen's saved
        // changes from the returned m rather than querying again.
        store.insert("members", m);
        Stub.loginAs(id);
        // The preferences carry the referee name and identity as well; the rank test later blanks
        // both and expects no recommender name and no popular section.
        BaseApplication.basePreferences.setRecommendName(m.getString("refereeName"));
        BaseApplication.basePreferences.setIdentity(m.getIntValue("identity"));
        return m;
    }

    /**
     * Builds a row whose values are all strings from key/value pairs; new JSONObject(true) keeps
     * the keys in insertion order. An odd argument count fails with
     * ArrayIndexOutOfBoundsException: with three arguments, i = 2 reads index 3. The inserted row
     * is returned so a test can later remove that exact row.
     */
    private JSONObject row(String table, String... keysAndValues) {
        JSONObject r = new JSONObject(true);
        for (int i = 0; i < keysAndValues.length; i += 2) {
            r.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return store.insert(table, r);
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and its
     * first requests have been sent when this returns.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * With no extras, a screen that reads its intent sees none; tests that need extras pass the
     * intent a click returned instead.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Casts the view to TextView, so an id of another view type throws ClassCastException, and a
     * missing id throws NullPointerException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly, without key events; this is enough for screens that read the field
     * when a button is tapped.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the view, waits for the answers and returns the screen it started (or null). */
    private static Intent click(Activity a, int id) {
        // Clearing toasts first means toast() afterwards returns only text shown because of this
        // click, or null when none was shown.
        ShadowToast.reset();
        // Without this, a second tap soon after the first could be dropped as a double tap, and
        // the test would wait for a screen that never starts.
        allowClick();
        a.findViewById(id).performClick();
        Stub.settle();
        // getNextStartedActivity removes the intent it returns, so each started screen is reported
        // once; null means none started, which the retry loop in the new-member test depends on.
        return shadowOf(a).getNextStartedActivity();
    }

    /** Forgets the last click, so BaseActivity.fastClick does not take the next one as a double tap. */
    private static void allowClick() {
        // The field is read with setLong(null, …), so it must be a static long on BaseActivity; a
        // missing field is rethrown as IllegalStateException.
        try {
            java.lang.reflect.Field f = BaseActivity.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Needs an explicit intent: a null intent, meaning no screen started, or one with no component
     * throws NullPointerException here.
     */
    private static Class<?> started(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName());
    }

    /** Hands the result the started screen set back to the screen that started it. */
    private static void returnResult(Activity caller, Intent request, Activity callee) {
        // Uses the result code and data the callee set with setResult, as if the callee had
        // finished, then settles so the caller's onActivityResult work is done before any
        // assertion.
        shadowOf(caller).receiveResult(request, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        Stub.settle();
    }

    /** The view of row i (adapter position) after laying the whole list out. */
    private static View row(RecyclerView rv, int i) {
        // Lays the list out at 1080 by 6000 pixels so every row in these short lists gets a view
        // holder; a row outside that height would have none, and .itemView would throw
        // NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Also works on a view that itself carries the id, because View.findViewById returns the view
     * when its own id matches.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    /** The picker's answer: the chosen files as the "select_result" list. */
    private static Intent picked(File file) {
        // The screens read the chosen paths from the "select_result" string list, so one absolute
        // path here behaves like one picked picture.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        return new Intent().putStringArrayListExtra("select_result", paths);
    }

    /** The bytes the stand-in server serves at the address. */
    private static byte[] download(String url) throws Exception {
        // Reads the whole response with InputStream.readAllBytes; the tests compare only its
        // length with the file they uploaded.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static void grantPictures() {
        // Grants both permissions to the application before a screen asks for them, so the picture
        // picker can start without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static String toast() {
        // Returns null when no toast was shown since the last ShadowToast.reset.
        return ShadowToast.getTextOfLatestToast();
    }

    private static File picture(String name) throws Exception {
        // The file goes in the app's cache directory, which the settings test relies on: clearing
        // the cache there must delete it.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // A 20 by 20 ARGB bitmap written as PNG; PNG is lossless, so the quality value of 100 has
        // no effect on the bytes.
        Bitmap b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    // ---- jobs ----

    @Test
    public void mainScreenShowsTheMembersCountsAndTheNewShareIncome() throws Exception {
        // Member 921 gets one card, unread and read message rows across three message tables, and
        // one share income whose shown flag is "0".
        member("921");
        row("cards", "memberId", "921", "flag", "0", "name", "会员921", "company1", "明远科技", "post1", "总经理", "path1", "");
        row("systemMessages", "memberId", "921", "info", "系统消息", "datetime", "2019-06-01 09:00", "read", "0");
        row("alliedMessages", "memberId", "921", "info", "联盟消息", "datetime", "2019-06-01 09:00", "read", "0");
        row("alliedMessages", "memberId", "921", "info", "已读", "datetime", "2019-06-01 08:00", "read", "1");
        row("businessMessages", "memberId", "921", "info", "商友消息", "datetime", "2019-06-01 09:00", "read", "0", "personName", "李华");
        row("shareIncomes", "memberId", "921", "name", "李华", "url", "", "money", "2.50", "dateTime", "2019-06-01 10:00", "shown", "0");

        // Stub.settle after opening lets the main screen's requests for counts, profile and income
        // finish before the views are read.
        MainActivity main = open(MainActivity.class);
        Stub.settle();

        assertEquals("2", text(main, R.id.main_message_count_tv));
        assertEquals("1", text(main, R.id.main_red_count_contact_tv));
        assertEquals("会员921", text(main, R.id.main_user_name_tv));
        assertEquals("李华", text(main, R.id.recommend_messenger_name_tv));
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_popular_ll).getVisibility());
        // The income popup is the newest dialog; tapping its picture starts the share list with
        // the income's money, "2.50", under the "sun" extra.
        Dialog income = ShadowDialog.getLatestDialog();
        income.findViewById(R.id.image_show_dialog_iv).performClick();
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareRedMainListActivity.class, started(toList));
        assertEquals("2.50", toList.getStringExtra("sun"));
        // By the time the list starts, the income row's shown flag is "1"; the rank test shows
        // that a shown income does not pop up again.
        assertEquals("1", store.where("shareIncomes", r -> "921".equals(r.getString("memberId"))).get(0).getString("shown"));

        // The cards screen gets the member's card count as the "count" string: "1" from the single
        // cards row above.
        Intent toCards = click(main, R.id.main_card_ll);
        assertEquals(MainCardActivity.class, started(toCards));
        assertEquals("1", toCards.getStringExtra("count"));
    }

    @Test
    public void theDrawerLeadsToSettingsHelpAndInvitingAndLogsOut() throws Exception {
        member("922");
        MainActivity main = open(MainActivity.class);
        Stub.settle();
        // Opening the drawer fills main_menu_rv with five rows, the fifth (position 4) being the
        // settings entry.
        click(main, R.id.menu_iv);
        RecyclerView menu = main.findViewById(R.id.main_menu_rv);
        assertEquals(5, menu.getAdapter().getItemCount());
        assertEquals("设置", text(row(menu, 4), R.id.main_drawer_tv));
        // 4.5 is the contrast ratio that WCAG asks of normal-size text.
        // ColorUtils.calculateContrast throws IllegalArgumentException when the background colour
        // is not fully opaque, and the cast throws ClassCastException if the row's background is
        // not a ColorDrawable.
        for (int i = 0; i < 5; i++) { // the titles read on the rows' dark shades
            int shade = ((android.graphics.drawable.ColorDrawable) row(menu, i).findViewById(R.id.drawer_item_root_ll).getBackground()).getColor();
            int title = ((TextView) row(menu, i).findViewById(R.id.main_drawer_tv)).getCurrentTextColor();
            assertTrue(android.support.v4.graphics.ColorUtils.calculateContrast(title, shade) >= 4.5);
        }

        // These rows are clicked directly rather than through click(), so no settle runs; each
        // started screen is checked straight from the main screen's started list.
        row(menu, 4).findViewById(R.id.drawer_item_root_ll).performClick();
        assertEquals(SettingsActivity.class, started(shadowOf(main).getNextStartedActivity()));
        row(menu, 2).findViewById(R.id.drawer_item_root_ll).performClick();
        assertEquals(ServerCenterActivity.class, started(shadowOf(main).getNextStartedActivity()));
        row(menu, 3).findViewById(R.id.drawer_item_root_ll).performClick();
        // Row 3 shows a share popup rather than starting a screen, so its options are found in the
        // latest popup window.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.share_we_chat_friend_ll).performClick();
        // No WeChat client is installed on the Robolectric device, so the WeChat option only shows
        // this toast.
        assertEquals("您还未安装微信客户端呢", toast());
        share.getContentView().findViewById(R.id.share_q_r_code_ll).performClick();
        Intent toQr = shadowOf(main).getNextStartedActivity();
        // The QR-code option starts a screen carrying the member's own id, "922".
        assertEquals("922", toQr.getStringExtra("id"));

        // Logging out asks for confirmation first; only the confirm button clears the saved user
        // id to "", starts the login screen and finishes the main screen.
        click(main, R.id.log_out_ll);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_confirm_tv).performClick();
        assertEquals(LoginNewActivity.class, started(shadowOf(main).getNextStartedActivity()));
        assertEquals("", BaseApplication.basePreferences.getUserId());
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewerVersionIsOfferedOnTheMainScreen() throws Exception {
        member("923");
        // The version row has force "0", so the offer can be dismissed, unlike the forced-update
        // test further down.
        JSONObject v = row("versions", "platform", "android", "version", "1.2", "date", "2099-01-01", "force", "0", "info", "新增名片分组",
                "url", "http://www.cardapp.example/download/card-1.2.apk");
        // The finally block removes exactly this version row, compared by reference, even when an
        // assertion fails.
        try {
            MainActivity main = open(MainActivity.class);
            Stub.settle();
            Dialog offer = ShadowDialog.getLatestDialog();
            // text(View, id) is given the content view itself, which works because findViewById
            // matches a view's own id.
            assertEquals("新增名片分组", text(offer.findViewById(R.id.confirm_dialog_content_tv1), R.id.confirm_dialog_content_tv1));
            offer.findViewById(R.id.confirm_dialog_confirm_tv).performClick();
            Intent download = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals("http://www.cardapp.example/download/card-1.2.apk", download.getDataString());
            // Confirming a non-forced update starts the ACTION_VIEW download and closes the dialog
            // as well.
            assertFalse(offer.isShowing());
        } finally {
            store.remove("versions", r -> r == v);
        }
    }

    @Test
    public void thePersonalCentreShowsTheMembersInfoAndSavesItsChanges() throws Exception {
        JSONObject m = member("924");
        MainActivity main = open(MainActivity.class);
        Stub.settle();
        // The name row on the main screen starts the personal centre; the same intent is later
        // used to return its result to the main screen.
        Intent toCentre = click(main, R.id.main_name_ll);
        PersonalCenterActivity centre = open(PersonalCenterActivity.class, toCentre);
        Stub.settle();
        // The expected name, company, post, trade and region text come from the fields member()
        // copied from member 1. "未填" shows because member 924 has no delivery-address row yet.
        assertEquals("会员924", text(centre, R.id.user_name_edt));
        assertEquals("明远科技", text(centre, R.id.user_company_edt));
        assertEquals("总经理", text(centre, R.id.user_job_tv));
        assertEquals("软件开发", text(centre, R.id.user_hangye_edit));
        assertEquals("北京北京朝阳区", text(centre, R.id.user_address_tv));
        assertEquals("未填", text(centre, R.id.user_address_get_tv));

        type(centre, R.id.user_name_edt, "王强");
        type(centre, R.id.user_age_edit, "40");
        Intent toCity = click(centre, R.id.user_address_tv);
        PersonalChooseCityActivity city = open(PersonalChooseCityActivity.class, toCity);
        Stub.settle();
        // The provinces are in the left list; position 1 is picked, then the first city, and the
        // districts load after that.
        row(city.findViewById(R.id.left_choose_province_rv), 1).performClick();
        Stub.settle();
        row(city.findViewById(R.id.right_choose_city_rv), 0).performClick();
        RecyclerView districts = city.findViewById(R.id.choose_county_rv);
        // The district list fills only after its own request is answered, so the test waits for
        // exactly one item before reading it.
        Stub.idleUntil(() -> districts.getAdapter().getItemCount() == 1);
        assertEquals("浦东新区", text(row(districts, 0), R.id.area_tv));
        row(districts, 0).performClick();
        returnResult(centre, toCity, city);
        // The centre joins the parts with suffixes: province "上海" + "省", city "上海" + "市", then
        // "浦东新区", giving "上海省上海市浦东新区".
        assertEquals("上海省上海市浦东新区", text(centre, R.id.user_address_tv));
        click(centre, R.id.title_right_tv);

        // The typed age "40" is saved so that getIntValue reads 40, and the chosen district's
        // region id "3" replaces member 1's "2".
        assertEquals("保存成功", toast());
        assertEquals("王强", m.getString("memberName"));
        assertEquals(40, m.getIntValue("age"));
        assertEquals("3", m.getString("regionId"));
        assertEquals("上海", m.getString("cityName"));
        // Handing the centre's result back makes the main screen show the new name "王强".
        returnResult(main, toCentre, centre);
        assertEquals("王强", text(main, R.id.main_user_name_tv));
    }

    @Test
    public void aNewMemberCompletesTheProfileWithAPictureAndReachesMain() throws Exception {
        // as after an SMS-code login of a new phone: no name, no picture
        JSONObject m = member("925");
        // Blanking the name, picture, trade and post both in the row and in the preferences gives
        // the centre the state of a member who has no profile yet.
        m.put("memberName", "");
        m.put("memberFile", "");
        m.put("tradeId", "");
        m.put("postId", "");
        BaseApplication.basePreferences.setUserName("");
        BaseApplication.basePreferences.setUserHeadFile("");
        grantPictures();
        PersonalCenterActivity centre = open(PersonalCenterActivity.class);
        Stub.settle();
        // With back_ll invisible, such a member cannot leave the centre before saving.
        assertEquals(View.INVISIBLE, centre.findViewById(R.id.back_ll).getVisibility());
        click(centre, R.id.title_right_tv);
        // Saving without a head picture stops at this toast, before any other field is checked.
        assertEquals("请上传头像", toast());

        // The head picture goes through the image picker; its result is passed to receiveResult as
        // if one file had been chosen.
        Intent toPicker = click(centre, R.id.personal_head_icon_iv);
        assertEquals(ImageSelectorActivity.class, started(toPicker));
        File head = picture("head85.png");
        shadowOf(centre).receiveResult(toPicker, Activity.RESULT_OK, picked(head));
        type(centre, R.id.user_name_edt, "赵六");
        type(centre, R.id.user_company_edt, "赵氏商贸");
        // the answers of the post, trade and city pickers
        shadowOf(centre).receiveResult(click(centre, R.id.user_job_tv), Activity.RESULT_OK, new Intent().putExtra("id", "21").putExtra("post_name", "工程师"));
        shadowOf(centre).receiveResult(click(centre, R.id.user_hangye_edit), Activity.RESULT_OK, new Intent().putExtra("result_id", "21").putExtra("result_name", "银行"));
        shadowOf(centre).receiveResult(click(centre, R.id.user_address_tv), Activity.RESULT_OK, new Intent().putExtra("provinceName", "北京")
                .putExtra("cityName", "北京").putExtra("countyName", "东城区").putExtra("countyId", "1"));
        assertEquals("北京省北京市东城区", text(centre, R.id.user_address_tv));

        // the upload may still run: the member taps again until the profile goes
        Stub.idleUntil(() -> click(centre, R.id.title_right_tv) != null);

        assertEquals("赵六", m.getString("memberName"));
        assertEquals("21", m.getString("postId"));
        assertEquals("21", m.getString("tradeId"));
        assertEquals("1", m.getString("regionId"));
        // A successful save stores the member's token, head-picture address and so on in the
        // preferences as well as in the row.
        assertEquals(m.getString("token"), BaseApplication.basePreferences.getToken());
        assertTrue(m.getString("memberFile").startsWith("http://oss.cardserver.example/image/"));
        assertEquals(m.getString("memberFile"), BaseApplication.basePreferences.getUserHeadFile());
        // The stored address serves as many bytes as the picked file, so the upload passed the
        // picture through whole.
        assertEquals(head.length(), download(m.getString("memberFile")).length);
        assertTrue(centre.isFinishing());
    }

    @Test
    public void theDeliveryAddressIsEnteredAndShownAgain() throws Exception {
        member("926");
        PersonalCenterActivity centre = open(PersonalCenterActivity.class);
        Stub.settle();
        // The delivery-address screen is started with type "0", and its result later updates the
        // centre's text.
        Intent toAddress = click(centre, R.id.user_address_get_ll);
        assertEquals("0", toAddress.getStringExtra("type"));
        PersonalCenterAddressActivity address = open(PersonalCenterAddressActivity.class, toAddress);
        click(address, R.id.address_btn_add);
        // An empty form fails first on the receiver's name.
        assertEquals("请输入收货人姓名", toast());
        type(address, R.id.address_edt_name, "王芳");
        type(address, R.id.address_edt_phone, "13900000086");
        // The region picker's countyId "3" becomes the address row's regionId, and the detail text
        // is saved as "home".
        shadowOf(address).receiveResult(click(address, R.id.address_txt_address), Activity.RESULT_OK, new Intent().putExtra("provinceName", "上海")
                .putExtra("cityName", "上海").putExtra("countyName", "浦东新区").putExtra("countyId", "3"));
        type(address, R.id.address_edt_info, "世纪大道1号");
        type(address, R.id.address_edt_content, "放前台");
        click(address, R.id.address_btn_add);

        assertEquals("保存成功", toast());
        JSONObject rec = store.find("recInfos", "memberId", "926");
        assertEquals("3", rec.getString("regionId"));
        assertEquals("世纪大道1号", rec.getString("home"));
        returnResult(centre, toAddress, address);
        // "已填" replaces "未填" once the address screen hands back its result.
        assertEquals("已填", text(centre, R.id.user_address_get_tv));

        Intent again = click(centre, R.id.user_address_get_ll);
        PersonalCenterAddressActivity shown = open(PersonalCenterAddressActivity.class, again);
        Stub.settle();
        assertEquals("王芳", text(shown, R.id.address_edt_name));
        // The address screen joins the region parts without suffixes: "上海" + "上海" + "浦东新区".
        assertEquals("上海上海浦东新区", text(shown, R.id.address_txt_address));
        assertEquals("放前台", text(shown, R.id.address_edt_content));
    }

    @Test
    public void theSettingsSwitchesAndTheNotificationTypeAreKeptOnTheServerAndTheCacheIsCleared() throws Exception {
        JSONObject m = member("927");
        BasePreferences p = BaseApplication.basePreferences;
        // These preferences set the starting state of the switches: push on, both do-not-disturb
        // options off, and inform type true, shown as "震动".
        p.setIsPush("1");
        p.setInfoDisturb("0");
        p.setAlliedDisturb("0");
        p.setInformType(true);
        // A file in the cache directory makes the cache size something other than "0K" before
        // clearing.
        File cached = picture("cached.png");
        SettingsActivity settings = open(SettingsActivity.class);
        assertEquals("设置", text(settings, R.id.title_tv));
        assertEquals("震动", text(settings, R.id.notify_type_tv));
        assertFalse("0K".equals(text(settings, R.id.clear_cache_tv)));
        // Clearing needs the confirm button of the dialog; afterwards the size reads "0K" and the
        // file is gone.
        click(settings, R.id.clear_cache_ll);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_confirm_tv).performClick();
        assertEquals("0K", text(settings, R.id.clear_cache_tv));
        assertFalse(cached.exists());

        // Each switch flips its value both in the member's row and in the preferences: isPush goes
        // from "1" to "0", and both do-not-disturb flags from "0" to "1".
        click(settings, R.id.accept_push_select_iv);
        assertEquals("设置成功", toast());
        click(settings, R.id.friend_message_not_disturb_iv);
        click(settings, R.id.alliance_message_not_disturb_iv);
        assertEquals("0", m.getString("isPush"));
        assertEquals("1", m.getString("infoDisturb"));
        assertEquals("1", m.getString("alliedDisturb"));
        assertEquals("0", p.getIsPush());
        assertEquals("1", p.getInfoDisturb());

        Intent toType = click(settings, R.id.notify_type_ll);
        NotificationTypeActivity type = open(NotificationTypeActivity.class, toType);
        // Choosing sound stores informType "1" on the server, and once the result is back the
        // settings read "声音" and the preference becomes false.
        click(type, R.id.rlytSound);
        assertEquals("1", m.getString("informType"));
        returnResult(settings, toType, type);
        assertEquals("声音", text(settings, R.id.notify_type_tv));
        assertFalse(p.getInformType());
    }

    @Test
    public void theBlackListShowsTheBlockedMemberAndRemovesIt() throws Exception {
        member("928");
        // memberId1 is the member who blocks and memberId2 the member blocked, here member 2.
        row("blacklist", "memberId1", "928", "memberId2", "2");
        SettingsActivity settings = open(SettingsActivity.class);
        BlackListActivity black = open(BlackListActivity.class, click(settings, R.id.black_list_ll));
        Stub.settle();
        RecyclerView list = black.findViewById(R.id.black_list_lrv);
        // The adapter reports three items for one blocked member, with that member at position 1
        // and two items around it; removing the member leaves two.
        assertEquals(3, list.getAdapter().getItemCount());
        View blocked = row(list, 1);
        assertEquals("李华", text(blocked, R.id.black_list_name_tv));

        blocked.findViewById(R.id.remove_from_black_list_tv).performClick();
        Stub.settle();

        // Removing deletes the blacklist row on the server, not only the list item.
        assertNull(store.find("blacklist", "memberId1", "928"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aChatBackgroundFromTheGalleryIsUploadedAndKept() throws Exception {
        JSONObject m = member("929");
        grantPictures();
        SettingsActivity settings = open(SettingsActivity.class);
        Intent toBackground = click(settings, R.id.change_chat_bg_ll);
        ChangeChatBackGroundActivity background = open(ChangeChatBackGroundActivity.class, toBackground);
        // The gallery option starts the image picker; its result starts the upload with no further
        // tap.
        Intent toPicker = click(background, R.id.choose_from_gallery_ll);
        assertEquals(ImageSelectorActivity.class, started(toPicker));
        File picture = picture("background89.png");
        shadowOf(background).receiveResult(toPicker, Activity.RESULT_OK, picked(picture));
        // The background screen finishes by itself once the upload is done, so the test waits for
        // that before handing its result to the settings.
        Stub.idleUntil(background::isFinishing);
        returnResult(settings, toBackground, background);

        assertEquals("聊天背景设置成功", toast());
        String url = m.getString("chatImage");
        assertTrue(url.startsWith("http://oss.cardserver.example/image/"));
        assertEquals(url, BaseApplication.basePreferences.getChatImage());
        // The saved chatImage address and the preference match, and the address serves as many
        // bytes as the picked picture.
        assertEquals(picture.length(), download(url).length);
    }

    @Test
    public void aChatBackgroundThatCannotBeUploadedSaysSoAndStaysOpen() throws Exception {
        member("940");
        grantPictures();
        SettingsActivity settings = open(SettingsActivity.class);
        ChangeChatBackGroundActivity background = open(ChangeChatBackGroundActivity.class, click(settings, R.id.change_chat_bg_ll));
        Intent toPicker = click(background, R.id.choose_from_gallery_ll);
        // the network is gone when the picture is chosen
        Stub.stopServer();
        shadowOf(background).receiveResult(toPicker, Activity.RESULT_OK, picked(picture("background90.png")));

        // The failure shows "上传失败" and the screen stays open so another picture can be chosen.
        Stub.idleUntil(() -> "上传失败".equals(toast()));
        assertFalse(background.isFinishing());
    }

    @Test
    public void theLoginPasswordChangesByTheSecurityAnswerAndThePayPasswordBySmsCode() throws Exception {
        JSONObject m = member("930");
        SettingsActivity settings = open(SettingsActivity.class);
        Stub.settle();
        click(settings, R.id.password_setting_ll);
        Dialog login = ShadowDialog.getLatestDialog();
        // The login-password dialog shows member 1's security question, copied by member(); "北京"
        // is the answer this member's row accepts.
        assertEquals("设置登录密码", text(login.findViewById(R.id.set_note_dialog_title_tv), R.id.set_note_dialog_title_tv));
        assertEquals("您出生的城市是？", text(login.findViewById(R.id.pay_pass_question_txt), R.id.pay_pass_question_txt));
        type(login, R.id.pay_pass_code_edt, "北京");
        type(login, R.id.pay_pass_new_edt, "newpass90");
        type(login, R.id.pay_pass_new_confirm_edt, "newpass90");
        login.findViewById(R.id.confirm_tv).performClick();
        Stub.settle();
        assertEquals("密码重置成功", toast());
        // The new login password is stored in the member's row as typed.
        assertEquals("newpass90", m.getString("password"));

        click(settings, R.id.password_setting_pay_ll);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The status text is tapped before the phone is entered; the code button then asks the
        // server for an SMS code.
        pay.findViewById(R.id.password_setting_txt_status).performClick();
        type(pay, R.id.pay_pass_code_edt_phone, m.getString("phone"));
        pay.findViewById(R.id.pay_pass_new_txt_code).performClick();
        Stub.settle();
        // Codes are kept under the phone with "86" in front; for member 930 that is "86" +
        // "13910009301" = "8613910009301".
        type(pay, R.id.pay_pass_new_edt_code, store.smsCode("86" + m.getString("phone")));
        type(pay, R.id.pay_pass_new_confirm_edt, "135790");
        pay.findViewById(R.id.confirm_tv).performClick();
        Stub.settle();
        assertEquals("支付密码设置成功", toast());
        assertEquals("135790", m.getString("payPassword"));
    }

    @Test
    public void theServiceCentreShowsTheContactsAndOpensTheServiceChat() throws Exception {
        member("931");
        // The service id saved in the preferences is used as the chat's targetId.
        BaseApplication.basePreferences.setServiceId("3");
        ServerCenterActivity centre = open(ServerCenterActivity.class);
        Stub.settle();
        assertEquals("800000001", text(centre, R.id.server_qq_tv01));
        assertEquals("800000002", text(centre, R.id.server_qq_tv02));
        assertEquals(View.VISIBLE, centre.findViewById(R.id.server_qq_tv02).getVisibility());
        assertEquals("400-000-0000", text(centre, R.id.server_hot_line_tv));
        assertEquals("cardservice", text(centre, R.id.server_weixin_line_tv));
        // No QQ client is installed on the Robolectric device, so tapping the QQ number only shows
        // this toast.
        click(centre, R.id.server_qq_tv01);
        assertEquals("本机未安装QQ应用", toast());

        Intent chat = click(centre, R.id.contact_server_tv);
        assertEquals("3", chat.getData().getQueryParameter("targetId"));
    }

    @Test
    public void aboutShowsTheVersionAndItsLogListsTheVersionsNewestFirst() throws Exception {
        member("932");
        SettingsActivity settings = open(SettingsActivity.class);
        AboutAllianceCardActivity about = open(AboutAllianceCardActivity.class, click(settings, R.id.about_alliance_ll));
        // The about screen shows the app's own version, "V1.1".
        assertEquals("联盟名片 V1.1", text(about, R.id.about_version_tv));
        VersionLogListActivity log = open(VersionLogListActivity.class, click(about, R.id.about_version_log_ll));
        Stub.settle();
        RecyclerView list = log.findViewById(R.id.rcyList);
        // The log lists the two versions newest first: 1.1 at position 0, then 1.0.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(text(row(list, 0), R.id.txtVersion).contains("1.1"));
        assertTrue(text(row(list, 1), R.id.txtVersion).contains("1.0"));
    }

    @Test
    public void theMembersQrCodeOpensInThePictureViewerAndIsSaved() throws Exception {
        member("933");
        MainActivity main = open(MainActivity.class);
        Stub.settle();
        Intent toViewer = click(main, R.id.my_qr_code_card_view);
        // The QR screen opens the picture viewer with one photo, the QR-code address built from
        // member id "933".
        assertEquals("http://www.cardapp.example/member/getQrCode.action?memberId=933", toViewer.getCharSequenceArrayListExtra("photoList").get(0).toString());
        ImageShowerListActivity viewer = open(ImageShowerListActivity.class, toViewer);
        // A long press on the photo opens a popup whose save item stores the picture.
        viewer.findViewById(R.id.view_image_shower_list_photoview).performLongClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ShadowToast.reset();
        menu.getContentView().findViewById(R.id.txtSaveImage).performClick();
        // Saving runs off the main thread, so the test waits for the toast; clearing toasts first
        // makes sure it waits for a new one.
        Stub.idleUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("图片已保存", toast());
        // The test reads the first file in the public pictures directory, so listFiles() must find
        // at least one there.
        File saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()[0];
        assertTrue(saved.length() > 0);
    }

    @Test
    public void screensOnlyTheManifestOpensShowTheirLayouts() throws Exception {
        member("934");
        // These screens are not started by other screens in these tests, so they are opened
        // directly; the pager screen's content view has exactly one child.
        ViewPagerActivity pager = open(ViewPagerActivity.class);
        assertEquals(1, ((android.view.ViewGroup) pager.findViewById(android.R.id.content)).getChildCount());
        SettingActivity setting = open(SettingActivity.class);
        assertEquals("设置", text(setting, R.id.title_tv));
        // SettingActivity starts the same about and blacklist screens as SettingsActivity.
        assertEquals(AboutAllianceCardActivity.class, started(click(setting, R.id.about_alliance_ll)));
        assertEquals(BlackListActivity.class, started(click(setting, R.id.black_list_ll)));
    }

    // ---- rules and mistakes ----

    @Test
    public void aMemberWithoutNewsOrRankSeesNoCountsAndTheIncomePopupShowsOnce() throws Exception {
        JSONObject m = member("935");
        // Identity 0 and an empty recommender name hide the message count and the popular section,
        // and make the recommender read "暂无".
        m.put("identity", 0);
        BaseApplication.basePreferences.setIdentity(0);
        BaseApplication.basePreferences.setRecommendName("");
        row("shareIncomes", "memberId", "935", "name", "李华", "url", "", "money", "1.00", "dateTime", "2019-06-01 10:00", "shown", "0");
        MainActivity main = open(MainActivity.class);
        Stub.settle();
        assertEquals(View.INVISIBLE, main.findViewById(R.id.main_message_count_tv).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_popular_ll).getVisibility());
        assertEquals("暂无", text(main, R.id.recommend_messenger_name_tv));
        assertNotNull(ShadowDialog.getLatestDialog());

        // Clearing the dialog record makes the second check see only dialogs from the second main
        // screen: the income, already shown once, does not pop up again.
        ShadowDialog.reset();
        open(MainActivity.class);
        Stub.settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aForcedUpdateOffersOnlyTheDownloadAndStays() throws Exception {
        member("936");
        // force "1" makes the offer compulsory.
        JSONObject v = row("versions", "platform", "android", "version", "2.0", "date", "2099-02-01", "force", "1", "info", "必须更新",
                "url", "http://www.cardapp.example/download/card-2.0.apk");
        try {
            MainActivity main = open(MainActivity.class);
            Stub.settle();
            Dialog offer = ShadowDialog.getLatestDialog();
            // A forced offer hides the cancel button, and confirming starts the download while
            // leaving the dialog showing, so the app cannot be used without updating.
            assertEquals(View.GONE, offer.findViewById(R.id.confirm_dialog_cancel_tv).getVisibility());
            offer.findViewById(R.id.confirm_dialog_confirm_tv).performClick();
            assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
            assertTrue(offer.isShowing());
        } finally {
            store.remove("versions", r -> r == v);
        }
    }

    @Test
    public void profileMistakesShowTheirMessagesAndSaveNothing() throws Exception {
        JSONObject m = member("937");
        // Blank post and trade let the save checks reach their own messages.
        m.put("postId", "");
        m.put("tradeId", "");
        PersonalCenterActivity centre = open(PersonalCenterActivity.class);
        Stub.settle();
        // The checks run in a fixed order, name, company, post, then trade, and each save stops at
        // the first gap.
        type(centre, R.id.user_name_edt, "");
        click(centre, R.id.title_right_tv);
        assertEquals("请填写姓名", toast());
        type(centre, R.id.user_name_edt, "会员937");
        type(centre, R.id.user_company_edt, "");
        click(centre, R.id.title_right_tv);
        assertEquals("请填写公司名称", toast());
        type(centre, R.id.user_company_edt, "明远科技");
        click(centre, R.id.title_right_tv);
        assertEquals("请选择职务", toast());
        // Picking a post fills only the screen; the row's postId stays "" because no save got past
        // the trade check.
        shadowOf(centre).receiveResult(click(centre, R.id.user_job_tv), Activity.RESULT_OK, new Intent().putExtra("id", "11").putExtra("post_name", "总经理"));
        click(centre, R.id.title_right_tv);
        assertEquals("请填写行业", toast());
        assertEquals("", m.getString("postId"));
    }

    @Test
    public void addressMistakesShowTheirMessages() throws Exception {
        member("938");
        // The screen is opened directly with type "0", as the personal centre would open it.
        PersonalCenterAddressActivity address = open(PersonalCenterAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterAddressActivity.class).putExtra("type", "0"));
        type(address, R.id.address_edt_name, "王芳");
        // The order of checks is receiver's name, phone, region, then detail address; no address
        // row is written while any of them fails.
        click(address, R.id.address_btn_add);
        assertEquals("请输入收货人电话", toast());
        type(address, R.id.address_edt_phone, "13900000098");
        click(address, R.id.address_btn_add);
        assertEquals("请选择省市区", toast());
        shadowOf(address).receiveResult(click(address, R.id.address_txt_address), Activity.RESULT_OK, new Intent().putExtra("provinceName", "北京")
                .putExtra("cityName", "北京").putExtra("countyName", "东城区").putExtra("countyId", "1"));
        click(address, R.id.address_btn_add);
        assertEquals("请输入详细地址", toast());
        assertNull(store.find("recInfos", "memberId", "938"));
    }

    @Test
    public void passwordDialogMistakesKeepThePasswords() throws Exception {
        JSONObject m = member("939");
        SettingsActivity settings = open(SettingsActivity.class);
        Stub.settle();
        click(settings, R.id.password_setting_ll);
        Dialog login = ShadowDialog.getLatestDialog();
        type(login, R.id.pay_pass_new_edt, "newpass99");
        type(login, R.id.pay_pass_new_confirm_edt, "newpass99");
        // With no security answer the dialog stops at the first check without asking the server.
        login.findViewById(R.id.confirm_tv).performClick();
        assertEquals("请输入密保问题", toast());
        type(login, R.id.pay_pass_code_edt, "北京");
        type(login, R.id.pay_pass_new_confirm_edt, "newpass98");
        // Unequal password fields are also caught before the server is asked.
        login.findViewById(R.id.confirm_tv).performClick();
        assertEquals("两次密码输入不一致，请重新输入", toast());
        type(login, R.id.pay_pass_code_edt, "上海");
        type(login, R.id.pay_pass_new_confirm_edt, "newpass99");
        // Only a wrong answer reaches the server, hence the settle before reading its reply; the
        // password stays member 1's "123456".
        login.findViewById(R.id.confirm_tv).performClick();
        Stub.settle();
        assertEquals("密保答案错误", toast());
        assertEquals("123456", m.getString("password"));

        // the pay password by a code sent to a phone that is not the member's
        click(settings, R.id.password_setting_pay_ll);
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.password_setting_txt_status).performClick();
        // The code is real for that phone, but the phone is not the member's, so the server
        // rejects the change.
        type(pay, R.id.pay_pass_code_edt_phone, "13900000199");
        pay.findViewById(R.id.pay_pass_new_txt_code).performClick();
        Stub.settle();
        type(pay, R.id.pay_pass_new_edt_code, store.smsCode("8613900000199"));
        type(pay, R.id.pay_pass_new_confirm_edt, "135790");
        pay.findViewById(R.id.confirm_tv).performClick();
        Stub.settle();
        assertEquals("手机号与账号不符", toast());
        // The pay password member() removed is still absent after the rejected change.
        assertNull(m.getString("payPassword"));
    }
}
