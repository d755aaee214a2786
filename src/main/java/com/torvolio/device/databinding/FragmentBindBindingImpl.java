/*
 * Tracks which flag changed in a bit mask, and on the next rebind updates only the views that
 * depend on that flag. Each setter stores its value, sets its own bit, notifies listeners and
 * requests a rebind. executeBindings takes and clears the mask under the object lock, then applies
 * visibility through BindingAdapter. A separate bit, set by invalidateAll, forces every update
 * plus the GIF loading.
 */
package com.torvolio.device.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvolio.device.BR;
import com.torvolio.device.R;
import com.ixlevia.baseapp.binding.BindingAdapter;
import com.ixlevia.baseapp.ui.view.StateButton;
import com.youth.banner.Banner;

public class FragmentBindBindingImpl extends FragmentBindBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only id_connect is looked up by resource id, into slot 8 of the bindings array. That is why
    // it is the one mapped view the constructor does not pass to setTag(null).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.id_connect, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final FrameLayout mboundView1;

  @NonNull
  private final LinearLayout mboundView2;

  @NonNull
  private final ImageView mboundView3;

  @NonNull
  private final ImageView mboundView4;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public FragmentBindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentBindBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (Banner) bindings[6], (StateButton) bindings[8], (TextView) bindings[7], (TextView) bindings[5]
        );

    this.banner.setTag(null);
    this.idSwitchDevice.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.tvMultiCardDes.setTag(null);
    setRootTag(root);

    // Before this call mDirtyFlags is -1L, with every bit set. invalidateAll narrows it to 0x20,
    // so the first pass passes false to every setVisible call except the two using !isFromSetting,
    // which get true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bits: 0x1 isPatch, 0x2 showSwitch, 0x4 isFromSetting, 0x8 isSixChannelCard, 0x10 isCard,
      // 0x20 full refresh. Every mask tested in executeBindings includes 0x20, so this bit alone
      // refreshes all views.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // A null or non-Boolean value throws when cast to boolean. Any id other than these five
    // returns false to signal it was not handled.
    if (BR.isPatch == variableId) {
      setIsPatch((boolean) variable);
    }
    else if (BR.showSwitch == variableId) {
      setShowSwitch((boolean) variable);
    }
    else if (BR.isFromSetting == variableId) {
      setIsFromSetting((boolean) variable);
    }
    else if (BR.isSixChannelCard == variableId) {
      setIsSixChannelCard((boolean) variable);
    }
    else if (BR.isCard == variableId) {
      setIsCard((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsPatch(boolean IsPatch) {
    // The value is stored before its bit is set, so a rebind that sees the bit reads the new
    // field.
    this.mIsPatch = IsPatch;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.isPatch);
    super.requestRebind();
  }

  @Override
  public void setShowSwitch(boolean ShowSwitch) {
    this.mShowSwitch = ShowSwitch;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.showSwitch);
    super.requestRebind();
  }

  @Override
  public void setIsFromSetting(boolean IsFromSetting) {
    this.mIsFromSetting = IsFromSetting;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.isFromSetting);
    super.requestRebind();
  }

  @Override
  public void setIsSixChannelCard(boolean IsSixChannelCard) {
    this.mIsSixChannelCard = IsSixChannelCard;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.isSixChannelCard);
    super.requestRebind();
  }

  @Override
  public void setIsCard(boolean IsCard) {
    this.mIsCard = IsCard;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.isCard);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the mask in one locked step means a setter running during the view
    // updates sets a fresh bit for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean isPatch = mIsPatch;
    boolean showSwitch = mShowSwitch;
    boolean isFromSetting = mIsFromSetting;
    boolean isSixChannelCard = mIsSixChannelCard;
    boolean isCard = mIsCard;
    // Only a full refresh calls showGif. Flag setters never set 0x20, so toggling a flag does not
    // reload either image.
    if ((dirtyFlags & 0x20L) != 0) {
      BindingAdapter.showGif(this.mboundView3, R.drawable.img_patch_animation_bind);
      BindingAdapter.showGif(this.mboundView4, com.torvolio.common.R.drawable.img_card_animation);
    }
    // Worked case: setIsPatch sets 0x1, and 0x1 & 0x21 is nonzero, while 0x28, 0x30, 0x22 and 0x24
    // each give zero with 0x1. So only this block runs.
    if ((dirtyFlags & 0x21L) != 0) {
      BindingAdapter.setVisible(this.mboundView3, isPatch);
    }
    // The banner and the description text share one flag and always receive the same value.
    if ((dirtyFlags & 0x28L) != 0) {
      BindingAdapter.setVisible(this.banner, isSixChannelCard);
      BindingAdapter.setVisible(this.tvMultiCardDes, isSixChannelCard);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      BindingAdapter.setVisible(this.mboundView4, isCard);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      BindingAdapter.setVisible(this.idSwitchDevice, showSwitch);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      // Both containers take the inverse flag, so setIsFromSetting(true) passes false for each.
      BindingAdapter.setVisible(this.mboundView1, !isFromSetting);
      BindingAdapter.setVisible(this.mboundView2, !isFromSetting);
    }
  }
}
