/*
 * Drives the app's message screens end to end under Robolectric, against a shared server store and
 * the IM client. Each test seeds rows through `member` and `message`, connects to the IM client,
 * opens real activities and hands each started intent or activity result to the next screen by
 * hand. It then waits for asynchronous loads with `Stub.idleUntil` and checks the views, the IM
 * history and the store rows. The store is read in `setUp`, and screens are closed after each
 * test. Several helpers measure a list with a huge height so that every row of an LRecyclerView
 * has a view holder, and skip its header slot.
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
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lc.card.bean.GetRedPackageBean;
import com.lc.card.conn.HumanCircleGetRedPackageAsyPost;
import com.lc.card.rongkit.card.MyCardMessage;
import com.lc.card.rongkit.image.CustomImageMessage;
import com.lc.card.rongkit.red.CustomPacketMessage;
import com.lc.card.rongkit.video.CustomVideoMessage;
import com.lc.card.ui.activity.BrowseCardActivity;
import com.lc.card.ui.activity.ChoosePayTypeActivity;
import com.lc.card.ui.activity.ChooseVideoActivity;
import com.lc.card.ui.activity.ConversationActivity;
import com.lc.card.ui.activity.ConversationListActivity;
import com.lc.card.ui.activity.HumanCircleActivity;
import com.lc.card.ui.activity.HumanCircleCardSettingActivity;
import com.lc.card.ui.activity.HumanCircleExchangeCardActivity;
import com.lc.card.ui.activity.HumanCircleSearchActivity;
import com.lc.card.ui.activity.HumanCircleSendRedPacketActivity;
import com.lc.card.ui.activity.HumanQuanSendRedPackageActivity;
import com.lc.card.ui.activity.HumanSearchResultActivity;
import com.lc.card.ui.activity.ImageEmptyActivity;
import com.lc.card.ui.activity.LookWorldGetRedPacketActivity;
import com.lc.card.ui.activity.MainActivity;
import com.lc.card.ui.activity.MessageActivity;
import com.lc.card.ui.activity.MessageInfoActivity;
import com.lc.card.ui.activity.SubConversationListActivity;
import com.lc.card.ui.activity.SystemMessageActivity;
import com.lc.card.ui.activity.SystemMessageListActivity;
import com.zcx.helper.http.AsyCallBack;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;
import stub.server.Store;

/** The message centre, chat through the IM stand-in, its plugins and red packets, the contacts circle. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * Runs after every test, so screens opened by one test cannot linger into the next one.
     */
    @After
    public void closeScreens() {
        Stub.closeScreens();
    }

    /**
     * The server's data for this test run; tests insert rows into it, change them and read them
     * back to check what the screens did.
     */
    private Store store;

    /**
     * Runs before each test, so every test starts with its own reference to the store and the same
     * permissions.
     */
    @Before
    public void setUp() {
        store = Stub.server().store();
        // the user has allowed what the chat asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // ---- helpers ----

    /** A new member like member 1 (same groups, service account and identity) without messages; logged in. */
    private String member(String id) {
        // Cloning member 1 keeps its groups, service account, identity and balance. The later red
        // packet checks rely on that inherited balance of 100.
        JSONObject m = (JSONObject) store.find("members", "id", "1").clone();
        m.put("id", id);
        // Pads the id to a phone-like number. For id "1701", "0000".substring(4) is "", giving
        // "1391701"; for "17", "0000".substring(2) is "00", giving "1391700". Ids longer than four
        // characters make substring throw, so ids must stay at most four characters long.
        m.put("phone", "139" + id + "0000".substring(id.length()));
        m.put("memberName", "会员" + id);
        store.insert("members", m);
        // Logs the new member in as a side effect. When a test creates several members, the last
        // one created is the one logged in.
        Stub.loginAs(id);
        return id;
    }

    /**
     * Inserts an unread row into one of the message tables and returns what store.insert gives
     * back. Callers put extra fields on it, and one test reads its read flag afterwards, so they
     * rely on it being the row the store keeps.
     */
    private JSONObject message(String table, String memberId, String info, String datetime) {
        JSONObject row = new JSONObject(true);
        row.put("memberId", memberId);
        row.put("info", info);
        row.put("datetime", datetime);
        // "0" marks the row unread; the unread badges the tests check count these rows.
        row.put("read", "0");
        return store.insert(table, row);
    }

    /**
     * Builds the activity through create, start, resume and visible, so its views exist before the
     * caller looks them up.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Pops the intent the activity started last, so each call consumes it; calling it again
     * returns the one before or null.
     */
    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Rows of the screen's own adapter inside an LRecyclerView (without its refresh header and footer). */
    private static int rows(RecyclerView lrv) {
        // The LRecyclerView wraps the screen's adapter with one refresh header and one footer. Two
        // is subtracted, so an empty list reports 0 rows.
        return lrv.getAdapter().getItemCount() - 2;
    }

    /** The view of row i of the screen's own adapter, after laying the whole list out. */
    private static View row(RecyclerView lrv, int i) {
        // A 60000-pixel-high layout makes the list lay out every row. Without it, rows past the
        // first screen would have no view holder and the lookup below would return null.
        lrv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60000, View.MeasureSpec.EXACTLY));
        lrv.layout(0, 0, 1080, 60000);
        // Adds one to the position to skip the refresh header that sits at adapter position 0.
        return lrv.findViewHolderForAdapterPosition(i + 1).itemView;
    }

    /** Text views under the view, depth first. */
    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // EditText is itself a TextView, so it is excluded explicitly; typed input never shows up
        // among the visible texts.
        if (v instanceof TextView && !(v instanceof EditText)) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private static void connect(String userId) {
        // Single-element arrays let the anonymous callbacks and lambdas write a flag that the
        // enclosing method can read.
        final boolean[] done = {false};
        // The token is "t0:" followed by the user id, the form the tests use to connect as a given
        // user.
        RongIM.connect("t0:" + userId, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
            }

            @Override
            public void onSuccess(String id) {
                done[0] = true;
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        // Waits only for onSuccess; the token and error callbacks are left empty and do not set
        // the flag.
        Stub.idleUntil(() -> done[0]);
    }

    /** A message from another user arrives (and is handled before the test goes on). */
    private static void receive(Conversation.ConversationType type, String targetId, String senderId, MessageContent content) {
        // Delivers the content as if another user had sent it into the given conversation type and
        // target, with senderId as its author.
        RongIMClient.getInstance().receiveMessage(type, targetId, senderId, content);
        Stub.idleUntil(() -> true);
    }

    private static TextMessage text(String content, String userId, String name) {
        // Attaches the sender's user info with a head image address built from the id, so lists
        // can show the sender's name without another lookup.
        TextMessage m = TextMessage.obtain(content);
        m.setUserInfo(new UserInfo(userId, name, Uri.parse("http://www.cardapp.example/files/head" + userId + ".png")));
        return m;
    }

    // ---- the message centre ----

    @Test
    public void messageCentreShowsCountsPagesSystemMessagesAndOpensOne() {
        // A fresh member, so the only system and allied messages are the ones inserted below.
        String id = member("1701");
        // Dates run from 2019-06-11 to 2019-06-22, always two digits, so the newest is message 12
        // on the 22nd.
        for (int i = 1; i <= 12; i++) {
            message("systemMessages", id, "系统通知" + i, "2019-06-" + (10 + i) + " 09:00");
        }
        message("alliedMessages", id, "联盟通知", "2019-06-01 08:00");
        // The controller is kept so the test can pause and resume the centre later and make it
        // reload.
        ActivityController<MessageActivity> centre = Robolectric.buildActivity(MessageActivity.class).setup();
        MessageActivity screen = centre.get();
        // The count shows all 12 unread system messages once the async load has finished.
        Stub.idleUntil(() -> text(screen, R.id.message_smg_count_txt).equals("12"));
        assertEquals("系统通知12", text(screen, R.id.message_smg_info_txt));
        assertEquals("2019-06-22 09:00", text(screen, R.id.message_smg_time_txt));
        assertEquals("1", text(screen, R.id.message_lianmeng_count_txt));

        screen.findViewById(R.id.message_smg_bg).performClick();
        SystemMessageListActivity list = open(SystemMessageListActivity.class, next(screen));
        RecyclerView lrv = list.findViewById(R.id.system_msg_lrv);
        // The first page shows 10 of the 12 messages, newest first.
        Stub.idleUntil(() -> rows(lrv) == 10);
        assertEquals("系统通知12", text(row(lrv, 0), R.id.info));
        // Inserting a newer message between pages must not push an old one onto the second page
        // twice. The second page is expected to hold messages 2 and 1, giving 12 rows, not 13.
        message("systemMessages", id, "新通知", "2019-06-30 09:00"); // arrives meanwhile: the next page does not shift
        lrv.scrollToPosition(lrv.getAdapter().getItemCount() - 1);
        // Scrolling to the footer loads the next page; 12 rows means the two remaining old
        // messages were added and "新通知" was not.
        Stub.idleUntil(() -> rows(lrv) == 12);
        row(lrv, 11).findViewById(R.id.llyt_bg_msg).performClick();
        MessageInfoActivity info = open(MessageInfoActivity.class, next(list));
        // The detail screen shows the info text with six leading spaces before it; row 11 is the
        // oldest message, number 1.
        assertEquals("      系统通知1", text(info, R.id.message_info));

        // Pausing and resuming the centre makes it reload its counts.
        centre.pause().resume();
        Stub.idleUntil(() -> text(screen, R.id.message_smg_info_txt).equals("新通知"));
        // After the list was shown, the count drops from 12 to 1: only the message that arrived
        // during paging is still counted.
        assertEquals("1", text(screen, R.id.message_smg_count_txt));
    }
    // ---- chat ----

    @Test
    public void privateChatFromACardReachesTheListsAndTheUnreadCountOnMain() {
        member("1702");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity connects to IM itself; the current user id becomes non-null once it has.
        Stub.idleUntil(() -> RongIMClient.getInstance().getCurrentUserId() != null);
        TextView count = main.findViewById(R.id.main_red_count_contact_tv);

        // Starts the card browser for card "2" through the activity's own static starter; the
        // other arguments are passed as given.
        BrowseCardActivity.cardInfoActivity(main, "3", "2", "", 0, "", "", "", "");
        BrowseCardActivity card = open(BrowseCardActivity.class, next(main));
        Stub.idleUntil(() -> text(card, R.id.browse_card_name_tv).equals("李华"));
        card.findViewById(R.id.browse_card_contact_private_tv).performClick();
        ActivityController<ConversationActivity> controller = Robolectric.buildActivity(ConversationActivity.class, next(card)).setup();
        ConversationActivity chat = controller.get();
        assertEquals("李华", text(chat, R.id.title_tv));
        // the peer's card in the title bar, once loaded, pops up
        Stub.idleUntil(() -> {
            // The click is repeated inside the wait, because the popup can only show the peer's
            // card after it has loaded. Each retry opens a new popup, and latestPopup returns the
            // newest one.
            chat.findViewById(R.id.title_right_img).performClick();
            return texts(latestPopup().getContentView()).contains("李华");
        });
        assertTrue(texts(latestPopup().getContentView()).containsAll(List.of("华信咨询", "咨询顾问")));
        latestPopup().getContentView().findViewById(R.id.card_info_llyt).performClick();
        // Tapping the card in the popup starts a screen carrying the card id "2" as the "CardId"
        // extra.
        assertEquals("2", next(chat).getStringExtra("CardId"));

        chatInput(chat).setText("你好");
        button(chat, "发送").performClick();
        Stub.idleUntil(() -> texts(chat.findViewById(R.id.conversation)).contains("你好"));
        chat.findViewById(R.id.back_ll).performClick();
        // The chat screen is fully torn down before the peer's reply arrives; the badge on main is
        // then expected to read 1.
        controller.pause().stop().destroy();

        receive(Conversation.ConversationType.PRIVATE, "2", "2", text("收到", "2", "李华"));
        // The unread badge on main both turns visible and shows 1 after the one received message.
        Stub.idleUntil(() -> count.getVisibility() == View.VISIBLE && count.getText().toString().equals("1"));
        ConversationListActivity list = open(ConversationListActivity.class, new Intent());
        assertTrue(texts(list.getWindow().getDecorView()).containsAll(List.of("李华", "收到", "1")));

        // removing the conversation in the contacts circle
        HumanCircleActivity circle = open(HumanCircleActivity.class, new Intent());
        RecyclerView lrv = circle.findViewById(R.id.human_circle_lrv);
        // The circle list has six rows, and the private chat with 李华 is the last one, at index 5.
        Stub.idleUntil(() -> rows(lrv) == 6);
        // A long press opens a confirm dialog; confirming deletes the conversation and shows the
        // success toast.
        row(lrv, 5).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_confirm_tv).performClick();
        Stub.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rows(lrv) == 5);
        // Deleting the conversation from the circle also removes it from the IM client's
        // conversation list.
        assertTrue(RongIMClient.getInstance().getConversationList().isEmpty());
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static EditText chatInput(Activity chat) {
        return find(chat.getWindow().getDecorView(), EditText.class, null);
    }

    /** The button (of the chat's input area) with this text. */
    private static View button(Activity chat, String title) {
        return find(chat.getWindow().getDecorView(), Button.class, title);
    }

    private static <T extends View> T find(View v, Class<T> type, String text) {
        // Returns the first match in depth-first order. A null text matches any view of the type;
        // when text is given, the type must be a TextView subclass, because the view is cast to
        // TextView.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return type.cast(v);
        }
        // A match found at this level is returned before any child is visited, and when nothing
        // matches anywhere the method returns null.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // ---- the chat plugins and red packets ----

    /** The logged-in member's chat with peerId, as the IM kit opens it. */
    private static ConversationActivity chatWith(String peerId, String title) {
        return chat("private", peerId, title);
    }

    private static ConversationActivity chat(String type, String targetId, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.lc.card/conversation/" + type + "?targetId="
                + targetId + "&title=" + Uri.encode(title)));
        return open(ConversationActivity.class, intent);
    }

    private static List<Message> history(String targetId) {
        // Reads up to 10 messages of the private conversation starting from the latest (-1). The
        // tests index 0 as the newest message.
        return RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, 10);
    }

    @Test
    public void chatPluginsSendOneOfTheMembersCardsAnImageAndAVideo() throws Exception {
        String id = member("1733");
        // A card of the member's own ("flag" "0") is inserted, so the card picker in the chat has
        // exactly one entry to choose.
        JSONObject own = new JSONObject(true);
        own.put("memberId", id);
        own.put("flag", "0");
        own.put("name", "赵六");
        own.put("company1", "六合商贸");
        own.put("post1", "经理");
        own.put("path1", "http://www.cardapp.example/files/card6.png");
        store.insert("cards", own);
        // The member must be connected before the chat opens, so the plugins can send into the IM
        // history.
        connect(id);
        ConversationActivity chat = chatWith("2", "李华");

        button(chat, "名片").performClick();
        RecyclerView cards = latestPopup().getContentView().findViewById(R.id.select_card_rv);
        Stub.idleUntil(() -> cards.getAdapter().getItemCount() == 1);
        // A measure spec of 0 is UNSPECIFIED in both directions; the list is then laid out so row
        // 0 has a view holder to click.
        cards.measure(0, 0);
        cards.layout(0, 0, 1080, 600);
        cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.llytRoot).performClick();
        latestPopup().getContentView().findViewById(R.id.confirm_tv).performClick();
        Stub.idleUntil(() -> history("2").size() == 1);
        // own.getString("id") is read after insert, so the test relies on store.insert putting the
        // new id into this same object. The sent card message carries that id.
        assertEquals(own.getString("id"), ((MyCardMessage) history("2").get(0).getContent()).getCardId());
        assertEquals("赵六", text(chat, R.id.card_name_tv));

        // an image picked through ImageEmptyActivity is uploaded, then sent
        File picture = File.createTempFile("pick", ".png");
        // A real 64×48 PNG is written, so the app can read its size and upload its bytes.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", picture);
        button(chat, "图片").performClick();
        Intent toPicker = next(chat);
        ImageEmptyActivity empty = open(ImageEmptyActivity.class, toPicker);
        // ImageEmptyActivity starts a picker and waits for its result. The test answers it with
        // "select_result" holding the file path, then forwards ImageEmptyActivity's own result to
        // the chat that started it.
        shadowOf(empty).receiveResult(next(empty), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(picture.getPath()))));
        // toPicker is passed back, so the chat matches this result to the request it started.
        shadowOf(chat).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(empty).getResultIntent());
        Stub.idleUntil(() -> history("2").size() == 2);
        CustomImageMessage image = (CustomImageMessage) history("2").get(0).getContent();
        assertTrue(image.getFile().startsWith("http://oss.cardserver.example/image/"));
        // Width and height come back as the strings "64" and "48", read from the picked image.
        assertEquals(List.of("64", "48"), List.of(image.getWidth(), image.getHeight()));
        // Downloading the uploaded address returns as many bytes as the local file, so the whole
        // image was uploaded.
        assertEquals(picture.length(), download(image.getFile()).length);
        assertNotNull(chat.findViewById(R.id.image_message_iv));

        // a video chosen from the device's videos
        File clip = File.createTempFile("clip", ".mp4");
        // Eight bytes forming the start of an MP4 box header are enough for the upload and byte
        // count checked below.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The path is static because Robolectric creates the provider instance itself; it must be
        // set before the chooser queries it.
        VideoStore.path = clip.getPath();
        // Registers the provider under the "media" authority used by MediaStore, so the video
        // chooser's query lands in VideoStore.
        Robolectric.setupContentProvider(VideoStore.class, "media");
        button(chat, "视频").performClick();
        Intent toVideos = next(chat);
        ChooseVideoActivity videos = open(ChooseVideoActivity.class, toVideos);
        RecyclerView grid = videos.findViewById(R.id.choose_video_rv);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        // Position 1 is tapped rather than 0; the test relies on the one video sitting at that
        // position in the grid.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        videos.findViewById(R.id.title_right_tv).performClick();
        shadowOf(chat).receiveResult(toVideos, Activity.RESULT_OK, shadowOf(videos).getResultIntent());
        Stub.idleUntil(() -> history("2").size() == 3);
        CustomVideoMessage video = (CustomVideoMessage) history("2").get(0).getContent();
        assertEquals(clip.length(), download(video.getVideoUrl()).length);
        assertNotNull(chat.findViewById(R.id.rong_jz_player));
    }

    /** The device's video list (MediaStore) with one video. */
    public static class VideoStore extends ContentProvider {
        /**
         * Set by the test before the chooser queries the provider; every query returns this single
         * path.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection as its columns. A null projection is not
            // handled here.
            MatrixCursor cursor = new MatrixCursor(projection);
            // addRow needs exactly one value per column, so this works only for a query that asks
            // for a single column.
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static byte[] download(String address) throws Exception {
        // Opens the address with the JDK's URL stream and reads it all; try-with-resources closes
        // the stream even if the read fails.
        try (InputStream in = new URL(address).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void redPacketPaidFromTheBalanceIsSentAndGrabbedByThePeer() throws Exception {
        // The peer is created first, so member("1741") logs in last and the sender is the
        // logged-in member.
        String peer = member("1742");
        String sender = member("1741");
        // The six-digit pay password is the one the keypad presses below enter, in the order 1, 3,
        // 5, 7, 9, 0.
        store.find("members", "id", sender).put("payPassword", "135790");
        connect(sender);
        ConversationActivity chat = chatWith(peer, "会员1742");
        button(chat, "红包").performClick();
        Intent toSend = next(chat);
        HumanQuanSendRedPackageActivity send = open(HumanQuanSendRedPackageActivity.class, toSend);
        Stub.idleUntil(() -> text(send, R.id.publish_red_packet_balance_tv).contains("100.0"));
        ((EditText) send.findViewById(R.id.publish_red_packet_total_edt)).setText("5");
        ((EditText) send.findViewById(R.id.publish_red_packet_note_edt)).setText("恭喜发财");
        send.findViewById(R.id.publish_red_packet_tv).performClick();
        Intent toPay = next(send);
        ChoosePayTypeActivity pay = open(ChoosePayTypeActivity.class, toPay);
        // The pay screen has loaded once its private payPassword flag reads true and the balance
        // of 100.0 is shown.
        Stub.idleUntil(() -> (Boolean) field(pay, "payPassword") && text(pay, R.id.balance_tv).contains("100.0"));
        // tap waits past the screen's half-second guard, so the balance option and the pay button
        // each register.
        tap(pay.findViewById(R.id.balance_pay_ll));
        tap(pay.findViewById(R.id.pay_tv));
        View keys = ShadowDialog.getLatestDialog().findViewById(R.id.pay_password_key_1).getRootView();
        // Pressing these six keys enters 135790, the password set on the sender above.
        for (int key : new int[]{R.id.pay_password_key_1, R.id.pay_password_key_3, R.id.pay_password_key_5,
                R.id.pay_password_key_7, R.id.pay_password_key_9, R.id.pay_password_key_0}) {
            keys.findViewById(key).performClick();
        }
        Stub.idleUntil(() -> shadowOf(pay).getResultIntent() != null);
        String redId = shadowOf(pay).getResultIntent().getStringExtra("redId");
        // Paying 5 from the balance of 100 leaves "95.00" in the store before the chat sends
        // anything.
        assertEquals("95.00", store.find("members", "id", sender).getString("balance"));
        assertEquals("恭喜发财", store.find("redBags", "id", redId).getString("msg"));
        // Results are handed back in reverse order of the screens: pay to send, then send to chat.
        // The chat sends the packet only after that.
        shadowOf(send).receiveResult(toPay, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        shadowOf(chat).receiveResult(toSend, Activity.RESULT_OK, shadowOf(send).getResultIntent());
        Stub.idleUntil(() -> history(peer).size() == 1);
        assertEquals(redId, ((CustomPacketMessage) history(peer).get(0).getContent()).getRedBagId());
        assertNotNull(chat.findViewById(R.id.red_packet_iv));

        // the peer opens it in the chat and takes it
        Stub.loginAs(peer);
        connect(peer);
        CustomPacketMessage packet = CustomPacketMessage.obtain(redId);
        packet.setUserInfo(new UserInfo(sender, "会员1741", Uri.parse("http://www.cardapp.example/files/head1.png")));
        receive(Conversation.ConversationType.PRIVATE, sender, sender, packet);
        ConversationActivity peerChat = chatWith(sender, "会员1741");
        // The red packet image itself may have no click listener, so the nearest ancestor that has
        // one is clicked.
        clickable(peerChat.findViewById(R.id.red_packet_iv)).performClick();
        Stub.idleUntil(() -> shadowOf(peerChat).peekNextStartedActivity() != null);
        LookWorldGetRedPacketActivity opened = open(LookWorldGetRedPacketActivity.class, next(peerChat));
        // In a private chat the single share is the whole 5.00, and the peer's balance rises from
        // 100 to "105.00".
        assertEquals("￥5.00", text(opened, R.id.red_packet_status_tv));
        assertEquals("会员1741的红包", text(opened, R.id.red_packet_name_tv));
        assertEquals("105.00", store.find("members", "id", peer).getString("balance"));
    }

    /** A tap after a user's pause: the screens ignore a tap within half a second of the last one. */
    private static void tap(View v) throws InterruptedException {
        // 600 ms is past the 500 ms window, so a click that follows an earlier one on the same
        // screen is not dropped. Letting Stub idle afterwards runs what is pending before the
        // click.
        Thread.sleep(600);
        Stub.idleUntil(() -> true);
        v.performClick();
    }

    private static View clickable(View v) {
        // Walks up until a view has a listener. If none does, the walk reaches a parent that is
        // not a View and the cast fails, so some ancestor must be clickable.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static Object field(Object o, String name) {
        try {
            // getDeclaredField sees only fields declared on the object's exact class, not
            // inherited ones.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible field becomes an AssertionError, so the test fails at this
            // point instead of reading null.
            throw new AssertionError(e);
        }
    }

    // ---- the contacts circle ----

    @Test
    public void circleShowsItsGroupsAndChatsAndOpensSystemMessagesAndTheProxyGroup() {
        // One unread row is inserted into each of three circle tables; each row carries the name
        // field that table's screen shows.
        String id = member("1704");
        message("circleSystemMessages", id, "李华查看了您的名片", "2019-07-01 10:00").put("name", "李华");
        message("businessMessages", id, "请求添加您为商友", "2019-07-02 10:00").put("personName", "李华");
        message("cardMessages", id, "与您交换了名片", "2019-07-03 10:00").put("personName", "王芳");
        connect(id);
        receive(Conversation.ConversationType.GROUP, "g1", "2", text("群公告", "2", "李华"));
        receive(Conversation.ConversationType.PRIVATE, "2", "2", text("在吗", "2", "李华"));
        ActivityController<HumanCircleActivity> controller = Robolectric.buildActivity(HumanCircleActivity.class).setup();
        HumanCircleActivity circle = controller.get();
        RecyclerView lrv = circle.findViewById(R.id.human_circle_lrv);
        // Waits until all six rows are present and the private chat with 李华 has arrived as the
        // last row.
        Stub.idleUntil(() -> rows(lrv) == 6 && text(row(lrv, 5), R.id.human_circle_name_tv).equals("李华"));
        // Row 0 is the circle's system messages. Its first four texts, depth first, are the name,
        // the date, the info and the unread count "1".
        assertEquals(List.of("李华", "2019-07-01 10:00", "李华查看了您的名片", "1"), texts(row(lrv, 0)).subList(0, 4));
        assertEquals("请求添加您为商友", text(row(lrv, 1), R.id.human_circle_content_tv));
        // Row 2 is the service account inherited from member 1, shown by name.
        assertEquals("联盟客服", text(row(lrv, 2), R.id.human_circle_name_tv));
        assertEquals("王芳", text(row(lrv, 3), R.id.human_circle_name_tv));
        assertEquals("群公告", text(row(lrv, 4), R.id.human_circle_content_tv));
        assertEquals("1", text(row(lrv, 4), R.id.human_circle_num_tv));
        assertEquals("在吗", text(row(lrv, 5), R.id.human_circle_content_tv));

        row(lrv, 0).performClick();
        SystemMessageActivity sys = open(SystemMessageActivity.class, next(circle));
        RecyclerView sysList = sys.findViewById(R.id.system_msg_lrv);
        Stub.idleUntil(() -> rows(sysList) == 1);
        assertEquals("李华查看了您的名片", text(row(sysList, 0), R.id.function_tv));
        // Resuming the circle reloads it; the system message row's count is then hidden because
        // the list was opened.
        controller.pause().resume();
        Stub.idleUntil(() -> row(lrv, 0).findViewById(R.id.human_circle_num_tv).getVisibility() == View.GONE);

        row(lrv, 4).performClick();
        Intent chat = next(circle);
        // The group row opens a conversation URI with the path "/conversation/group" and the group
        // id as targetId.
        assertEquals("/conversation/group", chat.getData().getPath());
        assertEquals("g1", chat.getData().getQueryParameter("targetId"));
        // The title is "代理社群", not the sender's name, and the intent targets ConversationActivity
        // explicitly.
        assertEquals("代理社群", chat.getData().getQueryParameter("title"));
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
    }

    // ---- searching the circle, card exchanges ----

    @Test
    public void circleSearchFindsPeopleToChatWithAndExchangesAreListed() {
        // The exchange row names both people, with the logged-in member second, and the exchanged
        // card "2".
        String id = member("1705");
        JSONObject exchange = message("cardMessages", id, "与您交换了名片", "2019-07-05 10:00");
        exchange.put("personId", "2");
        exchange.put("personName", "李华");
        exchange.put("personId2", id);
        exchange.put("personName2", "会员1705");
        exchange.put("cardId", "2");
        HumanCircleActivity circle = open(HumanCircleActivity.class, new Intent());
        circle.findViewById(R.id.title_right_ll).performClick();
        HumanCircleSearchActivity search = open(HumanCircleSearchActivity.class, next(circle));
        ((EditText) search.findViewById(R.id.circle_search_name_edit)).setText("李");
        // Besides the name "李", the search narrows by the option under circle_search_woman_ll; one
        // person matches.
        search.findViewById(R.id.circle_search_woman_ll).performClick();
        search.findViewById(R.id.title_right_tv).performClick();
        HumanSearchResultActivity result = open(HumanSearchResultActivity.class, next(search));
        RecyclerView found = result.findViewById(R.id.human_search_result_lrv);
        Stub.idleUntil(() -> rows(found) == 1);
        assertEquals("李华", text(row(found, 0), R.id.search_result_name_tv));
        assertEquals("上海", text(row(found, 0), R.id.search_result_city_tv));
        row(found, 0).performClick();
        Intent chat = next(result);
        assertEquals("2", chat.getData().getQueryParameter("targetId"));
        assertEquals("李华", chat.getData().getQueryParameter("title"));

        RecyclerView lrv = circle.findViewById(R.id.human_circle_lrv);
        // Row 3 is the card exchange row; it shows 1 unread exchange once the circle has loaded.
        Stub.idleUntil(() -> text(row(lrv, 3), R.id.human_circle_num_tv).equals("1"));
        row(lrv, 3).performClick();
        HumanCircleExchangeCardActivity exchanges = open(HumanCircleExchangeCardActivity.class, next(circle));
        RecyclerView list = exchanges.findViewById(R.id.exchange_card_lrv);
        Stub.idleUntil(() -> rows(list) == 1);
        assertEquals("李华", text(row(list, 0), R.id.exchange_card_name_tv));
        assertEquals("会员1705", text(row(list, 0), R.id.to_name_tv));
        assertEquals("与您交换了名片", text(row(list, 0), R.id.exchange_card_info_tv));
        // Opening the exchange list marks the row read: the row object returned by message() now
        // holds "1".
        assertEquals("1", exchange.getString("read"));
    }

    // ---- a circle member's settings ----

    @Test
    public void memberSettingsBlockAndUnblockAndSwitchDoNotDisturb() {
        String id = member("1706");
        HumanCircleCardSettingActivity settings = open(HumanCircleCardSettingActivity.class, new Intent().putExtra("id", "2"));
        // getBlackList returns null until the member's settings have loaded, then true or false.
        Stub.idleUntil(() -> settings.getBlackList() != null);
        assertFalse(settings.getBlackList());
        settings.findViewById(R.id.black_list_ll).performClick();
        Stub.idleUntil(() -> settings.getBlackList());
        // Blocking adds one blacklist row with the logged-in member as memberId1 and the target
        // "2" as memberId2.
        assertEquals(1, store.where("blacklist", b -> id.equals(b.getString("memberId1")) && "2".equals(b.getString("memberId2"))).size());
        settings.findViewById(R.id.message_not_disturb_ll).performClick();
        Stub.idleUntil(() -> settings.getNotDisturb());
        assertEquals(1, store.where("undisturbs", b -> id.equals(b.getString("memberId1"))).size());

        // the next screen reads the settings back from the server
        HumanCircleCardSettingActivity again = open(HumanCircleCardSettingActivity.class, new Intent().putExtra("id", "2"));
        Stub.idleUntil(() -> again.getBlackList() != null);
        assertTrue(again.getBlackList() && again.getNotDisturb());
        // A second screen for the same member starts with both switches on, read from the server,
        // and turning them off empties both tables.
        again.findViewById(R.id.black_list_ll).performClick();
        Stub.idleUntil(() -> !again.getBlackList());
        again.findViewById(R.id.message_not_disturb_ll).performClick();
        Stub.idleUntil(() -> !again.getNotDisturb());
        assertEquals(0, store.where("blacklist", b -> id.equals(b.getString("memberId1"))).size());
        assertEquals(0, store.where("undisturbs", b -> id.equals(b.getString("memberId1"))).size());

        // unblocking someone the server no longer holds blocked shows its message and keeps the switch
        again.findViewById(R.id.black_list_ll).performClick();
        Stub.idleUntil(() -> again.getBlackList());
        // The block row is removed behind the screen's back, so the next unblock is refused by the
        // server.
        store.remove("blacklist", b -> id.equals(b.getString("memberId1")));
        again.findViewById(R.id.black_list_ll).performClick();
        Stub.idleUntil(() -> "该用户不在黑名单中".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal toast, the switch keeps its on state.
        assertTrue(again.getBlackList());
    }

    @Test
    public void switchesOfAMemberWhoseSettingsFailedToLoadDoNothing() {
        member("1708");
        // Id "1799" has no member row, so loading its settings fails with a toast.
        HumanCircleCardSettingActivity settings = open(HumanCircleCardSettingActivity.class, new Intent().putExtra("id", "1799"));
        Stub.settle();
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.black_list_ll).performClick();
        settings.findViewById(R.id.message_not_disturb_ll).performClick();
        Stub.settle();
        // With nothing loaded, both switches leave the state null and write no rows.
        assertNull(settings.getBlackList());
        assertEquals(0, store.where("blacklist", b -> "1708".equals(b.getString("memberId1"))).size());
    }

    // ---- the conversation list of one type ----

    @Test
    public void subConversationListOpensWithTheImConversations() {
        member("1707");
        connect("1707");
        receive(Conversation.ConversationType.PRIVATE, "2", "2", text("在吗", "2", "李华"));
        // The group row is shown by its id "g1"; the private row is shown by the sender's name 李华.
        receive(Conversation.ConversationType.GROUP, "g1", "3", text("群公告", "3", "联盟客服"));
        SubConversationListActivity list = open(SubConversationListActivity.class, new Intent());
        Stub.idleUntil(() -> texts(list.getWindow().getDecorView()).contains("李华"));
        List<String> shown = texts(list.getWindow().getDecorView());
        // The displayed texts are passed as the failure message, so a failed check shows what the
        // list held.
        assertTrue(shown.toString(), shown.containsAll(List.of("g1", "群公告", "李华", "在吗")));
    }

    // ---- rules and error paths ----

    @Test
    public void chatMistakesShowTheCodesOwnMessages() throws Exception {
        String peer = member("1752");
        member("1751");
        connect("1751");
        ConversationActivity chat = chatWith(peer, "会员1752");
        // The peer 1752 has no card, and opening the chat says so in a toast.
        Stub.idleUntil(() -> "对方暂无名片".equals(ShadowToast.getTextOfLatestToast()));

        button(chat, "名片").performClick();
        latestPopup().getContentView().findViewById(R.id.confirm_tv).performClick();
        assertEquals("请选择名片后确定", ShadowToast.getTextOfLatestToast());
        // Cancel closes the card popup, so a later latestPopup call does not return this one.
        latestPopup().getContentView().findViewById(R.id.cancel_tv).performClick();

        button(chat, "视频").performClick();
        ChooseVideoActivity videos = open(ChooseVideoActivity.class, next(chat));
        videos.findViewById(R.id.title_right_tv).performClick();
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(videos).getResultIntent());

        button(chat, "红包").performClick();
        HumanQuanSendRedPackageActivity send = open(HumanQuanSendRedPackageActivity.class, next(chat));
        // tap is used because the two presses on this send button come within half a second, and
        // the second would otherwise be ignored.
        tap(send.findViewById(R.id.publish_red_packet_tv));
        assertEquals("红包金额不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.publish_red_packet_total_edt)).setText("0");
        tap(send.findViewById(R.id.publish_red_packet_tv));
        assertEquals("红包金额必须大于0元", ShadowToast.getTextOfLatestToast());
        // Neither rejected amount starts the pay screen.
        assertNull(next(send));

        // in a group chat the red packet has a count
        ConversationActivity groupChat = chat("group", "g1", "代理社群");
        button(groupChat, "红包").performClick();
        // A group chat opens a different send screen, one that also asks for the number of shares.
        HumanCircleSendRedPacketActivity groupSend = open(HumanCircleSendRedPacketActivity.class, next(groupChat));
        ((EditText) groupSend.findViewById(R.id.publish_red_packet_total_edt)).setText("10");
        groupSend.findViewById(R.id.publish_red_packet_tv).performClick();
        assertEquals("红包个数不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) groupSend.findViewById(R.id.publish_red_packet_count_edt)).setText("101");
        groupSend.findViewById(R.id.publish_red_packet_tv).performClick();
        assertEquals("红包数量不能超过100个", ShadowToast.getTextOfLatestToast());
        ((EditText) groupSend.findViewById(R.id.publish_red_packet_count_edt)).setText("3");
        groupSend.findViewById(R.id.publish_red_packet_tv).performClick();
        Intent toPay = next(groupSend);
        // With a valid amount and count, the pay screen receives both as strings: money "10" and
        // num "3".
        assertEquals(List.of("10", "3"), List.of(toPay.getStringExtra("money"), toPay.getStringExtra("num")));
    }

    @Test
    public void redPacketIsTakenOncePerMemberAndEndsWhenAllSharesAreTaken() {
        // A paid bag from member 2 holding 1.00 split into 2 shares; remainMoney and remainNum
        // start equal to the totals.
        JSONObject bag = new JSONObject(true);
        bag.put("memberId", "2");
        bag.put("money", "1.00");
        bag.put("num", 2);
        bag.put("remainMoney", "1.00");
        bag.put("remainNum", 2);
        // "1" marks the order paid; only a paid bag can be opened.
        bag.put("paid", "1");
        String bagId = store.insert("redBags", bag).getString("id");
        String a = member("1761");
        String b = member("1762");
        String c = member("1763");
        // The members are created only to have balances and ids; grab passes the member id
        // explicitly, so the one logged in last does not matter.
        String first = grab(a, bagId).getMoney();
        // Opening the bag again gives member a the same amount, not a second share.
        assertEquals(first, grab(a, bagId).getMoney());
        String second = grab(b, bagId).getMoney();
        assertEquals("1.00", new BigDecimal(first).add(new BigDecimal(second)).toPlainString());
        // Member 2, the sender, sees both takers and the total "1.00".
        assertEquals(2, grab("2", bagId).getPerson().size());
        assertEquals("1.00", grab("2", bagId).getMoney());
        // A third member gets nothing because both shares are gone, and onFail records the toast.
        assertNull(grab(c, bagId));
        assertEquals("手慢了，红包已被抢完", failure);
        // Member a's balance grew by exactly its share from the 100.00 of the cloned member, while
        // c's stayed at "100.00".
        assertEquals(new BigDecimal("100.00").add(new BigDecimal(first)).toPlainString(),
                store.find("members", "id", a).getString("balance"));
        assertEquals("100.00", store.find("members", "id", c).getString("balance"));

        // The bag object is the stored row, so marking it unpaid here changes what the server
        // sees.
        bag.put("paid", "0"); // an order still unpaid
        assertNull(grab(b, bagId));
        assertEquals("红包不存在", failure);
    }

    /**
     * Set only by onFail and never cleared, so after a null grab it holds the toast of the latest
     * failure.
     */
    private String failure;

    /** What opening the chat red packet gives the member (null on failure, its message in failure). */
    private GetRedPackageBean.DataBean grab(String memberId, String bagId) {
        // got stays null unless onSuccess runs; ended is set in onEnd, which the wait below relies
        // on to end the call either way.
        final GetRedPackageBean[] got = {null};
        final boolean[] ended = {false};
        new HumanCircleGetRedPackageAsyPost(new AsyCallBack<GetRedPackageBean>() {
            @Override
            public void onSuccess(String toast, int type, GetRedPackageBean info) {
                got[0] = info;
            }

            @Override
            public void onFail(String toast, int type) {
                failure = toast;
            }

            @Override
            public void onEnd(String toast, int type) {
                ended[0] = true;
            }
        }).setMemberId(memberId).setRedBagId(bagId).execute();
        Stub.idleUntil(() -> ended[0]);
        // Returns the bean's data on success and null on failure.
        return got[0] == null ? null : got[0].getData();
    }

    // ---- the four custom messages through the IM stand-in ----

    @Test
    public void customMessagesComeBackFromTheHistoryWithTheirFields() {
        // Connects as member 1; send() sets 张明 as the current user before each message.
        connect("1");
        String o = "http://oss.cardserver.example/";
        send(MyCardMessage.obtain("2", "李华", "咨询顾问", "华信咨询", "http://www.cardapp.example/files/card2.png"));
        send(CustomPacketMessage.obtain("77"));
        send(CustomImageMessage.obtain(o + "a.jpg", o + "a.jpg", "640", "480"));
        send(CustomVideoMessage.obtain(o + "v.mp4", o + "v.mp4?snap"));
        List<Message> history = RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, "2", -1, 10);
        // All four custom messages are stored, with the last one sent at index 0.
        assertEquals(4, history.size());
        CustomVideoMessage video = (CustomVideoMessage) history.get(0).getContent();
        assertEquals(List.of(o + "v.mp4", o + "v.mp4?snap", "张明"), List.of(video.getVideoUrl(), video.getVideoThumb(), video.getUserInfo().getName()));
        CustomImageMessage image = (CustomImageMessage) history.get(1).getContent();
        assertEquals(List.of(o + "a.jpg", o + "a.jpg", "640", "480"), List.of(image.getFile(), image.getFileB(), image.getWidth(), image.getHeight()));
        assertEquals("77", ((CustomPacketMessage) history.get(2).getContent()).getRedBagId());
        MyCardMessage card = (MyCardMessage) history.get(3).getContent();
        assertEquals(List.of("2", "李华", "咨询顾问", "华信咨询", "http://www.cardapp.example/files/card2.png"),
                List.of(card.getCardId(), card.getName(), card.getPost(), card.getCompany(), card.getFile()));
        // Each custom type is stored under its own object name, which is how the history turns it
        // back into the right class.
        assertEquals(List.of("LCVideoMessage", "LCPictureMessage", "LCRedMessage", "LHCardMessage"),
                List.of(history.get(0).getObjectName(), history.get(1).getObjectName(), history.get(2).getObjectName(), history.get(3).getObjectName()));
    }

    private static void send(MessageContent content) {
        final boolean[] sent = {false};
        // Setting the current user info before each send means the messages carry the sender's
        // name, which the history check reads back as 张明.
        RongIM.getInstance().setCurrentUserInfo(new UserInfo("1", "张明", Uri.parse("http://www.cardapp.example/files/head1.png")));
        // Every message goes to the private conversation with "2", the same one the history is
        // read from.
        RongIM.getInstance().sendMessage(Message.obtain("2", Conversation.ConversationType.PRIVATE, content), "", "",
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        sent[0] = true;
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
        // Returns only after onSuccess; the error callback leaves the flag unset.
        Stub.idleUntil(() -> sent[0]);
    }
}
