/*
 * Drives the app's sign-in, password-reset and forced-sign-out screens under Robolectric against a
 * stub server, whose Store holds the members, SMS codes, picture codes and texts. Each test opens
 * real activities, types into their fields and clicks through clickAndWait, which idles until the
 * click starts a screen, shows a toast or finishes the activity. It then checks the started
 * Intent, the values saved in BasePreferences and the rows left in the Store. Screens that return
 * a result are linked by hand: the test opens the child from the captured Intent and feeds its
 * result code and Intent back through receiveResult. setUp picks up the store and sets the guide
 * flag before each test, and closeScreens runs after each one.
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
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lc.card.ui.activity.ChooseCountryActivity;
import com.lc.card.ui.activity.CommonWebActivity;
import com.lc.card.ui.activity.ForgetPassActivity;
import com.lc.card.ui.activity.ForgetPassMiBaoActivity;
import com.lc.card.ui.activity.ForgetPassWorldActivity;
import com.lc.card.ui.activity.LoginActivity;
import com.lc.card.ui.activity.LoginNewActivity;
import com.lc.card.ui.activity.LoginNewCodeActivity;
import com.lc.card.ui.activity.LoginNewWeiXinActivity;
import com.lc.card.ui.activity.MainActivity;
import com.lc.card.ui.activity.PersonalCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import stub.server.Store;

/** Sign-in (password, SMS code, country code, WeChat binding, old screen), password reset, kicked offline. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs after every test so that activities opened by one test do not carry over into the next;
     * Stub.closeScreens decides what is closed.
     */
    @After
    public void closeScreens() {
        Stub.closeScreens();
    }

    /**
     * Refreshed in setUp before every test; tests seed members into it and read back passwords,
     * openids, SMS codes and picture codes to check what the screens sent.
     */
    private Store store;

    /**
     * Sets the guide flag to true before any activity is built, so every test starts with that
     * preference already set.
     */
    @Before
    public void setUp() {
        store = Stub.server().store();
        BaseApplication.basePreferences.setIsGuide(true);
    }

    // ---- helpers ----

    /** A new member like member 1 (password 123456, question 1 answered "北京"), without WeChat binding. */
    private JSONObject member(String id, String phone) {
        // Member 1 is cloned as a template, so the new row carries every other field member 1 has;
        // only the clone is changed, and the fields below overwrite its identity, credentials and
        // security question.
        JSONObject m = (JSONObject) store.find("members", "id", "1").clone();
        m.put("id", id);
        m.put("phone", phone);
        m.put("password", "123456");
        m.put("questionId", "1");
        m.put("answer", "北京");
        // With no openid the member is bound to no WeChat account, which the binding tests need as
        // a starting point.
        m.remove("openid");
        // Some tests call put on the returned object after insertion and expect the screens and
        // later lookups to see that change.
        return store.insert("members", m);
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume until it is visible, so
        // views and listeners are ready on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> type) {
        // Uses an Intent that names only the activity and carries no extras.
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Sets the text directly, without focus or key events, but text watchers on the field still
     * fire.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view and waits until the screen starts another one or shows a toast. */
    private static Intent clickAndWait(Activity a, int id) {
        // Clearing old toasts first means a toast from an earlier click can neither end the wait
        // early nor be read as the result of this click.
        ShadowToast.reset();
        a.findViewById(id).performClick();
        // The wait ends on the first of three signs: a started activity, seen with peek so it is
        // not used up, a new toast, or the activity finishing.
        Stub.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null || a.isFinishing());
        // Consumes the started Intent and gives null when the click only toasted or finished; the
        // wrong-password test depends on that null.
        return shadowOf(a).getNextStartedActivity();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The first EditText inside the view (the code input of VerifyCodeView). */
    private static EditText editIn(View v) {
        // Searches depth first through children in index order and returns the first match, or
        // null if the subtree holds no EditText.
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editIn(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** Picks the row with the given question text from the security-question popup. */
    private static void pickQuestion(String question) {
        // Takes the most recently shown popup, so it must be called right after the click that
        // opens the question list.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rv = popup.getContentView().findViewById(R.id.question_rv);
        // A RecyclerView binds no rows until it is measured and laid out; this exact 1080 by 4000
        // pixel pass creates its rows, so a question whose row would sit beyond 4000 pixels would
        // not be found.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView tv = row.findViewById(R.id.question_tv);
            if (question.equals(tv.getText().toString())) {
                (tv.hasOnClickListeners() ? tv : row).performClick();
                return;
            }
        }
        // Reached only when no laid-out row shows exactly the given text.
        throw new AssertionError("no question " + question);
    }

    // ---- jobs ----

    @Test
    public void passwordLoginOpensMainWithTheMembersData() {
        LoginNewActivity login = open(LoginNewActivity.class);
        // The status label toggles the screen from its starting SMS-code mode to password mode;
        // the button label checked next confirms the switch.
        login.findViewById(R.id.login_new_txt_login_status).performClick();
        assertEquals("登录", text(login, R.id.login_new_btn_login));
        type(login, R.id.login_new_edt_phone, "13800000002");
        type(login, R.id.login_new_edt_pass, "654321");

        Intent next = clickAndWait(login, R.id.login_new_btn_login);

        assertEquals(MainActivity.class.getName(), className(next));
        BasePreferences p = BaseApplication.basePreferences;
        assertEquals("2", p.getUserId());
        assertEquals("李华", p.getUserName());
        // Matching member 2's token from the store shows that the screen saved the token the
        // server returned.
        assertEquals(store.find("members", "id", "2").getString("token"), p.getToken());
        // The IM client's current user id shows that signing in also connected the chat service as
        // member 2.
        assertEquals("2", RongIMClient.getInstance().getCurrentUserId());
    }

    @Test
    public void aMemberWithoutAProfilePictureSignsInToTheMainScreen() {
        // The empty picture value is set on the row after insertion; the final check expects it to
        // be saved as an empty head file with no failure on the way.
        member("909", "13900000103").put("memberFile", "");
        LoginNewActivity login = open(LoginNewActivity.class);
        login.findViewById(R.id.login_new_txt_login_status).performClick();
        type(login, R.id.login_new_edt_phone, "13900000103");
        type(login, R.id.login_new_edt_pass, "123456");

        Intent next = clickAndWait(login, R.id.login_new_btn_login);

        assertEquals(MainActivity.class.getName(), className(next));
        assertEquals("", BaseApplication.basePreferences.getUserHeadFile());
    }

    @Test
    public void smsCodeLoginOfANewPhoneMakesAMemberAndOpensThePersonalCentre() {
        LoginNewActivity login = open(LoginNewActivity.class);
        // The screen opens in SMS-code mode, where the main button requests a code and moves to
        // the code-entry screen.
        assertEquals("获取短信验证码", text(login, R.id.login_new_btn_login));
        type(login, R.id.login_new_edt_phone, "13900000091");
        Intent toCode = clickAndWait(login, R.id.login_new_btn_login);
        assertEquals(LoginNewCodeActivity.class.getName(), className(toCode));

        LoginNewCodeActivity code = open(LoginNewCodeActivity.class, toCode);
        assertEquals("验证码已发送至13900000091", text(code, R.id.login_new_code_txt_info));
        ShadowToast.reset();
        // The store keys codes by country code 86 followed by the phone, so this reads the exact
        // code that was sent; typing it into the inner field is enough, and there is no submit
        // button.
        editIn(code.findViewById(R.id.verify_code_view)).setText(store.smsCode("8613900000091"));
        // The code screen finishes on success, having started the next screen.
        Stub.idleUntil(code::isFinishing);

        Intent toProfile = shadowOf(code).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), className(toProfile));
        // A phone with no member before this test now has a row, so SMS sign-in creates the
        // member.
        JSONObject m = store.find("members", "phone", "13900000091");
        assertNotNull(m);
        assertEquals(m.getString("id"), BaseApplication.basePreferences.getUserId());
        PersonalCenterActivity profile = open(PersonalCenterActivity.class, toProfile);
        // Lets the profile screen finish loading before its fields are read.
        Stub.settle();
        assertEquals("13900000091", text(profile, R.id.user_zhanhu_edt));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.user_tv_tishi).getVisibility());
    }

    @Test
    public void aCountryCodePickedFromTheListGoesBeforeThePhone() {
        LoginNewActivity login = open(LoginNewActivity.class);
        // Clicking the country-code label starts the country list screen.
        Intent toCountries = clickAndWait(login, R.id.login_new_txt_guohao);
        ChooseCountryActivity countries = open(ChooseCountryActivity.class, toCountries);
        Stub.settle();
        ListView list = countries.findViewById(R.id.choose_country_lst);
        // The stub's list holds six countries before any search.
        assertEquals(6, list.getAdapter().getCount());
        type(countries, R.id.choose_country_edt_search, "香港");
        countries.findViewById(R.id.choose_country_llyt_search).performClick();
        Stub.settle();
        assertEquals(1, list.getAdapter().getCount());
        // Builds row 0 straight from the adapter rather than reading the list's laid-out children.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("+852", ((TextView) row.findViewById(R.id.item_choose_country_txt_num)).getText().toString());
        row.findViewById(R.id.item_choose_country_llyt_bg).performClick();
        // Hands the picked country back to the login screen, as the system would when the list
        // screen closes.
        shadowOf(login).receiveResult(toCountries, shadowOf(countries).getResultCode(), shadowOf(countries).getResultIntent());

        // The label shows the picked code followed by two spaces and an arrow.
        assertEquals("+852  >", text(login, R.id.login_new_txt_guohao_info));
        type(login, R.id.login_new_edt_phone, "61234567");
        clickAndWait(login, R.id.login_new_btn_login);
        // The code is stored under 852 plus the local number, which shows the picked country code
        // took the place of 86 in front of the phone.
        assertNotNull(store.smsCode("85261234567"));
    }

    @Test
    public void weChatLoginWithoutWeChatSaysSoAndAnOpenIdIsBoundByPasswordLogin() {
        LoginNewActivity login = open(LoginNewActivity.class);
        clickAndWait(login, R.id.login_new_img_weixin);
        // No WeChat app is present in this environment, so tapping the WeChat icon only shows a
        // toast.
        assertEquals("没有安装微信", toast());

        // the screen WXEntryActivity opens for an openId that no member holds yet
        member("901", "13900000092");
        // The binding screen is opened directly with the openId extra, as it would be after a
        // WeChat sign-in whose openid no member holds.
        Intent intent = new Intent(login, LoginNewWeiXinActivity.class).putExtra("openId", "wx-open-0091");
        LoginNewWeiXinActivity bind = open(LoginNewWeiXinActivity.class, intent);
        // Switching to password mode changes the title to password binding; signing in then
        // attaches the openid to that member.
        bind.findViewById(R.id.login_new_txt_login_status).performClick();
        assertEquals("密码绑定", text(bind, R.id.login_new_txt_title));
        type(bind, R.id.login_new_edt_phone, "13900000092");
        type(bind, R.id.login_new_edt_pass, "123456");
        Intent next = clickAndWait(bind, R.id.login_new_btn_login);

        assertEquals(MainActivity.class.getName(), className(next));
        assertEquals("wx-open-0091", store.find("members", "id", "901").getString("openid"));
        assertEquals("901", BaseApplication.basePreferences.getUserId());
    }

    @Test
    public void oldLoginScreenTakesThePictureCodeOnce() {
        LoginActivity login = open(LoginActivity.class);
        Stub.settle();
        // The captchas object maps the time string under which each picture was fetched to its
        // code.
        JSONObject captchas = store.object("captchas");
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_code_iv).getVisibility());
        // The screen's current time is the key of the picture now shown, so it looks up the code
        // to type.
        String time = login.getCurrentTime();
        type(login, R.id.login_phone_edt, "13800000002");
        type(login, R.id.login_password_edt, "654321");
        type(login, R.id.login_code_edt, captchas.getString(time));

        Intent next = clickAndWait(login, R.id.login_tv);

        assertEquals(MainActivity.class.getName(), className(next));
        assertEquals("2", BaseApplication.basePreferences.getUserId());
        // The entry is gone after a successful sign-in, so a picture code can be used only once.
        assertNull(captchas.get(time));
    }

    @Test
    public void passwordResetBySmsCodeSetsTheNewPassword() {
        member("902", "13900000093");
        ForgetPassActivity reset = open(ForgetPassActivity.class);
        type(reset, R.id.forget_pass_edt_phone, "13900000093");
        reset.findViewById(R.id.forget_pass_txt_getcode).performClick();
        Stub.settle();
        // No toast means that asking for the code raised no error.
        assertEquals(null, toast());
        // The countdown may already have ticked once, so 59s is turned into 60s and either reading
        // passes.
        assertEquals("60s", text(reset, R.id.forget_pass_txt_getcode).replace("59s", "60s"));
        type(reset, R.id.forget_pass_edt_code, store.smsCode("8613900000093"));
        type(reset, R.id.forget_pass_edt_pass, "newpass93");

        clickAndWait(reset, R.id.forget_pass_btn_commit);

        // Success shows the reset toast, closes the screen and stores the new password on the
        // member.
        assertEquals("密码重置成功", toast());
        assertTrue(reset.isFinishing());
        assertEquals("newpass93", store.find("members", "id", "902").getString("password"));
    }

    @Test
    public void passwordResetBySecurityQuestionClosesBothScreens() {
        member("903", "13900000094");
        ForgetPassActivity reset = open(ForgetPassActivity.class);
        // The security-question link on the SMS reset screen starts the question reset screen and
        // waits for its result.
        Intent toQuestion = clickAndWait(reset, R.id.forget_pass_txt_mibao);
        ForgetPassMiBaoActivity question = open(ForgetPassMiBaoActivity.class, toQuestion);
        Stub.settle();
        type(question, R.id.forget_pass_mibao_edt_phone, "13900000094");
        // Clicking the question field opens the popup that pickQuestion reads.
        question.findViewById(R.id.forget_pass_mibao_edt_miabo).performClick();
        pickQuestion("您出生的城市是？");
        assertEquals("您出生的城市是？", text(question, R.id.forget_pass_mibao_edt_miabo));
        type(question, R.id.forget_pass_mibao_edt_mibao_info, "北京");
        type(question, R.id.forget_pass_mibao_edt_pass, "newpass94");
        type(question, R.id.forget_pass_mibao_edt_pass_again, "newpass94");

        question.findViewById(R.id.forget_pass_mibao_btn_commit).performClick();
        Stub.idleUntil(question::isFinishing);
        // Feeding the question screen's result back makes the SMS reset screen finish as well, so
        // both screens close.
        shadowOf(reset).receiveResult(toQuestion, shadowOf(question).getResultCode(), shadowOf(question).getResultIntent());

        assertTrue(reset.isFinishing());
        assertEquals("newpass94", store.find("members", "id", "903").getString("password"));
    }

    @Test
    public void oldLoginScreensResetPageResetsByTheSecurityQuestion() {
        member("904", "13900000095");
        LoginActivity login = open(LoginActivity.class);
        // The old login screen's forgot-password link starts its own reset screen, which uses the
        // security question.
        Intent toReset = clickAndWait(login, R.id.login_forget_tv);
        ForgetPassWorldActivity reset = open(ForgetPassWorldActivity.class, toReset);
        Stub.settle();
        type(reset, R.id.forget_password_phone_edt, "13900000095");
        reset.findViewById(R.id.forget_password_question_tv).performClick();
        pickQuestion("您出生的城市是？");
        type(reset, R.id.forget_password_answer_edt, "北京");
        type(reset, R.id.forget_password_password_edt, "newpass95");
        type(reset, R.id.forget_password_password_again_edt, "newpass95");

        clickAndWait(reset, R.id.confirm_tv);

        assertEquals("密码重置成功", toast());
        assertEquals("newpass95", store.find("members", "id", "904").getString("password"));
    }

    @Test
    public void theLoginScreenDialsTheServicePhoneAndOpensTheUserAgreement() {
        LoginNewActivity login = open(LoginNewActivity.class);
        Stub.settle();
        // The service label ends with the phone number that the dial Intent must carry.
        assertTrue(text(login, R.id.login_new_txt_kefu).endsWith("400-000-0000"));
        login.findViewById(R.id.login_new_txt_kefu).performClick();
        // Dialling happens only after the confirm button in the dialog is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_confirm_tv).performClick();
        Intent dial = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // The agreement link opens the web screen in html mode with the protocol text from the
        // store as its url.
        Intent next = clickAndWait(login, R.id.login_new_txt_rule);
        assertEquals(CommonWebActivity.class.getName(), className(next));
        assertEquals("html", next.getStringExtra("type"));
        assertEquals(store.object("texts").getString("protocol"), next.getStringExtra("url"));
        CommonWebActivity web = open(CommonWebActivity.class, next);
        assertEquals("用户协议", text(web, R.id.title_tv));
    }

    @Test
    public void kickedOfflineShowsTheConflictDialogWhichLeadsToLogin() {
        // Signs in as member 1 first, since the conflict dialog is expected only while a member is
        // signed in.
        Stub.loginAs("1");
        MainActivity main = open(MainActivity.class);
        Stub.settle();
        // Clears earlier dialogs so the wait below sees only the one raised by the status change.
        ShadowDialog.reset();
        // Simulates the IM server reporting that another client signed in with the same account.
        RongIMClient.getInstance().changeConnectionStatus(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        Stub.idleUntil(() -> ShadowDialog.getLatestDialog() != null);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("您的账号已在其他设备登录 \n 如非本人操作请及时修改密码！", ((TextView) dialog.findViewById(R.id.confirm_dialog_content_tv1)).getText().toString());
        dialog.findViewById(R.id.confirm_dialog_confirm_tv).performClick();

        assertEquals(LoginNewActivity.class.getName(), className(shadowOf(main).getNextStartedActivity()));
        // Confirming the dialog clears the saved user id and starts the new login screen.
        assertEquals("", BaseApplication.basePreferences.getUserId());
        assertFalse(dialog.isShowing());
    }

    // ---- rules and mistakes ----

    @Test
    public void loginMistakesShowTheirMessagesAndKeepNobodySignedIn() {
        LoginNewActivity login = open(LoginNewActivity.class);
        // Each empty or bad field is checked before any request: no phone, then a phone that fails
        // the format check.
        clickAndWait(login, R.id.login_new_btn_login);
        assertEquals("手机号不能为空", toast());
        type(login, R.id.login_new_edt_phone, "12345");
        clickAndWait(login, R.id.login_new_btn_login);
        assertEquals("手机号不正确", toast());
        // Switches to password mode so the password checks apply.
        login.findViewById(R.id.login_new_txt_login_status).performClick();
        type(login, R.id.login_new_edt_phone, "13800000002");
        clickAndWait(login, R.id.login_new_btn_login);
        assertEquals("密码不能为空", toast());
        type(login, R.id.login_new_edt_pass, "000000");

        // A wrong password starts no screen, shows the wrong-account toast and leaves nobody
        // signed in.
        assertNull(clickAndWait(login, R.id.login_new_btn_login));
        assertEquals("账号或密码错误", toast());
        assertEquals("", BaseApplication.basePreferences.getUserId());
    }

    @Test
    public void onlyTheCodeSentToThePhoneSignsIn() {
        LoginNewActivity login = open(LoginNewActivity.class);
        type(login, R.id.login_new_edt_phone, "13900000096");
        LoginNewCodeActivity code = open(LoginNewCodeActivity.class, clickAndWait(login, R.id.login_new_btn_login));
        String sent = store.smsCode("8613900000096");
        EditText input = editIn(code.findViewById(R.id.verify_code_view));
        // Sent codes here are either 123456 or something else, so this always types a code that
        // differs from the one sent.
        input.setText(sent.equals("123456") ? "654321" : "123456");
        Stub.settle();
        assertEquals("验证码错误", toast());

        // a code that went to another phone
        LoginNewActivity other = open(LoginNewActivity.class);
        type(other, R.id.login_new_edt_phone, "13900000097");
        clickAndWait(other, R.id.login_new_btn_login);
        ShadowToast.reset();
        // The second phone's valid code, typed into the first phone's screen, is still refused, so
        // each code counts only for its own phone.
        input.setText(store.smsCode("8613900000097"));
        Stub.settle();
        assertEquals("验证码错误", toast());
        assertNull(store.find("members", "phone", "13900000096"));
        // After both failures no member exists for the first phone and its code screen stays open.
        assertFalse(code.isFinishing());
    }

    @Test
    public void aSecondTapWithinAMinuteReopensTheCodeStepWithoutANewCode() {
        LoginNewActivity login = open(LoginNewActivity.class);
        type(login, R.id.login_new_edt_phone, "13900000098");
        Intent first = clickAndWait(login, R.id.login_new_btn_login);
        String sent = store.smsCode("8613900000098");
        LoginNewCodeActivity code = open(LoginNewCodeActivity.class, first);
        // Going back from the code screen returns a result that the login screen must receive
        // before the second tap.
        code.findViewById(R.id.login_new_code_img_back).performClick();
        shadowOf(login).receiveResult(first, shadowOf(code).getResultCode(), shadowOf(code).getResultIntent());

        Intent second = clickAndWait(login, R.id.login_new_btn_login);

        // A second request soon after the first reopens the code step with type 0 and the same
        // hashCode instead of sending a new code.
        assertEquals("0", second.getStringExtra("type"));
        assertEquals(first.getStringExtra("hashCode"), second.getStringExtra("hashCode"));
        // The store still holds the first code, so no new SMS was sent.
        assertEquals(sent, store.smsCode("8613900000098"));
    }

    @Test
    public void anOpenIdBoundThroughTheCodeStepMovesFromItsFormerMember() {
        JSONObject former = member("905", "13900000099");
        // The former member holds the openid before the binding starts.
        former.put("openid", "wx-open-0095");
        member("906", "13900000100");
        LoginNewWeiXinActivity bind = open(LoginNewWeiXinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginNewWeiXinActivity.class).putExtra("openId", "wx-open-0095"));
        type(bind, R.id.login_new_edt_phone, "13900000100");
        // In code mode the binding screen sends a code and moves to the code-entry step, like
        // plain sign-in.
        Intent toCode = clickAndWait(bind, R.id.login_new_btn_login);
        LoginNewCodeActivity code = open(LoginNewCodeActivity.class, toCode);
        editIn(code.findViewById(R.id.verify_code_view)).setText(store.smsCode("8613900000100"));
        Stub.idleUntil(code::isFinishing);

        assertEquals(MainActivity.class.getName(), className(shadowOf(code).getNextStartedActivity()));
        assertEquals("wx-open-0095", store.find("members", "id", "906").getString("openid"));
        // Binding moves the openid: the new member gets it and the former member's openid becomes
        // null.
        assertNull(former.getString("openid"));
    }

    @Test
    public void smsResetMistakesKeepTheOldPassword() {
        member("907", "13900000101");
        ForgetPassActivity reset = open(ForgetPassActivity.class);
        type(reset, R.id.forget_pass_edt_phone, "13900000101");
        // A code is typed before any code has been requested.
        type(reset, R.id.forget_pass_edt_code, "123456");
        clickAndWait(reset, R.id.forget_pass_btn_commit);
        // Committing before a code was requested gives the phone-incorrect toast, even though the
        // phone typed is well formed.
        assertEquals("手机号不正确", toast());
        reset.findViewById(R.id.forget_pass_txt_getcode).performClick();
        Stub.settle();
        type(reset, R.id.forget_pass_edt_pass, "12345");
        clickAndWait(reset, R.id.forget_pass_btn_commit);
        // A five-character password fails the rule that a password needs at least six characters.
        assertEquals("密码长度不能少于六位", toast());
        type(reset, R.id.forget_pass_edt_pass, "newpass101");
        String sent = store.smsCode("8613900000101");
        // Types a code that is sure to differ from the one sent, by the same swap as in the
        // sign-in test.
        type(reset, R.id.forget_pass_edt_code, sent.equals("123456") ? "654321" : "123456");

        clickAndWait(reset, R.id.forget_pass_btn_commit);

        assertEquals("验证码错误", toast());
        assertEquals("123456", store.find("members", "id", "907").getString("password"));
        // A wrong code leaves the template password 123456 on the member and keeps the reset
        // screen open.
        assertFalse(reset.isFinishing());
    }

    @Test
    public void securityQuestionResetMistakesKeepTheOldPassword() {
        member("908", "13900000102");
        ForgetPassMiBaoActivity question = open(ForgetPassMiBaoActivity.class);
        Stub.settle();
        type(question, R.id.forget_pass_mibao_edt_phone, "13900000102");
        question.findViewById(R.id.forget_pass_mibao_edt_miabo).performClick();
        pickQuestion("您母亲的姓名是？");
        type(question, R.id.forget_pass_mibao_edt_mibao_info, "北京");
        type(question, R.id.forget_pass_mibao_edt_pass, "newpass102");
        // The two password fields differ, and this is reported before the question is checked.
        type(question, R.id.forget_pass_mibao_edt_pass_again, "newpass103");
        clickAndWait(question, R.id.forget_pass_mibao_btn_commit);
        assertEquals("两次输入的密码不一致", toast());
        type(question, R.id.forget_pass_mibao_edt_pass_again, "newpass102");
        clickAndWait(question, R.id.forget_pass_mibao_btn_commit);
        // The picked question is not the member's question 1, so the reset is refused before the
        // answer is compared.
        assertEquals("密保问题不正确", toast());
        question.findViewById(R.id.forget_pass_mibao_edt_miabo).performClick();
        pickQuestion("您出生的城市是？");
        // With the right question, a wrong answer gets its own toast; the password stays unchanged
        // after all three attempts.
        type(question, R.id.forget_pass_mibao_edt_mibao_info, "上海");
        clickAndWait(question, R.id.forget_pass_mibao_btn_commit);

        assertEquals("密保答案错误", toast());
        assertEquals("123456", store.find("members", "id", "908").getString("password"));
    }

    @Test
    public void aPictureCodeServesOneAttemptAndANewPictureAnother() {
        LoginActivity login = open(LoginActivity.class);
        Stub.settle();
        // The code for the picture shown when the screen opened, looked up by the screen's current
        // time.
        String code = store.object("captchas").getString(login.getCurrentTime());
        type(login, R.id.login_phone_edt, "13800000002");
        type(login, R.id.login_password_edt, "654321");
        // Types a code sure to differ from the real one.
        type(login, R.id.login_code_edt, code.equals("1234") ? "4321" : "1234");
        clickAndWait(login, R.id.login_tv);
        assertEquals("验证码错误", toast());
        // The correct code is refused after one failed attempt, so a failed try also uses up the
        // picture.
        type(login, R.id.login_code_edt, code);
        clickAndWait(login, R.id.login_tv);
        assertEquals("验证码错误", toast());

        // Tapping the picture fetches a new one under a new time key, and its code then signs in.
        login.findViewById(R.id.login_code_iv).performClick();
        Stub.settle();
        type(login, R.id.login_code_edt, store.object("captchas").getString(login.getCurrentTime()));
        Intent next = clickAndWait(login, R.id.login_tv);
        assertEquals(MainActivity.class.getName(), className(next));
    }

    @Test
    public void aDisconnectAlsoEndsTheSessionButNothingShowsWithoutAMember() {
        LoginNewActivity login = open(LoginNewActivity.class);
        ShadowDialog.reset();
        // With nobody signed in, being kicked offline raises no dialog.
        RongIMClient.getInstance().changeConnectionStatus(ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        Stub.settle();
        assertNull(ShadowDialog.getLatestDialog());

        Stub.loginAs("1");
        // Once a member is signed in, a plain disconnect raises the same conflict dialog as being
        // kicked offline, even on the login screen.
        RongIMClient.getInstance().changeConnectionStatus(ConnectionStatus.DISCONNECTED);
        Stub.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.confirm_dialog_content_tv1)).getText().toString().startsWith("您的账号已在其他设备登录"));
    }
}
