/*
 * A single callback object that plays many roles: the int type picks the branch that the shared
 * methods run, and the untyped target holds the object that branch casts and works on, such as a
 * player controller, a dialog, an input stream, a bit matrix or a Galois field. The UI callbacks
 * toggle views, save settings with Hawk, or restore a backup of the database and preferences. The
 * stream methods pull bytes from an InputStream target. The image methods walk the pixels of a
 * BitMatrix target to find a pattern and estimate its module size, and decodeReedSolomon corrects
 * codewords in place. Most methods trust that the constructor paired the type with a matching
 * target, so a mismatch fails with ClassCastException at the first cast.
 */
package app.handler;

import encoder.DataEncoder;
import encoder.EncodeOptions;

import modelloader.DecoderAdapter;
import modelloader.DefaultLoader;
import modelloader.Decoder;
import modelloader.Initializer;
import modelloader.Loader;
import modelloader.LoaderKey;
import modelloader.Mode;
import modelloader.Provider;
import modelloader.ResourceAdapter;

import imagereader.EndOfStreamException;
import imagereader.ReaderAdapter;

import activityresult.PermissionCallback;

import selectdialog.ActionListener;

import settings.BrowserFragment;
import app.listener2.ParseController;
import settings.PlayHistoryBinding;
import settings.PlayScaleBinding;
import settings.PlayRenderBinding;

import app.listener.ItemListener;
import app.listener.MessageCallback;

import app.listeners.OnItemChildClickListener;
import app.listeners.OnItemClickListener;
import app.listeners.QuickAdapter;

import app.callback.DispatchTask;

import app.dispatch.MathUtils;
import app.dispatch.MultiCallback;

import popup.PermissionHandler;
import popup.PermissionIntents;
import popup.PermissionLauncher;

import movie.binding.SettingBinding;

import textutil.HashUtils;

import database.DatabaseHolder;

import tools.FileUtils;
import tools.PlayerManager;

import ads2.ByteArrayPool;

import detail.ParseHolder;

import qrdetector.Coord;
import qrdetector.FinderDetector;
import qrdetector.FinderResult;

import qrcommon.BitMatrix;

import reedsolomon.GaloisField;
import reedsolomon.GaloisPoly;
import reedsolomon.ReedSolomonException;

import uploadprogress.PostRunnable;

import progress.ProgressInfo;
import progress.RequestCallback;

import fetch.DataCallback;

import mainthread.MainThreadHolder;

import com.qualenor.browser.utils.ActivityCallback;

import com.blankj.utilcode.util.M_2;
import com.blankj.utilcode.util.i_2;
import com.talreto.movie_sdk.R;
import com.github.tvbox.osc.base.AppContext;
import com.github.tvbox.osc.player.controller.VodController;
import com.github.tvbox.osc.ui.activity.DetailActivity;
import com.github.tvbox.osc.ui.activity.FastSearchActivity;
import com.github.tvbox.osc.ui.activity.LocalPlayActivity;
import com.github.tvbox.osc.ui.activity.SettingActivity;
import com.github.tvbox.osc.ui.dialog.BackupDialog;
import com.github.tvbox.osc.ui.dialog.LiveSettingRightDialog;
import com.github.tvbox.osc.ui.dialog.RemoteHostDialog;
import com.github.tvbox.osc.ui.dialog.SearchSuggestionsDialog;
import com.google.zxing.NotFoundException;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.qualenor.browser.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.room.RoomDatabase;

import org.json.JSONException;
import org.json.JSONObject;

// Shared implementation of several callbacks: "type" selects the behaviour, "target" holds the object it works on
public final class MultiTypeHandler implements MessageCallback, Provider, DataEncoder, Initializer, ReaderAdapter,
        ActionListener, PermissionHandler, ItemListener, OnItemChildClickListener, OnItemClickListener, DataCallback,
        RequestCallback, ActivityCallback {
    /**
     * Set lazily by getInstance to a type-0 handler. Every caller of getInstance gets this same
     * object.
     */
    public static MultiTypeHandler instance;
    public static App app;
    /**
     * Fixed at construction. It picks the branch in the switch-based methods createFactory,
     * onItemChildClick, onSettingChanged and getItemText.
     */
    public final int type;
    /**
     * Each method casts this to the type it expects, and the cast is the only check. A target of
     * another type throws ClassCastException, and a null target throws NullPointerException on
     * first use.
     */
    public Object target;

    /**
     * The boolean is ignored and target stays null, so target must be assigned before any method
     * that casts it is called.
     */
    public MultiTypeHandler(int type, boolean unused) {
        this.type = type;
    }

    // 功能描述：处理消息的处理，用于关闭播放器的进度显示View和倍速设置等功能
    //【代码分析】这是一个基于 Message.what（消息标识）进行分发的消息处理器核心方法。它根据不同的 msg.what 值执行对应的 UI 操作，主要用于控制视频播放器（VodController）的界面显示与交互状态。
    @Override
    public void handleMessage(Message msg) {
        int what = msg.what;
        // The target must be the VodController whose views these cases show, hide or adjust.
        VodController host = (VodController) target;
        switch (what) {
            case 1000:
                host.progressView.setVisibility(View.VISIBLE);
                break;
            case 1001:
                host.progressView.setVisibility(View.GONE);
                break;

            // 唤醒界面，重置焦点
            case 1002:
                host.topBar.setVisibility(View.VISIBLE);
                host.bottomBar.setVisibility(View.VISIBLE);
                host.centerBar.setVisibility(View.VISIBLE);
                // In compact mode centerView is left as it is, so only the three bars change.
                if (!host.compact) {
                    host.centerView.setVisibility(View.VISIBLE);
                }
                host.focusView.requestFocus();
                break;

            // 隐藏界面
            case 1003:
                host.topBar.setVisibility(View.GONE);
                host.bottomBar.setVisibility(View.GONE);
                host.centerBar.setVisibility(View.GONE);
                if (!host.compact) {
                    host.centerView.setVisibility(View.GONE);
                }

                // 隐藏状态栏
                if (host.barListener != null) {
                    // barListener is expected to be a ParseHolder. The status bar is hidden only
                    // while its parser reports fullscreen.
                    ParseHolder holder = (ParseHolder) host.barListener;
                    if (((ParseController) holder.parser).fullscreen) {
                        ImmersionBar.with((DetailActivity) holder.activity).hideBar(BarHide.FLAG_HIDE_BAR).init();
                    }
                }
                break;

            // 设置倍速
            case 1004: {
                if (host.isReady()) {
                    try {
                        // The speed comes from key "sp" of speedParams. A missing or non-numeric
                        // value throws JSONException, which is printed and ignored, so the
                        // previous speed stays in effect.
                        float speed = (float) host.speedParams.getDouble("sp");
                        host.player.setSpeed(speed);// 设置倍速
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // No retry limit is kept, so this keeps rescheduling every 100 ms for as long
                    // as isReady stays false.
                    host.handler.sendEmptyMessageDelayed(1004, 100);// 延时 100 毫秒后尝试重新设置倍速
                }
            }
            break;
        }
    }

    @Override
    public void onSuggestionClick(int position) {
        // The target is the dialog. Its clickHandler is another MultiTypeHandler whose target must
        // be the FastSearchActivity.
        SearchSuggestionsDialog host = (SearchSuggestionsDialog) target;

        MultiTypeHandler listener = host.clickHandler;
        if (listener != null) {
            // The position must index into suggestions, or get throws IndexOutOfBoundsException.
            String text = (String) host.suggestions.get(position);
            String search = HashUtils.concat("搜索:", text);
            // Only i_2.c receives the prefixed text. The search task posted on the next line
            // carries the bare suggestion.
            i_2.c(3, i_2.c.a(), new Object[]{search});
            ((FastSearchActivity) listener.target).search.post(new DispatchTask(16, listener, text));
        }
    }

    // 读取一个 unsigned short（无符号 16 位整数）
    @Override
    public int readUnsignedShort() throws IOException {
        // Joins two one-byte reads big-endian. Java evaluates the left operand first, so bytes
        // 0x12 then 0x34 give (0x12 << 8) + 0x34 = 0x1234 = 4660. End of stream on either read
        // propagates EndOfStreamException.
        return ((this.readShort() << 8) + this.readShort());
    }

    @Override
    public boolean encodeToFile(Object data, File file, EncodeOptions options) {
        // data must be an InputStream and target a ByteArrayPool. The input stream is not closed
        // here.
        InputStream is = (InputStream) data;
        ByteArrayPool pool = (ByteArrayPool) target;
        // A 65536-byte array is borrowed from the pool and handed back in the finally block on
        // every path.
        byte[] buffer = (byte[]) pool.get(byte[].class, 65536);

        FileOutputStream fos = null;
        boolean success = false;
        try {
            fos = new FileOutputStream(file);
            int n;
            // The loop copies chunk by chunk, writing only the n bytes read. It stops only when
            // read returns -1.
            while ((n = is.read(buffer)) != -1) {
                fos.write(buffer, 0, n);
            }
            // Closing inside the try makes a failed flush or close count as failure, because
            // success is set only after it.
            fos.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // This close covers the exception path. On success it repeats a close that already
            // happened, which has no effect for a FileOutputStream.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            pool.put(buffer);
        }
        // Returns false after any IOException. A partly written file is left in place.
        return success;
    }

    @Override
    public void postRequest(ProgressInfo progress) {
        // The target is a b_2 whose field b goes, with the progress, into a PostRunnable. That
        // runnable is posted to the handler held by MainThreadHolder, so it runs there and not on
        // the calling thread.
        com.lzy.okgo.request.base.b_2 holder = (com.lzy.okgo.request.base.b_2) target;
        com.lzy.okgo.request.base.d_2 base = holder.b;
        PostRunnable runnable = new PostRunnable(base, progress);
        MainThreadHolder.holder.handler.post(runnable);
    }

    @Override
    public void showStorageDialog(boolean allGranted) {
        // The backup dialog opens only when every requested permission was granted. Otherwise
        // nothing happens.
        if (allGranted) {
            BrowserFragment host = (BrowserFragment) target;
            new BackupDialog(host.root.activity).show();

        }
    }

    @Override
    public void requestStoragePermission(ArrayList permissions, boolean doNotAskAgain) {
        BrowserFragment host = (BrowserFragment) target;
        // When the user chose not to be asked again, the app can no longer prompt. So after the
        // toast it opens an intent built for these permissions, using request code 1025.
        if (doNotAskAgain) {
            Toast.makeText(host.root.getContext(), "获取存储权限失败,请在系统设置中开启", Toast.LENGTH_SHORT).show();
            // The root view's context must be an Activity for this cast and for the launch.
            Activity activity = (Activity) host.root.getContext();
            Intent intent = PermissionIntents.buildIntent(activity, permissions);
            PermissionCallback callback = new PermissionCallback(activity, 2);
            PermissionLauncher.startForResult(callback, intent, 1025);
        } else {

            Toast.makeText(host.root.getContext(), "获取存储权限失败", Toast.LENGTH_SHORT).show();
        }
    }

    public static MultiTypeHandler getInstance() {
        // The outer check skips the lock once the instance exists. The inner check, under the
        // class lock, stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (MultiTypeHandler.class) {
                if (instance == null) {
                    MultiTypeHandler handler = new MultiTypeHandler(0, false);
                    handler.target = null;
                    instance = handler;
                }
            }
        }
        return instance;
    }

    @Override
    public void onItemChildClick(QuickAdapter adapter, View view, int position) {
        // Type 21 handles the settings tab list. Every other type treats the target as a
        // BackupDialog and the list as backup folder names.
        switch (type) {
            case 21: {
                // Only taps on the name view that has a parent are handled. Focus moves to the
                // parent row.
                if (view.getId() == R.id.tvName && view.getParent() != null) {
                    ((ViewGroup) view.getParent()).requestFocus();
                    SettingActivity host = (SettingActivity) target;
                    host.selectedPosition = position;
                    // selectedPosition always follows the tap, but the page changes only for a new
                    // position. Passing false switches pages without smooth scrolling.
                    if (position != host.currentPosition) {
                        host.currentPosition = position;
                        ((SettingBinding) host.binding).viewPager.setCurrentItem(position, false);
                    }
                }
                break;
            }
            default: {
                int id = view.getId();
                int nameId = R.id.tvName;
                // The cast runs before the id test, so the target must be a BackupDialog even on
                // the delete path.
                BackupDialog host = (BackupDialog) this.target;
                if (id == nameId) {
                    String item = (String) adapter.getItem(position);
                    try {
                        // The item names a folder under external storage. If that folder is
                        // missing, the tap does nothing and shows no message.
                        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/tvbox_backup/" + item);
                        if (file.exists()) {
                            File sqlite = new File(file, "sqlite");
                            RoomDatabase db = DatabaseHolder.database;
                            // The open Room database is closed before its file is deleted and
                            // overwritten.
                            if (db != null && db.isOpen()) {
                                DatabaseHolder.database.close();
                            }

                            File tvbox = AppContext.instance.getDatabasePath("tvbox.v3.db");
                            try {
                                // The old database file is deleted and its parent folder created
                                // if needed, so the copy writes a fresh file.
                                if (tvbox.exists()) {
                                    tvbox.delete();
                                }
                                if (!tvbox.getParentFile().exists()) {
                                    tvbox.getParentFile().mkdirs();
                                }

                                // The database is copied before the preferences. If the copy
                                // throws, the preferences are left untouched and only a stack
                                // trace is printed.
                                FileUtils.copyFile(sqlite, tvbox);
                                File hawk = new File(file, "hawk");
                                byte[] hawkBytes = FileUtils.readBytes(hawk);
                                // If the hawk file can't be read, the failure toast appears even
                                // though the database has already been replaced.
                                if (hawkBytes != null) {
                                    String hawkValue = new String(hawkBytes, "UTF-8");
                                    JSONObject json = new JSONObject(hawkValue);
                                    Iterator<String> keys = json.keys();
                                    SharedPreferences sharedPreferences = AppContext.instance.getSharedPreferences("Hawk2", Context.MODE_PRIVATE);
                                    while (keys.hasNext()) {
                                        String key = (String) keys.next();
                                        // getString returns numbers and booleans as text, so every
                                        // restored value is stored as a String.
                                        String value = (String) json.getString(key);
                                        // The key "cipher_key" goes to its own preference file,
                                        // and every other key to "Hawk2". commit writes each key
                                        // synchronously before the next one.
                                        if (key.equals("cipher_key")) {
                                            SharedPreferences sp = AppContext.instance.getSharedPreferences("crypto.KEY_256", Context.MODE_PRIVATE);
                                            sp.edit().putString(key, value).commit();
                                        } else {
                                            sharedPreferences.edit().putString(key, value).commit();
                                        }
                                    }
                                    Toast.makeText(host.getContext(), "恢复成功,即将重启应用!", Toast.LENGTH_SHORT).show();
                                    // After 2000 ms, a runnable is posted through a Handler bound
                                    // to the calling thread's Looper.
                                    new Handler().postDelayed(new androidx.camera.core.processing.d_2(2), 2000);
                                } else {
                                    Toast.makeText(host.getContext(), "Hawk恢复失败!", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Throwable th) {
                                th.printStackTrace();
                            }
                        }
                    } catch (Throwable th3) {
                        th3.printStackTrace();
                    }
                } else if (view.getId() == R.id.tvDel) {
                    String item2 = (String) adapter.getItem(position);
                    try {
                        File backupFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/tvbox_backup/" + item2);

                        // Any failure to delete is only printed. The success message and the list
                        // reset follow whenever no exception escapes.
                        FileUtils.deleteFile(backupFile);
                        M_2.b("删除成功");
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }

                    // The adapter data is replaced with BackupDialog.createEmptyList() after every
                    // delete attempt.
                    adapter.setNewData(BackupDialog.createEmptyList());
                }
                break;
            }
        }
    }

    @Override
    public short readShort() throws IOException {
        // Reads one byte from the InputStream target and returns it as 0 to 255, not as a 16-bit
        // value. -1 at end of stream becomes EndOfStreamException.
        InputStream inputStream = (InputStream) this.target;
        int read = inputStream.read();
        if (read == -1) {
            throw new EndOfStreamException();
        }
        return (short) read;
    }

    /**
     * Each score below is one NaN-tolerant pass across the pattern. A lone valid score is divided
     * by 7, and two valid scores are summed and divided by 14, which averages them and divides by
     * 7. For example, f = 21 and f2 = 23 give 44 / 14 ≈ 3.14, while f = NaN and f2 = 21 give 3.
     * Both NaN yields NaN.
     */
    public float estimateModuleSize(Coord coord, Coord coord2) {
        int x = (int) coord.x;
        int y = (int) coord.y;
        int x2 = (int) coord2.x;
        int y2 = (int) coord2.y;
        float f = computeDimensionScore(x, y, x2, y2);
        // The second pass swaps the roles, measuring from coord2 back toward coord.
        float f2 = computeDimensionScore((int) coord2.x, y2, (int) coord.x, y);
        if (Float.isNaN(f)) {
            return f2 / 7.0f;
        }
        if (Float.isNaN(f2)) {
            return f / 7.0f;
        }
        return (f + f2) / 14.0f;
    }

    @Override
    public Loader createFactory(LoaderKey key) {
        // Type 5 wraps a Decoder target and type 6 a Resources target. Any other type returns a
        // DefaultLoader built around this handler.
        switch (type) {
            case 5: {
                Decoder obj = (Decoder) target;
                return new DecoderAdapter(obj, 1);
            }

            case 6: {
                Mode INSTANCE = Mode.INSTANCE;
                Resources obj = (Resources) target;
                return new ResourceAdapter(obj, INSTANCE);
            }
        }

        return new DefaultLoader(this);
    }

    /**
     * <p>Decodes given set of received codewords, which include both data and error-correction
     * codewords. Really, this means it uses Reed-Solomon to detect and correct errors, in-place,
     * in the input.</p>
     *
     * @param received data and error-correction codewords
     * @param twoS number of error-correction codewords available
     * @throws ReedSolomonException if decoding fails for any reason
     */
    public int decodeReedSolomon(int twoS, int[] received) throws ReedSolomonException {
        // ===== 参数校验 =====
        if (received.length == 0) {
            // An empty array is rejected before any work. A single zero is allowed.
            throw new IllegalArgumentException();
        }
        // ===== 去掉开头的0 =====
        int[] mm = received;
        // Leading zero coefficients are dropped from a working copy: [0,0,5,7] becomes [5,7], and
        // all zeros become [0]. received keeps its length, which the final position step relies
        // on.
        if (mm.length > 1 && mm[0] == 0) {
            int l = 1;
            while (l < mm.length && mm[l] == 0) {
                l++;
            }
            if (l == mm.length) {
                mm = new int[]{0};
            } else {
                mm = new int[mm.length - l];
                System.arraycopy(received, l, mm, 0, mm.length);
            }
        }

        // ===== Syndromes 计算 =====
        int[] s = new int[twoS];
        boolean complete = true;
        GaloisField myField = (GaloisField) target;

        for (int i = 0; i < twoS; i++) {
            // evaluate the received polynomial at the generator power
            int point = myField.expTable[myField.generatorBase + i];
            int eval;
            // At point 0 only the constant term survives, and that is the last element.
            if (point == 0) {
                eval = mm[mm.length - 1];
            } else if (point == 1) {
                eval = 0;
                for (int k = 0; k < mm.length; k++) {
                    eval ^= mm[k];
                }
            } else {
                // Horner's rule: multiply by the point and add the next coefficient, with addition
                // done as XOR.
                eval = mm[0];
                for (int k = 1; k < mm.length; k++) {
                    eval = myField.multiply(point, eval) ^ mm[k];
                }
            }
            // Syndromes are stored in reverse, so s[0] becomes the leading coefficient of the
            // syndrome polynomial.
            s[twoS - 1 - i] = eval;
            if (eval != 0) {
                complete = false;
            }
        }

        // ===== 无错误 =====
        if (complete) {
            // All syndromes zero means no errors. received is left unchanged and 0 is returned.
            return 0;
        }
        GaloisPoly syndrome = new GaloisPoly(myField, s);
        // ===== 扩展多项式 =====
        GaloisPoly rLast = syndrome;
        // x^twoS is divided by the syndrome polynomial. The swap below makes sure rLast is the one
        // of higher degree.
        GaloisPoly r = myField.buildMonomial(twoS, 1);
        // ===== 确保次数顺序 =====
        if (r.degree() >= rLast.degree()) {
            GaloisPoly temp = r;
            r = rLast;
            rLast = temp;
        }
        GaloisPoly tLast = myField.zero;
        GaloisPoly t = myField.one;
        // ===== 欧几里得算法核心 =====
        while (r.degree() * 2 >= twoS) {

            if (r.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }

            int denominatorLeading = r.getCoefficient(r.degree());
            int dltInverse = myField.inverse(denominatorLeading);

            GaloisPoly quotient = myField.zero;
            GaloisPoly remainder = rLast;

            // Polynomial long division of rLast by r: each step cancels the remainder's leading
            // term.
            while (remainder.degree() >= r.degree() && !remainder.isZero()) {
                int degreeOffset = remainder.degree() - r.degree();
                int scale = myField.multiply(remainder.getCoefficient(remainder.degree()), dltInverse);

                quotient = quotient.add(myField.buildMonomial(degreeOffset, scale));
                remainder = remainder.add(r.multiplyByMonomial(degreeOffset, scale));
            }

            // t_i = q·t_{i-1} + t_{i-2}. In characteristic 2, subtracting is the same as adding.
            GaloisPoly nextT = quotient.multiply(t).add(tLast);

            if (remainder.degree() >= r.degree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + remainder + ", rLast: " + r);
            }

            rLast = r;
            r = remainder;
            tLast = t;
            t = nextT;
        }
        // ===== 归一化 =====
        int sigmaTildeAtZero = t.getCoefficient(0);
        // sigma is scaled so that sigma(0) = 1. A zero constant term can't be normalised, so
        // decoding fails.
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        int inverse = myField.inverse(sigmaTildeAtZero);

        GaloisPoly[] tuple = new GaloisPoly[]{
                t.scale(inverse),      // sigma（错误位置多项式）
                r.scale(inverse)       // omega（错误值多项式）
        };
        GaloisPoly sigma = tuple[0];
        GaloisPoly omega = tuple[1];

        // ===== Chien Search（找错误位置）=====
        int[] roots;

        int degree = sigma.degree();
        if (degree == 1) {
            // With degree 1 and sigma(0) = 1, sigma = 1 + c·x has root 1/c, whose inverse is c, so
            // c is the error locator directly.
            roots = new int[]{sigma.getCoefficient(1)};
        } else {

            roots = new int[degree];
            int temp = 0;

            // Chien search: every nonzero field element is tried as a root, its inverse is stored
            // as a locator, and the search stops once degree roots are found.
            for (int i = 1; i < myField.size && temp < degree; i++) {
                if (sigma.evaluateAt(i) == 0) {
                    roots[temp] = myField.inverse(i);
                    temp++;
                }
            }

            // Finding fewer roots than the degree means too many errors to correct.
            if (temp != degree) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }

        // ===== Forney 算法（计算错误值）=====
        int errorCount = roots.length;
        int[] forneys = new int[errorCount];

        for (int i = 0; i < errorCount; i++) {

            int logInverse = myField.inverse(roots[i]);

            int product = 1;
            for (int j = 0; j < errorCount; j++) {
                if (i != j) {
                    int aa = myField.multiply(roots[j], logInverse);
                    // Flipping the low bit equals XOR with 1, that is 1 + aa in the field: aa = 6
                    // gives 7 and aa = 7 gives 6.
                    int denominator = (aa & 0x1) == 0 ? (aa | 1) : (aa & ~1);

                    product = myField.multiply(product, denominator);
                }
            }

            // Forney's formula: each error value is omega(X_i⁻¹) divided by the product of (1 +
            // X_j·X_i⁻¹) over j ≠ i.
            forneys[i] = myField.multiply(
                    omega.evaluateAt(logInverse),
                    myField.inverse(product)
            );

            // A nonzero generator base adds one more factor of X_i⁻¹ to each error value.
            if (myField.generatorBase != 0) {
                forneys[i] = myField.multiply(forneys[i], logInverse);
            }
        }

        // ===== 修复错误 =====
        for (int j = 0; j < roots.length; j++) {

            int root = roots[j];
            if (root == 0) {
                throw new IllegalArgumentException();
            }
            // The locator's log is the error's power, counted back from the last codeword. Log 2
            // in a 10-word array gives index 7. A negative index lies outside the array.
            int position = received.length - 1 - myField.logTable[root];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }

            // XOR adds the error value, which cancels the error in the caller's array.
            received[position] ^= forneys[j];
        }
        // ===== 返回错误数量 =====
        return roots.length;
    }

    /**
     * Searches a window centred on (i, i2) whose half-width is f2·f, with f used as the module
     * size. For f = 4 and f2 = 5 the half-width is 20, so the window spans x = 80..120 around x =
     * 100, and its width of 40 must be at least 3·f = 12.
     */
    public FinderResult findFinderPattern(float f, float f2, int i, int i2) throws NotFoundException {
        int i3 = (int) (f2 * f);

        int max = Math.max(0, i - i3);
        BitMatrix bitMatrix = (BitMatrix) target;
        // The window is clamped to the image, so near an edge it shrinks: x = 5 gives a start of 0
        // and a width of min(width − 1, 25).
        int iMin = Math.min(bitMatrix.width - 1, i + i3) - max;

        if (((float) iMin) < 3.0f * f) {
            throw NotFoundException.getNotFoundInstance();
        }

        int max2 = Math.max(0, i2 - i3);
        int iMin2 = Math.min(bitMatrix.height - 1, i2 + i3) - max2;

        if (((float) iMin2) < 3.0f * f) {
            throw NotFoundException.getNotFoundInstance();
        }

        FinderDetector finderDetector = new FinderDetector((BitMatrix) target, max, max2, iMin, iMin2, f);

        int i4 = finderDetector.span;
        int i5 = finderDetector.left;
        int i6 = i4 + i5;
        int i7 = finderDetector.size;
        // i6 is the exclusive right column, and i8 is the window's middle row.
        int i8 = finderDetector.top + (i7 / 2);
        int[] iArr = new int[3];
        int i9 = 0;

        // i9 = 0, 1, 2, 3, 4 gives row offsets 0, −1, +1, −2, +2 from i8, until all i7 rows are
        // tried.
        while (i9 < i7) {
            // rows are scanned alternately below and above the middle row
            int iO = ((i9 & 1) == 0 ? (i9 + 1) / 2 : -((i9 + 1) / 2)) + i8;
            iArr[0] = 0;
            iArr[1] = 0;
            iArr[2] = 0;

            // Leading unset pixels are skipped, so a row starting mid-run adds nothing to the
            // counts.
            int i10 = i5;
            while (i10 < i6 && !finderDetector.image.get(i10, iO)) {
                i10++;
            }
            int i11 = 0;

            // iArr holds the run lengths unset–set–unset, and i11 is the index of the run being
            // counted.
            while (i10 < i6) {
                if (finderDetector.image.get(i10, iO)) {
                    if (i11 == 1) {
                        iArr[1] = iArr[1] + 1;
                    } else if (i11 == 2) {
                        // A set pixel while in state 2 closes an unset–set–unset triple. If its
                        // ratios pass and the centre is confirmed, it is returned. Otherwise the
                        // trailing run becomes the leading one and counting resumes on the new set
                        // run.
                        if (finderDetector.checkRatio(iArr)) {
                            FinderResult finderPatternConfirmCenter = finderDetector.confirmCenter(iO, i10, iArr);
                            if (finderPatternConfirmCenter != null) {
                                return finderPatternConfirmCenter;
                            }
                        }
                        iArr[0] = iArr[2];
                        iArr[1] = 1;
                        iArr[2] = 0;
                        i11 = 1;
                    } else {
                        i11++;
                        iArr[i11] = iArr[i11] + 1;
                    }
                } else {
                    // The first unset pixel after a set run moves counting to the trailing unset
                    // run.
                    if (i11 == 1) {
                        i11++;
                    }
                    iArr[i11] = iArr[i11] + 1;
                }
                i10++;
            }

            // A triple still open at the window's right edge is checked with i6 as its end column.
            if (finderDetector.checkRatio(iArr)) {
                FinderResult finderPatternConfirmCenter2 = finderDetector.confirmCenter(iO, i6, iArr);
                if (finderPatternConfirmCenter2 != null) {
                    return finderPatternConfirmCenter2;
                }
            }

            i9++;
        }

        ArrayList candidates = finderDetector.candidates;
        // Without a confirmed centre, the first entry of the detector's candidate list is
        // returned. An empty list means not found.
        if (candidates.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return (FinderResult) candidates.get(0);
    }

    @Override
    public void onSettingChanged(int settingItem, Object value) {

        // Types 12, 13 and 15 save an integer to Hawk and refresh their label. Type 12 also calls
        // PlayerManager.refresh.
        switch (type) {
            case 12: {
                Integer li = (Integer) value;
                Hawk.put("play_render", li);
                ((PlayRenderBinding) target).binding.renderText.setText(li == 1 ? "SurfaceView" : "TextureView");
                PlayerManager.refresh();
                return;
            }
            case 13: {
                Integer valx = (Integer) value;
                Hawk.put("history_num", valx);
                ((PlayHistoryBinding) target).binding.historyText.setText(PlayerManager.formatHistory(valx));
                return;
            }
            case 15: {
                Integer it = (Integer) value;
                Hawk.put("play_scale", it);
                ((PlayScaleBinding) target).binding.scaleText.setText(PlayerManager.formatScale(it));
                return;
            }
        }
        // Every other type treats the value as a host string and the target as the
        // RemoteHostDialog.
        String remoteTvBoxHost = (String) value;
        Hawk.put("remote_tvbox_host", remoteTvBoxHost);
        Toast.makeText(((RemoteHostDialog) target).getContext(), "设置成功", Toast.LENGTH_SHORT).show();

    }

    public String getServerAddress(boolean toLocal) {
        String url;
        // The local address joins the loopback prefix, Defaults.port and "/". Otherwise the target
        // must be a Defaults instance.
        if (toLocal) {
            url = HashUtils.join(new StringBuilder("http://127.0.0.1:"), Defaults.port, "/");
        } else {
            Defaults defaults = (Defaults) target;
            url = defaults.getRemoteAddress();
        }
        return url;
    }

    public void playNextEpisode() {
        LocalPlayActivity host = (LocalPlayActivity) target;
        // Playback advances only while the index is not the last one. At the last one, the message
        // is shown and the index is left unchanged.
        if (host.episodeIndex == host.episodes.size() - 1) {
            M_2.b("当前已经是最后一集了");
        } else {
            host.episodeIndex++;
            host.playEpisode(true);
        }
    }

    @Override
    public int read(byte[] buffer, int byteOffset) throws IOException {
        // byteOffset is the number of bytes wanted, filled from index 0. Short reads are retried
        // until that count or end of stream.
        int i = 0;
        int i2 = 0;
        while (i2 < byteOffset && (i = ((InputStream) this.target).read(buffer, i2, byteOffset - i2)) != -1) {
            i2 += i;
        }
        // The method throws only when nothing was read. A request for 10 bytes with 4 left returns
        // 4.
        if (i2 == 0 && i == -1) {
            throw new EndOfStreamException();
        }
        return i2;
    }

    @Override
    public com.bumptech.glide.load.data.e_2 createFetcher(Uri uri) {
        // The target must be a ContentResolver. It goes with the URI into an m_2 created with
        // argument 1.
        return new com.bumptech.glide.load.data.m_2(1, uri, (ContentResolver) this.target);
    }

    @Override
    public long skip(long n) throws IOException {
        // A negative count skips nothing and returns 0.
        if (n < 0) {
            return 0;
        }
        long rem = n;
        while (rem > 0) {
            InputStream inputStream = (InputStream) this.target;
            long skipped = inputStream.skip(rem);
            // When skip makes no progress, one byte is read to tell end of stream apart from a
            // stalled skip. A byte counts as one skipped, and -1 ends the loop.
            if (skipped <= 0) {
                if (inputStream.read() == -1) {
                    break;
                } else {
                    skipped = 1;
                }
            }
            rem -= skipped;
        }
        // Returns the bytes actually skipped: n = 100 with 30 left returns 30.
        return n - rem;
    }

    public float lineTransitionDistance(int x1, int y1, int x2, int y2) {
        // Steep lines swap x and y so the walk always steps along the longer axis. Pixel lookups
        // swap back through realX and realY.
        boolean steep = Math.abs(y2 - y1) > Math.abs(x2 - x1);

        int startX;
        int startY;
        int endX;
        int endY;

        if (steep) {
            startX = y1;
            startY = x1;
            endX = y2;
            endY = x2;
        } else {
            startX = x1;
            startY = y1;
            endX = x2;
            endY = y2;
        }

        int dx = Math.abs(endX - startX);
        int dy = Math.abs(endY - startY);

        // Bresenham error term, starting at −dx / 2 so y steps at the midpoint crossings.
        int error = -dx / 2;
        int stepX = startX < endX ? 1 : -1;
        int stepY = startY < endY ? 1 : -1;

        int currentX = startX;
        int currentY = startY;

        int state = 0;

        for (; currentX != endX + stepX; currentX += stepX) {

            int realX = steep ? currentY : currentX;
            int realY = steep ? currentX : currentY;

            boolean isBlack = ((BitMatrix) target).get(realX, realY);

            // Parsed as (state == 1) == isBlack. States 0 and 2 advance on an unset pixel and
            // state 1 on a set one, which tracks a set, unset, set run from the start.
            if (state == 1 == isBlack) {

                if (state == 2) {
                    // The third change returns the Euclidean distance from the start. Swapped
                    // coordinates don't change that distance.
                    return MathUtils.distanceInt(currentX, currentY, startX, startY);
                }

                state++;
            }

            error += dy;

            if (error > 0) {
                // Reaching endY stops the walk early without a result.
                if (currentY == endY) {
                    break;
                }
                currentY += stepY;
                error -= dx;
            }
        }

        // If the line ends during the final set run, the distance runs to one step past the end.
        // Fewer than two changes gives NaN.
        if (state == 2) {
            return MathUtils.distanceInt(endX + stepX, endY, startX, startY);
        }

        return Float.NaN;
    }


    public float computeDimensionScore(int topX, int topY, int bottomX, int bottomY) {
        // The first pass runs from top to bottom. The second pass below runs the same line the
        // opposite way.
        float firstLineR = lineTransitionDistance(topX, topY, bottomX, bottomY);

        // The far end mirrors bottom across top. If it leaves the image, scaling is the share of
        // the line that fits: topX = 10 and bottomX = 30 give newX = −10, so scaling = 10 / 20 =
        // 0.5 and newX = 0.
        int newX = 2 * topX - bottomX;
        float scaling = 1;
        if (newX < 0) {
            scaling = (float) topX / (topX - newX);
            newX = 0;
        } else if (newX >= ((BitMatrix) target).width) {
            scaling = (float) (((BitMatrix) target).width - 1 - topX) / (newX - topX);
            newX = ((BitMatrix) target).width - 1;
        }
        // The y change uses the scaling from x, so the clipped point stays on the line.
        int newY = (int) (topY - (bottomY - topY) * scaling);

        scaling = 1;
        // The y bound is checked separately, and the final x is rescaled by this second factor.
        if (newY < 0) {
            scaling = (float) topY / (topY - newY);
            newY = 0;
        } else if (newY >= ((BitMatrix) target).height) {
            scaling = (float) (((BitMatrix) target).height - 1 - topY) / (newY - topY);
            newY = ((BitMatrix) target).height - 1;
        }
        newX = (int) (topX + scaling * (newX - topX));
        // Both passes count the top pixel, so 1 is subtracted. A NaN from either pass makes the
        // sum NaN.
        return firstLineR + lineTransitionDistance(topX, topY, newX, newY) - 1;
    }

    @Override
    public void onItemClick(QuickAdapter adapter, View view, int position) {

        // The click sound plays before the dialog selects the row.
        PlayerManager.playClickSound(view);
        ((LiveSettingRightDialog) target).selectItem(position);
    }

    @Override
    public String getItemText(Object item) {

        // The labels match those that onSettingChanged writes for types 12, 13 and 15. Any other
        // type must hold String items.
        switch (type) {
            case 12: {
                return ((Integer) item).intValue() == 1 ? "SurfaceView" : "TextureView";
            }
            case 13: {
                return PlayerManager.formatHistory((Integer) item);
            }
            case 15: {
                return PlayerManager.formatScale((Integer) item);
            }

        }
        return (String) item;
    }


    /**
     * The general constructor: any type together with the target that its methods will cast.
     */
    public MultiTypeHandler(Object host, int type) {
        this.type = type;
        this.target = host;
    }

    public MultiTypeHandler(MultiCallback host) {
        this.type = 18;
        // Type 18 copies the host's HashMap into an unmodifiable map, so later changes to the host
        // map do not show through.
        this.target = Collections.unmodifiableMap(new HashMap((HashMap) host.target));
    }

    public MultiTypeHandler(int type) {
        this.type = type;
        // Type 5 starts with a Decoder built with 7. Every other type starts with an empty
        // ArrayDeque.
        switch (type) {
            case 5: {
                this.target = new Decoder(7);
                return;
            }
            default: {
                this.target = new ArrayDeque();
                return;
            }
        }
    }

    public MultiTypeHandler(Field host) {
        this.type = 26;
        this.target = host;
        // Type 26 makes the field accessible once here, so later reflective reads and writes skip
        // access checks.
        host.setAccessible(true);
    }
}
