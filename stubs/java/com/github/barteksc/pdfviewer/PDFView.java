// Stand-in for barteksc android-pdf-viewer (not served by any registry): only the members this app calls.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.File;

import d.e.a.a.h.c_2;
import d.e.a.a.h.g_2;

/**
 * Shows a PDF file one page at a time, rendered by the platform's PdfRenderer into a bitmap
 * fitted to the view's width. With swipe on, a fling left or right turns the page; with double
 * tap on, a double tap toggles a 2x zoom.
 */
public class PDFView extends View {
    private PdfRenderer renderer;
    private Bitmap pageBitmap;
    private int pageIndex;
    private float zoom = 1f;
    private boolean swipeEnabled = true;
    private boolean doubletapEnabled = true;
    private OnErrorListener errorListener;
    private final GestureDetector gestures;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return renderer != null;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!swipeEnabled || renderer == null || Math.abs(velocityX) < Math.abs(velocityY)) {
                    return false;
                }
                int next = pageIndex + (velocityX < 0 ? 1 : -1);
                if (next >= 0 && next < renderer.getPageCount()) {
                    showPage(next);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!doubletapEnabled) {
                    return false;
                }
                zoom = zoom == 1f ? 2f : 1f;
                invalidate();
                return true;
            }
        });
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Renders a page; returns its size in points. */
    private float[] showPage(int index) {
        try (PdfRenderer.Page page = renderer.openPage(index)) {
            int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
            float scale = (float) width / Math.max(1, page.getWidth());
            Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, Math.round(page.getHeight() * scale)),
                    Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            pageBitmap = bitmap;
            pageIndex = index;
            invalidate();
            return new float[] {page.getWidth(), page.getHeight()};
        }
    }

    private void closeDocument() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        pageBitmap = null;
    }

    private void fail(Throwable t) {
        closeDocument();
        if (errorListener != null) {
            errorListener.onError(t);
        } else {
            Log.e("PDFView", "load failed", t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageBitmap != null) {
            float scale = zoom * getWidth() / pageBitmap.getWidth();
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale, 0, 0);
            matrix.postTranslate((getWidth() - pageBitmap.getWidth() * scale) / 2, 0);
            canvas.drawBitmap(pageBitmap, matrix, null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        closeDocument();
        super.onDetachedFromWindow();
    }

    /** Settings for one file; load() opens it. f = enableDoubletap, g = enableSwipe, i = onError, j = onLoad, k = onRender. */
    public class Configurator {
        private final File file;
        private boolean doubletap = true;
        private boolean swipe = true;
        private OnErrorListener onError;
        private c_2 onLoad;
        private g_2 onRender;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator f(boolean enable) {
            doubletap = enable;
            return this;
        }

        public Configurator g(boolean enable) {
            swipe = enable;
            return this;
        }

        public Configurator i(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public Configurator j(c_2 listener) {
            onLoad = listener;
            return this;
        }

        public Configurator k(g_2 listener) {
            onRender = listener;
            return this;
        }

        public void load() {
            closeDocument();
            doubletapEnabled = doubletap;
            swipeEnabled = swipe;
            errorListener = onError;
            zoom = 1f;
            try {
                ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                try {
                    renderer = new PdfRenderer(descriptor);
                } catch (Exception e) {
                    descriptor.close();
                    throw e;
                }
                int pages = renderer.getPageCount();
                if (onLoad != null) {
                    onLoad.a(pages);
                }
                float[] size = showPage(0);
                if (onRender != null) {
                    onRender.a(pages, size[0], size[1]);
                }
            } catch (Exception e) {
                fail(e);
            }
        }
    }
}
