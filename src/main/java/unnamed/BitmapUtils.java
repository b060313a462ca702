/*
 * Static helpers for Android images: resolving a content or document Uri to a file path, decoding,
 * rotating and cropping bitmaps, drawing a bitmap into a rectangle by tiling, stretching,
 * centering or covering, and layering drawables. getImagePath first saves a re-encoded copy
 * through saveBitmapToPictures and falls back to getPath, which reads rows through getDataColumn.
 * decodeRotatedBitmap chains readExifRotation, decodeSampledBitmap and rotateBitmap.
 * drawDrawableWithScaleType sends the MODE_ constants to the drawing helpers, and each of those
 * saves and restores the canvas so its translate, scale or clip does not leak to the caller. Every
 * method is static and no state is shared between calls.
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {


  /**
   * Chooses a branch from the Uri's kind. On KitKat and newer, document Uris are sorted by
   * authority into external-storage, downloads or media documents. Other Uris are matched by
   * scheme against two decoded strings: one is resolved by a content query, the other by the Uri's
   * own path. The result is null when no branch returns, including a document Uri whose authority
   * passes none of the three checks.
   */
  public static @TargetApi(Build.VERSION_CODES.KITKAT) String getPath(final Context context, final Uri uri) {
    // DocumentProvider
    final boolean isKitKat = Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT;
    if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
      if (isExternalStorageDocument(uri)) {
        final String docId = DocumentsContract.getDocumentId(uri);
        // The document id is split on a decoded separator. split[0] is compared as the storage
        // type, and split[1] is read only when that type matches.
        final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String type = split[0];
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
          return Environment.getExternalStorageDirectory()+StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
        }
      } else if (isDownloadsDocument(uri)) {
        final String id = DocumentsContract.getDocumentId(uri);
        // Long.valueOf throws NumberFormatException unless the document id is a decimal number.
        // The parsed id is appended to a decoded base Uri, and the data column of that row is
        // returned.
        final Uri contentUri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
        return getDataColumn(context, contentUri, null, null);
      } else if (isMediaDocument(uri)) {
        final String docId = DocumentsContract.getDocumentId(uri);
        final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String type = split[0];
        // Stays null when the type matches none of the three decoded names that choose the image,
        // video or audio table.
        Uri contentUri = null;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
          contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
          contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
          contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        }
        final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The part of the id after the separator is the single argument for the decoded selection.
        final String[] selectionArgs = new String[]{ split[1] };
        return getDataColumn(context, contentUri, selection, selectionArgs);
      }
    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
      // For the authority tested by isGooglePhotosUri, the last path segment is returned as is,
      // with no query.
      if (isGooglePhotosUri(uri)) {
        return uri.getLastPathSegment();
      }
      return getDataColumn(context, uri, null, null);
    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
      return uri.getPath();
    }
    return null;
  }

  public static void drawTiledBitmap(Canvas canvas, Bitmap bitmap, int l, int t, int r, int b, Paint paint) {
    int bWidth = bitmap.getWidth();
    final int vWidth = r - l;
    // Tiling is used only when the bitmap fits inside the target in both width and height. For
    // example, a 32x32 bitmap repeats across a 100x50 rect, while a 200x32 bitmap falls through
    // and is stretched.
    if (bWidth <= vWidth) {
      final int bHeight = bitmap.getHeight();
      final int vHeight = b - t;
      if (bHeight <= vHeight) {
        // The rect starts at 0,0 because the canvas is moved to (l, t). The shader's tiles are
        // anchored at the canvas origin, so the first tile lines up with the rect's top-left
        // corner.
        final Rect rect = new Rect(0, 0, vWidth, vHeight);
        final BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        // The caller's shader is kept and put back, so the Paint leaves this method as it came in.
        final Shader previousShader = paint.getShader();
        paint.setShader(bitmapShader);
        canvas.save();
        canvas.translate(l, t);
        canvas.drawRect(rect, paint);
        paint.setShader(previousShader);
        canvas.restore();
        return;
      }
    }
    drawStretchedBitmap(canvas, bitmap, l, t, r, b, paint);
  }

  /**
   * Scale-type codes read by drawDrawableWithScaleType. Any other value makes that method draw
   * nothing for a bitmap.
   */
  public static final int MODE_TILE = 0;
  public static final int MODE_STRETCH = 1;
  public static final int MODE_CENTER = 2;

  public static void drawStretchedBitmap(Canvas canvas, Bitmap bitmap, int l, int t, int r, int b, Paint paint) {
    final int vWidth = r - l;
    final int bWidth = bitmap.getWidth();
    // Each axis is scaled on its own, so the aspect ratio is not kept. A 50x100 bitmap in a
    // 200x200 rect gets scaleX 4 and scaleY 2.
    final float scaleX = (float) vWidth / bWidth;
    final int vHeight = b - t;
    final int bHeight = bitmap.getHeight();
    final float scaleY = (float) vHeight / bHeight;
    canvas.save();
    canvas.translate(l, t);
    canvas.scale(scaleX, scaleY);
    canvas.drawBitmap(bitmap, 0, 0, paint);
    canvas.restore();
  }

  public static boolean isGooglePhotosUri(Uri uri) {
    return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
  }

  public static boolean isExternalStorageDocument(Uri uri) {
    return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
  }

  /**
   * Scales the source uniformly so it covers targetWidth by targetHeight, then cuts out the
   * centered target-size region. A null source, or one already at the target size, is returned
   * unchanged.
   */
  public static Bitmap centerCrop(Bitmap source, int targetWidth, int targetHeight){
    if (source == null) {
      return source;
    }

    int sourceWidth = source.getWidth();
    int sourceHeight = source.getHeight();

    if (sourceWidth == targetWidth && sourceHeight == targetHeight) {
      return source;
    }

    Matrix matrix = new Matrix();

    float dx = 0, dy = 0;

    float scale;

    // The first choice fits the height. If the width would then fall short, the width ratio is
    // used instead, so the larger of the two ratios wins. For a 400x200 source and a 100x100
    // target, scale1 is 0.5 and the width becomes 200, which is at least 100, so the scale stays
    // 0.5.
    float scale1 = (float) targetHeight / sourceHeight;

    if (sourceWidth * scale1 < targetWidth) {
      scale = (float) targetWidth / sourceWidth;
    } else {
      scale = scale1;
    }

    matrix.postScale(scale, scale);

    float scaleWidth = scale * sourceWidth;
    float scaleHeight = scale * sourceHeight;

    // The excess on each axis is what cropping removes. In the 400x200 example, the scaled size is
    // 200x100, which gives dx 100 and dy 0.
    if (scaleWidth-targetWidth > 0) {
      dx = scaleWidth - targetWidth;
    }

    if (scaleHeight-targetHeight > 0) {
      dy = scaleHeight - targetHeight;
    }

    if (dx > 0 || dy > 0) {

      int newX = 0;
      int newY = 0;

      source = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);

      if (dx > 0) {
        // The cast binds before the division, so dx is truncated and then halved. A dx of 100
        // gives newX 50, centering the cut.
        newX = (int) dx /2;//偏移
      }

      if (dy > 0) {
        newY = (int) dy /2;//偏移
      }

      source = Bitmap.createBitmap(source,newX,newY,targetWidth,targetHeight);

      return source;

    } else {

      // With the larger ratio, neither scaled side is smaller than the target. When neither has
      // any excess, the scaled bitmap already matches the target size.
      source = Bitmap.createBitmap(source, 0, 0, sourceWidth, sourceHeight, matrix, true);

    }

    return source;
  }

  /**
   * Get the value of a column of the first row for this Uri. This is useful for
   * MediaStore Uris, and other file-based ContentProviders.
   *
   * @param context       The context.
   * @param uri           The Uri to query.
   * @param selection     (Optional) Filter used in the query.
   * @param selectionArgs (Optional) Selection arguments used in the query.
   * @return The column value, or null if nothing was found.
   */
  public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
    Cursor cursor = null;
    // The decoded column name is used both for the projection and to look up the index.
    String column = StringDecoder.decode(new byte[]{}, new byte[]{});
    String[] projection = {
        column
    };

    try {
      cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
      // Only the first row is read. The finally block closes the cursor even when
      // getColumnIndexOrThrow throws IllegalArgumentException for a missing column.
      if (cursor != null && cursor.moveToFirst()) {
        int column_index = cursor.getColumnIndexOrThrow(column);
        return cursor.getString(column_index);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return null;
  }

  /**
   * 居中绘制
   */
  public static void drawCentered(Canvas canvas, Bitmap bitmap, int l, int t, int r, int b, Paint paint) {
    int bWidth = bitmap.getWidth();
    int bHeight = bitmap.getHeight();
    int vWidth = r - l;
    int vHeight = b - t;
    canvas.save();
    // A bitmap that fits is drawn at its natural size, offset to the middle with integer halves. A
    // larger bitmap is scaled down uniformly so all of it fits.
    if (bWidth <= vWidth && bHeight <= vHeight) {
      canvas.translate(l + (vWidth - bWidth) / 2, t + (vHeight - bHeight) / 2);
    } else {
      // Cross-multiplication compares the aspect ratios without dividing. For a 300x100 view and a
      // 200x200 bitmap, 60000 is greater than 20000, so the height limits the scale. The scale is
      // 0.5 and the 100x100 image is drawn at l+100, t+0.
      if (vWidth * bHeight > vHeight * bWidth) {
        float scale = (float) vHeight / bHeight;
        canvas.translate(l + (vWidth - (int) (bWidth * scale)) / 2, t + (vHeight - (int) (bHeight * scale)) / 2);
        canvas.scale(scale, scale);
      } else {
        float scale = (float) vWidth / bWidth;
        canvas.translate(l + (vWidth - (int) (bWidth * scale)) / 2, t + (vHeight - (int) (bHeight * scale)) / 2);
        canvas.scale(scale, scale);
      }
    }
    canvas.drawBitmap(bitmap, 0, 0, paint);
    canvas.restore();
  }

  /**
   * Scales the bitmap, keeping its aspect ratio, so that it covers the given
   * rectangle, centers it and clips it to the rectangle.
   */
  public static void drawCenterInside(Canvas canvas, Bitmap bitmap, int left, int top,
                                      int right, int bottom, Paint paint) {
    if (bitmap == null) {
      return;
    }
    int bWidth = bitmap.getWidth();
    int bHeight = bitmap.getHeight();
    int vWidth = right - left;
    int vHeight = bottom - top;
    canvas.save();
    // The clip cuts off the overflow, because the scale chosen below makes the bitmap cover the
    // rect rather than fit inside it.
    canvas.clipRect(left, top, right, bottom);
    // This is the reverse of the test in drawCentered. For a 100x200 view and a 200x200 bitmap,
    // 20000 is less than 40000, so the height scale of 1 is used. The bitmap is drawn 200 wide at
    // left-50 and clipped to 100.
    if (vWidth * bHeight < vHeight * bWidth) {
      float scale = (float) vHeight / bHeight;
      canvas.translate(left + (vWidth - (int) (bWidth * scale)) / 2, top + (vHeight - (int) (bHeight * scale)) / 2);
      canvas.scale(scale, scale);
    } else {
      float scale = (float) vWidth / bWidth;
      canvas.translate(left + (vWidth - (int) (bWidth * scale)) / 2, top + (vHeight - (int) (bHeight * scale)) / 2);
      canvas.scale(scale, scale);
    }
    canvas.drawBitmap(bitmap, 0, 0, paint);
    canvas.restore();
  }


  public static boolean isDownloadsDocument(Uri uri) {
    return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
  }

  /**
   * Turns the EXIF orientation into degrees: 90, 180 or 270. Every other orientation, including
   * mirrored ones and a missing tag, gives 0, as does an IOException while reading the file. The
   * result is logged at error level under a decoded tag.
   */
  public static int readExifRotation(String filePath) {
    int rotation = 0;
    try {
      ExifInterface exifInterface = new ExifInterface(filePath);

      int orientation = exifInterface.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);

      switch (orientation) {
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
    } catch (IOException e) {
      e.printStackTrace();
    }

    Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rotation);

    return rotation;
  }


  // 转换图片成圆角
  public static Bitmap toRoundedCorners(Bitmap bitmap,float round) {
    if(bitmap == null){
      return null;
    }
    final int bitMapWidth = bitmap.getWidth();
    final int bitMapHeight = bitmap.getHeight();


    //构建一个bitmap
    Bitmap output = Bitmap.createBitmap(bitMapWidth, bitMapHeight, Bitmap.Config.ARGB_8888);
    //new一个Canvas，在output上画
    Canvas canvas = new Canvas(output);

    Paint paint = new Paint();
    Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    RectF rectF = new RectF(rect);

    //优化锯齿
    paint.setAntiAlias(true);

    // Starts from a fully transparent canvas. The opaque rounded rect acts as the mask, and SRC_IN
    // then keeps bitmap pixels only where that mask has alpha, so the corners stay transparent.
    // Only the paint color's alpha matters here, and round is the corner radius in pixels on both
    // axes.
    canvas.drawARGB(0, 0, 0, 0);
    paint.setColor(0xff424242);
    canvas.drawRoundRect(rectF, round, round, paint);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    canvas.drawBitmap(bitmap, rect, rect, paint);
    return output;
  }

  public static Bitmap rotateBitmap(int orientationDegree, Bitmap bitmap) {

    Matrix matrix = new Matrix();

    // createBitmap applies the rotation with filtering on. For 90 or 270 degrees the width and
    // height of the result are swapped.
    matrix.postRotate(orientationDegree);

    int bitmapWidth = bitmap.getWidth();

    int bitmapHeight = bitmap.getHeight();

    return Bitmap.createBitmap(bitmap, 0, 0,
        bitmapWidth, bitmapHeight, matrix, true);

  }



  public static void setCropMatrix(Matrix matrixToSet, int bitmapWidth, int bitmapHeight, int point_dx, int point_dy, int lastX, int lastY) {
    // The translate is set first and the scale is pre-concatenated, so a point is scaled in bitmap
    // space and then shifted. This maps the bitmap onto the box from (point_dx, point_dy) to
    // (lastX, lastY), enlarged by 1.01. For a bitmap 100 wide with point_dx 10 and lastX 210, the
    // x scale is 200 * 1.01 / 100 = 2.02.
    matrixToSet.setTranslate(point_dx, point_dy);
    matrixToSet.preScale((float) ((lastX - point_dx) * 1.01 / bitmapWidth) , (float)((lastY - point_dy) * 1.01 / bitmapHeight));
  }

  public static String saveBitmapToPictures(Context context, String name, Bitmap bitmap) {
    File file;
    String mFilePath = null;
    FileOutputStream b = null;
    try {
      // Writes into the app-specific Pictures folder on external storage, which can be null when
      // that storage is unavailable. A file with the same name is overwritten.
      File tempFile = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
      if (tempFile != null) {
        if (tempFile.exists() || tempFile.mkdir()) {
          file = new File(tempFile, name);
          b = new FileOutputStream(file);
          // JPEG at quality 100. The path is recorded only after compress and flush have run, so
          // any exception leaves the result null.
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);//压缩bitmap到对应路径
          b.flush();
          mFilePath = file.getAbsolutePath();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // The stream is closed whether or not the write succeeded, and a failure while closing is
      // ignored.
      if (b != null) {
        try {
          b.close();
        } catch (IOException e) {
        }
      }
    }
    return mFilePath;
  }


  public static Drawable overlayBadge(Context context, Drawable main, Drawable inset) {
    final int mainHeight = main.getIntrinsicHeight();
    final int mainWidth = main.getIntrinsicWidth();
    // The composite is sized to main's intrinsic size. Bitmap.createBitmap throws
    // IllegalArgumentException for a drawable without one, which reports -1.
    final Bitmap bitmap = Bitmap.createBitmap(mainWidth, mainHeight, Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(bitmap);
    final int insetHeight = inset.getIntrinsicHeight();
    final int insetWidth = inset.getIntrinsicWidth();
    // draw the main image
    main.setBounds(0, 0, mainWidth, mainHeight);
    main.draw(canvas);
    // draw the inset
    canvas.save();
    // Places the inset at the top-right corner, with a margin of 5 dp from
    // DisplayDensityUtils.dpToPixels on the right and top. The save and restore keep this shift
    // away from anything drawn later.
    canvas.translate(mainWidth - insetWidth - DisplayDensityUtils.dpToPixels(5.0F), DisplayDensityUtils.dpToPixels(5.0F));
    inset.setBounds(0, 0, insetWidth, insetHeight);
    inset.draw(canvas);
    canvas.restore();
    BitmapDrawable drawable = new BitmapDrawable(bitmap);
    // Setting the target density makes the drawable report its size for the screen's density
    // rather than the default density.
    drawable.setTargetDensity(context.getResources().getDisplayMetrics());
    return drawable;
  }

  public static boolean isMediaDocument(Uri uri) {
    return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
  }

  public static Drawable overlayDrawables(Context context, Drawable main, Drawable inset) {
    final int mainHeight = main.getIntrinsicHeight();
    final int mainWidth = main.getIntrinsicWidth();
    final Bitmap bitmap = Bitmap.createBitmap(mainWidth, mainHeight, Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(bitmap);
    final int insetHeight = inset.getIntrinsicHeight();
    final int insetWidth = inset.getIntrinsicWidth();
    // draw the main image
    main.setBounds(0, 0, mainWidth, mainHeight);
    main.draw(canvas);
    // draw the inset
    inset.setBounds(0, 0, insetWidth, insetHeight);
    // Unlike overlayBadge, the inset is drawn at the top-left corner with no margin.
    inset.draw(canvas);
    BitmapDrawable drawable = new BitmapDrawable(bitmap);
    drawable.setTargetDensity(context.getResources().getDisplayMetrics());
    return drawable;
  }

  public static void drawDrawableWithScaleType(Canvas canvas, Drawable drawable, int scaleType, int left, int top, int right, int bottom, Paint paint) {
    // Only a BitmapDrawable with a live bitmap is drawn by scaleType. MODE_CENTER uses
    // drawCentered, not drawCenterInside.
    if (drawable instanceof BitmapDrawable) {
      final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
      if (bitmap != null && !bitmap.isRecycled()) {
        switch (scaleType) {
          case MODE_TILE:
            drawTiledBitmap(canvas, bitmap, left, top, right, bottom, paint);
            break;
          case MODE_CENTER:
            drawCentered(canvas, bitmap, left, top, right, bottom, paint);
            break;
          case MODE_STRETCH:
            drawStretchedBitmap(canvas, bitmap, left, top, right, bottom, paint);
            break;
          default:
            break;
        }
      }
    } else if (drawable instanceof NinePatchDrawable) {
      drawable.setBounds(left, top, right, bottom);
      drawable.draw(canvas);
    }
  }

  public static Bitmap decodeRotatedBitmap(String path, int reqWidth, int reqHeight){
    try {
      // The EXIF data is read from the file before decoding, so the rotation is applied to the
      // smaller sampled bitmap. Any exception, including one from rotating a null decode result,
      // ends in the catch and returns null.
      int orientationDegree = BitmapUtils.readExifRotation(path);

      Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path, reqWidth, reqHeight);

      if (orientationDegree != 0) {
        bitmap = BitmapUtils.rotateBitmap(orientationDegree, bitmap);
      }
      return bitmap;
    }catch (Exception e){
      e.printStackTrace();
    }
    return null;
  }


  public static Bitmap cropRoundedCorners(Bitmap source, float precent, int targetWidth, int targetHeight) {
    if (source == null) {
      return source;
    }

    int sourceWidth = source.getWidth();
    int sourceHeight = source.getHeight();

    final Rect srcRect = new Rect(0, 0, sourceWidth, sourceHeight);

    // Unlike centerCrop, the source is not rescaled. A centered source rect with the target's
    // aspect ratio is chosen, and drawBitmap scales it into the output. The scale1 ratio is picked
    // the same way as in centerCrop.
    if (sourceWidth != targetWidth || sourceHeight != targetHeight) {
      float dx = 0, dy = 0;

      float scale1 = (float) targetHeight / sourceHeight;

      if (sourceWidth * scale1 < targetWidth) {
        scale1 = (float) targetWidth / sourceWidth;
      }

      float scaleWidth = sourceWidth * scale1;
      float scaleHeight = sourceHeight * scale1;

      if (scaleWidth-targetWidth > 0) {
        dx = scaleWidth - targetWidth;
      }

      if (scaleHeight-targetHeight > 0) {
        dy = scaleHeight - targetHeight;
      }

      if (dx > 0 || dy > 0) {

        int newX = 0;
        int newY = 0;

        if (dx > 0) {
          // The cast covers the whole bracket, and the result is then halved. For a 400x200 source
          // and a 100x100 target, scale1 is 0.5 and newX is (400 - 200) / 2 = 100, which gives
          // srcRect (100, 0, 300, 200), a centered 200x200 square.
          newX = (int) (sourceWidth- targetWidth/scale1) /2;//偏移
        }

        if (dy > 0) {
          newY = (int) (sourceHeight-targetHeight/scale1) /2;//偏移
        }

        srcRect.set(newX, newY, sourceWidth-newX, sourceHeight-newY);

      }
    }

    // 将图片切割为圆角状
    // 得到画布
    Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(output);

    final Paint paint = new Paint();
    final Rect rect = new Rect(0, 0, output.getWidth(), output.getHeight());
    final RectF rectF = new RectF(rect);
    paint.setAntiAlias(true);
    canvas.drawARGB(0, 0, 0, 0);
    paint.setColor(0xff424242);
    // 画圆角
    canvas.drawRoundRect(rectF, precent, precent, paint);
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    // 画图片
    canvas.drawBitmap(source, srcRect, rect, paint);
    return output;
  }

  public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
    try {
      File file = new File(path);
      BitmapFactory.Options options = new BitmapFactory.Options();
      // The first pass only fills outWidth and outHeight, without allocating pixels.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeStream(new FileInputStream(file), null, options);

      int inSampleSize = 1;

      // Doubles the sample size while one more halving would still leave both sides at least as
      // large as requested. For a 4000x3000 image and a 1000x1000 request, 1 becomes 2, then 1500
      // is less than 3000/2/2... so it stops at 2 and decodes about 2000x1500.
      while (options.outWidth / inSampleSize/2 >= reqWidth && options.outHeight / inSampleSize/2 >= reqHeight) {
        inSampleSize *= 2;
      }

      BitmapFactory.Options newOpts = new BitmapFactory.Options();
      newOpts.inSampleSize = inSampleSize;//设置缩放比例

      Bitmap decodeStream = BitmapFactory.decodeStream(new FileInputStream(file),
          null, newOpts);
      return decodeStream;
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    }
    return null;
  }

  public static String getImagePath(Context context, Uri uri) {
    String imagePath = null;

    try {
      // First tries to decode the Uri and save a JPEG copy named by a decoded prefix plus the
      // current milliseconds. The copy's path is returned when that works, and any exception is
      // swallowed so the lookups below run instead.
      Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
      imagePath = BitmapUtils.saveBitmapToPictures(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis(), bitmap);
    } catch (Exception e) {
    }

    if (imagePath != null) {
      return imagePath;
    }

    boolean isKitKat = Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT;
    // 4.4及以上系统使用这个方法处理图片
    if (isKitKat) {

      imagePath = BitmapUtils.getPath(context, uri);
    } else {

      if (uri != null) {
        String text = uri.toString();

        // Drops the first ten characters of the Uri text and returns null when the rest starts
        // with a decoded prefix. Text shorter than ten characters makes substring throw
        // StringIndexOutOfBoundsException.
        if (text.substring(10, text.length()).startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
          return null;
        }

      }

      // 4.4以下系统使用这个方法处理图片
      Cursor cursor = context.getContentResolver().query(uri, new String[]{ MediaStore.Images.ImageColumns.DATA }, null, null, null);
      if (cursor != null) {
        // Reads the data column of the first row, then closes the cursor. A null cursor leaves
        // imagePath null.
        cursor.moveToFirst();
        // get path
        imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
        cursor.close();
      }
    }


    return imagePath;
  }
}
