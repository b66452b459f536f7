/*
 * Shows an image decoded from the file path in the launching intent and lets the user adjust its
 * brightness, contrast or saturation with three seek bars, then saves the result. initViews finds
 * the bars and radio group, decodes the bitmap and only then calls setupListeners, which wraps
 * that bitmap in an ImageEnhancer. Each bar change feeds its value to the enhancer, asks it to
 * process, and replaces the shared bitmap field with the output. The done button later hands that
 * field to ImageSaver.
 */
package com.sd.sibfq.activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sd.sibfq.R;
import com.sd.sibfq.base.BaseActivity;
import com.sd.sibfq.media.ImageEnhancer;
import com.sd.sibfq.media.ImageSaver;

/**
 * 照片明亮度，饱和度，对比度 处理
 */
public class PhotoEnhanceActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.cropImageView)
    ImageView mCropView;
    /**
     * These are looked up with findViewById in initViews rather than bound, so they stay null
     * until initViews runs.
     */
    private SeekBar seekBarBrightness, seekBarContrast, seekBarSaturation;
    private RadioGroup tabGroup;
    /**
     * Holds the decoded original at first, then the enhancer's latest output after any bar change;
     * the done button saves whatever it holds.
     */
    private Bitmap bitmap;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    //图片处理类
    private ImageEnhancer imageEnhancer = null;

    /**
     * Must run after initViews has found the bars and group and decoded the bitmap, because it
     * registers on those views and wraps that bitmap.
     */
    private void setupListeners() {
        // Set up the listener
        seekBarBrightness.setOnSeekBarChangeListener(this);
        seekBarContrast.setOnSeekBarChangeListener(this);
        seekBarSaturation.setOnSeekBarChangeListener(this);
        imageEnhancer = new ImageEnhancer(bitmap);
        // Each tab shows exactly one bar and hides the other two; an id matching no tab leaves
        // visibility as it was.
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.button_brightness) {
                    seekBarBrightness.setVisibility(View.VISIBLE);
                    seekBarContrast.setVisibility(View.GONE);
                    seekBarSaturation.setVisibility(View.GONE);
                } else if (checkedId == R.id.button_contrast) {
                    seekBarBrightness.setVisibility(View.GONE);
                    seekBarContrast.setVisibility(View.VISIBLE);
                    seekBarSaturation.setVisibility(View.GONE);
                } else if (checkedId == R.id.button_saturation) {
                    seekBarBrightness.setVisibility(View.GONE);
                    seekBarContrast.setVisibility(View.GONE);
                    seekBarSaturation.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The path travels in the "path" extra, which initViews reads back to decode the image.
     */
    public static void start(Context context, String imagePath) {
        Intent i = new Intent(context, PhotoEnhanceActivity.class);
        i.putExtra("path", imagePath);
        context.startActivity(i);
    }

    @Override
    protected void initViews() {
        topBar.setTitle("调整");
        //返回
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //完成
        topBar.addRightTextButton("完成", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the current bitmap field, which is the untouched original if no bar was
                // moved; the toast and finish follow without checking the save's outcome.
                ImageSaver.save(PhotoEnhanceActivity.this, bitmap);
                Toast.makeText(PhotoEnhanceActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
        seekBarBrightness = findViewById(R.id.seekBar1);
        seekBarContrast = findViewById(R.id.seekBar2);
        seekBarSaturation = findViewById(R.id.seekBar3);
        // 初始化RadioGroup
        tabGroup = findViewById(R.id.layout_tab);
        // decodeFile returns null when the path is missing or not a decodable image; the view then
        // shows nothing and the enhancer is built with null.
        bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        mCropView.setImageBitmap(bitmap);
        setupListeners();
    }

    /**
     * Runs for user and programmatic changes alike, since fromUser is ignored. The matching setter
     * receives the progress and process then runs with a type. For example, dragging seekBar2 to
     * 40 calls setContrast(40) and then process(2). An id matching no bar keeps type 0 but still
     * processes and redraws.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        int seekId = seekBar.getId();
        // processing type handed to the enhancer: 1 for brightness, 2 for the other bars
        int type = 0;
        if (seekId == R.id.seekBar1) {
            type = 1;
            imageEnhancer.setBrightness(progress);
        } else if (seekId == R.id.seekBar2) {
            imageEnhancer.setContrast(progress);
            type = 2;
        } else if (seekId == R.id.seekBar3) {
            type = 2;
            imageEnhancer.setSaturation(progress);
        }
        bitmap = imageEnhancer.process(type);
        mCropView.setImageBitmap(bitmap);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.camerasdk_activity_enhance;
    }
}
