package com.solvimex.lib_glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * # Description: 自定义Glide图片加载
 */
public class GlideImageLoader {

    /**
     * Private so callers get the shared object through getInstance(); only setNinePatchBackground
     * and makeCircleBitmap can be used without it.
     */
    private GlideImageLoader() {
    }

    private static GlideImageLoader instance;

    /**
     * Applies bitmap as a nine-patch background only when it carries a recognised chunk. A null
     * bitmap, or one without such a chunk, leaves the view's current background in place.
     */
    public static void setNinePatchBackground(Context context, View view, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        byte[] chunk = bitmap.getNinePatchChunk();
        if (NinePatch.isNinePatchChunk(chunk)) {
            Rect drawableRect = new Rect();
            // NinePatchChunk.parse runs only after isNinePatchChunk has accepted the bytes. The
            // parsed padding becomes the drawable's padding, so the view's content insets follow
            // the image.
            NinePatchDrawable ninePatchDrawable = new NinePatchDrawable(context.getResources(), bitmap, chunk, NinePatchChunk.parse(chunk).padding, null);
            view.setBackgroundDrawable(ninePatchDrawable);
        }
    }

    /**
     * Returns a new width×width ARGB_8888 bitmap with the source clipped to a circle, and leaves
     * the source unchanged. bitmap must be non-null. Only the width sets the size, so a taller
     * source loses the rows below width and a shorter one leaves transparent space at the bottom.
     */
    public static Bitmap makeCircleBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        Bitmap mTargetBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mTargetBitmap);
        // The circle is drawn with this paint's default mode first, and SRC_IN is set only after
        // that. SRC_IN keeps source pixels only where the destination already holds the circle, so
        // setting the mode before the circle would break the mask.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        //首先画一个圆形
        float radius = width / 2;
        // The radius is an integer division converted to float. Width 101 gives radius 50.0 and
        // centre (50, 50), so the last column and row fall outside the circle.
        canvas.drawCircle(radius, radius, radius, paint);
        //然后利用SRC_IN,就是只留下两个图片相交的部分
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        //把图片画上去
        canvas.drawBitmap(bitmap, 0f, 0f, paint);
        return mTargetBitmap;
    }

    /**
     * Creates the shared instance on first use. The second null check inside the lock stops two
     * threads that both saw null from each creating an instance.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (null == instance) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * 将 Bitmap 按照给定的宽高进行缩放
     *
     * @param originalBitmap 原始图片
     * @param targetWidth    目标宽度
     * @param targetHeight   目标高度
     * @return 缩放后的 Bitmap
     */
    private Bitmap scaleBitmap(Bitmap originalBitmap, int targetWidth, int targetHeight) {
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();
        // 计算缩放比例
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own, so the aspect ratio is not kept. For example, 200×100
        // scaled to 50×50 uses factors 0.25 and 0.5. The last argument of createBitmap turns on
        // filtering for smoother scaling.
        matrix.postScale((float) targetWidth / originalWidth, (float) targetHeight / originalHeight);
        return Bitmap.createBitmap(originalBitmap, 0, 0, originalWidth, originalHeight, matrix, true);
    }

    /**
     * 加载图片，支持自定义占位图和错误图。
     *
     * @param context 上下文
     * @param imageView 目标ImageView
     * @param placeholderBitmap 占位图片（Bitmap 类型）
     * @param imageUrl 图片地址
     * @param listener 图片加载监听
     */
    public void loadWithErrorBitmap(Context context, ImageView imageView, Bitmap placeholderBitmap, String imageUrl, RequestListener listener) {
        // The guards return without a word. A null context, or a destroyed Activity on API 17 and
        // up, means no request starts and listener is never called. isDestroyed() only exists from
        // API 17, which is why the version check comes first. Below API 17, and for any context
        // that is not an Activity, the load goes ahead.
        if (context == null) {return;} // 防空指针
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (((Activity) context).isDestroyed()) {
                return; // Activity 已销毁
            }
        }
        // A new BitmapDrawable wraps placeholderBitmap on every call. The bitmap must not be
        // recycled while the request may still show it.
        Drawable placeholderDrawable = new BitmapDrawable(placeholderBitmap);
        GlideHelper.with(context)
                .load(imageUrl)
                .placeholder(placeholderDrawable)
                .error(R.drawable.load_error_image)
                .listener(listener)
                .into(imageView);
    }

    /**
     * 加载图片到ImageView中。
     * @param context 上下文对象，例如Activity或Fragment的Context。
     * @param imageView 要加载图片的ImageView对象。
     * @param imageUrl 要加载的图片的URL地址。
     */
    public void loadImage(Context context, ImageView imageView, String imageUrl) {
        // Plain load with the same guards, and with no placeholder, error image or listener.
        if (context == null || imageView == null) {return;}
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (((Activity) context).isDestroyed()) {
                return;
            }
        }
        GlideHelper.with(context)
                .load(imageUrl)
                .into(imageView);
    }

    /**
     * 加载图片，支持自定义占位图。
     * @param context 上下文对象。
     * @param resId 占位图资源ID。
     * @param imageView 目标ImageView。
     * @param imageUrl 图片地址。
     */
    public void loadWithPlaceholder(Context context, int resId, ImageView imageView, String imageUrl) {
        // resId is used only for the loading placeholder. A failed load always shows
        // load_error_image.
        if (context == null) {return;} // 防空指针
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (((Activity) context).isDestroyed()) {
                return; // Activity 已销毁
            }
        }
        GlideHelper.with(context)
                .load(imageUrl)                      // 加载图片地址
                .placeholder(resId)                    // 设置加载中的占位图
                .error(R.drawable.load_error_image)       // 设置加载失败的错误图
                .diskCacheStrategy(DiskCacheStrategy.ALL)           // 缓存策略
                .into(imageView);                     // 目标 ImageView
    }

    /**
     * 加载图片，并支持图片加载监听。
     * @param context 上下文对象。
     * @param resId 占位图资源ID。
     * @param imageView 目标ImageView。
     * @param imageUrl 图片地址。
     * @param listener 图片加载监听。
     */
    public void loadWithPlaceholderAndOptions(Context context, int resId, ImageView imageView, String imageUrl,  RequestListener listener) {
        // Works like loadWithPlaceholder but adds a listener and sets no disk cache strategy.
        if (context == null) {
            return; // 防空指针
        }

        // 检查 Activity 是否已销毁
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (((Activity) context).isDestroyed()) {
                return; // Activity 已销毁
            }
        }

        // 加载图片并设置 ImageView
        GlideHelper.with(context)
                .load(imageUrl)                      // 加载图片地址
                .placeholder(resId)                    // 设置加载中的占位图
                .error(R.drawable.load_error_image)       // 设置加载失败的错误图
                .listener(listener)                // 加载监听
                .into(imageView);                 // 目标 ImageView
    }

    /**
     * 带加载监听的图片加载方法
     *
     * @param context   上下文对象
     * @param imageView 加载图片的目标 ImageView
     * @param imageUrl  网络图片地址
     * @param listener  图片加载监听
     */
    public void loadWithErrorOptions(Context context, ImageView imageView, String imageUrl, RequestListener listener) {
        // A failed load shows R.mipmap.error, not the load_error_image drawable that the
        // placeholder variants use.
        if (context == null || imageView == null) {
            return; // 防空指针
        }

        // 检查 Activity 是否已销毁
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (((Activity) context).isDestroyed()) {
                return; // Activity 已销毁
            }
        }

        // 使用 with(context)
        GlideHelper
                .with(context)
                .load(imageUrl) // 设置图片 URL
                .error(R.mipmap.error) // 设置错误占位图资源
                .listener(listener) // 设置加载监听
                .into(imageView); // 将图片加载到 ImageView
    }

    /**
     * 加载资源图片，缩放后通过回调返回 Bitmap
     *
     * @param context  上下文
     * @param resId    资源 ID
     * @param callback 回调
     */
    public void loadScaledBitmapByResource(final Context context, int resId, final BitmapCallback callback) {
         // There is no context guard here. context must be non-null and still usable when the
         // bitmap arrives, because the target reads its resources at that point. callback runs
         // only from onResourceReady, so a failed load never reaches it. The result is always a
         // qb_px_50 × qb_px_50 square, whatever the source's aspect ratio.
         GlideHelper.with(context).
                asBitmap().
                load(resId).
                into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                resource.setConfig(Bitmap.Config.ARGB_8888);
                // 使用 callback 返回缩放后的 Bitmap
                callback.onBitmapLoaded(scaleBitmap(resource, context.getResources().getDimensionPixelOffset(R.dimen.qb_px_50), context.getResources().getDimensionPixelOffset(R.dimen.qb_px_50)));
            }
        });
    }

    /**
     * 回调接口：用于获取 Bitmap 加载完成后的结果
     */
    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap resource);
    }

    /**
     * 加载指定地址的图片，缩放后通过回调返回 Bitmap
     */
    public void loadScaledBitmapByUrl(final Context context, String url, final BitmapCallback callback) {
        // Same flow as loadScaledBitmapByResource, with a URL as the model.
        GlideHelper.with(context).
                asBitmap().
                load(url).
                into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        resource.setConfig(Bitmap.Config.ARGB_8888);
                        // 使用 callback 返回缩放后的 Bitmap
                        callback.onBitmapLoaded(scaleBitmap(resource, context.getResources().getDimensionPixelOffset(R.dimen.qb_px_50), context.getResources().getDimensionPixelOffset(R.dimen.qb_px_50)));
                    }
                });
    }

    /**
     * 加载指定文件路径的图片，缩放后通过回调返回 Bitmap
     *
     * @param context
     * @param callback
     */
    public void loadScaledBitmapByFile(final Context context, String path, final BitmapCallback callback) {
        // Same flow, with a File built from path. path must be non-null, because new File(null)
        // throws NullPointerException.
        GlideHelper.with(context).
                asBitmap().
                load(new File(path)).
                into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        resource.setConfig(Bitmap.Config.ARGB_8888);
                        callback.onBitmapLoaded(scaleBitmap(resource, context.getResources().getDimensionPixelOffset(R.dimen.qb_px_50), context.getResources().getDimensionPixelOffset(R.dimen.qb_px_50)));
                    }
                });
    }

    /**
     * 根据网络 URL 加载图片并返回其宽度和高度
     *
     * @param context  上下文对象
     * @param imageUrl 图片的网络 URL
     * @param callback 回调接口，用于返回图片的宽度和高度
     */
    public void loadBitmapSize(Context context, String imageUrl, SizeReadyCallback callback) {
        if (context == null) return;
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        GlideHelper.with(context)
                .asBitmap()
                .load(imageUrl).
                into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // 加载完成后返回Bitmap的宽高
                // The bitmap belongs to Glide's caches, so it is not recycled here.
                callback.onSizeReady(resource.getWidth(), resource.getHeight());
            }
        });
    }


    /**
     * 圆形图片
     *
     * @see GlideHelper#with(Context)
     */
    public void loadCircleBitmap(Context context, String url, final BitmapCallback callback) {
        // There is no context guard here, and callback runs only on success. makeCircleBitmap
        // sizes the result from the bitmap's width, so a non-square source comes back as its top
        // width×width square clipped to a circle.
        GlideHelper.with(context).
                asBitmap().
                load(url).
                into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        callback.onBitmapLoaded(makeCircleBitmap(resource));
                    }
                });
    }

    /**
     * 圆形图片，适用资源 ID 的情况
     */
    public void loadCircleImage(Context context, ImageView view, int resId) {
        // The three loadCircle methods differ only in the model passed to load(). They share the
        // priority, the cache strategy and the transformation.
        if (context == null || view == null) {
            return;
        }

        // 检查 Activity 是否已销毁
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed()) {
            return;
        }


        GlideHelper
                .with(context)
                .load(resId) // 传入资源 ID
                .priority(Priority.NORMAL) // 优先级：普通
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 缓存策略
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(view);
    }


    /**
     * 圆形图片，适用 只有Drawable 的情况
     */
    public void loadCircleDrawable(Context context, ImageView view, Drawable drawable) {
        if (context == null || view == null) {
            return;
        }

        // 检查 Activity 是否已销毁
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed()) {
            return;
        }


        GlideHelper
                .with(context)
                .load(drawable) // 传入 Drawable
                .priority(Priority.NORMAL) // 优先级：普通
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 缓存策略
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(view);
    }


    /**
     * 圆形图片，适用 URL 的情况
     */
    public void loadCircleUrl(Context context, ImageView view, String url) {
        if (context == null || view == null) {
            return;
        }

        // 检查 Activity 是否已销毁
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && ((Activity) context).isDestroyed()) {
            return;
        }
        GlideHelper
                .with(context)
                .load(url) // 传入图片地址
                .priority(Priority.NORMAL) // 优先级：普通
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 缓存策略
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(view);
    }


    /**
     * 带圆角的图像加载
     *
     * @param context ImageView所在的上下文对象
     * @param view    要加载图像的ImageView视图
     * @param resId   图像的资源 ID
     * @param radius  期望的圆角半径
     * @see GlideHelper#with(Context);
     * @see RoundedCornersTransformation#RoundedCornersTransformation(float, RoundedCornersTransformation.CornerType)
     */
    public void loadRoundedCorners(Context context, ImageView view, int resId, int radius) {
        // All four corners are rounded, and radius goes straight to RoundedCornersTransformation.
        if (context == null || view == null) {return;}
        if (context instanceof Activity&&Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (((Activity) context).isDestroyed()) {
                return; // Activity 已销毁
            }
        }
        MultiTransformation transformation = new MultiTransformation<>(new RoundedCornersTransformation(radius, RoundedCornersTransformation.CornerType.ALL));
        GlideHelper.with(context)
                .load(resId)
                .error(R.mipmap.error)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(view);
    }

    /**
     * 完整圆角（上下左右）
     */
    public void loadRoundedCornersAll(Context context, ImageView view, String url, int radius) {
        // Shortcut for loadRoundedCornersByType with CornerType.ALL, so it also shows load_image
        // while loading and load_error_image on failure.
        loadRoundedCornersByType(context, view, url, radius, RoundedCornersTransformation.CornerType.ALL);
    }

    /**
     * 支持任意圆角类型
     */
    public void loadRoundedCornersByType(Context context, ImageView view, String url, int radius, RoundedCornersTransformation.CornerType type) {
        if (context == null || view == null) return;
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return;

        // Only type and radius come from the caller. The error image, the placeholder, the
        // priority and the cache strategy are the same for every call.
        MultiTransformation transformation = new MultiTransformation<>(
                new RoundedCornersTransformation(radius, type)
        );

        GlideHelper.with(context)
                .load(url)
                .error(R.drawable.load_error_image)// 可自定义错误图
                .placeholder(R.drawable.load_image)
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(view);
    }

    /**
     * 加载图片并添加圆角边框
     *
     * @param context
     * @param view    目标 ImageView
     * @param url     图片地址（网络/本地）
     * @param type    需要添加的圆角边框类型
     *
     * @see CornerBorderTransformation
     */
    public void loadWithBorder(Context context, ImageView view, String url, CornerBorderTransformation.BorderType type) {
        // The border goes through transform() rather than bitmapTransform(). Its two numeric
        // arguments are fixed, and only type comes from the caller.
        if (context == null || view == null) {return;}
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (((Activity) context).isDestroyed()) {
                return; // Activity 已销毁
            }
        }
        GlideHelper.with(context)
                .load(url)
                .error(R.drawable.load_error_image) // 添加错误图
                .priority(Priority.NORMAL)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new CornerBorderTransformation(20, 0, type)) // 加载时添加圆角边框
                .into(view);
    }

    /**
     * 加载带圆角效果的图像到指定的 ImageView 中，并支持加载监听。
     *
     * @param context   上下文对象
     * @param view      显示图片的目标 ImageView
     * @param path      图片路径（可以是网络 URL 或本地文件路径）
     * @param radius    圆角半径，单位为像素
     * @param type      圆角类型
     * @param listener  图片加载监听
     */
    public void loadRoundedCornersWithOptions(Context context, ImageView view, String path, int radius, RoundedCornersTransformation.CornerType type, RequestListener listener) {
        // 检查参数是否为空，防止出现 NullPointerException
        if (context == null || view == null) return;

        // 若是 Activity 并已销毁，则不执行加载
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return;

        // 创建 Glide 的变换器，传入圆角半径与圆角类型
        MultiTransformation transformation = new MultiTransformation<>(
                new RoundedCornersTransformation(radius, type)
        );

        // 使用 Glide 加载图像
        GlideHelper.with(context)
                .load(path) // 设置图片路径
                .error(R.drawable.load_error_image) // 设置加载失败时的错误图
                .placeholder(R.drawable.load_image) // 设置加载中的占位图
                .priority(Priority.NORMAL) // 设置图片加载优先级
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 设置缓存策略
                .apply(RequestOptions.bitmapTransform(transformation)) // 应用圆角变换器
                .listener(listener) // 设置加载监听
                .into(view); // 将图片加载到指定的 ImageView 中
    }


    /**
     * 使用 Glide 加载 .9 图并设置为背景
     *
     * @param view 要设置背景的 View
     * @param path .9 图路径（可以是网络 URL 或本地路径）
     */
    public void loadNinePatchFromUrl(final Context context, final View view, String path) {
        // Fetches path as a file, decodes it and applies it as a nine-patch background. If
        // decoding gives null, or the bitmap has no chunk, setNinePatchBackground returns and the
        // background stays as it was.
        if (context == null || view == null) {return;}
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (((Activity) context).isDestroyed()) {return;}
        }
        GlideHelper
                .with(context)
                .asFile()
                .load(path) // 可以是 URL、文件路径
                .into(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(@NonNull File file, @Nullable Transition<? super File> transition) {
                        try {
                            // I/O errors are only printed. The background is left unchanged and
                            // the caller is not told.
                            FileInputStream fis = new FileInputStream(file);
                            Bitmap bitmap = BitmapFactory.decodeStream(fis);
                            setNinePatchBackground(context, view, bitmap);
                            fis.close();
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * The blur radius is fixed at 25.0F. source may be any model that load(Object) accepts.
     */
    public void loadBlurred(Context context, ImageView view, Object source) {
        if (context == null || view == null) {
            return;
        }
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (((Activity) context).isDestroyed()) {
                return; // Activity 已销毁
            }
        }
        GlideHelper.with(context)
                .load(source) // 可以是 drawable id、url、file path 等
                .apply(new RequestOptions().transforms(new BlurTransformation(context, 25.0F)))
                .into(view);
    }


    /**
     * 加载图片资源为模糊背景
     *
     * @param context 上下文
     * @param view ImageView
     * @param resId 图片资源ID
     * @param blurRadius 模糊半径
     */
    public void loadBlurredResource(Context context, ImageView view, int resId, float blurRadius) {
        // musicdefaultbg is shown while loading, on failure, and for a null model.
        if (context == null || view == null) {return;}
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {if (((Activity) context).isDestroyed()) {return;}}
        GlideHelper.with(context)
                .load(resId)
                .apply(RequestOptions.bitmapTransform(new FastBlurTransformation(context, blurRadius)))
                .placeholder(R.drawable.musicdefaultbg)
                .error(R.drawable.musicdefaultbg)
                .fallback(R.drawable.musicdefaultbg)
                .into(view);
    }

    /**
     * 加载图片资源为模糊背景
     *
     * @param context 上下文
     * @param view ImageView
     * @param source 图片对象
     * @param blurRadius 模糊半径
     */
    public void loadBlurredObject(Context context, ImageView view, Object source, float blurRadius) {
        // Same as loadBlurredResource for any model, but with no placeholder, error or fallback
        // image.
        if (context == null || view == null) {
            return;
        }
        // 检查 Activity 是否已销毁
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {if (((Activity) context).isDestroyed()) {return;}}
        // 使用 RequestOptions 进行模糊处理
        MultiTransformation transformation = new MultiTransformation<>(
                new FastBlurTransformation(context, blurRadius)
        );
        GlideHelper.with(context)
                .load(source)
                .apply(RequestOptions.bitmapTransform(transformation))
                .into(view);
    }

    /**
     * 加载图片显示模糊效果并且带有圆角
     *
     * @param context 上下文
     * @param imageView 显示图片的 ImageView
     * @param imageUrl 图片的网络地址
     * @param blurRadius 模糊的程度，数值越大越模糊
     * @param cornerRadius 圆角的程度
     */
    public void loadBlurredRounded(Context context, ImageView imageView, String imageUrl, float blurRadius, float cornerRadius) {
        // 参数判空
        if (context == null || imageView == null) {
            // MultiTransformation applies its transformations in the order given. The blur runs
            // first and the rounded corners are cut from the blurred result.
            return;
        }
        // 检查 Activity 是否已销毁
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 检查 Activity 是否已经销毁
            if (((Activity) context).isDestroyed()) {
                return; // Activity 已销毁
            }
        }
        // 创建组合变换
        MultiTransformation transformation = new MultiTransformation<>(
                new FastBlurTransformation(context, blurRadius),  // 模糊效果
                new RoundedCornersTransformation(cornerRadius, RoundedCornersTransformation.CornerType.ALL) // 圆角效果
        );

        // 使用 GlideHelper 加载图片并应用组合变换效果
        GlideHelper.with(context)
                .load(imageUrl)  // 设置图片地址
                .apply(RequestOptions.bitmapTransform(transformation))  // 应用模糊+圆角变换
                .placeholder(R.drawable.musicdefaultbg)  // 设置加载中的默认图
                .error(R.drawable.musicdefaultbg)  // 设置加载失败的默认图
                .fallback(R.drawable.musicdefaultbg)  // 设置图片地址为空时的默认图
                .into(imageView);  // 展示到 ImageView
    }

    /**
     * 加载资源图片，失败时显示错误图
     *
     * @param context   上下文对象
     * @param imageView 目标 ImageView
     * @param resId     资源drawable Id
     */
    public void loadErrorResource(Context context, ImageView imageView, int resId) {
        // A resource id that fails to load shows R.mipmap.error.
        if (context == null || imageView == null) {return;}
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {if (((Activity) context).isDestroyed()) {return;}}
        GlideHelper.with(context)
                .load(resId)
                .error(R.mipmap.error)
                .into(imageView);    }


    /**
     * 加载图片并设置加载失败时的错误图
     *
     * @param context   上下文对象
     * @param imageView 目标 ImageView
     * @param imageUrl  加载的图片地址
     */
    public void loadImageWithError(Context context, ImageView imageView, String imageUrl) {
        // 判空，避免在空上下文或空 imageView 的情况下进行加载
        if (context == null || imageView == null) {
            // Same as loadWithErrorOptions, without a listener.
            return;
        }

        // 检查 Activity 是否已销毁
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 检查 Activity 是否已经销毁
            if (((Activity) context).isDestroyed()) {
                return; // Activity 已销毁
            }
        }

        // 使用 GlideHelper 加载图片
        GlideHelper
                .with(context) // 初始化 Glide 请求
                .load(imageUrl) // 设置要加载的图片 URL
                .error(R.mipmap.error) // 设置加载失败时的错误图
                .into(imageView); // 将图片加载到指定的 ImageView 中
    }

    /**
     * 加载图片到 ImageView 背景
     *
     * @param context   上下文
     * @param imageView 目标 ImageView
     * @param imageUrl  图片 url
     */
    public void loadIntoBackground(Context context, ImageView imageView, String imageUrl) {
        // 判空，避免在空上下文或空 imageView 的情况下进行加载
        if (context == null || imageView == null) {
            return;
        }

        // 检查 Activity 是否已销毁
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 检查 Activity 是否已经销毁
            if (((Activity) context).isDestroyed()) {
                return; // Activity 已销毁
            }
        }
        // 创建自定义 SimpleTarget 用来设置背景
        SimpleTarget<Drawable> backgroundTarget = new SimpleTarget<Drawable>() {
            // The drawable becomes the background, and the ImageView's src is left alone. Any src
            // image already set draws on top of it.
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // 设置加载完成的背景
                imageView.setBackground(resource);
            }

            // A failed load shows the error image as the background.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                imageView.setBackground(errorDrawable);
            }
        };
        // 使用 GlideHelper 加载图片
        GlideHelper
                .with(context) // 初始化 Glide 请求
                .load(imageUrl) // 设置要加载的图片 URL
                .error(R.mipmap.error) // 设置加载失败时的错误图
                .into(backgroundTarget);

    }


}
