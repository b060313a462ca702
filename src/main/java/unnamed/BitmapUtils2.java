/*
 * Draws bitmaps and drawables into a target rectangle of a Canvas, builds new bitmaps (rounded,
 * cropped, scaled, rotated, layered, PNG-encoded), and resolves a Uri to a file path through
 * ContentResolver queries. The drawing methods save the canvas, translate and scale it, draw, then
 * restore, so the caller's canvas transform is unchanged afterwards; drawInMode picks tileBitmap,
 * drawStretched or drawCentered by the MODE constants. decodeFileRotated chains getExifRotation,
 * decodeSampledBitmap and rotateBitmap. getRealPathFromUri branches on the authority checks and
 * hands row lookups to getDataColumn, and resolveFilePath calls it on KitKat and later. Every
 * method is static, and each times itself with System.currentTimeMillis, printing only when the
 * elapsed time exceeds a fixed threshold.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Holds no instance state; the only fields are the drawing-mode constants and the log tag, so the
 * methods can be called from any context without setup.
 */
public class BitmapUtils2 {
    /**
     * The values drawInMode switches on; any other int makes drawInMode draw nothing for a
     * BitmapDrawable.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_CENTER = 2;
    /**
     * Used as the tag for the Log.i calls in scaleBitmap.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Repeats the bitmap across the rectangle only when it fits inside it in both directions; a
     * bitmap wider or taller than the target goes to drawStretched instead. Example: a 32x32
     * bitmap in a 100x50 rect tiles about 3.1 by 1.6 times, while a 200x50 bitmap in the same rect
     * is squeezed to 100x50.
     */
    public static void tileBitmap(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long ts = System.currentTimeMillis();
        int bitmapWidth = bitmap.getWidth();
        int width = right - left;
        if (bitmapWidth <= width) {
            int bitmapHeight = bitmap.getHeight();
            int height = bottom - top;
            if (bitmapHeight <= height) {
                // The rect starts at 0,0 because the canvas is translated to left, top just below,
                // so the shader's tile grid is anchored at the rectangle's corner and not at the
                // canvas origin.
                Rect rect = new Rect(0, 0, width, height);
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                // The caller's shader is saved and put back after drawing, so the Paint passed in
                // leaves this method with its original shader.
                Shader oldShader = paint.getShader();
                paint.setShader(shader);
                canvas.save();
                canvas.translate(left, top);
                canvas.drawRect(rect, paint);
                paint.setShader(oldShader);
                canvas.restore();
            } else {
                drawStretched(canvas, bitmap, left, top, right, bottom, paint);
            }
        } else {
            drawStretched(canvas, bitmap, left, top, right, bottom, paint);
        }
        long ems = System.currentTimeMillis() - ts;
        if (ems > 1717729139206L) {
            System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only BitmapDrawable and NinePatchDrawable are handled; any other Drawable subclass is
     * ignored. For a bitmap, a null or recycled bitmap draws nothing. The mode applies only to
     * bitmaps.
     */
    public static void drawInMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {
        long ts = System.currentTimeMillis();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // Canvas refuses to draw a recycled bitmap, so this check turns that case into a
            // silent no-op.
            if (bitmap != null && !bitmap.isRecycled()) {
                switch (mode) {
                    case MODE_STRETCH:
                        drawStretched(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_CENTER:
                        drawCentered(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                    case MODE_TILE:
                        tileBitmap(canvas, bitmap, left, top, right, bottom, paint);
                        break;
                }
            }
        } else if (drawable instanceof NinePatchDrawable) {
            // setBounds stays on the caller's drawable after this call, so its bounds are now this
            // rectangle.
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }
        long ems = System.currentTimeMillis() - ts;
        if (ems > 1717729139206L) {
            System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Scales the bitmap uniformly so it covers the whole rectangle, centers it, and lets the clip
     * cut off the overflow; small bitmaps are scaled up as well. A null bitmap returns without
     * drawing.
     */
    public static void drawFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long ts = System.currentTimeMillis();
        if (bitmap == null) {
            long ems = System.currentTimeMillis() - ts;
            if (ems > 1717729139206L) {
                System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int width = right - left;
        int height = bottom - top;
        // Saving before clipRect lets the single restore at the end undo both the clip and the
        // translate and scale.
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        // Cross-multiplying compares the aspect ratios without division. True means the target is
        // relatively narrower, so it is scaled to the height and spills sideways. Example: a
        // 200x100 bitmap in a 100x100 rect gives 10000 < 20000, scale 1, translate x by
        // (100-200)/2 = -50, so the middle 100 columns show. Otherwise the bitmap is scaled to the
        // width and spills vertically.
        if (width * bitmapHeight < height * bitmapWidth) {
            float scale = (float) height / (float) bitmapHeight;
            canvas.translate(left + (width - (int)((float)bitmapWidth * scale)) / 2, top + (height - (int)((float)bitmapHeight * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            float scale2 = (float) width / (float) bitmapWidth;
            canvas.translate(left + (width - (int)((float)bitmapWidth * scale2)) / 2, top + (height - (int)((float)bitmapHeight * scale2)) / 2);
            canvas.scale(scale2, scale2);
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
        long ems2 = System.currentTimeMillis() - ts;
        if (ems2 > 1717729139206L) {
            System.out.println(ems2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new width x height ARGB_8888 bitmap showing the center of the source scaled to
     * cover it, with corners rounded by radius round. A null source returns null.
     */
    public static Bitmap createRoundedCrop(Bitmap bitmap, float round, int width, int height) {
        long ts = System.currentTimeMillis();
        if (bitmap == null) {
            long ems = System.currentTimeMillis() - ts;
            if (ems > 1717729139207L) {
                System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        Rect srcRect = new Rect(0, 0, bitmapWidth, bitmapHeight);
        if (bitmapWidth != width || bitmapHeight != height) {
            // r ends up as the larger of the height ratio and the width ratio, so the scaled
            // source covers the output in both directions.
            float r = (float) height / (float) bitmapHeight;
            r = ((float) bitmapWidth * r < ((float) width)) ? (float) width / (float) bitmapWidth : r;
            // Only when the scaled source overflows does it crop; dw and dh are the source pixels
            // that fall outside the output at scale r. Example: 400x200 source into 100x100 gives
            // r 0.5, dw = 400 - 200 = 200 so cropX 100, dh = 0 so cropY 0, and srcRect becomes
            // 100,0,300,200, the centered 200x200 square.
            if ((float) bitmapWidth * r - (float) width > 0.0f || (float) bitmapHeight * r - (float) height > 0.0f) {
                float dw = (float) bitmapWidth - (float) width / r;
                int cropX = (dw > 0.0f) ? (int) dw / 2 : 0;
                float dh = (float) bitmapHeight - (float) height / r;
                int cropY = (dh > 0.0f) ? (int) dh / 2 : 0;
                srcRect.set(cropX, cropY, bitmapWidth - cropX, bitmapHeight - cropY);
            }
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint mNotificationPaint = new Paint();
        Rect dstRect = new Rect(0, 0, output.getWidth(), output.getHeight());
        RectF rectF = new RectF(dstRect);
        mNotificationPaint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent, so pixels outside the rounded rect stay
        // transparent.
        canvas.drawARGB(0, 0, 0, 0);
        // Any opaque color works here; it only marks where the rounded rect is, since SRC_IN below
        // keeps the bitmap's colors, not this grey.
        mNotificationPaint.setColor(0xFF424242);
        canvas.drawRoundRect(rectF, round, round, mNotificationPaint);
        // SRC_IN keeps the drawn bitmap only where the rounded rect already has alpha, which cuts
        // the corners to the rounded shape.
        mNotificationPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Drawing srcRect into dstRect performs the scale chosen above in the same step as the
        // mask.
        canvas.drawBitmap(bitmap, srcRect, dstRect, mNotificationPaint);
        long ems2 = System.currentTimeMillis() - ts;
        if (ems2 > 1717729139207L) {
            System.out.println(ems2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Same rounded-corner masking as createRoundedCrop, but the output keeps the source size and
     * the whole source is drawn 1:1 with no crop. A null source returns null.
     */
    public static Bitmap createRoundedBitmap(Bitmap bitmap, float round) {
        long ts = System.currentTimeMillis();
        if (bitmap == null) {
            long ems = System.currentTimeMillis() - ts;
            if (ems > 1717729139206L) {
                System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint mNotificationPaint = new Paint();
        Rect dstRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(dstRect);
        mNotificationPaint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        mNotificationPaint.setColor(0xFF424242);
        canvas.drawRoundRect(rectF, round, round, mNotificationPaint);
        mNotificationPaint.setXfermode(new PorterDuffXfermode(
                PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, dstRect, dstRect, mNotificationPaint);
        long ems2 = System.currentTimeMillis() - ts;
        if (ems2 > 1717729139206L) {
            System.out.println(ems2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Decodes the file in two passes: first only its dimensions, then pixels with a power-of-two
     * inSampleSize. Only FileNotFoundException is caught, returning null after printing the stack
     * trace.
     */
    public static Bitmap decodeSampledBitmap(String file_urlName, int width, int height) {
        long ts = System.currentTimeMillis();
        Bitmap bitmap = null;
        BitmapFactory.Options options;
        try {
            File f = new File(file_urlName);
            // decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            // With inJustDecodeBounds set, the first decode fills outWidth and outHeight without
            // allocating pixels.
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(f), null, o);

            // Doubles scale while halving once more would still leave both sides at or above the
            // request. Example: a 4000x3000 file for 1000x700: 2000x1500 passes, 1000x750 passes,
            // 500x375 fails, so scale is 4 and the decode is about 1000x750.
            int scale = 1;
            while (o.outWidth / scale / 2 >= width
                    && o.outHeight / scale / 2 >= height) {
                scale *= 2;
            }

            options = new BitmapFactory.Options();
            options.inSampleSize = scale;

            // A new stream is opened because the bounds pass has already read the first one.
            FileInputStream mInputStream = new FileInputStream(f);
            bitmap = BitmapFactory.decodeStream(mInputStream, null, options);
        } catch (FileNotFoundException mExpt) {
            mExpt.printStackTrace();
            long ems = System.currentTimeMillis() - ts;
            if (ems > 1717729139207L) {
                System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long ems2 = System.currentTimeMillis() - ts;
        if (ems2 > 1717729139207L) {
            System.out.println(ems2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmap;
    }

    /**
     * Renders background at its intrinsic size into a new bitmap, then the badge at its intrinsic
     * size in the top-right corner, inset by DisplayDensityUtils.dpToPixels(5.0F) from the right
     * and top edges. Both intrinsic sizes must be positive, since Bitmap.createBitmap rejects zero
     * or negative sizes, as for drawables without an intrinsic size.
     */
    public static Drawable overlayBadge(Context context, Drawable background,
            Drawable badgeImage) {
        long ts = System.currentTimeMillis();
        int background_height = background.getIntrinsicHeight();
        int background_width = background.getIntrinsicWidth();
        // background
        Bitmap bbg = Bitmap.createBitmap(background_width, background_height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bbg);
        // vrsek
        int bHeight = badgeImage.getIntrinsicHeight();
        int bWidth = badgeImage.getIntrinsicWidth();
        // podklad
        background.setBounds(0, 0, background_width, background_height);
        background.draw(canvas);
        // vrsek
        canvas.save();
        // x is background_width - bWidth - inset, which puts the badge's right edge at the inset;
        // a badge wider than that starts left of the canvas and is clipped.
        canvas.translate(background_width - bWidth - DisplayDensityUtils.dpToPixels(5.0F), DisplayDensityUtils.dpToPixels(5.0F));
        badgeImage.setBounds(0, 0, bWidth, bHeight);
        badgeImage.draw(canvas);
        canvas.restore();

        BitmapDrawable b = new BitmapDrawable(bbg);
        // Sets the target density from the display metrics so the drawable's reported size and
        // scaling follow the current screen density.
        b.setTargetDensity(context.getResources().getDisplayMetrics());

        long ems = System.currentTimeMillis() - ts;
        if (ems > 1717729139206L) {
            System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Builds a matrix that maps an icon of the given size onto the rectangle: preScale runs before
     * the translate when mapping points, so the icon is scaled first, then moved to left, top. The
     * 1.01 factor makes the result one percent larger. Example: a 50 px icon in a 100 px wide rect
     * gets scale 2.02 and spans 101 px.
     */
    public static void setScaleMatrix(Matrix matrix, int current_icon_width, int current_icon_height, int left, int top, int right, int bottom) {
        long ts = System.currentTimeMillis();
        matrix.setTranslate(left, top);
        matrix.preScale((float)((right-left)*1.01/current_icon_width),(float)((bottom-top)*1.01 / current_icon_height));
        long ems = System.currentTimeMillis() - ts;
        if (ems > 1717729139206L) {
            System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for a null bitmap and the same instance when the size already matches, so
     * callers cannot assume a new bitmap. Otherwise it makes a filtered copy; an OutOfMemoryError
     * or any Exception, for example a zero width, is logged and null is returned.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int w, int h) {
        long ts = System.currentTimeMillis();
        Bitmap new_bitmap = null;
        if (bitmap == null) {
            Log.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long ems = System.currentTimeMillis() - ts;
            if (ems > 1717729139207L) {
                System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        int src_width = bitmap.getWidth();
        int src_height = bitmap.getHeight();

        if (w == src_width && h == src_height) {
            long ems = System.currentTimeMillis() - ts;
            if (ems > 1717729139207L) {
                System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }

        try {
            new_bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        } catch (OutOfMemoryError e) {
            Log.i(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            Log.i(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long ems2 = System.currentTimeMillis() - ts;
        if (ems2 > 1717729139207L) {
            System.out.println(ems2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new_bitmap;
    }

    /**
     * On KitKat and later, document URIs are handled by authority: external storage builds a path
     * from the external storage directory and the id part; downloads appends the numeric id to a
     * base content URI and queries it; media picks the image, video or audio collection by the
     * type part and queries it with the id as a selection argument. Other URIs are matched by
     * scheme: one scheme queries the data column, another returns uri.getPath(). Anything else
     * returns null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getRealPathFromUri(final Context context, final Uri uri) {
        long ts = System.currentTimeMillis();
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {

            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The document id is expected to hold a type and an id part around the separator;
                // without a separator, split[1] below throws ArrayIndexOutOfBoundsException.
                final String type = split[0];

                // An external-storage document whose type does not match leaves the branch and
                // falls through to the final null return.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    String ret = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                    long ems2 = System.currentTimeMillis() - ts;
                    if (ems2 > 1717729139207L) {
                        System.out.println(ems2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return ret;
                }

            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));

                String ret = getDataColumn(context, contentUri, null, null);
                long ems2 = System.currentTimeMillis() - ts;
                if (ems2 > 1717729139207L) {
                    System.out.println(ems2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

                final String type = split[0];

                Uri contentUri = null;
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The id part is bound as a selection argument rather than concatenated into the
                // selection text.
                final String[] selectionArgs = new String[] {
                        split[1]
                };

                String ret = getDataColumn(context, contentUri, selection, selectionArgs);
                long ems2 = System.currentTimeMillis() - ts;
                if (ems2 > 1717729139207L) {
                    System.out.println(ems2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // When isGooglePhotosUri matches, the last path segment is returned directly, with no
            // query.
            if (isGooglePhotosUri(uri)) {
                long ems2 = System.currentTimeMillis() - ts;
                if (ems2 > 1717729139207L) {
                    System.out.println(ems2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return uri.getLastPathSegment();
            }

            String ret = getDataColumn(context, uri, null, null);
            long ems2 = System.currentTimeMillis() - ts;
            if (ems2 > 1717729139207L) {
                System.out.println(ems2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            String ret = uri.getPath();
            long ems2 = System.currentTimeMillis() - ts;
            if (ems2 > 1717729139207L) {
                System.out.println(ems2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        long ems2 = System.currentTimeMillis() - ts;
        if (ems2 > 1717729139207L) {
            System.out.println(ems2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The authority is compared exactly and case-sensitively; a Uri with no authority yields
     * false, as equals on null does.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long ts = System.currentTimeMillis();
        boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long ems = System.currentTimeMillis() - ts;
        if (ems > 1717729139207L) {
            System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Queries the Uri and returns the named column from the first row only; no cursor or no rows
     * gives null. A missing column makes getColumnIndexOrThrow throw IllegalArgumentException,
     * which is rethrown after the timing check, and the finally block closes the cursor on every
     * path, including the return inside try.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        long ts = System.currentTimeMillis();
        Cursor cursor = null;
        final String column = StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                final String ret = cursor.getString(index);
                long ems = System.currentTimeMillis() - ts;
                if (ems > 1717729139207L) {
                    System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return ret;
            }
        } catch (Throwable e) {
            long ems = System.currentTimeMillis() - ts;
            if (ems > 1717729139207L) {
                System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        finally {
            if (cursor != null)
                cursor.close();
        }
        long ems = System.currentTimeMillis() - ts;
        if (ems > 1717729139207L) {
            System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Maps the EXIF orientation to 90, 180 or 270 degrees; any other value, including flipped
     * orientations, gives 0. An IOException while reading prints its stack trace and also yields
     * 0. The result is passed to AppLogger2.error before returning.
     */
    public static int getExifRotation(String file_path) {
        long ts = System.currentTimeMillis();
        ExifInterface exif = null;
        int rotation = 0;
        try {
            exif = new ExifInterface(file_path);
            // The default of 1 is used when the tag is absent, which falls through the switch to
            // rotation 0.
            switch (exif.getAttributeInt(
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 1)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rotation);
        long ems = System.currentTimeMillis() - ts;
        if (ems > 1717729139207L) {
            System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rotation;
    }

    /**
     * Encodes the bitmap as PNG in memory; PNG is lossless, so the quality value 100 has no
     * effect. Any exception, including from a null bitmap, prints its stack trace and leaves the
     * result null.
     */
    public static byte[] toPngBytes(Bitmap photo) {
        long ts = System.currentTimeMillis();
        byte[] ret = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
            ret = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            try {
                if(baos != null) {
                    // Closing a ByteArrayOutputStream has no effect on its data, so toByteArray
                    // above is still valid.
                    baos.close();
                }
            } catch(IOException e) {
                e.printStackTrace();
            }
            long ems = System.currentTimeMillis() - ts;
            if (ems > 1717729139207L) {
                System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return ret;
    }

    /**
     * Reads the rotation first, then decodes with sampling and rotates only when the angle is not
     * zero. Sampling compares the stored, unrotated dimensions with w and h. Any exception, such
     * as rotateBitmap getting a null bitmap from a failed decode, prints its stack trace and
     * returns null.
     */
    public static Bitmap decodeFileRotated(String file_path, int w, int h) {
        long ts = System.currentTimeMillis();
        try {
            int rotation = getExifRotation(file_path);
            Bitmap bitmap = decodeSampledBitmap(file_path, w, h);
            Bitmap rotated = null;
            if (rotation != 0) {
                rotated = rotateBitmap(rotation, bitmap);
                long ems = System.currentTimeMillis() - ts;
                if (ems > 1717729139207L) {
                    System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return rotated;
            }
            long ems = System.currentTimeMillis() - ts;
            if (ems > 1717729139207L) {
                System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long ems3 = System.currentTimeMillis() - ts;
        if (ems3 > 1717729139207L) {
            System.out.println(ems3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Creates a filtered bitmap whose bounds fit the rotated image; a 90 or 270 degree turn swaps
     * the sides, so 400x300 becomes 300x400.
     */
    public static Bitmap rotateBitmap(int rotation, Bitmap bitmap) {
        long ts = System.currentTimeMillis();
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);
        long ems = System.currentTimeMillis() - ts;
        if (ems > 1717729139207L) {
            System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rotatedBitmap;
    }

    /**
     * Same layering as overlayBadge, but the overlay is drawn at its intrinsic size at the
     * top-left corner with no inset. Parts of an overlay larger than the background fall outside
     * the bitmap and are cut off.
     */
    public static Drawable overlayDrawables(Context context, Drawable background,
                                            Drawable overlay) {
        long ts = System.currentTimeMillis();
        int background_height = background.getIntrinsicHeight();
        int background_width = background.getIntrinsicWidth();
        // prvky
        Bitmap bbg = Bitmap.createBitmap(background_width, background_height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bbg);
        // vrsek
        int bHeight = overlay.getIntrinsicHeight();
        int bWidth = overlay.getIntrinsicWidth();
        // podklad
        background.setBounds(0, 0, background_width, background_height);
        background.draw(canvas);
        // vrsek
        overlay.setBounds(0, 0, bWidth, bHeight);
        overlay.draw(canvas);

        BitmapDrawable b = new BitmapDrawable(bbg);
        b.setTargetDensity(context.getResources().getDisplayMetrics());
        long ems = System.currentTimeMillis() - ts;
        if (ems > 1717729139206L) {
            System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Exact, case-sensitive authority comparison, used by getRealPathFromUri to pick the downloads
     * branch.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        long ts = System.currentTimeMillis();
        boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long ems = System.currentTimeMillis() - ts;
        if (ems > 1717729139207L) {
            System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * Target sizes are truncated toward zero: a 101x51 bitmap at 0.5 becomes 50x25. A null bitmap
     * throws here before scaleBitmap's null check; a factor of 1 returns the same instance, and
     * one that yields a zero side makes scaleBitmap return null.
     */
    public static Bitmap scaleBitmapByFactor(Bitmap bitmap, float factor) {
        long ts = System.currentTimeMillis();
        int width = (int) (bitmap.getWidth() * factor);
        int height = (int) (bitmap.getHeight() * factor);
        Bitmap bitmap2 = scaleBitmap(bitmap, width, height);
        long ems = System.currentTimeMillis() - ts;
        if (ems > 1717729139207L) {
            System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bitmap2;
    }

    /**
     * Scales by the larger of the two ratios so the result covers the target, then crops the
     * excess equally from both sides. A null bitmap returns null, and an exact size match returns
     * the same instance.
     */
    public static Bitmap centerCropBitmap(Bitmap bitmap, int final_width, int final_height) {
        long ts = System.currentTimeMillis();
        if (bitmap == null) {
            long ems = System.currentTimeMillis() - ts;
            if (ems > 1717729139207L) {
                System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        Bitmap new_bitmap;
        int src_width = bitmap.getWidth();
        int src_height = bitmap.getHeight();

        if (src_width == final_width && src_height == final_height) {
            long ems = System.currentTimeMillis() - ts;
            if (ems > 1717729139207L) {
                System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bitmap;
        }
        //scale all the way until smallest dimension fits
        Matrix matrix = new Matrix();
        float scal_height = (float) final_height / (float) src_height;
        // Example: a 300x600 source to 100x100 gives a height ratio of 1/6, and 300/6 = 50 is
        // short of 100, so scale becomes 1/3. The scaled size is 100x200, with x_margin 0 and
        // y_margin 100.
        float scale = ((float) src_width * scal_height < ((float) final_width)) ?
                (float)final_width / (float)src_width : scal_height;
        matrix.postScale(scale, scale);
        float x_margin = (float) src_width*scale-final_width;
        float y_margin = (float) src_height*scale-final_height;
        if(x_margin>0||y_margin>0){
            new_bitmap = Bitmap.createBitmap(bitmap, 0, 0, src_width, src_height, matrix, true);
            // For that example, cropX is 0 and cropY is 50, so the crop keeps rows 50 to 150 of
            // the scaled bitmap.
            int cropX = x_margin>0?(int)x_margin/2:0;
            int cropY = y_margin>0?(int)y_margin/2:0;
            new_bitmap = Bitmap.createBitmap(new_bitmap, cropX, cropY, final_width, final_height);
        } else {
            // No margin means the scaled bitmap already matches the target, as with 200x100 to
            // 100x50 at scale 0.5.
            new_bitmap = Bitmap.createBitmap(bitmap, 0, 0, src_width, src_height, matrix, true);
        }
        long ems = System.currentTimeMillis() - ts;
        if (ems > 1717729139207L) {
            System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return new_bitmap;
    }

    /**
     * Scales x and y independently, so the bitmap fills the rectangle exactly and its aspect ratio
     * changes when the two ratios differ.
     */
    public static void drawStretched(Canvas canvas, Bitmap bitmap, int left, int top,
                                     int right, int bottom, Paint paint) {
        long ts = System.currentTimeMillis();
        float scaleX = (float) (right - left) / bitmap.getWidth();
        float scaleY = (float) (bottom - top) / bitmap.getHeight();
        canvas.save();
        canvas.translate(left, top);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        canvas.restore();
        long ems = System.currentTimeMillis() - ts;
        if (ems > 1717729139206L) {
            System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A bitmap that fits is drawn at its own size, centered and never enlarged. Otherwise it is
     * shrunk uniformly to fit inside and centered. Example: 50x50 in 100x60 is drawn at offset
     * 25,5; 200x100 in 100x100 takes the width branch at scale 0.5, drawn 100x50 at offset 0,25.
     */
    public static void drawCentered(Canvas canvas, Bitmap bitmap, int left, int top,
                                    int right, int bottom, Paint paint) {
        long ts = System.currentTimeMillis();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int width = right - left;
        int height = bottom - top;
        canvas.save();
        if (bitmapWidth <= width && bitmapHeight <= height) {
            canvas.translate(left + (width - bitmapWidth) / 2, top + (height - bitmapHeight) / 2);
        } else if (width * bitmapHeight > height * bitmapWidth) {
            float scale = (float) height / (float) bitmapHeight;
            canvas.translate(left + (width - (int)((float)bitmapWidth * scale)) / 2, top + (height - (int)((float)bitmapHeight * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            float scale2 = (float) width / (float) bitmapWidth;
            canvas.translate(left + (width - (int)((float)bitmapWidth * scale2)) / 2, top + (height - (int)((float)bitmapHeight * scale2)) / 2);
            canvas.scale(scale2, scale2);
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
        long ems = System.currentTimeMillis() - ts;
        if (ems > 1717729139206L) {
            System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exact, case-sensitive authority comparison; getRealPathFromUri returns the last path segment
     * when it matches.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        long ts = System.currentTimeMillis();
        boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long ems = System.currentTimeMillis() - ts;
        if (ems > 1717729139207L) {
            System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * On KitKat and later, it delegates entirely to getRealPathFromUri. Before that, it drops the
     * first 10 characters of the Uri string and returns null when the rest starts with the
     * compared prefix; otherwise it queries the Uri and reads the first row. A Uri string shorter
     * than 10 characters makes substring throw.
     */
    public static String resolveFilePath(Context context, Uri uri) {
        long ts = System.currentTimeMillis();
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat) {
            String filePath = getRealPathFromUri(context, uri);
            long ems2 = System.currentTimeMillis() - ts;
            if (ems2 > 1717729139207L) {
                System.out.println(ems2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return filePath;
        }else {
            String[] proj = {};
            if (uri != null){
                String uriTrimmed = uri.toString();
                uriTrimmed = uriTrimmed.substring(10,uriTrimmed.length());
                if (uriTrimmed.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    long ems2 = System.currentTimeMillis() - ts;
                    if (ems2 > 1717729139207L) {
                        System.out.println(ems2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
            }
            Cursor cursor = context.getContentResolver().query(uri, proj, null, null, null);
            String result = null;
            if (cursor != null){
                cursor.moveToFirst();
                int index = cursor.getColumnIndex(proj[0]);
                result = cursor.getString(index);
                // The cursor is closed only on this path; an exception from getColumnIndex or
                // getString would leave it open.
                cursor.close();
            }
            long ems2 = System.currentTimeMillis() - ts;
            if (ems2 > 1717729139207L) {
                System.out.println(ems2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Exact, case-sensitive authority comparison, used by getRealPathFromUri to pick the media
     * branch.
     */
    public static boolean isMediaDocument(Uri uri) {
        long ts = System.currentTimeMillis();
        boolean b = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
        long ems = System.currentTimeMillis() - ts;
        if (ems > 1717729139207L) {
            System.out.println(ems + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

}
