/*
 * Data binding adapter for the bind:toogle attribute: true calls setToggleOn on the ToggleButton,
 * and false calls setToggleOff.
 */
package com.torvolio.common.utils;

import com.ixlevia.togglebutton.ToggleButton;

public class BindingAdapter {
    @androidx.databinding.BindingAdapter({"bind:toogle"})
    public static void setToogle(ToggleButton toogle, boolean isToggleOn) {
        if (isToggleOn) {
            toogle.setToggleOn();
        } else {
            toogle.setToggleOff();
        }
    }
}
