/*
 * Robolectric tests that drive the look-around-the-world screens end to end against the in-memory
 * server store: feeds, publishing text, image, video and vote posts, praises, comments, follows,
 * rewards and red packets, plus their validation and error paths. Each test seeds rows straight
 * into the store with member and post, logs in through Stub, opens activities with open, and moves
 * between screens by taking the started intent with next and handing results back with
 * returnResult. Row lookups scroll a list one position at a time and search the visible text
 * views. Taps are spaced in wall-clock time, because the screens drop clicks that come too close
 * together; the static lastTap carries that spacing across tests.
 */
package com.lc.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.lc.card.ui.activity.ChoosePayTypeActivity;
import com.lc.card.ui.activity.LookAroundTheContentInfoActivity;
import com.lc.card.ui.activity.LookAroundTheWorldActivity;
import com.lc.card.ui.activity.LookWorldChooseCityActivity;
import com.lc.card.ui.activity.LookWorldFollowActivity;
import com.lc.card.ui.activity.LookWorldGetRedPacketActivity;
import com.lc.card.ui.activity.LookWorldPersonalHomePageActivity;
import com.lc.card.ui.activity.LookWorldPublishActivity;
import com.lc.card.ui.activity.LookWorldPublishVoteActivity;
import com.lc.card.ui.activity.PublishLookWorldRedPacketActivity;
import com.lc.card.ui.activity.RedPacketRecordActivity;
import com.lc.card.ui.activity.RewardOtherActivity;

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
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import stub.server.Store;

/** Look around the world: the feeds, posting, votes, following, rewards and red packets. */
@RunWith(RobolectricTestRunner.class)
public class LookWorldJobsTest {

    /**
     * Runs after every test so that screens opened by one test are closed before the next one
     * begins.
     */
    @After
    public void closeScreens() {
        Stub.closeScreens();
    }

    /**
     * The server store for the current test. setUp refreshes it before each test, and the seeding
     * and assertion helpers read and write only through it.
     */
    private Store store;

    /**
     * Takes the store from the running stub server, so every helper that touches rows sees the
     * same tables the screens are served from.
     */
    @Before
    public void setUp() {
        store = Stub.server().store();
    }

    // ---- the jobs ----

    @Test
    public void fourFeedsShowTheirPostsAndTheCityFeedFollowsThePickedCity() {
        // Seeds one Beijing post that everyone can see. Its content string then serves as the text
        // that row() searches for.
        String beijing = post("1", "北京：国贸今晚有路演", "0").getString("content");
        // The post is inserted with city 1 and then moved to city 2 through fluentPut on the
        // returned object. The test relies on that change reaching what the feeds are served.
        String shanghai = post("2", "上海：陆家嘴早餐会", "0").fluentPut("cityId", "2").getString("content");
        // friendLimit "1" makes this a friends-only post, so it must stay out of the city feed and
        // show only in the friends feed.
        String friendsOnly = post("3", "好友可见：下周值班表", "1").getString("content");
        // Type 5 together with file1 and file2 makes this a two-picture vote post. It is the one
        // row the world feed should keep once the vote filter is tapped.
        String vote = post("3", "投票：新版标志选哪个", "0").fluentPut("type", 5).fluentPut("file1", "http://www.cardapp.example/files/world/logo-a.png")
                .fluentPut("file2", "http://www.cardapp.example/files/world/logo-b.png").getString("content");
        Stub.loginAs("1");
        LookAroundTheWorldActivity world = openWorld();
        RecyclerView city = world.findViewById(R.id.look_world_city_lrv);
        // The first city answer has arrived once the Beijing post has a row. The header checks
        // below run only after that point.
        Stub.idleUntil(() -> row(city, beijing) != null);
        assertEquals("北京", text(world, R.id.look_world_title_city_tv));
        assertEquals("张明", ((TextView) header(city, R.id.look_world_head_name_tv)).getText().toString());
        // The job name in the header is filled by a separate answer, so the test waits for it to
        // become non-empty before comparing it.
        Stub.idleUntil(() -> ((TextView) header(city, R.id.look_world_city_center_job_name_tv)).length() > 0);
        assertEquals("总经理", ((TextView) header(city, R.id.look_world_city_center_job_name_tv)).getText().toString());
        // The city feed for Beijing must hide both the post moved to city 2 and the friends-only
        // post.
        assertNull(row(city, shanghai));
        assertNull(row(city, friendsOnly));

        // Tapping the title's city area opens the city chooser. The intent is kept so the
        // chooser's result can be sent back against it.
        tap(world.findViewById(R.id.look_world_title_city_ll));
        Intent toChooser = next(world);
        LookWorldChooseCityActivity chooser = open(LookWorldChooseCityActivity.class, toChooser);
        RecyclerView provinces = chooser.findViewById(R.id.left_choose_province_rv);
        // The province list is loaded asynchronously, so the test waits for the province row
        // before tapping it. That tap loads the matching cities on the right.
        Stub.idleUntil(() -> row(provinces, "上海") != null);
        tap(row(provinces, "上海"));
        RecyclerView cities = chooser.findViewById(R.id.right_choose_city_rv);
        Stub.idleUntil(() -> row(cities, "上海") != null);
        tap(row(cities, "上海"));
        // Hands the picked city back to the world screen as though the chooser had finished, and
        // that starts the reload for the new city.
        returnResult(chooser, world, toChooser);
        // the pick reloads the old city and asks for the new one at once, and only the new city's answer shows:
        // the test lets both arrive and pulls to refresh, as a user would
        Stub.idleUntil(() -> "上海".equals(((TextView) header(city, R.id.look_world_head_city_name_tv)).getText().toString()));
        // pause lets the answers already requested arrive, so the refresh that follows asks only
        // for the new city.
        pause();
        ((LRecyclerView) city).forceToRefresh();
        // After the refresh the city feed lists the city-2 post and no longer lists the Beijing
        // post.
        Stub.idleUntil(() -> row(city, shanghai) != null);
        assertNull(row(city, beijing));
        assertEquals("上海", text(world, R.id.look_world_title_city_tv));

        // Switches to the friends tab. It shows the friends-only post and the Beijing post, but
        // not the post moved to city 2.
        tap(world.findViewById(R.id.look_world_title_friend_tv));
        RecyclerView friends = world.findViewById(R.id.look_world_friend_lrv);
        Stub.idleUntil(() -> row(friends, friendsOnly) != null && row(friends, beijing) != null);
        assertNull(row(friends, shanghai));

        // The China tab covers both cities, so both the city-2 post and the Beijing post must
        // appear.
        tap(world.findViewById(R.id.look_world_title_china_tv));
        RecyclerView china = world.findViewById(R.id.look_world_china_lrv);
        Stub.idleUntil(() -> row(china, shanghai) != null && row(china, beijing) != null);

        tap(world.findViewById(R.id.look_world_title_world_tv));
        RecyclerView all = world.findViewById(R.id.look_world_world_lrv);
        Stub.idleUntil(() -> row(all, beijing) != null);
        // The vote button in the world feed's header narrows the list to vote posts. Once it is
        // tapped, the plain Beijing post disappears and the type-5 post remains.
        tap(header(all, R.id.look_world_vote_tv));
        Stub.idleUntil(() -> row(all, beijing) == null);
        assertNotNull(row(all, vote));
    }

    @Test
    public void publishedImagePostTopsTheCityFeed() {
        Stub.loginAs("1");
        LookAroundTheWorldActivity world = openWorld();
        RecyclerView city = world.findViewById(R.id.look_world_city_lrv);
        // The publish button uses the city in the title, so the test waits until the title reads
        // Beijing before tapping it.
        Stub.idleUntil(() -> text(world, R.id.look_world_title_city_tv).equals("北京"));
        tap(header(city, R.id.look_world_publish_ll));
        Intent toPublish = next(world);
        LookWorldPublishActivity publish = open(LookWorldPublishActivity.class, toPublish);
        // The publish screen's title names the target city it was opened with.
        assertEquals("发布到北京", text(publish, R.id.title_tv));
        type(publish, R.id.look_world_publish_edt, "周末团建合影");
        tap(publish.findViewById(R.id.publish_image_ll));
        // The first option of the picture popup starts the picker. Its result is faked on the next
        // line with a file name taken from the store's pictures table.
        popup().getContentView().findViewById(R.id.pop_tv_01).performClick();
        String picture = store.table("pictures").getJSONObject(0).getString("file");
        shadowOf(publish).receiveResult(next(publish), Activity.RESULT_OK, new Intent().putExtra("url", picture));
        // The title's right-hand button publishes, and the confirm dialog has to be accepted
        // before the post is sent.
        tap(publish.findViewById(R.id.title_right_tv));
        confirm();
        Stub.idleUntil(publish::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JSONObject post = newest("worldDynamics");
        // The new row must belong to member 1, have type 1 (image), target city 1 and carry the
        // picked picture as its file.
        assertEquals(Arrays.asList("1", 1, "1", picture), Arrays.asList(post.getString("memberId"), post.getIntValue("type"),
                post.getString("cityId"), post.getString("file")));

        // Returning the publish screen's result to the world screen makes it reload, and the new
        // post then appears in the city feed.
        returnResult(publish, world, toPublish);
        Stub.idleUntil(() -> row(city, "周末团建合影") != null);
        // Adapter position 2 is the first place after the list's first two positions, so the fresh
        // post sits directly below them, ahead of older posts.
        assertEquals(2, city.getChildAdapterPosition(row(city, "周末团建合影")));
    }

    /** Member 1's publish screen for 上海, handed a picked video, as the video picker returns it. */
    private static LookWorldPublishActivity publishWithAPickedVideo() throws IOException {
        Stub.loginAs("1");
        LookWorldPublishActivity publish = open(LookWorldPublishActivity.class, new Intent().putExtra("cityId", "2").putExtra("friendLimit", "0")
                .putExtra("sendTo", "发布到上海"));
        // Tapping the video cell starts the video picker. receiveResult below answers it with the
        // temp file's path under the "path" extra.
        tap(publish.findViewById(R.id.publish_videl_ll));
        // The picked video is written as a real temp file with some bytes in it, so the screen has
        // content to upload.
        File video = File.createTempFile("clip", ".mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[2048]);
        }
        shadowOf(publish).receiveResult(next(publish), Activity.RESULT_OK, new Intent().putExtra("path", video.getPath()));
        return publish;
    }

    @Test
    public void videoPostIsPublishedOnceItsUploadEnds() throws IOException {
        LookWorldPublishActivity publish = publishWithAPickedVideo();
        // Picking a video shows a toast asking the user to wait while it uploads.
        assertEquals("视频上传请耐心等待", ShadowToast.getTextOfLatestToast());
        // The screen's private videoUrlPath field is read through reflection, and a non-empty
        // value marks the end of the upload. The test publishes only after that.
        Stub.idleUntil(() -> !ReflectionHelpers.<String>getField(publish, "videoUrlPath").isEmpty());
        tap(publish.findViewById(R.id.title_right_tv));
        confirm();
        Stub.idleUntil(publish::isFinishing);
        JSONObject post = newest("worldDynamics");
        // A video post is stored as type 2 and keeps the city 2 that the publish screen was opened
        // with.
        assertEquals(Arrays.asList(2, "2"), Arrays.asList(post.getIntValue("type"), post.getString("cityId")));
        assertTrue(post.getString("file").startsWith("http://oss.cardserver.example/"));
        // The cover picture is the uploaded file's URL followed by a video-snapshot query, so its
        // prefix must equal the file URL.
        assertTrue(post.getString("firstPicture").startsWith(post.getString("file") + "?x-oss-process=video/snapshot"));
    }

    @Test
    public void aVideoTakenOffThePostIsNotPublished() throws IOException {
        LookWorldPublishActivity publish = publishWithAPickedVideo();
        Stub.idleUntil(() -> !ReflectionHelpers.<String>getField(publish, "videoUrlPath").isEmpty());
        // The close icon removes the uploaded video from the draft. The post that follows must
        // then be plain text of type 0, with the typed content.
        tap(publish.findViewById(R.id.close_image_iv));
        type(publish, R.id.look_world_publish_edt, "视频不发了，只说一句");
        tap(publish.findViewById(R.id.title_right_tv));
        confirm();
        Stub.idleUntil(publish::isFinishing);
        JSONObject post = newest("worldDynamics");
        assertEquals("视频不发了，只说一句", post.getString("content"));
        assertEquals(0, post.getIntValue("type"));
    }

    @Test
    public void publishedVoteIsVotedOnAndItsOwnerSeesTheCounts() throws IOException {
        Stub.loginAs("1");
        // openVoteForm opens the form with the camera and storage permissions already granted that
        // the image picker needs.
        LookWorldPublishVoteActivity vote = openVoteForm();
        // Two pictures are the minimum a vote needs. Publishing with only one gives a toast, as
        // the egg test shows.
        pickImages(vote, 2);
        type(vote, R.id.publish_vote_content_edt, "年会选哪个场地？");
        tap(vote.findViewById(R.id.title_right_tv));
        // A vote without eggs costs nothing, so the form finishes directly after the title button
        // is tapped, without a pay screen.
        Stub.idleUntil(vote::isFinishing);
        JSONObject post = newest("worldDynamics");
        assertEquals(5, post.getIntValue("type"));
        // The pictures are uploaded before the post is saved, so the second option's file already
        // points at the upload host.
        assertTrue(post.getString("file2").startsWith("http://oss.cardserver.example/"));

        Stub.loginAs("2");
        RecyclerView list = homePage("1");
        Stub.idleUntil(() -> row(list, "年会选哪个场地？") != null);
        RecyclerView options = row(list, "年会选哪个场地？").findViewById(R.id.look_world_vote_rv);
        // Member 2 votes for the second option (child 1). The stored vote's num is 1-based, so
        // child index 1 becomes num "2".
        tap(options.getChildAt(1).findViewById(R.id.vote_status_tv));
        Stub.idleUntil(() -> "投票成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", store.find("worldVotes", "dynamicId", post.getString("id")).getString("num"));

        Stub.loginAs("1");
        RecyclerView own = homePage("1");
        Stub.idleUntil(() -> row(own, "年会选哪个场地？") != null);
        RecyclerView counts = row(own, "年会选哪个场地？").findViewById(R.id.look_world_vote_rv);
        // The option list is laid out by hand so that its children exist before their count text
        // is read.
        layout(counts.getRootView());
        // Seen by the owner, each option shows its count: the untouched first option has 0 votes
        // and the option voted for has 1.
        assertEquals("0票", ((TextView) counts.getChildAt(0).findViewById(R.id.vote_status_tv)).getText().toString());
        assertEquals("1票", ((TextView) counts.getChildAt(1).findViewById(R.id.vote_status_tv)).getText().toString());
    }

    @Test
    public void praisesCommentsReadsAndDeletesOnAPost() {
        Stub.loginAs("1");
        // new char[60] holds 60 NUL characters, and each one is replaced by the phrase, so the
        // content is the prefix followed by 60 copies of it. The text is long enough to need the
        // separate full-text screen.
        String longText = "年度总结：" + new String(new char[60]).replace("\0", "感谢大家的支持，");
        JSONObject post = post("1", longText, "0");
        String id = post.getString("id");
        LookWorldPersonalHomePageActivity home = open(LookWorldPersonalHomePageActivity.class, new Intent().putExtra("id", "1"));
        RecyclerView list = home.findViewById(R.id.look_world_personal_lrv);
        Stub.idleUntil(() -> row(list, longText) != null);

        // The first tap on praise adds the member's name to the likes line and stores a praise
        // row. The second tap removes both, and the likes view is hidden again.
        tap(row(list, longText).findViewById(R.id.look_world_praise_iv));
        Stub.idleUntil(() -> ((TextView) row(list, longText).findViewById(R.id.likes_view)).getText().toString().contains("张明"));
        assertEquals("1", store.find("worldPraises", "dynamicId", id).getString("memberId"));
        tap(row(list, longText).findViewById(R.id.look_world_praise_iv));
        Stub.idleUntil(() -> row(list, longText).findViewById(R.id.likes_view).getVisibility() == View.GONE);
        assertNull(store.find("worldPraises", "dynamicId", id));

        tap(row(list, longText).findViewById(R.id.look_world_comment_iv));
        PopupWindow commentPop = popup();
        // Sending an empty comment from the popup only shows a toast, so typing the text and
        // sending again makes the first real request.
        commentPop.getContentView().findViewById(R.id.tv_01).performClick();
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) commentPop.getContentView().findViewById(R.id.edt_01)).setText("写得真好");
        commentPop.getContentView().findViewById(R.id.tv_01).performClick();
        // A comment row reads as the commenter's name, a colon and two spaces, then the text. The
        // search string must match that exactly.
        Stub.idleUntil(() -> row(list, "张明:  写得真好") != null);
        assertEquals("写得真好", store.find("worldComments", "dynamicId", id).getString("info"));
        // Tapping the comment opens a popup menu. listIn finds its ListView, and clicking item 0
        // (built with the adapter's own view) deletes the comment.
        tap(find(row(list, "张明:  写得真好"), "张明:  写得真好"));
        ListView menu = listIn(popup().getContentView());
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        Stub.idleUntil(() -> row(list, "张明:  写得真好") == null);
        assertNull(store.find("worldComments", "dynamicId", id));

        // Tapping the content text opens the info screen, which shows the whole long text.
        tap(row(list, longText).findViewById(R.id.look_world_item_content_tv));
        LookAroundTheContentInfoActivity info = open(LookAroundTheContentInfoActivity.class, next(home));
        assertEquals(longText, text(info, R.id.activity_look_around_the_content_info_txt));

        // Deleting needs confirmation. Afterwards the row disappears from the list and the post's
        // store row is gone.
        tap(row(list, longText).findViewById(R.id.txtDelete));
        confirm();
        Stub.idleUntil(() -> row(list, longText) == null);
        assertNull(store.find("worldDynamics", "id", id));
    }

    @Test
    public void followsFromTheFeedFollowsBackFromFansAndUnfollowsFromTheList() {
        // Fresh members start with no follows or fans, so the follow counts checked below begin at
        // zero.
        String poster = member("方远", "0.00");
        String news = post(poster, "方远：远方科技招聘启事", "0").getString("content");
        String visitor = member("周游", "0.00");
        Stub.loginAs(visitor);
        LookAroundTheWorldActivity world = openWorld();
        RecyclerView city = world.findViewById(R.id.look_world_city_lrv);
        Stub.idleUntil(() -> row(city, news) != null);
        // Following from a feed row raises the header's follow count to 1, stores an attention row
        // and switches the row's button to unfollow.
        tap(row(city, news).findViewById(R.id.look_world_follow_tv));
        Stub.idleUntil(() -> "1".equals(((TextView) header(city, R.id.look_world_follow_count_tv)).getText().toString()));
        assertTrue(following(visitor, poster));
        assertEquals("取消关注", ((TextView) row(city, news).findViewById(R.id.look_world_follow_tv)).getText().toString());

        // Tapping the poster's name opens their home page, which lists the same post.
        tap(row(city, news).findViewById(R.id.look_world_item_name_tv));
        LookWorldPersonalHomePageActivity home = open(LookWorldPersonalHomePageActivity.class, next(world));
        Stub.idleUntil(() -> "方远".equals(text(home, R.id.look_world_personal_head_name_txt)));
        assertNotNull(row(home.findViewById(R.id.look_world_personal_lrv), news));

        Stub.loginAs(poster);
        // Extra "from" = "2" opens the follow screen as the fans list, where the poster sees the
        // visitor.
        LookWorldFollowActivity fans = open(LookWorldFollowActivity.class, new Intent().putExtra("from", "2"));
        RecyclerView fansList = fans.findViewById(R.id.follow_lrv);
        Stub.idleUntil(() -> row(fansList, "周游") != null);
        // The status button on a fans row follows back after confirmation, and the button then
        // reads as unfollow.
        tap(row(fansList, "周游").findViewById(R.id.follow_status_tv));
        confirm();
        Stub.idleUntil(() -> "取消关注".equals(((TextView) row(fansList, "周游").findViewById(R.id.follow_status_tv)).getText().toString()));
        assertTrue(following(poster, visitor));

        Stub.loginAs(visitor);
        // Logged in as the visitor again, the header's follow area of the still-open world screen
        // opens the visitor's own follow list.
        tap(header(city, R.id.follow_ll));
        LookWorldFollowActivity follows = open(LookWorldFollowActivity.class, next(world));
        RecyclerView followList = follows.findViewById(R.id.follow_lrv);
        Stub.idleUntil(() -> row(followList, "方远") != null);
        // Unfollowing from the follow list takes the member off the list and removes the attention
        // row.
        tap(row(followList, "方远").findViewById(R.id.follow_status_tv));
        confirm();
        Stub.idleUntil(() -> row(followList, "方远") == null);
        assertTrue(!following(visitor, poster));
    }

    @Test
    public void redPacketIsPaidFromTheBalanceGrabbedAndRecorded() {
        // The sender starts with 10.00. A red packet of 3 in total leaves 7.00, which is checked
        // after payment.
        String sender = member("钱多多", "10.00");
        Stub.loginAs(sender);
        LookAroundTheWorldActivity world = openWorld();
        RecyclerView city = world.findViewById(R.id.look_world_city_lrv);
        Stub.idleUntil(() -> text(world, R.id.look_world_title_city_tv).equals("北京"));
        tap(header(city, R.id.look_world_publish_ll));
        Intent toPublish = next(world);
        LookWorldPublishActivity publish = open(LookWorldPublishActivity.class, toPublish);
        tap(publish.findViewById(R.id.publish_red_packet_ll));
        Intent toForm = next(publish);
        PublishLookWorldRedPacketActivity form = open(PublishLookWorldRedPacketActivity.class, toForm);
        // A total of 3 split into 2 packets gives the share of 1.50 that the taker receives later.
        type(form, R.id.publish_red_packet_total_edt, "3");
        type(form, R.id.publish_red_packet_count_edt, "2");
        type(form, R.id.publish_red_packet_note_edt, "大吉大利");
        tap(form.findViewById(R.id.publish_red_packet_tv));
        Intent toPay = next(form);
        ChoosePayTypeActivity pay = open(ChoosePayTypeActivity.class, toPay);
        payFromBalance(pay, "123456");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals("7.00", balance(sender));
        // Results are handed back down the chain (pay to form, form to publish, publish to world),
        // each against the intent that started the screen, so the world feed reloads.
        returnResult(pay, form, toPay);
        returnResult(form, publish, toForm);
        returnResult(publish, world, toPublish);
        // Waits for a red-packet row that also shows the sender's name, since the feed can hold
        // red-packet rows from other posts.
        Stub.idleUntil(() -> redPacketRow(city) != null && shows(redPacketRow(city), "钱多多"));

        String taker = member("抢先生", "0.00");
        Stub.loginAs(taker);
        LookAroundTheWorldActivity other = openWorld();
        RecyclerView feed = other.findViewById(R.id.look_world_city_lrv);
        Stub.idleUntil(() -> row(feed, "钱多多") != null);
        tap(row(feed, "钱多多").findViewById(R.id.look_world_red_packet_iv));
        // Grabbing waits for the server's answer before the details screen starts, so the test
        // waits for a started intent to exist before taking it.
        Stub.idleUntil(() -> shadowOf(other).peekNextStartedActivity() != null);
        LookWorldGetRedPacketActivity got = open(LookWorldGetRedPacketActivity.class, next(other));
        // The details screen shows whose packet it is, the taker's 1.50 share, how many have been
        // taken (1) and the note.
        assertEquals(Arrays.asList("钱多多的红包", "￥1.50", "已领取1个", "大吉大利"), Arrays.asList(text(got, R.id.red_packet_name_tv),
                text(got, R.id.red_packet_status_tv), text(got, R.id.red_packet_get_status_tv), text(got, R.id.red_packet_msg_tv)));
        assertEquals("1.50", balance(taker));

        // The title's right-hand button on the details screen opens the taker's red-packet record.
        tap(got.findViewById(R.id.title_right_tv));
        RedPacketRecordActivity record = open(RedPacketRecordActivity.class, next(got));
        RecyclerView records = record.findViewById(R.id.red_packet_record_rv);
        Stub.idleUntil(() -> row(records, "领取了钱多多的红包") != null);
        assertNotNull(row(records, "1.50元"));
    }

    @Test
    public void rewardPaidFromTheBalanceReachesThePoster() {
        String poster = member("受赏人", "0.00");
        JSONObject post = post(poster, "受赏人：感谢客户的信任", "0");
        String content = post.getString("content");
        String giver = member("赏金客", "20.00");
        Stub.loginAs(giver);
        LookAroundTheWorldActivity world = openWorld();
        RecyclerView city = world.findViewById(R.id.look_world_city_lrv);
        Stub.idleUntil(() -> row(city, content) != null);
        // Before any reward, the post's row shows a received amount of 0.00.
        assertEquals("受赏￥0.00", ((TextView) row(city, content).findViewById(R.id.award_in_tv)).getText().toString());
        tap(row(city, content).findViewById(R.id.look_world_reward_iv));
        RewardOtherActivity reward = open(RewardOtherActivity.class, next(world));
        Stub.idleUntil(() -> text(reward, R.id.reward_balance_tv).contains("20"));
        // Picking the second preset amount gives a price of 5, which the pay screen shows and the
        // balance check confirms: 20.00 - 5 = 15.00 for the giver and 0.00 + 5 = 5.00 for the
        // poster.
        tap(reward.findViewById(R.id.reward_tv_02));
        tap(reward.findViewById(R.id.reward_pay_tv));
        confirm();
        Intent toPay = next(reward);
        ChoosePayTypeActivity pay = open(ChoosePayTypeActivity.class, toPay);
        assertEquals("5元", text(pay, R.id.price_tv));
        payFromBalance(pay, "123456");
        assertEquals("打赏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("15.00", balance(giver));
        assertEquals("5.00", balance(poster));

        returnResult(pay, reward, toPay);
        // Once the pay screen's result reaches it, the reward screen finishes, and the world
        // feed's row updates to 5.00.
        assertTrue(reward.isFinishing());
        Stub.idleUntil(() -> "受赏￥5.00".equals(((TextView) row(city, content).findViewById(R.id.award_in_tv)).getText().toString()));
        assertEquals(giver, store.find("worldRewards", "dynamicId", post.getString("id")).getString("memberId"));
    }

    // ---- rules and error paths ----

    @Test
    public void friendsFeedPagesUpToItsFirstNewestPostAndRefreshShowsNewOnes() {
        String poster = member("多产作者", "0.00");
        // Eleven friends-only posts are more than the first page shows, because the assertion
        // below expects the oldest one to be missing at first.
        for (int i = 1; i <= 11; i++) {
            post(poster, "第" + i + "条", "1");
        }
        Stub.loginAs(poster);
        LookAroundTheWorldActivity world = openWorld();
        tap(world.findViewById(R.id.look_world_title_friend_tv));
        RecyclerView friends = world.findViewById(R.id.look_world_friend_lrv);
        Stub.idleUntil(() -> row(friends, "第11条") != null);
        assertNull(row(friends, "第1条"));
        // Post 12 is added after the first page has loaded. Paging on must not show it, and only a
        // refresh may bring it in.
        post(poster, "第12条", "1");
        // The list's own scrollToPosition to the last item asks for the next page, unlike the
        // scrollTo helper. This brings in the older posts down to post 1.
        friends.scrollToPosition(friends.getAdapter().getItemCount() - 1);
        layout(friends.getRootView());
        Stub.idleUntil(() -> row(friends, "第1条") != null);
        assertNull(row(friends, "第12条"));
        ((LRecyclerView) friends).forceToRefresh();
        Stub.idleUntil(() -> row(friends, "第12条") != null);
    }

    @Test
    public void cityFeedShowsItsNewestPostsAgainWhenTheScreenComesBack() {
        String poster = member("城中作者", "0.00");
        for (int i = 1; i <= 11; i++) {
            post(poster, "城中第" + i + "条", "0");
        }
        Stub.loginAs(poster);
        // Turns GPS off so that the screen shows its location prompt, which is then cancelled as
        // openWorld does. A controller is kept here so the lifecycle can be driven.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ActivityController<LookAroundTheWorldActivity> controller = Robolectric.buildActivity(LookAroundTheWorldActivity.class, new Intent()).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_cancel_tv).performClick();
        RecyclerView city = controller.get().findViewById(R.id.look_world_city_lrv);
        Stub.idleUntil(() -> row(city, "城中第11条") != null);
        // Paging to the end first makes the list hold the older posts, so the later check shows
        // that the newest ones come back after the restart.
        city.scrollToPosition(city.getAdapter().getItemCount() - 1);
        layout(city.getRootView());
        Stub.idleUntil(() -> row(city, "城中第1条") != null);
        // another screen opened over the feed and closed again
        controller.pause().stop().restart().start().resume();
        Stub.settle();
        assertNotNull(row(city, "城中第11条"));
    }

    @Test
    public void captionOfANewImagePostShowsInTheRowThatHeldOneWithout() {
        String poster = member("摄影师", "0.00");
        // An image post with an empty caption is stored first, so its row layout has the caption
        // hidden.
        post(poster, "", "0").fluentPut("type", 1).fluentPut("file", "http://www.cardapp.example/files/world/sunrise.png");
        Stub.loginAs(poster);
        RecyclerView list = homePage(poster);
        Stub.settle();
        // The row count after the first load is kept, and the refresh must add exactly one row for
        // the new post.
        int rows = list.getAdapter().getItemCount();
        post(poster, "晚霞满天", "0").fluentPut("type", 1).fluentPut("file", "http://www.cardapp.example/files/world/sunset.png");
        ((LRecyclerView) list).forceToRefresh();
        Stub.idleUntil(() -> list.getAdapter().getItemCount() == rows + 1);
        scrollTo(list, 2);
        // Position 2 is where the newest post sits after the refresh. Its caption must be visible
        // with the new text, even if that row was last used for the captionless post.
        TextView caption = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.look_world_item_content_tv);
        assertEquals("晚霞满天", caption.getText().toString());
        assertEquals(View.VISIBLE, caption.getVisibility());
    }

    @Test
    public void videoDownloadThatFailsSaysSoAndLeavesNoFile() {
        String poster = member("放映员", "0.00");
        post(poster, "新品发布会回放", "0").fluentPut("type", 2).fluentPut("file", "http://oss.cardserver.example/world/replay.mp4")
                .fluentPut("firstPicture", "http://oss.cardserver.example/world/replay.png");
        Stub.loginAs(poster);
        RecyclerView list = homePage(poster);
        Stub.idleUntil(() -> row(list, "新品发布会回放") != null);
        // A long press on the video thumbnail asks to save the video. The player class comes from
        // the jzvd library the rows use.
        assertTrue(((cn.jzvd.JzvdStd) row(list, "新品发布会回放").findViewById(R.id.look_world_jz_player)).thumbImageView.performLongClick());
        confirm();
        // The progress dialog shown while saving is captured, and the test waits for it to close
        // before reading the failure toast.
        android.app.Dialog saving = ShadowDialog.getLatestDialog();
        Stub.idleUntil(() -> !saving.isShowing());
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        // A failed download must not leave a partly written file at the path the save would use.
        assertTrue(!new File(android.os.Environment.getExternalStorageDirectory(), "com.lc.card/VID_replay.mp4.mp4").exists());
    }

    @Test
    public void paidPostWaitsForItsOrderAndAWrongPayPasswordIsRefused() {
        String sender = member("微信用户", "10.00");
        Stub.loginAs(sender);
        PublishLookWorldRedPacketActivity form = open(PublishLookWorldRedPacketActivity.class, new Intent().putExtra("cityId", "1").putExtra("friendLimit", "0"));
        // Totals under one yuan are refused with a toast, so 0.5 never reaches the pay screen.
        type(form, R.id.publish_red_packet_total_edt, "0.5");
        type(form, R.id.publish_red_packet_count_edt, "1");
        tap(form.findViewById(R.id.publish_red_packet_tv));
        assertEquals("红包金额必须大于一元", ShadowToast.getTextOfLatestToast());
        type(form, R.id.publish_red_packet_total_edt, "2");
        // 101 packets exceed the limit of 100, so the form shows a toast and does not open the pay
        // screen.
        type(form, R.id.publish_red_packet_count_edt, "101");
        tap(form.findViewById(R.id.publish_red_packet_tv));
        assertEquals("红包数量不能超过100个", ShadowToast.getTextOfLatestToast());
        type(form, R.id.publish_red_packet_count_edt, "2");
        tap(form.findViewById(R.id.publish_red_packet_tv));
        ChoosePayTypeActivity pay = open(ChoosePayTypeActivity.class, next(form));

        // A wrong pay password is refused, and the balance stays at 10.00.
        payFromBalance(pay, "654321");
        Stub.idleUntil(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10.00", balance(sender));

        // The other pay option creates a pay order and saves the post, but the post stays unpaid.
        // The friends feed then counts 0 posts and shows no red packet.
        tap(pay.findViewById(R.id.wei_xin_pay_ll));
        tap(pay.findViewById(R.id.pay_tv));
        Stub.idleUntil(() -> store.find("payOrders", "memberId", sender) != null);
        JSONObject post = newest("worldDynamics");
        assertEquals(sender, post.getString("memberId"));
        RecyclerView friends = friendsFeed();
        Stub.idleUntil(() -> ((TextView) header(friends, R.id.look_world_publish_count_tv)).getText().toString().equals("发表数: 0"));
        assertNull(redPacketRow(friends));
        // The order number is taken from the post, and the order is marked as paid in the store.
        // The refreshed feed then shows the red packet, while the balance stays 10.00 because it
        // was not used.
        stub.server.WalletEndpoints.markPaid(store, post.getString("orderNo"));
        ((LRecyclerView) friends).forceToRefresh();
        Stub.idleUntil(() -> redPacketRow(friends) != null);
        assertEquals("10.00", balance(sender));
    }

    @Test
    public void emptiedRedPacketTellsTheLateTakerAndATakerSeesTheirOwnShareAgain() {
        JSONObject post = post("3", "", "0");
        // Type 3 turns member 3's empty-text post into a red-packet post. The bag row below is
        // linked to it through redBagId.
        post.put("type", 3);
        JSONObject bag = new JSONObject(true);
        bag.put("dynamicId", post.getString("id"));
        bag.put("memberId", "3");
        bag.put("money", "1.00");
        bag.put("count", 1);
        // A single share of 1.00 in parts means the first grab empties the bag.
        bag.put("parts", new com.alibaba.fastjson.JSONArray(new ArrayList<>(Arrays.asList("1.00"))));
        post.put("redBagId", store.insert("worldRedBags", bag).getString("id"));
        String first = member("手快", "0.00");
        String late = member("手慢", "0.00");

        Stub.loginAs(first);
        // The first grab takes the only share. Grabbing again reopens the details, showing the
        // same 1.00 share and no second payout, and the balance stays at 1.00.
        grab(post.getString("id"));
        LookWorldGetRedPacketActivity again = open(LookWorldGetRedPacketActivity.class, grab(post.getString("id")));
        assertEquals("￥1.00", text(again, R.id.red_packet_status_tv));
        assertEquals("1.00", balance(first));

        Stub.loginAs(late);
        RecyclerView list = homePage("3");
        Stub.idleUntil(() -> row(list, "联盟客服") != null);
        tap(redPacketRow(list).findViewById(R.id.look_world_red_packet_iv));
        // The late taker gets the emptied-bag toast, and the balance stays at 0.00.
        Stub.idleUntil(() -> "手慢了，红包已被抢完".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.00", balance(late));
    }

    @Test
    public void voteWithEggsIsPaidAndItsNthVoterWinsTheEgg() throws IOException {
        String owner = member("彩蛋主", "10.00");
        Stub.loginAs(owner);
        LookWorldPublishVoteActivity vote = openVoteForm();
        pickImages(vote, 1);
        tap(vote.findViewById(R.id.title_right_tv));
        // With only one picture, publishing stops at a toast saying at least two are needed.
        assertEquals("最少两个才能投票", ShadowToast.getTextOfLatestToast());
        pickImages(vote, 1);
        type(vote, R.id.publish_vote_content_edt, "猜猜哪个是正品");
        tap(vote.findViewById(R.id.publish_vite_add_tv));
        RecyclerView eggs = vote.findViewById(R.id.publish_vote_egg_rv);
        layout(eggs.getRootView());
        // The first egg row is set for voter number 1 with 3 yuan. That price has to be paid
        // before the vote is saved: 10.00 - 3 = 7.00.
        type(eggs.getChildAt(0), R.id.vote_egg_id_edt, "1");
        type(eggs.getChildAt(0), R.id.vote_egg_money_edt, "3");
        tap(vote.findViewById(R.id.title_right_tv));
        ChoosePayTypeActivity pay = open(ChoosePayTypeActivity.class, next(vote));
        assertEquals("3元", text(pay, R.id.price_tv));
        payFromBalance(pay, "123456");
        assertEquals("7.00", balance(owner));
        String id = newest("worldDynamics").getString("id");

        String winner = member("第一名", "0.00");
        Stub.loginAs(winner);
        RecyclerView list = homePage(owner);
        Stub.idleUntil(() -> row(list, "猜猜哪个是正品") != null);
        RecyclerView options = row(list, "猜猜哪个是正品").findViewById(R.id.look_world_vote_rv);
        // The first voter matches egg number 1 and wins its 3 yuan. The store then holds exactly
        // one vote row for this post.
        tap(options.getChildAt(0).findViewById(R.id.vote_status_tv));
        Stub.idleUntil(() -> "恭喜您中得彩蛋3.0元".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3.00", balance(winner));
        assertEquals(1, store.where("worldVotes", v -> id.equals(v.getString("dynamicId"))).size());
    }

    @Test
    public void ownPostCannotBeRewardedNorEmptyTextPublished() {
        String own = post("1", "张明：周五例会改到下午", "0").getString("content");
        Stub.loginAs("1");
        RecyclerView list = homePage("1");
        Stub.idleUntil(() -> row(list, own) != null);
        // Tapping reward on one's own post is stopped by a toast, and no reward screen opens.
        tap(row(list, own).findViewById(R.id.look_world_reward_iv));
        assertEquals("不能给自己打赏哟", ShadowToast.getTextOfLatestToast());

        // Opened without content, the publish screen refuses to send and asks for text.
        LookWorldPublishActivity publish = open(LookWorldPublishActivity.class, new Intent().putExtra("cityId", "1").putExtra("sendTo", "发布到北京"));
        tap(publish.findViewById(R.id.title_right_tv));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rewardConfirmedWithoutTypingPaysThePreselectedYuan() {
        JSONObject post = post(member("受赏人", "0.00"), "受赏人：新品发布", "0");
        Stub.loginAs(member("赏金客", "20.00"));
        RewardOtherActivity reward = open(RewardOtherActivity.class, new Intent().putExtra("id", post.getString("id")));
        tap(reward.findViewById(R.id.reward_pay_tv));
        // Without any typed amount, the confirm dialog asks for the preselected 1 yuan, and the
        // pay screen gets "1" as its price.
        assertEquals("确认支付1元么？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_content_tv1)).getText().toString());
        confirm();
        assertEquals("1", next(reward).getStringExtra("price"));
    }

    @Test
    public void rewardAmountTooLongForANumberOnlyWarns() {
        JSONObject post = post(member("受赏人", "0.00"), "受赏人：长数字", "0");
        Stub.loginAs(member("赏金客", "20.00"));
        RewardOtherActivity reward = open(RewardOtherActivity.class, new Intent().putExtra("id", post.getString("id")));
        ((EditText) reward.findViewById(R.id.reward_money_edt)).setText("123456789012");
        assertEquals("最大只能输入5位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cityAuthorListShowsTheBadgeOnlyForAnAuthorWithAnAuthorization() {
        String plain = member("无证作者", "0.00");
        // An empty impower marks a senior who has no authorization, so this author's badge must be
        // hidden.
        store.insert("worldSeniors", new JSONObject(true).fluentPut("cityId", "1").fluentPut("memberId", plain).fluentPut("impower", ""));
        Stub.loginAs("1");
        RecyclerView city = openWorld().findViewById(R.id.look_world_city_lrv);
        // The author grid's first cell shows the badge, and the second cell holds the new senior
        // without one.
        Stub.settle(); // the grouped authors' row shows before the city's seniors arrive
        tap(header(city, R.id.look_world_round_llyt));
        android.widget.GridView authors = ShadowDialog.getLatestDialog().findViewById(R.id.author_list_grid);
        layout(authors.getRootView());
        assertEquals(View.VISIBLE, authors.getChildAt(0).findViewById(R.id.dialog_author_list_item_suios_img).getVisibility());
        assertEquals("无证作者", ((TextView) authors.getChildAt(1).findViewById(R.id.dialog_author_list_item_name_txt)).getText().toString());
        assertEquals(View.GONE, authors.getChildAt(1).findViewById(R.id.dialog_author_list_item_suios_img).getVisibility());
    }

    @Test
    public void redPacketRecordShowsThePickedYear() {
        Stub.loginAs("2");
        RedPacketRecordActivity record = open(RedPacketRecordActivity.class, new Intent());
        RecyclerView records = record.findViewById(R.id.red_packet_record_rv);
        // pause lets the record screen's first load finish, so the year pick that follows sends
        // the only request whose answer is shown.
        pause();
        tap(record.findViewById(R.id.title_right_tv));
        // Picking a year option writes that year into the title and reloads the record for it.
        popup().getContentView().findViewById(R.id.time_19).performClick();
        assertEquals("2019", text(record, R.id.title_right_tv));
        Stub.idleUntil(() -> row(records, "发出红包3个") != null);
        assertNotNull(row(records, "3.00元"));
    }

    // ---- helpers ----

    /** The look-around screen as the main screen opens it, with location off (the user cancels the GPS prompt). */
    private static LookAroundTheWorldActivity openWorld() {
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        LookAroundTheWorldActivity world = open(LookAroundTheWorldActivity.class, new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_cancel_tv).performClick();
        return world;
    }

    /**
     * Opens a fresh world screen and switches it to the friends tab. The friends list is returned
     * for the test to read.
     */
    private static RecyclerView friendsFeed() {
        LookAroundTheWorldActivity world = openWorld();
        tap(world.findViewById(R.id.look_world_title_friend_tv));
        return world.findViewById(R.id.look_world_friend_lrv);
    }

    /**
     * A member's personal home page, returned as its post list.
     */
    private static RecyclerView homePage(String memberId) {
        return open(LookWorldPersonalHomePageActivity.class, new Intent().putExtra("id", memberId)).findViewById(R.id.look_world_personal_lrv);
    }

    /** The vote form as the publish screen opens it, with the picker's permissions granted. */
    private static LookWorldPublishVoteActivity openVoteForm() {
        // Permissions are granted on the application shadow before the screens open, so the picker
        // starts without asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        LookWorldPublishActivity publish = open(LookWorldPublishActivity.class, new Intent().putExtra("cityId", "1")
                .putExtra("friend", "0").putExtra("friendLimit", "0").putExtra("sendTo", "发布到北京"));
        tap(publish.findViewById(R.id.publish_vote_ll));
        return open(LookWorldPublishVoteActivity.class, next(publish));
    }

    /** Taps the add cell of the vote images and picks count new pictures in the image picker. */
    private static void pickImages(LookWorldPublishVoteActivity vote, int count) throws IOException {
        // The add cell is the last child of the image list. A layout pass first makes sure the
        // children exist before it is tapped.
        RecyclerView images = vote.findViewById(R.id.publish_vote_image_rv);
        layout(images.getRootView());
        tap(images.getChildAt(images.getChildCount() - 1).findViewById(R.id.vote_image_iv));
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each picked picture is a small real temp file, so the form has a path that it can
            // upload.
            File file = File.createTempFile("vote", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            }
            paths.add(file.getPath());
        }
        shadowOf(vote).receiveResult(next(vote), Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // The main looper runs four seconds ahead so that the form's delayed work after picking
        // can finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** Pays on the pay screen from the balance with the given pay password and waits for the answer. */
    private static void payFromBalance(ChoosePayTypeActivity pay, String password) {
        // Waits until the balance is shown and the screen's payPassword field reads true. Tapping
        // pay before then would follow a different path.
        Stub.idleUntil(() -> text(pay, R.id.balance_tv).length() > 0 && ReflectionHelpers.<Boolean>getField(pay, "payPassword"));
        tap(pay.findViewById(R.id.balance_pay_ll));
        tap(pay.findViewById(R.id.pay_tv));
        // The current toast is kept by reference. The check below uses !=, so a new toast with the
        // same text still ends the wait.
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        View keyboard = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        int[] keys = {R.id.pay_password_key_0, R.id.pay_password_key_1, R.id.pay_password_key_2, R.id.pay_password_key_3, R.id.pay_password_key_4,
                R.id.pay_password_key_5, R.id.pay_password_key_6, R.id.pay_password_key_7, R.id.pay_password_key_8, R.id.pay_password_key_9};
        for (char digit : password.toCharArray()) {
            // digit - '0' turns each character into its key index. For example, '4' becomes
            // keys[4], which is pay_password_key_4.
            keyboard.findViewById(keys[digit - '0']).performClick();
        }
        Stub.idleUntil(() -> ShadowToast.getTextOfLatestToast() != toast);
        // After the answer's toast, one more second of looper time lets the screen's follow-up
        // work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the red packet of the post from its poster's home page; returns the details screen's intent. */
    private Intent grab(String postId) {
        // The post's memberId decides whose home page is opened. The post must exist in the store,
        // or the getString call fails on null.
        JSONObject post = store.find("worldDynamics", "id", postId);
        LookWorldPersonalHomePageActivity home = open(LookWorldPersonalHomePageActivity.class, new Intent().putExtra("id", post.getString("memberId")));
        RecyclerView list = home.findViewById(R.id.look_world_personal_lrv);
        Stub.idleUntil(() -> redPacketRow(list) != null);
        tap(redPacketRow(list).findViewById(R.id.look_world_red_packet_iv));
        Stub.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return next(home);
    }

    /** The first red-packet row of the list. */
    private static View redPacketRow(RecyclerView list) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            scrollTo(list, i);
            for (int c = 0; c < list.getChildCount(); c++) {
                if (list.getChildAt(c).findViewById(R.id.look_world_red_packet_iv) != null) {
                    return list.getChildAt(c);
                }
            }
        }
        return null;
    }

    /** A new member of Beijing with the pay password 123456. */
    private String member(String name, String balance) {
        // A JSONObject built with true keeps its keys in insertion order.
        JSONObject m = new JSONObject(true);
        m.put("memberName", name);
        m.put("memberFile", "");
        // The number from store.nextId makes each seeded member's phone number different.
        m.put("phone", "1390000" + store.nextId());
        m.put("cityId", "1");
        m.put("cityName", "北京");
        m.put("balance", balance);
        // Every member made here shares the pay password that the tests type into the pay
        // keyboard.
        m.put("payPassword", "123456");
        return store.insert("members", m).getString("id");
    }

    /** A paid text post of the member in Beijing; friendLimit "1" is for friends only. */
    private JSONObject post(String memberId, String content, String friendLimit) {
        JSONObject d = new JSONObject(true);
        d.put("memberId", memberId);
        d.put("type", 0);
        d.put("cityId", "1");
        d.put("friendLimit", friendLimit);
        d.put("content", content);
        d.put("datetime", "2024-06-01 09:00");
        // paid "1" lets the feeds show the post right away. Posts from the pay flow start unpaid
        // and show only after their order is marked paid.
        d.put("paid", "1");
        return store.insert("worldDynamics", d);
    }

    /**
     * The last row of the table is the newest one. If the table is empty, size() - 1 is -1 and
     * getJSONObject fails.
     */
    private JSONObject newest(String table) {
        return store.table(table).getJSONObject(store.table(table).size() - 1);
    }

    private String balance(String memberId) {
        return store.find("members", "id", memberId).getString("balance");
    }

    /**
     * True when at least one attention row links memberId (the one who follows) to personId (the
     * one followed).
     */
    private boolean following(String memberId, String personId) {
        return !store.where("worldAttentions", a -> memberId.equals(a.getString("memberId")) && personId.equals(a.getString("personId"))).isEmpty();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start and resume, so the activity's first loads have already started
        // when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Wall-clock time of the last tap. It is static, so the spacing also holds across tests. It
     * starts at 0, so the first tap never waits.
     */
    private static long lastTap;

    /** A click as a user makes it, a moment after the last one (the screens drop clicks within 500 ms). */
    private static void tap(View v) {
        // Waits out the rest of the 510 ms gap. For example, a last tap at 1000 and a time now of
        // 1200 give a wait of 310 ms.
        long wait = lastTap + 510 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // The assertion fails the test if the view has no click handling.
        assertTrue(v.performClick());
        lastTap = System.currentTimeMillis();
        // Running the main looper lets the click's posted work, such as dialogs, popups and
        // started screens, happen before the caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's pause, in which the answers already asked for arrive. */
    private static void pause() {
        // Lets one real second pass while the looper keeps being run, so answers already requested
        // can arrive.
        long end = System.currentTimeMillis() + 1000;
        Stub.idleUntil(() -> System.currentTimeMillis() > end);
    }

    private static void confirm() {
        // Accepts the newest dialog through its confirm button, with the same spacing as any other
        // tap.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_confirm_tv));
    }

    private static PopupWindow popup() {
        // Returns the popup most recently shown in the application. Callers use it right after the
        // tap that opens it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    private static void type(View parent, int id, String text) {
        ((EditText) parent.findViewById(id)).setText(text);
    }

    /**
     * getNextStartedActivity removes the intent from the queue, so each intent can be taken only
     * once. It returns null if no activity was started.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Hands the finished screen's result back to the screen that started it with the given intent. */
    private static void returnResult(Activity finished, Activity caller, Intent started) {
        // The result code and data that the finished screen set are delivered to the caller's
        // onActivityResult against the original intent.
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for the first ListView in a view tree. Returns null when there is none.
     */
    private static ListView listIn(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The list's row that shows the text (rows scrolled into view one by one), or null. */
    private static View row(RecyclerView list, String text) {
        // The adapter is checked on every pass, so a list with no adapter yet returns null instead
        // of throwing.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            scrollTo(list, i);
            for (int c = 0; c < list.getChildCount(); c++) {
                if (shows(list.getChildAt(c), text)) {
                    return list.getChildAt(c);
                }
            }
        }
        return null;
    }

    /** A view of the list's header (its first rows). */
    private static View header(RecyclerView list, int id) {
        // Scrolls to the top first, so the header rows are bound before the id is looked up.
        scrollTo(list, 0);
        return list.findViewById(id);
    }

    /** Brings row i to the top as a slow scroll does (the list's own scrollToPosition also asks for the next page). */
    private static void scrollTo(RecyclerView list, int i) {
        ((android.support.v7.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
        // Runs a layout pass so that the scroll is applied and the rows are bound before the
        // caller reads the children.
        layout(list.getRootView());
    }

    private static void layout(View v) {
        // Measures and lays out at the view's current size and position. This forces a pass
        // without changing the bounds.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(v.getHeight(), View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    private static boolean shows(View v, String text) {
        return find(v, text) != null;
    }

    /** The shown text view with that text in the view, or null. */
    private static TextView find(View v, String text) {
        // A view that is not visible hides its whole subtree, so hidden or gone text never counts
        // as shown.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The text must match in full, not just be contained. This is why comment rows are
        // searched with their exact name-and-colon prefix.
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
}
