package com.umeng.message.push;

public final class R {
   private R() {
   }

   public static final class color {
      public static final int upush_notification_content_color = 2131034401;
      public static final int upush_notification_title_color = 2131034402;

      private color() {
      }
   }

   public static final class drawable {
      public static final int umeng_p_btn_blue = 2131165586;
      public static final int umeng_p_fb_close = 2131165587;
      public static final int umeng_p_fb_mark = 2131165588;
      public static final int umeng_p_fi_close = 2131165589;
      public static final int umeng_p_fi_mark = 2131165590;
      public static final int umeng_p_interstitial_mark = 2131165591;
      public static final int umeng_p_sound_off = 2131165592;
      public static final int umeng_p_sound_on = 2131165593;

      private drawable() {
      }
   }

   public static final class id {
      public static final int um_interstitial_bottom = 2131231440;
      public static final int um_interstitial_btn_detail = 2131231441;
      public static final int um_interstitial_content = 2131231442;
      public static final int um_interstitial_frame = 2131231443;
      public static final int um_interstitial_iv_close = 2131231444;
      public static final int um_interstitial_iv_logo = 2131231445;
      public static final int um_interstitial_mark = 2131231446;
      public static final int um_interstitial_tv_content = 2131231447;
      public static final int um_interstitial_tv_title = 2131231448;
      public static final int umeng_fi_close = 2131231449;
      public static final int umeng_fi_img = 2131231450;
      public static final int umeng_fi_mark = 2131231451;
      public static final int upush_notification_app_name = 2131231456;
      public static final int upush_notification_banner = 2131231457;
      public static final int upush_notification_content = 2131231458;
      public static final int upush_notification_content_layout = 2131231459;
      public static final int upush_notification_date = 2131231460;
      public static final int upush_notification_large_iv = 2131231461;
      public static final int upush_notification_shade_iv = 2131231462;
      public static final int upush_notification_small_icon = 2131231463;
      public static final int upush_notification_title = 2131231464;
      public static final int upush_notification_top_layout = 2131231465;

      private id() {
      }
   }

   public static final class layout {
      public static final int umeng_p_fi_layout = 2131427584;
      public static final int umeng_p_interstitial_btm_layout = 2131427585;
      public static final int umeng_p_interstitial_layout = 2131427586;
      public static final int upush_notification_banner_layout = 2131427587;
      public static final int upush_notification_shade_layout = 2131427588;

      private layout() {
      }
   }

   public static final class string {
      public static final int umeng_p_btn_detail = 2131755759;

      private string() {
      }
   }
}
