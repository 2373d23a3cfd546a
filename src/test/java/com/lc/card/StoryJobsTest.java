/*
 * Tests the story screens against the stub server's Store: the story of a card, a brand (type 6)
 * and a business group (type 5), the editor and its sub-screens, comments, praise, music and
 * sharing. Each screen is built with Robolectric from the intent its caller started, after
 * parceled() has passed that intent through a Parcel. through() and save() feed the results back
 * with receiveResult. What a screen shows is read from the visible RecyclerView rows: blocks()
 * reads them as "type:text" strings. Store rows are checked with where() and find(), and most
 * clicks go through tap(), which spaces them in real time.
 */
package com.lc.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Parcel;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jaiky.imagespickers.ImageSelectorActivity;
import com.lc.card.service.MyStoryMusicService;
import com.lc.card.ui.activity.AllianceBusinessGroupSimpleDetailsActivity;
import com.lc.card.ui.activity.BrandAllianceDetailsActivity;
import com.lc.card.ui.activity.BrowseCardActivity;
import com.lc.card.ui.activity.ChooseVideoActivity;
import com.lc.card.ui.activity.EditMyStoryActivity;
import com.lc.card.ui.activity.EditStoryDiaryActivity;
import com.lc.card.ui.activity.MusicLibraryClassifyActivity;
import com.lc.card.ui.activity.MusicLibraryListActivity;
import com.lc.card.ui.activity.MyStoryActivity;
import com.lc.card.ui.activity.PublishStoryTextActivity;
import com.lc.card.ui.activity.ShareQRCodeActivity;
import com.lc.card.util.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import stub.server.Store;

/** Stories of a card, a brand and a business group: reading, comments and praise, editing, sharing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class StoryJobsTest {

    /**
     * Runs after each test so the next test does not start with this one's story screens and
     * sub-screens still open.
     */
    @After
    public void closeScreens() {
        Stub.closeScreens();
    }

    /**
     * The music URL the test expects from card 1's story. The music list test expects the same URL
     * for the earlier of its two tracks.
     */
    private static final String MORNING = "http://www.cardapp.example/files/music/morning.wav";

    /**
     * The stub server's data. Tests insert members, cards, stories and comments here and
     * afterwards read what the screens wrote back.
     */
    private Store store;

    @Before
    public void setUp() {
        // Taken from Stub.server() before every test, so each test reads the Store that server
        // holds.
        store = Stub.server().store();
    }

    @Test
    public void readsTheStoryOfACardABrandAndABusinessGroup() {
        Stub.loginAs("1");
        // Card 1 of type "1", opened from the card screen. fromCard waits until the story and its
        // two comments are shown.
        MyStoryActivity story = fromCard("1", "1", 2);
        assertEquals("明远科技的创业故事", text(story, R.id.story_head_tv));
        // Five blocks in story order: a text block, a picture, a diary with its title, a video and
        // a line. The codes are the ones blocks() writes.
        assertEquals(List.of("0:十年前，我们从一间小办公室起步。", "1:", "4:第一位客户", "3:", "5:"), blocks(story, R.id.my_story_lrv));
        assertTrue(comment(story, "很励志的故事！") != null && comment(story, "欢迎加入联盟。") != null);
        // The music service is started by the time the story is shown, and it gets the story's
        // music URL as the "url" extra.
        Intent music = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyStoryMusicService.class.getName(), music.getComponent().getClassName());
        assertEquals(MORNING, music.getStringExtra("url"));

        // The brand screen for id 1 in business 1. Its look-more link starts the story screen,
        // which is opened here waiting for one comment.
        Activity brand = Robolectric.buildActivity(BrandAllianceDetailsActivity.class,
                new Intent().putExtra("id", "1").putExtra("businessId", "1")).setup().get();
        brand.findViewById(R.id.look_more_tv).performClick();
        story = open(shadowOf(brand).getNextStartedActivity(), 1);
        assertEquals("品牌的由来", text(story, R.id.story_head_tv));
        assertEquals(List.of("0:用心做好每一件产品。", "1:"), blocks(story, R.id.my_story_lrv));
        assertTrue(comment(story, "产品很好用。") != null);

        Activity group = Robolectric.buildActivity(AllianceBusinessGroupSimpleDetailsActivity.class,
                new Intent().putExtra("id", "1").putExtra("businessId", "1")).setup().get();
        // tap rather than performClick because the group screen has just been set up; tap waits
        // before clicking.
        tap(group, R.id.alliance_look_details_tv);
        story = open(shadowOf(group).getNextStartedActivity(), 1);
        assertEquals("商圈介绍", text(story, R.id.story_head_tv));
        assertTrue(comment(story, "期待更多商家。") != null);
    }

    @Test
    public void commentsPraisesAndDeletesOnEachKindOfStory() {
        Stub.loginAs("2");
        for (String type : new String[]{"3", "6", "5"}) {
            // A new story of each kind, with no comments yet. It is opened as someone else's story
            // (isMine "0") with comments allowed (canComment 1).
            String key = newStory(type).getString("key");
            MyStoryActivity story = open(storyIntent(type, key, "0", 1), 0);
            sendComment(story, "写得真好" + type);
            // The comment's id is found by story key and member 2. The comment-praise and delete
            // checks below look it up by that id.
            String id = store.where("storyComments", c -> key.equals(c.getString("storyKey")) && "2".equals(c.getString("memberId"))).get(0).getString("id");
            assertEquals("1", text(story, R.id.story_comment_count_tv));

            // The first praise raises the count to 1 and adds one praise row. The second praise is
            // refused with a toast, and the story still has one praise row.
            story.findViewById(R.id.story_zan_ll).performClick();
            Stub.idleUntil(() -> "1".equals(text(story, R.id.story_zan_count_tv)));
            assertEquals(1, store.where("storyPraises", p -> key.equals(p.getString("storyKey"))).size());
            story.findViewById(R.id.story_zan_ll).performClick();
            Stub.idleUntil(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
            // A second comment after the refused praise: the comment count rises to 2 and the
            // praise count stays at 1.
            sendComment(story, "再说一句" + type);
            assertEquals("2", text(story, R.id.story_comment_count_tv));
            assertEquals("1", text(story, R.id.story_zan_count_tv));

            // Praising the comment shows its likes view and stores a praise by member 2. Tapping
            // again hides the view and removes the row.
            comment(story, "写得真好" + type).findViewById(R.id.story_comment_zan_iv).performClick();
            Stub.idleUntil(() -> likes(story, "写得真好" + type) == View.VISIBLE);
            assertEquals("2", store.find("storyCommentPraises", "commentId", id).getString("memberId"));
            comment(story, "写得真好" + type).findViewById(R.id.story_comment_zan_iv).performClick();
            Stub.idleUntil(() -> likes(story, "写得真好" + type) == View.GONE);
            assertNull(store.find("storyCommentPraises", "commentId", id));

            // Deleting the first comment removes its row from the store and from the list, and the
            // count drops back to 1.
            comment(story, "写得真好" + type).findViewById(R.id.story_comment_del_tv).performClick();
            Stub.idleUntil(() -> comment(story, "写得真好" + type) == null);
            assertNull(store.find("storyComments", "id", id));
            assertEquals("1", text(story, R.id.story_comment_count_tv));
        }
    }

    @Test
    public void editsACardStoryWithEveryKindOfBlockAndMusicAndReadsItBack() throws IOException {
        // A new member with only a name and phone. insert gives it an id, and that id is then
        // logged in.
        JSONObject me = new JSONObject();
        me.put("memberName", "王芳");
        me.put("phone", "13900000003");
        Stub.loginAs(store.insert("members", me).getString("id"));
        // The camera and picture pickers below need these permissions and at least one picture on
        // storage.
        grantCameraAndPictures();
        JSONObject card = new JSONObject();
        card.put("memberId", me.getString("id"));
        card.put("flag", "0");
        card.put("name", "王芳");
        String cardId = store.insert("cards", card).getString("id");
        // The new card has no storyId, so the story screen shows the placeholder head used for a
        // story not yet written.
        MyStoryActivity story = fromCard(cardId, "1", 0);
        assertEquals("请点击更多按钮，编辑您的故事!", text(story, R.id.story_head_tv));
        Intent toEdit = toEditor(story);
        // The editor gets its intent through a parcel, so the list of blocks arrives unmarshalled.
        EditMyStoryActivity edit = Robolectric.buildActivity(EditMyStoryActivity.class, parceled(toEdit)).setup().get();

        tap(edit, R.id.story_add_text_ll);
        // The style buttons pressed here come back in the saved first block as fontStyle "3" and
        // textStyle "1".
        through(edit, PublishStoryTextActivity.class, t -> {
            ((EditText) t.findViewById(R.id.publish_content_edt)).setText("我们的第一年");
            tap(t, R.id.textstyle_big);
            tap(t, R.id.fontstyle_cu);
            tap(t, R.id.title_right_tv);
        });
        tap(edit, R.id.story_add_image_ll);
        // The picture block is added through the popup's connect_paizhao_tv option and the picker.
        // The wait below is for the second block.
        popup().findViewById(R.id.connect_paizhao_tv).performClick();
        through(edit, ImageSelectorActivity.class, StoryJobsTest::pickPicture);
        Stub.idleUntil(() -> blocks(edit, R.id.edit_my_story_lrv).size() == 2);
        tap(edit, R.id.story_add_diary_ll);
        through(edit, EditStoryDiaryActivity.class, d -> {
            ((EditText) d.findViewById(R.id.edit_story_diary_edit)).setText("开业");
            ((EditText) d.findViewById(R.id.edit_story_diary_content_edt)).setText("第一家门店开张。");
            tap(d, R.id.edit_story_image_iv);
            through(d, ImageSelectorActivity.class, StoryJobsTest::pickPicture);
            // The picture result may not have reached the diary screen yet, so the save tap is
            // repeated until the screen finishes instead of being tapped once.
            Stub.idleUntil(() -> {
                tap(d, R.id.title_right_tv);
                return d.isFinishing();
            });
        });
        tap(edit, R.id.story_add_video_ll);
        // A 4096-byte recording, far under the size limit tested in the refusal test, so it is
        // taken as the fourth block.
        through(edit, ChooseVideoActivity.class, c -> recordVideo(c, 4096));
        Stub.idleUntil(() -> blocks(edit, R.id.edit_my_story_lrv).size() == 4);
        tap(edit, R.id.story_add_under_line_ll);
        popup().findViewById(R.id.line_one_ll).performClick();
        tap(edit, R.id.title_music_llyt);
        popup().findViewById(R.id.story_change_music_tv).performClick();
        through(edit, MusicLibraryClassifyActivity.class, c -> {
            Stub.idleUntil(() -> row(c, R.id.music_center_rv, R.id.classify_tv, "轻音乐") != null);
            row(c, R.id.music_center_rv, R.id.classify_tv, "轻音乐").performClick();
            through(c, MusicLibraryListActivity.class, l -> {
                Stub.idleUntil(() -> row(l, R.id.music_list_rv, R.id.music_name_tv, "海风") != null);
                // Reads away every service started so far, so the next one read is the preview of
                // the track tapped below.
                while (shadowOf(l).getNextStartedService() != null) {
                    continue;
                }
                row(l, R.id.music_list_rv, R.id.music_name_tv, "海风").findViewById(R.id.music_select_bg).performClick();
                assertEquals("http://www.cardapp.example/files/music/seawind.wav", shadowOf(l).getNextStartedService().getStringExtra("url"));
                // Confirms the chosen track. The confirmation goes back through both music screens
                // to the editor.
                l.findViewById(R.id.title_right_tv).performClick();
            });
        });
        // The blocks in the order they were added: text, picture, diary, video, line.
        assertEquals(List.of("0:我们的第一年", "1:", "4:开业", "3:", "5:"), blocks(edit, R.id.edit_my_story_lrv));

        // Moving the line up one place gives 0,1,4,5,3. Deleting the picture then gives 0,4,5,3,
        // which is the order the wait checks.
        select(edit, R.id.under_line_one_bg_ll);
        tap(edit, R.id.story_move_up_l);
        select(edit, R.id.story_image_iv);
        tap(edit, R.id.story_del_ll);
        Stub.idleUntil(() -> blocks(edit, R.id.edit_my_story_lrv).equals(List.of("0:我们的第一年", "4:开业", "5:", "3:")));
        save(edit, story, toEdit);
        // The save writes the new story's id onto the card row. The toast is checked only after
        // that id is there.
        Stub.idleUntil(() -> store.find("cards", "id", cardId).getString("storyId") != null);
        Stub.idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        JSONObject saved = store.find("stories", "id", store.find("cards", "id", cardId).getString("storyId"));
        // The editor gets "" as title here, and the music name is that of the chosen track.
        assertEquals("", saved.getString("title"));
        assertEquals("海风", saved.getString("musicName"));
        JSONArray data = saved.getJSONArray("data");
        assertEquals("3", data.getJSONObject(0).getString("fontStyle"));
        assertEquals("1", data.getJSONObject(0).getString("textStyle"));
        // The picture and the video were uploaded: their saved URLs start with Util.ossHttp
        // followed by image/ or video/.
        assertTrue(data.getJSONObject(1).getString("image").startsWith(Util.ossHttp + "image/"));
        assertTrue(data.getJSONObject(3).getString("video").startsWith(Util.ossHttp + "video/"));
        // A fresh card screen reads the saved story back, and it must show the same four blocks in
        // the same order.
        MyStoryActivity again = fromCard(cardId, "1", 0);
        assertEquals(List.of("0:我们的第一年", "4:开业", "5:", "3:"), blocks(again, R.id.my_story_lrv));
    }

    @Test
    public void musicPreviewSwitchedToAnEarlierTrackPlaysThatTrack() {
        Stub.loginAs("1");
        MusicLibraryListActivity l = Robolectric.buildActivity(MusicLibraryListActivity.class, new Intent().putExtra("id", "1")).setup().get();
        Stub.idleUntil(() -> row(l, R.id.music_list_rv, R.id.music_name_tv, "海风") != null);
        // The later track first, then the earlier one, so the last preview intent must belong to
        // the earlier track.
        row(l, R.id.music_list_rv, R.id.music_name_tv, "海风").findViewById(R.id.music_select_bg).performClick();
        row(l, R.id.music_list_rv, R.id.music_name_tv, "晨光").findViewById(R.id.music_select_bg).performClick();
        Intent last = null;
        // Reads to the end of the queue, so last holds the most recent service intent. The test
        // expects msg 0 and MORNING in it.
        for (Intent started = shadowOf(l).getNextStartedService(); started != null; started = shadowOf(l).getNextStartedService()) {
            last = started;
        }
        assertEquals(0, last.getIntExtra("msg", -1));
        assertEquals(MORNING, last.getStringExtra("url"));
    }

    @Test
    public void ownerEditsBrandAndGroupStoriesKeepingADiaryPictureAndDroppingTheMusic() {
        Stub.loginAs("1");
        // Member 1 owns the brand and group stories made by newStory, and opens each one as its
        // owner (isMine "1").
        for (String type : new String[]{"6", "5"}) {
            JSONObject s = newStory(type);
            s.put("musicUrl", MORNING);
            // A diary block whose picture is given only as image1200, followed by one text block.
            s.put("data", JSON.parseArray("[{\"type\":4,\"title\":\"门店\",\"text\":\"新址\",\"image1200\":\"http://www.cardapp.example/files/story/shop-1200.png\"},"
                    + "{\"type\":0,\"text\":\"欢迎光临\"}]"));
            MyStoryActivity story = open(storyIntent(type, s.getString("key"), "1", 0), 0);
            Intent toEdit = toEditor(story);
            EditMyStoryActivity edit = Robolectric.buildActivity(EditMyStoryActivity.class, parceled(toEdit)).setup().get();
            // Marking the diary and opening it for edit starts the diary screen, which gets
            // image1200 as the diaryImage extra.
            select(edit, R.id.story_diary_title_tv);
            tap(edit, R.id.story_edit_content_ll);
            Intent toDiary = shadowOf(edit).getNextStartedActivity();
            assertEquals("http://www.cardapp.example/files/story/shop-1200.png", toDiary.getStringExtra("diaryImage"));
            tap(edit, R.id.story_del_ll);
            tap(edit, R.id.title_music_llyt);
            // Drops the music. Together with the diary deleted above, the saved story has one text
            // block and no music URL.
            popup().findViewById(R.id.story_cancel_music_tv).performClick();
            save(edit, story, toEdit);
            // s is the very object the store holds, so the wait watches s itself until the save
            // has written one block into data.
            Stub.idleUntil(() -> s.getJSONArray("data").size() == 1);
            assertEquals("", s.getString("musicUrl"));
            assertEquals(List.of("0:欢迎光临"), blocks(story, R.id.my_story_lrv));
            // With musicUrl emptied, the music button only shows the no-music toast.
            story.findViewById(R.id.title_music_llyt).performClick();
            assertEquals("当前没有背景音乐", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void sharesOnesCardStoryEachWayWithoutWeChat() {
        Stub.loginAs("1");
        // Registers the Contacts provider below under the contacts authority, so a picked
        // contact's uri can be looked up.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        MyStoryActivity story = fromCard("1", "1", 2);
        // Both WeChat ways are opened from the menu's share sheet and confirmed in the dialog.
        // After each one, the sheet must close and the window's alpha be back at 1.
        for (int way : new int[]{R.id.share_we_chat_friend_ll, R.id.share_we_chat_quan_ll}) {
            story.findViewById(R.id.title_right_ll).performClick();
            popup().findViewById(R.id.story_share_tv).performClick();
            PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            sheet.getContentView().findViewById(way).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.view_share_dialog_img_commit).performClick();
            Stub.idleUntil(() -> !sheet.isShowing());
            assertEquals(1f, story.getWindow().getAttributes().alpha, 0f);
        }
        story.findViewById(R.id.title_right_ll).performClick();
        popup().findViewById(R.id.story_share_tv).performClick();
        View sheet = popup();
        sheet.findViewById(R.id.share_message_ll).performClick();
        Intent pick = shadowOf(story).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Contact 7 is picked. The provider answers the phone query with 13900000007, which the
        // SMS intent takes as its smsto: address.
        shadowOf(story).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
        Intent sms = shadowOf(story).getNextStartedActivity();
        assertEquals("smsto:13900000007", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").startsWith("我是张明,这是我的联盟名片"));
        // The message ends with the card link for id 1 and flag 6.
        assertTrue(sms.getStringExtra("sms_body").endsWith("firm.action?id=1&flag=6"));
        // The share sheet is still the one held here, so its QR option is clicked without
        // reopening the menu.
        sheet.findViewById(R.id.share_q_r_code_ll).performClick();
        Intent qr = shadowOf(story).getNextStartedActivity();
        assertEquals(ShareQRCodeActivity.class.getName(), qr.getComponent().getClassName());
        assertEquals("1", qr.getStringExtra("flag"));
    }

    @Test
    public void deletingOnesCommentOnAClosedCardStoryKeepsCommentsClosed() {
        Stub.loginAs("2");
        String key = newStory("3").getString("key");
        JSONObject old = new JSONObject();
        old.put("kind", "card");
        old.put("storyKey", key);
        old.put("memberId", "2");
        old.put("info", "旧评论");
        old.put("dateTime", "2024-01-01 10:00");
        store.insert("storyComments", old);
        // Comments not allowed (canComment 0), and one old comment by member 2 already stored.
        MyStoryActivity story = open(storyIntent("3", key, "0", 0), 1);
        story.findViewById(R.id.story_comment_ll).performClick();
        assertEquals("当前故事不可以评论", ShadowToast.getTextOfLatestToast());
        // Deleting one's own comment must leave comments closed: the same refusal toast appears
        // afterwards.
        comment(story, "旧评论").findViewById(R.id.story_comment_del_tv).performClick();
        Stub.idleUntil(() -> comment(story, "旧评论") == null);
        // Cleared so the second check reads a toast shown by the second click, not the one left
        // over from the first.
        ShadowToast.reset();
        story.findViewById(R.id.story_comment_ll).performClick();
        assertEquals("当前故事不可以评论", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void storyScreensShowTheCodesOwnMessages() {
        Stub.loginAs("2");
        // A key that the test expects to have no story, so a not-found toast is shown and the head
        // falls back to the placeholder.
        MyStoryActivity missing = open(storyIntent("3", "999999", "0", 1), 0);
        assertEquals("故事不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("请点击更多按钮，编辑您的故事!", text(missing, R.id.story_head_tv));
        // A fresh id from store.nextId() with no story stored under it yet, opened as a group
        // story.
        MyStoryActivity unpublished = open(storyIntent("5", store.nextId(), "0", 1), 0);
        assertEquals("请点击更多按钮，编辑您的故事!", text(unpublished, R.id.story_head_tv));
        unpublished.findViewById(R.id.title_music_llyt).performClick();
        assertEquals("当前没有背景音乐", ShadowToast.getTextOfLatestToast());
        unpublished.findViewById(R.id.story_comment_ll).performClick();
        // Sending an empty comment is refused by the screen itself. With text, the refusal comes
        // back as the unpublished-story toast.
        popup().findViewById(R.id.tv_01).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) popup().findViewById(R.id.edt_01)).setText("期待");
        popup().findViewById(R.id.tv_01).performClick();
        Stub.idleUntil(() -> "该故事尚未发布，暂不能评论".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void storyEditorRefusesAnIncompleteDiaryAndAnOversizedVideo() throws IOException {
        Stub.loginAs("3");
        grantCameraAndPictures();
        // The editor opened directly with an empty block list, an empty music URL and type "1",
        // the shape of intent a story screen sends.
        EditMyStoryActivity edit = Robolectric.buildActivity(EditMyStoryActivity.class, new Intent()
                .putParcelableArrayListExtra("content", new ArrayList<>()).putExtra("head_title", "请点击更多按钮，编辑您的故事!")
                .putExtra("musicUrl", "").putExtra("type", "1")).setup().get();
        tap(edit, R.id.story_add_diary_ll);
        EditStoryDiaryActivity diary = Robolectric.buildActivity(EditStoryDiaryActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        // The diary checks its fields in order: title first, then picture, then content. Each tap
        // below fills one more field.
        tap(diary, R.id.title_right_tv);
        assertEquals("标题不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) diary.findViewById(R.id.edit_story_diary_edit)).setText("开业");
        tap(diary, R.id.title_right_tv);
        assertEquals("图片不能为空!", ShadowToast.getTextOfLatestToast());
        tap(diary, R.id.edit_story_image_iv);
        through(diary, ImageSelectorActivity.class, StoryJobsTest::pickPicture);
        // Repeated until the content toast shows, because until the picked picture has arrived the
        // picture toast would show instead.
        Stub.idleUntil(() -> {
            tap(diary, R.id.title_right_tv);
            return "内容不能为空!".equals(ShadowToast.getTextOfLatestToast());
        });

        tap(edit, R.id.story_add_video_ll);
        // Done with no video chosen gives a toast. Then a recording of 16 * 1024 * 1024 = 16777216
        // bytes is taken, over the 15MB limit.
        through(edit, ChooseVideoActivity.class, c -> {
            c.findViewById(R.id.title_right_tv).performClick();
            assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());
            recordVideo(c, 16L * 1024 * 1024);
        });
        assertEquals("视频超过15MB，不能上传，抱歉。", ShadowToast.getTextOfLatestToast());
        // The oversized video was refused, so the editor still has no blocks.
        assertEquals(List.of(), blocks(edit, R.id.edit_my_story_lrv));
    }

    /** A story of member 1 in the store: a card's story (types 1-4), else a brand's or a business group's. */
    private JSONObject newStory(String type) {
        JSONObject s = new JSONObject();
        // kind "brand" for type 6 and "firm" for type 5; any other type gives "card". The owner is
        // member 1, with an empty data array.
        s.put("kind", "6".equals(type) ? "brand" : "5".equals(type) ? "firm" : "card");
        s.put("ownerId", "1");
        s.put("title", "新的故事");
        s.put("data", new JSONArray());
        store.insert("stories", s);
        // insert set the id on s, and that id is copied to key because the story screens are
        // opened with key as storyId.
        s.put("key", s.getString("id"));
        return s;
    }

    /** The intent the card, brand and group screens open the story screen with. */
    private static Intent storyIntent(String type, String storyId, String isMine, int canComment) {
        // The action is BrowseCardActivity's class name. isMine "1" opens the story as its owner,
        // and canComment 1 allows comments.
        return new Intent().setAction(BrowseCardActivity.class.getName()).putExtra("type", type).putExtra("storyId", storyId)
                .putExtra("cardId", "").putExtra("IsMine", isMine).putExtra("canComment", canComment).putExtra("picUrl", "");
    }

    /** Opens the story screen and waits until its story and the given number of comments are shown. */
    private static MyStoryActivity open(Intent intent, int comments) {
        MyStoryActivity story = Robolectric.buildActivity(MyStoryActivity.class, intent).setup().get();
        // Waits for a non-empty head and exactly comments comment rows. The count has to be right
        // for the wait to end.
        Stub.idleUntil(() -> text(story, R.id.story_head_tv).length() > 0 && commentRows(story).size() == comments);
        Stub.settle(); // the comment list's answer too, which may come after the story's
        return story;
    }

    private static void sendComment(MyStoryActivity story, String info) {
        // The comment popup has the field edt_01 and the send button tv_01. The method returns
        // once a row shows the sent text.
        story.findViewById(R.id.story_comment_ll).performClick();
        View pop = popup();
        ((EditText) pop.findViewById(R.id.edt_01)).setText(info);
        pop.findViewById(R.id.tv_01).performClick();
        Stub.idleUntil(() -> comment(story, info) != null);
    }

    /** The story screen as the card screen (of the given type) opens it for the logged-in member. */
    private static MyStoryActivity fromCard(String cardId, String type, int comments) {
        Activity card = Robolectric.buildActivity(BrowseCardActivity.class,
                new Intent().putExtra("type", type).putExtra("CardId", cardId)).setup().get();
        // The card's name shows once the card has loaded, and only then is its story button
        // tapped.
        Stub.idleUntil(() -> text(card, R.id.browse_card_name_tv).length() > 0);
        // Throws away the activities the card screen started by itself, so the next one read is
        // the story screen opened by the tap.
        while (shadowOf(card).getNextStartedActivity() != null) {
            continue;
        }
        tap(card, R.id.browse_card_my_story_iv);
        return open(shadowOf(card).getNextStartedActivity(), comments);
    }

    /** Opens the story editor from the story screen's menu; returns the intent it was started with. */
    private static Intent toEditor(MyStoryActivity story) {
        // The menu is a popup. Its edit option starts the editor, and that intent is returned so
        // save can answer it.
        story.findViewById(R.id.title_right_ll).performClick();
        popup().findViewById(R.id.story_edit_tv).performClick();
        return shadowOf(story).getNextStartedActivity();
    }

    /** Saves in the editor and hands the edited story back to the story screen. */
    private static void save(EditMyStoryActivity edit, MyStoryActivity story, Intent toEdit) {
        // Save, then confirm in the dialog. The editor's result code and parceled result intent
        // are delivered to the story screen as the result of toEdit.
        tap(edit, R.id.title_right_tv);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_confirm_tv).performClick();
        shadowOf(story).receiveResult(toEdit, shadowOf(edit).getResultCode(), parceled(shadowOf(edit).getResultIntent()));
    }

    /** Opens the screen that from started for a result, lets the user act on it, and hands its result back. */
    private static <T extends Activity> void through(Activity from, Class<T> screen, Consumer<T> act) {
        // Fails at once if from started a screen other than screen. The screen must be finished
        // after act, or there is no result to hand back.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T a = Robolectric.buildActivity(screen, parceled(started)).setup().get();
        act.accept(a);
        assertTrue(a.isFinishing());
        shadowOf(from).receiveResult(started, shadowOf(a).getResultCode(), parceled(shadowOf(a).getResultIntent()));
    }

    /** A picture on the phone, picked in the picker. */
    private static void pickPicture(ImageSelectorActivity picker) {
        View screen = picker.getWindow().getDecorView();
        ((GridView) find(screen, v -> v instanceof GridView)).performItemClick(null, 1, 1);
        find(screen, v -> v instanceof TextView && "完成".contentEquals(((TextView) v).getText())).performClick();
    }

    /** A new video of the given size, recorded with the phone's camera from the video chooser. */
    private static void recordVideo(ChooseVideoActivity chooser, long size) {
        // Registers a camera activity for ACTION_VIDEO_CAPTURE with the default category, so a
        // capture intent has an activity to resolve to. The first cell then starts the capture.
        ShadowPackageManager pm = shadowOf(chooser.getPackageManager());
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Record");
        pm.addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_VIDEO_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(camera, filter);
        RecyclerView cells = chooser.findViewById(R.id.choose_video_rv);
        cells.getChildAt(0).performClick();
        Intent capture = shadowOf(chooser).getNextStartedActivity();
        File video = new File(chooser.getCacheDir(), "VID_1.mp4");
        // setLength gives the file its size without writing any content; the size is what the
        // chooser's limit is checked against. The IOException becomes an AssertionError because a
        // Consumer lambda cannot throw a checked exception.
        try (RandomAccessFile out = new RandomAccessFile(video, "rw")) {
            out.setLength(size);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(chooser).receiveResult(capture, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
    }

    /** Marks a block of the editor (tap on the row, then on its edit mark). */
    private static void select(EditMyStoryActivity edit, int markerId) {
        // The row is tapped and the screen let run, then the row is looked up again, since the
        // list may have rebound its views. Its edit mark is tapped on the fresh row.
        View row = row(edit, R.id.edit_my_story_lrv, markerId, null);
        row.performClick();
        Stub.idleUntil(() -> true);
        row(edit, R.id.edit_my_story_lrv, markerId, null).findViewById(R.id.story_edit_iv).performClick();
    }

    /** An intent as another screen gets it: through a parcel, as on a phone. */
    private static Intent parceled(Intent intent) {
        // Writing to the parcel and reading back gives a separate Intent with unmarshalled extras.
        // setDataPosition(0) rewinds before reading, and recycle hands the parcel back.
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    private static View popup() {
        // The latest popup shown anywhere in the app, so it is read right after the click that
        // opens it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void grantCameraAndPictures() throws IOException {
        // Grants camera and storage reading, and puts a 40x30 PNG in the public Pictures folder
        // for the picker to list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "shop.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Taps as a user does, not faster than the screens take taps. */
    private static void tap(Activity a, int id) {
        try {
            // A real 510 ms pause before every tap. The idle call then runs pending work, so the
            // click lands on the current views.
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        Stub.idleUntil(() -> true);
        a.findViewById(id).performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The rows a list shows. */
    private static List<View> rows(Activity a, int listId) {
        // Counts only attached, visible children. The class's 2400dp-tall screen lets a list lay
        // out all its rows, so none are left unattached.
        RecyclerView list = a.findViewById(listId);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).getVisibility() == View.VISIBLE) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** The first row of a list holding the view viewId, with the given text when text is not null. */
    private static View row(Activity a, int listId, int viewId, String text) {
        for (View r : rows(a, listId)) {
            View v = r.findViewById(viewId);
            // With text null, the first row holding viewId matches. When text is given, viewId
            // must be a TextView, or the cast fails.
            if (v != null && (text == null || text.equals(((TextView) v).getText().toString()))) {
                return r;
            }
        }
        return null;
    }

    private static List<View> commentRows(Activity a) {
        List<View> out = new ArrayList<>();
        for (View r : rows(a, R.id.my_story_lrv)) {
            if (r.findViewById(R.id.story_comment_content_tv) != null) {
                out.add(r);
            }
        }
        return out;
    }

    private static View comment(Activity a, String info) {
        return row(a, R.id.my_story_lrv, R.id.story_comment_content_tv, info);
    }

    private static int likes(Activity a, String info) {
        // comment() must find the row; with no such comment this throws a NullPointerException.
        return comment(a, info).findViewById(R.id.story_comment_praise_likes_view).getVisibility();
    }

    /** The content blocks a story list shows, as "type:text" (the text of a text block, the title of a diary). */
    private static List<String> blocks(Activity a, int listId) {
        // Checked in this order, first match wins. A row matching none of these views, such as a
        // comment row, adds nothing.
        List<String> out = new ArrayList<>();
        for (View r : rows(a, listId)) {
            TextView t;
            if ((t = r.findViewById(R.id.item_story_content_tv)) != null) {
                out.add("0:" + t.getText());
            } else if (r.findViewById(R.id.story_image_iv) != null) {
                out.add("1:");
            } else if ((t = r.findViewById(R.id.story_diary_title_tv)) != null) {
                out.add("4:" + t.getText());
            } else if (r.findViewById(R.id.story_jz_player) != null) {
                out.add("3:");
            } else if (r.findViewById(R.id.under_line_one_bg_ll) != null) {
                out.add("5:");
            }
        }
        return out;
    }

    /** The first view under root that passes the test. */
    private static View find(View root, Predicate<View> test) {
        // Depth first, the root before its children and children in order, so the first match in
        // layout order is returned.
        if (test.test(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), test);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The phone's contacts: one person, 赵强, with one number. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Phone-number queries get the single number. Every other uri gets the one person,
            // with _ID 7.
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor phones = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                phones.addRow(new Object[]{"13900000007"});
                return phones;
            }
            MatrixCursor people = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            people.addRow(new Object[]{"7", "赵强"});
            return people;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is used by the share test; the other operations return null or 0.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
