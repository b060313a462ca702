/*
 * Checks BitmapUtils and BitmapUtils2 on one 400 by 200 image: decoding to a requested size,
 * cropping, rotating, rounding, overlaying a badge and saving.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void photoIsDecodedSampledCroppedRotatedRoundedBadgedAndSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = folder.newFile("photo.png");
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", file);

        // Decoding the 400 by 200 file at 100 by 50 gives exactly that size.
        Bitmap decoded = BitmapUtils.decodeSampledBitmap(file.getPath(), 100, 50);
        assertEquals(100, decoded.getWidth());
        assertEquals(50, decoded.getHeight());
        assertEquals(100, BitmapUtils2.decodeSampledBitmap(file.getPath(), 100, 50).getWidth());

        // centerCrop gives exactly the requested 30 by 30.
        Bitmap cropped = BitmapUtils.centerCrop(decoded, 30, 30);
        assertEquals(30, cropped.getWidth());
        assertEquals(30, cropped.getHeight());
        // A 90 degree turn swaps the sides, so the 100 by 50 bitmap comes back 50 wide.
        assertEquals(50, BitmapUtils2.rotateBitmap(90, decoded).getWidth());
        // The rounded crop takes its size from the arguments, 60 by 60, with corner radius 8.
        assertEquals(60, BitmapUtils2.createRoundedCrop(decoded, 8f, 60, 60).getHeight());

        Drawable badged = BitmapUtils2.overlayBadge(app, new BitmapDrawable(app.getResources(), decoded),
                new BitmapDrawable(app.getResources(), cropped));
        // The badged drawable keeps the base bitmap's width of 100.
        assertEquals(decoded.getWidth(), badged.getIntrinsicWidth());

        // saveBitmapToPictures returns a path; the file there must not be empty.
        File saved = new File(BitmapUtils.saveBitmapToPictures(app, "shot.jpg", cropped));
        assertTrue(saved.length() > 0);
        assertTrue(BitmapUtils2.toPngBytes(cropped).length > 0);
    }
}
