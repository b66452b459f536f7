/*
 * A four-digit PIN keypad with three modes chosen in initViews. With no PIN stored under "mima" in
 * the "xcmm" preferences, confirming saves the entry as the new PIN. With one stored, confirming
 * compares the entry and opens YinsiXcActivity on a match. With the intent extra type set to "up",
 * the user first enters the old PIN and then a new one, tracked by changeStep. inputList holds the
 * digits, addDigit and the delete branch keep the four indicator images in step with its size, and
 * the confirm branch joins the digits into a string.
 */
package com.sd.sibfq.activty;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.sd.sibfq.MainActivity;
import com.sd.sibfq.R;
import com.sd.sibfq.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MiMaActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.mima_in_one)
    ImageView mima_in_one;
    @BindView(R.id.mima_in_two)
    ImageView mima_in_two;
    @BindView(R.id.mima_in_three)
    ImageView mima_in_three;
    @BindView(R.id.mima_in_four)
    ImageView mima_in_four;
    @BindView(R.id.mima_tiaoguo)
    TextView mima_tiaoguo;
    @BindView(R.id.mima1)
    ImageView mima1;
    @BindView(R.id.mima2)
    ImageView mima2;
    @BindView(R.id.mima3)
    ImageView mima3;
    @BindView(R.id.mima4)
    ImageView mima4;
    @BindView(R.id.mima5)
    ImageView mima5;
    @BindView(R.id.mima6)
    ImageView mima6;
    @BindView(R.id.mima7)
    ImageView mima7;
    @BindView(R.id.mima8)
    ImageView mima8;
    @BindView(R.id.mima9)
    ImageView mima9;
    @BindView(R.id.mima0)
    ImageView mima0;
    @BindView(R.id.mima_shanchu)
    ImageView mima_shanchu;
    @BindView(R.id.mimawc)
    ImageView mimawc;
    @BindView(R.id.mima_title)
    TextView mima_title;
    @BindView(R.id.mima_fanhui)
    ImageView mima_fanhui;
    SharedPreferences prefs;//创建SharedPreferences类，用于保存设置的密码
    List<String> inputList;//创建列表对象，用于存储输入的四个数字

    /**
     * Set once in initViews from whether a PIN is stored; it is never updated here, since each
     * save finishes the activity.
     */
    boolean hasPassword = false; // 当前是否设置过密码
    private int changeStep; // 修改密码的步骤；0表示需要先验证密码，1表示可以输入新密码
    /**
     * Null when the intent has no "type" extra; only the value "up" changes behaviour.
     */
    String type; // 进入此界面的入口类型

    @Override
    protected int getLayoutId() {
        return R.layout.mima_activity;
    }

    @Override
    protected void initViews() {
        prefs = getSharedPreferences("xcmm", MODE_PRIVATE);//初始化SharedPreferences，并关联本地文件
        mima_tiaoguo.setOnClickListener(this); //跳过设置密码监听事件
        mima1.setOnClickListener(this);
        mima2.setOnClickListener(this);
        mima3.setOnClickListener(this);
        mima4.setOnClickListener(this);
        mima5.setOnClickListener(this);
        mima6.setOnClickListener(this);
        mima7.setOnClickListener(this);
        mima8.setOnClickListener(this);
        mima9.setOnClickListener(this);
        mima0.setOnClickListener(this);
        mima_shanchu.setOnClickListener(this);
        mimawc.setOnClickListener(this);
        mima_fanhui.setOnClickListener(this);
        inputList = new ArrayList<>();//初始化输入的密码列表
        String mima = prefs.getString("mima", "");//读取SharedPreferences中保存的密码
        // The default from getString means nothing was stored, so the screen stays in set-up mode
        // with the skip label visible.
        if (!mima.equals("")) {//判断是否为空字符串密码
            mima_tiaoguo.setVisibility(View.INVISIBLE);//如果不为空字符串则将跳过密码设置文字标签隐藏
            mima_title.setText("请输入密码");
            hasPassword = true;
        }
        type = this.getIntent().getStringExtra("type");
        // Change mode overrides the title set above and removes the skip label. If no PIN exists
        // yet, the confirm branch still takes the set-up path because hasPassword is false.
        if ("up".equals(type)) {
            mima_title.setText("请输入旧密码");
            mima_fanhui.setVisibility(View.VISIBLE);
            mima_tiaoguo.setVisibility(View.GONE);
        }
    }

    /**
     * Ignores digits beyond the fourth and only ever fills indicators; emptying them is left to
     * the delete branch. Example: with three digits entered, tapping 7 fills the fourth image, and
     * a fifth tap adds nothing.
     */
    public void addDigit(String digit) {
        if (inputList.size() < 4) { // 设置密码最多只能输入4位
            inputList.add(digit); // 向数字列表中添加输入的数字
        }

        if (inputList.size() >= 1) {
            mima_in_one.setImageResource(R.mipmap.mima_yesshu);
        }
        if (inputList.size() >= 2) {
            mima_in_two.setImageResource(R.mipmap.mima_yesshu);
        }
        if (inputList.size() >= 3) {
            mima_in_three.setImageResource(R.mipmap.mima_yesshu);
        }
        if (inputList.size() >= 4) {
            mima_in_four.setImageResource(R.mipmap.mima_yesshu);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();//获取点击对象
        switch (id) { // 选择不同的分支
            case R.id.mima1:
                addDigit("1");
                break; // 向数字列表添加1
            case R.id.mima2:
                addDigit("2");
                break;
            case R.id.mima3:
                addDigit("3");
                break;
            case R.id.mima4:
                addDigit("4");
                break;
            case R.id.mima5:
                addDigit("5");
                break;
            case R.id.mima6:
                addDigit("6");
                break;
            case R.id.mima7:
                addDigit("7");
                break;
            case R.id.mima8:
                addDigit("8");
                break;
            case R.id.mima9:
                addDigit("9");
                break;
            case R.id.mima0:
                addDigit("0");
                //向数字列表添加上述0~9的数字
                break;
            case R.id.mima_shanchu:
                //允许用户点击删除最后输入的数字
                mima_in_one.setImageResource(R.mipmap.mima_noshu);
                mima_in_two.setImageResource(R.mipmap.mima_noshu);
                mima_in_three.setImageResource(R.mipmap.mima_noshu);
                mima_in_four.setImageResource(R.mipmap.mima_noshu);//将输入框的数字点清空
                if (inputList.size() != 0) {//当输入框不是空的时，删除用户最后所写的一位数字
                    inputList.remove(inputList.size() - 1);
                    if (inputList.size() >= 1) {
                        mima_in_one.setImageResource(R.mipmap.mima_yesshu);
                    }
                    if (inputList.size() >= 2) {
                        mima_in_two.setImageResource(R.mipmap.mima_yesshu);
                    }
                    if (inputList.size() >= 3) {
                        mima_in_three.setImageResource(R.mipmap.mima_yesshu);
                    }
                    if (inputList.size() >= 4) {
                        mima_in_four.setImageResource(R.mipmap.mima_yesshu);
                    }
                }
                break;
            case R.id.mima_tiaoguo:
                // Skipping sets no PIN and goes straight to MainActivity, closing this screen so
                // Back does not return to it.
                startActivity(new Intent(MiMaActivity.this, MainActivity.class));
                finish();
                break;//跳转到主页面
            case R.id.mima_fanhui:
                finish();
                break;

            case R.id.mimawc:
                //如果当前没有设置过密码
                if (!hasPassword) {
                    if (inputList.size() != 4) { // 数字位数不足4位则用户无法设置密码
                        Toast.makeText(this, "请设置4位密码", Toast.LENGTH_SHORT).show();
                    } else {
                        // Joins the digits in entry order, e.g. taps 1, 2, 3, 4 give "1234".
                        String pin = "";//创建空字符串
                        for (int i = 0; i < inputList.size(); i++) {//拼接输入的数字字符串
                            pin += inputList.get(i);
                        }
                        // commit() writes synchronously, so the PIN is stored before this screen
                        // finishes.
                        prefs.edit().putString("mima", pin).commit();//将设置拼接好的密码存入本地
                        Toast.makeText(this, "创建密码成功", Toast.LENGTH_SHORT).show();
                        // In change mode without an existing PIN, the new PIN is only saved and
                        // the screen closes without opening YinsiXcActivity.
                        if (!"up".equals(type)) {
                            startActivity(new Intent(MiMaActivity.this, YinsiXcActivity.class));
                        }

                        finish();
                    }
                } else {
                    // With a PIN stored, an entry shorter than four digits is rejected before any
                    // comparison.
                    if (inputList.size() != 4) { // 数字位数不足4位则用户无法进行输入验证
                        Toast.makeText(this, "密码长度不对", Toast.LENGTH_SHORT).show();//提示长度不对
                    } else {
                        String input = "";
                        for (int i = 0; i < inputList.size(); i++) {
                            input += inputList.get(i);
                        }
                        String saved = prefs.getString("mima", "");//从本地读取密码文件并写入密码字符串
                        if (!"up".equals( type)) {
                            // On a mismatch the entered digits stay in inputList, so the user has
                            // to delete them before trying again.
                            if (input.equals(saved)) {//当输入密码和从本地读取的密码符合则跳转本地相册出入口
                                startActivity(new Intent(MiMaActivity.this, YinsiXcActivity.class));
                                finish();
                            } else {
                                //否则提示密码不正确
                                Toast.makeText(this, "您输入的密码不正确", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            // Step 0 accepts only the old PIN; a match moves to step 1 and clears
                            // the input and indicators so the new PIN starts empty.
                            if (changeStep == 0 && input.equals(saved)) {
                                // 验证成功，开始第二步
                                changeStep = 1;
                                mima_title.setText("请输入新密码");
                                inputList.clear();
                                mima_in_one.setImageResource(R.mipmap.mima_noshu);
                                mima_in_two.setImageResource(R.mipmap.mima_noshu);
                                mima_in_three.setImageResource(R.mipmap.mima_noshu);
                                mima_in_four.setImageResource(R.mipmap.mima_noshu);
                            } else if (changeStep == 1) {
                                // 修改密码第二步，保存密码
                                prefs.edit().putString("mima", input).commit();
                                // Reached after step 1 stored the entry: any four digits are
                                // accepted as the new PIN, and the change ends here.
                                Toast.makeText(this, "修改密码成功", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                // Reached only in step 0 with a wrong old PIN; changeStep stays 0
                                // and the digits stay entered.
                                Toast.makeText(this, "您输入的密码不正确", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }
                break;
        }
    }
}
