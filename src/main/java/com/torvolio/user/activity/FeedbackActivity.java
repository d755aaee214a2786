/*
 * Feedback form with a text field and up to three picked photos. The photos live in a list that
 * ends with Uri.EMPTY, which the adapter renders as the add tile. Picking from the gallery inserts
 * a file Uri before that tile, and the delete icon removes a photo. Sending uploads each real
 * photo synchronously on an IO thread, then on the main thread passes the text and up to three
 * URLs to the user provider. The send button is enabled only while the trimmed text is non-empty.
 */
package com.torvolio.user.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseActivity;
import com.torvolio.common.component.App;
import com.torvolio.common.utils.PermissionsChecker;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.view.WarmDialog;
import com.torvolio.user.R;
import com.torvolio.user.databinding.ActivityFeedBackBinding;
import com.torvolio.user.provider.UserProvider;
import com.ixlevia.baseapp.manager.ActivityManager;
import com.ixlevia.baseapp.manager.oss.OSSManager;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.common.adapter.CommonViewHolder;
import com.ixlevia.common.adapter.recyclerview.CommonAdapter;
import com.ixlevia.imageloader.ImageLoader;
import com.ixlevia.network.callback.NetCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@Route(path = RouterPath.User.FEEDBACK)
public class FeedbackActivity extends BaseActivity<ActivityFeedBackBinding> {

    /**
     * Picked photo Uris followed by the Uri.EMPTY sentinel. initView adds the sentinel and every
     * insert keeps it last. Code finds the sentinel by reference with ==.
     */
    private List<Uri> photos = new ArrayList<>();

    private static final int CHOOSE_PICTURE = 0;
    /**
     * Request code sent with the permission request from the dialog in openGallery.
     */
    private static final int PERMISSION_REQUEST_CODE = 125;
    private PermissionsChecker mPermissionsChecker = null;

    private static final String[] REQUEST_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private PermissionsChecker getPermissionsChecker() {
        if (mPermissionsChecker == null) mPermissionsChecker = new PermissionsChecker(mContext);
        return mPermissionsChecker;
    }

    @Override
    public int inflateContentView() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        super.initView();
        // Adds the add tile before the adapter is created, so the list starts with one row.
        photos.add(Uri.EMPTY);
        binding.idPhotoRecyclerview.setAdapter(new CommonAdapter<Uri>(mContext, photos, R.layout.item_feedback) {
            @Override
            public void convert(CommonViewHolder holder, Uri photo) {
                ImageView imageview = holder.getView(R.id.id_delete);
                // Visibility is reset on every bind because rows are recycled, and an earlier bind
                // may have hidden the add tile.
                holder.getConvertView().setVisibility(View.VISIBLE);
                if (photo == Uri.EMPTY) {
                    // A size of 4 means three photos plus the sentinel. The add tile is then
                    // hidden, so no fourth photo can be picked.
                    if (photos.size() >= 4) {
                        holder.getConvertView().setVisibility(View.GONE);
                    } else {
                        ImageLoader.load(R.drawable.icon_add_photo).into(((ImageView) holder.getView(R.id.id_imageview)));
                        imageview.setVisibility(View.GONE);
                    }
                } else {
                    ImageLoader.load(photo).into(((ImageView) holder.getView(R.id.id_imageview)));
                    imageview.setVisibility(View.VISIBLE);
                }

                imageview.setOnClickListener(v -> {
                    // Removes the photo, then rebinds the last row, which is the sentinel, so the
                    // add tile can come back. Example: with three photos the size drops from 4 to
                    // 3, and notifyItemChanged(2) rebinds the tile, which is shown because 3 < 4.
                    photos.remove(photo);
                    notifyItemRangeRemoved(holder.getAdapterPosition(), 1);
                    notifyItemChanged(photos.size() - 1);
                });
                holder.getView(R.id.id_imageview).setOnClickListener(v -> {
                    // Only the add tile opens the gallery; tapping a photo does nothing.
                    if (photo == Uri.EMPTY) {
                        openGallery();
                    }
                });
            }
        });

        binding.idContent.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkCanSubmit();
            }
        });

        binding.idSend.setOnClickListener(view -> {
            doFeedback();
        });
    }

    private void doFeedback() {
        // just(1) only supplies a value to map, so that the uploads run on the IO scheduler
        // instead of the main thread.
        Observable.just(1)
                .map(integer -> {
                    List<String> result = new ArrayList();
                    for (Uri photo : photos) {
                        if (photo != Uri.EMPTY) {
                            // Uploads run one after another and block the IO thread. The URL list
                            // keeps the order of photos and skips the sentinel.
                            result.add(OSSManager.getInstance().upLoadSync(photo.getPath(), getFeedbackBucket(), getFeedbackBucketKey()));
                        }
                    }
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(urls -> {
                    String content = binding.idContent.getText().trim();
                    String image1 = "";
                    String image2 = "";
                    String image3 = "";
                    // Maps the URL list onto three fields and leaves unused ones as empty strings.
                    // Two photos fill image1 and image2 and send image3 as "". No photos send
                    // three empty strings.
                    if (urls.size() == 3) {
                        image1 = urls.get(0);
                        image2 = urls.get(1);
                        image3 = urls.get(2);
                    }
                    if (urls.size() == 2) {
                        image1 = urls.get(0);
                        image2 = urls.get(1);
                    }
                    if (urls.size() == 1) {
                        image1 = urls.get(0);
                    }
                    UserProvider userProvider = new UserProvider();
                    userProvider.feedback(content, image1, image2, image3, new NetCallback<>());
                    // The thank-you toast appears as soon as the request starts, without waiting
                    // for its result.
                    BlackToast.show("感谢您的反馈");
                });
        // finish() runs right after subscribing, so the screen closes while the uploads are still
        // running on the IO thread.
        finish();
    }


    private void openGallery() {
        // If either camera or storage permission is missing, an explanation dialog appears first.
        // Confirming asks for both permissions with PERMISSION_REQUEST_CODE; cancelling does
        // nothing.
        if (getPermissionsChecker().lacksPermissions(REQUEST_PERMISSIONS)) {
            String message = getString(com.torvolio.common.R.string.common_permissions_camera_storage_feedback);
            new WarmDialog(this)
                    .setTopText(com.torvolio.profile.R.string.string_permission_request)
                    .setContent(message)
                    .setConfirmText(com.torvolio.profile.R.string.common_confirm)
                    .setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ActivityCompat.requestPermissions(ActivityManager.currentActivity(), REQUEST_PERMISSIONS, PERMISSION_REQUEST_CODE);
                        }
                    })
                    .setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    })
                    .show();
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, CHOOSE_PICTURE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    Uri uri = null;
                    uri = data.getData();
                    String[] pojo = {MediaStore.Images.Media.DATA};
                    // Turns the picked content Uri into a file path through the MediaStore DATA
                    // column, because the upload later reads photo.getPath().
                    Cursor cursor = getContentResolver().query(uri, pojo, null, null, null);
                    String path = null;
                    if (cursor != null) {
                        try {
                            int index = cursor.getColumnIndex(pojo[0]);
                            if (index >= 0 && cursor.moveToFirst()) {
                                path = cursor.getString(index);
                            }
                        } finally {
                            // The cursor is closed in finally, even if reading the column throws.
                            cursor.close();
                        }
                    }
                    // A null cursor, a missing DATA column or an empty result leaves path null,
                    // and no photo is added.
                    if (path == null) {
                        break;
                    }
                    // Inserts just before the sentinel so the add tile stays last.
                    photos.add(photos.size() - 1, Uri.fromFile(new File(path)));
                    binding.idPhotoRecyclerview.getAdapter().notifyDataSetChanged();
                    break;
                default:
            }
        }
    }

    public static String getFeedbackBucketKey() {
        // Builds release/year/month/apiUid/millis.jpg. Calendar months start at 0, so one is
        // added, and DecimalFormat pads the result to two digits; for example, MONTH 2 becomes 03.
        Calendar cale = Calendar.getInstance();
        // 前缀/年/月/apiuid/当前时间戳.jpg
        return "release" + File.separator + cale.get(Calendar.YEAR) + File.separator + new DecimalFormat("00").format(cale.get(Calendar.MONTH) + 1) + File.separator + App.get().getApiUid() + File.separator + System.currentTimeMillis() + ".jpg";
    }

    private void checkCanSubmit() {
        String content = binding.idContent.getText().trim();
        // Because the text is trimmed first, whitespace-only input keeps the button disabled.
        boolean enable = !TextUtils.isEmpty(content) && content.length() >= 1;
        if (enable) {
            binding.idSend.setEnabled(true);
            binding.idSend.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_main));
        } else {
            binding.idSend.setEnabled(false);
            binding.idSend.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_btn_can_not_click));
        }
    }

    @Override
    public int getTopCenterTextRes() {
        return R.string.user_feedback;
    }

    /**
     * Fixed bucket name used for every feedback photo upload.
     */
    public String getFeedbackBucket() {
        return "vdpics";
    }
}
