/*
 * A multipurpose holder whose int kind selects a role and whose target object is what each role's
 * methods cast and act on. The constructor used decides both fields, and the methods only work
 * when target holds the type they cast it to. Some methods combine an array of media loaders: they
 * take the minimum of their positions and drive loading. Others validate billing products, build
 * SQLite helpers, write network cache files, read a big-endian ByteBuffer, parse XML manifests,
 * wrap ContentInfo, pick an insets builder by SDK level, or forward connection and ad callbacks to
 * the target.
 */
package app.holder;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.appcompat.widget.p_2;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewpager2.widget.l_2;

import com.android.billingclient.api.t_2;
import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.zzbw;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzj;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.a_2;
import com.google.android.gms.common.api.internal.zabz;
import com.google.android.gms.internal.ads.m4_2;
import com.google.android.gms.internal.ads.n0_2;
import com.google.android.gms.internal.ads.zzbcv;
import com.google.android.gms.internal.ads.zzbnt;
import com.google.android.gms.internal.ads.zzbyf;
import com.google.android.gms.internal.ads.zzcau;
import com.google.android.gms.internal.ads.zzcfo;
import com.google.android.gms.internal.ads.zzcpb;
import com.google.android.gms.internal.ads.zzfgh;
import com.google.android.gms.internal.ads.zzfgt;
import com.google.android.gms.internal.ads.zzfho;
import com.google.android.gms.internal.ads.zzfnc;
import com.google.android.gms.internal.ads.zzfqz;
import com.google.android.gms.internal.ads.zzfsc;
import com.google.android.gms.internal.ads.zzgfk;
import com.google.android.gms.internal.play_billing.s0_2;
import com.google.android.gms.internal.play_billing.zzaf;

import sqlite.OpenHelper;
import sqlite.OpenHelperCallback;
import sqlite.OpenHelperConfiguration;
import sqlite.OpenHelperFactory;

import framework.FrameworkOpenHelper;

import upstream.TimeUtil;
import upstream.ButtonVariant2Binding;

import graphics.FontStyleReader;

import diagnostics.DiagnosticsLog;

import errors.ParseFailure;

import source.SetAsTypeSwitchMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import timeline.PeriodInfo;

import segments.SegmentIndex;

import listeners.LoadCategoryCoroutine;

import installer.DiagnosticsListener;

import network.CacheDirProvider;

import streaming.ManifestParser;
import streaming.StreamManifest;

import tasks.PendingRequest;

import view.ContentInfoAccess;
import view.InsetsBuilderApi29;
import view.InsetsBuilderApi30;
import view.InsetsBuilderBase;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import accessibility.ViewCommand;

import app.input.ContentInfoWrapper;

/**
 * Only the interfaces that match the object stored in target are usable on a given instance;
 * calling any other method that casts target throws ClassCastException.
 */
public final class TypedHolder implements p_2, FontStyleReader, ContentInfoAccess, DiagnosticsListener, ViewCommand, OpenHelperFactory, SetAsTypeSwitchMap, SegmentIndex, ButtonVariant2Binding, zzfsc, zabz, zzgfk, zzcau {
    // Selects which role this instance plays and how target is interpreted.
    public int kind;
    /**
     * Its runtime type depends on the constructor: for example a SetAsTypeSwitchMap[] for the
     * loader methods, a ByteBuffer for kind 9, or an XmlPullParserFactory for kind 21.
     */
    public Object target;

    @Override
    public final void reevaluateBuffer(long positionUs) {
        // Forwards the same position to every loader in the array, in array order.
        for (SetAsTypeSwitchMap loader : (SetAsTypeSwitchMap[]) this.target) {
            loader.reevaluateBuffer(positionUs);
        }
    }

    /**
     * Rejects an empty list, then collects the distinct product types, leaving out
     * "play_pass_subs". For example [subs, play_pass_subs] passes, while [inapp, subs] throws. The
     * validated list is then passed to zzaf.s and the result replaces target.
     */
    public final void setProducts(ArrayList products) {
        if (products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        HashSet productTypes = new HashSet();
        Iterator iterator = products.iterator();
        while (iterator.hasNext()) {
            t_2 product = (t_2) iterator.next();
            if (!"play_pass_subs".equals(product.b)) {
                productTypes.add(product.b);
            }
        }
        if (productTypes.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        this.target = zzaf.s(products);
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getBufferedPositionUs() {
        // Long.MIN_VALUE from a loader marks that it has no position, so it is skipped. For
        // example [5000, MIN_VALUE, 3000] gives 3000. If every entry is skipped, or the array is
        // empty, the result is Long.MIN_VALUE.
        long minPositionUs = Long.MAX_VALUE;
        for (SetAsTypeSwitchMap loader : (SetAsTypeSwitchMap[]) this.target) {
            long bufferedPositionUs = loader.getBufferedPositionUs();
            if (bufferedPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, bufferedPositionUs);
            }
        }
        if (minPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minPositionUs;
    }

    @Override
    public final long getNextLoadPositionUs() {
        // Same minimum rule as getBufferedPositionUs, applied to next-load positions;
        // continueLoading relies on this value.
        long minPositionUs = Long.MAX_VALUE;
        for (SetAsTypeSwitchMap loader : (SetAsTypeSwitchMap[]) this.target) {
            long nextLoadPositionUs = loader.getNextLoadPositionUs();
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, nextLoadPositionUs);
            }
        }
        if (minPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return minPositionUs;
    }

    @Override
    public final void s(Throwable throwable) {
        // For kind 26 the failure is reported under a fixed label. For kind 28 the pending request
        // is removed from zzbyf.l, just as b does on success. Other kinds ignore the failure.
        switch (this.kind) {
            case 26:
                zzu.A.g.g("DefaultGmsgHandlers.attributionReportingManager", throwable);
                return;
            case 28:
                zzbyf.l.remove((PendingRequest) this.target);
                return;
            default:
                return;
        }
    }

    @Override
    public final boolean isLoading() {
        // True as soon as one loader reports loading; an empty array gives false.
        for (SetAsTypeSwitchMap loader : (SetAsTypeSwitchMap[]) this.target) {
            if (loader.isLoading()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same effect as the (int, Object) constructor, with the arguments in the other order.
     */
    public TypedHolder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final OpenHelper createConfiguration(OpenHelperConfiguration configuration) {
        // Checks callback first, then context, then the name. A null or empty name throws.
        Context context = (Context) this.target;
        String name = configuration.name;
        OpenHelperCallback callback = configuration.callback;
        if (callback == null) {
            throw new IllegalArgumentException("Must set a callback to create the configuration.");
        }
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        if (!TextUtils.isEmpty(name)) {
            return new FrameworkOpenHelper(context, name, callback, true);
        }
        throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
    }

    @Override
    public final LoadCategoryCoroutine getTrackGroup(long index) {
        // The index is ignored; the single stored track group is always returned.
        return (LoadCategoryCoroutine) this.target;
    }

    @Override
    public final void b(Object result) {
        // For kind 26, result is a URL sent through zzbw with the ad view's context. For kind 28,
        // the pending request is removed. Any other kind treats target as zzcpb: the result string
        // goes into formatter.b to build a URL list, which the reporter receives with code 2 when
        // zzu.A.g.a(current.b) is true and 1 otherwise.
        int type = this.kind;
        if (type != 26) {
            if (type == 28) {
                Void unused = (Void) result;
                zzbyf.l.remove((PendingRequest) this.target);
                return;
            }
            zzcpb handler = (zzcpb) this.target;
            String value = (String) result;
            zzfho reporter = handler.j;
            zzfnc formatter = handler.i;
            zzfgt requestInfo = handler.g;
            zzfgh adInfo = handler.h;
            ArrayList urls = formatter.b(requestInfo, adInfo, false, "", value, adInfo.c);
            zzcpb current = (zzcpb) this.target;
            reporter.c(true != zzu.A.g.a(current.b) ? 1 : 2, urls);
            return;
        }
        zzcfo adView = (zzcfo) this.target;
        String url = (String) result;
        new zzbw(adView.getContext(), adView.I1().b, url).b();
    }

    public TypedHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The owner is not stored, so target stays null for kind 14.
     */
    public TypedHolder(s0_2 owner) {
        this.kind = 14;
    }

    /**
     * Kind 23 holds the client that the callbacks r, y and B lock and update.
     */
    public TypedHolder(a_2 client) {
        this((Object) client, 23);
    }

    public static n0_2 unwrapResponse(TypedHolder holder) {
        return (n0_2) holder.target;
    }

    public static String cacheFileName(String url, FileExtension extension, boolean temporary) {
        StringBuilder builder = new StringBuilder("lottie_cache_").append(url.replaceAll("\\W+", ""));
        String suffix = extension.extension;
        return builder.append(temporary ? ".temp" + suffix : suffix).toString();
    }

    /**
     * The getClass call throws NullPointerException early if the provider is null. A plain file
     * occupying the path is deleted so the directory can be created; the result of mkdirs is not
     * checked.
     */
    public final File getNetworkCacheDir() {
        CacheDirProvider provider = (CacheDirProvider) this.target;
        provider.getClass();
        File file = new File(provider.context.getCacheDir(), "lottie_network_cache");
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public final long readUnsignedInt() {
        // The mask turns the signed int into its unsigned value: bytes FF FF FF FE read as -2 and
        // become 4294967294.
        return ((ByteBuffer) this.target).getInt() & 4294967295L;
    }

    /**
     * Moves the position forward without reading. A position past the limit makes Buffer.position
     * throw IllegalArgumentException.
     */
    public final void skipBytes(int count) {
        Buffer buffer = (ByteBuffer) this.target;
        buffer.position(buffer.position() + count);
    }

    public TypedHolder(ByteBuffer byteBuffer) {
        this.kind = 9;
        this.target = byteBuffer;
        // Set once here so every later getInt reads the most significant byte first.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    @Override
    public final void I() {
        // Flag zzbcv.c7 decides between reporting the failure with an IllegalStateException and
        // calling b() on the target.
        zze.k("Rejecting reference for JS Engine.");
        m4_2 flag = zzbcv.c7;
        if (((Boolean) zzbe.d.c.a(flag)).booleanValue()) {
            ((zzbnt) this.target).c("SdkJavascriptFactory.createNewReference.FailureCallback", new IllegalStateException("Unable to create JS engine reference."));
        } else {
            ((zzbnt) this.target).b();
        }
    }

    /**
     * Writes under the temporary ".temp" name and returns that file. The data is copied in 1 KiB
     * chunks until read returns -1. The output stream is closed on both success and failure, and
     * the input stream is closed in every case by the finally block.
     */
    public final File writeCacheFile(String url, InputStream inputStream, FileExtension extension) throws IOException {
        String cacheFileName = cacheFileName(url, extension, true);
        File cacheFile = new File(getNetworkCacheDir(), cacheFileName);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(cacheFile);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                return cacheFile;
            } catch (Throwable th) {
                fileOutputStream.close();
                throw th;
            }
        } finally {
            inputStream.close();
        }
    }

    /**
     * Reads the current item from the given view but scrolls pageController.f, and only when its t
     * flag is set. It returns true either way.
     */
    @Override
    public final boolean onPageSelected(View view) {
        ViewPager2 viewPager = (ViewPager2) view;
        l_2 pageController = (l_2) this.target;
        int nextItem = viewPager.getCurrentItem() + 1;
        ViewPager2 targetPager = pageController.f;
        if (targetPager.t) {
            targetPager.e(nextItem, true);
        }
        return true;
    }

    @Override
    public final void onCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final void onSetResult(int code, Object data) {
        // The global diagnostics callback is notified before the receiver's result code is set.
        DiagnosticsLog.callback.onSetResult(code, data);
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    @Override
    public final Object parse(Uri uri, TimeUtil inputStream) throws IOException {
        try {
            XmlPullParser parser = ((XmlPullParserFactory) this.target).newPullParser();
            parser.setInput(inputStream, null);
            return (StreamManifest) new ManifestParser(uri.toString()).parse(parser);
        } catch (XmlPullParserException e) {
            throw ParseFailure.create(null, e);
        }
    }

    /**
     * API 25 and above uses ContentInfoWrapper; older levels use the support-library t_2.
     */
    public TypedHolder(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 7;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new ContentInfoWrapper(uri, clipDescription, uri2);
        } else {
            this.target = new android.support.v4.media.session.t_2(8, uri, clipDescription, uri2);
        }
    }

    @Override
    public final long skipFrames(long value) {
        // Ignores its argument and always returns 1.
        return 1L;
    }

    /**
     * Kind 21 gets an XmlPullParserFactory on any SDK, and a failure to create it is rethrown
     * unchecked. Every other kind gets an insets builder: API 30+ uses InsetsBuilderApi30, 29 uses
     * InsetsBuilderApi29, and lower levels use InsetsBuilderBase.
     */
    public TypedHolder(int kind) {
        this.kind = kind;
        if (kind != 21) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 30) {
                this.target = new InsetsBuilderApi30();
                return;
            } else if (sdk >= 29) {
                this.target = new InsetsBuilderApi29();
                return;
            } else {
                this.target = new InsetsBuilderBase();
                return;
            }
        }
        try {
            this.target = XmlPullParserFactory.newInstance();
        } catch (XmlPullParserException e) {
            throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e);
        }
    }

    public TypedHolder(ContentInfo contentInfo) {
        this.kind = 5;
        // getClass serves as a null check and throws NullPointerException before anything is
        // stored.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    /**
     * Each pass finds the overall minimum next-load position and advances every loader sitting at
     * that minimum or at/before positionUs. For example, with loaders at 1000, 1500 and 4000 and
     * positionUs 2000, the first two load and the third waits. Passes repeat while any loader made
     * progress, so a lagging loader can catch up. The loop stops once no loader has a position
     * left.
     */
    @Override
    public final boolean continueLoading(long positionUs) {
        boolean madeProgress = false;
        boolean madeProgressThisIteration;
        do {
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return madeProgress;
            }
            madeProgressThisIteration = false;
            for (SetAsTypeSwitchMap loader : (SetAsTypeSwitchMap[]) this.target) {
                long loaderNextLoadPositionUs = loader.getNextLoadPositionUs();
                if (loaderNextLoadPositionUs == nextLoadPositionUs || (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs)) {
                    madeProgressThisIteration |= loader.continueLoading(positionUs);
                }
            }
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        return madeProgress;
    }

    @Override
    public final String toString() {
        // Only kind 5 has a custom form; it wraps the ContentInfo's own string.
        switch (this.kind) {
            case 5:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * This and the methods below return fixed values and ignore their arguments, except
     * getSegmentDurationUs, which returns the whole period duration.
     */
    @Override
    public final long getSeekOffset(long first, long second) {
        return 1L;
    }

    @Override
    public final long getStartPosition(long value) {
        return 0L;
    }

    @Override
    public final long getStreamOffset(long first, long second) {
        return 0L;
    }

    @Override
    public final long getSegmentDurationUs(long index, long periodDurationUs) {
        return periodDurationUs;
    }

    @Override
    public final long getDurationUs() {
        return 0L;
    }

    /**
     * Stores the session under kind 18.
     */
    public TypedHolder(com.google.android.exoplayer2.drm.b_2 session) {
        this((Object) session, 18);
        this.kind = 18;
    }

    @Override
    public final long getDiscontinuityOffset(long first, long second) {
        return 0L;
    }

    @Override
    public final long getUnsetTimeUs(long first, long second) {
        // One above Long.MIN_VALUE, so it is distinct from the MIN_VALUE marker that the loader
        // methods use.
        return -9223372036854775807L;
    }

    /**
     * Runs under the client's lock n, which the finally block releases even if a call throws. The
     * first non-null bundle is stored as is, later ones are merged into it, and a null bundle is
     * ignored. Then k is set to ConnectionResult.g before a_2.i runs.
     */
    @Override
    public final void r(Bundle bundle) {
        a_2 client = (a_2) this.target;
        client.n.lock();
        try {
            Bundle existing = ((a_2) this.target).j;
            if (existing == null) {
                ((a_2) this.target).j = bundle;
            } else if (bundle != null) {
                existing.putAll(bundle);
            }
            ((a_2) this.target).k = ConnectionResult.g;
            a_2.i((a_2) this.target);
        } finally {
            client.n.unlock();
        }
    }

    /**
     * The first qualifying call sets m and reports the suspension to f. The next call then takes
     * the else branch, clearing m and passing cause and disconnected to a_2.h.
     */
    @Override
    public final void y(int cause, boolean disconnected) {
        a_2 client = (a_2) this.target;
        client.n.lock();
        try {
            if (!((a_2) this.target).m && ((a_2) this.target).l != null && ((a_2) this.target).l.G0()) {
                ((a_2) this.target).m = true;
                ((a_2) this.target).f.onConnectionSuspended(cause);
            } else {
                ((a_2) this.target).m = false;
                a_2.h((a_2) this.target, cause, disconnected);
            }
        } finally {
            client.n.unlock();
        }
    }

    /**
     * Same locking as r; stores the given result and then runs a_2.i.
     */
    @Override
    public final void B(ConnectionResult connectionResult) {
        ((a_2) this.target).n.lock();
        try {
            ((a_2) this.target).k = connectionResult;
            a_2.i((a_2) this.target);
        } finally {
            ((a_2) this.target).n.unlock();
        }
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    /**
     * The period argument must be a PeriodInfo, or the cast throws.
     */
    @Override
    public final boolean isPeriodPlaceholder(Object period) {
        return ((PeriodInfo) period).placeholder;
    }

    @Override
    public final int getPeriodIndex(Object period) {
        return ((PeriodInfo) period).index;
    }

    /**
     * These accessors read straight from the wrapped ContentInfo and keep no copy.
     */
    @Override
    public final int getFlags2() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public final int getSource2() {
        return ((ContentInfo) this.target).getSource();
    }

    @Override
    public final ClipData getClip2() {
        return ((ContentInfo) this.target).getClip();
    }

    /**
     * Kind 22 routes to zzj's j; any other kind treats target as zzfqz. Elapsed time is now minus
     * start, so a start of 1000 ms and a now of 1250 ms gives 250.
     */
    @Override
    public final void l(String message, int code, long startTimeMs) {
        switch (this.kind) {
            case 22:
                ((zzj) this.target).j.e(code, System.currentTimeMillis() - startTimeMs, null, null, message);
                return;
            default:
                long elapsedMs = System.currentTimeMillis() - startTimeMs;
                ((zzfqz) this.target).e(code, elapsedMs, null, null, message);
                return;
        }
    }

    @Override
    public final void c(int code, long startTimeMs) {
        switch (this.kind) {
            case 22:
                ((zzj) this.target).j.d(code, System.currentTimeMillis() - startTimeMs);
                return;
            default:
                long elapsedMs = System.currentTimeMillis() - startTimeMs;
                ((zzfqz) this.target).d(code, elapsedMs);
                return;
        }
    }
}
