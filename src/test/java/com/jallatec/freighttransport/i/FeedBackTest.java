/*
 * Drives the feedback form and the list of sent feedback under Robolectric. The pick helper takes
 * the place of the gallery. It taps the grid's add tile and records the intent the form started,
 * then writes fresh photo files into the cache directory. It then runs the picker activity with
 * that intent and feeds its result back to the form. The first test submits text with photos and
 * checks the reset form and the listed entry. The second checks the refusals for empty and short
 * text, and the empty view for a driver with no feedback.
 */
package com.jallatec.freighttransport.i;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.feedback.FeedBackActivity;
import com.jallatec.freighttransport.mvp.feedback.MyFeedBackActivity;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job 4: feedback with up to three photos, and the list of my feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {
    /**
     * The entry the form keeps for its add tile; after a successful submit the image paths are
     * back to holding only this.
     */
    static final String ADD = "file:///android_asset/addimg.png";

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    /** Taps the add tile; the device's gallery hands back these photos. */
    static void pick(FeedBackActivity screen, String... photos) throws Exception {
        // The add tile is the grid's last child, so the screen is laid out before getChildAt can
        // find it.
        RecyclerView tiles = screen.findViewById(R.id.recycleview);
        I.layout(screen);
        I.tap(tiles.getChildAt(tiles.getChildCount() - 1));
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        // AVAILABLE is what the picker activity offers; clearing it keeps photos of an earlier
        // pick out of this one.
        ImagePickerActivity.AVAILABLE.clear();
        for (String name : photos) {
            // System.nanoTime in both name and content gives every photo its own path and bytes,
            // even when the same name is picked twice.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + System.nanoTime() + ".jpg");
            Files.write(file.toPath(), (name + System.nanoTime()).getBytes(StandardCharsets.UTF_8));
            ImagePickerActivity.AVAILABLE.add(file.getPath());
        }
        // The picker is built with the very intent the form asked with, and its result code and
        // intent are handed back to the form as its answer.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, asked.intent).setup().get();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void feedbackWithPhotosIsSubmittedAndShowsInMyFeedback() throws Exception {
        I.driver();
        FeedBackActivity feed = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        pick(feed, "queue");
        // One photo plus the add tile's entry makes two paths.
        Backend.await(() -> feed.imagePaths.size() == 2);
        pick(feed, "gate", "yard", "road");
        // Three more are offered but the form holds at most three: the third path is an uploaded
        // address, not the add tile, so at the limit the tile's entry is gone.
        Backend.await(() -> feed.imagePaths.size() == 3);
        List<String> uploaded = List.copyOf(feed.imagePaths);
        assertTrue(uploaded.toString(), uploaded.get(2).startsWith("https://freight.example:7443/files/"));
        I.type(feed, R.id.et_content, "装货点排队时间太长，希望优化调度");
        // The counter is the typed length over 200; the text is 9 + 1 + 6 = 16 characters.
        assertEquals("16/200", I.text(feed, R.id.tv_texthint));
        I.tap(feed, R.id.btn_submit);
        I.toast("您的意见反馈我们已经收到，谢谢您的宝贵建议");
        // A successful submit resets the photos to only the add tile and empties the text.
        assertEquals(List.of(ADD), feed.imagePaths);
        assertEquals("", I.text(feed, R.id.et_content));

        I.tap(feed, R.id.tv_myfeedback);
        MyFeedBackActivity mine = I.next(feed, MyFeedBackActivity.class);
        Backend.await(() -> mine.feedBackList.size() == 1);
        RecyclerView rows = I.list(mine, mine.findViewById(R.id.recyclerview));
        assertEquals("装货点排队时间太长，希望优化调度", ((android.widget.TextView) rows.getChildAt(0).findViewById(R.id.expandable_text)).getText().toString());
        // The listed entry carries all three photos, and its first image URL is the first uploaded
        // address.
        assertEquals(3, ((RecyclerView) rows.getChildAt(0).findViewById(R.id.image_list)).getAdapter().getItemCount());
        assertEquals(uploaded.get(0), mine.feedBackList.get(0).getImgUrl1());
        assertEquals(View.GONE, mine.findViewById(R.id.empty_layout).getVisibility());
    }

    @Test
    public void emptyOrShortFeedbackIsRefusedAndANewDriverHasNoFeedbackListed() throws Exception {
        I.driver();
        FeedBackActivity feed = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Empty text is refused first; the two-character text is then refused by the length rule.
        I.tap(feed, R.id.btn_submit);
        I.toast("反馈信息不能为空！");
        I.type(feed, R.id.et_content, "太慢");
        I.tap(feed, R.id.btn_submit);
        I.toast("反馈信息必须超过4个字数！");

        MyFeedBackActivity mine = Robolectric.buildActivity(MyFeedBackActivity.class).setup().get();
        // The list loads asynchronously; the empty layout turns visible once its answer has come
        // back empty.
        Backend.await(() -> mine.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(0, mine.feedBackList.size());
    }
}
