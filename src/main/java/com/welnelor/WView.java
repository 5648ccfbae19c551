/*
 * Shows a web sign-in page in an embedded WebView beneath four image buttons. Each button starts
 * another screen through an implicit intent action. onCreate stores the WebView in a field that
 * onKeyDown later reads to turn the Back key into history navigation.
 */
package com.welnelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

public class WView extends Activity {

    /**
     * Null until onCreate runs; onKeyDown depends on it being set.
     */
    WebView mWebView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede the findViewById lookups, which search only this inflated layout.
        setContentView(R.layout.main);
        
        ImageView imageAccount = (ImageView) findViewById(R.id.IVaccount);
        imageAccount.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		// The system resolves this action against declared intent filters and throws
        		// ActivityNotFoundException if none matches.
        		startActivity(new Intent("com.welnelor.ACCOUNT"));
        	}
        });
        
        ImageView imageFullsite = (ImageView) findViewById(R.id.IVfullsite);
        imageFullsite.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		startActivity(new Intent("com.welnelor.FULLSITE"));
        	}
        });
        
        ImageView imagePost = (ImageView) findViewById(R.id.IVpost);
        imagePost.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		startActivity(new Intent("com.welnelor.POST"));
        	}
        });
        
        ImageView imageBrowse = (ImageView) findViewById(R.id.IVbrowse);
        imageBrowse.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		startActivity(new Intent("com.welnelor.INBOX"));
        	}
        });
        
        mWebView = (WebView) findViewById(R.id.webview);
        // Applies to every page the view loads, including pages reached by links.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl("https://login.live.com/login.srf?wa=wsignin1.0&rpsnv=11&ct=1349817505&rver=6.1.6206.0&wp=MBI&wreply=http:%2F%2Fmail.live.com%2Fm%2F&lc=1033&id=64855&pcexp=false&snsc=1");
        // Any installed client, even this empty one, keeps link navigation inside the WebView.
        mWebView.setWebViewClient(new HelloWebViewClient());
        
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url){  
        view.loadUrl(url);
        return true;
    }
    
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // The short-circuit skips canGoBack for other keys; after pages A then B, Back returns to
        // A, and the next Back goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {   
            mWebView.goBack();
            handled = true;
            }else { 
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
