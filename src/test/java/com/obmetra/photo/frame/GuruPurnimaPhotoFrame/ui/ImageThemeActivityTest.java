/*
 * Checks the path from the frame picker to the editor. Tapping row 1 of the picker's grid starts
 * an intent, and an editor built from that intent shows frame 1 of AssetRepository.getFrames,
 * matched by drawable resource id.
 */
package com.obmetra.photo.frame.GuruPurnimaPhotoFrame.ui;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AssetRepository;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageThemeActivityTest {

    @Test
    public void tappingTheSecondFrameOpensTheEditorWithIt() {
        ImageThemeActivity picker = Robolectric.buildActivity(ImageThemeActivity.class).setup().get();
        ImageMakerActivityTest.tap(picker.recyclerView, 1);
        Intent open = shadowOf(picker).getNextStartedActivity();
        ImageMakerActivity editor = Robolectric.buildActivity(ImageMakerActivity.class, open).setup().get();
        assertEquals(AssetRepository.getFrames().get(1).getImageResource(),
                shadowOf(editor.imageView.getDrawable()).getCreatedFromResId());
    }
}
