// Stand-in for the cocos2d-x engine's view: a GLSurfaceView whose renderer draws nothing; events queued
// on it run on its GL thread.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Cocos2dxGLSurfaceView extends GLSurfaceView
{
	private static Cocos2dxGLSurfaceView mInstance;

	public Cocos2dxGLSurfaceView(Context context)
	{
		super(context);
		mInstance = this;
		setEGLContextClientVersion(2);
		setRenderer(new Renderer()
		{
			@Override
			public void onSurfaceCreated(GL10 gl, EGLConfig config)
			{
			}

			@Override
			public void onSurfaceChanged(GL10 gl, int width, int height)
			{
			}

			@Override
			public void onDrawFrame(GL10 gl)
			{
			}
		});
		setFocusableInTouchMode(true);
	}

	public static Cocos2dxGLSurfaceView getInstance()
	{
		return mInstance;
	}
}
