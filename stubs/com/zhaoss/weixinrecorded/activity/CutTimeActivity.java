package com.zhaoss.weixinrecorded.activity;

/**
 * Stand-in for the video editor library's cut-by-time screen (plain): shows the video from "intent_path".
 */
public class CutTimeActivity extends PlainVideoActivity {
}
