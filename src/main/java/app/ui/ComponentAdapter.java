/*
 * Implements many unrelated library callback interfaces in one object, and most methods forward
 * straight to a static helper of the library class involved. The final kind field, set once by the
 * constructor, picks the helper only in the methods that switch on it; the others ignore it. One
 * kind value selects a delegate in each switch independently: kind 14 makes fromBundle use Cue but
 * evaluate use Id3Decoder, since evaluate singles out only 6. setText is the one method that
 * touches app state, storing a token through Hawk.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.SurfaceView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.DebugViewProvider;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Function;
import com.orhanobut.hawk.Hawk;

import input.TextSetter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

public final class ComponentAdapter implements TextSetter, ListenerSet.IterationFinishedEvent, Bundleable.Creator, DefaultExtractorsFactory.ExtensionLoader.ConstructorSupplier, Id3Decoder.FramePredicate, Function, ChunkExtractor.Factory, HlsExtractorFactory, CacheKeyFactory, DebugViewProvider, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter
{
    /**
     * Read by the switches in evaluate, getConstructor, fromBundle and
     * createProgressiveMediaExtractor; any value a switch does not list takes that switch's
     * default branch.
     */
    public final int kind;
    
    @Override
    public String buildCacheKey(final DataSpec dataSpec) {
        return CacheKeyFactory.a(dataSpec);
    }
    
    @Override
    public boolean evaluate(final int n, final int n2, final int n3, final int n4, final int n5) {
        switch (this.kind) {
            default: {
                return Id3Decoder.a(n, n2, n3, n4, n5);
            }
            case 6: {
                return Mp3Extractor.b(n, n2, n3, n4, n5);
            }
        }
    }
    
    @Override
    public SurfaceView getDebugPreviewSurfaceView(final int n, final int n2) {
        return DebugViewProvider.b(n, n2);
    }
    
    @Override
    public Object apply(final Object o) {
        // The argument is cast to Track, so any other type throws ClassCastException before
        // forwarding.
        return Mp4Extractor.a((Track)o);
    }
    
    @Override
    public CornerSize apply(final CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }
    
    @Override
    public int countLength(final Editable editable) {
        return TextInputLayout.a(editable);
    }
    
    @Override
    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (this.kind) {
            default: {
                // Every kind except 4 gets DefaultExtractorsFactory.c; the reflection exceptions
                // declared here pass out of either helper unchanged.
                return DefaultExtractorsFactory.c();
            }
            case 4: {
                return DefaultExtractorsFactory.b();
            }
        }
    }
    
    @Override
    public Bundleable fromBundle(final Bundle bundle) {
        switch (this.kind) {
            default: {
                // Any kind other than 3, 9, 10, 14, 15 or 18 reaches this branch and decodes
                // through VideoSize's helper, e.g. kind 6 or 11.
                return VideoSize.a(bundle);
            }
            case 3: {
                return AudioAttributes.a(bundle);
            }
            case 9: {
                return AdPlaybackState.a(bundle);
            }
            case 10: {
                return AdPlaybackState.AdGroup.a(bundle);
            }
            case 14: {
                return Cue.a(bundle);
            }
            case 15: {
                return CueGroup.a(bundle);
            }
            case 18: {
                return ColorInfo.a(bundle);
            }
        }
    }
    
    @Override
    public void invoke(final Object o, final FlagSet set) {
        // The listener arrives untyped and is cast to AnalyticsListener before being forwarded
        // with the flag set.
        DefaultAnalyticsCollector.g((AnalyticsListener)o, set);
    }
    
    @Override
    public void setText(final String s) {
        // TextUtils.isEmpty is true for both null and "", so neither is stored and no toast
        // appears; any other string overwrites the value Hawk keeps in its persistent storage
        // under token_tmdb.
        if (!TextUtils.isEmpty(s)) {
            Hawk.put("token_tmdb", s);
            ToastUtils.showShort("设置成功");
        }
    }
    
    @Override
    public HlsMediaChunkExtractor createExtractor(final Uri uri, final Format format, final List list, final TimestampAdjuster timestampAdjuster, final Map map, final ExtractorInput extractorInput, final PlayerId playerId) throws IOException {
        return MediaParserHlsMediaChunkExtractor.a(uri, format, list, timestampAdjuster, map, extractorInput, playerId);
    }
    
    @Override
    public ChunkExtractor createProgressiveMediaExtractor(final int n, final Format format, final boolean b, final List list, final TrackOutput trackOutput, final PlayerId playerId) {
        switch (this.kind) {
            default: {
                // Every kind except 11 gets the MediaParser-based extractor; 11 selects the
                // bundled one.
                return MediaParserChunkExtractor.a(n, format, b, list, trackOutput, playerId);
            }
            case 11: {
                return BundledChunkExtractor.a(n, format, b, list, trackOutput, playerId);
            }
        }
    }
    
    public ComponentAdapter(final int kind) {
        this.kind = kind;
    }
}
