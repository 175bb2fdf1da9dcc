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
    public final byte[] copyRange(int offset, byte[] bytes, int size) {
        return Arrays.copyOfRange(bytes, offset, size + offset);
    }
    // Packs up to four 6-bit values into three bytes.
    public static String encodeChunk(StringBuilder sb) {
        int length = sb.length();
        if (length != 0) {
            char c = '\u0000';
            char charAt = 0 < length ? sb.charAt(0) : (char) 0;
            char charAt2 = length >= 2 ? sb.charAt(1) : (char) 0;
            char charAt3 = length >= 3 ? sb.charAt(2) : (char) 0;
            if (length >= 4) {
                c = sb.charAt(3);
            }
            int packed = (charAt << 18) + (charAt2 << 12) + (charAt3 << 6) + c;
            char c2 = (char) ((packed >> 16) & 255);
            char c3 = (char) ((packed >> 8) & 255);
            char c4 = (char) (packed & 255);
            StringBuilder result = new StringBuilder(3);
            result.append(c2);
            if (length >= 2) {
                result.append(c3);
            }
            if (length >= 3) {
                result.append(c4);
            }
            return result.toString();
        }
        throw new IllegalStateException("StringBuilder must not be empty");
    }
    public float getScale(float f, float f2) {
        return 1.0f;
    }
    public final int getEncodingMode() {
        if (this.type != 28) {
            return 4;
        }
        return 5;
    }
    @Override
    public final void encode(EncoderContext encoderContext) {
        StringBuilder sb = encoderContext.codewords;

        if (this.type == 28) {
            StringBuilder buffer = new StringBuilder();
            // Placeholder for the length field, filled in below.
            buffer.append('\0');
            while (encoderContext.hasMoreCharacters()) {
                char b = encoderContext.getCurrentChar();
                buffer.append(b);
                encoderContext.pos++;
                if (HighLevelEncoder.lookAheadTest(encoderContext.message, encoderContext.pos, getEncodingMode()) != getEncodingMode()) {
                    encoderContext.newEncoding = 0;
                    break;
                }
            }
            int length = buffer.length() - 1;
            int currentSize = encoderContext.getCodewordCount() + length + 1;
            encoderContext.updateSymbolInfo(currentSize);
            int unusedCapacity = encoderContext.symbolInfo.getDataCapacity() - currentSize;
            if (encoderContext.hasMoreCharacters() || unusedCapacity > 0) {
                if (length > 249) {
                    if (length <= 1555) {
                        buffer.setCharAt(0, (char) ((length / 250) + 249));
                        buffer.insert(1, (char) (length % 250));
                    } else {
                        throw new IllegalStateException("Message length not in valid ranges: ".concat(String.valueOf(length)));
                    }
                } else {
                    buffer.setCharAt(0, (char) length);
                }
            }
            int length2 = buffer.length();
            for (int i4 = 0; i4 < length2; i4++) {
                char charAt = buffer.charAt(i4);
                int a2 = encoderContext.getCodewordCount() + 1;
                int c2 = charAt + ((a2 * 149) % 255) + 1;
                if (c2 > 255) {
                    c2 -= 256;
                }
                encoderContext.writeCodeword((char) c2);
            }
            return;
        }
        StringBuilder buffer = new StringBuilder();
        while (encoderContext.hasMoreCharacters()) {
            char b2 = encoderContext.getCurrentChar();
            if (b2 >= ' ' && b2 <= '?') {
                buffer.append(b2);
            } else if (b2 < '@' || b2 > '^') {
                HighLevelEncoder.illegalCharacter(b2);
            } else {
                buffer.append((char) (b2 - '@'));
            }
            encoderContext.pos++;
            if (buffer.length() >= 4) {
                sb.append(encodeChunk(buffer));
                buffer.delete(0, 4);
                if (HighLevelEncoder.lookAheadTest(encoderContext.message, encoderContext.pos, getEncodingMode()) != getEncodingMode()) {
                    encoderContext.newEncoding = 0;
                    break;
                }
            }
        }
        buffer.append((char) 31);
        try {
            int count = buffer.length();
            if (count == 0) {
                return;
            }
            if (count == 1) {
                encoderContext.updateSymbolInfo(encoderContext.getCodewordCount());
                int dataCapacity = encoderContext.symbolInfo.getDataCapacity() - encoderContext.getCodewordCount();
                int remaining = encoderContext.message.length() - encoderContext.skipAtEnd - encoderContext.pos;
                if (remaining > dataCapacity) {
                    encoderContext.updateSymbolInfo(encoderContext.getCodewordCount() + 1);
                    dataCapacity = encoderContext.symbolInfo.getDataCapacity() - encoderContext.getCodewordCount();
                }
                if (remaining <= dataCapacity && dataCapacity <= 2) {
                    return;
                }
            }
            if (count <= 4) {
                int restChars = count - 1;
                String encoded = encodeChunk(buffer);
                boolean restInAscii = !encoderContext.hasMoreCharacters() && restChars <= 2;
                if (restChars <= 2) {
                    encoderContext.updateSymbolInfo(encoderContext.getCodewordCount() + restChars);
                    if (encoderContext.symbolInfo.getDataCapacity() - encoderContext.getCodewordCount() >= 3) {
                        encoderContext.updateSymbolInfo(encoderContext.getCodewordCount() + encoded.length());
                        restInAscii = false;
                    }
                }
                if (restInAscii) {
                    encoderContext.symbolInfo = null;
                    encoderContext.pos -= restChars;
                    return;
                }
                sb.append(encoded);
                return;
            }
            throw new IllegalStateException("Count must not exceed 4");
        } finally {
            encoderContext.newEncoding = 0;
        }
    }
    @Override
    public final void setDataSource(MediaExtractor mediaExtractor, Object source) throws IOException {
        switch (this.type) {
            case 11:
                mediaExtractor.setDataSource(new ByteBufferDataSource((ByteBuffer) source));
                return;
            default:
                mediaExtractor.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
                return;
        }
    }
    public boolean isEnabled() {
        return false;
    }
    @Override
    public final void adjustBounds(RectF maskBounds, float maskMultiplier, BoundsSpec boundsSpec) {
        maskBounds.left += (Math.abs(boundsSpec.currentEndWidth - boundsSpec.currentStartWidth) / 2.0f) * maskMultiplier;
        maskBounds.right -= (Math.abs(boundsSpec.currentEndWidth - boundsSpec.currentStartWidth) / 2.0f) * maskMultiplier;
    }

    @Override
    public final void adjustBoundsAlt(RectF maskBounds, float maskMultiplier, BoundsSpec boundsSpec) {
        maskBounds.left += (Math.abs(boundsSpec.currentEndWidth - boundsSpec.currentStartWidth) / 2.0f) * maskMultiplier;
        maskBounds.right -= (Math.abs(boundsSpec.currentEndWidth - boundsSpec.currentStartWidth) / 2.0f) * maskMultiplier;
    }
    @Override
    public final void setDataSourceFromMetadata(MediaMetadataRetriever mediaMetadataRetriever, Object source) {
        switch (this.type) {
            case 11:
                mediaMetadataRetriever.setDataSource(new ByteBufferDataSource((ByteBuffer) source));
                return;
            default:
                mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
                return;
        }
    }
    @Override
    public final ColorPair computeColors(float fraction, float startFraction, float endFraction) {
        switch (this.type) {
            case 16:
                return new ColorPair(TransitionMath.lerpInt(255, startFraction, endFraction, 0, fraction), 255, false);
            default:
                float fadeThreshold = Lerp.lerp(endFraction, startFraction, 0.35f, startFraction);
                return new ColorPair(TransitionMath.lerpInt(255, startFraction, fadeThreshold, 0, fraction), TransitionMath.lerpInt(0, fadeThreshold, endFraction, 255, fraction), false);
        }
    }

    @Override
    public final ColorPair computeColorsAlt(float fraction, float startFraction, float endFraction) {
        switch (this.type) {
            case 19:
                return new ColorPair(ColorMath.lerpInt(255, startFraction, endFraction, 0, fraction), 255, false);
            default:
                float fadeThreshold = Lerp.lerp(endFraction, startFraction, 0.35f, startFraction);
                return new ColorPair(ColorMath.lerpInt(255, startFraction, fadeThreshold, 0, fraction), ColorMath.lerpInt(0, fadeThreshold, endFraction, 255, fraction), false);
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
