/*
 * Shows a fixed store page in a WebView that fills the whole activity, and loads the page as soon
 * as the activity is created.
 */
package com.aldevex.kamlesh;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class WebMy extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(WebMy.this);
        setContentView(webView);
        webView.loadUrl("https://play.google.com/store/apps/details?id=" + "com.aldevex.app");
    }
}
