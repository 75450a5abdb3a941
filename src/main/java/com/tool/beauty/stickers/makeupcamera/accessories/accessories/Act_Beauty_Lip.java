package com.tool.beauty.stickers.makeupcamera.accessories.accessories;

import androidx.appcompat.app.AppCompatActivity;

/** The lip tool. No screen opens it yet and it has no views; ActivityTask kind 9 closes it. */
public class Act_Beauty_Lip extends AppCompatActivity {
}
