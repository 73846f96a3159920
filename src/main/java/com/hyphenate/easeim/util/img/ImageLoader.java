/*
 * Static helpers that load images into ImageViews through Glide, each building one request from a
 * URL, Uri, resource id or bitmap and optionally adding placeholders, crop or fit scaling with
 * rounded corners, or a blur. They share no state, so any method can be called on its own.
 * loadImageRoundFitResetLin is the one that also sizes the view: it reads width and height from
 * the URL's query or, failing that, downloads the bitmap first to measure it. It then sets layout
 * params and only afterwards starts the rounded-corner load.
 */
package com.hyphenate.easeim.util.img;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.hyphenate.easeim.widget.clickbtn.DisplayMetricsUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ImageLoader {
    public static final void loadImageBlurTrans(View view, ImageView imageView, Activity activity) {
        // The bitmap made by Snapshot from the view is handed to Glide as the source, and the blur
        // is applied as a bitmap transform on top of it.
        Bitmap bitmap = new Snapshot(view).apply();
        Glide.with(activity).load(bitmap).apply(RequestOptions.bitmapTransform(new BlurTransformation(activity, 50, 3)))
            .into(imageView);
    }

    /**
     * 实现加载图片功能
     *
     * @param imageUrl 图片地址
     * @param view     目标视图
     */
    public static final void loadImage(String imageUrl, ImageView view) {
        Glide.with(view.getContext()).load(imageUrl).into(view);
    }


    public static final void loadImageRound(String imageUrl, ImageView view, int size) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped,
        // view-shaped bitmap; reversing the order would round corners that the crop then cuts off.
        Glide.with(view.getContext()).load(imageUrl).
                apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(size))).into(view);
    }


    public static final void loadImageRound(String imageUrl, int drawableRes, ImageView view, int size) {
        // The same resource is used while loading and when loading fails, so the view never shows
        // an empty state.
        Glide.with(view.getContext()).load(imageUrl).
                error(drawableRes).placeholder(drawableRes).
                apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(size))).into(view);
    }


    public static final void loadImageRound(Uri imageUrl, ImageView view, int size) {
        Glide.with(view.getContext()).load(imageUrl).
                apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(size))).into(view);
    }


    public static final void loadImageRoundFit(String imageUrl, ImageView view, int size) {
        // FitCenter keeps the whole image visible instead of cropping it, and the corners are
        // rounded on the fitted bitmap.
        Glide.with(view.getContext()).load(imageUrl).
                apply(new RequestOptions().transforms(new FitCenter(), new RoundedCorners(size))).into(view);
    }


    /**
     * 图片圆角fit
     *
     * @param imageUrl
     * @param imageView
     * @param size
     */
    public static final void loadImageRoundFitResetLin(String imageUrl, ImageView imageView, int size, int maxLength) {


        // Zero marks "size unknown"; if either value stays zero, the method falls back to
        // downloading the bitmap to learn its size.
        int imgWidth = 0;//图片真实宽
        int imgHigh = 0;//图片真实高

        try {
            URL url = new URL(imageUrl);
            String strQuery = url.getQuery();


            // Size parameters are only read when the query holds at least one "&", so a query
            // carrying a single parameter such as "w=800" alone is not parsed.
            if (strQuery != null && strQuery.contains("&")) {
                String[] paramArr = strQuery.split("&");

                if (paramArr != null && paramArr.length > 1) {
                    Map<String, String> paramMap = new HashMap<>();
                    for (String paramStr : paramArr
                    ) {

                        if (paramStr.indexOf("=") > 0) {
                            // Splits on the first "=", so a value may itself contain "="; pairs
                            // with nothing before "=" are dropped, and a repeated key keeps its
                            // last value.
                            paramMap.put(paramStr.substring(0, paramStr.indexOf("=")), paramStr.substring(paramStr.indexOf("=") + 1, paramStr.length()));
                        }

                    }

                    if (paramMap.containsKey("w")) {
                        // Parsed as a double and truncated, so "w=800.7" gives 800.
                        imgWidth = (int) Double.parseDouble(paramMap.get("w"));

                    }

                    if (paramMap.containsKey("h")) {
                        imgHigh = (int) Double.parseDouble(paramMap.get("h"));
                    }


                }


            }


        } catch (MalformedURLException e) {
            // A malformed URL leaves both sizes at zero, which routes the call to the
            // bitmap-measuring path below.
            e.printStackTrace();
        }

        if (imgWidth == 0 || imgHigh == 0) {
            // Measure-first path: the bitmap is fetched only to read its size, then the image is
            // loaded a second time with the rounded transform once the view has its final size.
            // maxLength is not used on this path.
            Glide.with(imageView.getContext()).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {


                    int remHigh = resource.getHeight();
                    int remWidth = resource.getWidth();

                    // The parent's width less 20dp is the limit. While the parent is not laid out
                    // yet (width 0) the limit is not positive and the bitmap's own size is kept.
                    int targetWidth = ((View) imageView.getParent()).getWidth() - DisplayMetricsUtils.dip2px(20);

                    //不到图片真实宽高
                    if (targetWidth > 0 && targetWidth < remWidth) {
                        // Height is scaled by the same ratio as width, multiplying before dividing
                        // to keep integer precision; e.g. if 20dp is 60px and the parent is 1080px
                        // wide, a 2000x1500 bitmap gives a target of 1020 and a height of
                        // 1020*1500/2000 = 765.
                        remHigh = targetWidth * remHigh / remWidth;
                        remWidth = targetWidth;
                    }

                    //设置新的宽高
                    LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(remWidth, remHigh);

                    // LinearLayout.LayoutParams assumes the ImageView sits in a LinearLayout.
                    imageView.setLayoutParams(linearParams);


                    Glide.with(imageView.getContext()).load(imageUrl).
                            apply(new RequestOptions().transforms(new FitCenter(), new RoundedCorners(size))).into(imageView);


                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });


        } else {
            // A maxLength of 0 (not measured yet) or less means no limit, and the width from the
            // URL is used as is.
            int targetWidth = maxLength;
            if (targetWidth <= 0) {
                targetWidth = imgWidth;
            }


            //不到图片真实宽高
            if (targetWidth < imgWidth) {
                // Example: w=800, h=600 in the URL and maxLength 400 give a height of 400*600/800
                // = 300 and a width of 400; a maxLength of 1000 leaves 800x600 unchanged, because
                // images are only shrunk, never enlarged.
                imgHigh = targetWidth * imgHigh / imgWidth;
                imgWidth = targetWidth;
            }

            //设置新的宽高
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(imgWidth, imgHigh);

            imageView.setLayoutParams(linearParams);


            Glide.with(imageView.getContext()).load(imageUrl).
                    apply(new RequestOptions().transforms(new FitCenter(), new RoundedCorners(size))).into(imageView);
        }


    }


    public static final void loadImageRound(int resId, ImageView view, int size) {
        Glide.with(view.getContext()).load(resId).
                apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(size))).into(view);
    }


    /**
     * 实现加载图片功能
     *
     * @param imageUrl 图片地址
     * @param res      图片插在未加载好之前的本地占位
     * @param view     目标视图
     */
    public static final void loadImagePlaceholder(String imageUrl, ImageView view, int res) {
        Glide.with(view.getContext()).load(imageUrl).placeholder(res).into(view);
    }

    /**
     * 实现加载图片功能
     *
     * @param imageUrl 图片地址
     * @param res      图片出现异常时本地占位
     * @param view     目标视图
     */
    public static final void loadImageError(String imageUrl, ImageView view, int res) {
        // Unlike the other helpers, the error image is resolved to a Drawable here, using the
        // view's context, before the request starts.
        Glide.with(view.getContext()).load(imageUrl).error(view.getContext().getDrawable(res)).into(view);
    }

    /**
     * 实现加载图片功能
     *
     * @param uri  图片资源相对地址
     * @param view 目标视图
     */
    public static final void loadImage(Uri uri, ImageView view) {
        Glide.with(view.getContext()).load(uri).into(view);
    }

    public static final void loadBigImage(String imageUrl, ImageView view) {
        // SIZE_ORIGINAL decodes at the full source size instead of the view size, and RGB_565 uses
        // 2 bytes per pixel instead of 4, which offsets part of that memory cost.
        Glide.with(view.getContext()).load(imageUrl)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(view);
    }
}
