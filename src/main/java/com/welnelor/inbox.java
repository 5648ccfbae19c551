/*
 * Opens a fixed web page in a WebView laid out with the main layout, beneath four buttons that
 * launch screens by intent action. onKeyDown consumes Back while the WebView has history and
 * otherwise defers to Activity.
 */
package com.welnelor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

public class inbox extends Activity {

    /**
     * Bound in onCreate and used by onKeyDown for history checks.
     */
    WebView iWebView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares the main layout, so the four button IDs and the webview ID come from there.
        setContentView(R.layout.main);
        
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
        		// Fires the INBOX action that the other screens also use for their browse button.
        		startActivity(new Intent("com.welnelor.INBOX"));
        	}
        });
        
        iWebView = (WebView) findViewById(R.id.webview);
        iWebView.getSettings().setJavaScriptEnabled(true);
        iWebView.loadUrl("https://blu170.mail.live.com/m/?id=64855");
        // Keeps link navigation in this WebView rather than passing it to another app.
        iWebView.setWebViewClient(new InboxWebViewClient());
        
    }
    
public boolean shouldOverrideUrlLoading(WebView view, String url){  
    view.loadUrl(url);
    return true;
}

public boolean onKeyDown(int keyCode, KeyEvent event) {
    boolean handled;
    // canGoBack is false on the first page, so Back there goes to super's default handling.
    if (keyCode == KeyEvent.KEYCODE_BACK && iWebView.canGoBack()) {   
        iWebView.goBack();
        handled = true;
        }else { 
        handled = super.onKeyDown(keyCode, event);
    }
    return handled;
}
    
}
