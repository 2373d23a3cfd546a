/*
 * Drives the app's card screens under Robolectric, on a 360×640dp xhdpi display, and checks what
 * they show, which screens they start and what they write to the stub server's store. Before each
 * test the stub server is set up and member "1" is logged in; after each test the opened screens
 * are closed. Each test opens a screen, taps its views through tap, which clears the double-tap
 * guard and runs queued work, and waits on conditions with Stub.idleUntil because answers arrive
 * on other threads. Screens opened for a result are wrapped in Child so their result can be handed
 * back to the caller by hand. Results are read back from the store's tables ("cards", "members",
 * "cardVisits", "cardHolder", "stories", "pictures") and compared with the views.
 */
package com.lc.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lc.card.ui.activity.AccessListActivity;
import com.lc.card.ui.activity.AgencyChooseCityActivity;
import com.lc.card.ui.activity.AgencyGeneralizeActivity;
import com.lc.card.ui.activity.AllPostActivity;
import com.lc.card.ui.activity.BrowseCardActivity;
import com.lc.card.ui.activity.CardDetailsActivity;
import com.lc.card.ui.activity.CardSettingMenuActivity;
import com.lc.card.ui.activity.CardStatisticsActivity;
import com.lc.card.ui.activity.ChooseBusinessActivity;
import com.lc.card.ui.activity.ChooseBusinessSecondActivity;
import com.lc.card.ui.activity.ChooseSystemImageBgActivity;
import com.lc.card.ui.activity.ChooseSystemImageTypeActivity;
import com.lc.card.ui.activity.EditCardDetailsActivity;
import com.lc.card.ui.activity.ImageShowerListActivity;
import com.lc.card.ui.activity.LoginNewActivity;
import com.lc.card.ui.activity.MainActivity;
import com.lc.card.ui.activity.MainCardActivity;
import com.lc.card.ui.activity.MessageActivity;
import com.lc.card.ui.activity.MyStoryActivity;
import com.lc.card.ui.activity.PicLibActivity;
import com.lc.card.ui.activity.PicLibBgActivity;
import com.lc.card.ui.activity.ReplaceMakeCardActivity;
import com.lc.card.ui.activity.SecondPostActivity;
import com.lc.card.ui.activity.SettingsActivity;
import com.lc.card.ui.activity.ShakeFriendActivity;
import com.lc.card.ui.activity.ShareQRCodeActivity;
import com.lc.card.ui.activity.ShareToOthersActivity;
import com.lc.card.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

/** The member's own cards: the card screen, making, editing, viewing, statistics and sharing a card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CardJobsTest {

    /**
     * Runs after every test, so a test's screens are closed before the next test's setUp.
     */
    @After
    public void closeScreens() {
        Stub.closeScreens();
    }

    /**
     * The Robolectric application, used to build intents, grant permissions and reach system
     * services such as the LocationManager.
     */
    private Application app;

    @Before
    public void setUp() {
        // The order matters: the server is set up before loginAs, so the session is made against
        // it; tests that need another member call loginAs again after adding that member.
        app = RuntimeEnvironment.getApplication();
        Stub.server();
        Stub.loginAs("1");
    }

    // ---- the store ----

    private static JSONObject row(String table, String id) {
        // Looks a row up by its "id" column; it returns null once the row has been removed, which
        // the delete test relies on.
        return Stub.server().store().find(table, "id", id);
    }

    private static String insert(String table, String json) {
        // The JSON is parsed leniently by fastjson, so the unquoted keys and single-quoted values
        // written in this file are accepted.
        JSONObject o = JSON.parseObject(json);
        Stub.server().store().insert(table, o);
        // The JSON passed here carries no id, so the id returned is the one read back from the
        // same object after the store's insert.
        return o.getString("id");
    }

    /** A card of the member as the editor leaves it (flag "0" own, "1" made for someone else). */
    private static String newCard(String memberId, String flag, String name) {
        // Every card gets the same company, post, picture, phone, trade, city and a count of 3, so
        // tests only vary member, flag and name; the count is what the made-for-others screen
        // shows as edits left.
        return insert("cards", "{memberId:'" + memberId + "',flag:'" + flag + "',name:'" + name + "',company1:'远航物流',postId1:'11',post1:'总经理',"
                + "path1:'http://www.cardapp.example/files/c.png',phone:'13911112222',tradeId:'11',cityId:'1',count:3,storyId:'',datetime:'2024-01-01 10:00:00'}");
    }

    private static String newMember(String name) {
        // The phone is "139" followed by the low eight decimal digits of nanoTime, with no zero
        // padding: nanoTime ending ...123456789 gives "13923456789", while a remainder of 42 gives
        // the short "13942"; the phone only needs to differ between members made in one run.
        return insert("members", "{phone:'139" + System.nanoTime() % 100000000 + "',password:'123456',memberName:'" + name
                + "',memberFile:'http://www.cardapp.example/files/m.png'}");
    }

    private static long cards(String memberId, String flag) {
        // Counts the cards of one member with one flag ("0" own, "1" made for someone else); the
        // two flags are counted apart, so a member's own and made-for-others limits can be checked
        // separately.
        return Stub.server().store().where("cards", c -> memberId.equals(c.getString("memberId")) && flag.equals(c.getString("flag"))).size();
    }

    // ---- the screens ----

    private Intent intent(Class<?> c, String... extras) {
        // Extras come as name and value pairs: intent(c, "id", "", "type", "1") puts id="" at k=0
        // and type="1" at k=2; an odd count throws ArrayIndexOutOfBoundsException on the last
        // name.
        Intent i = new Intent(app, c);
        for (int k = 0; k < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        return i;
    }

    private static <T extends Activity> T open(Class<T> c, Intent i) {
        // Checks that the intent really names the screen about to be built, so a test fails here,
        // and not later, when a tap started another screen; an implicit intent with no component
        // fails with a NullPointerException.
        assertEquals(c.getName(), i.getComponent().getClassName());
        // setup() runs the screen through create, start and resume, so it is shown and has made
        // its first requests.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The screen the last tap started. */
    private static Intent next(Activity a) {
        // The shadow returns the next intent this screen started and consumes it, so two calls
        // after one tap give the intent and then null.
        return shadowOf(a).getNextStartedActivity();
    }

    private static String started(Activity a) {
        Intent i = next(a);
        // Gives null when nothing was started, the action for an implicit intent (settings,
        // contacts insert, SMS) and the class name for an explicit one.
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    /** The screens drop a second tap within half a second; a user's taps are further apart. */
    private static void tap(View v) {
        try {
            // lastClickTime is read as a static field of each of the three classes (setLong with a
            // null target); if any class lacks it, the reflection error is turned into a failed
            // test.
            for (Class<?> c : new Class<?>[]{BaseActivity.class, BaseFragment.class, Util.class}) {
                Field f = c.getDeclaredField("lastClickTime");
                f.setAccessible(true);
                f.setLong(null, 0);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // A hidden view can still receive performClick, so the check keeps a test from passing on
        // a tap a member could not make.
        assertTrue(v.getVisibility() == View.VISIBLE);
        // what a screen behind started before (a permission request) is not this tap's
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The listener runs right away on the test thread; anything it posts or requests from the
        // server runs only in the idle step that follows.
        v.performClick();
        // A condition that is true at once, so this only runs what is already due and returns.
        Stub.idleUntil(() -> true);
    }

    private static void tap(Activity a, int id) {
        // Lays out the screen before looking up the view, so views whose visibility or size is set
        // during layout are in their final state when tap checks them.
        layout(a);
        tap(a.findViewById(id));
    }

    private static void tapIn(PopupWindow w, int id) {
        tap(w.getContentView().findViewById(id));
    }

    private static PopupWindow popup() {
        // The latest popup shown anywhere in the application, so it must be read right after the
        // tap that opened it, before any other popup appears.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Sets the text directly, as if typed; no key events are sent, only the field's text watchers
     * run.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays the screen out on the display, as the next frame would. */
    private static void layout(Activity a) {
        // Measures and lays out the whole window at the display size, because Robolectric does not
        // run a layout pass on its own between taps.
        View d = a.getWindow().getDecorView();
        // With the xhdpi qualifier, 360×640dp gives a display of 720×1280 pixels.
        int w = a.getResources().getDisplayMetrics().widthPixels;
        int h = a.getResources().getDisplayMetrics().heightPixels;
        d.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, w, h);
    }

    /** Row pos of a list, laid out tall enough to hold every row. */
    private static View rowView(RecyclerView rv, int pos) {
        // Laying the list out 1080×8000 pixels lets every row of these short lists be bound at
        // once, so a row can be found by its adapter position without scrolling.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        // A position not yet bound, for instance before the data has arrived, gives null rather
        // than an error, so callers can keep polling.
        return h == null ? null : h.itemView;
    }

    private static String rowText(RecyclerView rv, int pos, int id) {
        View v = rowView(rv, pos);
        // An unbound row reads as "", which lets idleUntil keep waiting for the expected name.
        return v == null ? "" : ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps a row: the row itself or the first part of it that listens for taps. */
    private static void tapRow(RecyclerView rv, int pos) {
        // Rows often keep their listener on an inner view rather than on the item view, so the tap
        // goes to the first view found that listens.
        tap(clickable(rowView(rv, pos)));
    }

    private static View clickable(View v) {
        // A view with its own listener, or a leaf view, is the answer; only view groups without a
        // listener are searched further.
        if (v.hasOnClickListeners() || !(v instanceof ViewGroup)) {
            return v;
        }
        // Children are searched depth first in order: a row whose second child holds a listener on
        // its third grandchild yields that grandchild.
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c.hasOnClickListeners()) {
                return c;
            }
        }
        // When nothing in the row listens, the row itself is returned and tapping it does nothing
        // except run queued work.
        return v;
    }

    private static int rows(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // A list without an adapter yet counts as empty, so idleUntil can poll it before the data
        // arrives.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Rows of a pull-to-refresh list (between its refresh header and its footer). */
    private static int listRows(Activity a, int id) {
        // The header and the footer are counted by the adapter as rows, so an adapter of 12 items
        // holds 10 entries; in those lists the first entry is at adapter position 1.
        return rows(a, id) - 2;
    }

    /** A view of the page the pager shows. */
    private static View page(ViewPager vp, int id) {
        // instantiateItem hands back the fragment the adapter already made for the current page,
        // so this reads the shown page's views instead of a new page.
        return ((Fragment) vp.getAdapter().instantiateItem(vp, vp.getCurrentItem())).getView().findViewById(id);
    }

    private static String pageText(ViewPager vp, int id) {
        return ((TextView) page(vp, id)).getText().toString();
    }

    private static Object field(Object o, String name) {
        try {
            // Looks the field up only on the object's own class, not on its superclasses; an
            // unknown name fails the test.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static String toast() {
        // Reads the text of the latest toast in the test; older toasts stay latest until a new one
        // is shown or ShadowToast.reset is called.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text (answers arrive from the server on other threads). */
    private static void toastSays(String text) {
        // The limit is wall-clock time, ten seconds, not looper time, because answers come back on
        // other threads.
        long end = System.currentTimeMillis() + 10000;
        while (!text.equals(toast()) && System.currentTimeMillis() < end) {
            Stub.idleUntil(() -> true);
        }
        // Reached also on timeout, so the failure shows the toast actually seen next to the one
        // expected.
        assertEquals(text, toast());
    }

    /** Lets the looper's clock run on (for what the screens post with a delay). */
    private static void wait(int millis) {
        // Advances only the main looper's clock and runs what falls due in that span; background
        // threads are not touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A screen opened for a result, which hands its result back to its caller. */
    private static final class Child<T extends Activity> {
        final Activity parent;
        /**
         * The request the parent made to open this screen, kept so the result can be sent back
         * with the same intent and request code.
         */
        final ShadowActivity.IntentForResult request;
        final T a;

        Child(Activity parent, Class<T> c) {
            this.parent = parent;
            // Takes the parent's next started-for-result request, so a Child must be built right
            // after the tap that started the screen and before anything else reads that queue.
            this.request = shadowOf(parent).getNextStartedActivityForResult();
            this.a = open(c, request.intent);
        }

        void back() {
            // The screen must have finished itself, as after a save or a pick; the result code and
            // intent are read from its shadow.
            assertTrue(a.isFinishing());
            // Robolectric does not return results between activities on its own, so the result is
            // delivered to the parent here, which runs its onActivityResult.
            shadowOf(parent).receiveResult(request.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
            Stub.idleUntil(() -> true);
        }
    }

    /** Picks from a two-level list (posts, trades, areas): row first of the top list, then row second below it. */
    private static <A extends Activity, B extends Activity> void pick(Activity from, int field, Class<A> top, int list, int first,
                                                                      Class<B> below, int belowList, int second) {
        tap(from, field);
        Child<A> one = new Child<>(from, top);
        // Waits until the top list holds row first, as its rows come from the server.
        Stub.idleUntil(() -> rows(one.a, list) > first);
        tapRow(one.a.findViewById(list), first);
        // When top and below are the same screen (the province and city lists of one screen), no
        // second screen opens and the second pick is made on the same screen.
        Child<B> two = top == below ? null : new Child<>(one.a, below);
        Activity second0 = two == null ? one.a : two.a;
        Stub.idleUntil(() -> rows(second0, belowList) > second);
        tapRow(second0.findViewById(belowList), second);
        // The lower screen's result is delivered first; one.back() then asserts that the top
        // screen has finished itself by that point.
        if (two != null) {
            two.back();
        }
        one.back();
    }

    /** The picture picker's answer: one picture file of the device. */
    private static void pickPicture(Activity from) throws Exception {
        // Takes the picker request that the earlier tap queued; a permission request made before
        // it must already have been consumed, as in the permission test.
        ShadowActivity.IntentForResult r = shadowOf(from).getNextStartedActivityForResult();
        // A new temp file each call with a few fixed bytes; only its path is handed back, under
        // the "select_result" list extra the screens read.
        File f = File.createTempFile("pic", ".jpg");
        Files.write(f.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        shadowOf(from).receiveResult(r.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(f.getPath()))));
    }

    /** Adds a job (a post of group row top) below the main one. */
    private static void addJob(EditCardDetailsActivity e, int top, String group) {
        // The post picker lists its groups in the top list at row top; the first post of the
        // chosen group is taken in the second list.
        pick(e, R.id.card_edit_add_job_tv, AllPostActivity.class, R.id.all_post_rv, top, SecondPostActivity.class, R.id.second_post_rv, 0);
        type(e, R.id.card_edit_add_group_edt, group);
        // The job only joins the extra-jobs list when this add button is tapped; a job merely
        // picked and typed into the add row stays outside that list.
        tap(e, R.id.card_job_add_iv);
    }

    /** Fills the card editor as a member does: picture, name, company, post, phone, address, trade and area. */
    private void fillCard(EditCardDetailsActivity e, String name) throws Exception {
        // Granting storage and camera first lets the head-picture tap go straight to the picker
        // without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(e, R.id.card_head_iv);
        pickPicture(e);
        // headUrl is set only once the picked picture has been handled on another thread, so the
        // form is filled only after it is set.
        Stub.idleUntil(() -> !((String) field(e, "headUrl")).isEmpty());
        type(e, R.id.card_name_edt, name);
        type(e, R.id.card_company_edt, "远航物流");
        pick(e, R.id.card_job_tv, AllPostActivity.class, R.id.all_post_rv, 0, SecondPostActivity.class, R.id.second_post_rv, 0);
        type(e, R.id.card_cell_phone_edt, "13911112222");
        type(e, R.id.card_address_edt, "建国路1号");
        // Picks trade group row 1 and its first entry; after a save this choice is stored as
        // tradeId "21".
        pick(e, R.id.card_business_tv, ChooseBusinessActivity.class, R.id.all_business_rv, 1, ChooseBusinessSecondActivity.class, R.id.all_business_rv, 0);
        // The area is picked on one screen: province row 0 on the left list, then city row 0 on
        // the right list.
        pick(e, R.id.card_area_edt, AgencyChooseCityActivity.class, R.id.left_choose_province_rv, 0, AgencyChooseCityActivity.class, R.id.right_choose_city_rv, 0);
    }

    private MainActivity main() {
        return open(MainActivity.class, intent(MainActivity.class));
    }

    /** The card screen as the member reaches it: the main screen's card entry. */
    private MainCardActivity cardScreen() {
        MainActivity main = main();
        // The card entry is tapped only once the main screen has loaded cardInfoss, since the
        // entry's result is checked against those cards.
        Stub.idleUntil(() -> field(main, "cardInfoss") != null);
        tap(main, R.id.main_card_ll);
        MainCardActivity a = open(MainCardActivity.class, next(main));
        // The pager's pages are laid out before the test reads or taps them.
        layout(a);
        return a;
    }

    /** The agency screen of the main screen, whose pages hold the help page and the invite page. */
    private AgencyGeneralizeActivity agency() {
        MainActivity main = main();
        // The agency screen starts as an explicit intent, which next then takes and opens.
        tap(main, R.id.main_popular_ll);
        return open(AgencyGeneralizeActivity.class, next(main));
    }

    /** A card shown in full, opened as the card pages and lists open it. */
    private ActivityController<BrowseCardActivity> browse(String type, String cardId) {
        // The card screens pass all these string extras; empty strings stand for a card with no
        // note, group, picture, post or company passed in.
        Intent i = intent(BrowseCardActivity.class, "type", type, "CardId", cardId, "note", "", "group_name", "", "picUrl", "", "post", "", "company", "");
        // "star" is an int extra, so it is added apart from the string pairs of intent.
        ActivityController<BrowseCardActivity> c = Robolectric.buildActivity(BrowseCardActivity.class, i.putExtra("star", 0)).setup();
        // The name field is filled only after the card has been fetched, so its being non-empty
        // marks that the card has loaded.
        Stub.idleUntil(() -> !text(c.get(), R.id.browse_card_name_tv).isEmpty());
        layout(c.get());
        return c;
    }

    private ActivityController<ReplaceMakeCardActivity> replaceMake(Intent i, int cards) {
        ActivityController<ReplaceMakeCardActivity> c = Robolectric.buildActivity(ReplaceMakeCardActivity.class, i).setup();
        ViewPager vp = c.get().findViewById(R.id.main_card_vp);
        // Waits until the pager holds exactly cards pages, the made-for-others cards the screen
        // loaded for the member.
        Stub.idleUntil(() -> vp.getAdapter() != null && vp.getAdapter().getCount() == cards);
        layout(c.get());
        return c;
    }

    // ---- the jobs ----

    @Test
    public void cardScreenShowsOwnCardsMovesAndOpensItsEntries() {
        MainCardActivity a = cardScreen();
        ViewPager vp = a.findViewById(R.id.main_card_vp);
        // The pager shows one page per own card plus three more; it opens on index 2.
        assertEquals(cards("1", "0") + 3, vp.getAdapter().getCount());
        assertEquals(2, vp.getCurrentItem());
        assertEquals("张明", pageText(vp, R.id.card_name_tv));
        assertEquals("明远科技", pageText(vp, R.id.card_company_tv));
        assertEquals(View.VISIBLE, a.findViewById(R.id.main_exchange_card_tv).getVisibility());
        tap(a, R.id.left_iv);
        assertEquals(1, vp.getCurrentItem());
        // On page 1 the shake entry is invisible; going right returns to the first card page.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.main_card_shake_tv).getVisibility());
        tap(a, R.id.right_iv);
        assertEquals(2, vp.getCurrentItem());

        // no location here: the exchange asks for the GPS in the code's words
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        tap(a, R.id.main_exchange_card_tv);
        Dialog gps = ShadowDialog.getLatestDialog();
        assertEquals("为方便获取GPS定位信息，\n请在设置中将GPS定位功能打开。", ((TextView) gps.findViewById(R.id.confirm_dialog_content_tv1)).getText().toString());
        tap(gps.findViewById(R.id.confirm_dialog_confirm_tv));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started(a));
        tap(a, R.id.main_card_shake_tv);
        Intent shake = next(a);
        assertEquals(ShakeFriendActivity.class.getName(), shake.getComponent().getClassName());
        // The shake screen is handed the shown card's id, card "1" of member "1".
        assertEquals("1", shake.getStringExtra("cardId"));
        tap(a, R.id.my_qr_code_card_view);
        Intent qr = next(a);
        assertEquals(ImageShowerListActivity.class.getName(), qr.getComponent().getClassName());
        assertTrue(qr.getCharSequenceArrayListExtra("photoList").get(0).toString().endsWith("getQrCode.action?memberId=1"));
        tap(a, R.id.main_message_rl);
        assertEquals(MessageActivity.class.getName(), started(a));

        tap(a, R.id.main_card_right_iv);
        // The drawer only opens as frames are drawn; 40 frames of 20 ms each run 800 ms of looper
        // time, enough for the drawer's animation to end.
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        for (int f = 0; f < 40; f++) {
            wait(20);
            a.getWindow().getDecorView().draw(canvas);
        }
        assertTrue(((DrawerLayout) a.findViewById(R.id.main_card_drawer)).isDrawerOpen(Gravity.RIGHT));
        // Menu row 4 opens the settings screen.
        tapRow(a.findViewById(R.id.main_menu_rv), 4);
        assertEquals(SettingsActivity.class.getName(), started(a));

        tap(a, R.id.log_out_ll);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_confirm_tv));
        // Logging out clears the stored user id to "" and starts the login screen.
        assertEquals("", BaseApplication.basePreferences.getUserId());
        assertEquals(LoginNewActivity.class.getName(), started(a));
    }

    @Test
    public void cardMadeInTheEditorShowsOnTheCardScreen() throws Exception {
        long before = cards("1", "0");
        MainCardActivity a = cardScreen();
        ViewPager vp = a.findViewById(R.id.main_card_vp);
        // The last page is the one whose picture opens the editor for a new card.
        vp.setCurrentItem(vp.getAdapter().getCount() - 1);
        layout(a);
        tap(page(vp, R.id.paper_card_iv));
        EditCardDetailsActivity e = open(EditCardDetailsActivity.class, next(a));
        tap(e, R.id.title_right_tv);
        // Saving an empty form is refused first for its missing head picture.
        assertEquals("头像不能为空", toast());

        fillCard(e, "周新");
        addJob(e, 1, "远航研究院");
        // The extra job appears as the one row of the extra-jobs list.
        assertEquals(1, rows(e, R.id.card_more_staet_rv));
        // Location permission and both providers are set up before the tap, so the editor can ask
        // for updates; the simulated fix then reaches its listener.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        tap(e, R.id.card_can_local_iv);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(39.9090);
        here.setLongitude(116.4600);
        shadowOf(lm).simulateLocation(here);
        Stub.idleUntil(() -> !text(e, R.id.card_local_tv).isEmpty());
        // The address text is built from the fix; the test expects it as given.
        assertEquals("北京市朝阳区建国路1号国贸,CBD", text(e, R.id.card_local_tv));

        tap(e, R.id.title_right_tv);
        toastSays("名片创建成功");
        assertTrue(e.isFinishing());
        // Exactly one own card was added, with the main job in post1 and the extra job in post2
        // and company2.
        assertEquals(before + 1, cards("1", "0"));
        JSONObject c = Stub.server().store().where("cards", x -> "周新".equals(x.getString("name"))).get(0);
        assertEquals("总经理", c.getString("post1"));
        assertEquals("工程师", c.getString("post2"));
        assertEquals("远航研究院", c.getString("company2"));
        assertEquals("21", c.getString("tradeId"));
        assertEquals("1", c.getString("cityId"));
        assertEquals("建国路1号", c.getString("address"));
        assertEquals("北京市朝阳区建国路1号国贸,CBD", c.getString("location"));
        assertTrue(c.getString("path1").startsWith(Util.ossHttp + "image/"));
        // The card screen is still open behind the editor; it reloads to (before + 1) + 3 pages,
        // for example 2 own cards before give 6 pages.
        Stub.idleUntil(() -> vp.getAdapter().getCount() == before + 4);
        layout(a);
        assertEquals("周新", pageText(vp, R.id.card_name_tv));
        // Deletes the card this test made from the store.
        Stub.server().store().remove("cards", x -> c.getString("id").equals(x.getString("id")));
    }

    @Test
    public void editorRefusesWhatItChecksInItsOwnWords() throws Exception {
        // add="1" with an empty id opens the editor for a new card.
        EditCardDetailsActivity e = open(EditCardDetailsActivity.class, intent(EditCardDetailsActivity.class, "id", "", "type", "1", "add", "1"));
        fillCard(e, "欧阳明月清风徐");
        tap(e, R.id.title_right_tv);
        // The name is longer than six characters, so it is refused before the phone and mail
        // checks; each later refusal comes from fixing the field refused before.
        assertEquals("姓名不能超过六个汉字", toast());
        type(e, R.id.card_name_edt, "欧阳明");
        type(e, R.id.card_cell_phone_edt, "12345");
        tap(e, R.id.title_right_tv);
        assertEquals("手机号位数不正确", toast());
        type(e, R.id.card_cell_phone_edt, "13911112222");
        type(e, R.id.card_mail_edt, "ouyang@");
        tap(e, R.id.title_right_tv);
        assertEquals("邮箱格式不正确", toast());
        // None of the refused submits reached the store.
        assertTrue(Stub.server().store().where("cards", x -> "欧阳明".equals(x.getString("name"))).isEmpty());
    }

    @Test
    public void editorTakesAtMostFourMoreJobs() {
        EditCardDetailsActivity e = open(EditCardDetailsActivity.class, intent(EditCardDetailsActivity.class, "id", "", "type", "1", "add", "1"));
        // Each extra job picks the first group's first post under a distinct group name.
        for (int n = 0; n < 4; n++) {
            addJob(e, 0, "分部" + n);
        }
        assertEquals(4, rows(e, R.id.card_more_staet_rv));
        // After four extra jobs the add row is hidden, so a fifth cannot be entered.
        assertEquals(View.GONE, e.findViewById(R.id.card_edit_add_ll).getVisibility());
    }

    @Test
    public void aJobLeftInTheAddRowIsSavedOnceAfterARefusedSubmit() throws Exception {
        EditCardDetailsActivity e = open(EditCardDetailsActivity.class, intent(EditCardDetailsActivity.class, "id", "", "type", "1", "add", "1"));
        // An empty name makes the first submit fail after the form is otherwise filled.
        fillCard(e, "");
        // The job is picked and its group typed but the add button is not tapped, so it stays in
        // the add row.
        pick(e, R.id.card_edit_add_job_tv, AllPostActivity.class, R.id.all_post_rv, 1, SecondPostActivity.class, R.id.second_post_rv, 0);
        type(e, R.id.card_edit_add_group_edt, "远航研究院");
        tap(e, R.id.title_right_tv);
        assertEquals("姓名不能为空", toast());
        type(e, R.id.card_name_edt, "吴桐");
        tap(e, R.id.title_right_tv);
        Stub.idleUntil(e::isFinishing);
        JSONObject c = Stub.server().store().where("cards", x -> "吴桐".equals(x.getString("name"))).get(0);
        // The job left in the add row is saved as the second job, and the third is empty, so the
        // refused submit did not already take it into the list.
        assertEquals("远航研究院", c.getString("company2"));
        assertEquals("", c.getString("company3"));
    }

    @Test
    public void theHeadPictureIsPickedOnceTheMemberGrantsThePermissionsAsked() throws Exception {
        EditCardDetailsActivity e = open(EditCardDetailsActivity.class, intent(EditCardDetailsActivity.class, "id", "", "type", "1", "add", "1"));
        tap(e, R.id.card_head_iv);
        ShadowActivity.PermissionsRequest asked = shadowOf(e).getLastRequestedPermission();
        // Robolectric starts the system permission request as an activity for result; this reads
        // and consumes it, so the picker's request is next in the queue.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(e).getNextStartedActivityForResult().intent.getAction());
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // An int array of zeros stands for every permission granted, since PERMISSION_GRANTED is
        // 0.
        e.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]); // all granted
        pickPicture(e);
        Stub.idleUntil(() -> !((String) field(e, "headUrl")).isEmpty());
    }

    @Test
    public void imageLibraryHandsBackThePictureChosenOfAType() {
        ChooseSystemImageTypeActivity types = open(ChooseSystemImageTypeActivity.class, intent(ChooseSystemImageTypeActivity.class));
        // Waits for the two picture types.
        Stub.idleUntil(() -> rows(types, R.id.image_type_rv) == 2);
        tapRow(types.findViewById(R.id.image_type_rv), 0);
        Child<PicLibActivity> lib = new Child<>(types, PicLibActivity.class);
        Stub.idleUntil(() -> rows(lib.a, R.id.pic_lib_lrv) == 2);
        tap(lib.a, R.id.title_right_tv);
        // Confirming with no picture chosen does not close the library.
        assertFalse(lib.a.isFinishing());
        // Row 1 holds the second picture; the result url is the file of store row "2".
        tapRow(lib.a.findViewById(R.id.pic_lib_lrv), 1);
        tap(lib.a, R.id.title_right_tv);
        lib.back();
        // The type screen sets RESULT_OK with the url once the library's result comes back.
        assertEquals(Activity.RESULT_OK, shadowOf(types).getResultCode());
        assertEquals(row("pictures", "2").getString("file"), shadowOf(types).getResultIntent().getStringExtra("url"));

        ChooseSystemImageBgActivity bgTypes = open(ChooseSystemImageBgActivity.class, intent(ChooseSystemImageBgActivity.class));
        Stub.idleUntil(() -> rows(bgTypes, R.id.image_type_rv) == 2);
        // The background types screen uses the same list id; type row 1 has one picture, store row
        // "3".
        tapRow(bgTypes.findViewById(R.id.image_type_rv), 1);
        Child<PicLibBgActivity> bg = new Child<>(bgTypes, PicLibBgActivity.class);
        Stub.idleUntil(() -> rows(bg.a, R.id.pic_lib_lrv) == 1);
        tapRow(bg.a.findViewById(R.id.pic_lib_lrv), 0);
        tap(bg.a, R.id.title_right_tv);
        bg.back();
        assertEquals(row("pictures", "3").getString("file"), shadowOf(bgTypes).getResultIntent().getStringExtra("url"));
    }

    @Test
    public void ownCardIsEditedAndDeletedInTheEditor() {
        String id = newCard("1", "0", "吴越");
        ActivityController<BrowseCardActivity> bc = browse("1", id);
        BrowseCardActivity b = bc.get();
        tap(b, R.id.title_right_tv);
        Child<EditCardDetailsActivity> edit = new Child<>(b, EditCardDetailsActivity.class);
        // The editor opens with the card's saved values, loaded from the server.
        Stub.idleUntil(() -> "吴越".equals(text(edit.a, R.id.card_name_edt)));
        assertEquals("总经理", text(edit.a, R.id.card_job_tv));
        type(edit.a, R.id.card_company_edt, "远航集团");
        // Tapping hide-all sets phone_flag to 0 on save.
        tap(edit.a, R.id.card_phone_all_hide_ll);
        tap(edit.a, R.id.title_right_tv);
        toastSays("保存成功");
        assertEquals("远航集团", row("cards", id).getString("company1"));
        assertEquals(0, row("cards", id).getIntValue("phone_flag"));
        edit.back();
        // Pausing and resuming makes the shown card reload, so the new company appears.
        bc.pause().resume();
        Stub.idleUntil(() -> "远航集团".equals(text(b, R.id.browse_card_company_name_tv)));

        tap(b, R.id.title_right_tv);
        Child<EditCardDetailsActivity> del = new Child<>(b, EditCardDetailsActivity.class);
        Stub.idleUntil(() -> "吴越".equals(text(del.a, R.id.card_name_edt)));
        tap(del.a, R.id.card_delete_tv);
        // Deleting asks for confirmation in a dialog before the card is removed.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_confirm_tv));
        toastSays("删除成功");
        assertNull(row("cards", id));
        del.back();
        // After the editor's result comes back, the shown card finishes too, as the card no longer
        // exists.
        assertTrue(b.isFinishing());
    }

    @Test
    public void ownCardShowsItsInfoVisitsAndStory() {
        BrowseCardActivity b = browse("1", "1").get();
        JSONObject c = row("cards", "1");
        assertEquals(c.getString("name"), text(b, R.id.browse_card_name_tv));
        assertEquals(c.getString("company1"), text(b, R.id.browse_card_company_name_tv));
        assertTrue(text(b, R.id.browse_card_trade_tv).endsWith("软件开发"));
        assertTrue(text(b, R.id.browse_card_phone_tv).endsWith(c.getString("phone")));
        // The visit count shown in the title is the number of visit rows for card "1" in the
        // store.
        int visits = Stub.server().store().where("cardVisits", v -> "1".equals(v.getString("cardId"))).size();
        Stub.idleUntil(() -> ("访问  " + visits).equals(text(b, R.id.title_access_tv)));
        tap(b, R.id.browse_card_collect_to_card_list_tv);
        // A member's own card cannot be stored in their card holder.
        assertEquals("不能收藏自己的名片夹！", toast());
        tap(b, R.id.browse_card_my_story_go_iv);
        Intent story = next(b);
        assertEquals(MyStoryActivity.class.getName(), story.getComponent().getClassName());
        // The story screen receives the card's storyId.
        assertEquals(c.getString("storyId"), story.getStringExtra("storyId"));
        tap(b, R.id.back_ll);
        assertTrue(b.isFinishing());
    }

    @Test
    public void someoneElsesCardIsStoredIntoTheCardHolder() {
        // Their card belongs to another member; the viewer has one own card, the only one offered
        // when storing.
        String theirs = newCard(newMember("陈强"), "0", "陈强");
        String viewer = newMember("郑好");
        String mine = newCard(viewer, "0", "郑好");
        Stub.loginAs(viewer);
        BrowseCardActivity b = browse("3", theirs).get();
        assertEquals("陈强", text(b, R.id.browse_card_name_tv));
        // Opening the card once records exactly one visit by the viewer.
        assertEquals(1, Stub.server().store().where("cardVisits", v -> theirs.equals(v.getString("cardId")) && viewer.equals(v.getString("memberId"))).size());
        tap(b, R.id.browse_card_my_story_go_iv);
        assertEquals("该用户暂无创建故事", toast());
        tap(b, R.id.title_more_ll);
        // The more menu needs the card stored first.
        assertEquals("请先收藏该名片！", toast());

        tap(b, R.id.browse_card_collect_to_card_list_tv);
        PopupWindow w = popup();
        tapIn(w, R.id.confirm_tv);
        // Confirming before choosing one of the viewer's own cards is refused.
        assertEquals("请先选择名片", toast());
        RecyclerView own = w.getContentView().findViewById(R.id.select_card_rv);
        // The popup's list loads the viewer's own cards, here exactly one.
        Stub.idleUntil(() -> own.getAdapter().getItemCount() == 1);
        tapRow(own, 0);
        tapIn(w, R.id.confirm_tv);
        toastSays("收藏成功");
        // The holder row links the viewer, their card and the own card chosen.
        assertEquals(1, Stub.server().store().where("cardHolder", h -> viewer.equals(h.getString("memberId")) && theirs.equals(h.getString("cardId"))
                && mine.equals(h.getString("myCardId"))).size());
        tap(b, R.id.browse_card_collect_to_card_list_tv);
        // A second store attempt is refused as already stored; now the more menu opens.
        assertEquals("您已收藏该名片！", toast());
        tap(b, R.id.title_more_ll);
        assertEquals(CardSettingMenuActivity.class.getName(), started(b));
    }

    @Test
    public void storedCardShowsTheHoldersNote() {
        BrowseCardActivity b = browse("3", "2").get();
        // Card "2" is already stored by member "1", so its holder's note is shown and the more
        // menu opens at once.
        assertEquals("（李总）", text(b, R.id.browse_card_lowercase_name_tv));
        tap(b, R.id.browse_card_collect_to_card_list_tv);
        assertEquals("您已收藏该名片！", toast());
        tap(b, R.id.title_more_ll);
        Intent settings = next(b);
        assertEquals(CardSettingMenuActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("2", settings.getStringExtra("CardId"));
    }

    @Test
    public void aShownCardIsSavedToTheAddressBookWithoutAskingToCall() {
        BrowseCardActivity b = browse("3", "2").get();
        tap(b, R.id.browse_card_save_address_book_tv);
        Intent save = next(b);
        assertEquals(ContactsContract.Intents.Insert.ACTION, save.getAction());
        // Saving opens the contacts insert screen with the card's name, and starts no call.
        assertEquals(text(b, R.id.browse_card_name_tv), save.getStringExtra(ContactsContract.Intents.Insert.NAME));
    }

    @Test
    public void storyIsLinkedToACardAndItsFirstPageRetitledAndPictured() throws Exception {
        String m = newMember("林川");
        String id = newCard(m, "0", "林川");
        // An empty story owned by the member, under the key "k" plus the member id.
        insert("stories", "{kind:'card',key:'k" + m + "',ownerId:'" + m + "',title:'林川的故事',fileName:'',data:[]}");
        Stub.loginAs(m);
        BrowseCardActivity b = browse("1", id).get();
        // No story is linked yet, so the prompt text is shown.
        assertEquals("请编写您的故事!", text(b, R.id.browse_card_my_story_txt));
        tap(b, R.id.bottom_ll);
        // The bottom menu is a popup; linking opens a second popup listing the member's stories.
        tapIn(popup(), R.id.connect_text_tv);
        PopupWindow link = popup();
        RecyclerView stories = link.getContentView().findViewById(R.id.card_story_cover_rv);
        Stub.idleUntil(() -> stories.getAdapter().getItemCount() > 0);
        tapRow(stories, 0);
        tapIn(link, R.id.card_cover_confirm_tv);
        toastSays("关联成功");
        // Linking writes the story key into the card's storyId and shows its title.
        assertEquals("k" + m, row("cards", id).getString("storyId"));
        Stub.idleUntil(() -> "林川的故事".equals(text(b, R.id.browse_card_my_story_txt)));

        tap(b, R.id.bottom_ll);
        tapIn(popup(), R.id.edit_title_tv);
        EditText title = b.findViewById(R.id.browse_card_my_story_ext);
        assertEquals("点击此处进行编辑标题", title.getText().toString());
        // Editing the title focuses the field; the change is sent when the field loses focus.
        assertTrue(title.hasFocus());
        title.setText("林川的十年");
        title.clearFocus();
        toastSays("修改成功");
        assertEquals("林川的十年", row("cards", id).getString("storyTitle"));
        assertEquals("林川的十年", text(b, R.id.browse_card_my_story_txt));

        // Clears the earlier toast so the next toastSays waits for the cover change's own toast.
        ShadowToast.reset();
        tap(b, R.id.bottom_ll);
        tapIn(popup(), R.id.edit_cover_tv);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(b, R.id.browse_card_my_story_iv);
        pickPicture(b);
        toastSays("修改成功");
        // The new cover is uploaded and stored under Util.ossHttp plus "image/".
        assertTrue(row("cards", id).getString("storyFile").startsWith(Util.ossHttp + "image/"));
    }

    @Test
    public void cardMadeForSomeoneElseFromTheHelpPage() throws Exception {
        String m = newMember("钱多");
        newCard(m, "1", "王强");
        Stub.loginAs(m);
        AgencyGeneralizeActivity ag = agency();
        tap(ag, R.id.help_iv);
        // The help entry opens the screen of cards made for others, one card here.
        ActivityController<ReplaceMakeCardActivity> rc = replaceMake(next(ag), 1);
        ReplaceMakeCardActivity r = rc.get();
        ViewPager vp = r.findViewById(R.id.main_card_vp);
        assertEquals("王强", pageText(vp, R.id.card_name_tv));
        // The counter shows the card's count of 3.
        assertEquals("剩余3次", text(r, R.id.replace_make_card_txt));

        tap(r, R.id.title_right_tv);
        // The editor is started after a server answer, so the test waits until the request is
        // queued.
        Stub.idleUntil(() -> shadowOf(r).peekNextStartedActivityForResult() != null);
        Child<EditCardDetailsActivity> e = new Child<>(r, EditCardDetailsActivity.class);
        fillCard(e.a, "赵六");
        tap(e.a, R.id.title_right_tv);
        Stub.idleUntil(() -> e.a.isFinishing());
        // The new card is saved as made for someone else, giving two, and none as the member's
        // own.
        assertEquals(2, cards(m, "1"));
        assertEquals(0, cards(m, "0"));
        rc.pause().resume();
        Stub.idleUntil(() -> vp.getAdapter().getCount() == 2);
    }

    @Test
    public void cardMadeForSomeoneElseTakesItsEditsAndNoMore() {
        String m = newMember("孙武");
        String dai = newCard(m, "1", "王强");
        // Changes the stored row in place, leaving this card one edit.
        row("cards", dai).put("count", 1);
        Stub.loginAs(m);
        ActivityController<ReplaceMakeCardActivity> rc = replaceMake(intent(ReplaceMakeCardActivity.class), 1);
        ReplaceMakeCardActivity r = rc.get();
        assertEquals("剩余1次", text(r, R.id.replace_make_card_txt));
        tap(page(r.findViewById(R.id.main_card_vp), R.id.card_llyt));
        BrowseCardActivity b = open(BrowseCardActivity.class, next(r));
        Stub.idleUntil(() -> "王强".equals(text(b, R.id.browse_card_name_tv)));
        tap(b, R.id.browse_card_my_story_go_iv);
        Intent story = next(b);
        // The story screen gets the card's company and post as extras.
        assertEquals("远航物流", story.getStringExtra("company"));
        assertEquals("总经理", story.getStringExtra("post"));
        // Two edits in a row: the first takes the last allowed edit and closes the editor, the
        // second is refused with the edits-used-up toast.
        for (String company : new String[]{"强盛贸易", "强盛集团"}) {
            tap(b, R.id.title_right_tv);
            Child<EditCardDetailsActivity> e = new Child<>(b, EditCardDetailsActivity.class);
            Stub.idleUntil(() -> "王强".equals(text(e.a, R.id.card_name_edt)));
            type(e.a, R.id.card_company_edt, company);
            tap(e.a, R.id.title_right_tv);
            if (company.equals("强盛贸易")) {
                Stub.idleUntil(() -> e.a.isFinishing());
            } else {
                toastSays("修改次数已用完");
            }
        }
        // Only the first edit reached the store.
        assertEquals("强盛贸易", row("cards", dai).getString("company1"));
        rc.pause().resume();
        // After reloading, the counter shows no edits left.
        Stub.idleUntil(() -> "剩余0次".equals(text(r, R.id.replace_make_card_txt)));
    }

    /** The phone's contacts: 老陈 with one number, 老王 with none. */
    public static class TwoContacts extends Contacts {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name", "data1"});
            // A phone query names the contact in args[0]; a contact query names it as the last
            // path segment.
            boolean phones = uri.getPathSegments().contains("phones");
            String id = phones ? args[0] : uri.getLastPathSegment();
            // Contact 7 has a name and number in either query; any other contact has only a name
            // row, and no phone rows.
            if ("7".equals(id)) {
                c.addRow(new Object[]{"7", "老陈", "13911110000"});
            } else if (!phones) {
                // Other ids have a name with a null number, and the phone query gets an empty
                // cursor.
                c.addRow(new Object[]{id, "老王", null});
            }
            return c;
        }
    }

    @Test
    public void cardMadeForSomeoneElseIsTextedToThePickedContactOnly() {
        String m = newMember("吴用");
        newCard(m, "1", "王强");
        Stub.loginAs(m);
        ReplaceMakeCardActivity r = replaceMake(intent(ReplaceMakeCardActivity.class), 1).get();
        // Registers the contacts provider so the screen's queries of the picked contact reach
        // TwoContacts.
        Robolectric.setupContentProvider(TwoContacts.class, ContactsContract.AUTHORITY);
        String[] sentTo = new String[2];
        for (int n = 0; n < 2; n++) {
            tap(page(r.findViewById(R.id.main_card_vp), R.id.card_push_iv));
            tapIn(popup(), R.id.share_message_ll);
            ShadowActivity.IntentForResult pick = shadowOf(r).getNextStartedActivityForResult();
            // Round n picks contact 7 + n: contact 7 on the first round and contact 8 on the
            // second.
            shadowOf(r).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/" + (7 + n))));
            // Read before the next round, as next consumes the SMS intent.
            sentTo[n] = next(r).getDataString();
        }
        assertEquals("smsto:13911110000", sentTo[0]);
        // The contact with no number still gets the SMS screen, with an empty address.
        assertEquals("smsto:", sentTo[1]);
    }

    @Test
    public void noEleventhCardIsMadeOwnOrForOthers() {
        String m = newMember("周全");
        // Ten own cards and ten made for others, the limit of each.
        for (int n = 0; n < 10; n++) {
            newCard(m, "0", "周" + n);
            newCard(m, "1", "代" + n);
        }
        Stub.loginAs(m);
        ReplaceMakeCardActivity r = open(ReplaceMakeCardActivity.class, intent(ReplaceMakeCardActivity.class));
        tap(r, R.id.title_right_tv);
        toastSays("已添加10张，不能添加更多名片");
        // The refusal starts no editor.
        assertNull(next(r));

        MainCardActivity a = cardScreen();
        ViewPager vp = a.findViewById(R.id.main_card_vp);
        // 10 own cards + 3 gives 13 pages; the last, index 12, is the add page.
        assertEquals(13, vp.getAdapter().getCount());
        vp.setCurrentItem(12);
        layout(a);
        // Clears earlier toasts so the check below sees only the toast of this tap.
        ShadowToast.reset();
        // The page fragment knows the card count only after it has loaded, so the tap waits for
        // cardCount to reach 10.
        Stub.idleUntil(() -> (int) field(vp.getAdapter().instantiateItem(vp, 12), "cardCount") == 10);
        tap(page(vp, R.id.paper_card_iv));
        assertEquals("已添加10张，不能添加更多名片", toast());
        assertNull(next(a));
    }

    @Test
    public void statisticsCountVisitsAndPageTheVisitors() {
        String m = newMember("冯远");
        String id = newCard(m, "0", "冯远");
        Stub.loginAs(m);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        for (int n = 1; n <= 11; n++) {
            // Eleven app visits: odd n by member 2 (6 visits), even n by member 3 (5 visits); n
            // from 1 to 10 fall on 2020-01-11 to 2020-01-20, and n=11 is now.
            insert("cardVisits", "{cardId:'" + id + "',memberId:'" + (n % 2 == 0 ? 3 : 2) + "',source:'app',dateTime:'" + (n == 11 ? now : "2020-01-" + (10 + n) + " 09:00") + "'}");
        }
        // One more visit from outside the app, also now, makes 12 in total and 2 today.
        insert("cardVisits", "{cardId:'" + id + "',memberId:'',name:'微信用户小李',url:'',source:'wechat',dateTime:'" + now + "'}");
        BrowseCardActivity b = browse("1", id).get();
        Stub.idleUntil(() -> "访问  12".equals(text(b, R.id.title_access_tv)));
        tap(b, R.id.title_center_ll);
        CardStatisticsActivity s = open(CardStatisticsActivity.class, next(b));
        Stub.idleUntil(() -> "12".equals(text(s, R.id.card_statistics_count_tv)));
        assertEquals("2", text(s, R.id.today_count_tv));
        assertEquals("0", text(s, R.id.card_total_count_tv));
        // The first page lists 10 visits; scrolling to the end loads the 11th.
        assertEquals(10, listRows(s, R.id.card_statistics_rv));
        RecyclerView list = s.findViewById(R.id.card_statistics_rv);
        layout(s);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        layout(s);
        // Waits for the second page so the list holds all 11 app visits.
        Stub.idleUntil(() -> listRows(s, R.id.card_statistics_rv) == 11);

        tap(s, R.id.card_statistics_llyt_tody);
        AccessListActivity today = open(AccessListActivity.class, next(s));
        // Today's visitors split into one outside visit and one app visit, the n=11 visit by
        // member 2.
        Stub.idleUntil(() -> "微信访问（1）".equals(text(today, R.id.access_list_txt_left)));
        assertEquals("APP访问（1）", text(today, R.id.access_list_txt_right));
        RecyclerView visitors = today.findViewById(R.id.access_list_lrvs);
        assertEquals(1, listRows(today, R.id.access_list_lrvs));
        assertEquals("微信用户小李", rowText(visitors, 1, R.id.item_access_list_card_list_txt_name));
        tap(today, R.id.access_list_txt_right);
        Stub.idleUntil(() -> "李华".equals(rowText(visitors, 1, R.id.item_access_list_card_list_txt_name)));
        assertEquals(1, listRows(today, R.id.access_list_lrvs));
        tapRow(visitors, 1);
        // Tapping the app visitor hands on member id "2".
        assertEquals("2", next(today).getStringExtra("id"));
    }

    @Test
    public void storyVisitorsAreSplitByWeChatAndApp() {
        String m = newMember("韩雪");
        String key = "k" + m;
        insert("stories", "{kind:'card',key:'" + key + "',ownerId:'" + m + "',title:'韩雪的故事',fileName:'',data:[]}");
        // Two app reads by members 2 and 3 and one outside read of the story.
        insert("storyReads", "{kind:'card',storyKey:'" + key + "',memberId:'2',source:'app',dateTime:'2024-03-05 08:29'}");
        insert("storyReads", "{kind:'card',storyKey:'" + key + "',memberId:'3',source:'app',dateTime:'2024-03-05 09:29'}");
        insert("storyReads", "{kind:'card',storyKey:'" + key + "',memberId:'',name:'微信用户老周',url:'',source:'wechat',dateTime:'2024-03-06 10:00'}");
        Stub.loginAs(m);
        // type "2" with storyId shows the readers of a story rather than the visitors of a card.
        AccessListActivity a = open(AccessListActivity.class, intent(AccessListActivity.class, "type", "2", "storyId", key));
        Stub.idleUntil(() -> "APP访问（2）".equals(text(a, R.id.access_list_txt_right)));
        assertEquals("微信访问（1）", text(a, R.id.access_list_txt_left));
        RecyclerView readers = a.findViewById(R.id.access_list_lrvs);
        assertEquals("微信用户老周", rowText(readers, 1, R.id.item_access_list_card_list_txt_name));
        tap(a, R.id.access_list_txt_right);
        Stub.idleUntil(() -> listRows(a, R.id.access_list_lrvs) == 2);
        assertEquals("联盟客服", rowText(readers, 1, R.id.item_access_list_card_list_txt_name));
        tapRow(readers, 1);
        // Row 1, the first entry after the header, is member "3", whose id is handed on.
        assertEquals("3", next(a).getStringExtra("id"));
    }

    @Test
    public void qrCodesOfTheMemberAndOfACardAndTheCardBySms() {
        MainCardActivity a = cardScreen();
        // Menu row 3 opens the share popup; its QR entry shows the member's code.
        tapRow(a.findViewById(R.id.main_menu_rv), 3);
        tapIn(popup(), R.id.share_q_r_code_ll);
        ShareQRCodeActivity member = open(ShareQRCodeActivity.class, next(a));
        assertEquals("张明", text(member, R.id.txtCardName));
        ImageView code = member.findViewById(R.id.erweimafenxiang);
        // The code image is set after loading, so the test waits for a drawable with a width.
        Stub.idleUntil(() -> code.getDrawable() != null && code.getDrawable().getIntrinsicWidth() > 0);

        ViewPager vp = a.findViewById(R.id.main_card_vp);
        tap(page(vp, R.id.card_push_iv));
        tapIn(popup(), R.id.share_card_ll);
        // Lets 300 ms of looper time pass, so work the first sheet posts with a delay runs before
        // the second popup is read.
        wait(300);
        tapIn(popup(), R.id.share_q_r_code_ll);
        Intent i = next(a);
        // The card's QR screen is handed the shown card's id.
        assertEquals("1", i.getStringExtra("cardId"));
        ShareQRCodeActivity card = open(ShareQRCodeActivity.class, i);
        assertEquals("明远科技", text(card, R.id.txtCompany));
        ImageView cardCode = card.findViewById(R.id.erweimafenxiang);
        Stub.idleUntil(() -> cardCode.getDrawable() != null && cardCode.getDrawable().getIntrinsicWidth() > 0);

        tap(page(vp, R.id.card_push_iv));
        tapIn(popup(), R.id.push_card_call_ll);
        Dialog dial = ShadowDialog.getLatestDialog();
        ((EditText) dial.findViewById(R.id.bohao_ext)).setText("13911110000");
        tap(dial.findViewById(R.id.bohao_commit_txt));
        Intent sms = next(a);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13911110000", sms.getDataString());
        // The SMS link ends with the card id and flag 1, where the invite SMS uses flag 5.
        assertTrue(sms.getStringExtra("sms_body").endsWith("firm.action?id=1&flag=1"));
    }

    /** The phone's contacts: one person with one number. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "display_name", "data1"});
            // Every query gets the same one row, whatever the uri or arguments.
            c.addRow(new Object[]{"7", "老陈", "13911110000"});
            return c;
        }

        // @formatter:off
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        // @formatter:on
    }

    @Test
    public void inviteScreenShowsTheAppAndSharesEachWay() {
        AgencyGeneralizeActivity ag = agency();
        tap(ag, R.id.share_iv);
        ShareToOthersActivity s = open(ShareToOthersActivity.class, next(ag));
        int pictures = Stub.server().store().table("appPictures").size();
        Stub.idleUntil(() -> rows(s, R.id.rcylPicList) == pictures && !text(s, R.id.txtInstallNum).isEmpty() && !text(s, R.id.txtInfo).isEmpty());
        // The install count shown equals the number of member rows.
        assertEquals(String.valueOf(Stub.server().store().table("members").size()), text(s, R.id.txtInstallNum));
        assertTrue(text(s, R.id.txtInfo).startsWith("联盟名片是一款电子名片应用"));
        // The app text is shown without HTML non-breaking-space entities.
        assertFalse(text(s, R.id.txtInfo).contains("&nbsp;"));
        tap(s, R.id.btnDownload);
        Intent download = next(s);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download opens the URL of the newest android version; dates are compared as strings,
        // which follows their order when all have the same format.
        JSONObject newest = Stub.server().store().where("versions", v -> "android".equals(v.getString("platform"))).stream()
                .max(Comparator.comparing(v -> v.getString("date"))).get();
        assertEquals(newest.getString("url"), download.getDataString());

        // WeChat is absent here: the share is handed to its SDK and the sheet closes
        tap(s, R.id.title_right_ll);
        PopupWindow w = popup();
        tapIn(w, R.id.share_we_chat_friend_ll);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.view_share_dialog_img_commit));
        // After the WeChat share the sheet closes.
        Stub.idleUntil(() -> !w.isShowing());
        tap(s, R.id.title_right_ll);
        tapIn(popup(), R.id.share_q_r_code_ll);
        Intent qr = next(s);
        assertEquals(ShareQRCodeActivity.class.getName(), qr.getComponent().getClassName());
        // The QR share from the invite screen passes the member id "1".
        assertEquals("1", qr.getStringExtra("id"));

        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        tap(s, R.id.title_right_ll);
        tapIn(popup(), R.id.share_message_ll);
        ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        Intent sms = next(s);
        assertEquals("smsto:13911110000", sms.getDataString());
        // The SMS to the picked contact starts with the member's name and ends with the link using
        // flag 5.
        assertTrue(sms.getStringExtra("sms_body").startsWith("我是张明"));
        assertTrue(sms.getStringExtra("sms_body").endsWith("firm.action?id=1&flag=5"));
    }

    @Test
    public void cardDetailsOpensWithItsLayout() {
        CardDetailsActivity d = open(CardDetailsActivity.class, intent(CardDetailsActivity.class));
        View shown = ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0);
        View layout = LayoutInflater.from(d).inflate(R.layout.activity_card_details, null);
        // The shown content is the activity_card_details layout: same root class and same number
        // of children as a fresh inflate.
        assertEquals(layout.getClass(), shown.getClass());
        assertEquals(((ViewGroup) layout).getChildCount(), ((ViewGroup) shown).getChildCount());
    }
}
