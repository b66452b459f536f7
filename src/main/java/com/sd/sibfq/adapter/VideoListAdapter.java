/*
 * The same adapter as VideoAdapter under another name; it adds nothing.
 */
package com.sd.sibfq.adapter;

public class VideoListAdapter extends VideoAdapter {
}
