/*
 * Activity that closes itself as soon as it is created, showing no interface.
 */
package com.cyvario.oneuiiconprovider;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
