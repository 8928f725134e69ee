/*
 * Shared activity base; onCreate only delegates to AppCompatActivity and adds nothing.
 */
package com.zalderix.police.Webview;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BaseAppCompatActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
