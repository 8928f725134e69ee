/*
 * A menu screen with two buttons: one starts ArchiveManagerActivity and the other starts
 * PersionManagerActivity, with no extras, and this screen stays on the back stack.
 */
package com.zalderix.police.Activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalderix.police.R;

public class BridgeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bridge);
        findViewById(R.id.manager).setOnClickListener(v -> {
            startActivity(new Intent(BridgeActivity.this, ArchiveManagerActivity.class));
        });
        findViewById(R.id.persion).setOnClickListener(v -> {
            startActivity(new Intent(BridgeActivity.this, PersionManagerActivity.class));
        });
    }
}
