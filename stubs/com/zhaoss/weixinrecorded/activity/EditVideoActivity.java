// Stand-in for the video editor library's edit screen (plain): shows the video from "intent_path";
// 完成 writes the output file and answers RESULT_OK with its "intent_path".
package com.zhaoss.weixinrecorded.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class EditVideoActivity extends PlainVideoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            File out = new File(getExternalFilesDir(null), "edit_" + System.currentTimeMillis() + ".mp4");
            try {
                // The video is copied unchanged, so no edit is ever applied.
                Files.copy(new File(path).toPath(), out.toPath());
                setResult(RESULT_OK, new Intent().putExtra("intent_path", out.getAbsolutePath()));
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
            finish();
        });
        root.addView(done);
    }
}
