package com.github.tvbox.osc.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

/**
 * Base of the movie module's activities: the module keeps its settings in Hawk, built here before
 * the first screen reads them (plain values: Hawk's default cipher, Conceal, is native code that the
 * host cannot load); jumpActivity opens another screen with extras.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, so fragments restored there can already read Hawk. isBuilt
        // stops later activities from rebuilding it.
        if (!Hawk.isBuilt()) Hawk.init(getApplicationContext()).setEncryption(new NoEncryption()).build();
        super.onCreate(savedInstanceState);
    }

    public void jumpActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // A null bundle opens the screen without extras.
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }
}
