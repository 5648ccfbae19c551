/*
 * Loads a fixed folder-list page into a WebView, using the inbox layout and the same four
 * action-string buttons as the other screens. onCreate fills the WebView field that onKeyDown uses
 * to step back through page history before falling back to default key handling.
 */
package com.welnelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

public class account extends Activity {

    /**
     * Set only in onCreate; onKeyDown dereferences it.
     */
    WebView aWebView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the inbox layout, so each R.id looked up below must exist there or
        // setOnClickListener throws NullPointerException.
        setContentView(R.layout.inbox);
        
        ImageView imageAccount = (ImageView) findViewById(R.id.IVaccount);
        imageAccount.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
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
        
        aWebView = (WebView) findViewById(R.id.webview);
        aWebView.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled before this load, so the first page can already run scripts.
        aWebView.loadUrl("https://blu170.mail.live.com/m/folders.m/list");
        // Page links then load in this view instead of a browser app.
        aWebView.setWebViewClient(new AccountWebViewClient());
        
    }
    
    
public boolean shouldOverrideUrlLoading(WebView view, String url){  
    view.loadUrl(url);
    return true;
}

public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean handled;
    // With history, goBack consumes the key; with no earlier page, super applies the default Back
    // handling and its result is returned.
    if (keyCode == KeyEvent.KEYCODE_BACK && aWebView.canGoBack()) {   
        aWebView.goBack();
        handled = true;
        }else { 
        handled = super.onKeyDown(keyCode, event);
    }
    return handled;
}
    
}
