/*
 * Full-screen image previewer opened by router path. images is filled from the intent, and a pager
 * adapter shows one page per entry, each drawing the thumbnail over the full image until the full
 * image loads. The save button loads the current page's source at original size and inserts it
 * into the media store, with a progress dialog and toasts for the result. Tapping a page or
 * dragging it out ends the activity with its exit transition.
 */
package com.torvolio.common.activity.common;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.R;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.bean.ImageBean;
import com.torvolio.common.databinding.ActivityPreviewImgBinding;
import com.torvolio.common.utils.RouterPath;
import com.wingsofts.dragphotoview.DragPhotoView;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.utils.CommonUtils;
import com.ixlevia.imageloader.ImageCallback;
import com.ixlevia.imageloader.ImageLoader;

import java.util.List;

/**
 * 图片预览
 */
@Route(path = RouterPath.COMMON.PREVIEW_IMG)
public class PreviewImgActivity extends BaseActivity<ActivityPreviewImgBinding> {
    /**
     * Package-private so the injector in the same package can assign it before initView uses it.
     */
    List<ImageBean> images;

    @Override
    public int inflateContentView() {
        return R.layout.activity_preview_img;
    }


    @Override
    public void initView() {
        super.initView();
        MyImageAdapter adapter = new MyImageAdapter(images);
        binding.idViewpager.setAdapter(adapter);
        binding.idSave.setOnClickListener(view -> {
            getDialog().setShowMsg("下载中...").show();
            // The pager's current item picks the entry, so the saved image is always the page on
            // screen.
            ImageLoader.load(images.get(binding.idViewpager.getCurrentItem()).source)
                    .showOriginSize(true)
                    .callback(new ImageCallback() {
                        @Override
                        public void onLoadSuccess(ImageView view, Drawable loadedImage) {
                            super.onLoadSuccess(view, loadedImage);
                            // insertImage returns a content URL, or null when the insert fails,
                            // and the null case dismisses the dialog and reports failure.
                            String url = MediaStore.Images.Media.insertImage(getContentResolver(), ((BitmapDrawable) loadedImage).getBitmap(), "", "");
                            if (url == null) {
                                getDialog().dismiss();
                                BlackToast.show(R.string.common_save_failed);
                                return;
                            }
                            Intent intent = new Intent();
                            // From API 19 only the action is set, with no data; older versions
                            // broadcast media-mounted for the external storage root so the gallery
                            // rescans it.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            } else {
                                intent.setAction(Intent.ACTION_MEDIA_MOUNTED);
                                intent.setData(Uri.fromFile(Environment.getExternalStorageDirectory()));
                            }
                            sendBroadcast(intent);
                            BlackToast.show(R.string.common_save_success);
                            getDialog().dismiss();
                        }

                        @Override
                        public void onLoadFailed(ImageView view) {
                            super.onLoadFailed(view);
                            getDialog().dismiss();
                            BlackToast.show(R.string.common_save_failed);
                        }
                    })
                    .into(new ImageView(mContext));
        });
        // A null or empty list hides the save button, which would otherwise index into a list with
        // no entries.
        if (CommonUtils.listIsEmpty(images)) {
            binding.idSave.setVisibility(View.GONE);
        }
    }

    /**
     * Builds each page from scratch; nothing is cached between instantiateItem and destroyItem.
     */
    public class MyImageAdapter extends PagerAdapter {
        private final List<ImageBean> imageUrls;

        MyImageAdapter(List<ImageBean> imageUrls) {
            this.imageUrls = imageUrls;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageBean bean = imageUrls.get(position);
            FrameLayout frameLayout = new FrameLayout(mContext);
            DragPhotoView view = new DragPhotoView(mContext);
            DragPhotoView thumbView = new DragPhotoView(mContext);
            frameLayout.addView(view);
            // thumbView is added second so it draws over the full image, and it is removed once
            // the source loads.
            frameLayout.addView(thumbView);
            // Without a thumb only the full image loads and the page stays blank until it arrives.
            if (bean.thumb != null) {
                ImageLoader.load(bean.thumb).into(thumbView);
            }

            ImageLoader.load(bean.source)
                    .callback(new ImageCallback() {
                        @Override
                        public void onLoadSuccess(ImageView imageView, Drawable drawable) {
                            frameLayout.removeView(thumbView);
                        }
                    })
                    .into(view);
            view.setOnExitListener((v, dx, dy, scale, alpha) -> ActivityCompat.finishAfterTransition(PreviewImgActivity.this));
            view.setOnTapListener(v -> ActivityCompat.finishAfterTransition(PreviewImgActivity.this));
            container.addView(frameLayout);
            return frameLayout;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages rather than failing.
            return imageUrls != null ? imageUrls.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as stale, so notifyDataSetChanged rebuilds all pages.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the FrameLayout itself, matching what instantiateItem returns.
            return view == object;
        }
    }

    @Override
    public void initStatusBar() {
        //此页面沉浸式状态栏
    }

    /**
     * Returns true to switch on the base class's enableReject behaviour for this screen.
     */
    @Override
    public boolean enableReject() {
        return true;
    }
}
