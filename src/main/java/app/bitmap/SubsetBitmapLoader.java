/*
 * Decodes an image source into a bitmap cut to an optional subset rectangle, scaled down toward
 * the target size according to the ImageView scale type, turned upright from the EXIF orientation
 * when the source is a file, and returned mutable. decodeBitmap reads only the image bounds first,
 * chooses an inSampleSize from the subset-to-target ratio and the cache's per-bitmap byte limit,
 * then decodes again. A Matrix combining rotation and downscaling is passed to Bitmap.createBitmap
 * to crop the sampled bitmap. The static Rect helpers change their argument in place. buildKey
 * adds the subset to the base key, and equals also compares scale type, config and subset.
 */
package app.bitmap;

import app.format.DateFormatter;
import app.format.UiHelper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;

import cache.BitmapCache;
import android.widget.ImageView.ScaleType;

import androidx.exifinterface.media.ExifInterface;

import com.elrifen.ezreceipts.comm.FileImageSource;
import com.elrifen.ezreceipts.comm.ImageSource;
import com.elrifen.ezreceipts.util.file.InvalidFileTypeException;
import com.elrifen.ezreceipts.util.file.RegularBitmapSpec$ParseException;

import app.util.io.FileUtil;
import logging.LoggerFactory;
import logging.Logger;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Load bitmap in given subset and scaled to the target size, with scaleType
 * used to calculate how to scale the bitmap.
 *
 */
public class SubsetBitmapLoader extends BitmapLoader
{
    protected static Logger LOG;

    static {
        try {
            LOG = LoggerFactory.getInstance().getLogger(SubsetBitmapLoader.class);
        } catch (RegularBitmapSpec$ParseException e) {

        }
    }

    /**
     * Region of the full-size image to keep; null means the whole image.
     */
    private Rect subset;
    private ScaleType scaleType;
    /**
     * Preferred decode config; when null, the BitmapFactory.Options default is kept.
     */
    private Bitmap.Config config;

    /**
     * targetSize is read back as values[0] for width and values[1] for height in decodeBitmap.
     */
    public SubsetBitmapLoader(ImageSource source, int[] targetSize, Rect subset, ScaleType scaleType, Bitmap.Config config) {
        super(source, targetSize);
        this.subset = subset;
        this.scaleType = scaleType;
        this.config = config;
    }

    /**
     * @see android.graphics.BitmapFactory#decodeStream(java.io.InputStream, android.graphics.Rect, android.graphics.BitmapFactory.Options)
     * Compare the size of the bitmap to max bitmap allowed by system and adjust inSampleSize accordingly.
     * Bitmap's size should never exceed system's limit on Bitmap size; otherwise, it won't loaded.
     */
    private static void computeSampleSize(BitmapFactory.Options opts) {
        // 1 pixel = 2 bytes (RGB_565) or 4 bytes (ARGB_8888)
        int bytesPerPixel = (opts.inPreferredConfig == Bitmap.Config.RGB_565) ? 2 : 4;
        // Raises inSampleSize so that the decoded pixel count times bytesPerPixel fits the limit.
        // The square root is taken because sampling divides both sides. Example: 4000x3000
        // ARGB_8888 is 48,000,000 bytes; against a 12,000,000 byte limit the ratio is 4, sqrt
        // gives 2, so the sample size becomes at least 2. A larger value that was already set is
        // kept.
        int maxSizePerBitmap = BitmapCache.getMaxBitmapSize();
        double ratio = ((double)(opts.outWidth * opts.outHeight * bytesPerPixel)) / (double)maxSizePerBitmap;

        opts.inSampleSize = Math.max((int) Math.ceil(Math.sqrt(ratio)), opts.inSampleSize);
    }

    private static void centerRect(Rect toCenter, Rect destRect) {
        try {
            int destX = destRect.centerX();
            int destY = destRect.centerY();

            // Moves toCenter without resizing it, so its centre matches destRect's centre.
            toCenter.offset(destX - toCenter.centerX(), destY - toCenter.centerY());
        } catch (RegularBitmapSpec$ParseException e) {

        }

    }

    private static Rotation readOrientation(String path)
    {
        // Only a file path can be read for EXIF data, so a null path means no rotation.
        if(path == null)
            return Rotation.DEG_0;
        else {
            try {
                ExifInterface exif = new ExifInterface(path);
                // A missing tag yields 0, and that value is passed to Rotation.fromExifOrientation
                // unchanged.
                int orientation = exif.getAttributeInt("Orientation", 0);
                return Rotation.fromExifOrientation(orientation);
            } catch (IOException e) {
                LOG.error(e, true);
                // Unreadable EXIF data is logged and treated as upright, so decoding still goes
                // ahead.
                return Rotation.DEG_0;
            }
        }
    }

    private static void ensureNonEmpty(Rect r) {
        // Bitmap.createBitmap rejects a width or height below 1. Empty or inverted rectangles are
        // widened to one pixel from their left or top edge.
        if(r.width() < 1) {
            r.right = r.left + 1;
        }

        if(r.height() < 1) {
            r.bottom = r.top + 1;
        }

    }

    private static void scaleRect(Rect rect, float scale) {
        // Each edge is multiplied and truncated toward zero. Example: (0,0,100,200) scaled by 3
        // becomes (0,0,300,600).
        rect.left = (int)((float)rect.left * scale);
        rect.top = (int)((float)rect.top * scale);
        rect.right = (int)((float)rect.right * scale);
        rect.bottom = (int)((float)rect.bottom * scale);
    }

    @Override
    protected Bitmap decodeBitmap() throws InvalidFileTypeException, FileNotFoundException {
        LOG.debug((new StringBuilder()).append(
        		"Creating bitmap from ").append(source.getIdentity()).append(", targetDimension ").append(this.values[0])
        		.append("x").append(this.values[1]).toString());
        android.graphics.BitmapFactory.Options opts = new android.graphics.BitmapFactory.Options();
        opts.inMutable = true;
        // The first pass only fills outWidth and outHeight and allocates no pixels.
        opts.inJustDecodeBounds = true;
        
        if(config != null) {
            opts.inPreferredConfig = config;
        }

        InputStream in = null;
        try {
            in = source.getInputStream();
            BitmapFactory.decodeStream(in, null, opts);
            LOG.debug((new StringBuilder()).append("opts.outWidth ").append(opts.outWidth).append(", opts.outHeight ").append(opts.outHeight).toString());
        } finally {
            // The stream is consumed by the bounds pass, so a fresh one is opened for the real
            // decode further down.
            FileUtil.closeQuietly(in);
        }

        Bitmap desBitmap = null;
        // When the bounds can't be read, decoding is skipped and null is returned.
        if(opts.outHeight > 0 && opts.outWidth > 0) {
            Logger LOG_debug = LOG;
            int imgSize[] = new int[2];
            imgSize[0] = opts.outWidth;
            // The full-size dimensions are saved here, because the second decode overwrites
            // opts.outWidth and outHeight with the sampled size.
            imgSize[1] = opts.outHeight;
            Rect subsetToUse = null;
            if(this.subset == null) {
                subsetToUse = new Rect(0, 0, opts.outWidth, opts.outHeight);
            }else {
                // Copied so that the helpers never alter the loader's own subset.
                subsetToUse = new Rect(this.subset);
            }
            LOG_debug.debug((new StringBuilder()).append("subset ").append(subsetToUse).toString());

            Rotation orientation = Rotation.DEG_0;
            // EXIF orientation is read only for file-backed sources, since readOrientation needs a
            // path.
            if(this.source instanceof FileImageSource) {
                orientation = readOrientation(((FileImageSource)this.source).getAbsoluteFilePath());
            }

            boolean rotated;
            // 顺时针旋转90或270度，即横竖颠倒
            if(orientation == Rotation.DEG_90 || orientation == Rotation.DEG_270) {
                rotated = true;
            } else {
                rotated = false;
            }

            // These are ratios in full-size pixels between subset and target. When the image is
            // rotated, the subset's width is laid against the target height. Example: an unrotated
            // 4000x3000 subset and a 1000x750 target give 3000/750 = 4 and 4000/1000 = 4, so the
            // sample size is 4.
            float scaleX = (float)(rotated?subsetToUse.width():subsetToUse.height()) / (float)this.values[1];
            float scaleY = (float)(rotated?subsetToUse.height():subsetToUse.width()) / (float)this.values[0];
            opts.inJustDecodeBounds = false;
            switch(this.scaleType) {
                case CENTER_CROP:
                case FIT_XY:
                    // 挑选尺寸较小值
                    opts.inSampleSize = Math.min((int)scaleX, (int)scaleY);
                    break;
                case CENTER_INSIDE:
                    // 挑选尺寸较大值
                    opts.inSampleSize = Math.max((int)scaleX, (int)scaleY);
                    break;
                default:
                    break;
            }

            // The memory limit can only raise the sample size chosen above, never lower it.
            computeSampleSize(opts);

            try {
                in = source.getInputStream();
                Bitmap firstBitmap = BitmapFactory.decodeStream(in, null, opts);
                if(firstBitmap != null) {
                    LOG.debug((new StringBuilder()).append("first bitmap ").append(firstBitmap.getWidth()).append("x").append(firstBitmap.getHeight()).toString());
                    // The subset is mapped from full-size coordinates onto the sampled bitmap's
                    // dimensions.
                    Rect subsetScaled = UiHelper.scaleRect(imgSize[0], imgSize[1], subsetToUse, opts.outWidth, opts.outHeight);
                    LOG.debug((new StringBuilder()).append("scaled subset ").append(subsetScaled).toString());
                    // The ratios are recomputed against the sampled subset, so the Matrix only has
                    // to finish the scaling.
                    scaleX = (float)(rotated?subsetScaled.width():subsetScaled.height()) / (float)this.values[1];
                    scaleY = (float)(rotated?subsetScaled.height():subsetScaled.width()) / (float)this.values[0];
                    Matrix matrix = new Matrix();
                    if(orientation != Rotation.DEG_0) {
                        // Rotation is applied first, so each later postScale acts on the rotated
                        // axes.
                        matrix.preRotate((float)orientation.getDegrees());
                    }

                    Bitmap decodedBitmap = null;
                    switch(this.scaleType) {
                        case CENTER_CROP:
                            // Example: target 100x200 and an unrotated 400x600 sampled subset give
                            // scaleX 3 and scaleY 4, so scale is 3. A 300x600 cut is centred in
                            // the subset and then shrunk by 1/3 to 100x200.
                            float scale = Math.min(scaleX, scaleY);
                            LOG.debug((new StringBuilder()).append("scale ").append(scale).toString());
                            Rect cutRect = new Rect(0, 0, this.values[0], this.values[1]);
                            scaleRect(cutRect, scale);
                            centerRect(cutRect, subsetScaled);
                            ensureNonEmpty(cutRect);
                            LOG.debug((new StringBuilder()).append("cutRect ").append(cutRect).toString());
                            // Scales at or below 1 leave the crop unscaled, so the image is never
                            // enlarged.
                            if(scale > 1.0F) {
                                scale = 1.0F / scale;
                                matrix.postScale(scale, scale);
                            }

                            decodedBitmap = Bitmap.createBitmap(firstBitmap, cutRect.left, cutRect.top, cutRect.width(), cutRect.height(), matrix, true);
                            break;
                        case CENTER_INSIDE:
                            ensureNonEmpty(subsetScaled);
                            // Using the larger ratio keeps the whole subset inside the target. In
                            // the example above, 400x600 shrinks by 1/4 to 100x150.
                            float scale1 = Math.max(scaleX, scaleY);
                            LOG.debug((new StringBuilder()).append("scale ").append(scale1).toString());
                            if(scale1 > 1.0F) {
                                scale1 = 1.0F / scale1;
                                matrix.postScale(scale1, scale1);
                            }

                            decodedBitmap = Bitmap.createBitmap(firstBitmap, subsetScaled.left, subsetScaled.top, subsetScaled.width(), subsetScaled.height(), matrix, true);
                            break;
                        case FIT_XY:
                            LOG.debug((new StringBuilder()).append("scaleX ").append(scaleY).append(", scaleY ").append(scaleX).toString());
                            ensureNonEmpty(subsetScaled);
                            // Each axis is scaled separately and capped at 1. In the same example,
                            // x becomes 1/4 and y becomes 1/3, so 400x600 becomes 100x200.
                            float scaleFitX = Math.min(1.0F / scaleY, 1.0F);
                            float scaleFitY = Math.min(1.0F / scaleX, 1.0F);
                            matrix.postScale(scaleFitX, scaleFitY);
                            decodedBitmap = Bitmap.createBitmap(firstBitmap, subsetScaled.left, subsetScaled.top, subsetScaled.width(), subsetScaled.height(), matrix, true);
                            break;
                        default:
                            decodedBitmap = firstBitmap;
                            break;
                    }

                    // createBitmap can return its source unchanged, so the first bitmap is
                    // recycled only when a new one was made.
                    if(firstBitmap != decodedBitmap) {
                        firstBitmap.recycle();
                        firstBitmap = null;
                    }

                    desBitmap = decodedBitmap;
                }
            } finally {
                FileUtil.closeQuietly(in);
            }
        }

        if(desBitmap != null && !desBitmap.isMutable()) {
            LOG.debug("Creating mutable bitmap...");
            Bitmap.Config config = desBitmap.getConfig();
            // getConfig can return null for some pixel formats, so RGB_565 is used as the config
            // for the copy.
            if(config == null) {
                config = Bitmap.Config.RGB_565;
            }

            desBitmap = desBitmap.copy(config, true);
        }

        if(desBitmap != null) {
            LOG.debug((new StringBuilder()).append("Created bitmap from ").append(source.getIdentity()).append(", ").append(desBitmap.getWidth()).append(" x ").append(desBitmap.getHeight()).toString());
        } else {
            LOG.debug((new StringBuilder()).append("Can't create bitmap from ").append(source.getIdentity()).toString());
        }

        return desBitmap;
    }

    /*
     * Key of bitmap should consider bitmap subset.
     */
    @Override
    protected String buildKey() {
        try {
            // The subset is appended in Rect's flattened form, which keeps loads of different
            // regions of one source under separate keys.
            return super.buildKey() + (this.subset == null?"":"_" + this.subset.flattenToString());
        } catch (RegularBitmapSpec$ParseException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        // The cast runs only after super.equals has returned true, because && short-circuits.
        // Subsets are compared through DateFormatter.sameRect rather than by reference.
        return super.equals(o) && ((SubsetBitmapLoader) o).scaleType == this.scaleType && ((SubsetBitmapLoader) o).config == this.config && DateFormatter.sameRect(((SubsetBitmapLoader) o).subset, this.subset);
    }
}
