/*
 * Empty WebViewClient subclass; its WebView loads followed links itself, not externally.
 */
package com.welnelor;

import android.webkit.WebViewClient;

public class InboxWebViewClient extends WebViewClient {
    

}
