/*
 * ARouter IProvider contract for three dialog helpers. There are two showConnectFailDialog
 * overloads, one taking display text and one taking a boolean showSubButton, plus
 * showSimpleTextTipFragment. Each takes a FragmentManager and a click listener and returns a
 * BaseDialogFragment.
 */
package com.torvolio.common.provider;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ixlevia.baseapp.ui.view.BaseDialogFragment;

public interface IMeasureProvider extends IProvider {

    BaseDialogFragment showConnectFailDialog(FragmentManager fragmentManager, String text, View.OnClickListener clickListener);

    BaseDialogFragment showConnectFailDialog(FragmentManager fragmentManager, boolean showSubButton, View.OnClickListener clickListener);

    BaseDialogFragment showSimpleTextTipFragment(FragmentManager fragmentManager, String message, View.OnClickListener clickListener);
}
