/*
 * Packs many unrelated helper and callback roles into one class. The int kind, set by each
 * constructor, picks the role and fixes which types the untyped slots primary and secondary hold.
 * Roles seen here include timestamp-guided seek searches over a byte window, reading 4-byte
 * section entries into per-value readers, caption track setup, emsg serialization, backup-file
 * handling for atomic writes, lazy extractor construction, and forwarding results or failures to
 * waiting objects. Only b, s and toString switch on kind. Every other method casts the slots to
 * the types its matching constructor stores, so calling it on an instance built for another kind
 * throws ClassCastException once a slot holds another type.
 */
package app.media.pipeline;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.support.v4.media.session.t_2;
import android.util.Base64OutputStream;
import android.util.Log;

import androidx.appcompat.app.h0_2;
import androidx.appcompat.widget.a0_2;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.cloudmessaging.zzo;
import com.google.android.gms.internal.ads.c2_2;
import com.google.android.gms.internal.ads.m4_2;
import com.google.android.gms.internal.ads.s_2;
import com.google.android.gms.internal.ads.zzack;
import com.google.android.gms.internal.ads.zzacl;
import com.google.android.gms.internal.ads.zzacq;
import com.google.android.gms.internal.ads.zzact;
import com.google.android.gms.internal.ads.zzadb;
import com.google.android.gms.internal.ads.zzade;
import com.google.android.gms.internal.ads.zzaoa;
import com.google.android.gms.internal.ads.zzaob;
import com.google.android.gms.internal.ads.zzaoj;
import com.google.android.gms.internal.ads.zzaon;
import com.google.android.gms.internal.ads.zzaqg;
import com.google.android.gms.internal.ads.zzaql;
import com.google.android.gms.internal.ads.zzaqx;
import com.google.android.gms.internal.ads.zzbcv;
import com.google.android.gms.internal.ads.zzbnt;
import com.google.android.gms.internal.ads.zzboc;
import com.google.android.gms.internal.ads.zzcas;
import com.google.android.gms.internal.ads.zzcau;
import com.google.android.gms.internal.ads.zzcaw;
import com.google.android.gms.internal.ads.zzcfo;
import com.google.android.gms.internal.ads.zzcpb;
import com.google.android.gms.internal.ads.zzdkk;
import com.google.android.gms.internal.ads.zzdkp;
import com.google.android.gms.internal.ads.zzegf;
import com.google.android.gms.internal.ads.zzej;
import com.google.android.gms.internal.ads.zzek;
import com.google.android.gms.internal.ads.zzer;
import com.google.android.gms.internal.ads.zzeu;
import com.google.android.gms.internal.ads.zzfgh;
import com.google.android.gms.internal.ads.zzfgt;
import com.google.android.gms.internal.ads.zzfho;
import com.google.android.gms.internal.ads.zzfnc;
import com.google.android.gms.internal.ads.zzgfk;

import player.ButtonVariant1Binding;
import player.EventForwarder;
import player.Format;

import util.AtomicFileWriter;
import util.EmptyBytes;
import util.ParsableBuffer;
import util.TimestampAdjuster;
import util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import extractor.BitReader;
import extractor.ExtractorInput;
import extractor.TrackOutput;
import extractor.TrackOutputProvider;

import ts.PayloadReader;
import ts.SectionHandler;
import ts.SectionReader;
import ts.TrackIdGenerator;
import ts.TsState;

import container.ByteScanner;
import dispatch.NotifyRunnable;
import manifest.MetadataPayload;
import decoder.DecoderBuffer;
import playlist.MediaDescriptor;
import playlist.MediaSourceFactory;
import playlist.PeriodInfo;
import loading.MediaLoadOptions;
import loading.MediaSource;
import tasks.Completer;
import validation.Checks;
import extractor.ExtractorOutput;

public final class MultiPurposeTask implements ExtractorOutput, PayloadReader, MediaSource, MediaSourceFactory, zzaqg, CustomEventBannerListener, CustomEventNativeListener, zzacl, zzaoa, zzaqx, zzcau, zzgfk {
    /**
     * First role slot. Its type depends on kind, for example the target File for kind 14, a
     * BitReader for kind 7, a TimestampAdjuster for kind 5, and null until I_2 runs for kind 24.
     */
    public Object primary;
    /**
     * Second role slot, paired with primary. For example it holds the backup File for kind 14, the
     * ParsableBuffer window for kind 5, and the TsState that receives new readers for kind 7.
     */
    public Object secondary;
    // selects which of the merged roles this instance serves
    public int kind;

    /**
     * Lazily creates a File named volley under the cache directory of the Context stored by the
     * kind-24 constructor. The same File object is returned on later calls.
     */
    @Override
    public final File I_2() {
        if ((File) this.primary == null) {
            Context context = (Context) this.secondary;
            this.primary = new File(context.getCacheDir(), "volley");
        }
        return (File) this.primary;
    }

    @Override
    public final void J() {
        byte[] padding = zzeu.f;
        int length = padding.length;
        ((zzek) this.secondary).h(0, padding);
    }

    @Override
    public final void a(zzer seekMap, zzade seekPoints, zzaon trackOutput) {}

    /**
     * Success callback whose handling depends on kind. Kind 27 forwards the result to the zzcaw in
     * primary. Kind 28 treats the result as a String and reports it through the zzcpb state, with
     * primary as the tag. Every other kind treats the result as a zzcfo for the zzdkk in
     * secondary.
     */
    @Override
    public final void b(Object result) {
        switch (kind) {
            case 27:
                ((zzcaw) this.primary).a(result);
                return;
            case 28:
                zzcpb state = (zzcpb) this.secondary;
                String tag = (String) this.primary;
                String value = (String) result;
                state.j.a(state.i.b(state.g, state.h, false, tag, value, state.a()));
                return;
            default:
                zzdkk owner = (zzdkk) this.secondary;
                zzcfo resolved = (zzcfo) result;
                zzdkp lock;
                // The result is written to owner.k under the monitor of that same object.
                zzdkp target = lock = owner.k;
                synchronized (lock) {
                    target.k = resolved;
                }
                zzdkk owner1 = (zzdkk) this.secondary;
                zzdkp lock1;
                // n is read under the same monitor, after the write above has finished.
                zzdkp target1 = lock1 = owner1.k;
                zzcas n;
                synchronized (lock1) {
                    n = target1.n;
                }
                zzegf created = owner1.p((String) this.primary, true);
                // When both the object returned by p and n exist, n receives it through c. When
                // only n exists, it is cancelled with false. When n is null, nothing further
                // happens.
                if (created != null && n != null) {
                    n.c(created);
                    return;
                } else if (n != null) {
                    n.cancel(false);
                }
        }
    }

    @Override
    public final void onTracksChanged(TimestampAdjuster timestampAdjuster, TrackOutputProvider trackOutputProvider, TrackIdGenerator trackIdGenerator) {}

    /**
     * Has the same branch and loop structure as parsePmt, over the zzej in primary and the zzaoj
     * table in secondary. Unlike parsePmt, it removes key 0 from g whenever the outer condition
     * holds, with no mode check.
     */
    @Override
    public final void d(zzek buffer) {
        if (buffer.v() == 0 && (buffer.v() & 0x80) != 0) {
            buffer.k(6);
            int sectionCount = (buffer.c - buffer.b) / 4;
            for (int i = 0; i < sectionCount; i++) {
                zzej reader = (zzej) this.primary;
                buffer.f(0, 4, reader.a);
                reader.g(0);
                zzej reader1 = (zzej) this.primary;
                int pid = reader1.c(16);
                reader1.i(3);
                if (pid == 0) {
                    ((zzej) this.primary).i(13);
                } else {
                    int programPid = ((zzej) this.primary).c(13);
                    if (((zzaoj) this.secondary).g.get(programPid) == null) {
                        zzaoj owner = (zzaoj) this.secondary;
                        owner.g.put(programPid, new zzaob(new a0_2(owner, programPid)));
                        ((zzaoj) this.secondary).m++;
                    }
                }
            }
            ((zzaoj) this.secondary).g.remove(0);
        }
    }

    @Override
    public final void parsePmt(ParsableBuffer buffer) {
        // A non-zero first byte ends parsing with nothing registered.
        if (buffer.readUnsignedByte() != 0) {
            return;
        }
        // The section is also ignored when bit 0x80 of the second byte is clear.
        if ((buffer.readUnsignedByte() & 0x80) == 0) {
            return;
        }
        buffer.skipBytes(6);
        // Counts whole 4-byte entries after the six skipped bytes. A trailing partial entry is
        // left unread; for example, 18 remaining bytes give 4 entries and 2 leftover bytes.
        int sectionCount = (buffer.limit - buffer.position) / 4;
        for (int i = 0; i < sectionCount; i++) {
            BitReader reader = (BitReader) this.primary;
            // Each entry is copied into the reusable 4-byte array behind the BitReader, which is
            // then rewound so decoding always starts at bit 0.
            buffer.readBytes(0, 4, reader.data);
            reader.setPosition(0);
            // An entry is read as 16 bits, 3 skipped bits, then 13 bits. When the 16-bit field is
            // zero, the 13 bits are skipped instead of being registered.
            int pid = ((BitReader) this.primary).readBits(16);
            ((BitReader) this.primary).skipBits(3);
            if (pid == 0) {
                ((BitReader) this.primary).skipBits(13);
            } else {
                int programPid = ((BitReader) this.primary).readBits(13);
                // Only values with no reader yet get a new SectionReader. A repeated value keeps
                // its existing reader and does not raise remainingPmtCount again.
                if (((TsState) this.secondary).payloadReaders.get(programPid) == null) {
                    TsState state = (TsState) this.secondary;
                    state.payloadReaders.put(programPid, new SectionReader(new SectionHandler(state, programPid)));
                    ((TsState) this.secondary).remainingPmtCount++;
                }
            }
        }
        // Unless state.mode is 2, the reader under key 0 is removed once all entries are handled.
        TsState state = (TsState) this.secondary;
        if (state.mode != 2) {
            state.payloadReaders.remove(0);
        }
    }

    /**
     * Logs the URL held in primary together with the error text, then completes the Completer in
     * secondary with null instead of leaving it pending.
     */
    @Override
    public final void f(zzaql error) {
        String message = error.toString();
        zzm.g("Failed to load URL: " + ((String) this.primary) + "\n" + message);
        ((Completer) this.secondary).complete(null);
    }

    /**
     * Wraps the factory result in a new kind-9 instance that carries the same List. That
     * instance's resolveUri then applies copyWith with the list to each payload it resolves.
     */
    @Override
    public final MediaSource withTimestamp(PeriodInfo info, MediaDescriptor descriptor) {
        return new MultiPurposeTask(9, ((MediaSourceFactory) this.primary).withTimestamp(info, descriptor), (List) this.secondary);
    }

    /**
     * Has the same control flow, window size, markers and 100000 tolerance as findSeekPosition. It
     * works on a zzacq input, the zzek in secondary, the zzer in primary, and zzack results in
     * place of h0_2.
     */
    @Override
    public final zzack h(zzacq input, long timeUs) throws IOException {
        long start = input.d;
        int bytesToRead = (int) Math.min(20000L, input.c - start);
        ((zzek) this.secondary).g(bytesToRead);
        input.k(((zzek) this.secondary).a, 0, bytesToRead, false);
        int lastPacketStart = -1;
        int scrPosition = -1;
        long scrUs = -9223372036854775807L;
        while (true) {
            zzek buffer = (zzek) this.secondary;
            int limit = buffer.c;
            int pos = buffer.b;
            if (limit - pos < 4) {
                return scrUs != -9223372036854775807L ? new zzack(-2, scrUs, start + lastPacketStart) : zzack.d;
            }
            if (s_2.d(pos, buffer.a) != 442) {
                buffer.k(1);
                continue;
            }
            buffer.k(4);
            long scrTimestamp = c2_2.e(buffer);
            if (scrTimestamp != -9223372036854775807L) {
                long candidateUs = ((zzer) this.primary).b(scrTimestamp);
                long seekOffset;
                if (candidateUs > timeUs) {
                    if (scrUs == -9223372036854775807L) {
                        return new zzack(-1, candidateUs, start);
                    }
                    seekOffset = scrPosition;
                    return zzack.a(start + seekOffset);
                }
                if (100000L + candidateUs > timeUs) {
                    seekOffset = buffer.b;
                    return zzack.a(start + seekOffset);
                }
                scrPosition = buffer.b;
                scrUs = candidateUs;
            }
            int packetLimit = buffer.c;
            seekCheck: {
                if (packetLimit - buffer.b < 10) {
                    buffer.j(packetLimit);
                } else {
                    buffer.k(9);
                    int stuffing = buffer.v() & 7;
                    if (buffer.c - buffer.b < stuffing) {
                        buffer.j(packetLimit);
                    } else {
                        buffer.k(stuffing);
                        int limit2 = buffer.c;
                        int pos2 = buffer.b;
                        if (limit2 - pos2 >= 4) {
                            if (s_2.d(pos2, buffer.a) == 443) {
                                buffer.k(4);
                                int systemLength = buffer.y();
                                if (buffer.c - buffer.b < systemLength) {
                                    buffer.j(packetLimit);
                                    break seekCheck;
                                }
                                buffer.k(systemLength);
                            }
                            while (true) {
                                int limit3 = buffer.c;
                                int pos3 = buffer.b;
                                if (limit3 - pos3 < 4) {
                                    break;
                                }
                                int streamId = s_2.d(pos3, buffer.a);
                                if (streamId == 442 || streamId == 441 || streamId >>> 8 != 1) {
                                    break;
                                }
                                buffer.k(4);
                                if (buffer.c - buffer.b < 2) {
                                    buffer.j(packetLimit);
                                    break;
                                }
                                int packetLength = buffer.y();
                                buffer.j(Math.min(buffer.c, buffer.b + packetLength));
                            }
                        } else {
                            buffer.j(packetLimit);
                        }
                    }
                }
            }
            lastPacketStart = buffer.b;
        }
    }

    /**
     * Searches a window of at most 20000 bytes, starting at the input's position, for timestamped
     * markers. It then reports how timeUs relates to the timestamps found, using the
     * TimestampAdjuster in primary and the ParsableBuffer in secondary.
     */
    @Override
    public final h0_2 findSeekPosition(ExtractorInput input, long timeUs) throws IOException {
        long position = input.getPosition();
        // Window size: 50000 bytes left gives 20000, while 1200 bytes left gives 1200.
        int bytesToRead = (int) Math.min(20000L, input.getLength() - position);
        ((ParsableBuffer) this.secondary).reset(bytesToRead);
        input.peekFully(0, bytesToRead, ((ParsableBuffer) this.secondary).data);
        ParsableBuffer buffer = (ParsableBuffer) this.secondary;
        int lastPacketStart = -1;
        int scrPosition = -1;
        // -9223372036854775807 marks that no timestamp has been kept yet. scrUs and scrPosition
        // hold the latest timestamp that is 100000 or more before timeUs, and the buffer position
        // right after it was read.
        long scrUs = -9223372036854775807L;
        while (true) {
            int limit = buffer.limit;
            int pos = buffer.position;
            // With under 4 bytes left the scan ends. If a timestamp was kept, the result carries
            // -2, that timestamp, and the absolute offset where the last walked packet ended.
            // Otherwise h0_2.e is returned.
            if (limit - pos < 4) {
                return scrUs != -9223372036854775807L ? new h0_2(-2, scrUs, position + lastPacketStart) : h0_2.e;
            }
            // When the next 4 bytes do not equal 442, the scan moves on by a single byte, so stray
            // bytes between markers are passed over.
            if (ByteScanner.readIntAt(pos, buffer.data) != 442) {
                buffer.skipBytes(1);
                continue;
            }
            buffer.skipBytes(4);
            long scrTimestamp = c2_2.c(buffer);
            if (scrTimestamp != -9223372036854775807L) {
                long candidateUs = ((TimestampAdjuster) this.primary).adjust(scrTimestamp);
                // A timestamp past the target with none kept before it yields -1, that timestamp
                // and the window start. Otherwise the target lies after the kept timestamp, and
                // the absolute offset just after that one is returned.
                if (candidateUs > timeUs) {
                    return scrUs == -9223372036854775807L ? new h0_2(-1, candidateUs, position) : h0_2.b(position + scrPosition);
                }
                // Example: with timeUs 5000000 and candidateUs 4950000, 5050000 > 5000000, so this
                // point is close enough and its offset is returned. A candidateUs of 4800000 gives
                // 4900000, which is not above the target, so it is kept and the scan continues.
                if (100000L + candidateUs > timeUs) {
                    return h0_2.b(position + buffer.position);
                }
                scrPosition = buffer.position;
                scrUs = candidateUs;
            }
            // Walks past the rest of the current packet. With fewer than 10 bytes left it jumps to
            // the window end. Otherwise it skips 9 bytes and uses the low 3 bits of the next byte
            // as a further skip of 0 to 7 bytes.
            int packetLimit = buffer.limit;
            seekCheck: {
                if (packetLimit - buffer.position < 10) {
                    buffer.setPosition(packetLimit);
                } else {
                    buffer.skipBytes(9);
                    int stuffing = buffer.readUnsignedByte() & 7;
                    if (buffer.limit - buffer.position < stuffing) {
                        buffer.setPosition(packetLimit);
                    } else {
                        buffer.skipBytes(stuffing);
                        int limit2 = buffer.limit;
                        int pos2 = buffer.position;
                        if (limit2 - pos2 >= 4) {
                            // An optional block marked 443 is skipped by its 2-byte length. If
                            // that length runs past the window, the position jumps to the window
                            // end instead.
                            if (ByteScanner.readIntAt(pos2, buffer.data) == 443) {
                                buffer.skipBytes(4);
                                int systemLength = buffer.readUnsignedShort();
                                if (buffer.limit - buffer.position < systemLength) {
                                    buffer.setPosition(packetLimit);
                                    break seekCheck;
                                }
                                buffer.skipBytes(systemLength);
                            }
                            // Each following unit whose first three bytes are 00 00 01 (value >>>
                            // 8 == 1) is skipped by its 2-byte length, capped at the window end.
                            // Units with the 442 or 441 values stop this loop.
                            while (true) {
                                int limit3 = buffer.limit;
                                int pos3 = buffer.position;
                                if (limit3 - pos3 < 4) {
                                    break;
                                }
                                int streamId = ByteScanner.readIntAt(pos3, buffer.data);
                                if (streamId == 442 || streamId == 441 || streamId >>> 8 != 1) {
                                    break;
                                }
                                buffer.skipBytes(4);
                                if (buffer.limit - buffer.position < 2) {
                                    buffer.setPosition(packetLimit);
                                    break;
                                }
                                int packetLength = buffer.readUnsignedShort();
                                buffer.setPosition(Math.min(buffer.limit, buffer.position + packetLength));
                            }
                        } else {
                            buffer.setPosition(packetLimit);
                        }
                    }
                }
            }
            // The position where the walked packet ended is the offset reported in the -2 case.
            lastPacketStart = buffer.position;
        }
    }

    /**
     * Same wrapping as withTimestamp, applied to the factory's cloneWithDefaults result.
     */
    @Override
    public final MediaSource cloneWithDefaults() {
        return new MultiPurposeTask(9, ((MediaSourceFactory) this.primary).cloneWithDefaults(), (List) this.secondary);
    }

    /**
     * Points the ParsableBuffer at EmptyBytes.EMPTY, with the length taken from that array. The
     * getClass call throws NullPointerException first if secondary is null.
     */
    @Override
    public final void resetBuffer() {
        ParsableBuffer buffer = (ParsableBuffer) this.secondary;
        byte[] empty = EmptyBytes.EMPTY;
        buffer.getClass();
        buffer.setData(empty.length, empty);
    }

    /**
     * Logs the rejection, fails the zzcas in primary with a zzboc error, and then calls e on the
     * zzbnt in secondary, in that order.
     */
    @Override
    public final void I() {
        zze.k("callJs > getEngine: Promise rejected");
        zzboc error = new zzboc("Unable to obtain a JavascriptEngine.");
        ((zzcas) this.primary).d(error);
        ((zzbnt) this.secondary).e();
    }

    /**
     * Kind 24 keeps only the Context; primary stays null until I_2 builds the File.
     */
    public MultiPurposeTask(Context context) {
        this.kind = 24;
        this.secondary = context;
        this.primary = null;
    }

    /**
     * Kind 13 gets an empty HashMap and ArrayList. Kind 25 gets a 4096-byte buffer wrapped by a
     * Base64OutputStream with flags 10, which toString later drains. Any other kind gets a
     * 512-byte buffer wrapped by a DataOutputStream, which serializeEmsg writes into.
     */
    public MultiPurposeTask(int kind) {
        this.kind = kind;
        if (kind != 13) {
            if (kind != 25) {
                this.primary = new ByteArrayOutputStream(512);
                this.secondary = new DataOutputStream((ByteArrayOutputStream) this.primary);
                return;
            }
            this.primary = new ByteArrayOutputStream(4096);
            this.secondary = new Base64OutputStream((ByteArrayOutputStream) this.primary, 10);
            return;
        }
        this.primary = new HashMap();
        this.secondary = new ArrayList();
    }

    /**
     * Sets only kind; both slots stay null.
     */
    public MultiPurposeTask(int kind, int unused) {
        this.kind = kind;
    }

    /**
     * Kind 1: the Handler is the one notifyListener posts to.
     */
    public MultiPurposeTask(Handler handler, EventForwarder eventForwarder) {
        this.kind = 1;
        this.primary = handler;
        this.secondary = eventForwarder;
    }

    /**
     * Kind 14: secondary is a sibling path with .bak appended, so data.bin pairs with
     * data.bin.bak. openFileInput and openAtomicFile both rely on this pair.
     */
    public MultiPurposeTask(File file) {
        this.kind = 14;
        this.primary = file;
        this.secondary = new File(file.getPath() + ".bak");
    }

    /**
     * Kind 18 keeps exactly one non-null slot. A binder accepted by zzo.a as android.os.IMessenger
     * becomes a Messenger in primary, and one accepted as the IMessengerCompat descriptor is
     * wrapped in secondary. Any other descriptor is logged and rejected with RemoteException.
     */
    public MultiPurposeTask(IBinder binder) throws RemoteException {
        this.kind = 18;
        String interfaceDescriptor = binder.getInterfaceDescriptor();
        if (zzo.a(interfaceDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(binder);
            this.secondary = null;
        } else if (zzo.a(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.secondary = new com.google.android.gms.cloudmessaging.zze(binder);
            this.primary = null;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
            throw new RemoteException();
        }
    }

    /**
     * Kind 6: the output array has one slot per Format in the list, and createCaptionTracks fills
     * it.
     */
    public MultiPurposeTask(List list) {
        this.kind = 6;
        this.primary = list;
        this.secondary = new TrackOutput[list.size()];
    }

    public MultiPurposeTask(String tag, zzaql error) {
        this.kind = 23;
        this.primary = tag;
        this.secondary = error;
    }

    public MultiPurposeTask(t_2 session) {
        this.kind = 2;
        this.primary = session;
        this.secondary = "";
    }

    /**
     * Kind 5 pairs the adjuster with a fresh ParsableBuffer that findSeekPosition refills on each
     * call.
     */
    public MultiPurposeTask(TimestampAdjuster timestampAdjuster) {
        this.kind = 5;
        this.primary = timestampAdjuster;
        this.secondary = new ParsableBuffer();
    }

    public MultiPurposeTask(TimestampAdjuster timestampAdjuster, int i) {
        this(timestampAdjuster);
    }

    /**
     * Kind 7: the BitReader wraps the 4-byte array that parsePmt copies each entry into.
     */
    public MultiPurposeTask(TsState state) {
        this.kind = 7;
        this.secondary = state;
        this.primary = new BitReader(new byte[4], 2, null);
    }

    /**
     * Kind 19: the flag starts false and is set once loading the class fails, after which
     * createExtractor stops asking.
     */
    public MultiPurposeTask(zzact zzact) {
        this.kind = 19;
        this.primary = zzact;
        this.secondary = new AtomicBoolean(false);
    }

    /**
     * Kind 22 mirrors kind 7 for method d, with a zzej over a 4-byte array.
     */
    public MultiPurposeTask(zzaoj zzaoj) {
        this.kind = 22;
        this.secondary = zzaoj;
        this.primary = new zzej(new byte[4], 4);
    }

    /**
     * Kind 29: primary is a fixed string that b later passes to p.
     */
    public MultiPurposeTask(zzdkk zzdkk) {
        this.kind = 29;
        this.primary = "Google";
        this.secondary = zzdkk;
    }

    /**
     * Kind 21 mirrors kind 5 for method h, with a new zzek as the window.
     */
    public MultiPurposeTask(zzer output) {
        this.kind = 21;
        this.primary = output;
        this.secondary = new zzek();
    }

    /**
     * The argument order is swapped here: obj goes to secondary and the Comparable goes to
     * primary.
     */
    public MultiPurposeTask(Object obj, Comparable comparable, int i) {
        this.kind = i;
        this.secondary = obj;
        this.primary = comparable;
    }

    public MultiPurposeTask(int i, Object objA, Object objB) {
        this.kind = i;
        this.primary = objA;
        this.secondary = objB;
    }

    public MultiPurposeTask(int i, Object objA, Object objB, int unused) {
        this.kind = i;
        this.primary = objA;
        this.secondary = objB;
    }

    @Override
    public final void s(Throwable e) {
        switch (kind) {
            case 27:
                ((zzcau) this.secondary).I();
                break;
            case 28:
                zzcpb state = (zzcpb) this.secondary;
                zzfho j = state.j;
                zzfnc i = state.i;
                zzfgt g = state.g;
                zzfgh h = state.h;
                List list = state.a();
                j.a(i.b(g, h, false, (String) this.primary, null, list));
                break;
            default:
                m4_2 flag = zzbcv.S4;
                if ((Boolean) zzbe.d.c.a(flag)) {
                    zzu.A.g.f("omid native display exp", e);
                    break;
                }
                break;
        }
    }

    /**
     * Creates one track of type 3 for each Format in primary and stores each output at the same
     * index in the array in secondary. Every Format must have sample MIME type application/cea-608
     * or application/cea-708, and any other type makes checkArgument receive false along with the
     * offending type in its message.
     */
    public final void createCaptionTracks(TrackOutputProvider trackOutputProvider, TrackIdGenerator trackIdGenerator) {
        for (int i = 0; i < ((TrackOutput[]) this.secondary).length; i++) {
            // A fresh id is generated before each track is requested, so every caption track gets
            // its own id.
            trackIdGenerator.generateNewId();
            trackIdGenerator.checkInitialized();
            TrackOutput output = trackOutputProvider.track(trackIdGenerator.trackId, 3);
            Format format = (Format) ((List) this.primary).get(i);
            String sampleMime = format.sampleMimeType;
            Checks.checkArgument("application/cea-608".equals(sampleMime) || "application/cea-708".equals(sampleMime), "Invalid closed caption MIME type provided: " + sampleMime);
            String language = format.id;
            // The new format's id is the source Format's id, or the generator's formatId when that
            // id is null.
            if (language == null) {
                trackIdGenerator.checkInitialized();
                language = trackIdGenerator.formatId;
            }
            ButtonVariant1Binding builder = new ButtonVariant1Binding();
            builder.id = language;
            builder.sampleMimeType = sampleMime;
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            output.setFormat(new Format(builder));
            ((TrackOutput[]) this.secondary)[i] = output;
        }
    }

    /**
     * Posts a NotifyRunnable for the decoder to the Handler in primary. Nothing is posted when
     * that Handler is null.
     */
    public final void notifyListener(DecoderBuffer decoder) {
        synchronized (decoder) {
        }
        Object handlerA;
        Object handlerB = handlerA = primary;
        if ((Handler) handlerB != null) {
            ((Handler) handlerB).post(new NotifyRunnable(this, decoder, 0));
        }
    }

    /**
     * For kind 25 this finishes the encoding. Closing the Base64 stream pushes its remaining
     * output into the byte buffer, whose contents become the returned String; an IOException there
     * falls back to an empty result. Both slots are cleared in the finally block, so this works
     * only once per instance. Other kinds use Object.toString.
     */
    @Override
    public final String toString() {
        switch (kind) {
            case 25:
                try {
                    ((Base64OutputStream) this.secondary).close();
                } catch (IOException e) {
                    zzm.e("HashManager: Unable to convert to Base64.", e);
                }
                String encoded;
                try {
                    ((ByteArrayOutputStream) this.primary).close();
                    encoded = ((ByteArrayOutputStream) this.primary).toString();
                } catch (IOException e) {
                    zzm.e("HashManager: Unable to convert to Base64.", e);
                    encoded = "";
                } finally {
                    this.primary = null;
                    this.secondary = null;
                }
                return encoded;
            default:
                return super.toString();
        }
    }

    /**
     * Reuses one buffer, so reset drops the previous message first. The layout is b's bytes, a
     * zero byte, c's bytes (empty when null), a zero byte, d and f as 8-byte longs, then g.
     * Example: b of 3 chars, null c and a 5-byte g give 3+1+0+1+8+8+5 = 26 bytes. writeBytes keeps
     * only the low 8 bits of each char.
     */
    public final byte[] serializeEmsg(EventMessage message) {
        ((ByteArrayOutputStream) this.primary).reset();
        try {
            DataOutputStream out = (DataOutputStream) this.secondary;
            ((DataOutputStream) out).writeBytes(message.b);
            ((DataOutputStream) out).writeByte(0);
            String value = message.c;
            String str = value == null ? "" : value;
            DataOutputStream out1 = (DataOutputStream) this.secondary;
            ((DataOutputStream) out1).writeBytes(str);
            ((DataOutputStream) out1).writeByte(0);
            ((DataOutputStream) this.secondary).writeLong(message.d);
            ((DataOutputStream) this.secondary).writeLong(message.f);
            ((DataOutputStream) this.secondary).write(message.g);
            ((DataOutputStream) this.secondary).flush();
            return ((ByteArrayOutputStream) this.primary).toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public final FileInputStream openFileInput() throws FileNotFoundException {
        // When a backup exists, it replaces the main file by delete and rename before opening, so
        // reads see the copy openAtomicFile set aside.
        if (((File) this.secondary).exists()) {
            ((File) this.primary).delete();
            ((File) this.secondary).renameTo((File) this.primary);
        }
        return new FileInputStream((File) this.primary);
    }

    @Override
    public final Object resolveUri(Uri uri, MediaLoadOptions options) throws IOException {
        // Resolves through the MediaSource in primary. Only a non-null, non-empty list in
        // secondary causes the payload to be replaced by copyWith of that list.
        MetadataPayload payload = (MetadataPayload) ((MediaSource) this.primary).resolveUri(uri, options);
        List list = (List) this.secondary;
        return list != null && !list.isEmpty() ? (MetadataPayload) payload.copyWith((List) this.secondary) : payload;
    }

    public final AtomicFileWriter openAtomicFile() throws IOException {
        // If the main file exists and no backup does, the main file is renamed to the backup, and
        // a failed rename is only logged. If a backup already exists, the main file is deleted and
        // the existing backup is kept.
        if (((File) this.primary).exists()) {
            if (!((File) this.secondary).exists()) {
                if (!((File) this.primary).renameTo((File) this.secondary)) {
                    Logger.warn("AtomicFile", "Couldn't rename file " + ((File) this.primary) + " to backup file " + ((File) this.secondary));
                }
            } else {
                ((File) this.primary).delete();
            }
        }
        AtomicFileWriter writer;
        // If the writer cannot be opened, the parent directories are created and one retry is
        // made. A null parent, mkdirs returning false, or a second failure each end in an
        // IOException that keeps the cause.
        try {
            writer = new AtomicFileWriter((File) this.primary);
        } catch (FileNotFoundException e) {
            File parentFile = ((File) this.primary).getParentFile();
            if (parentFile == null || !parentFile.mkdirs()) {
                throw new IOException("Couldn't create " + ((File) this.primary), e);
            }
            try {
                writer = new AtomicFileWriter((File) this.primary);
            } catch (FileNotFoundException e1) {
                throw new IOException("Couldn't create " + ((File) this.primary), e1);
            }
        }
        return writer;
    }

    public final zzadb createExtractor(Object... args) {
        AtomicBoolean loaded = (AtomicBoolean) this.secondary;
        Constructor constructor;
        l1: {
            l2: {
                synchronized (loaded) {
                    if (!((AtomicBoolean) this.secondary).get()) {
                        try {
                            constructor = ((zzact) this.primary).I();
                        } catch (ClassNotFoundException e) {
                            ((AtomicBoolean) this.secondary).set(true);
                            break l2;
                        } catch (Exception e) {
                            throw new RuntimeException("Error instantiating extension", e);
                        }
                        // break l1 skips the null assignment below, keeping the found constructor.
                        // break l2 and an already-set flag both fall through to it.
                        break l1;
                    }
                }
            }
            constructor = null;
        }
        if (constructor == null) {
            return null;
        }
        try {
            return (zzadb) constructor.newInstance(args);
        } catch (Exception e) {
            throw new IllegalStateException("Unexpected error creating extractor", e);
        }
    }
}
