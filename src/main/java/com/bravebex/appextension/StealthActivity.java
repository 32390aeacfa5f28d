/*
 * Activity that closes itself right after creation, never setting up any content.
 */
package com.bravebex.appextension;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class StealthActivity extends AppCompatActivity {
    
    
    @Override
    
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        finish();
    }
}
