/*
 * Screen for entering a first profile. init seeds the view model with a new profile whose birthday
 * is the current time, and navigates to the main screen once addOrEditSuccess emits. initView
 * wires the gender radio group, a birthday picker overlay that applies its date only on confirm,
 * and back navigation. Leaving with back logs the user out before the activity closes.
 */
package com.torvolio.profile.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvolio.common.activity.base.BaseViewModelActivity;
import com.torvolio.common.bean.ProfileBean;
import com.torvolio.common.component.App;
import com.torvolio.common.utils.IntentUtils;
import com.torvolio.common.utils.RouterPath;
import com.torvolio.profile.R;
import com.torvolio.profile.databinding.ActivityFirstTimeAddProfileBinding;
import com.torvolio.profile.viewmodel.ProfileViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Registered under this ARouter path so other screens can open it by route rather than by class.
 */
@Route(path = RouterPath.Profile.ADD_FIRST)
public class FirstTimeAddProfileActivity extends BaseViewModelActivity<ActivityFirstTimeAddProfileBinding, ProfileViewModel> {

    @Override
    public int inflateContentView() {
        return R.layout.activity_first_time_add_profile;
    }


    @Override
    public void init() {
        super.init();
        // Seeding a profile here gives the bindings and the listeners below a non-null bean to
        // edit.
        ProfileBean profileBean = new ProfileBean();
        profileBean.setBirthday(System.currentTimeMillis());
        viewModel.profile.set(profileBean);
        binding.setViewModel(viewModel);
        // Runs for each value the LiveData emits; the value itself is ignored.
        viewModel.addOrEditSuccess.observe(this, b -> {
            IntentUtils.goToMain();
        });
    }

    @Override
    public void initStatusBar() {

    }

    @Override
    public ProfileViewModel getViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this activity, so it survives
        // configuration changes.
        return ViewModelProviders.of(this).get(ProfileViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        binding.idBack.setOnClickListener(v -> {
            onBackPressed();
        });

        binding.RgPaperSpeed.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The sex is changed inside the bean held by the ObservableField, which does not
                // notify on its own, so notifyChange refreshes the bound views; RgNan maps to 1
                // and RgNu to 2.
                if (checkedId == R.id.RgNan) {
                    viewModel.profile.get().setSex(1);
                    viewModel.profile.notifyChange();
                } else if (checkedId == R.id.RgNu) {
                    viewModel.profile.get().setSex(2);
                    viewModel.profile.notifyChange();
                }
            }
        });
        binding.idDatePicker.setDatePickerListener(date -> {
            viewModel.profile.get().setBirthday(date);
            viewModel.profile.notifyChange();
        });
        binding.llBirthdaySelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name field's keyboard is hidden before the overlay is shown.
                closeKeyboard(binding.idName, FirstTimeAddProfileActivity.this);
                binding.llPickerBirthday.setVisibility(View.VISIBLE);
            }
        });
        // Tapping the mask or cancel only hides the overlay, and the profile keeps its previous
        // birthday.
        binding.viewPickerBirthdayMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llPickerBirthday.setVisibility(View.GONE);
            }
        });
        binding.tvBirthdayConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llPickerBirthday.setVisibility(View.GONE);
                // The picker's date as shown, even if no wheel has moved yet.
                currentTime = binding.idDatePicker.getSelectTime();
                viewModel.profile.get().setBirthday(currentTime);
                viewModel.profile.notifyChange();
                // Shown as year/month/day in the default locale, while the profile stores the raw
                // milliseconds.
                String timeStr = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(new Date(currentTime));
                binding.tvSelectBirthday.setText(timeStr);
            }
        });
        binding.tvBirthdayCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.llPickerBirthday.setVisibility(View.GONE);
            }
        });
        // Replaces the listener above: the picked date is only applied on confirm
        binding.idDatePicker.setDatePickerListener(currentTime -> {
            this.currentTime = currentTime;
        });
    }

    public void closeKeyboard(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Last date reported by the picker listener; it starts at 0 and is overwritten by the confirm
     * handler with the picker's own selection.
     */
    private long currentTime;

    @Override
    public void onBackPressed() {
        // Going back from this screen ends the session through logout before the activity
        // finishes.
        App.get().logout();
        super.onBackPressed();
    }
}
