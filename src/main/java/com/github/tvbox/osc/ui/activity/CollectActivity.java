package com.github.tvbox.osc.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The movie module's collected videos.
 */
public class CollectActivity extends AppCompatActivity {
}
