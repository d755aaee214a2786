/*
 * Generated data-binding property ids: each constant is the integer id of a bindable property or
 * layout variable, numbered from 0 in sorted name order. The same id-to-name pairs appear in
 * InnerBrLookup of DataBinderMapperImpl, so the two lists must stay in step.
 */
package com.torvolio.ecg;

/**
 * CAUTION: Do not modify this file. This is a generated file that is used
 * by data binding.
 */
public class BR {
  /**
   * Id 0 is the one data binding treats as a change to every property of an observable.
   */
  public static final int _all = 0;

  public static final int algorithmResult = 1;

  public static final int avatar = 2;

  public static final int bindBlog = 3;

  public static final int bindQQ = 4;

  public static final int bindWechat = 5;

  public static final int canSubmit = 6;

  public static final int chart = 7;

  public static final int classifyResult = 8;

  public static final int currentVersion = 9;

  public static final int data = 10;

  public static final int deviceType = 11;

  public static final int isCard = 12;

  public static final int isDebug = 13;

  public static final int isDocker = 14;

  public static final int isForgotPwd = 15;

  public static final int isFromSetting = 16;

  public static final int isMultiChannelCard = 17;

  public static final int isMultiChannelPatch = 18;

  public static final int isPatch = 19;

  public static final int isSixChannelCard = 20;

  public static final int isSwitch = 21;

  public static final int leftTime = 22;

  public static final int mobile = 23;

  public static final int needUpdate = 24;

  public static final int normal = 25;

  public static final int profile = 26;

  public static final int showSwitch = 27;

  public static final int text = 28;

  public static final int title = 29;

  /**
   * viewModel and viewmodel differ only in letter case and are separate ids, 30 and 31.
   */
  public static final int viewModel = 30;

  public static final int viewmodel = 31;
}
