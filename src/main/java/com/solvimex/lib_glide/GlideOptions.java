/*
 * Request-option builder for Glide loads where every step of a chain keeps the GlideOptions type.
 * The static "...Of" factories each start from a new instance and apply one setting. The
 * parameterless transform and animation factories build a single instance on first use, mark it
 * with autoClone and return that same object on every later call. The instance overrides delegate
 * to RequestOptions and cast the result back, which holds because the base class returns either
 * this object or a clone of it, and a clone keeps its runtime class.
 */
package com.solvimex.lib_glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * All option state lives in fields inherited from RequestOptions; the only fields declared here
 * are the static cached instances, so a clone carries the full configuration.
 */
public final  class GlideOptions extends  com.bumptech.glide.request.RequestOptions implements Cloneable {

    /**
     * Each factory of this form makes a new instance, so a caller that keeps chaining on the
     * result changes only its own object. diskCacheStrategy selects whether Glide keeps source
     * data, decoded resources, both or neither on disk.
     */
    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions diskCacheStrategyOf(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy diskCacheStrategy) {
        return new com.solvimex.lib_glide.GlideOptions().diskCacheStrategy(diskCacheStrategy);
    }

    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions downsampleOf(@NonNull DownsampleStrategy downsampleStrategy) {
        return new com.solvimex.lib_glide.GlideOptions().downsample(downsampleStrategy);
    }

    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions decodeFormatOf(@NonNull com.bumptech.glide.load.DecodeFormat format) {
        // Sets the decode format, such as ARGB_8888 against RGB_565. It does not set the
        // compression used for disk writes, which formatOf sets.
        return new com.solvimex.lib_glide.GlideOptions().format(format);
    }

    /**
     * The value is a position in microseconds of the video frame to decode. The IntRange
     * annotation only lets lint flag negative values and does no check at run time.
     */
    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions frameOf(@IntRange(from=0) long value) {
        return new com.solvimex.lib_glide.GlideOptions().frame(value);
    }

    /**
     * Width and height are pixel sizes that replace the target's measured size. The
     * single-argument form below uses one value for both, so overrideOf(200) acts like
     * overrideOf(200, 200).
     */
    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions overrideOf(int width, int height) {
        return new com.solvimex.lib_glide.GlideOptions().override(width, height);
    }

    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions overrideOf(int size) {
        return new com.solvimex.lib_glide.GlideOptions().override(size);
    }

    /**
     * Fallback is shown when the model given to load is null. The resource-id overload and the
     * Drawable overload set the same slot, and whichever runs last wins.
     */
    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions fallbackOf(@DrawableRes int resourceId) {
        return new com.solvimex.lib_glide.GlideOptions().fallback(resourceId);
    }
    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions fallbackOf(@Nullable Drawable drawable) {
        return new com.solvimex.lib_glide.GlideOptions().fallback(drawable);
    }

    /**
     * Goes through transform, which marks the transformation as required. A load whose resource
     * type cannot take a Bitmap transformation then fails rather than skipping the transformation.
     */
    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions bitmapTransformOf(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return new com.solvimex.lib_glide.GlideOptions().transform(transformation);
    }

    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions priorityOf(@NonNull com.bumptech.glide.Priority priority) {
        return new com.solvimex.lib_glide.GlideOptions().priority(priority);
    }

    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions placeholderOf(@DrawableRes int resourceId) {
        return new com.solvimex.lib_glide.GlideOptions().placeholder(resourceId);
    }

    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions placeholderOf(@Nullable Drawable drawable) {
        return new com.solvimex.lib_glide.GlideOptions().placeholder(drawable);
    }

    /**
     * The key becomes part of the cache keys. Changing it, for example from a version value of 1
     * to 2, makes Glide treat the same model as new data and miss the earlier cached entries.
     */
    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions signatureOf(@NonNull com.bumptech.glide.load.Key signature) {
        return new com.solvimex.lib_glide.GlideOptions().signature(signature);
    }

    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new com.solvimex.lib_glide.GlideOptions().skipMemoryCache(skipMemoryCache);
    }

    /**
     * Scales the target size before loading, so with 0.5 a 400x300 target loads at 200x150. The
     * base class throws IllegalArgumentException for values outside 0 to 1.
     */
    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions sizeMultiplierOf(@FloatRange(from=0.0, to=1.0) float sizeMultiplier) {
        return new com.solvimex.lib_glide.GlideOptions().sizeMultiplier(sizeMultiplier);
    }

    /**
     * The class names the resource type the decoded result must have, which limits the decoders
     * that can serve the load.
     */
    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions decodeTypeOf(@NonNull Class<?> clazz) {
        return new com.solvimex.lib_glide.GlideOptions().decode(clazz);
    }

    /**
     * The value is in milliseconds and is stored as an option, which is read by fetchers that
     * support a timeout.
     */
    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions timeoutOf(@IntRange(from=0) int value) {
        return new com.solvimex.lib_glide.GlideOptions().timeout(value);
    }

    /**
     * The type parameter binds the value to the option's declared type at compile time, so passing
     * a String for an Integer option does not compile.
     */
    @NonNull
    @androidx.annotation.CheckResult
    public static <T> com.solvimex.lib_glide.GlideOptions optionOf(@NonNull com.bumptech.glide.load.Option<T> option, @NonNull T value) {
        return new com.solvimex.lib_glide.GlideOptions().set(option, value);
    }

    /**
     * Chooses the Bitmap compression that Glide uses when it writes transformed bitmaps to the
     * disk cache.
     */
    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions formatOf(@NonNull Bitmap.CompressFormat format) {
        return new com.solvimex.lib_glide.GlideOptions().encodeFormat(format);
    }

    /**
     * Built on the first call and returned as the same instance afterwards. Because autoClone is
     * set, any setter a caller chains onto it returns a changed copy, and the shared object stays
     * as it is for later callers.
     */
    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions centerCropTransform() {
        if (centerCropOptions == null) {
            centerCropOptions =  new com.solvimex.lib_glide.GlideOptions().centerCrop().autoClone();
        }
        return centerCropOptions;
    }

    /**
     * Null until centerCropTransform first runs, then reused for as long as the class stays
     * loaded.
     */
    private static com.solvimex.lib_glide.GlideOptions centerCropOptions;

    /**
     * Scales the image down only as far as it takes to fit both sides inside the target and leaves
     * smaller images at their own size. It is cached the same way as centerCropTransform.
     */
    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions centerInsideTransform() {
        if (centerInsideOptions == null) {
            centerInsideOptions =  new com.solvimex.lib_glide.GlideOptions().centerInside().autoClone();
        }
        return centerInsideOptions;
    }
    private static com.solvimex.lib_glide.GlideOptions centerInsideOptions;


    /**
     * Crops to a circle. The instance is shared and copy-on-write like the other cached factories.
     */
    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions circleCropTransform() {
        if (circleCropOptions == null) {
            circleCropOptions =  new com.solvimex.lib_glide.GlideOptions().circleCrop().autoClone();
        }
        return circleCropOptions;
    }
    private static com.solvimex.lib_glide.GlideOptions circleCropOptions;

    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions fitCenterTransform() {
        if (fitCenterOptions == null) {
            fitCenterOptions =  new com.solvimex.lib_glide.GlideOptions().fitCenter().autoClone();
        }
        return fitCenterOptions;
    }

    private static com.solvimex.lib_glide.GlideOptions fitCenterOptions;


    /**
     * dontAnimate turns off the transition from placeholder to loaded image. One shared autoClone
     * instance serves every call.
     */
    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions noAnimation() {
        if (noAnimationOptions == null) {
            noAnimationOptions = new com.solvimex.lib_glide.GlideOptions().dontAnimate().autoClone();
        }
        return noAnimationOptions;
    }

    private  static com.solvimex.lib_glide.GlideOptions noAnimationOptions;

    /**
     * dontTransform turns off transformations, including the one Glide would otherwise choose from
     * an ImageView's scale type.
     */
    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions noTransformation() {
        if (noTransformationOptions == null) {
            noTransformationOptions = new com.solvimex.lib_glide.GlideOptions().dontTransform().autoClone();
        }
        return noTransformationOptions;
    }

    private  static com.solvimex.lib_glide.GlideOptions noTransformationOptions;

    /**
     * Compression quality for encodeFormat, from 0 (lowest) to 100 (highest). Lossless formats
     * such as PNG ignore it.
     */
    @NonNull
    @androidx.annotation.CheckResult
    public static com.solvimex.lib_glide.GlideOptions qualityOf(@IntRange(from=0, to=100)  int quality) {
        return new com.solvimex.lib_glide.GlideOptions().encodeQuality(quality);
    }

    /**
     * Each override from here on delegates to RequestOptions and narrows the return type. On an
     * autoClone instance the base call returns a changed copy rather than this object, and the
     * cast still succeeds because that copy comes from clone.
     */
    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions diskCacheStrategy(@NonNull com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (com.solvimex.lib_glide.GlideOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (com.solvimex.lib_glide.GlideOptions) super.downsample(downsampleStrategy);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions format(@NonNull com.bumptech.glide.load.DecodeFormat format) {
        return (com.solvimex.lib_glide.GlideOptions) super.format(format);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions frame(@IntRange(from=0) long value) {
        return (com.solvimex.lib_glide.GlideOptions) super.frame(value);
    }

    /**
     * Stores the value under the option and replaces any earlier value for that same option.
     */
    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public <Y> com.solvimex.lib_glide.GlideOptions set(@NonNull com.bumptech.glide.load.Option<Y> option,
            @NonNull Y value) {
        return (com.solvimex.lib_glide.GlideOptions) super.set(option, value);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions override(int width, int height) {
        return (com.solvimex.lib_glide.GlideOptions) super.override(width, height);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions override(int size) {
        return (com.solvimex.lib_glide.GlideOptions) super.override(size);
    }

    /**
     * The error drawable is shown when the load fails. As with fallback, both overloads fill one
     * slot, and the last call decides which form is used.
     */
    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions error(@DrawableRes int resourceId) {
        return (com.solvimex.lib_glide.GlideOptions) super.error(resourceId);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions error(@Nullable Drawable drawable) {
        return (com.solvimex.lib_glide.GlideOptions) super.error(drawable);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions fallback(@DrawableRes int resourceId) {
        return (com.solvimex.lib_glide.GlideOptions) super.fallback(resourceId);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions fallback(@Nullable Drawable drawable) {
        return (com.solvimex.lib_glide.GlideOptions) super.fallback(drawable);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions priority(@NonNull com.bumptech.glide.Priority priority) {
        return (com.solvimex.lib_glide.GlideOptions) super.priority(priority);
    }

    /**
     * The placeholder is shown while the load is in progress. A later call to either overload
     * replaces an earlier one.
     */
    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions placeholder(@DrawableRes int resourceId) {
        return (com.solvimex.lib_glide.GlideOptions) super.placeholder(resourceId);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions placeholder(@Nullable Drawable drawable) {
        return (com.solvimex.lib_glide.GlideOptions) super.placeholder(drawable);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions signature(@NonNull com.bumptech.glide.load.Key key) {
        return (com.solvimex.lib_glide.GlideOptions) super.signature(key);
    }

    /**
     * Returns an independent copy whose lock and autoClone flags are cleared. A clone of a shared
     * cached instance such as centerCropTransform can therefore be changed in place.
     */
    @Override
    @androidx.annotation.CheckResult
    public com.solvimex.lib_glide.GlideOptions clone() {
        return (com.solvimex.lib_glide.GlideOptions) super.clone();
    }

    /**
     * Registers the transformation for Bitmap and for the related drawable types and marks it as
     * required.
     */
    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (com.solvimex.lib_glide.GlideOptions) super.transform(transformation);
    }

    /**
     * Applies the transformation only to resources of resourceClass and marks it as required.
     */
    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public <Y> com.solvimex.lib_glide.GlideOptions transform(@NonNull Class<Y> resourceClass,
            @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (com.solvimex.lib_glide.GlideOptions) super.transform(resourceClass, transformation);
    }

    @SafeVarargs
    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public final com.solvimex.lib_glide.GlideOptions transform(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformation) {
        return (com.solvimex.lib_glide.GlideOptions) super.transform(transformation);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions circleCrop() {
        return (com.solvimex.lib_glide.GlideOptions) super.circleCrop();
    }

    /**
     * Registers the transformation in the same way as transform but does not make it required.
     * Resources of a type with no matching transformation then load unchanged instead of failing.
     */
    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions optionalTransform(@NonNull com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (com.solvimex.lib_glide.GlideOptions) super.optionalTransform(transformation);
    }

    @Override
    @SafeVarargs
    @Deprecated
    @androidx.annotation.CheckResult
    @NonNull
    public final com.solvimex.lib_glide.GlideOptions transforms(@NonNull com.bumptech.glide.load.Transformation<Bitmap>... transformation) {
        return (com.solvimex.lib_glide.GlideOptions) super.transforms(transformation);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public <Y> com.solvimex.lib_glide.GlideOptions optionalTransform(@NonNull Class<Y> resourceClass,
            @NonNull com.bumptech.glide.load.Transformation<Y> transformation) {
        return (com.solvimex.lib_glide.GlideOptions) super.optionalTransform(resourceClass, transformation);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions dontTransform() {
        return (com.solvimex.lib_glide.GlideOptions) super.dontTransform();
    }

    /**
     * Scales the image so it fills the target in both directions and crops the overflow. For
     * example, a 400x200 image for a 100x100 target is scaled to 200x100, and 50 pixels are cut
     * from each side.
     */
    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions centerCrop() {
        return (com.solvimex.lib_glide.GlideOptions) super.centerCrop();
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions centerInside() {
        return (com.solvimex.lib_glide.GlideOptions) super.centerInside();
    }

    /**
     * Scales the image so all of it fits inside the target and keeps its aspect ratio. A 400x200
     * image in a 100x100 target becomes 100x50.
     */
    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions fitCenter() {
        return (com.solvimex.lib_glide.GlideOptions) super.fitCenter();
    }

    /**
     * Unlike centerCrop, this and the other optional variants below skip resource types that
     * cannot be transformed instead of failing the load.
     */
    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions optionalCenterCrop() {
        return (com.solvimex.lib_glide.GlideOptions) super.optionalCenterCrop();
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions optionalFitCenter() {
        return (com.solvimex.lib_glide.GlideOptions) super.optionalFitCenter();
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions optionalCenterInside() {
        return (com.solvimex.lib_glide.GlideOptions) super.optionalCenterInside();
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions optionalCircleCrop() {
        return (com.solvimex.lib_glide.GlideOptions) super.optionalCircleCrop();
    }

    /**
     * Makes later setter calls copy-on-write: each one returns a clone that carries the change.
     * The cached factories above rely on this so their shared instances never change.
     */
    @Override
    @NonNull
    public com.solvimex.lib_glide.GlideOptions autoClone() {
        return (com.solvimex.lib_glide.GlideOptions) super.autoClone();
    }

    /**
     * After lock, setters called on this instance throw IllegalStateException. Call clone to get a
     * copy that can be changed.
     */
    @Override
    @NonNull
    public com.solvimex.lib_glide.GlideOptions lock() {
        return (com.solvimex.lib_glide.GlideOptions) super.lock();
    }

    /**
     * Settings that the given options have set explicitly overwrite the ones here. Settings it
     * leaves unset keep this instance's values.
     */
    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (com.solvimex.lib_glide.GlideOptions) super.apply(options);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions timeout(@IntRange(from=0) int timeout) {
        return (com.solvimex.lib_glide.GlideOptions) super.timeout(timeout);
    }

    /**
     * With true, a load that misses both the memory cache and the disk cache fails instead of
     * fetching from the source.
     */
    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (com.solvimex.lib_glide.GlideOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions useAnimationPool(boolean useAnimationPool) {
        return (com.solvimex.lib_glide.GlideOptions) super.useAnimationPool(useAnimationPool);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions useUnlimitedSourceGeneratorsPool(boolean enabled) {
        return (com.solvimex.lib_glide.GlideOptions) super.useUnlimitedSourceGeneratorsPool(enabled);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions sizeMultiplier(@FloatRange(from=0.0, to=1.0) float sizeMultiplier) {
        return (com.solvimex.lib_glide.GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions dontAnimate() {
        return (com.solvimex.lib_glide.GlideOptions) super.dontAnimate();
    }

    /**
     * With true, the memory cache is bypassed for both reading and writing. Disk caching is still
     * controlled separately by diskCacheStrategy.
     */
    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions skipMemoryCache(boolean skipMemoryCache) {
        return (com.solvimex.lib_glide.GlideOptions) super.skipMemoryCache(skipMemoryCache);
    }

    /**
     * The theme is used when resource-id placeholder, error and fallback drawables are resolved,
     * so themed attributes in them resolve against it.
     */
    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions theme(@Nullable Resources.Theme theme) {
        return (com.solvimex.lib_glide.GlideOptions) super.theme(theme);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions decode(@NonNull Class<?> clazz) {
        return (com.solvimex.lib_glide.GlideOptions) super.decode(clazz);
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (com.solvimex.lib_glide.GlideOptions) super.encodeFormat(format);
    }

    /**
     * Stops Glide from decoding into Bitmap.Config.HARDWARE, so the resulting bitmaps can be read
     * pixel by pixel or drawn in software.
     */
    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions disallowHardwareConfig() {
        return (com.solvimex.lib_glide.GlideOptions) super.disallowHardwareConfig();
    }

    @Override
    @androidx.annotation.CheckResult
    @NonNull
    public com.solvimex.lib_glide.GlideOptions encodeQuality(@IntRange(from=0, to=100) int quality) {
        return (com.solvimex.lib_glide.GlideOptions) super.encodeQuality(quality);
    }
}
