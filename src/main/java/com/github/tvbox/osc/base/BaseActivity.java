package com.github.tvbox.osc.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the movie module's activities.
 */
public class BaseActivity extends AppCompatActivity {
}
