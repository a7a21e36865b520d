package com.github.tvbox.osc.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

import app.listener2.ParseController;

/**
 * The movie module's detail page of one video (extras "id" and "sourceKey"); controller plays and
 * parses it.
 */
public class DetailActivity extends AppCompatActivity {
    public static int mode;
    public ParseController controller;
}
