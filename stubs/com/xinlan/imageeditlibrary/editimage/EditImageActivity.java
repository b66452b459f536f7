// Stand-in for the image editor library's editing screen: shows the picture and the mode asked for;
// 保存 writes the picture into the output folder and answers RESULT_OK with the new file's path.
package com.xinlan.imageeditlibrary.editimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class EditImageActivity extends Activity {

    public static void start(Activity activity, String imagePath, String outputDir, int requestCode, int mode) {
        Intent intent = new Intent(activity, EditImageActivity.class).putExtra("file_path", imagePath)
                .putExtra("extra_output", outputDir).putExtra("mode", mode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        File in = new File(getIntent().getStringExtra("file_path"));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText("编辑模式 " + getIntent().getIntExtra("mode", 0));
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> {
            File out = new File(getIntent().getStringExtra("extra_output"), System.currentTimeMillis() + "_" + in.getName());
            try {
                // Saving only copies the input file unchanged into the output folder under a
                // time-prefixed name, unlike the library's editor, which saves the edited picture.
                Files.copy(in.toPath(), out.toPath());
                setResult(RESULT_OK, new Intent().putExtra("save_file_path", out.getPath()));
                finish();
            } catch (IOException e) {
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            }
        });
        ImageView image = new ImageView(this);
        image.setImageBitmap(BitmapFactory.decodeFile(in.getPath()));
        root.addView(title);
        root.addView(save);
        root.addView(image);
        setContentView(root);
    }
}
