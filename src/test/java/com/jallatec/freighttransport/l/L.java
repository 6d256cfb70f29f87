package com.jallatec.freighttransport.l;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Steps the tests of the shared screens use: rows of lists, the device's gallery, started screens. */
final class L {
    private L() {
    }

    /** The row of a list at the position, laid out as on a phone screen. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Answers the gallery the screen opened last with new photos, as the picker screen would. */
    static void pickPhotos(Activity screen, int count) throws IOException {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        ImagePickerActivity.AVAILABLE.clear();
        for (int i = 0; i < count; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + "-" + System.nanoTime() + ".jpg");
            Files.write(photo.toPath(), ("photo " + i + " " + System.nanoTime()).getBytes(StandardCharsets.UTF_8));
            ImagePickerActivity.AVAILABLE.add(photo.getPath());
        }
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, asked.intent).setup().get();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The screen the activity started last, opened with the intent it was given. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
