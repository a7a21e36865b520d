// Stand-in for OkGo's GetRequest as a file download (OkGo, not served): execute fetches the address
// off the main thread and hands the answer to the FileCallback, which saves it; the callback hears
// the saved file or the failure on the main thread.
package request;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadRequest {
    private final String url;
    private Object tag;

    public DownloadRequest(String url) {
        this.url = url;
    }

    public DownloadRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Unlike OkGo, no download progress reaches the callback, only success or error.
     */
    public void execute(FileCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).tag(tag).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (response) {
                    if (!response.isSuccessful()) throw new IOException(url + ": " + response.code());
                    File file = callback.convertResponse(response);
                    main.post(() -> callback.onSuccess(file));
                } catch (IOException e) {
                    main.post(() -> callback.onError(e));
                }
            }
        });
    }
}
