/*
 * Drives the card screens under Robolectric against the store of Stub.server(). Each test inserts
 * its own members, cards, holder rows and paper cards, logs in with Stub.loginAs, opens a screen
 * and taps, types and drags as a user would. It then checks both the views and the store rows the
 * app changed. One screen leads to the next by reading the intent the previous activity started
 * and building that activity by hand, and results travel back through receiveResult. Views fill in
 * only after the main looper runs, so checks of later state wait with Stub.idleUntil.
 * Stub.closeScreens after each test and the debounce reset before it keep the tests independent of
 * one another.
 */
package com.lc.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSONObject;
import com.lc.card.ui.activity.BrowseCardActivity;
import com.lc.card.ui.activity.CardExchangeActivity;
import com.lc.card.ui.activity.CardHolderSearchResultActivity;
import com.lc.card.ui.activity.CardRecognitionAddActivity;
import com.lc.card.ui.activity.CardSettingActivity;
import com.lc.card.ui.activity.CardSettingGroupActivity;
import com.lc.card.ui.activity.CardSettingMenuActivity;
import com.lc.card.ui.activity.EditPaperCardActivity;
import com.lc.card.ui.activity.HumanCircleSearchActivity;
import com.lc.card.ui.activity.MainCardActivity;
import com.lc.card.ui.activity.PapersCardHolderActivity;
import com.lc.card.ui.activity.PersonalCardHolderActivity;
import com.lc.card.ui.activity.PersonalCardHolderTwoActivity;
import com.lc.card.ui.activity.RecommendFriendActivity;
import com.lc.card.ui.activity.SearchCardActivity;
import com.lc.card.ui.activity.ShakeFriendActivity;
import com.lc.card.ui.activity.ShakeFriendCardActivity;
import com.lc.card.ui.activity.ShakeFriendChooseActivity;
import com.lc.card.ui.activity.ShakeFriendConditionActivity;
import com.lc.card.ui.activity.ShakeFriendFilterActivity;
import com.lc.card.ui.activity.TransmitToFriendsActivity;
import com.lc.card.ui.fragment.CardHolderFragment;
import com.lc.card.ui.fragment.CardSettingGroupFragment;
import com.lc.card.ui.fragment.PaperCardHolderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

/** The card holder, groups, one stored card's settings, search, paper cards, exchange, shake and card friends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CardHolderJobsTest {

    @After
    public void closeScreens() {
        // JUnit runs @After methods even after a failed assertion, so Stub.closeScreens is not
        // skipped by a failing test.
        Stub.closeScreens();
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        Stub.server();
        // bound buttons take taps again, as in a new app process (a test may end before the looper gave them back)
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The target is null because the field is static; setBoolean with a null target works only
        // on static fields.
        enabled.setBoolean(null, true);
    }

    // ---- fixtures: each test makes its own members and cards ----

    private static JSONObject insert(String table, Object... keyValues) {
        // fastjson's JSONObject(true) keeps keys in insertion order, so a row lists its columns in
        // the order they are given.
        JSONObject row = new JSONObject(true);
        // keyValues alternates key and value, so insert("t", "a", 1, "b", 2) builds {a:1, b:2}. An
        // odd count throws ArrayIndexOutOfBoundsException, and a key that is not a String throws
        // ClassCastException.
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        // The returned row carries the store's id, which every fixture below reads. Several tests
        // also call put on it right after inserting.
        return Stub.server().store().insert(table, row);
    }

    /** A new member; returns its id. */
    private static String member(String name) {
        // The phone joins 139 with the store's next id, so members get different numbers; sex 1
        // and regionId "2" are the same for every member unless a test changes them.
        return insert("members", "memberName", name, "phone", "139" + Stub.server().store().nextId(), "sex", 1, "regionId", "2")
                .getString("id");
    }

    /** A new own card of the member; returns its id. */
    private static String card(String memberId, String name) {
        // flag "0" marks the card as the member's own. Company and post are derived from the name,
        // so card(x, "王五") gets company "王五的公司" and post "经理"; the picture path is empty.
        return insert("cards", "memberId", memberId, "flag", "0", "name", name, "company1", name + "的公司", "post1", "经理",
                "path1", "", "datetime", "2020-01-01 10:00:00").getString("id");
    }

    /**
     * star "1" files the card as starred and "0" as not; typeId "" puts it in the default group,
     * as groupList reads it.
     */
    private static JSONObject hold(String memberId, String cardId, String star) {
        return insert("cardHolder", "memberId", memberId, "cardId", cardId, "typeId", "", "note", "", "star", star,
                "myCardId", "", "datetime", "2020-01-02 10:00:00");
    }

    /**
     * Only phone1 is filled and the other four phones are empty; tests that search by remark set
     * bakName afterwards.
     */
    private static JSONObject paperCard(String memberId, String name, String datetime) {
        return insert("paperCards", "memberId", memberId, "name", name, "bakName", "", "post", "经理", "company", name + "的公司",
                "phone1", "13900000001", "phone2", "", "phone3", "", "phone4", "", "phone5", "", "address", "", "datetime", datetime);
    }

    /**
     * Scans the member's holder rows for the card and returns the first match. It returns null
     * once the card is no longer held, which the removal tests assert.
     */
    private static JSONObject holderRow(String memberId, String cardId) {
        for (JSONObject h : Stub.server().store().where("cardHolder", h -> memberId.equals(h.getString("memberId")))) {
            if (cardId.equals(h.getString("cardId"))) {
                return h;
            }
        }
        return null;
    }

    // ---- driving screens ----

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup brings the activity to resumed and visible, so findViewById and layout-dependent
        // taps work at once.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity a) {
        // getNextStartedActivity pops the intent, so a second call yields the following start or
        // null; tests that only wait use peekNextStartedActivity, which leaves the intent for
        // follow.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("no screen started", i);
        return i;
    }

    /** The view of the card screen's page shown by the fragment of the type. */
    private static View page(MainCardActivity main, Class<? extends Fragment> type) {
        // Only fragments already added to the manager are searched, and the first of the type
        // wins; its view is null if it has not been created yet.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Opens the screen the activity started, which must be of the type. */
    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = next(from);
        // Comparing class names makes a wrong screen fail with both names in the message, before
        // anything is built.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** The shown view with this id whose text is the given text, or null. */
    private static TextView text(View root, int id, String text) {
        // The search is depth-first in child order and needs an exact match of both id and whole
        // text; the first match found is returned.
        if (root.getId() == id && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), id, text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Taps a button the app guards against double taps: a tap within 500 ms of the last one on any screen is
     * dropped, and a bound button takes one tap until the main looper has run.
     */
    private static void press(Activity a, int id) {
        try {
            // Thread.sleep waits in real time, so every press costs half a second to get past the
            // 500 ms guard.
            Thread.sleep(500);
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than letting the tap go through early, where the
            // guard would drop it.
            throw new AssertionError(e);
        }
        // Running the main looper gives the bound buttons their tap back, as the comment above
        // requires.
        Stub.idleUntil(() -> true);
        // The id must exist in the activity; otherwise findViewById returns null and performClick
        // throws.
        a.findViewById(id).performClick();
    }

    /** Waits until the view with this id shows the text, then taps it. */
    private static void tap(View root, int id, String text) {
        Stub.idleUntil(() -> text(root, id, text) != null);
        // The view is found again after the wait, because the condition only reports whether it
        // exists.
        text(root, id, text).performClick();
    }

    /** Waits until a list row shows the text in the view with this id; returns that row. */
    private static View row(View list, int id, String text) {
        Stub.idleUntil(() -> text(list, id, text) != null);
        View v = text(list, id, text);
        // The climb stops at the direct child of a RecyclerView, which is the row whose click
        // listener reacts. The text must therefore lie inside a RecyclerView, or the climb runs
        // off the view tree.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Drags the view from the given fraction of its size to another and lets go. */
    private static void drag(View v, float fromX, float fromY, float toX, float toY) {
        // All four events share t as their down time, and their event times are t, t+100, t+200
        // and t+300 ms.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= 3; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // The points are evenly spaced. For swipeUp, y runs 0.9, 0.633, 0.367, 0.1 of the
            // height, so on a 900 px list it runs 810, 570, 330, 90 px.
            float x = fromX + (toX - fromX) * i / 3;
            float y = fromY + (toY - fromY) * i / 3;
            // Coordinates are relative to the view, and fractions are scaled by its current size,
            // so the view must already be laid out.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, action, v.getWidth() * x, v.getHeight() * y, 0));
        }
        // Lets the looper handle what the gesture set off, such as a fling, a page load or a card
        // swipe.
        Stub.idleUntil(() -> true);
    }

    /** Drags the list up by most of its height, as a user scrolls to see more. */
    private static void swipeUp(View list) {
        // Moves 80% of the list's height, from 90% down the list to 10%, which is enough to bring
        // the end into view and trigger loading.
        drag(list, 0.5f, 0.9f, 0.5f, 0.1f);
    }

    private static void tapRow(View list, int id, String text) {
        // The row, not the text view, is clicked, so the row's own listener fires.
        row(list, id, text).performClick();
    }

    private static String shown(Activity a, int id) {
        // The view must be a TextView; otherwise the cast throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tapIndex(ListView index, String label) {
        // Waits until a row of the index shows the label, then clicks the adapter position whose
        // item equals it. getChildAt(i) matches position i only while the index is scrolled to the
        // top.
        Stub.idleUntil(() -> text(index, R.id.item_card_holde_num_tv, label) != null);
        for (int i = 0; i < index.getAdapter().getCount(); i++) {
            if (label.equals(index.getAdapter().getItem(i))) {
                index.performItemClick(index.getChildAt(i), i, i);
            }
        }
    }

    // ---- the card holder ----

    @Test
    public void holderShowsStoredCardsByLetterAndOpensOne() {
        String me = member("夹甲");
        String other = member("夹乙");
        String wang = card(other, "王五");
        String li = card(other, "李四");
        // 王五 is held unstarred and 李四 starred.
        hold(me, wang, "0");
        hold(me, li, "1");
        Stub.loginAs(me);

        // The count extra is passed as the String "0", not as a number.
        MainCardActivity main = open(MainCardActivity.class, new Intent().putExtra("count", "0"));
        View holderPage = page(main, CardHolderFragment.class);
        TextView count = holderPage.findViewById(R.id.card_holder_count_tv);
        // The holder page's count fills in after loading; "2张" means both held cards were counted.
        Stub.idleUntil(() -> "2张".equals(count.getText().toString()));
        Stub.settle();
        assertEquals(2, ((RecyclerView) holderPage.findViewById(R.id.card_holder_rv)).getAdapter().getItemCount());
        holderPage.findViewById(R.id.rlytCardHolder).performClick();

        PersonalCardHolderTwoActivity holder = follow(main, PersonalCardHolderTwoActivity.class);
        ListView index = holder.findViewById(R.id.card_holder_rv_num);
        // The index is read only once its adapter exists and holds all four entries, with the star
        // expected as the second entry.
        Stub.idleUntil(() -> index.getAdapter() != null && index.getAdapter().getCount() == 4);
        assertEquals("☆", index.getAdapter().getItem(1));
        tapIndex(index, "W");
        RecyclerView grid = holder.findViewById(R.id.card_holder_rv_card);
        TextView title = holder.findViewById(R.id.item_card_holder_two_txt_title);
        // The grid's title switches to W once the tap on W has taken effect.
        Stub.idleUntil(() -> "W".equals(title.getText().toString()));
        // 李四 is starred, and it does not appear among the cards shown after tapping W.
        assertNull(text(grid, R.id.holder_card_name_tv, "李四"));
        tapRow(grid, R.id.holder_card_name_tv, "王五");
        Intent browse = next(holder);
        assertEquals(BrowseCardActivity.class.getName(), browse.getComponent().getClassName());
        // The browse screen gets the held card's id in the CardId extra.
        assertEquals(wang, browse.getStringExtra("CardId"));
    }

    /** Loading the next page of the starred cards keeps them starred for the card screen. */
    @Test
    public void starredPageTwoStaysStarred() {
        String me = member("星甲");
        String other = member("星乙");
        // Thirteen starred cards named StarA to StarM, since 'A' + 12 is 'M'.
        for (int i = 0; i < 13; i++) {
            hold(me, card(other, "Star" + (char) ('A' + i)), "1");
        }
        Stub.loginAs(me);
        PersonalCardHolderTwoActivity holder = open(PersonalCardHolderTwoActivity.class, new Intent());
        tapIndex(holder.findViewById(R.id.card_holder_rv_num), "☆");
        RecyclerView grid = holder.findViewById(R.id.card_holder_rv_card);
        // The first page has arrived once StarA is shown.
        Stub.idleUntil(() -> text(grid, R.id.holder_card_name_tv, "StarA") != null);
        Stub.settle();
        swipeUp(grid);
        // 16 adapter items means all 13 cards are present, plus three other items.
        Stub.idleUntil(() -> grid.getAdapter().getItemCount() == 16);
        // text() only sees attached rows, so the grid is scrolled until StarM's row is bound
        // before it is looked up.
        grid.scrollToPosition(15);
        tapRow(grid, R.id.holder_card_name_tv, "StarM");
        // A card from the second page still opens with star 1.
        assertEquals(1, next(holder).getIntExtra("star", -1));
        // Scrolling back binds StarA's row again for the same check on a first-page card.
        grid.scrollToPosition(0);
        tapRow(grid, R.id.holder_card_name_tv, "StarA");
        assertEquals(1, next(holder).getIntExtra("star", -1));
    }

    /** The list by letter: starred cards only under the star, a note gives the letter, other names under "#". */
    @Test
    public void letterListGroupsByStarNoteAndInitial() {
        String me = member("字甲");
        String other = member("字乙");
        String starred = card(other, "孔明");
        hold(me, starred, "1");
        // The note is put on the row after inserting; per the doc comment above, the note Alice
        // decides the letter 王五 is filed under.
        hold(me, card(other, "王五"), "0").put("note", "Alice");
        // 8号 is not starred and has no note.
        hold(me, card(other, "8号"), "0");
        Stub.loginAs(me);
        PersonalCardHolderActivity holder = open(PersonalCardHolderActivity.class, new Intent());
        RecyclerView groups = holder.findViewById(R.id.card_holder_rv);
        // Three groups are expected: the star, the letter from the note and "#".
        Stub.idleUntil(() -> groups.getAdapter().getItemCount() == 3);
        // getChildAt(1) stands for the second group only while the list is scrolled to the top
        // with all three groups attached.
        assertNotNull(text(groups.getChildAt(1), R.id.holder_card_name_tv, "Alice"));
        assertNotNull(text(groups.getChildAt(2), R.id.holder_card_name_tv, "8号"));
        tapRow(groups.getChildAt(0), R.id.holder_card_name_tv, "孔明");
        Intent browse = next(holder);
        assertEquals(starred, browse.getStringExtra("CardId"));
        // The star extra arrives as the int 1 for a starred card.
        assertEquals(1, browse.getIntExtra("star", 0));
    }

    // ---- groups ----

    @Test
    public void addsGroupGivesItToCardAndBrowsesByGroup() {
        String me = member("组甲");
        String zhao = card(member("组乙"), "赵六");
        hold(me, zhao, "0");
        Stub.loginAs(me);
        CardSettingMenuActivity menu = open(CardSettingMenuActivity.class,
                new Intent().putExtra("CardId", zhao).putExtra("group_name", "默认"));
        // Tapping the classify row starts the group screen; its intent is kept so the result can
        // be matched to it later.
        menu.findViewById(R.id.card_setting_menu_classify_ll).performClick();
        Intent toGroups = next(menu);

        CardSettingActivity groups = open(CardSettingActivity.class, toGroups);
        RecyclerView grid = groups.findViewById(R.id.card_setting_rv);
        // Before anything is added, the store holds no groups for this member, and the list has
        // one item.
        Stub.idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        ((EditText) groups.findViewById(R.id.search_content_edt)).setText("客户");
        press(groups, R.id.add_iv);
        // Tapping the new group waits for it to appear, then assigns it to the card; the screen
        // finishes after that.
        tap(grid, R.id.card_setting_tv, "客户");
        Stub.idleUntil(groups::isFinishing);
        // find returns the member's one group row, since this test inserts only one.
        JSONObject type = Stub.server().store().find("cardTypes", "memberId", me);
        assertEquals("客户", type.getString("type"));
        assertEquals(type.getString("id"), holderRow(me, zhao).getString("typeId"));
        // Activities built separately are not linked, so the group screen's result intent is
        // handed to the menu by hand.
        shadowOf(menu).receiveResult(toGroups, Activity.RESULT_OK, shadowOf(groups).getResultIntent());
        assertEquals("客户", shown(menu, R.id.card_setting_menu_classify_tv));

        PersonalCardHolderTwoActivity holder = open(PersonalCardHolderTwoActivity.class, new Intent());
        // press waits out the tap guard, because the group screen's title button was tapped within
        // this test.
        press(holder, R.id.title_right_tv);
        // The group browser starts only after a reply, so the test waits for the start before
        // following it.
        Stub.idleUntil(() -> shadowOf(holder).peekNextStartedActivity() != null);
        CardSettingGroupActivity byGroup = follow(holder, CardSettingGroupActivity.class);
        TabLayout tabs = byGroup.findViewById(R.id.card_setting_tab);
        // Two tabs: the default group and 客户.
        Stub.idleUntil(() -> tabs.getTabCount() == 2);
        // Selecting the second tab makes its fragment create a view, which groupList needs before
        // it can return the list.
        tabs.getTabAt(1).select();
        Stub.idleUntil(() -> groupList(byGroup, type.getString("id")) != null
                && groupList(byGroup, type.getString("id")).getAdapter().getItemCount() == 1);
        assertNotNull(text(groupList(byGroup, type.getString("id")), R.id.card_setting_group_name_tv, "赵六"));
        // The default group's list is empty, because the card moved to 客户.
        assertEquals(0, groupList(byGroup, "").getAdapter().getItemCount());
    }

    /** The card list of the group page for the group id ("" the default group). */
    private static RecyclerView groupList(CardSettingGroupActivity a, String groupId) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Each fragment's groupId argument names its group. A fragment without a view yet is
            // skipped, so the wait above can retry until the view exists.
            if (f instanceof CardSettingGroupFragment && groupId.equals(f.getArguments().getString("groupId")) && f.getView() != null) {
                return f.getView().findViewById(R.id.card_setting_group_rv);
            }
        }
        return null;
    }

    /** A group name is refused when empty, "默认" or taken; a deleted group's cards go back to the default group. */
    @Test
    public void groupNamesAreCheckedAndDeletedGroupsReleaseTheirCards() {
        String me = member("删甲");
        // 同行 is inserted straight into the store, and the card is placed in it.
        String taken = insert("cardTypes", "memberId", me, "type", "同行").getString("id");
        String zhao = card(member("删乙"), "赵六");
        hold(me, zhao, "0").put("typeId", taken);
        Stub.loginAs(me);
        CardSettingActivity groups = open(CardSettingActivity.class, new Intent().putExtra(CardSettingActivity.CARD_ID, zhao));
        RecyclerView grid = groups.findViewById(R.id.card_setting_rv);
        // Two items: the default group and 同行.
        Stub.idleUntil(() -> grid.getAdapter().getItemCount() == 2);
        EditText name = groups.findViewById(R.id.search_content_edt);
        press(groups, R.id.add_iv);
        // Empty and "默认" are refused before any request, so their toasts are asserted without
        // waiting.
        assertEquals("添加分类不可为空", ShadowToast.getTextOfLatestToast());
        name.setText("默认");
        press(groups, R.id.add_iv);
        assertEquals("默认分类已存在", ShadowToast.getTextOfLatestToast());
        name.setText("同行");
        press(groups, R.id.add_iv);
        // A taken name is caught only after the reply, so this toast is awaited.
        Stub.idleUntil(() -> "该分类已存在".equals(ShadowToast.getTextOfLatestToast()));

        press(groups, R.id.title_right_tv);
        // After the title button is pressed, the delete icon is tapped inside the 同行 row.
        row(grid, R.id.card_setting_tv, "同行").findViewById(R.id.card_setting_del_iv).performClick();
        Stub.idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertNull(Stub.server().store().find("cardTypes", "id", taken));
        // Deleting the group sets the card's typeId back to "", the default group.
        assertEquals("", holderRow(me, zhao).getString("typeId"));
    }

    // ---- one stored card's settings ----

    @Test
    public void storedCardGetsNoteAndStarThenLeavesHolder() {
        String me = member("设甲");
        String card = card(member("设乙"), "钱七");
        hold(me, card, "0");
        Stub.loginAs(me);
        BrowseCardActivity browse = open(BrowseCardActivity.class, new Intent().putExtra("type", "3").putExtra("CardId", card));
        // Waits until the card's name has loaded, then opens the menu.
        Stub.idleUntil(() -> shown(browse, R.id.browse_card_name_tv).length() > 0);
        press(browse, R.id.title_more_ll);
        CardSettingMenuActivity menu = follow(browse, CardSettingMenuActivity.class);

        menu.findViewById(R.id.card_setting_menu_set_note_ll).performClick();
        // The note dialog is the latest dialog shown.
        android.app.Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.set_note_dialog_content_edt)).setText("钱总");
        note.findViewById(R.id.confirm_tv).performClick();
        // The menu shows the note only after the server has stored it, so both the view and the
        // row are checked.
        Stub.idleUntil(() -> "钱总".equals(shown(menu, R.id.card_setting_menu_note_tv)));
        assertEquals("钱总", holderRow(me, card).getString("note"));

        menu.findViewById(R.id.card_setting_menu_star_ll).performClick();
        // The card was held with star "0", so this tap stars it.
        Stub.idleUntil(() -> "1".equals(holderRow(me, card).getString("star")));
        Stub.idleUntil(() -> "已设为星标名片".equals(ShadowToast.getTextOfLatestToast()));

        menu.findViewById(R.id.card_setting_menu_delete_btn).performClick();
        // Deletion needs the confirm dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_confirm_tv).performClick();
        Stub.idleUntil(menu::isFinishing);
        assertNull(holderRow(me, card));
        // The menu finishes with RESULT_OK after deleting, so the screen that opened it can
        // refresh.
        assertEquals(Activity.RESULT_OK, shadowOf(menu).getResultCode());
    }

    /** An empty note is stopped by the dialog, a long one by the server; a second star tap takes the star away. */
    @Test
    public void noteAndStarRules() {
        String me = member("规甲");
        String card = card(member("规乙"), "孙九");
        hold(me, card, "1");
        Stub.loginAs(me);
        // The star extra 1 matches the stored star "1", so the star tap below removes the star.
        CardSettingMenuActivity menu = open(CardSettingMenuActivity.class, new Intent().putExtra("CardId", card).putExtra("star", 1));
        menu.findViewById(R.id.card_setting_menu_set_note_ll).performClick();
        android.app.Dialog note = ShadowDialog.getLatestDialog();
        note.findViewById(R.id.confirm_tv).performClick();
        // The dialog refuses an empty note at once, with no request.
        assertEquals("设置备注不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) note.findViewById(R.id.set_note_dialog_content_edt)).setText("一二三四五六七八九十一二三四五六七八九十一");
        note.findViewById(R.id.confirm_tv).performClick();
        Stub.idleUntil(() -> "备注不能超过20个字".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", holderRow(me, card).getString("note"));

        menu.findViewById(R.id.card_setting_menu_star_ll).performClick();
        Stub.idleUntil(() -> "已取消星标".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", holderRow(me, card).getString("star"));
    }

    // ---- search ----

    @Test
    public void searchFindsHeldAndPaperCardsByWord() {
        String me = member("搜甲");
        String other = member("搜乙");
        String wang = card(other, "王五");
        hold(me, wang, "0");
        hold(me, card(other, "李四"), "0");
        Stub.loginAs(me);
        PersonalCardHolderTwoActivity holder = open(PersonalCardHolderTwoActivity.class, new Intent());
        // Tapping the search field opens the search screen rather than typing in place.
        holder.findViewById(R.id.search_content_edt).performClick();

        HumanCircleSearchActivity search = follow(holder, HumanCircleSearchActivity.class);
        ((EditText) search.findViewById(R.id.circle_search_name_edit)).setText("王");
        search.findViewById(R.id.title_right_tv).performClick();
        CardHolderSearchResultActivity result = follow(search, CardHolderSearchResultActivity.class);
        RecyclerView list = result.findViewById(R.id.card_search_rv);
        tapRow(list, R.id.card_setting_group_name_tv, "王五");
        assertNull(text(list, R.id.card_setting_group_name_tv, "李四"));
        // The result row opens the card by its id.
        assertEquals(wang, next(result).getStringExtra("CardId"));

        // Only 赵强's remark "展会认识" contains "展会", so the search below keeps only 赵强.
        paperCard(me, "赵强", "2020-01-01 10:00:00").put("bakName", "展会认识");
        paperCard(me, "孙丽", "2020-01-02 10:00:00");
        PapersCardHolderActivity papers = open(PapersCardHolderActivity.class, new Intent());
        RecyclerView paperList = papers.findViewById(R.id.papers_rv);
        // Waiting for the full list first makes the later disappearance of 孙丽 a sign of filtering,
        // not of loading.
        row(paperList, R.id.paper_card_name_tv, "孙丽");
        ((EditText) papers.findViewById(R.id.search_content_edt)).setText("展会");
        papers.findViewById(R.id.search_tv).performClick();
        Stub.idleUntil(() -> text(paperList, R.id.paper_card_name_tv, "孙丽") == null);
        assertNotNull(text(paperList, R.id.paper_card_name_tv, "赵强"));

        // SearchCardActivity is only opened and its title checked.
        assertEquals("搜索", shown(open(SearchCardActivity.class, new Intent()), R.id.title_tv));
    }

    // ---- paper cards ----

    @Test
    public void paperCardsAreListedEditedAndDeleted() {
        String me = member("纸甲");
        JSONObject zhao = paperCard(me, "赵强", "2020-01-01 10:00:00");
        JSONObject sun = paperCard(me, "孙丽", "2020-01-02 10:00:00");
        Stub.loginAs(me);
        MainCardActivity main = open(MainCardActivity.class, new Intent().putExtra("count", "0"));
        View paperPage = page(main, PaperCardHolderFragment.class);
        TextView count = paperPage.findViewById(R.id.paper_card_count_tv);
        // "2张" shows that both paper cards were counted.
        Stub.idleUntil(() -> "2张".equals(count.getText().toString()));
        paperPage.findViewById(R.id.paper_card_iv).performClick();
        PapersCardHolderActivity papers = follow(main, PapersCardHolderActivity.class);
        RecyclerView list = papers.findViewById(R.id.papers_rv);

        row(list, R.id.paper_card_name_tv, "赵强").findViewById(R.id.edit_tv).performClick();
        CardRecognitionAddActivity edit = follow(papers, CardRecognitionAddActivity.class);
        // The edit form is filled from the paper card, phone1 included.
        assertEquals("13900000001", shown(edit, R.id.card_reco_add_edt_cellphone));
        ((EditText) edit.findViewById(R.id.card_reco_add_edt_post)).setText("总监");
        press(edit, R.id.title_right_tv);
        Stub.idleUntil(edit::isFinishing);
        // The check reads the row object returned when 赵强 was inserted.
        assertEquals("总监", zhao.getString("post"));

        row(list, R.id.paper_card_name_tv, "孙丽").findViewById(R.id.del_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_confirm_tv).performClick();
        // The row goes away only after the server deletes it, so the test waits before checking
        // the store.
        Stub.idleUntil(() -> text(list, R.id.paper_card_name_tv, "孙丽") == null);
        assertNull(Stub.server().store().find("paperCards", "id", sun.getString("id")));
        assertNotNull(text(list, R.id.paper_card_name_tv, "赵强"));
    }

    @Test
    public void paperCardAddedByHandNeedsItsFields() {
        String me = member("手甲");
        Stub.loginAs(me);
        EditPaperCardActivity edit = open(EditPaperCardActivity.class, new Intent());
        ((EditText) edit.findViewById(R.id.paper_edit_name_edt)).setText("周八");
        ((EditText) edit.findViewById(R.id.paper_edit_company_edt)).setText("周氏");
        ((EditText) edit.findViewById(R.id.paper_edit_job_edt)).setText("店长");
        press(edit, R.id.title_right_tv);
        // A missing phone is refused at once, with no request.
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.paper_edit_phone_edt)).setText("13700000008");
        press(edit, R.id.title_right_tv);
        // The save finishes asynchronously, so the test waits until the store holds a paper card
        // for this member.
        Stub.idleUntil(() -> Stub.server().store().find("paperCards", "memberId", me) != null);
        JSONObject saved = Stub.server().store().find("paperCards", "memberId", me);
        assertEquals("周八", saved.getString("name"));
        assertEquals("13700000008", saved.getString("phone1"));
    }

    @Test
    public void scannedPictureOpensFormWhoseCardIsSaved() throws Exception {
        String me = member("扫甲");
        Stub.loginAs(me);
        // Both permissions are granted up front, so the picker starts without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        PapersCardHolderActivity papers = open(PapersCardHolderActivity.class, new Intent());
        press(papers, R.id.title_right_tv);
        Intent picker = next(papers);

        // A blank 40 by 24 PNG in a temp file stands for the picked picture.
        File picture = File.createTempFile("card", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 24, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's answer is an ArrayList under "select_result" holding the one path.
        shadowOf(papers).receiveResult(picker, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(picture.getPath()))));
        // The form starts only after the picture is handled, so the start is awaited before
        // following it.
        Stub.idleUntil(() -> shadowOf(papers).peekNextStartedActivity() != null);
        CardRecognitionAddActivity form = follow(papers, CardRecognitionAddActivity.class);
        // The form's name field starts empty.
        assertEquals("", shown(form, R.id.card_reco_add_edt_name));
        ((EditText) form.findViewById(R.id.card_reco_add_edt_name)).setText("吴九");
        press(form, R.id.title_right_tv);
        Stub.idleUntil(form::isFinishing);
        assertEquals("吴九", Stub.server().store().find("paperCards", "memberId", me).getString("name"));
    }

    /** A second scan fills the form from its own items only. */
    @Test
    public void secondScanShowsOnlyItsOwnItems() {
        Stub.loginAs(member("扫乙"));
        PapersCardHolderActivity papers = open(PapersCardHolderActivity.class, new Intent());
        papers.parseJSON("{\"result_list\":[{\"code\":0,\"data\":[{\"item\":\"姓名\",\"value\":\"郑十\"},"
                + "{\"item\":\"职位\",\"value\":\"经理\"}]}]}");
        // next consumes the first form's intent, so follow below receives only the second scan's
        // form.
        next(papers);
        papers.parseJSON("{\"result_list\":[{\"code\":0,\"data\":[{\"item\":\"姓名\",\"value\":\"冯一\"}]}]}");
        CardRecognitionAddActivity form = follow(papers, CardRecognitionAddActivity.class);
        assertEquals("冯一", shown(form, R.id.card_reco_add_edt_name));
        // The post from the first scan is not carried over, because the second scan had no 职位
        // item.
        assertEquals("", shown(form, R.id.card_reco_add_edt_post));
    }

    // ---- exchanging cards with people nearby ----

    /** The own card of a new member, last seen at the position. */
    private static String standing(String name, double longitude, double latitude) {
        String id = card(member(name), name);
        // Positions are stored as Strings, as the exchange screen's extras are.
        insert("cardPlaces", "cardId", id, "longitude", String.valueOf(longitude), "latitude", String.valueOf(latitude),
                "datetime", "2020-01-01 10:00:00");
        return id;
    }

    private static CardExchangeActivity exchange(String myCard, String longitude, String latitude) {
        return open(CardExchangeActivity.class, new Intent().putExtra("card_id", myCard)
                .putExtra("longitude", longitude).putExtra("latitude", latitude));
    }

    @Test
    public void exchangeStoresOneCardThenAllButTheIgnored() {
        String me = member("换甲");
        String mine = card(me, "换甲");
        // The three cards stand 0.001, 0.002 and 0.003 degrees east of the position (100, 10) used
        // for the exchange screen.
        String yi = standing("换乙", 100.001, 10);
        String bing = standing("换丙", 100.002, 10);
        String ding = standing("换丁", 100.003, 10);
        Stub.loginAs(me);
        CardExchangeActivity exchange = exchange(mine, "100", "10");
        RecyclerView list = exchange.findViewById(R.id.card_exchange_rv);
        // Waits until the farthest card, 换丁, is listed before any tap.
        row(list, R.id.card_exchange_name_tv, "换丁");

        row(list, R.id.card_exchange_name_tv, "换乙").findViewById(R.id.collect_tv).performClick();
        Stub.idleUntil(() -> text(list, R.id.collect_tv, "已收藏") != null);
        assertNotNull(holderRow(me, yi));
        // Collecting stores both directions: this member holds 换乙's card, and 换乙's owner holds
        // this member's card.
        assertNotNull(holderRow(Stub.server().store().find("cards", "id", yi).getString("memberId"), mine));
        // 换丙 is ignored, so the one-key save skips it.
        row(list, R.id.card_exchange_name_tv, "换丙").findViewById(R.id.neglect_tv).performClick();
        press(exchange, R.id.one_key_to_save_tv);
        Stub.idleUntil(exchange::isFinishing);
        // After saving, the screen finishes and opens the card holder.
        assertEquals(PersonalCardHolderTwoActivity.class.getName(), next(exchange).getComponent().getClassName());
        assertNotNull(holderRow(me, ding));
        assertNull(holderRow(me, bing));
    }

    @Test
    public void nobodyNearbyLeavesNothingToStore() {
        String me = member("空甲");
        Stub.loginAs(me);
        // No cards were placed at (-50, -50) by this test.
        CardExchangeActivity exchange = exchange(card(me, "空甲"), "-50", "-50");
        press(exchange, R.id.one_key_to_save_tv);
        assertEquals("当前暂无可收藏名片", ShadowToast.getTextOfLatestToast());
        // Nothing to save brings a toast and no new screen.
        assertNull(shadowOf(exchange).getNextStartedActivity());
    }

    /** Scrolling to the end of the nearby cards adds the next page, once. */
    @Test
    public void exchangeLoadsTheNextPageOfNearbyCards() {
        String me = member("页甲");
        String mine = card(me, "页甲");
        for (int i = 0; i < 13; i++) {
            // Thirteen cards 0.0001 degrees apart near (101, 11).
            standing("页" + i, 101 + i * 0.0001, 11);
        }
        Stub.loginAs(me);
        CardExchangeActivity exchange = exchange(mine, "101", "11");
        RecyclerView list = exchange.findViewById(R.id.card_exchange_rv);
        // 12 + 2 implies a first page of 12 cards plus two other items.
        Stub.idleUntil(() -> list.getAdapter().getItemCount() == 12 + 2);
        Stub.settle();
        swipeUp(list);
        Stub.idleUntil(() -> list.getAdapter().getItemCount() > 12 + 2);
        // 15 items means the last card was added once, with no second load of the same page.
        assertEquals(13 + 2, list.getAdapter().getItemCount());
    }

    // ---- shake to meet people ----

    /** The shake screen as the card screen opens it, on a phone with an accelerometer. */
    private static ShakeFriendActivity shakeScreen(String myCard) {
        ActivityController<ShakeFriendActivity> controller = Robolectric.buildActivity(ShakeFriendActivity.class,
                new Intent().putExtra("cardId", myCard)).create();
        ShadowSensorManager sensors = shadowOf((SensorManager) controller.get().getSystemService(Context.SENSOR_SERVICE));
        // The sensor is added before start and resume, so it already exists when those steps run.
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        // postCreate(null) means no saved state, as on a first open.
        return controller.start().postCreate(null).resume().visible().get();
    }

    private static void shake(ShakeFriendActivity shake) {
        SensorManager manager = (SensorManager) shake.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        for (int i = 0; i < 4; i++) {
            // The same strong reading, 20 on x plus gravity on z, is sent four times in a row.
            shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{20, 0, 9.8f}).build());
        }
    }

    /** Sets the name filter and a sex on the filter screen and hands its result back. */
    private static void filterByName(ShakeFriendActivity shake, String name, int sex) {
        press(shake, R.id.title_right_tv);
        Intent toFilter = next(shake);
        ShakeFriendFilterActivity filter = open(ShakeFriendFilterActivity.class, toFilter);
        ((EditText) filter.findViewById(R.id.shake_filter_name_tv)).setText(name);
        // sex is the id of the option to tap, such as R.id.sex_select_woman_ll.
        filter.findViewById(sex).performClick();
        filter.findViewById(R.id.title_right_tv).performClick();
        // The filter's result code and intent are handed back to the shake screen by hand.
        shadowOf(shake).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    @Test
    public void shakeWithFilterFindsCardsAndKeepsTheSwipedOne() {
        String me = member("摇甲");
        String mine = card(me, "摇甲");
        String her = member("摇乙");
        // Her sex is set to 0, while member() gives every other member 1.
        Stub.server().store().find("members", "id", her).put("sex", 0);
        String hers = card(her, "摇摇芳");
        // 摇摇刚 also matches the name filter but belongs to a member with sex 1, so the woman filter
        // leaves it out.
        card(member("摇丙"), "摇摇刚");
        Stub.loginAs(me);
        ShakeFriendActivity shake = shakeScreen(mine);
        filterByName(shake, "摇摇", R.id.sex_select_woman_ll);
        // The chosen sex is shown as "性别：女".
        assertEquals("性别：女", shown(shake, R.id.shake_choose_sex_tv));
        shake(shake);
        Stub.idleUntil(() -> shadowOf(shake).peekNextStartedActivity() != null);
        ShakeFriendChooseActivity choose = follow(shake, ShakeFriendChooseActivity.class);
        // One matching card is expected: 摇摇芳.
        Stub.idleUntil(() -> "1".equals(shown(choose, R.id.card_count_tv)));
        View stack = choose.findViewById(R.id.stack_card_view);
        assertNotNull(text(stack, R.id.name_tv, "摇摇芳"));
        // The drag moves from the centre to 95% of the width, a swipe to the right that keeps the
        // card.
        drag(stack, 0.5f, 0.5f, 0.95f, 0.5f);
        Stub.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", shown(choose, R.id.card_count_tv));
        assertNotNull(holderRow(me, hers));
        // Keeping a card stores both directions, as collecting on the exchange screen does.
        assertNotNull(holderRow(her, mine));
    }

    @Test
    public void shakeWithoutMatchesSaysSo() {
        String me = member("摇无");
        Stub.loginAs(me);
        ShakeFriendActivity shake = shakeScreen(card(me, "摇无"));
        // "查无此人" matches no card name, and sex is left unlimited.
        filterByName(shake, "查无此人", R.id.sex_no_limit_ll);
        shake(shake);
        Stub.idleUntil(() -> "暂时没有满足该筛选条件的好友".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(shake).getNextStartedActivity());
    }

    /** The condition list and the found-card page open from the manifest; a tapped condition is handed back. */
    @Test
    public void conditionListHandsBackTheTappedCondition() {
        // ShakeFriendCardActivity is only opened.
        open(ShakeFriendCardActivity.class, new Intent());
        ShakeFriendConditionActivity condition = open(ShakeFriendConditionActivity.class, new Intent().putExtra("title", "选择行业"));
        // The test waits until the 重工业 condition is listed, then taps it.
        tap(condition.findViewById(R.id.shake_friend_condition), R.id.condition_tv, "重工业");
        assertEquals(Activity.RESULT_OK, shadowOf(condition).getResultCode());
        assertEquals("重工业", shadowOf(condition).getResultIntent().getStringExtra("data"));
    }

    // ---- recommending and forwarding cards to card friends ----

    private static void confirm() {
        // The confirm dialog is the latest dialog shown.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_confirm_tv).performClick();
    }

    @Test
    public void storedCardIsRecommendedToACardFriend() {
        String me = member("荐甲");
        String owner = member("荐乙");
        String friend = member("荐丙");
        String ownerCard = card(owner, "荐乙");
        hold(me, ownerCard, "0");
        // The friend holds this member's card, which makes the friend a card friend here.
        hold(friend, card(me, "荐甲"), "0");
        Stub.loginAs(me);
        CardSettingMenuActivity menu = open(CardSettingMenuActivity.class, new Intent().putExtra("CardId", ownerCard));
        menu.findViewById(R.id.card_setting_menu_recommend_tv).performClick();
        RecommendFriendActivity recommend = follow(menu, RecommendFriendActivity.class);
        RecyclerView list = recommend.findViewById(R.id.recommend_friend_rv);

        // 荐乙 is both a card friend shown in the list and the card's owner; after confirming, the
        // server refuses.
        tapRow(list, R.id.recommend_name_tv, "荐乙");
        confirm();
        Stub.idleUntil(() -> "不能推荐给名片本人".equals(ShadowToast.getTextOfLatestToast()));
        tapRow(list, R.id.recommend_name_tv, "荐丙");
        confirm();
        // Recommending to 荐丙 finishes the screen.
        Stub.idleUntil(recommend::isFinishing);
        JSONObject message = Stub.server().store().find("cardMessages", "memberId", friend);
        assertEquals(ownerCard, message.getString("cardId"));
        // The message stored for the friend names the card and its owner.
        assertEquals("向您推荐了荐乙的名片", message.getString("info"));
    }

    @Test
    public void ownCardIsForwardedToAFriendFoundByName() {
        String me = member("转甲");
        String mine = card(me, "转甲");
        // Two members hold this member's card, so both are listed.
        hold(member("转乙"), mine, "0");
        String bing = member("转丙");
        hold(bing, mine, "0");
        Stub.loginAs(me);
        TransmitToFriendsActivity transmit = open(TransmitToFriendsActivity.class, new Intent().putExtra("cardId", mine));
        RecyclerView list = transmit.findViewById(R.id.transmit_friend_rv);
        // Waits until the full list shows 转乙 before searching.
        row(list, R.id.recommend_name_tv, "转乙");
        ((EditText) transmit.findViewById(R.id.transmit_search_content_edt)).setText("丙");
        transmit.findViewById(R.id.transmit_search_tv).performClick();
        // The search for "丙" drops 转乙.
        Stub.idleUntil(() -> text(list, R.id.recommend_name_tv, "转乙") == null);
        // The tap goes to the row's round button, not to the row itself.
        row(list, R.id.recommend_name_tv, "转丙").findViewById(R.id.recommend_round_llyt).performClick();
        confirm();
        // The forwarded card arrives as a message stored for 转丙.
        Stub.idleUntil(() -> Stub.server().store().find("cardMessages", "memberId", bing) != null);
        assertEquals(mine, Stub.server().store().find("cardMessages", "memberId", bing).getString("cardId"));
    }
}
