/*
 * Shows one of several measurement prompts inside a single dialog, chosen by the Type set through
 * setType. Callers set the type, content, device type and countdown time, then show the fragment.
 * show() hides every panel, sizes the dialog and makes only the matching panel visible; onResume
 * repeats this so the views exist when it runs. Button clicks and the countdown's end go to the
 * OnTipListener. Most panels share one common listener that reports the current type, and whether
 * the dialog dismisses itself depends on the panel and the button.
 */
package com.torvolio.measure.view;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.fragment.app.FragmentTransaction;

import com.torvolio.common.adapter.ImageAdapter;
import com.torvolio.common.bean.BindType;
import com.torvolio.common.component.App;
import com.torvolio.measure.R;
import com.torvolio.measure.databinding.FragmentMeasureTipsBinding;
import com.ixlevia.baseapp.ui.view.BaseDialogFragment;
import com.ixlevia.common.utils.DensityUtils;
import com.ixlevia.logger.Logger;
import com.youth.banner.indicator.CircleIndicator;

import java.util.Arrays;
import java.util.List;

public class MeasureTipsDialogFragment extends BaseDialogFragment<FragmentMeasureTipsBinding> {
    /**
     * Selects the panel shown by show(); it must be set before the dialog is shown or resumed,
     * since show() switches on it.
     */
    private Type type;
    /**
     * Total countdown in milliseconds: 60 * 1000 / 8 gives 7500, which with the 1500 ms step below
     * yields five steps.
     */
    private int countDownTime = 60 * 1000 / 8; //倒计时共时长。
    private int itemDuration = 1500; //倒计时条目持续时间。
    private String content; //弹窗副标题
    /**
     * Used only by the status error panel, which passes it to the layout binding.
     */
    private BindType deviceType = BindType.ECG_CARD;

    /**
     * Receives every button and countdown event; each call is guarded, so with no listener set the
     * events are simply dropped.
     */
    private OnTipListener onTipListener;

    public static MeasureTipsDialogFragment newInstance() {
        return new MeasureTipsDialogFragment();
    }

    @Override
    public int inflateContentView() {
        return R.layout.fragment_measure_tips;
    }

    @Override
    public void initView() {
        super.initView();
        // The close view is looked up by id on the root and may be absent from the layout, so its
        // handler is attached only when found; it dismisses first and then reports the current
        // type.
        View view = binding.getRoot().findViewById(R.id.id_close);
        if (view != null) {
            view.setOnClickListener(v -> {
                dismiss();
                if (onTipListener != null) {
                    onTipListener.onClose(type);
                }
            });
        }
    }

    public void show() {
        // Every call starts from the default size, so the wider size used for CONNECT_FAIL does
        // not carry over to a later type.
        initSize(getWidth(), getHeight());
        // Hiding all panels first leaves at most one visible, since each case below shows exactly
        // one and the default case shows none.
        hideAll();
        switch (type) {
            case COUNT_DOWN://倒计时
                countDown();
                break;
            case STATUS_ERROR://测量状态
                touchError();
                break;
            case SIGNAL_QUALITY://信号质量错误
                signalQualityError();
                break;
            case LOST_PACKAGE://丢包过多
                lostPackage();
                break;
            case CONNECTING://正在连接
                connecting();
                break;
            case DISCONNECT://蓝牙断开
                disconnect();
                break;
            case BATTERY_LOW://蓝牙电量低
                batteryLow();
                break;
            case VIEW_PREORT://是否查看报告
                viewReport();
                break;
            case CONNECT_FAIL:
                // Replaces the size just applied with 90% of the screen width, keeping the default
                // height.
                initSize((int) (DensityUtils.getScreenWidth() * 0.9f), getHeight());
                connectFail();
                break;
            case SIMPLE_TIP:
                simpleTip();
                break;
            default:
        }
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        // Views are set up now only if already created. onResume runs show() again.
        if (binding != null) {
            show();
        }
        return super.show(transaction, tag);
    }

    //连接失败
    private void connectFail() {
        binding.idConnectFailLayout.setContent(content);
        binding.idConnectFailLayout.setVisibility(View.VISIBLE);
        binding.idConnectFailLayout.setOnMeasureListener(mOnMeasureListener);
        binding.idConnectFailLayout.showTitleText(true);
    }

    //上传结果弹窗
    private void viewReport() {
        binding.idSaveReport.setContent(content);
        binding.idSaveReport.setVisibility(View.VISIBLE);
        // Unlike the shared listener, confirm dismisses before notifying and close notifies before
        // dismissing; cancel only notifies and leaves the dialog open.
        binding.idSaveReport.setOnMeasureListener(new MeasureDialogView.OnMeasureListener() {
            @Override
            public void onCancelClick() {
                if (onTipListener != null) {
                    onTipListener.onCancel();
                }
            }

            @Override
            public void onConfirmClick() {
                dismiss();
                if (onTipListener != null) {
                    onTipListener.onViewReport();
                }
            }

            @Override
            public void onClose() {
                if (onTipListener != null) {
                    onTipListener.onClose(Type.VIEW_PREORT);
                }
                dismiss();
            }
        });
    }

    //蓝牙电量低弹窗
    private void batteryLow() {
        binding.idBatteryLayout.setContent(content);
        binding.idBatteryLayout.setVisibility(View.VISIBLE);
        binding.idBatteryLayout.setOnMeasureListener(mOnMeasureListener);
    }

    //断开连接弹窗
    private void disconnect() {
        binding.idDisconnectLayout.setContent(content);
        binding.idDisconnectLayout.setVisibility(View.VISIBLE);
        binding.idDisconnectLayout.setOnMeasureListener(mOnMeasureListener);
    }

    //正在连接设备弹窗
    private void connecting() {
        // Card flags come from the App singleton at show time, not from deviceType.
        binding.idConnectingLayout.setIsCard(App.get().isCard());
        binding.idConnectingLayout.setIsSixChannelCard(App.get().isSixChannelCard());
        // This close button only notifies the listener; the dialog stays open unless the listener
        // dismisses it.
        binding.idConnectingLayout.idClose.setOnClickListener(v -> {
            if (onTipListener != null) {
                onTipListener.onClose(Type.CONNECTING);
            }
        });
        binding.idConnectingLayout.getRoot().setVisibility(View.VISIBLE);
        List<Integer> images = Arrays.asList(R.drawable.img_card_jh, R.drawable.img_card_xg);
        // The banner observes this fragment's lifecycle and cycles the two card images with a
        // circle indicator.
        binding.idConnectingLayout.banner.addBannerLifecycleObserver(this).setAdapter(new ImageAdapter(images)).setIndicator(new CircleIndicator(getContext()));
    }

    /**
     * 倒计时，共{@link #countDownTime},根据持续时间{@link #itemDuration},重复动画{@link #countDownTime}/{@link #itemDuration}-1
     * <p>
     * 动画结果回调，会重复调用
     */
    private void countDown() {
        binding.idCountDownLayout.getRoot().setVisibility(View.VISIBLE);
        // Scales the number from zero to full size around its own center on every step.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(itemDuration);
        // The repeat count is steps minus one because the first run is not a repeat: 7500 / 1500 =
        // 5 steps, so 4 repeats.
        scaleAnimation.setRepeatCount(countDownTime / itemDuration - 1);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            // Next number to display, counting down: with the defaults it shows 5 on start, then
            // 4, 3, 2 and 1 on the repeats.
            long times = countDownTime / itemDuration;

            @Override
            public void onAnimationStart(Animation animation) {
                binding.idCountDownLayout.idTime.setText(String.valueOf(times));
                times--;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (onTipListener != null) {
                    onTipListener.onCountDownFinish();
                }
                dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Logger.w("onAnimationRepeat...." + times + "," + Thread.currentThread().getName());
                binding.idCountDownLayout.idTime.setText(String.valueOf(times));
                times--;
            }
        });
        binding.idCountDownLayout.idTime.startAnimation(scaleAnimation);
    }

    //测量状态错误弹窗
    private void touchError() {
        binding.idStatusErrorLayout.setVisibility(View.VISIBLE);
        binding.idStatusErrorLayout.setContent(content);
        binding.idStatusErrorLayout.setOnMeasureListener(mOnMeasureListener);
        // Sets the device type as a variable on the root binding so the layout can vary this panel
        // by device.
        binding.setDeviceType(deviceType);
    }

    //信号质量弹窗
    private void signalQualityError() {
        binding.idSignalErrorLayout.setVisibility(View.VISIBLE);
        binding.idSignalErrorLayout.setOnMeasureListener(mOnMeasureListener);
    }


    //丢包过多弹窗
    private void lostPackage() {
        binding.idLostPackage.setVisibility(View.VISIBLE);
        binding.idLostPackage.setOnMeasureListener(mOnMeasureListener);
    }

    //单选弹窗
    private void simpleTip() {
        binding.idSimpleTip.setContent(content);
        binding.idSimpleTip.setVisibility(View.VISIBLE);
        binding.idSimpleTip.setOnMeasureListener(mOnMeasureListener);
    }

    //公共弹窗按钮回调
    private final MeasureDialogView.OnMeasureListener mOnMeasureListener = new MeasureDialogView.OnMeasureListener() {
        @Override
        public void onCancelClick() {
            if (onTipListener != null) {
                onTipListener.onCancel();
            }
        }

        @Override
        public void onConfirmClick() {
            if (onTipListener != null) {
                onTipListener.onRetry();
            }
        }

        @Override
        public void onClose() {
            if (onTipListener != null) {
                onTipListener.onClose(type);
            }
        }
    };

    //所有弹窗隐藏
    private void hideAll() {
        binding.idCountDownLayout.getRoot().setVisibility(View.GONE);
        binding.idStatusErrorLayout.setVisibility(View.GONE);
        binding.idSignalErrorLayout.setVisibility(View.GONE);
        binding.idConnectingLayout.getRoot().setVisibility(View.GONE);
        binding.idDisconnectLayout.setVisibility(View.GONE);
        binding.idBatteryLayout.setVisibility(View.GONE);
        binding.idSaveReport.setVisibility(View.GONE);
        binding.idConnectFailLayout.setVisibility(View.GONE);
        binding.idSimpleTip.setVisibility(View.GONE);
        binding.idLostPackage.setVisibility(View.GONE);
    }

    @Override
    public int getWidth() {
        // Fixed dialog width of 300 dp converted to pixels, used by show() when sizing.
        return DensityUtils.dip2px(300);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the current type each time the fragment resumes; the binding exists by then,
        // unlike a show call made before the view is created.
        show();
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setCountDownTime(int countDownTime) {
        this.countDownTime = countDownTime;
        // Each step lasts a fifth of the total, e.g. 10000 gives 2000 ms steps and five numbers;
        // the count is exactly five only when the total is a multiple of five.
        this.itemDuration = countDownTime / 5;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOnTipListener(OnTipListener onTipListener) {
        this.onTipListener = onTipListener;
    }

    /**
     * Each constant selects one branch of show() and thus one panel.
     */
    public enum Type {
        /**
         * 倒计时
         */
        COUNT_DOWN,
        /**
         * 状态错误
         */
        STATUS_ERROR,
        /**
         * 断开连接
         */
        DISCONNECT,
        /**
         * 连接中
         */
        CONNECTING,
        /**
         * 信号质量
         */
        SIGNAL_QUALITY,

        /**
         * 丢包过多
         */
        LOST_PACKAGE,

        /**
         * 电量低
         */
        BATTERY_LOW,
        /**
         * 查看报告
         */
        VIEW_PREORT,
        /**
         * 连接失败
         */
        CONNECT_FAIL,
        /**
         * 简单弹窗
         */
        SIMPLE_TIP,


    }

    public BindType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(BindType deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * A class with empty methods rather than an interface, so callers override only the events
     * they need.
     */
    public static class OnTipListener {
        public void onCancel() {
        }

        public void onClose(Type type) {
        }

        public void onRetry() {
        }

        public void onCountDownFinish() {
        }

        public void onViewReport() {
        }

    }


}
