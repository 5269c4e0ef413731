/*
 * Drives a countdown on a button. On each tick it disables the button and an optional linked text
 * view, paints the counting colour and shows the seconds left. On finish it re-enables both and
 * restores the idle colour and text; defaultDuration gives one minute in milliseconds for the
 * total.
 */
package com.gartevia.retail.util;

import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;
import com.gartevia.retail.R;

public class CodeCountDownTimer extends CountDownTimer{
	
	public static long defaultDuration = 1000 * 60;
	
    private Button button;
    
    private TextView textView;
    
    private String idleText;

    //最后两个参数为总时长和计时的时间间隔
    public CodeCountDownTimer(Button button,TextView textView,String idleText,long millisInFuture, long countDownInterval) {
        super(millisInFuture,countDownInterval);
        this.button = button;
        this.textView = textView;
        this.idleText = idleText;
    }

    @Override
    public void onFinish() {//计时完毕时触发
    	if(textView != null){
    		textView.setClickable(true);
    	}
    	button.setClickable(true);
        button.setBackgroundResource(R.color.code_button_idle);
        button.setText(idleText );
    }

    @Override
    public void onTick(long millisUntilFinished){//计时过程显示
    	if(textView != null){
    		textView.setClickable(false);
    	}
    	button.setClickable(false);
        button.setBackgroundResource(R.color.code_button_counting);
        // Integer division truncates, so 59,500 ms left shows as 59.
        button.setText(millisUntilFinished / 1000 + "秒" );
    }
}
