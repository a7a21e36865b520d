package com.github.tvbox.osc.ui.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

/**
 * The movie module's main screen (mode 3); its bottom navigation pages through viewPager.
 */
public class MovieMainActivity extends AppCompatActivity {
    public ViewPager viewPager;
}
