/*
 * Opens a compose page in a WebView from the post layout, with four image buttons that start other
 * screens by intent action. After onCreate stores the WebView, onKeyDown uses it so Back steps
 * through page history before the Activity handles the key.
 */
package com.welnelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

public class post extends Activity {

    /**
     * Assigned once in onCreate; onKeyDown reads it on each key press.
     */
    WebView pWebView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The post layout must contain IVaccount, IVfullsite, IVpost, IVbrowse and webview, or a
        // lookup below returns null.
        setContentView(R.layout.post);
        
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
        		// Starts the POST action again, even from this screen.
        		startActivity(new Intent("com.welnelor.POST"));
        	}
        });
        
        ImageView imageBrowse = (ImageView) findViewById(R.id.IVbrowse);
        imageBrowse.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		startActivity(new Intent("com.welnelor.INBOX"));
        	}
        });
        pWebView = (WebView) findViewById(R.id.webview);
        pWebView.getSettings().setJavaScriptEnabled(true);
        // JavaScript was enabled on the line above, before this load begins.
        pWebView.loadUrl("https://blu170.mail.live.com/m/compose.m/?fid=00000000-0000-0000-0000-000000000001&iru=%2fm%2ffolders.m%2f");
        pWebView.setWebViewClient(new PostWebViewClient());
        
    }
    
public boolean shouldOverrideUrlLoading(WebView view, String url){  
    view.loadUrl(url);
    return true;
}

public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean handled;
    // Returning true tells the framework the key was consumed, so the Activity's own Back handling
    // is skipped.
    if (keyCode == KeyEvent.KEYCODE_BACK && pWebView.canGoBack()) {   
        pWebView.goBack();
        handled = true;
        }else { 
        handled = super.onKeyDown(keyCode, event);
    }
    return handled;
}
    
}
