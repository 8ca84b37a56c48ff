package com.mc.cpyr.module_photo.camera.render;

/** How the camera frame is fitted to the view: cropped to fill it, or fitted inside it. */
public enum ScaleType {
    CENTER_CROP,
    CENTER_INSIDE
}
