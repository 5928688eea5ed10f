// Stand-in for cocos2d-x's Cocos2dxActivity (the engine is not in this project): an Activity that
// shows the view from onCreateView(). No renderer, no native engine.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(onCreateView());
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		// Returns the bare view; cocos2d-x's own onCreateView also sets an EGL config chooser on
		// it.
		return new Cocos2dxGLSurfaceView(this);
	}
}
