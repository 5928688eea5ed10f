/*
 * Hosts the Cocos2d-x game: it loads the native cocos2dcpp library, builds the GL view, and passes
 * lifecycle and focus events to the payment SDK and to native code. A Handler created in onCreate
 * moves requests from static callers such as dialogShow onto the UI thread, where it shows the
 * exit confirmation or sends an SMS payment. The static instance and handler are set in onCreate,
 * so the static entry points rely on it having run first.
 */
package com.zenderex.game97;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.android.jr.payment.PaymentLib;
import com.norlatro.pay.UPPay;
import com.norlatro.pay.telecom.TelecomPay;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class FarmFruitNewGalaxy6m extends Cocos2dxActivity {

	/**
	 * Shared with static callers; it is null until onCreate runs createHandle, so calling
	 * dialogShow before then throws a NullPointerException.
	 */
	private static Handler handler;
	public static final int MSG_EXIT = 1;
	public static final int MSG_PAY = 2;
	
	static{
		System.loadLibrary("cocos2dcpp");
	}
	
	public static FarmFruitNewGalaxy6m instance = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		instance = this;
		
		createHandle();
		PaymentLib.getInstance().initSDK(this);
	}
	
	@Override
	public Cocos2dxGLSurfaceView onCreateView(){
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

        // Requests an RGB 565 colour buffer with no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
	}
	
	public static FarmFruitNewGalaxy6m getInstance(){
		return instance;
	}
	
	private void createHandle(){
		// The no-argument Handler binds to the Looper of the thread that creates it, which is the
		// UI thread because onCreate runs there, so dialogs and the SMS send run on that thread
		// whichever thread posts the message.
		handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
            	if(msg.what == MSG_EXIT){
            		exitDialog();
            	}else if(msg.what == MSG_PAY){
            		TelecomPay pay = (TelecomPay)UPPay.getInstance();
            		pay.sendSms();
            	}
           }
        };
	}
	
	public Handler getHandler(){
		return handler;
	}
	
	private void exitDialog(){
		try{
			AlertDialog.Builder builder = new AlertDialog.Builder(FarmFruitNewGalaxy6m.instance);
			builder.setTitle("全名消你妹").setMessage("是否退出游戏？");
			builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					FarmFruitNewGalaxy6m.nativeExitGame();
					dialog.dismiss();
				}

			});
			builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}

			});
			builder.create().show();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	public static void dialogShow(){
		Message m = new Message();
		m.what = MSG_EXIT;
		handler.sendMessage(m);
	}
	
	private static native void nativeExitGame();
	public static native void handleOnWindowFocusChanged(boolean hasFocus);
	
	@Override
	protected void onResume() {
		super.onResume();
		PaymentLib.getInstance().onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		PaymentLib.getInstance().onPause(this);		
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		handleOnWindowFocusChanged(hasFocus);
	}
	
}
