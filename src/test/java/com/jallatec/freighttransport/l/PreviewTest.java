/*
 * Opens the feedback screen as user 3, taps its first tile and answers the gallery with two photos
 * through L.pickPhotos. It then taps the second photo and checks the preview's intent, page count
 * and starting page. Finally it taps the shown page and expects the preview to finish.
 */
package com.jallatec.freighttransport.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jallatec.freighttransport.Backend;
import com.jallatec.freighttransport.R;
import com.jallatec.freighttransport.mvp.feedback.FeedBackActivity;
import com.jallatec.freighttransport.mvp.picturepreview.PreviewActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Image preview: a photo tapped on a screen opens in the preview pager, without the add tile. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    @Before
    public void freshApp() {
        Backend.freshApp();
    }

    @Test
    public void aTappedPhotoOpensInThePreviewAmongTheOthersAndATapClosesIt() throws Exception {
        Backend.login(RuntimeEnvironment.getApplication(), "3");
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        RecyclerView tiles = feedback.findViewById(R.id.recycleview);
        L.row(tiles, 0).performClick();
        L.pickPhotos(feedback, 2);
        // Waits until imagePaths holds three entries; the first two are the picked photos, so the
        // copy leaves out the final entry.
        Backend.await(() -> feedback.imagePaths.size() == 3);
        List<String> photos = new ArrayList<>(feedback.imagePaths.subList(0, 2));

        L.row(tiles, 1).performClick();
        PreviewActivity preview = L.next(feedback, PreviewActivity.class);
        ViewPager2 pager = preview.findViewById(R.id.viewpager);
        assertEquals(photos, preview.getIntent().getStringArrayListExtra("image_path"));
        assertEquals(2, pager.getAdapter().getItemCount());
        // Tapping the tile at position 1 must open the pager on page 1, so the preview keeps the
        // tapped photo's index.
        assertEquals(1, pager.getCurrentItem());

        // A ViewPager2's first child is its inner RecyclerView, so L.row can lay it out and return
        // the page at position 1, the one shown.
        L.row((RecyclerView) pager.getChildAt(0), 1).performClick();
        assertTrue(preview.isFinishing());
    }
}
