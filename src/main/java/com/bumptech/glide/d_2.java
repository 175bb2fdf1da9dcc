package com.bumptech.glide;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.method.TransformationMethod;

import androidx.core.text.PrecomputedTextCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.datastore.preferences.protobuf.ByteRangeCopier;
import androidx.room.Lerp;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.common.base.internal.Finalizer;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.Logger;

import l.SignatureValidator;
import l.PackageSignature;
import l7.CodeEncoder;
import l7.EncoderContext;
import m3.ByteBufferDataSource;
import m3.DataSourceLoader;
import r9.SignatureDigest;
import u5.BoundsAdjuster;
import u5.BoundsShifter;
import u5.BoundsSpec;
import u5.ColorPair;
import u5.TransitionMath;
import v5.ColorMath;
import v5.ColorSource;
import v5.ColorTransform;
import y5.Transformer;

public class d_2 implements SignatureValidator, ByteRangeCopier, MaxAdRevenueListener, DataSourceLoader, com.bumptech.glide.manager.FinalizerClassLoader, BoundsAdjuster, BoundsShifter, ColorSource, ColorTransform, Transformer, Continuation, HeartBeatConsumer, CodeEncoder {
    public int type;

    public d_2(Lerp p) {
        this.type = 15;
    }

    public d_2(c c) {
        this.type = 23;
    }

    public d_2(int i) {
        this.type = i;
    }

    public d_2() {
        this.type = 3;
    }
    @Override
    public final ArrayList getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        PackageInfo packageInfo = packageManager.getPackageInfo(str, 64);
        ArrayList arrayList = new ArrayList(packageInfo.signatures.length);
        for (Signature byteArray : packageInfo.signatures) {
            byte[] bytes = SignatureDigest.toBytes(byteArray);
            if (bytes == null) {
                return null;
            }
            arrayList.add(bytes);
        }
        return arrayList;
    }
    @Override
    public final Class getFinalizerClass() {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Reads a static field so the class is initialized before it is returned.
            Logger logger = Finalizer.logger;
            return Finalizer.class;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
    @Override
    public final void reset() {
    }

    @Override
    public final boolean checkSignatureMatch(String packageName, PackageManager packageManager, PackageSignature packageSignature) throws PackageManager.NameNotFoundException, IOException {
        ArrayList arrayList;
        packageSignature.validate();
        String str2 = packageSignature.packageName;
        if (str2 == null) {
            throw new IllegalStateException();
        }
        if (packageName.equals(str2)) {
            arrayList = getSignatures(packageManager, packageName);
        } else {
            return false;
        }
        if (arrayList == null) {
            return false;
        }
        if (packageSignature.equals(PackageSignature.create(packageName, arrayList))) {
            return true;
        }
        return false;
    }

    @Override
    public final byte[] copyRange(int i, byte[] bArr, int i2) {
        return Arrays.copyOfRange(bArr, i, i2 + i);
    }
    // Packs up to four 6-bit values into three bytes.
    public static String decodeChunk(StringBuilder sb) {
        int length = sb.length();
        int i = length - 0;
        if (i != 0) {
            char c = '\u0000';
            char charAt = 0 < length ? sb.charAt(0) : (char) 0;
            char charAt2 = i >= 2 ? sb.charAt(1) : (char) 0;
            char charAt3 = i >= 3 ? sb.charAt(2) : (char) 0;
            if (i >= 4) {
                c = sb.charAt(3);
            }
            int i2 = (charAt << 18) + (charAt2 << '\f') + (charAt3 << 6) + c;
            char c2 = (char) ((i2 >> 16) & 255);
            char c3 = (char) ((i2 >> 8) & 255);
            char c4 = (char) (i2 & 255);
            StringBuilder sb2 = new StringBuilder(3);
            sb2.append(c2);
            if (i >= 2) {
                sb2.append(c3);
            }
            if (i >= 3) {
                sb2.append(c4);
            }
            return sb2.toString();
        }
        throw new IllegalStateException("StringBuilder must not be empty");
    }
    public float getScale(float f, float f2) {
        return 1.0f;
    }
    public final int getLevel() {
        if (this.type != 28) {
            return 4;
        }
        return 5;
    }
    @Override
    public final void encode(EncoderContext encoderContext) {
        StringBuilder sb = encoderContext.codewords;
        char c;

        if (this.type == 28) {
            String str = encoderContext.message;
            StringBuilder sb2 = new StringBuilder();
            // Placeholder for the length field, filled in below.
            sb2.append('\0');
            while (encoderContext.hasMoreCharacters()) {
                char b = encoderContext.getCurrentChar();
                sb2.append(b);
                encoderContext.pos++;
                if (HighLevelEncoder.lookAheadTest(str, encoderContext.pos, getLevel()) != getLevel()) {
                    encoderContext.newEncoding = 0;
                    break;
                }
            }
            int length = sb2.length() - 1;
            int a = encoderContext.getCodewordCount() + length + 1;
            encoderContext.updateSymbolInfo(a);
            int i3 = encoderContext.symbolInfo.getDataCapacity() - a;
            if (encoderContext.hasMoreCharacters() || i3 > 0) {
                if (length > 249) {
                    if (length <= 1555) {
                        sb2.setCharAt(0, (char) ((length / 250) + 249));
                        sb2.insert(1, (char) (length % 250));
                    } else {
                        throw new IllegalStateException("Message length not in valid ranges: ".concat(String.valueOf(length)));
                    }
                } else {
                    sb2.setCharAt(0, (char) length);
                }
            }
            int length2 = sb2.length();
            for (int i4 = 0; i4 < length2; i4++) {
                char charAt = sb2.charAt(i4);
                int a2 = encoderContext.getCodewordCount() + 1;
                int c2 = charAt + ((a2 * 149) % 255) + 1;
                if (c2 > 255) {
                    c2 -= 256;
                }
                encoderContext.writeCodeword((char) c2);
            }
            return;
        }
        StringBuilder sb3 = new StringBuilder();
        while (encoderContext.hasMoreCharacters()) {
            char b2 = encoderContext.getCurrentChar();
            if (b2 >= ' ' && b2 <= '?') {
                sb3.append(b2);
            } else if (b2 < '@' || b2 > '^') {
                HighLevelEncoder.illegalCharacter(b2);
            } else {
                sb3.append((char) (b2 - '@'));
            }
            encoderContext.pos++;
            if (sb3.length() >= 4) {
                sb.append(decodeChunk(sb3));
                sb3.delete(0, 4);
                String str2 = encoderContext.message;
                if (HighLevelEncoder.lookAheadTest(str2, encoderContext.pos, getLevel()) != getLevel()) {
                    encoderContext.newEncoding = 0;
                    break;
                }
            }
        }
        sb3.append((char) 31);
        try {
            int length3 = sb3.length();
            if (length3 == 0) {
                return;
            }
            if (length3 == 1) {
                encoderContext.updateSymbolInfo(encoderContext.getCodewordCount());
                int dataCapacity = encoderContext.symbolInfo.getDataCapacity() - encoderContext.getCodewordCount();
                int length4 = encoderContext.message.length() - encoderContext.skipAtEnd;
                int i5 = encoderContext.pos;
                int i6 = length4 - i5;
                int i7 = i6 > dataCapacity ? 1 : 0;
                if (i7 != 0) {
                    encoderContext.updateSymbolInfo(encoderContext.getCodewordCount() + 1);
                    dataCapacity = encoderContext.symbolInfo.getDataCapacity() - encoderContext.getCodewordCount();
                }
                if (i6 <= dataCapacity && dataCapacity <= 2) {
                    return;
                }
            }
            if (length3 <= 4) {
                int i8 = length3 - 1;
                String decodeChunk = decodeChunk(sb3);
                if (!encoderContext.hasMoreCharacters() && i8 <= 2) {
                    c = 1;
                } else {
                    c = 0;
                }
                if (i8 <= 2) {
                    encoderContext.updateSymbolInfo(encoderContext.getCodewordCount() + i8);
                    if (encoderContext.symbolInfo.getDataCapacity() - encoderContext.getCodewordCount() >= 3) {
                        encoderContext.updateSymbolInfo(encoderContext.getCodewordCount() + decodeChunk.length());
                        c = 0;
                    }
                }
                if (c != 0) {
                    encoderContext.symbolInfo = null;
                    encoderContext.pos -= i8;
                    return;
                }
                sb.append(decodeChunk);
                return;
            }
            throw new IllegalStateException("Count must not exceed 4");
        } finally {
            encoderContext.newEncoding = 0;
        }
    }
    @Override
    public final void setDataSource(MediaExtractor mediaExtractor, Object obj) throws IOException {
        switch (this.type) {
            case 11:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                mediaExtractor.setDataSource(new ByteBufferDataSource(byteBuffer));
                return;
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                mediaExtractor.setDataSource(parcelFileDescriptor.getFileDescriptor());
                return;
        }
    }
    public boolean isEnabled() {
        return false;
    }
    @Override
    public final void adjustBounds(RectF rectF, float f, BoundsSpec boundsSpec) {
        rectF.left += (Math.abs(boundsSpec.currentEndWidth - boundsSpec.currentStartWidth) / 2.0f) * f;
        rectF.right -= (Math.abs(boundsSpec.currentEndWidth - boundsSpec.currentStartWidth) / 2.0f) * f;
    }

    @Override
    public final void adjustBoundsAlt(RectF rectF, float f, BoundsSpec boundsSpec) {
        rectF.left += (Math.abs(boundsSpec.currentEndWidth - boundsSpec.currentStartWidth) / 2.0f) * f;
        rectF.right -= (Math.abs(boundsSpec.currentEndWidth - boundsSpec.currentStartWidth) / 2.0f) * f;
    }
    @Override
    public final void setDataSourceFromMetadata(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        switch (this.type) {
            case 11:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                mediaMetadataRetriever.setDataSource(new ByteBufferDataSource(byteBuffer));
                return;
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
                mediaMetadataRetriever.setDataSource(parcelFileDescriptor.getFileDescriptor());
                return;
        }
    }
    @Override
    public final ColorPair computeColors(float f, float f2, float f3) {
        switch (this.type) {
            case 16:
                int d = TransitionMath.lerpInt(255, f2, f3, 0, f);
                return new ColorPair(d, 255, false);
            default:
                float a = Lerp.lerp(f3, f2, 0.35f, f2);
                return new ColorPair(TransitionMath.lerpInt(255, f2, a, 0, f), TransitionMath.lerpInt(0, a, f3, 255, f), false);
        }
    }

    @Override
    public final ColorPair computeColorsAlt(float f, float f2, float f3) {
        switch (this.type) {
            case 19:
                int d = ColorMath.lerpInt(255, f2, f3, 0, f);
                return new ColorPair(d, 255, false);
            default:
                float a = Lerp.lerp(f3, f2, 0.35f, f2);
                return new ColorPair(ColorMath.lerpInt(255, f2, a, 0, f), ColorMath.lerpInt(0, a, f3, 255, f), false);
        }
    }
    public TransformationMethod wrapTransformationMethod(TransformationMethod p) {
        return p;
    }

    @Override
    public final BoundsSpec createBounds(float fraction, float startFraction, float endFraction, float startWidth, float startHeight, float endWidth, float endHeight) {
        float currentHeight = ColorMath.lerp(startHeight, endHeight, startFraction, endFraction, fraction, true);
        float startScale = currentHeight / startHeight;
        float endScale = currentHeight / endHeight;
        return new BoundsSpec(startScale, endScale, startWidth * startScale, currentHeight, endWidth * endScale, currentHeight);
    }

    @Override
    public final BoundsSpec createBoundsFromMetrics(float fraction, float startFraction, float endFraction, float startWidth, float startHeight, float endWidth, float endHeight) {
        float currentHeight = TransitionMath.lerp(startHeight, endHeight, startFraction, endFraction, fraction, true);
        return new BoundsSpec(currentHeight / startHeight, currentHeight / endHeight, startWidth * (currentHeight / startHeight), currentHeight, endWidth * (currentHeight / endHeight), currentHeight);
    }
    public InputFilter[] getFilters(InputFilter[] p) {
        return p;
    }

    @Override
    public final boolean isReversed(BoundsSpec boundsSpec) {
        return boundsSpec.currentStartWidth > boundsSpec.currentEndWidth;
    }
    @Override
    public final boolean isReversedCheck(BoundsSpec boundsSpec) {
        return boundsSpec.currentStartWidth > boundsSpec.currentEndWidth;
    }
    public final void obtainBounds(Object obj, Rect rect) {
        ((AccessibilityNodeInfoCompat) obj).getBoundsInParent(rect);
    }

    @Override
    public final void onAdRevenuePaid(MaxAd minAdx) {}

    @Override
    public final Object then(Task task) {
        if (!task.isSuccessful()) {
            com.google.firebase.crashlytics.internal.Logger.getLogger().e("Error fetching settings.", task.getException());
            return null;
        }
        return null;
    }

    public boolean isPrecomputed(Spannable spannable) {
        return spannable instanceof PrecomputedTextCompat;
    }
    public void setAllCaps(boolean allCaps) {}
    public void setEnabled(boolean enabled) {}
    public void updateTransformationMethod() {}
}
