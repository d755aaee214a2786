/*
 * Screen for creating or editing a profile's name, sex, birthday and avatar. `init` puts the
 * injected `mProfile` into the shared `ProfileViewModel`, and `initView` syncs the sex selector
 * and wires the birthday picker and avatar tap. The avatar flow runs from a permission check to a
 * gallery-or-camera choice, then through `onActivityResult` to a UCrop square crop written to
 * `cropUri`. The cropped file is then uploaded, and the returned URL is stored on the profile and
 * displayed. The save button validates the bean and calls `addOrEdit(isEdit)`; on
 * `addOrEditSuccess` the screen goes to the main screen when `isFirst`, otherwise it finishes.
 */
package com.torvolio.profile.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import cn.qqtheme.framework.picker.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.utils.FileUtils;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.PermissionsChecker;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.common.view.WarmDialog;
import com.torvolio.profile.R;
import com.torvolio.profile.databinding.ActivityProfileAddBinding;
import com.torvolio.profile.utils.ProfileUtils;
import com.torvolio.profile.viewmodel.ProfileViewModel;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.baseapp.manager.oss.OSSCallback;
import com.ixlevia.baseapp.utils.BlackToast;
import com.ixlevia.dialog.alert.WmsAlertDialog;
import com.ixlevia.imageloader.ImageLoader;
import com.ixlevia.logger.Logger;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = RouterPath.Profile.ADD)
public class ProfileAddActivity extends BaseViewModelActivity<ActivityProfileAddBinding, ProfileViewModel> {
    /**
     * `uploadPic` reads the same `FileUtils.getAvatar()` path, so the crop output and the upload
     * source stay the same file.
     */
    protected Uri cropUri = Uri.fromFile(new File(FileUtils.getAvatar()));//裁剪后存放的路径
    /**
     * The camera app writes the full-size photo here; on API 24 and above it is exposed through a
     * FileProvider content URI instead.
     */
    private final File mCameraFile = new File(FileUtils.getDataCache(), "image.jpg");
    List<ProfileBean> mProfiles;
    /**
     * Package-private so the generated injector can assign it; it may stay null when the "profile"
     * extra is absent or no serialization service exists.
     */
    ProfileBean mProfile;
    /**
     * Selects edit mode: it drives the sex preselection, the title, the stat name and the flag
     * passed to `addOrEdit`.
     */
    boolean isEdit;
    /**
     * True when the screen is part of first-time setup, which blocks back navigation and routes to
     * the main screen after saving.
     */
    boolean isFirst;
    /**
     * Both constants serve as the item indexes of the choice dialog (0 gallery, 1 camera) and as
     * the request codes for `startActivityForResult`, so reordering the dialog items would break
     * that mapping.
     */
    private static final int CHOOSE_PICTURE = 0;
    private static final int TAKE_PICTURE = 1;
    /**
     * Set in `openCamera` and read when the camera result arrives; `onActivityResult` falls back
     * to a file URI if it is null.
     */
    private Uri tempUri;
    private static final String[] REQUEST_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private static final String PACKAGE_URL_SCHEME = "package:";

    private static final int PERMISSION_REQUEST_CODE = 125;
    private PermissionsChecker mPermissionsChecker = null;

    /**
     * Created lazily on first use, because it needs `mContext`.
     */
    private PermissionsChecker getPermissionsChecker() {
        if (mPermissionsChecker == null) {
            mPermissionsChecker = new PermissionsChecker(mContext);
        }
        return mPermissionsChecker;
    }

    public int inflateContentView() {
        return R.layout.activity_profile_add;
    }

    @Override
    public void init() {
        super.init();
        // May set null; `onTopRightBtnClick` then just finishes, while the birthday picker
        // dereferences the profile directly.
        viewModel.profile.set(mProfile);
        binding.setViewModel(viewModel);
        // Any emitted value, true or false, triggers leaving the screen.
        viewModel.addOrEditSuccess.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (isFirst) {
                    IntentUtils.goToMain();
                } else {
                    finish();
                }
            }
        });

    }

    @Override
    public void initView() {
        super.initView();
        // Stored sex 1 maps to selector item 1 and stored 2 maps to item 0; `onTopRightBtnClick`
        // reverses this (item 1 gives 1, any other item gives 2). Any other stored value leaves
        // the selector untouched.
        if (isEdit) {
            int sex = viewModel.profile.get().getSex();
            if (sex == 1) {
                binding.idChooseSex.setSelectItem(1);
            } else if (sex == 2) {
                binding.idChooseSex.setSelectItem(0);
            }
        }
        binding.idChooseBirthday.setOnClickListener(v -> {
            initTimePicker();
        });
        binding.idAvatar.setOnClickListener(v -> {
            // When camera or storage access is missing, an explanation dialog is shown first, and
            // the system request starts only from its confirm button.
            if (getPermissionsChecker().lacksPermissions(REQUEST_PERMISSIONS)) {
                String text = getString(R.string.common_permissions_camera_storage_profile);

                new WarmDialog(this)
                        .setTopText(R.string.string_permission_request)
                        .setContent(text)
                        .setConfirmText(R.string.common_confirm)
                        .setConfirmListener(v1 -> {
                            // `requestEachCombined` emits one combined result: `granted` only if
                            // every permission was granted. It sets the rationale flag if any
                            // denial can still be asked again; otherwise the user is sent to the
                            // settings dialog.
                            new RxPermissions(this)
                                    .requestEachCombined(REQUEST_PERMISSIONS)
                                    .subscribe(permission -> {
                                        if (permission.granted) {
                                            Logger.w("相关权限授予成功。");
                                            showChoosePicDialog();
                                        } else if (permission.shouldShowRequestPermissionRationale) {
                                            BlackToast.show(R.string.common_permissions_open);
                                        } else {
                                            showMissingPermissionDialog();
                                        }
                                    });
                        })
                        .setCancelListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
            } else {
                showChoosePicDialog();
            }

        });
        // Shows the existing avatar URL when editing, or the default image otherwise.
        if (viewModel.profile != null && viewModel.profile.get() != null) {
            setAvatar(viewModel.profile.get().getAvatar());
        }

    }

    private void showMissingPermissionDialog() {
        WmsAlertDialog.get(mContext)
                .setCancelable(false)
                .setTitle(getString(com.torvolio.common.R.string.common_help))
                .setCancelText(getString(com.torvolio.common.R.string.dialog_cancel))
                .setConfirmTextBackground(R.color.color_main)
                .setConfirmText(getString(com.torvolio.common.R.string.common_settings))
                .setContent(getString(com.torvolio.common.R.string.common_help_text))
                .setConfirmClickListener(dialog -> {
                    startAppSettings();
                })
                .setCancelClickListener(dialog -> {
                }).show();

    }

    // 启动应用的设置
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A URI of "package:" plus this package name opens this app's own details page in system
        // settings.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + mContext.getPackageName()));
        startActivity(intent);
    }

    /**
     * 选择图片或者拍照
     */
    protected void showChoosePicDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(R.string.profile_set_avatar);
        String[] items = {
                (getString(R.string.profile_choose_local_photo)),
                (getString(R.string.profile_take_photo))
        };
        builder.setNegativeButton(R.string.profile_cancel, null);
        // `which` is the tapped item index, matching `CHOOSE_PICTURE` and `TAKE_PICTURE`.
        builder.setItems(items, (dialog, which) -> {
            switch (which) {
                case CHOOSE_PICTURE:
                    openGallery();
                    break;

                case TAKE_PICTURE:
                    openCamera();
                    break;
                default:
                    break;
            }
        });
        builder.create().show();
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        Intent openAlbumIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= 24) {
            tempUri = FileProvider.getUriForFile(this, getPackageName() + ".FileProvider", mCameraFile);
        } else {
            tempUri = Uri.fromFile(mCameraFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        startActivityForResult(intent, TAKE_PICTURE);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for all three requests, so the previous avatar
        // stays in place.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case TAKE_PICTURE: //拍照
                // Falls back to a file URI if `tempUri` is null by the time the result arrives.
                startPhotoZoom(tempUri != null ? tempUri : Uri.fromFile(mCameraFile));
                break;
            case CHOOSE_PICTURE: //相册
                // The gallery returns the chosen image's URI in the result intent's data.
                startPhotoZoom(data.getData());
                break;
            // The cropped image is already written to `cropUri`, so the upload reads it from disk
            // rather than from the result intent.
            case UCrop.REQUEST_CROP: //裁剪完成
                uploadPic();
                break;
            default:
                break;
        }
    }

    private void uploadPic() {
        // On success the URL is stored on the view model's profile, so the next save sends it; on
        // failure only a toast appears and the profile keeps its old avatar.
        ProfileUtils.uploadAvatar(FileUtils.getAvatar(), new OSSCallback() {
            @Override
            public void onSuccess(String result) {
                Logger.w("url:", result);
                binding.getViewModel().profile.get().setAvatar(result);
                setAvatar(result);
            }

            @Override
            public void onFail(Exception clientExcepion, Exception serviceException) {
                BlackToast.show(R.string.profile_upload_avatar_fail);
            }

        });
    }

    /**
     * Renders the URL as a circle, using the default profile drawable while loading and on error.
     */
    private void setAvatar(String url) {
        ImageLoader.load(url)
                .isCircle(true)
                .placeHolder(R.drawable.icon_default_profile_male)
                .error(R.drawable.icon_default_profile_male)
                .into(binding.idAvatar);
    }

    /**
     * Forces a 1:1 crop capped at 300 by 300 pixels; the result comes back to `onActivityResult`
     * as `UCrop.REQUEST_CROP`.
     */
    protected void startPhotoZoom(Uri uri) {
        UCrop.of(uri, cropUri)
                .withAspectRatio(1, 1)//比例
                .withMaxResultSize(300, 300)//大小
                .start(this);
    }

    @Override
    public void onTopRightBtnClick() {
        // Checks run in order: no profile finishes silently, then empty name, unselected sex (-1),
        // then a birthday of 0, which means unset. Each check stops at its toast.
        ProfileBean profileBean = viewModel.profile.get();
        if (profileBean == null) {
            finish();
            return;
        }
        if (TextUtils.isEmpty(profileBean.getName())) {
            BlackToast.show(R.string.profile_please_fill_in_name);
            return;
        }
        if (binding.idChooseSex.getSelectItem() == -1) {
            BlackToast.show(R.string.profile_please_fill_sex);
            return;
        }
        // Sex is written before the birthday check, so selecting item 0 stores 2 on the bean even
        // when saving then stops for a missing birthday.
        profileBean.setSex(binding.idChooseSex.getSelectItem() != 1 ? 2 : 1);
        if (profileBean.getBirthday() == 0) {
            BlackToast.show(R.string.profile_please_choose_birth);
            return;
        }
        viewModel.addOrEdit(isEdit);
    }

    public void initTimePicker() {
        WeakReference<ProfileAddActivity> weakReference = new WeakReference<>(this);
        DatePicker picker = new DatePicker(weakReference.get(), DatePicker.YEAR_MONTH_DAY);
        // The range runs from 1900-01-01 to today; `Calendar.MONTH` is zero-based, hence the +1.
        picker.setRangeStart(1900, 1, 1);//开始范围
        picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DATE));//结束范围
        picker.setTitleText(R.string.profile_please_birthday);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                long timestamp = 0;
                try {
                    // The three picker strings are joined and parsed with the pattern yyyyMMdd in
                    // the default time zone, giving local midnight in milliseconds. On a parse
                    // failure the value stays 0, which the save check treats as unset.
                    timestamp = new SimpleDateFormat("yyyyMMdd").parse(year + month + day).getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                viewModel.profile.get().setBirthday(timestamp);
                BindingAdapter.showBirthDay(binding.idChooseBirthday, timestamp);
            }
        });
        // Preselects the stored birthday, converting back with the same +1 month offset.
        if (viewModel.profile.get().getBirthday() != 0) {
            Date date = new Date(viewModel.profile.get().getBirthday());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            picker.setSelectedItem(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        }
        picker.show();
    }

    @Override
    public boolean enableReject() {
        return true;
    }

    /**
     * During first setup the back press is swallowed, and `showBackBtn` hides the toolbar back
     * button, so saving is the only way forward.
     */
    public void onBackPressed() {
        if (isFirst) {
            return;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean showBackBtn() {
        return !isFirst;
    }

    @Override
    public int getTopRightTextRes() {
        return R.string.common_save;
    }


    @Override
    public String getTopCenterText() {
        return getString(isEdit ? R.string.profile_profile_edit : R.string.profile_profile_add);
    }

    /**
     * `ViewModelProviders.of(this)` returns the same activity-scoped instance across configuration
     * changes.
     */
    @Override
    public ProfileViewModel getViewModel() {
        return ViewModelProviders.of(this).get(ProfileViewModel.class);
    }

    @Override
    public String getStatName() {
        return getString(isEdit ? R.string.profile_profile_detail_start_title : R.string.profile_profile_add_title);
    }
}
