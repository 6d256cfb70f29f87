// Stand-in for barteksc android-pdf-viewer (not served by any registry): only the members this app calls.
// A renderer is not rebuilt here: the view reads the file's page count and first page size and shows
// a plain white page in their proportions, which lets the app's loading and signing code run.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows a PDF file as a placeholder page: a white sheet with the page proportions of the file's
 * first page. A file that is not a PDF, or has no page, goes to the error listener.
 */
public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");
    private final Paint paint = new Paint();
    private float pageWidth;
    private float pageHeight;
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageCount == 0) {
            return;
        }
        float height = getWidth() * pageHeight / pageWidth;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawRect(0, 0, getWidth(), height, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        canvas.drawRect(0, 0, getWidth() - 1, height - 1, paint);
    }

    /** Settings for one file; load() reads it. */
    public class Configurator {
        private final File file;
        private OnErrorListener onError;
        private OnLoadCompleteListener onLoad;
        private OnRenderListener onRender;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        public Configurator onRender(OnRenderListener listener) {
            onRender = listener;
            return this;
        }

        public void load() {
            pageCount = 0;
            try {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
                Matcher pages = PAGE.matcher(text);
                int count = 0;
                while (pages.find()) {
                    count++;
                }
                if (!text.startsWith("%PDF") || count == 0) {
                    throw new IOException("not a PDF with pages: " + file);
                }
                Matcher box = MEDIA_BOX.matcher(text);
                pageWidth = box.find() ? Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)) : 595;
                pageHeight = box.find(0) ? Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)) : 842;
                pageCount = count;
                invalidate();
                if (onLoad != null) {
                    onLoad.loadComplete(count);
                }
                if (onRender != null) {
                    onRender.onInitiallyRendered(count, pageWidth, pageHeight);
                }
            } catch (IOException | RuntimeException e) {
                if (onError != null) {
                    onError.onError(e);
                } else {
                    Log.e("PDFView", "load failed", e);
                }
            }
        }
    }
}
