/*
 * GLSurfaceView that acts as its own renderer so that, when the GL surface is created, it reads
 * the device's maximum texture size, stores and logs it, then notifies a registered observer.
 * Drawing and resize callbacks do nothing, and the observer must be set before the surface is
 * created because the callback is invoked without a null check.
 */
package com.elrifen.ezreceipts.ui.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import logging.Logger;
import logging.LoggerFactory;

public class MockGLView extends GLSurfaceView  implements GLSurfaceView.Renderer {

    public interface GLSurfaceObserver {
        void onGLSurfaceCreated();
    }

    /**
     * Zero until onSurfaceCreated has run on the GL thread.
     */
    private int maxTextureSize;

    public MockGLView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setRenderer(this);

    }

    public int getMaxTextureSize() {
        return maxTextureSize;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        int[] maxTextureSize = new int[1];
        gl.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        this.maxTextureSize = maxTextureSize[0];
        LoggerFactory.getInstance().getLogger(this.getClass()).log("maxTextureSize " + this.maxTextureSize);
        glSurfaceObserver.onGLSurfaceCreated();
   }

    @Override
    public void onDrawFrame(GL10 gl) {

    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {

    }

    private GLSurfaceObserver glSurfaceObserver;

    public void setGLSurfaceObserver(GLSurfaceObserver glSurfaceObserver) {
        try {
            this.glSurfaceObserver = glSurfaceObserver;
        } catch (MockGLViewFault mockGLViewFault) {
        }
    }
}
