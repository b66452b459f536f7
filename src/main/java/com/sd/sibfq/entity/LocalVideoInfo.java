/*
 * The same model as VideoInfo, with no fields or behaviour of its own.
 */
package com.sd.sibfq.entity;

public class LocalVideoInfo extends VideoInfo {
}
