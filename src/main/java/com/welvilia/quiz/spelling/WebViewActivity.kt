package com.welvilia.quiz.spelling

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.applySavedLocale

/** Shows a web page in the app (terms and conditions): extras "title" and "url". */
class WebViewActivity : AppCompatActivity() {
    lateinit var webView: WebView

    override fun attachBaseContext(newBase: Context?) {
        newBase?.applySavedLocale()
        super.attachBaseContext(newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<TextView>(R.id.titleText).text = intent.getStringExtra("title")
        webView = findViewById(R.id.webView)
        // Links open inside this view rather than in a browser.
        webView.webViewClient = WebViewClient()
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else finish()
    }
}
