// Stand-in for the video editor library's cut-by-size screen (plain): shows the video from "intent_path".
package com.zhaoss.weixinrecorded.activity;

/**
 * Only plays the video; nothing is cut.
 */
public class CutSizeActivity extends PlainVideoActivity {
}
