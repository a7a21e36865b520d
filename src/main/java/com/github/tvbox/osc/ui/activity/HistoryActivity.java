package com.github.tvbox.osc.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The movie module's watch history.
 */
public class HistoryActivity extends AppCompatActivity {
}
