/*
 * Loads a fixed sign-out address into a WebView and routes all four image buttons to the same
 * LOGIN action, unlike the other screens, which map each button to its own action. The WebView
 * field, set in onCreate, lets onKeyDown send Back through page history first.
 */
package com.welnelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

public class fullsite extends Activity {

    /**
     * Read by onKeyDown; stays null if onCreate has not finished.
     */
    WebView fWebView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullsite);
        
        ImageView imageAccount = (ImageView) findViewById(R.id.IVaccount);
        imageAccount.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		// Every button on this screen fires this same LOGIN action, so which image is
        		// tapped makes no difference.
        		startActivity(new Intent("com.welnelor.LOGIN"));
        	}
        });
        
        ImageView imageFullsite = (ImageView) findViewById(R.id.IVfullsite);
        imageFullsite.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		startActivity(new Intent("com.welnelor.LOGIN"));
        	}
        });
        
        ImageView imagePost = (ImageView) findViewById(R.id.IVpost);
        imagePost.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		startActivity(new Intent("com.welnelor.LOGIN"));
        	}
        });
        
        ImageView imageBrowse = (ImageView) findViewById(R.id.IVbrowse);
        imageBrowse.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		startActivity(new Intent("com.welnelor.LOGIN"));
        	}
        });
        fWebView = (WebView) findViewById(R.id.webview);
        fWebView.getSettings().setJavaScriptEnabled(true);
        // Script support is on before this first load, so the page opened here can run JavaScript.
        fWebView.loadUrl("https://blu170.mail.live.com/m/logout.aspx?logouturl=http%3a%2f%2fhome.mobile.en.ca.msn.com%2fdevice%2fdefault.aspx&a=LOGOUT_TOKEN_PLACEHOLDER");
        // With a client installed, redirects and link taps stay inside fWebView.
        fWebView.setWebViewClient(new FullWebViewClient());
        
    }
    
public boolean shouldOverrideUrlLoading(WebView view, String url){  
    view.loadUrl(url);
    return true;
}

public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean handled;
    // For example, one link followed from the first page makes canGoBack true, so Back returns; a
    // second Back reaches super.
    if (keyCode == KeyEvent.KEYCODE_BACK && fWebView.canGoBack()) {   
        fWebView.goBack();
        handled = true;
        }else { 
        handled = super.onKeyDown(keyCode, event);
    }
    return handled;
}
    
}
